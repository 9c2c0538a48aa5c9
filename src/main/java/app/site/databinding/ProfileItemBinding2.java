/*
 * Binds one profile list row: a ConstraintLayout root at slot 0 and a list cell at slot 1. The
 * constructor creates an IndexedClickListener with this class as handler and source id 1.
 * executeBindings attaches that listener to the cell when bit 0x10 from invalidateAll is set. A
 * click reaches onClick2, which reads the current profile item and fragment and passes the item to
 * the fragment's onItemClick. setFragment and setProfileItem set dirty bits and request a rebind;
 * the two Boolean setters only store values.
 */
package app.site.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.profile.model.ProfileItemBean;
import com.velrotia.app.profile.ui.ProfileFragment;
import binding.listener.IndexedClickListener;
import com.velrotia.jalrevia.list.DPGeneralListCell;

import binding.BR;

/**
 * 个人中心条mBinding类2
 */
public class ProfileItemBinding2 extends ProfileItemBinding implements IndexedClickListener.ClickHandler {
    /**
     * ProfileItemBinding2对象
     *
     * @param component 传递过来的component
     * @param binding 传递过来的binding
     * @param bindings binding对象
     */
    public ProfileItemBinding2(DataBindingComponent component, View binding, Object[] bindings) {
        // Slot 1 goes to the parent as the list cell. Slot 0, the root, is cast below.
        super(component, binding, 0, (DPGeneralListCell) bindings[1]);
        this.listCell.setTag(null);
        this.rootLayout = ((ConstraintLayout)bindings[0]);
        this.rootLayout.setTag(null);
        setRootTag(binding);
        // listeners
        this.clickListener = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Nullable public final android.view.View.OnClickListener clickListener;
    /**
     * -1 stays until the constructor's invalidateAll replaces it with 0x10.
     */
    public long mDirtyFlags = -1L;
    @NonNull public final ConstraintLayout rootLayout;
    @Nullable public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable public static final SparseIntArray sViewsWithIds = null;

    @Override
    public void setFragment(@Nullable ProfileFragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
            // Sets bit 0x8. executeBindings tests only 0x10, so this bit alone leaves the listener
            // as it is.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    public final void onClick2(int sourceId, View callbackArg_0) {
        // Both fields are copied into locals once, so the null check and the call use the same
        // fragment even if a setter runs meanwhile.
        ProfileItemBean item = this.profileItem;
        // localize variables for thread safety
        ProfileFragment fragment = this.fragment;
        // 空指针检查
        if (fragment != null) {
            // The item may be null and is passed through unchanged.
            fragment.onItemClick(item);
        }
    }

    @Override
    public void setEditable(@Nullable Boolean showDetail) {
        this.showDetail = showDetail;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // 线程阻塞
        synchronized (this) {
            // Snapshot and clear happen in one locked step, so bits set during the pass are kept
            // for the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {
            // Only the 0x10 bit from invalidateAll attaches the listener. Bits 0x2 and 0x8 from
            // the setters are cleared without changing the view.
            this.listCell.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public void setShowDetail(@Nullable Boolean editable) {
        this.editable = editable;
    }

    @Override
    public boolean hasPendingBindings() {
        // 数据是否绑定(true:还未绑定，false:数据已绑定)
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with 0x10, the one bit that makes executeBindings set the click
            // listener.
            this.mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public void setProfileItem(@Nullable ProfileItemBean profileItem) {
        this.profileItem = profileItem;
        synchronized (this) {
            // Sets bit 0x2. The item is read at click time, so no view change depends on this bit.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.profileItem);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 依次判断是哪个value
        if (BR.showDetail == variableId) {
            setShowDetail((Boolean) variable);
        } else if (BR.profileItem == variableId) {
            setProfileItem((ProfileItemBean) variable);
        } else if (BR.editable == variableId) {
            setEditable((Boolean) variable);
        } else if (BR.fragment == variableId) {
            setFragment((ProfileFragment) variable);
        } else {
            // Any id other than the four checked above returns false.
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * ProfileItemBinding2对象
     *
     * @param component 传递过来的component
     * @param binding 传递过来的binding
     */
    public ProfileItemBinding2(@Nullable DataBindingComponent component, @NonNull View binding) {
        // 2 slots: the root layout and the list cell.
        this(component, binding, ViewDataBinding.mapBindings(component, binding, 2, sIncludes, sViewsWithIds));
    }
}
