/*
 * Binds a CheckBean's observable checked flag to a CheckBox in both directions. Setters and
 * observable callbacks only set bits in mDirtyFlags and request a rebind. executeBindings then
 * takes the bits, re-registers on the current bean's flag and pushes its value into the box. On a
 * full rebind it also installs checkedListener, which writes the user's toggles back into the
 * bean's flag.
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

public class CheckBoxItemBinding2 extends BottomFilterChoiceMatchItemBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final LinearLayout container;
    /**
     * Pending-work bits: 0x1 when the registered checked flag reports a change, 0x2 after
     * setCheckBean, and 0x4 for a full rebind from invalidateAll; zero means nothing is pending.
     */
    public long mDirtyFlags = -1L;

    public CheckBoxItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an array of 2 views: index 0 is the container and index 1 is the
        // checkbox, as the next constructor reads them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public CheckBoxItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots; slot 0 holds the bean's checked flag, as
        // handled in onFieldChange.
        super(bindingComponent, root, 1
                , (CheckBox) bindings[1]
        );
        // Clearing the tags that mapBindings used marks these views as already bound.
        this.checkBox.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings, which also attaches the inverse listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces any earlier bits instead of adding to them; 0x4 alone still passes the
            // 0x7 test in executeBindings, so the checked state is refreshed as well.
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
        // Only the checkBean variable is accepted; any other id returns false.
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
            // Slot 0 is the only observable registered, by updateRegistration(0, ...) in
            // executeBindings.
            case 0:
                return onChangeChecked((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeChecked(ObservableBoolean Checked, int fieldId) {
        // Only a whole-object change (BR._all) marks the binding dirty; any other field id returns
        // false and schedules nothing.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setCheckBean(@Nullable CheckBean checkBean) {
        // The bean itself is not observed; only its checked flag is, once executeBindings
        // registers it.
        this.checkBean = checkBean;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.checkBean);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the bits under the lock means a change that arrives during the
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        CheckBean bean = checkBean;
        // Any of the three bits forces a re-read; for example, after setCheckBean the bits are
        // 0x2, and 0x2 & 0x7 = 2, which is non-zero.
        long checkedDirty = dirtyFlags & 0x7L;
        boolean check = false;

        if (checkedDirty != 0L) {
            ObservableBoolean ObservableBooleanChecked;
            if (bean != null) {
                // read value.checked
                ObservableBooleanChecked = bean.getChecked();
            } else {
                // With no bean, slot 0 is registered with null, which drops the listener on a
                // previous bean's flag, and check stays false.
                ObservableBooleanChecked = null;
            }
            // when value.checked becomes dirty
            updateRegistration(0, ObservableBooleanChecked);

            // read value.checked.get()
            if (ObservableBooleanChecked != null) {
                check = ObservableBooleanChecked.get();
            }
        }

        if (checkedDirty != 0L) {
            // A null bean or null flag leaves check at false, so the box is shown unchecked.
            CompoundButtonBindingAdapter.setChecked(this.checkBox, check);
        }
        if ((dirtyFlags & 0x4L) != 0L) {
            // This runs only on a full rebind; the listener reads the checkBean field at call
            // time, so replacing the bean needs no new listener.
            CompoundButtonBindingAdapter.setListeners(
                    this.checkBox,
                    null,
                    checkedListener);
        }
    }

    /**
     * Runs when the user toggles the box; it copies the box's state into the current bean's flag,
     * and that flag's change callback then marks bit 0x1.
     */
    public InverseBindingListener checkedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of value.checked.get()
            boolean isChecked = checkBox.isChecked();
            // read value
            CheckBean bean = checkBean;
            // With no bean or no flag, the toggle is shown on screen but not stored.
            if (bean != null) {
                // read value.checked
                ObservableBoolean beanChecked = bean.getChecked();
                if (beanChecked != null) {
                    beanChecked.set(isChecked);
                }
            }

        }
    };
}
