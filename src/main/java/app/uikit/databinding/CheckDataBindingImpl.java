/*
 * Binds a CheckData object to a checkbox row. setCheckData stores the object and sets dirty bit
 * 0x1, invalidateAll sets bit 0x2, and both request a rebind. executeBindings takes and clears the
 * flags under the object's lock. When either bit is set, it pushes the item's checked state and
 * name into the checkbox; with no CheckData it writes false and null. The constructor expects
 * mapBindings to return the root LinearLayout at index 0 and the checkbox at index 1.
 */
package app.uikit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.velrotia.app.base.BR;

public class CheckDataBindingImpl extends UikitCheckListDialogShortCheckboxBinding {

    /**
     * Both tables are null because the layout includes nothing and has no id-only views, so
     * mapBindings finds both views through their tags.
     */
    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    // dirty flag
    public long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public CheckDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root into an array of 2 views, which the three-argument constructor
        // unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public CheckDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[0]
                , (com.huawei.uikit.hwcheckbox.widget.HwCheckBox) bindings[1]
        );
        // Clearing the tags removes the markers mapBindings used. setRootTag then registers this
        // binding on root so a later lookup returns this instance.
        this.rootLayout.setTag(null);
        this.checkBox.setTag(null);
        setRootTag(root);
        // Sets the invalidate-all bit so the first pass writes the checkbox even if setCheckData
        // is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the whole mask with 0x2, dropping any pending 0x1; that is harmless because
            // the 0x3 test treats both bits alike.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is still set, including the -1 the field starts with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the checkData id is accepted; any other id returns false and stores nothing.
        boolean variableSet = true;
        if (BR.checkData == variableId) {
            setCheckData((com.velrotia.app.uikit.bean.dialogbean.CheckData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCheckData(@Nullable com.velrotia.app.uikit.bean.dialogbean.CheckData CheckData) {
        // The field is written before the flag, and executeBindings reads the field after clearing
        // the flags, so the scheduled pass sees the new object.
        this.mCheckData = CheckData;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged informs Observable listeners; requestRebind schedules
        // executeBindings instead of running it at once.
        notifyPropertyChanged(BR.checkData);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field can trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under one lock means a change made during this pass sets fresh
            // bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velrotia.app.uikit.bean.dialogbean.CheckData checkData = mCheckData;
        java.lang.String checkDataGetItemName = null;
        boolean checkDataIsItemChecked = false;

        // For example, after only setCheckData, dirtyFlags is 0x1 and 0x1 & 0x3 = 1, so the values
        // are read.
        if ((dirtyFlags & 0x3L) != 0) {



            if (checkData != null) {
                // read checkData.isItemChecked()
                checkDataIsItemChecked = checkData.isItemChecked();
                // read checkData.getItemName()
                checkDataGetItemName = checkData.getItemName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The checked state is written before the text; both writes happen even when checkData
            // is null.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, checkDataIsItemChecked);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.checkBox, checkDataGetItemName);
        }
    }

    /* flag mapping
        flag 0 (0x1L): checkData
        flag 1 (0x2L): null
    flag mapping end*/
}
