/*
 * Binds a BranchItem bean to a list row. It fills two text views, sets the row background
 * resource, and shows the view in slot 3 only when the item is not the last child. setBranchItem
 * stores the bean and marks dirty bit 0x1, while invalidateAll marks bit 0x2. executeBindings
 * takes and clears those bits under the lock, then reads the bean and pushes its values into the
 * views. The constructor calls invalidateAll, so the first pass runs even before a bean is set.
 */
package app.configuration.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import binding.BR;
import com.velrotia.app.configuration.bean.BranchItem;
import com.velrotia.app.uikit.adapter.AppBindingAdapter;

public class BranchItemBindingImpl extends BranchItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final View mboundView3;
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces it with 0x2. Bit 0x1
     * means a new bean was set and 0x2 means a full refresh.
     */
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public BranchItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root layout, 1 and 2 are the text views, and 3 is the extra view.
        // With no id map, only the views the layout tags for binding are collected.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public BranchItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
        mboundView3 = (View) bindings[3];
        // Clears the tags that mapBindings read to find these views, and setRootTag then records
        // this binding on the root.
        mboundView3.setTag(null);
        this.branchItemLayout.setTag(null);
        this.branchNameTv.setTag(null);
        this.branchGroupNameTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setBranchItem(@Nullable BranchItem branchItem) {
        this.mBranchItem = branchItem;
        synchronized (this) {
            // Done under the lock because executeBindings reads and clears the flags under the
            // same monitor, so a set that races a rebind is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.branchItem);
        // The view updates are deferred until the next rebind pass rather than applied here.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the count passed to the superclass is 0), so there
        // is nothing to react to.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.branchItem is accepted; any other id returns false so the caller knows the
        // variable is not part of this layout.
        if (BR.branchItem == variableId) {
            setBranchItem((BranchItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BranchItem branchItem = this.mBranchItem;
        String branchName = null;
        boolean notLastChild = false;
        boolean lastChild = false;
        int branchItemBackgroundDrawable = 0;
        String branchGroupName = null;
        // Mask 0x3 covers both the bean bit and the full refresh bit. A null bean leaves the
        // defaults: null texts, background 0, and lastChild false. That makes notLastChild true,
        // so the extra view stays visible.
        if ((dirtyFlags & 0x3L) != 0) {

            if (branchItem != null) {
                // read branchItem.getBackground()
                branchItemBackgroundDrawable = branchItem.getBackground();
                // read branchItem.getBranchName()
                branchName = branchItem.getBranchName();
                // read branchItem.getBranchGroupName()
                branchGroupName = branchItem.getBranchGroupName();
                // read branchItem.isLastChild()
                lastChild = branchItem.isLastChild();
            }


            // read !branchItem.isLastChild()
            notLastChild = !lastChild;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            AppBindingAdapter.bindVisibleOrInvisible(this.mboundView3, notLastChild);
            AppBindingAdapter.bindBackgroundRes(this.branchItemLayout, branchItemBackgroundDrawable);
            TextViewBindingAdapter.setText(this.branchNameTv, branchName);
            TextViewBindingAdapter.setText(this.branchGroupNameTv, branchGroupName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
