/*
 * Concrete data binding for the battery test dialog layout. It maps twelve view slots from the
 * inflated root, keeps slot 0 as the root, and passes the other eleven to the LiBatteryTestBinding
 * constructor in that class's parameter order. No variables or observable fields are bound. The
 * only state is mDirtyFlags: the constructor marks it dirty, requestRebind schedules a pass, and
 * executeBindings clears it.
 */
package app.site.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.site.R;
import com.velrotia.jalrevia.button.DPButton;
import com.velrotia.jalrevia.cardview.DPCardBaseCell;
import com.velrotia.jalrevia.choicewidget.DPCheckBox;
import com.velrotia.jalrevia.list.DPContentTitleView;
import com.velrotia.jalrevia.titlebar.DPTitleBar;

public class BatteryTestDialogBinding extends LiBatteryTestBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root, so the ids fill
     * slots 1 to 11 and mapBindings is asked for 12 slots.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.battery_test_title, 1);
        sViewsWithIds.put(R.id.top_cell, 2);
        sViewsWithIds.put(R.id.battery_test_device_list_layout, 3);
        sViewsWithIds.put(R.id.battery_title, 4);
        sViewsWithIds.put(R.id.btn_battery_select_check_box, 5);
        sViewsWithIds.put(R.id.view_battery_list, 6);
        sViewsWithIds.put(R.id.bottom_cell, 7);
        sViewsWithIds.put(R.id.battery_time, 8);
        sViewsWithIds.put(R.id.view_param_list, 9);
        sViewsWithIds.put(R.id.cancel, 10);
        sViewsWithIds.put(R.id.sure, 11);
    }

    @NonNull
    public final ConstraintLayout mboundView0;

    public BatteryTestDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and puts each view listed in sViewsWithIds into its
        // slot. sIncludes is null, so no included layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public BatteryTestDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array indices are not in parameter order: slot 3 (battery_test_device_list_layout)
        // comes first and slot 1 (battery_test_title) second. Adding or moving a view means
        // updating the id table and this call together.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[3]
            , (DPTitleBar) bindings[1]
            , (DPContentTitleView) bindings[8]
            , (DPContentTitleView) bindings[4]
            , (DPCardBaseCell) bindings[7]
            , (DPCheckBox) bindings[5]
            , (DPButton) bindings[10]
            , (DPButton) bindings[11]
            , (DPCardBaseCell) bindings[2]
            , (RecyclerView) bindings[6]
            , (RecyclerView) bindings[9]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag the library set on the root during inflation, after mapBindings has
        // already used it.
        this.mboundView0.setTag(null);

        // Stores this binding on the root view so the library can find it later from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag in use, and any non-zero value means a rebind is pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock as invalidateAll and executeBindings, so it never sees a
            // half-written 64-bit value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variableId and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, since the super call passes a local field count of 0.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No values are pushed to views. Clearing the flags ends the pending state that
            // hasPendingBindings reports.
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set. The invalidateAll call in the constructor then narrows it to 0x1,
     * which is still non-zero and so still pending.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
