/*
 * Binds a dialog containing a title, content, a radio group, and a footer with confirm and cancel
 * views to six variables: showCancel, confirmText, cancelText, contentText, titleText and loading.
 * Each setter sets its own bit from 0x1 to 0x20 and requests a rebind, and bit 0x40 forces
 * everything. executeBindings snapshots the bits, recomputes visibilities and texts for the inputs
 * that changed, and adds branch bits for the showCancel choice and the empty-text choices. Empty
 * confirm or cancel text falls back to the R.string.confirm and R.string.cancel resources.
 */
package app.uikit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velrotia.app.base.BR;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.uikit.R;
import com.velrotia.app.uikit.adapter.AppBindingAdapter;

public class RadioDialogBinding extends ConfirmDialogBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the radio group is found by id, in slot 6, and its content is not bound here.
        sViewsWithIds.put(R.id.contentRg, 6);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final android.widget.RelativeLayout footerLayout;

    public RadioDialogBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public RadioDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RadioGroup) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.cancelView.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.footerLayout = (android.widget.RelativeLayout) bindings[4];
        this.footerLayout.setTag(null);
        this.confirmView.setTag(null);
        this.contentView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 alone makes every mask below match, so the first pass writes every view
                // from whatever inputs are set, nulls included.
                mDirtyFlags = 0x40L;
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
        // Each id routes to its setter. Values must match the casts, and an unknown id returns
        // false without touching state.
        boolean variableSet = true;
        if (BR.showCancel == variableId) {
            setShowCancel((java.lang.Boolean) variable);
        }
        else if (BR.confirmText == variableId) {
            setConfirmText((java.lang.String) variable);
        }
        else if (BR.cancelText == variableId) {
            setCancelText((java.lang.String) variable);
        }
        else if (BR.contentText == variableId) {
            setContentText((java.lang.String) variable);
        }
        else if (BR.titleText == variableId) {
            setTitleText((java.lang.String) variable);
        }
        else if (BR.loading == variableId) {
            setLoading((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowCancel(@Nullable java.lang.Boolean ShowCancel) {
        this.mShowCancel = ShowCancel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.showCancel);
        super.requestRebind();
    }
    @Override
    public void setConfirmText(@Nullable java.lang.String ConfirmText) {
        this.mConfirmText = ConfirmText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.confirmText);
        super.requestRebind();
    }
    @Override
    public void setCancelText(@Nullable java.lang.String CancelText) {
        this.mCancelText = CancelText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.cancelText);
        super.requestRebind();
    }
    @Override
    public void setContentText(@Nullable java.lang.String ContentText) {
        this.mContentText = ContentText;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.contentText);
        super.requestRebind();
    }
    @Override
    public void setTitleText(@Nullable java.lang.String TitleText) {
        this.mTitleText = TitleText;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.titleText);
        super.requestRebind();
    }
    @Override
    public void setLoading(@Nullable java.lang.Boolean Loading) {
        this.mLoading = Loading;
        synchronized(this) {
            // loading affects both cancelView's visibility and the footer's, through masks 0x60
            // and 0x61.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.loading);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshots and clears the flags under the lock, so a setter that runs mid-pass sets
            // bits for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.Boolean showCancel = mShowCancel;
        java.lang.String confirmText = mConfirmText;
        java.lang.String cancelText = mCancelText;
        java.lang.String contentText = mContentText;
        java.lang.String titleText = mTitleText;
        java.lang.Boolean loading = mLoading;
        boolean hideCancel = false;
        boolean confirmVisible = false;
        boolean confirmTextIsEmpty = false;
        java.lang.String confirmTextIsEmptyConfirmViewResGetStringRConfirmConfirmText = null;
        boolean cancelTextIsEmpty = false;
        java.lang.String cancelTextIsEmptyCancelViewResGetStringRCancelCancelText = null;
        boolean contentVisible = false;
        boolean titleVisible = false;
        boolean notLoading = false;
        boolean cancelVisible = false;
        boolean loadingContent = false;

        // 0x61 means showCancel, loading or a full rebind, and the footer depends on both inputs,
        // so either change recomputes hideCancel. safeUnbox treats a null showCancel as false,
        // which makes hideCancel true.
        if ((dirtyFlags & 0x61L) != 0) {
                // read !showCancel
                hideCancel = !ViewDataBinding.safeUnbox(showCancel);
            if ((dirtyFlags & 0x61L) != 0) {
                // 0x100 records the hidden branch and 0x80 the shown branch; bit 0x80 is read
                // below to decide whether loading must be read again.
                if (hideCancel) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x41L) != 0) {
                    // confirmView is visible exactly when hideCancel is true, that is, when
                    // showCancel is false or null.
                    confirmVisible = ViewDataBinding.safeUnbox(Boolean.valueOf(hideCancel));
            }
        }
        if ((dirtyFlags & 0x42L) != 0) {
                // read Kits.isEmptySting(confirmText)
                confirmTextIsEmpty = Kits.isEmptySting(confirmText);
            if ((dirtyFlags & 0x42L) != 0) {
                if (confirmTextIsEmpty) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }
        if ((dirtyFlags & 0x44L) != 0) {
                // read Kits.isEmptySting(cancelText)
                cancelTextIsEmpty = Kits.isEmptySting(cancelText);
            if ((dirtyFlags & 0x44L) != 0) {
                if (cancelTextIsEmpty) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
        }
        if ((dirtyFlags & 0x48L) != 0) {
                // Content and title visibility follow whether their text is empty, and the text
                // itself is still set when the view is hidden.
                contentVisible = !Kits.isEmptySting(contentText);
        }
        if ((dirtyFlags & 0x50L) != 0) {
                titleVisible = !Kits.isEmptySting(titleText);
        }
        if ((dirtyFlags & 0x60L) != 0) {
                // read !loading
                notLoading = !ViewDataBinding.safeUnbox(loading);
                cancelVisible = ViewDataBinding.safeUnbox(Boolean.valueOf(notLoading));
        }
        if ((dirtyFlags & 0x42L) != 0) {
                // read Kits.isEmptySting(confirmText) ? R.string.confirm : confirmText
                confirmTextIsEmptyConfirmViewResGetStringRConfirmConfirmText = (confirmTextIsEmpty) ? (confirmView.getResources().getString(R.string.confirm)) : (confirmText);
        }
        if ((dirtyFlags & 0x44L) != 0) {
                // read Kits.isEmptySting(cancelText) ? R.string.cancel : cancelText
                cancelTextIsEmptyCancelViewResGetStringRCancelCancelText = (cancelTextIsEmpty) ? (cancelView.getResources().getString(R.string.cancel)) : (cancelText);
        }
        // notLoading is filled only under mask 0x60, so if only showCancel changed it would still
        // hold its default false. When the shown branch (0x80) is set, loading is therefore read
        // again directly.
        boolean showCancelNotLoading = ((dirtyFlags & 0x80L) != 0) ? !ViewDataBinding.safeUnbox(loading) : notLoading;
        if ((dirtyFlags & 0x61L) != 0) {
                // read !showCancel ? true : !loading
                loadingContent = (hideCancel) ? (true) : (showCancelNotLoading);
        }
        // batch finished
        if ((dirtyFlags & 0x60L) != 0) {
            // cancelView's visibility depends only on loading, never on showCancel.
            AppBindingAdapter.bindVisibleOrGone(this.cancelView, cancelVisible);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            TextViewBindingAdapter.setText(this.cancelView, cancelTextIsEmptyCancelViewResGetStringRCancelCancelText);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            AppBindingAdapter.bindVisibleOrGone(this.footerLayout, loadingContent);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            AppBindingAdapter.bindVisibleOrGone(this.confirmView, confirmVisible);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            // If confirmText is "Submit", that text is shown; if Kits.isEmptySting reports it
            // empty, the R.string.confirm resource text is shown instead, and cancelView follows
            // the same rule above.
            TextViewBindingAdapter.setText(this.confirmView, confirmTextIsEmptyConfirmViewResGetStringRConfirmConfirmText);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            AppBindingAdapter.bindVisibleOrGone(this.contentView, contentVisible);
            TextViewBindingAdapter.setText(this.contentView, contentText);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            // Title and content are written under the same mask that computed their visibility, so
            // the text and the visibility always change together.
            AppBindingAdapter.bindVisibleOrGone(this.titleView, titleVisible);
            TextViewBindingAdapter.setText(this.titleView, titleText);
        }
    }
    // dirty flag: bits 0-5 are showCancel, confirmText, cancelText, contentText, titleText and loading, bit 6 requests a full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
