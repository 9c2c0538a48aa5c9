/*
 * Binds a file download's progress onto a download card. The bound PmCheckUpgradeViewModel
 * supplies two LiveData values: a FileDownloadItem whose progress drives a progress bar, a percent
 * label and whether the downloading or the completed views are shown, and a Boolean from
 * getSwitchState that drives titleText and maskView. setUploadInfo and the two LiveData observers
 * only set bits in mDirtyFlags and schedule a rebind. executeBindings later takes and clears those
 * bits and updates just the views whose inputs changed.
 */
package app.monitor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.functions.PmCheckUpgradeViewModel;
import app.monitor.generated.MonitorCodes;
import com.velrotia.app.platform.filemanager.FileDownloadItem;
import com.velrotia.app.uikit.adapter.AppBindingAdapter;

/**
 * 文件下载进度的DataBinding
 */
public class FileDownloadBinding extends FileUploadingBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    @NonNull
    public final TextView completedText;

    @NonNull
    public final TextView downloadingText;

    /**
     * Bit set of pending changes: 0x1 means the download LiveData changed, 0x2 the mask LiveData
     * changed, 0x4 the view model was replaced and 0x8 a full refresh. executeBindings also adds
     * 0x20 locally when progress is below 100 and 0x10 otherwise.
     */
    public long mDirtyFlags = -1;

    @NonNull
    public final ConstraintLayout constraintRoot;

    public FileDownloadBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: index 0 is the root, 1 and 6 are kept in this class, and the rest go to the
        // superclass. With no id table, every view is found through its binding tag.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public FileDownloadBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: slot 0 holds the download LiveData and
        // slot 1 the mask LiveData, matching the routing in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[7]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        );
        // Clearing the tags that mapBindings used to locate these views.
        this.titleText.setTag(null);
        this.maskView.setTag(null);
        this.constraintRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintRoot.setTag(null);
        this.completedText = (android.widget.TextView) bindings[6];
        this.completedText.setTag(null);
        this.downloadingText = (android.widget.TextView) bindings[1];
        this.downloadingText.setTag(null);
        this.progressBar.setTag(null);
        this.percentText.setTag(null);
        this.sizeText.setTag(null);
        this.fileNameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Reached through onFieldChange for slot 0. Only a change reported as MonitorCodes._all marks
     * the download bit and returns true; any other field id is left unhandled.
     */
    private boolean onChangeFileDownloadItem(LiveData<FileDownloadItem> fileDownloadItem, int fieldId) {
        if (fieldId == MonitorCodes._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeMaskVisible(LiveData<Boolean> maskVisible, int fieldId) {
        if (fieldId == MonitorCodes._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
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
    public void setUploadInfo(@Nullable PmCheckUpgradeViewModel downloadInfo) {
        this.mUploadInfo = downloadInfo;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(MonitorCodes.downloadInfo);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        PmCheckUpgradeViewModel downloadInfo = this.mUploadInfo;
        // 0xf covers every input bit, so any change re-reads the download LiveData and
        // re-registers it at slot 0. That call also replaces the observer of a previous model's
        // LiveData.
        long dirty = dirtyFlags & 0xfL;
        int progressValue;
        java.lang.String progressValueString;
        boolean completedVisible;
        boolean downloadingVisible;
        if ((dirty != 0L)) {
            LiveData<FileDownloadItem> downloadLiveData;
            if (downloadInfo != null) {
                downloadLiveData = downloadInfo.getFileDownloadItem();
            } else {
                downloadLiveData = null;
            }
            updateLiveDataRegistration(0, downloadLiveData);
            FileDownloadItem downloadItem;
            if (downloadLiveData != null) {
                downloadItem = downloadLiveData.getValue();
            } else {
                downloadItem = null;
            }
            if (downloadItem != null) {
                progressValue = downloadItem.getProgress();
            } else {
                // With no model, no LiveData or no value yet, progress falls back to 0, which
                // shows the downloading views at 0%.
                progressValue = 0;
            }
            // 0xd leaves out the mask-only bit 0x2, so a switch-state change by itself does not
            // touch the progress views. Example: progress 42 gives "42%" and completedVisible
            // false; progress 100 gives "100%" and completedVisible true.
            if ((dirtyFlags & 0xdL) != 0L) {
                progressValueString = progressValue + "%";
                completedVisible = progressValue == 100;
            } else {
                progressValueString = null;
                completedVisible = false;
            }
            // A progress above 100 makes both completedVisible and downloadingVisible false, so
            // both view groups are hidden.
            downloadingVisible = progressValue < 100;
            if (dirty != 0L) {
                if (downloadingVisible) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
        } else {
            progressValueString = null;
            completedVisible = false;
            progressValue = 0;
            downloadingVisible = false;
        }

        boolean maskVisible;
        // The switch-state LiveData is read and registered at slot 1 only while progress is below
        // 100; otherwise the mask flag stays false.
        if ((dirtyFlags & 0x20L) != 0L) {
            LiveData<Boolean> maskLiveData;
            if (downloadInfo != null) {
                maskLiveData = downloadInfo.getSwitchState();
            } else {
                maskLiveData = null;
            }
            updateLiveDataRegistration(1, maskLiveData);
            maskVisible = ViewDataBinding.safeUnbox(maskLiveData != null ? maskLiveData.getValue() : null);
        } else {
            maskVisible = false;
        }

        long bindDirty = 0xfL & dirtyFlags;
        // Forces the mask off once progress has reached 100, whatever the switch state holds.
        if (bindDirty == 0L || !downloadingVisible) {
            maskVisible = false;
        }
        if (bindDirty != 0L) {
            AppBindingAdapter.bindVisibleOrGone(this.titleText, maskVisible);
            AppBindingAdapter.bindVisibleOrGone(this.maskView, maskVisible);
        }
        // Example: progress 42 passes true to bindVisibleOrGone for downloadingText, progressBar,
        // percentText and sizeText, and false for completedText and fileNameText; progress 100
        // reverses every one of those flags.
        if ((dirtyFlags & 0xdL) != 0L) {
            AppBindingAdapter.bindVisibleOrGone(this.downloadingText, downloadingVisible);
            AppBindingAdapter.bindVisibleOrGone(this.completedText, completedVisible);
            AppBindingAdapter.bindVisibleOrGone(this.progressBar, downloadingVisible);
            this.progressBar.setProgress(progressValue);
            AppBindingAdapter.bindVisibleOrGone(this.percentText, downloadingVisible);
            TextViewBindingAdapter.setText(this.percentText, progressValueString);
            AppBindingAdapter.bindVisibleOrGone(this.sizeText, downloadingVisible);
            AppBindingAdapter.bindVisibleOrGone(this.fileNameText, completedVisible);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 0x8 alone already selects every branch in
            // executeBindings.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes by slot: 0 is the download LiveData and 1 the mask LiveData; any other slot
        // returns false.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            return onChangeMaskVisible((LiveData) object, fieldId);
        }
        return onChangeFileDownloadItem((LiveData) object, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        if (MonitorCodes.downloadInfo == variableId) {
            setUploadInfo((PmCheckUpgradeViewModel) variable);
            variableSet = true;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
