/*
 * Binds a list-cell layout whose root ConstraintLayout holds one DPGeneralListCell; mapBindings
 * fills a two-slot array with the root in slot 0 and the cell in slot 1. A Device can be set
 * through setVariable or setDevice, but it is only stored. executeBindings writes nothing to the
 * views; it just clears dirtyFlags so that hasPendingBindings turns false.
 */
package app.site.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.BR;

import com.velrotia.app.platform.monitormanager.Device;
import com.velrotia.app.site.R;
import com.velrotia.jalrevia.list.DPGeneralListCell;

public class DeviceItemCellBinding extends DeviceItemCellBaseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        // The cell has no binding tag, so its id is mapped here to slot 1 for mapBindings to fill.
        viewsWithIds.put(R.id.site_hm_device_item_cell, 1);
    }

    public long dirtyFlags = -1L;

    public DeviceItemCellBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, mapBindings(component, view, 2, includedLayouts, viewsWithIds));
    }
    public DeviceItemCellBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0
                , (DPGeneralListCell) bindings[1]
                , (ConstraintLayout) bindings[0]
        );
        this.view0.setTag(null);
        setRootTag(view);
        // Marks the binding dirty and schedules the first pass once all fields are set.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Value 2 is the only bit this class sets; any nonzero value keeps
                // hasPendingBindings true until executeBindings runs.
                dirtyFlags = 2;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.item is the variable id handled by setDevice; any other id returns false so the
        // caller knows it was not handled.
        if (BR.item == variableId) {
            setDevice((Device) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDevice(@Nullable Device device) {
        // Neither sets a dirty bit nor requests a rebind, so changing the device alone schedules
        // no binding pass.
        this.device = device;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
}
