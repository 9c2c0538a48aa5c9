/*
 * Binds a row holding a CheckBox to a CheckBean in both directions: the bean's checked observable
 * drives the box, and user taps write back through checkedListener. setCheckBean sets bit 0x2, a
 * change reported by the observable sets bit 0x1 through onFieldChange, and invalidateAll sets bit
 * 0x4. executeBindings copies and clears the flags under the lock, then applies only what those
 * bits call for. Registration slot 0 follows whichever observable the current bean returns.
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
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.velrotia.app.base.BR;
import com.velrotia.app.uikit.bean.CheckBean;

public class CheckItemBinding extends BottomFilterChoiceItemBinding {

    @Nullable
    public static final IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray includedViews = null;
    @NonNull
    public final LinearLayout rootLayout;
    // Writes the check box state back into the bean's observable
    public InverseBindingListener checkedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // If the bean or its observable is null, the box's new state is dropped. When set
            // changes the value, the observable's notification comes back through onFieldChange as
            // bit 0x1 and schedules another pass.
            boolean updateFromView = checkBox.isChecked();
            CheckBean checkBean1 = mCheckBean;
            if (checkBean1 != null) {
                ObservableBoolean check = checkBean1.getChecked();

                if (check != null) {
                    check.set(updateFromView);
                }
            }
        }
    };
    /**
     * Starting at -1 keeps hasPendingBindings true until the first executeBindings.
     */
    public long dirtyFlags = -1L;

    public CheckItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, includedViews));
    }

    public CheckItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the one observable slot that updateRegistration(0,
        // ...) uses.
        super(bindingComponent, root, 1, (CheckBox) bindings[1]);
        this.checkBox.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the checkBean id is handled. Any other id leaves the binding unchanged and returns
        // false.
        if (BR.checkBean == variableId) {
            setCheckBean((CheckBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCheckBean(@Nullable CheckBean checkBean) {
        this.mCheckBean = checkBean;
        synchronized (this) {
            // Bit 0x2 records that the bean reference itself changed.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.checkBean);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlagsLocal = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a bit set by a setter during this pass
            // lands in the fresh field and triggers another pass instead of being lost.
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }
        CheckBean checkBean = this.mCheckBean;
        boolean checked = false;
        ObservableBoolean checkedCheckBeanSelfDPselectedObservableBoolean = null;

        // The mask 0x7 covers a bean change, an observable change and a full invalidation. For
        // example, after setCheckBean the flags hold 0x2, so the checked state is re-read and
        // applied but the listeners (0x4) are not reinstalled.
        if ((dirtyFlagsLocal & 0x7L) != 0) {
            if (checkBean != null) {
                checkedCheckBeanSelfDPselectedObservableBoolean = checkBean.getChecked();
            }
            // Registering even a null here moves slot 0 off the previous bean's observable, so an
            // old bean can no longer mark this binding dirty.
            updateRegistration(0, checkedCheckBeanSelfDPselectedObservableBoolean);

            if (checkedCheckBeanSelfDPselectedObservableBoolean != null) {
                checked = checkedCheckBeanSelfDPselectedObservableBoolean.get();
            }
        }
        if ((dirtyFlagsLocal & 0x7L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, checked);
        }
        if ((dirtyFlagsLocal & 0x4L) != 0) {
            // Listeners are attached only on a full invalidation, which the constructor triggers,
            // so a new bean reuses the listener already installed.
            CompoundButtonBindingAdapter.setListeners(this.checkBox, (CompoundButtonBindingAdapter.OnCheckedChanged) null, checkedListener);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeCheckBeanChecked((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeCheckBeanChecked(ObservableBoolean CheckBeanChecked, int fieldId) {
        // Only a whole-object change of the observable marks the binding dirty. Other ids are
        // ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
