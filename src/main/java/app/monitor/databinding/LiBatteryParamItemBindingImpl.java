/*
 * Shows one LiBatteryParam as a row: a label built from title plus unit, and a value text.
 * setParam, or setVariable with the matching id, stores the param and marks bit 0x1, while
 * invalidateAll marks bit 0x2, and each requests a rebind. executeBindings then takes a snapshot
 * of the flags under the lock and writes both TextViews when either bit is set.
 */
package app.monitor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.monitor.generated.BR;

public class LiBatteryParamItemBindingImpl extends LiBatteryParamItemBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view needs lookup by id; slots 0 to 2 are filled by mapBindings and cast in the
     * constructor, with slot 1 as the label view and slot 2 becoming valueView.
     */
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;

    public LiBatteryParamItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public LiBatteryParamItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.valueView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags with the full-rebind bit; any earlier param
                // bit is folded in, because the rebind mask covers both bits.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.param == variableId) {
            setParam((com.velrotia.app.monitor.bean.LiBatteryParam) variable);
        }
        else {
            // Unknown ids return false, so a caller can tell the variable was not accepted by this
            // binding.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setParam(@Nullable com.velrotia.app.monitor.bean.LiBatteryParam Param) {
        this.mParam = Param;
        synchronized(this) {
            // Set under the lock because executeBindings reads and clears the same field under it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.param);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and zero in one locked step, so a setParam arriving during this pass sets a
            // fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velrotia.app.monitor.bean.LiBatteryParam param = mParam;
        java.lang.String paramTitleWithUnit = null;
        java.lang.String paramGetValue = null;
        java.lang.String paramUnit = null;
        java.lang.String paramGetTitle = null;

        // Mask 0x3 is the param bit plus the full-rebind bit. Example: title Voltage and unit (V)
        // give the label Voltage(V), and the value text is whatever getValue returns.
        if ((dirtyFlags & 0x3L) != 0) {



                if (param != null) {
                    // read param.title
                    paramGetTitle = param.getTitle();
                    // read param.value
                    paramGetValue = param.getValue();
                    // read param.unit
                    paramUnit = param.getUnit();
                }


                // combine param.title and param.unit
                paramTitleWithUnit = paramGetTitle + paramUnit;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, paramTitleWithUnit);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueView, paramGetValue);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): param
        flag 1 (0x2L): null
    flag mapping end*/
}
