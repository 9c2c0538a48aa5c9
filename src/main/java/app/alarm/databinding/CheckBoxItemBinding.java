/*
 * Binds a checkbox row two ways to the ObservableBoolean returned by checkBean.getChecked().
 * Setting checkBean marks bit 0x2. executeBindings reads that observable, registers it in local
 * field slot 0 so its changes mark bit 0x1, and copies its value into the checkbox. On the first
 * pass (bit 0x4) it also installs checkedListener, which writes each user toggle back into the
 * observable. A null bean or a null observable leaves the box unchecked.
 */
package app.alarm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import binding.BR;

public class CheckBoxItemBinding extends FilterChoiceFlowItemBinding{
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    // Writes the checkbox state back into checkBean.checked
    public androidx.databinding.InverseBindingListener checkedListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checkedGet = checkBox.isChecked();
            com.velrotia.app.uikit.bean.CheckBean checkBean = CheckBoxItemBinding.this.checkBean;
            if (checkBean != null) {
                androidx.databinding.ObservableBoolean checkBeanChecked = checkBean.getChecked();
                if (checkBeanChecked != null) {
                    checkBeanChecked.set(checkedGet);
                }
            }
        }
    };
    // Dirty flags: 0x1 checkBean.checked, 0x2 checkBean, 0x4 initial binding
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public CheckBoxItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views are mapped: slot 0 is the root LinearLayout and slot 1 is the checkbox. No
        // view is located by id alone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public CheckBoxItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for observing checkBean.checked.
        super(bindingComponent, root, 1, (android.widget.CheckBox) bindings[1]);

        this.checkBox.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the initial bit is set. Mask 0x7 includes it, so the first pass reads the
                // bean and also installs the listener.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.checkBean == variableId) {
            setCheckBean((com.velrotia.app.uikit.bean.CheckBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCheckBean(@Nullable com.velrotia.app.uikit.bean.CheckBean CheckBean) {
        this.checkBean = CheckBean;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.checkBean);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCheckBeanChecked((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * ObservableBoolean.set notifies with BR._all, so a change marks bit 0x1, and returning true
     * asks for a rebind. Other field ids are ignored.
     */
    private boolean onChangeCheckBeanChecked(androidx.databinding.ObservableBoolean CheckBeanChecked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean checkBeanCheckedGet = false;
        androidx.databinding.ObservableBoolean checkBeanChecked = null;
        com.velrotia.app.uikit.bean.CheckBean checkBean = CheckBoxItemBinding.this.checkBean;

        if ((dirtyFlags & 0x7L) != 0) {
                if (checkBean != null) {
                    // read checkBean.checked
                    checkBeanChecked = checkBean.getChecked();
                }
                // Points slot 0 at the current observable and drops the previous bean's
                // observable. When the value is null, it only stops observing.
                updateRegistration(0, checkBeanChecked);

                if (checkBeanChecked != null) {
                    // read checkBean.checked.get()
                    checkBeanCheckedGet = checkBeanChecked.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // When a user toggle comes back through the observable, the value already matches the
            // box. The library adapter changes the box only when the state differs, so this does
            // not loop.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, checkBeanCheckedGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Installed once, on the initial pass. No plain OnCheckedChangeListener is set, only
            // the inverse listener.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkBox, (android.widget.CompoundButton.OnCheckedChangeListener)null, checkedListener);
        }
    }
}
