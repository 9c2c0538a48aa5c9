/*
 * Binds one checkable entry to a row that holds a single check box; the same data object drives
 * both its checked state and its label. setCheckData stores the object, sets bit 1 and requests a
 * rebind. executeBindings copies and clears the dirty bits under the lock, then reads the object
 * once and writes both values. onFieldChange tracks no observable fields, so changes inside the
 * object appear only after the setter or invalidateAll runs again.
 */
package app.uikit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.velrotia.app.base.BR;
import com.velrotia.app.uikit.bean.dialogbean.CheckData;

public class CheckItemBinding3 extends CheckListCheckboxBinding {
    // Included layouts
    @Nullable
    public static final IncludedLayouts includes = null;
    // Sparse view indices
    @Nullable
    public static final SparseIntArray viewsWithIds = null;
    public long dirtyFlags = -1;

    public CheckItemBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }

    public CheckItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.LinearLayout) bindings[0], (com.huawei.uikit.hwcheckbox.widget.HwCheckBox) bindings[1]);
        this.rootLayout.setTag(null);
        this.checkBox.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the full-refresh bit; executeBindings treats bits 1 and 2 alike through
            // mask 3.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.item is accepted; any other id returns false, telling the caller the variable
        // was not taken.
        if (BR.item == variableId) {
            setCheckData((CheckData) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setCheckData(@Nullable CheckData CheckData) {
        this.mCheckData = CheckData;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        boolean CheckDataItemChecked = false;
        String CheckDataItemName = null;
        CheckData CheckData = this.mCheckData;

        long dirtyFlagsAll = dirtyFlags & 3;
        if (dirtyFlagsAll != 0) {

            // A null object leaves the defaults, so the box ends up unchecked and its text is set
            // to null.
            if (CheckData != null) {
                // read checkData.isItemChecked()
                CheckDataItemChecked = CheckData.isItemChecked();
                // read checkData.getItemName()
                CheckDataItemName = CheckData.getItemName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The checked state and the label both go to the same check box view.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, CheckDataItemChecked);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.checkBox, CheckDataItemName);
        }
    }
}
