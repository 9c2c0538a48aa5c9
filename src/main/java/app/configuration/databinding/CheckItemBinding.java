/*
 * Binds one CheckItemBean to a row made of a title, a description, an error text, a loading view,
 * a check box, an image, a list and a divider. setCheckItem stores the bean, sets dirty bit 0x1
 * and requests a rebind, and invalidateAll sets bit 0x2. executeBindings takes and clears the
 * flags under the object's lock. If either bit is set, it reads the bean once and pushes every
 * value to the views. The bean's integer check status drives three flags: 1 for the loading view,
 * 2 for a checked check box, and -1 for an unchecked check box that is still flagged visible.
 */
package app.configuration.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velrotia.app.configuration.R;
import com.velrotia.app.configuration.bean.CheckItemBean;

import binding.BR2;

public class CheckItemBinding extends OpenSiteCheckDeviceBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the id fl_status to slot 9 of the bindings array; slots 0 to 8 have no entry here and
     * are the views whose tags the constructor clears.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.fl_status, 9);
    }

    public CheckItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots are requested because the highest index read in the next constructor is 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public CheckItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (com.velrotia.app.uikit.views.LoadingAnimView) bindings[2]
            , (android.widget.CheckBox) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[8]
            );
        // Each view index absent from sViewsWithIds gets its tag cleared; the FrameLayout in slot
        // 9 is left as it is.
        this.imageView.setTag(null);
        this.loadingView.setTag(null);
        this.checkBox.setTag(null);
        this.divider.setTag(null);
        this.recyclerView.setTag(null);
        this.textPrimary.setTag(null);
        this.textSecondary.setTag(null);
        this.textTertiary.setTag(null);
        this.constraintLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings writes all views even before
        // setCheckItem runs. With no bean, the texts get null and the status reads as 0, so only
        // the divider's flag is true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, so a pending 0x1 is dropped; that is harmless because
                // 0x2 alone already passes the 0x3 test in executeBindings.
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
        // Any other id returns false and changes nothing.
        if (BR2.checkItem == variableId) {
            setCheckItem((com.velrotia.app.configuration.bean.CheckItemBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCheckItem(@Nullable CheckItemBean checkItem) {
        // The field is written outside the lock and only the dirty bit is guarded; the view work
        // waits until executeBindings.
        this.mCheckItem = checkItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR2.checkItem);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Swapping the flags to zero under the lock means a setter that runs during this pass
        // marks a fresh rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int checkItemCheckStatusZero = 0;
        boolean roVisibleCheckBox = false;
        boolean checkItemIsShowSuccessContent = false;
        java.lang.String checkItemDes = null;
        java.lang.String checkItemErrorMsg = null;
        boolean checkItemCheckStatusZeroBoolean = false;
        java.lang.String checkItemTitle = null;
        boolean checkItemIsShowFailedContent = false;
        com.velrotia.app.configuration.bean.CheckItemBean checkItem = mCheckItem;
        boolean checkItemCheckStatusOne = false;
        boolean checkItemNotShowSuccessContent = false;

        // 0x3 covers both the bean bit and the invalidate bit; with neither set, nothing is read
        // and no view is touched.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null bean leaves the defaults: null strings, false flags and status 0.
                if (checkItem != null) {
                    // read checkItem.des
                    checkItemDes = checkItem.getDes();
                    // read checkItem.isShowSuccessContent()
                    checkItemIsShowSuccessContent = checkItem.isShowSuccessContent();
                    // read checkItem.checkStatus
                    checkItemCheckStatusZero = checkItem.getCheckStatus();
                    // read checkItem.errorMsg
                    checkItemErrorMsg = checkItem.getErrorMsg();
                    // read checkItem.isShowFailedContent()
                    checkItemIsShowFailedContent = checkItem.isShowFailedContent();
                    // read checkItem.title
                    checkItemTitle = checkItem.getTitle();
                }


                // read !checkItem.isShowSuccessContent()
                checkItemNotShowSuccessContent = !checkItemIsShowSuccessContent;
                // read (checkItem.checkStatus) == (1)
                checkItemCheckStatusOne = (checkItemCheckStatusZero) == (1);
                // read (checkItem.checkStatus) == (2)
                checkItemCheckStatusZeroBoolean = (checkItemCheckStatusZero) == (2);
                // Bits 0x8 and 0x4 live only in this call: 0x4 records that the status is not 2,
                // and the check-box expression below reads it before testing for -1. Example:
                // status -1 sets 0x4, then -1 == -1 makes the flag true; status 2 sets 0x8 and the
                // flag is true without that test.
                if((dirtyFlags & 0x3L) != 0) {
                    if(checkItemCheckStatusZeroBoolean) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
        }
        // the check box shows for status 2, or for status -1 when the status is not 2
        roVisibleCheckBox = ((dirtyFlags & 0x3L) != 0) ? (checkItemCheckStatusZeroBoolean ? true : ((dirtyFlags & 0x4L) != 0 && (checkItemCheckStatusZero) == (-1))) : false;
        if ((dirtyFlags & 0x3L) != 0) {

            com.velrotia.app.uikit.adapter.AppBindingAdapter.bindVisibleOrGone(this.imageView, checkItemIsShowSuccessContent);
            com.velrotia.app.uikit.adapter.AppBindingAdapter.bindVisibleOrGone(this.loadingView, checkItemCheckStatusOne);
            com.velrotia.app.uikit.adapter.AppBindingAdapter.bindVisibleOrGone(this.checkBox, roVisibleCheckBox);
            // Checked only at status 2; at -1 the check box gets a true visibility flag but stays
            // unchecked.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, checkItemCheckStatusZeroBoolean);
            // The image and the list share the success flag while the divider takes its negation,
            // so exactly one of the two groups is flagged at a time.
            com.velrotia.app.uikit.adapter.AppBindingAdapter.bindVisibleOrGone(this.recyclerView, checkItemIsShowSuccessContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textPrimary, checkItemDes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textSecondary, checkItemTitle);
            // textTertiary gets the error message and its own failed-content flag, which does not
            // depend on the check status.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTertiary, checkItemErrorMsg);
            com.velrotia.app.uikit.adapter.AppBindingAdapter.bindVisibleOrGone(this.textTertiary, checkItemIsShowFailedContent);
            com.velrotia.app.uikit.adapter.AppBindingAdapter.bindVisibleOrGone(this.divider, checkItemNotShowSuccessContent);
        }
    }
	// dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
