/*
 * Binds an OpenSiteStationCheckableBean to a row that shows a check's title, progress, hint,
 * result mark and warning message. The bean arrives through setCheckable, which sets bit 0x2, and
 * invalidateAll sets 0x4. The bean's ObservableInt progress is registered as observable field 0,
 * and its changes set 0x1 through onFieldChange and onProgressChanged. executeBindings reads the
 * bean's other getters only when 0x2 or 0x4 is set, derives the loading, complete and error states
 * from getCheckStatus, and re-registers the progress field when any of the three bits is set. A
 * change to progress alone refreshes only the progress bar and the percent text; the other views
 * keep their last values.
 */
package app.configuration.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import binding.BR;
import com.velrotia.app.configuration.bean.OpenSiteStationCheckableBean;
import com.velrotia.app.uikit.adapter.AppBindingAdapter;
import com.huawei.uikit.hwprogressindicator.widget.HwProgressIndicator;

public class SiteCheckBinding extends SiteCheckBindingBase  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // All seven views are tagged, so none is located by id.
        sViewsWithIds = null;
    }

    // Bit 0: progress changed, bit 1: checkable changed, bit 2: full rebind
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final TextView mboundView3;
    @NonNull
    public final CheckedTextView mboundView6;

    public SiteCheckBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, covering indexes 0 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public SiteCheckBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the observable field count, matching the single progress field registered at
        // index 0.
        super(bindingComponent, root, 1, (HwProgressIndicator) bindings[5],
            (TextView) bindings[4], (TextView) bindings[1],
            (TextView) bindings[2]);
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        mboundView3 = (TextView) bindings[3];
        mboundView3.setTag(null);
        mboundView6 = (CheckedTextView) bindings[6];
        mboundView6.setTag(null);
        progressIndicator.setTag(null);
        percent.setTag(null);
        title.setTag(null);
        warningMsg.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The BR.item id is routed to setCheckable.
        if (BR.item == variableId) {
            setCheckable((OpenSiteStationCheckableBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCheckable(@Nullable OpenSiteStationCheckableBean Checkable) {
        this.checkable = Checkable;
        synchronized (this) {
            // ORs rather than assigns, so pending progress or full-rebind bits are kept.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Index 0 is the one passed to updateRegistration in executeBindings, and it is the
            // only index registered.
            case 0 :
                return onProgressChanged((ObservableInt) object, fieldId);
        }
        return false;
    }

    public final boolean onProgressChanged(ObservableInt checkableProgress, int fieldId) {
        // Reacts only to BR._all, which is the id ObservableInt.set reports when the value
        // changes.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                // Returning true makes ViewDataBinding schedule a rebind.
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OpenSiteStationCheckableBean checkable = this.checkable;
        boolean checkComplete;
        boolean checkError;
        boolean hasHint;
        int checkableProgressGet;
        String percentFormat;
        String checkableWarningMsg;
        String checkableTitle;
        String checkableHintInChecking;
        boolean checkLoading;

        if ((dirtyFlags & 0x7L) != 0) {
            // 0x6 means the bean was replaced or a full rebind is pending.
            long checkableDirty = dirtyFlags & 0x6L;
            if (checkableDirty != 0) {
                Integer checkableCheckStatus;
                if (checkable != null) {
                    checkableWarningMsg = checkable.getWarningMsg();
                    checkableTitle = checkable.getTitle();
                    checkableCheckStatus = checkable.getCheckStatus();
                    checkableHintInChecking = checkable.getHintInChecking();
                } else {
                    checkableWarningMsg = null;
                    checkableTitle = null;
                    checkableCheckStatus = null;
                    checkableHintInChecking = null;
                }
                // safeUnbox turns a null status, which also results from a null bean, into 0.
                // Status 0 is none of loading, complete or error, so the row shows neither result
                // nor spinner.
                int checkStatus = ViewDataBinding.safeUnbox(checkableCheckStatus);
                boolean emptyHintInChecking = TextUtils.isEmpty(checkableHintInChecking);
                // Status 1 is loading, 2 is complete and -1 is error. For example, status 2 makes
                // only checkComplete true.
                checkLoading = checkStatus == 1;
                checkComplete = checkStatus == 2;
                checkError = checkStatus == -1;
                hasHint = !emptyHintInChecking;
                if (checkableDirty != 0) {
                    // Each condition marks which branch it took; the 0x100 bit set on error is
                    // what later enables the warning-message test.
                    dirtyFlags |= checkComplete ? 0x40L : 0x20L;
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    dirtyFlags |= checkError ? 0x100L : 0x80L;
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    dirtyFlags |= hasHint ? 0x10L : 0x8L;
                }
            } else {
                checkComplete = false;
                checkError = false;
                hasHint = false;
                checkLoading = false;
                checkableWarningMsg = null;
                checkableTitle = null;
                checkableHintInChecking = null;
            }
            ObservableInt checkableProgress;
            if (checkable != null) {
                checkableProgress = checkable.getProgress();
            } else {
                checkableProgress = null;
            }
            // Moves the listener to the current bean's progress, or drops it for a null bean, so
            // progress changes on a replaced bean no longer mark this binding dirty.
            updateRegistration(0, checkableProgress);
            if (checkableProgress != null) {
                checkableProgressGet = checkableProgress.get();
            } else {
                checkableProgressGet = 0;
            }
            // For example, progress 45 gives "45%", and a missing progress gives "0%".
            percentFormat = checkableProgressGet + "%";
        } else {
            checkableProgressGet = 0;
            checkComplete = false;
            checkError = false;
            hasHint = false;
            checkLoading = false;
            checkableWarningMsg = null;
            checkableTitle = null;
            percentFormat = null;
            checkableHintInChecking = null;
        }

        long checkableDirty = dirtyFlags & 0x6L;
        boolean showHint;
        boolean showCheckResult;
        if (checkableDirty != 0) {
            // The hint is shown only while loading and only when the hint text is non-empty.
            showHint = hasHint ? checkLoading : false;
            // The result mark is shown on complete or on error.
            showCheckResult = checkComplete ? true : checkError;
        } else {
            showHint = false;
            showCheckResult = false;
        }
        // For example, an error with a non-empty warning sets 0x100, so hasWarningMsg and
        // showWarningMsg are both true. A complete status sets 0x80 instead, so the warning stays
        // hidden.
        boolean hasWarningMsg = (dirtyFlags & 0x100L) != 0 ? !TextUtils.isEmpty(checkableWarningMsg) : false;
        boolean showWarningMsg = checkableDirty != 0 ? (checkError ? hasWarningMsg : false) : false;

        if (checkableDirty != 0) {
            AppBindingAdapter.bindVisibleOrGone(this.mboundView3, showHint);
            TextViewBindingAdapter.setText(this.mboundView3, checkableHintInChecking);
            AppBindingAdapter.bindVisibleOrInvisible(this.mboundView6, showCheckResult);
            // The checked state tells the two visible results apart: checked for complete,
            // unchecked for error.
            this.mboundView6.setChecked(checkComplete);
            AppBindingAdapter.bindVisibleOrInvisible(this.progressIndicator, checkLoading);
            AppBindingAdapter.bindVisibleOrInvisible(this.percent, checkLoading);
            TextViewBindingAdapter.setText(this.title, checkableTitle);
            AppBindingAdapter.bindVisibleOrGone(this.warningMsg, showWarningMsg);
            TextViewBindingAdapter.setText(this.warningMsg, checkableWarningMsg);
        }
        // Also runs when only progress changed (0x1), so the bar and percent follow the observable
        // without the rest of the row being rebound.
        if ((dirtyFlags & 0x7L) != 0) {
            this.progressIndicator.setProgress(checkableProgressGet);
            TextViewBindingAdapter.setText(this.percent, percentFormat);
        }
    }
}
