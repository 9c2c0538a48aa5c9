/*
 * Connects the device tree layout to its view fields. The one-argument constructor collects the
 * layout's views into a six-slot array. The array constructor casts each slot, passes five of the
 * views to DeviceTreeV2Binding and keeps the root ConstraintLayout itself. No layout variables or
 * observables are bound, so the dirty bits only mark a pending pass, and executeBindings just
 * clears them.
 */
package app.monitor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.monitor.R;

/**
 *  DeviceTree界面绑定.
 */
public class DeviceTreeBinding2 extends DeviceTreeV2Binding  {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Maps each view id to its slot in the array that mapBindings fills. These slot numbers must
     * match the casts in the array constructor; for example, level_2_rv goes to slot 4 and is cast
     * to NestedRecyclerView.
     */
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.refresh_layout, 1);
        viewIds.put(R.id.device_tree_scroll, 2);
        viewIds.put(R.id.level_1_rv, 3);
        viewIds.put(R.id.level_2_rv, 4);
        viewIds.put(R.id.level_3_rv, 5);
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    // set bits mark bindings that still have to be executed
    public long dirtyFlags = -1L;

    /**
     * Default constructor.
     *
     * @param dataBindingComponent binding component.
     * @param root root view.
     */
    public DeviceTreeBinding2(@Nullable DataBindingComponent dataBindingComponent, @NonNull View root) {
        // Six slots: slot 0 for the root plus the five ids registered in viewIds.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 6, includes, viewIds));
    }

    /**
     * Constructor with bindings.
     *
     * @param bindingComponent binding component.
     * @param root root view.
     * @param bindings bindings.
     */
    public DeviceTreeBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observables are watched, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
                , (android.widget.ScrollView) bindings[2]
                , (com.velrotia.app.uikit.views.NestedRecyclerView) bindings[3]
                , (com.velrotia.app.uikit.views.NestedRecyclerView) bindings[4]
                , (com.velrotia.app.uikit.views.NestedRecyclerView) bindings[5]
                , (com.velrotia.jalrevia.refreshlayout.DPRefreshView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registers this binding on the root view so it can be looked up from that view later.
        this.setRootTag(root);
        // Sets the pending bit and schedules the first pass.
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The assignment replaces the initial -1, leaving 0x1 as the only bit this class uses.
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
        // Every variable id is accepted and its value discarded, since the layout binds no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // There is nothing to apply, so clearing the bits is enough; hasPendingBindings then
        // reports false until invalidateAll runs again.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
