/*
 * Binds one OpenSiteStationCheckableBean to a row made of a title, a warning text, a progress bar
 * and a CheckedTextView, all driven by the bean's Integer check status. setCheckableBean stores
 * the bean, sets bit 0x1 and requests a rebind, and invalidateAll sets bit 0x2. When either bit is
 * set, executeBindings takes and clears the flags under the lock, reads the bean and writes every
 * view. A null bean or null status unboxes to 0, which flags none of the status views. Status 1
 * flags the progress bar, 2 a checked CheckedTextView, and -1 an unchecked one plus the warning
 * when its text is not empty.
 */
package app.configuration.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.configuration.bean.OpenSiteStationCheckableBean;

import binding.BR2;

public class OpenSiteStationCheckableBinding extends StationSelfCheckBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * There is no id map: all five slots, 0 to 4, are located without ids, and the constructor
     * clears the tag on each.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.CheckedTextView mboundView4;

    public OpenSiteStationCheckableBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public OpenSiteStationCheckableBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.huawei.uikit.phone.hwprogressbar.widget.HwProgressBar) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.progressBar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.CheckedTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.textFirst.setTag(null);
        this.textSecond.setTag(null);
        setRootTag(root);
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
        // Any other id returns false; a matching id casts the value to the bean type.
        if (BR2.checkableBean == variableId) {
            setCheckableBean((com.velrotia.app.configuration.bean.OpenSiteStationCheckableBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCheckableBean(@Nullable OpenSiteStationCheckableBean checkableBean) {
        this.mCheckableBean = checkableBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR2.checkableBean);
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
            mDirtyFlags = 0;
        }
        java.lang.Integer checkableBeanCheckStatus = null;
        int checkableBeanCheckStatusGetZero = 0;
        java.lang.String checkableBeanWarningMsg = null;
        java.lang.String checkableBeanTitle = null;
        com.velrotia.app.configuration.bean.OpenSiteStationCheckableBean checkableBean = mCheckableBean;
        boolean checkableBeanCheckStatusMinusOne = false;
        boolean checkableBeanCheckStatusZeroBoolean = false;
        boolean textFirstViewINVISIBLETextFirstInt = false;
        boolean checkableBeanWarningMsgIsEmptyCheckableBe = false;
        boolean mboundView4Visible = true;
        boolean dirtyFlagsVal0x8LGetCheckableBeanWarningMsg = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean the three values stay null, and safeUnbox below turns the null
                // status into 0, which matches none of 1, 2 or -1.
                if (checkableBean != null) {
                    // read checkableBean.checkStatus
                    checkableBeanCheckStatus = checkableBean.getCheckStatus();
                    // read checkableBean.warningMsg
                    checkableBeanWarningMsg = checkableBean.getWarningMsg();
                    // read checkableBean.title
                    checkableBeanTitle = checkableBean.getTitle();
                }


                // read ViewDataBinding.safeUnbox(checkableBean.checkStatus)
                checkableBeanCheckStatusGetZero = ViewDataBinding.safeUnbox(checkableBeanCheckStatus);
                // read (checkableBeanCheckStatusGetZero) == (2)
                checkableBeanCheckStatusZeroBoolean = (checkableBeanCheckStatusGetZero) == (2);
                // read (checkableBeanCheckStatusGetZero) == (1)
                textFirstViewINVISIBLETextFirstInt = (checkableBeanCheckStatusGetZero) == (1);
                // read (checkableBeanCheckStatusGetZero) == (-1)
                checkableBeanCheckStatusMinusOne = (checkableBeanCheckStatusGetZero) == (-1);
            // 0x20 and 0x10 record status 2 or not; 0x8 and 0x4 record status -1 or not. Only 0x8
            // is read later, to decide whether the warning text needs checking.
            if((dirtyFlags & 0x3L) != 0) {
                if(checkableBeanCheckStatusZeroBoolean) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(checkableBeanCheckStatusMinusOne) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }

        // The warning's emptiness is tested only for status -1; for any other status the warning's
        // flag stays false.
        if ((dirtyFlags & 0x8L) != 0) {



                // read !TextUtils.isEmpty(checkableBean.warningMsg)
                checkableBeanWarningMsgIsEmptyCheckableBe = !TextUtils.isEmpty(checkableBeanWarningMsg);
        }
        // Status 2 keeps the default true; otherwise the CheckedTextView is flagged only for -1.
        // Example: status 1 flags the progress bar and gives false here, while status -1 gives
        // true.
        if ((dirtyFlags & 0x3L) != 0) {
                // read checkableBeanCheckStatusZeroBoolean ? true : checkableBeanCheckStatusMinusOne
                if (!checkableBeanCheckStatusZeroBoolean) {
                    mboundView4Visible = checkableBeanCheckStatusMinusOne;
                }
                // read checkableBeanCheckStatusMinusOne ? !TextUtils.isEmpty(checkableBean.warningMsg) :false
                dirtyFlagsVal0x8LGetCheckableBeanWarningMsg = checkableBeanCheckStatusMinusOne ? checkableBeanWarningMsgIsEmptyCheckableBe :false;
        }
        else {
                mboundView4Visible = false;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The progress bar and the CheckedTextView go through bindVisibleOrInvisible, while
            // the warning text uses bindVisibleOrGone.
            com.velrotia.app.uikit.adapter.AppBindingAdapter.bindVisibleOrInvisible(this.progressBar, textFirstViewINVISIBLETextFirstInt);
            com.velrotia.app.uikit.adapter.AppBindingAdapter.bindVisibleOrInvisible(this.mboundView4, mboundView4Visible);
            // Checked only at status 2; at -1 the view is flagged visible but left unchecked.
            this.mboundView4.setChecked(checkableBeanCheckStatusZeroBoolean);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textFirst, checkableBeanTitle);
            com.velrotia.app.uikit.adapter.AppBindingAdapter.bindVisibleOrGone(this.textSecond, dirtyFlagsVal0x8LGetCheckableBeanWarningMsg);
            // The warning text is set even when its visibility flag is false.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textSecond, checkableBeanWarningMsg);
        }
    }
	// dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
