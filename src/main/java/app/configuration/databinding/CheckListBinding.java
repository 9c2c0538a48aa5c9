/*
 * Binds a list layout that has a ConstraintLayout root and a single RecyclerView, with no layout
 * variables. Construction resolves the two views, hands the RecyclerView to the superclass and
 * schedules a pass through invalidateAll. The only state is one dirty bit, which
 * hasPendingBindings reports and executeBindings clears without touching any view.
 */
package app.configuration.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.configuration.R;

/**
 *  databinding类
 */
public class CheckListBinding extends CfgOpenSiteCheckListBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1;
    @NonNull
    public final ConstraintLayout rootLayout;

    static {
        // The RecyclerView sits in slot 1 by id, and slot 0 is the tagged root, which gives the
        // size of 2 used below.
        viewsWithIds.put(R.id.rv_check_list, 1);
    }

    public CheckListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills the array that the three-argument
        // constructor then casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts /* includes */,
                viewsWithIds));
    }

    public CheckListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The binding tag on the root is no longer needed once the view is stored in a field.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks bit 0x1 and requests a rebind, so the pending state is true until the first pass.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A nonzero flag means a pass has been requested but has not run yet.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Resets the flag; there are no variables or views to refresh.
            dirtyFlags = 0;
        }
    }
}
