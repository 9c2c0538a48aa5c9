/*
 * Concrete binding for the monitor device fragment layout. It finds three views, passes the
 * recycler view and refresh view to its MonitorDeviceFragmentBinding parent, and keeps the
 * constraint layout root. It has no variables, so its only state is a dirty flag. The flag is set
 * at construction, which requests a rebind, and cleared by executeBindings.
 */
package app.site.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.site.R;
import com.velrotia.jalrevia.refreshlayout.DPRefreshView;

public class MonitorDeviceBinding extends MonitorDeviceFragmentBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Assigns the refresh view to slot 1 and the recycler view to slot 2. Slot 0 holds the root,
     * so mapBindings is sized 3.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    @NonNull
    public final ConstraintLayout rootLayout;

    // dirty flag
    public long dirtyFlags = -1;

    static {
        viewIdMap.put(R.id.site_hm_monitor_device_swipe_refresh_layout, 1);
        viewIdMap.put(R.id.site_hm_monitor_device_rv, 2);
    }

    public MonitorDeviceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
    }

    public MonitorDeviceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in the parent's parameter order: the recycler view from slot 2 comes before
        // the refresh view from slot 1.
        super(bindingComponent, root, 0
        , (RecyclerView) bindings[2]
        , (DPRefreshView) bindings[1]
        );

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id, ignores the value and returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no variables, clearing the flag is all a rebind does.
            this.dirtyFlags = 0;
        }
    }
}
