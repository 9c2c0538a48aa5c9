/*
 * Shows upload or upgrade progress from a SmartLiUpgradeViewModel. Its upgrade result LiveData
 * supplies an OperationState, whose progress and status code drive a status text, a progress bar,
 * a percent label and a tip. Three events each set one low bit of mDirtyFlags and lead to a
 * rebind: setViewModel, a LiveData change reported through onFieldChange, and invalidateAll.
 * executeBindings reads the LiveData, re-registers its observer, and writes all four views
 * whenever any of those three bits is set.
 */
package app.configuration.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import binding.BR;
import battery.operation.OperationState;
import app.viewmodel.SmartLiUpgradeViewModel;

import com.velrotia.app.configuration.R;
import com.velrotia.app.uikit.adapter.AppBindingAdapter;

public class FileUploadProgressBinding extends UploadDialogBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id map, all five views are found by binding tags, with slot 0 holding the root and
     * slot 1 the status text.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.TextView statusText;

    public FileUploadProgressBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public FileUploadProgressBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed sources; its only slot, 0, holds the upgrade result
        // LiveData registered in executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.statusText = (android.widget.TextView) bindings[1];
        this.statusText.setTag(null);
        this.progressBar.setTag(null);
        this.percentText.setTag(null);
        this.tipText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 marks a full refresh, separate from 0x1 for a LiveData change and 0x2
                // for a new view model.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((SmartLiUpgradeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SmartLiUpgradeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only one ever registered, so every other id reports no
                // change.
                return onProgressChanged((LiveData<OperationState>) object, fieldId);
        }
        return false;
    }
    public final boolean onProgressChanged(LiveData<OperationState> ViewModelUpgradeResult, int fieldId) {
        // Only the whole-object field id sets bit 0x1. Returning true lets ViewDataBinding
        // schedule a rebind, while false ignores the event.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SmartLiUpgradeViewModel viewModel = mViewModel;
        long viewModelDirtyFlags = dirtyFlags & 0x7L;
        OperationState progress = null;
        java.lang.String statusTextString = null;
        boolean progressBarVisible = false;
        int progressGetProgress;
        java.lang.String progressPercentText;
        boolean progressBelow100;
        boolean statusCodeIsZero;

        if (viewModelDirtyFlags != 0) {
            LiveData<OperationState> ViewModelUpgradeResult;
            if (viewModel != null) {
                // read viewModel.getUpgradeResult()
                ViewModelUpgradeResult = viewModel.getUpgradeResult();
            }
            else {
                ViewModelUpgradeResult = null;
            }
            // Moves the observer onto the current LiveData, or drops it when that is null, so
            // changes from a replaced view model stop arriving here.
            updateLiveDataRegistration(0, ViewModelUpgradeResult);


            if (ViewModelUpgradeResult != null) {
                // read viewModel.getUpgradeResult().getValue()
                progress = ViewModelUpgradeResult.getValue();
            }


            int progressGetStatusCode;
            if (progress != null) {
                // read viewModel.getUpgradeResult().getValue().getProgress()
                progressGetProgress = progress.getProgress();
                // read viewModel.getUpgradeResult().getValue().getStatusCode()
                progressGetStatusCode = progress.getStatusCode();
            }
            else {
                // With no view model or no value yet, progress and status code fall back to 0.
                // That shows the file_uploading text, a bar at 0 and the label "0%".
                progressGetProgress = 0;
                progressGetStatusCode = 0;
            }


            // read viewModel.getUpgradeResult().getValue().getProgress() + "%"
            progressPercentText = progressGetProgress + "%";
            // read viewModel.getUpgradeResult().getValue().getProgress() < 100
            progressBelow100 = (progressGetProgress) < (100);
            // read viewModel.getUpgradeResult().getValue().getStatusCode() == 0
            statusCodeIsZero = (progressGetStatusCode) == (0);
            if (viewModelDirtyFlags != 0) {
                if (progressBelow100) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (statusCodeIsZero) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // read statusCode == 0 ? @string/file_uploading : @string/upgrading
            statusTextString = statusText.getResources().getString(statusCodeIsZero ? R.string.file_uploading : R.string.upgrading);
        }
        else {
            // These defaults never reach the views, because bindingDirtyFlags is also 0 on this
            // path.
            progressPercentText = null;
            progressGetProgress = 0;
            progressBelow100 = false;
            statusCodeIsZero = false;
        }
        long bindingDirtyFlags = dirtyFlags & 0x7L;
        // progress bar and percent are shown only while progress < 100 and the status code is 0
        if (bindingDirtyFlags != 0 && progressBelow100) {
            // Progress 42 with status 0 makes this true. Progress 42 with status 3, or progress
            // 100 with any status, leaves it at its initial false.
            progressBarVisible = statusCodeIsZero;
        }

        if (bindingDirtyFlags != 0) {
            TextViewBindingAdapter.setText(this.statusText, statusTextString);
            AppBindingAdapter.bindVisibleOrGone(this.progressBar, progressBarVisible);
            // The bar's value is set on every pass even when the bar is not visible, so it is
            // current as soon as it reappears.
            this.progressBar.setProgress(progressGetProgress);
            AppBindingAdapter.bindVisibleOrInvisible(this.percentText, progressBarVisible);
            TextViewBindingAdapter.setText(this.percentText, progressPercentText);
            // The tip depends on progress alone, so with progress 42 and status 3 it still gets
            // true while the bar and percent get false.
            AppBindingAdapter.bindVisibleOrGone(this.tipText, progressBelow100);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
