/*
 * Binds a battery parameter list item: it locates the root ConstraintLayout and one list cell in
 * the inflated view and accepts a LiBatteryParam variable. No expression here reads that
 * parameter, so executeBindings only clears the dirty flags and no view is updated from the stored
 * value.
 */
package app.site.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.velrotia.app.site.R;

public class BatteryItemBinding extends LiBatteryParamItemBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The list cell has no binding tag, so it is mapped by id to slot 1; slot 0 is the root,
        // which mapBindings finds through its tag.
        sViewsWithIds.put(R.id.item_li_battery_item, 1); }
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public BatteryItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public BatteryItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        super(bindingComponent, root, 0
              , (com.velrotia.jalrevia.list.DPGeneralListCell) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to locate the root, and setRootTag then lets the
        // root view lead back to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 replaces the all-ones start value as the only flag after construction, so
                // hasPendingBindings stays true until executeBindings runs.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only StatusCodes.CODE_135 is accepted, and any other id returns false; a non-null value
        // of another type makes the cast throw ClassCastException.
        if (app.config3.StatusCodes.CODE_135 == variableId) {
            setBatteryParam((com.velrotia.app.monitor.bean.LiBatteryParam) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBatteryParam(@Nullable com.velrotia.app.monitor.bean.LiBatteryParam batteryParam) {
        // Stores the parameter only; no flag is set and no rebind is requested.
        this.mBatteryParam = batteryParam;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): batteryParam
        flag 1 (0x2L): null
    flag mapping end*/
}
