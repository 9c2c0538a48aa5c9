/*
 * Binds one CheckData item to a radio button inside a LinearLayout container. setVariable or
 * setCheckData stores the item, raises dirty bit 0x1 and requests a rebind, and executeBindings
 * then copies the item's checked state and name onto the button. Dirty bits live in mDirtyFlags
 * under the object's lock, and bit 0x2 is the full-rebind bit that the constructor sets through
 * invalidateAll.
 */
package app.uikit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.base.BR;
import com.velrotia.app.uikit.bean.dialogbean.CheckData;
import com.huawei.uikit.hwradiobutton.widget.HwRadioButton;

public class CheckItemBinding4 extends CheckListRadioBinding {

    /**
     * Both tables are null: the layout has no included layouts and no views found by id alone, so
     * mapBindings fills its two slots from bound views only.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x2 before the
     * first bind.
     */
    public long mDirtyFlags = -1L;

    public CheckItemBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public CheckItemBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 must be the LinearLayout and slot 1 the HwRadioButton, or the casts fail; local
        // field count 0 means nothing is observed, which is why onFieldChange returns false.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[0]
                , (HwRadioButton) bindings[1]
        );
        this.container.setTag(null);
        this.radioButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The variable id is item. A non-null value that is not
        // a CheckData throws ClassCastException here.
        if (BR.item == variableId) {
            setCheckData((CheckData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCheckData(@Nullable CheckData checkData) {
        this.mCheckData = checkData;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Reads and clears the flags in one locked step, so a setCheckData that arrives during the
        // bind raises a fresh bit and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final CheckData checkData = this.mCheckData;
        java.lang.String checkDataItemName = null;
        boolean checkDataIsItemChecked = false;

        // Mask 0x3 covers the item bit 0x1 and the full-rebind bit 0x2. A null item unchecks the
        // button and sets its text to null.
        if ((dirtyFlags & 0x3L) != 0) {



                // read checkData.isItemChecked()
                checkDataIsItemChecked = checkData != null? checkData.isItemChecked():false;
                // read checkData.getItemName()
                checkDataItemName = checkData != null? checkData.getItemName():null;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioButton, checkDataIsItemChecked);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.radioButton, checkDataItemName);
        }
    }
}
