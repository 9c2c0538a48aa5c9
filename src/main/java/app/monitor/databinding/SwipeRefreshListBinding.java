/*
 * Binds a layout with a refresh view and a recycler list, plus the root ConstraintLayout, passing
 * the first two to FragmentLiBatteryParamBinding. No variables are bound, so the dirty bits only
 * mark a pending pass, and executeBindings clears them without touching any view.
 */
package app.monitor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.velrotia.app.monitor.R;

/**
 *  Bind Recycler View with refresh View.
 */
public class SwipeRefreshListBinding extends FragmentLiBatteryParamBinding  {

    @Nullable
    public static final IncludedLayouts includes = null;

    /**
     * swipe_refresh_layout and view_list are found by id into slots 1 and 2; slot 0 holds the
     * root.
     */
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.swipe_refresh_layout, 1);
        viewIds.put(R.id.view_list, 2);
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    // set bits mark bindings that still have to be executed
    public long dirtyFlags = -1L;

    /**
     * Default constructor.
     *
     * @param bindingComponent binding component.
     * @param root root view.
     */
    public SwipeRefreshListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root plus the two ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIds));
    }

    /**
     * Constructor with bindings.
     *
     * @param bindingComponent binding component.
     * @param root root view.
     * @param bindings bindings.
     */
    public SwipeRefreshListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class receives the refresh view first, then the list.
        super(bindingComponent, root, 0, (com.velrotia.jalrevia.refreshlayout.DPRefreshView) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the single pending bit, then schedules the pass through requestRebind.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is accepted and its value dropped, since the layout binds no variables.
        return true;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the bits is all a pass does; hasPendingBindings reports false until the next
        // invalidateAll.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
