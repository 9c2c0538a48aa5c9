/*
 * Binds one check box row to a CheckBean in both directions: executeBindings pushes
 * checkBean.checked into checkBox, and checkedListener pushes user toggles back into that same
 * ObservableBoolean. Setters and field-change callbacks only set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the object lock and updates only
 * what they cover. The ObservableBoolean read during binding is registered as local field 0, so
 * its later changes come back through onFieldChange.
 */
package app.uikit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.velrotia.app.base.BR;
import com.velrotia.app.uikit.bean.CheckBean;

public class CheckBoxItemBinding extends FilterChoiceFlowItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final LinearLayout mboundView0;
    // writes the check box state back into checkBean.checked
    public InverseBindingListener checkedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = checkBox.isChecked();
            // localize variables for thread safety
            // checkBean != null
            boolean checkBeanJavaLangObjectNull = false;
            // checkBean.getChecked()
            ObservableBoolean checkBeanChecked = null;
            // checkBean.getChecked() != null
            boolean checkBeanCheckedSet = false;
            // checkBean
            CheckBean checkBean = CheckBoxItemBinding.this.mCheckBean;

            checkBeanJavaLangObjectNull = (checkBean) != (null);
            if (checkBeanJavaLangObjectNull) {
                checkBeanChecked = checkBean.getChecked();

                checkBeanCheckedSet = (checkBeanChecked) != (null);
                if (checkBeanCheckedSet) {
                    checkBeanChecked.set(checked);
                }
            }
        }
    };
    /**
     * Bit 0x1 means the checked ObservableBoolean changed, 0x2 means a new CheckBean was set and
     * 0x4 means a full rebind. The initial -1 has every bit set until the constructor's
     * invalidateAll replaces it with 0x4.
     */
    public long mDirtyFlags = -1;

    public CheckBoxItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a two-slot array: slot 0 is the root LinearLayout and slot 1 the check
        // box.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public CheckBoxItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (CheckBox) bindings[1]
        );
        this.checkBox.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the first full rebind, and only a full rebind attaches checkedListener to the
        // check box.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other variable id is ignored and reported back as false.
        if (BR.checkBean == variableId) {
            setCheckBean((CheckBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onCheckedFieldChange((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onCheckedFieldChange(ObservableBoolean Checked, int fieldId) {
        // Only a change reported as BR._all marks bit 0x1; any other field id returns false and
        // schedules nothing.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setCheckBean(@Nullable CheckBean CheckBean) {
        this.mCheckBean = CheckBean;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.checkBean);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CheckBean checkBean = mCheckBean;
        // read checkBean.checked.get()
        boolean checkBeanCheckedGet = false;
        // Example: after setCheckBean alone the flags are 0x2, which passes this 0x7 test, so the
        // value is read again. The 0x4 test below fails, so the listener is not attached a second
        // time.
        if ((dirtyFlags & 0x7L) != 0) {
            // read checkBean.checked
            ObservableBoolean checkBeanChecked = null;
            // checkBean != null
            boolean checkBeanJavaLangObjectNull = false;

            checkBeanJavaLangObjectNull = (checkBean) != (null);
            if (checkBeanJavaLangObjectNull) {
                checkBeanChecked = checkBean.getChecked();
            }
            // Moves the observer for local field 0 to the current ObservableBoolean, or drops it
            // when the bean or its field is null, so onFieldChange hears only the bean now bound.
            updateRegistration(0, checkBeanChecked);

            if (checkBeanChecked != null) {
                // read checkBean.checked.get()
                checkBeanCheckedGet = checkBeanChecked.get();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // With no bean or no checked field the value stays false, so the box is shown
            // unchecked.
            CompoundButtonBindingAdapter.setChecked(this.checkBox, checkBeanCheckedGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            CompoundButtonBindingAdapter.setListeners(this.checkBox, null, checkedListener);
        }
    }
}
