/*
 * Maps ten view slots at construction and tracks changes in mDirtyFlags. executeBindings derives
 * the status text, progress bar value and percentage text from the view model's upgrade progress
 * LiveData. Setting the view model sets bit 0x2, a change reported by the observed LiveData sets
 * 0x1, and invalidateAll sets 0x4. Any of the three recomputes all three views. Each pass
 * re-registers observable slot 0 against whatever getUpgradeProgress() returns at that moment, so
 * replacing the model or its LiveData moves the observation.
 */
package app.monitor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.monitor.generated.BR;
import app.functions.PmCheckUpgradeViewModel;

import com.velrotia.app.monitor.R;
import com.velrotia.app.platform.generalmanager.bean.ProgressInfo;

/**
 * pm 升级中弹窗
 */
public class PmDialogUpgradingBindingImpl extends PmDialogUpgradingBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These six views carry no bound expression and are found by id in slots 4 to 9. The root
        // in slot 0, statusText in 1, percentText in 2 and progressBar in 3 are found through
        // binding tags.
        sViewsWithIds.put(R.id.space, 4);
        sViewsWithIds.put(R.id.tv0, 5);
        sViewsWithIds.put(R.id.divider, 6);
        sViewsWithIds.put(R.id.guide_line, 7);
        sViewsWithIds.put(R.id.cancel_tv, 8);
        sViewsWithIds.put(R.id.confirm_tv, 9);
    }

    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView statusText;

    public PmDialogUpgradingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
        @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public PmDialogUpgradingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        // A _localFieldCount of 1 reserves one observable slot, the one later used for the
        // progress LiveData.
        super(bindingComponent, root, 1, (TextView) bindings[8], (TextView) bindings[9], (View) bindings[6],
            (Guideline) bindings[7], (ProgressBar) bindings[3], (TextView) bindings[2], (Space) bindings[4],
            (AppCompatTextView) bindings[5]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statusText = (TextView) bindings[1];
        this.statusText.setTag(null);
        this.progressBar.setTag(null);
        this.percentText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-rebind bit and falls inside the 0x7 mask that guards every view
            // update.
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
        if (BR.upgradeViewModel == variableId) {
            setUpgradeViewModel((PmCheckUpgradeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setUpgradeViewModel(@Nullable PmCheckUpgradeViewModel upgradeViewModel) {
        this.mUpgradeViewModel = upgradeViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.upgradeViewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 only ever holds the progress LiveData registered in executeBindings,
                // which is why this cast matches.
                return onProgressInfoChanged((LiveData<ProgressInfo<Boolean>>) object, fieldId);
        }
        return false;
    }

    private boolean onProgressInfoChanged(LiveData<ProgressInfo<Boolean>> ProgressInfo, int fieldId) {
        // A LiveData change arrives with BR._all; setting 0x1 and returning true makes the base
        // class request a rebind, while any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The snapshot and reset share the lock with the setters, so a change arriving
            // mid-pass keeps its bit for the next pass.
            mDirtyFlags = 0;
        }
        PmCheckUpgradeViewModel upgradeViewModel = mUpgradeViewModel;
        String statusTextAndroidStringMonPmUpgradingTvStatusDataProgressPercentText = null;
        boolean isComplete = false;
        ProgressInfo progressInfoMGetProgress = null;
        LiveData progressInfo = null;
        String percentTextAndroidStringMonPmUpgradingProgressDataProgressPercentText = null;
        int progressInfoMGetProgress_1 = 0;

        if ((dirtyFlags & 0x7L) != 0) {

            if (upgradeViewModel != null) {
                // read upgradeViewModel.getUpgradeProgress()
                progressInfo = upgradeViewModel.getUpgradeProgress();
            }
            // Passing the current LiveData, or null when there is no model, moves or drops the
            // observer held in slot 0. LiveData updates only arrive once a LifecycleOwner has been
            // set on the binding.
            updateLiveDataRegistration(0, progressInfo);

            if (progressInfo != null) {
                // read upgradeViewModel.getUpgradeProgress().getValue()
                progressInfoMGetProgress = (ProgressInfo) progressInfo.getValue();
            }

            // A missing model, LiveData or value leaves progress at 0, giving "0%", the
            // mon_pm_upgrading string and an empty bar.
            if (progressInfoMGetProgress != null) {
                // read upgradeViewModel.getUpgradeProgress().getValue().getProgress()
                progressInfoMGetProgress_1 = progressInfoMGetProgress.getProgress();
            }
            // read (upgradeViewModel.getUpgradeProgress().getValue().getProgress()) + ("%")
            percentTextAndroidStringMonPmUpgradingProgressDataProgressPercentText = progressInfoMGetProgress_1 + "%";
            // read (upgradeViewModel.getUpgradeProgress().getValue().getProgress()) == (100)
            isComplete = (progressInfoMGetProgress_1) == (100);
            if ((dirtyFlags & 0x7L) != 0) {
                if (isComplete) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }

            // read isComplete ? @string/mon_pm_upgrade_completed : @string/mon_pm_upgrading
            statusTextAndroidStringMonPmUpgradingTvStatusDataProgressPercentText = ((isComplete) ? statusText.getResources().getString(com.velrotia.app.monitor.R.string.mon_pm_upgrade_completed) : statusText.getResources().getString(com.velrotia.app.monitor.R.string.mon_pm_upgrading));
        }
        // Example: progress 42 gives the mon_pm_upgrading string, a bar at 42 and "42%". Only
        // exactly 100 selects mon_pm_upgrade_completed, giving "100%" and the completed string.
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.statusText, statusTextAndroidStringMonPmUpgradingTvStatusDataProgressPercentText);
            this.progressBar.setProgress(progressInfoMGetProgress_1);
            TextViewBindingAdapter.setText(this.percentText, percentTextAndroidStringMonPmUpgradingProgressDataProgressPercentText);
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): upgradeViewModel.upgradeProgress
        flag 1 (0x2L): upgradeViewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): upgradeViewModel.upgradeProgress.progress == 100 ? @string/mon_pm_upgrade_completed : @string/mon_pm_upgrading
        flag 4 (0x10L): upgradeViewModel.upgradeProgress.progress == 100 ? @string/mon_pm_upgrade_completed : @string/mon_pm_upgrading
    flag mapping end*/
}
