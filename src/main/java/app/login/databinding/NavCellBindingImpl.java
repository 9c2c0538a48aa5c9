/*
 * Concrete binding for login_item_nav_cell that shows a FunItem's FunInfo nameRes in the label, or
 * an empty string when the item or its FunInfo is null. setFunItem stores the item, raises dirty
 * bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2. executeBindings snapshots and
 * clears the bits under the object lock and, when either bit is set, picks a branch of the label
 * expression and writes the text.
 */
package app.login.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.login.CommandCodes;

import com.velrotia.app.uikit.views.funview.FunItem;

public class NavCellBindingImpl extends NavCellBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    public NavCellBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is asked for one view, because the label itself is the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public NavCellBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[0]
            );
        this.label.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial dirty value with 0x2 and schedules the first bind, so the
        // label is set even before any FunItem arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only the funItem id is handled; any other id returns false and leaves the binding
        // untouched.
        if (CommandCodes.funItem == variableId) {
            setFunItem((FunItem) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setFunItem(@Nullable FunItem FunItem) {
        this.mFunItem = FunItem;
        synchronized(this) {
            // Bit 0x1 marks the item as changed, so the next executeBindings recomputes the label.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(CommandCodes.funItem);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing in one locked step lets a setFunItem that arrives during the pass
        // schedule a new one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velrotia.app.uikit.views.funview.FunItem funItem = mFunItem;
        com.velrotia.app.base.bean.FunInfo funItemFunInfo = null;
        boolean funItemFunInfoNotNull = false;
        java.lang.String funItemFunInfoNameRes = null;
        java.lang.String labelText = null;

        // Bits 0x4 and 0x8 are set only on the local copy, to record which branch of the label
        // expression applies in this pass; they never reach mDirtyFlags.
        if ((dirtyFlags & 0x3L) != 0) {


        if (funItem != null) {
            // read funItem.funInfo
            funItemFunInfo = funItem.getFunInfo();
        }
        // read funItem.funInfo != null
        funItemFunInfoNotNull = funItemFunInfo != null;

        if ((dirtyFlags & 0x3L) != 0) {
            // For example, a FunItem with a FunInfo gives 0x3 | 0x8 = 0xB, while a null FunItem or
            // FunInfo gives 0x3 | 0x4 = 0x7.
            if (funItemFunInfoNotNull) {
                dirtyFlags |= 0x8L;
            } else {
                dirtyFlags |= 0x4L;
            }
        }
        }
        // nameRes is read only on the true branch, and the null check repeats the branch condition
        // so getNameRes is never called on null.
        if (((dirtyFlags & 0x8L) != 0) && funItemFunInfo != null) {
            // read funItem.funInfo.nameRes
            funItemFunInfoNameRes = funItemFunInfo.getNameRes();
        }
        // A FunInfo whose nameRes is null still takes the true branch, so the label is set from
        // null rather than from the empty string.
        if ((dirtyFlags & 0x3L) != 0) {
            labelText = funItemFunInfoNotNull ? funItemFunInfoNameRes : "";
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, labelText);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): funItem
        flag 1 (0x2L): null
        flag 2 (0x4L): funItem.funInfo != null ? funItem.funInfo.nameRes : "" (false)
        flag 3 (0x8L): funItem.funInfo != null ? funItem.funInfo.nameRes : "" (true)
    flag mapping end*/
}
