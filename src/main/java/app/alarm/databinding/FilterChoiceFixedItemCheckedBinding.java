/*
 * Keeps a check box and the observable checked flag of a CheckBean in step in both directions.
 * Setting the bean marks it dirty. executeBindings reads the bean's ObservableBoolean, registers
 * it as observed field 0 and copies its value into the check box, while the inverse listener
 * copies user clicks back into that flag. When the flag changes, onFieldChange routes the change
 * to handleCheckedChange, whose true result lets the base class request a rebind so the box
 * follows the new value.
 */
package app.alarm.databinding;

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

import com.velrotia.app.alarm.BR2;
import com.velrotia.app.uikit.bean.CheckBean;

/**
 * Binding implementation for alarm_comm_bottom_filter_choice_fixed_item.xml.
 */
public class FilterChoiceFixedItemCheckedBinding extends FilterChoiceFixedItemBinding {
    /**
     * Static null included layouts.
     */
    @Nullable
    public static final IncludedLayouts includedLayouts = null;

    /**
     * Static null view id map.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = null;

    /**
     * Runs when the check box state changes and writes the current checked state into the bean's
     * observable flag. A null bean or a null flag makes it do nothing.
     */
    public InverseBindingListener checkedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of checkBean.checked
            boolean checkedIsChecked = checkBox.isChecked();
            CheckBean checkBean1 = checkBean;

            ObservableBoolean checkBeanChecked2 = null;
            if (checkBean1 != null) {
                checkBeanChecked2 = checkBean1.getChecked();

                if (checkBeanChecked2 != null) {
                    checkBeanChecked2.set(checkedIsChecked);
                }
            }
        }
    };
    /**
     * Dirty bits are 0x1 when the observed checked flag changed, 0x2 when a new bean was set and
     * 0x4 for a full refresh. The initial -1 is replaced with 0x4 by the constructor's
     * invalidateAll.
     */
    public long dirtyFlags = -1;
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Instantiates a new FilterChoiceFixedItemCheckedBinding.
     *
     * @param bindingComponent bindingComponent
     * @param root root
     */
    public FilterChoiceFixedItemCheckedBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are two slots, the root at 0 and the check box at 1, with no includes and no
        // id-only views.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, viewIdMap));
    }

    /**
     * Instantiates a new FilterChoiceFixedItemCheckedBinding.
     *
     * @param bindingComponent bindingComponent
     * @param root root
     * @param bindings bindings
     */
    public FilterChoiceFixedItemCheckedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observed slot 0 for the bean's checked flag.
        super(bindingComponent, root, 1, (CheckBox) bindings[1]);
        this.checkBox.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setCheckBean(@Nullable CheckBean checkBean) {
        this.checkBean = checkBean;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR2.checkBean);
        super.requestRebind();
    }

    /**
     * Handles a change of the observed checked state.
     *
     * @param updatedTarget updatedTarget
     * @param propertyId propertyId
     * @return whether the change marks the binding dirty
     */
    public final boolean handleCheckedChange(ObservableBoolean updatedTarget, int propertyId) {
        // Only property id BR2._all marks the checked bit. Any other id returns false and requests no
        // rebind.
        if (propertyId != BR2._all) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        CheckBean checkBean1 = this.checkBean;
        boolean checkBeanCheckedGet2 = false;
        // Mask 0x7 means any change. updateRegistration moves observation to the current flag,
        // replacing the previously observed one, and a null bean or flag shows the box unchecked.
        if ((0x7L & dirtyFlags) != 0) {
            ObservableBoolean checkBeanChecked3 = null;
            if (checkBean1 != null) {
                checkBeanChecked3 = checkBean1.getChecked();
            }
            updateRegistration(0, checkBeanChecked3);
            if (checkBeanChecked3 != null) {
                checkBeanCheckedGet2 = checkBeanChecked3.get();
            }
        }
        if ((0x7L & dirtyFlags) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, checkBeanCheckedGet2);
        }
        // The inverse listener is attached only on a full refresh, so it is installed after
        // construction and again only on later calls to invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {
            CompoundButtonBindingAdapter.setListeners(this.checkBox, null, checkedListener);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the checked flag registered in executeBindings, and its changes go to
                // handleCheckedChange.
                return handleCheckedChange((ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x4 replaces pending bits, and that value passes both the 0x7 value mask
            // and the listener mask.
            dirtyFlags = 0x4L;
        }
        super.requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // A value that is not a CheckBean causes ClassCastException, and an unknown id returns
        // false.
        if (BR2.checkBean == variableId) {
            setCheckBean((CheckBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
