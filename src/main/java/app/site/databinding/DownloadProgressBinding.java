/*
 * Concrete binding for a download progress dialog driven by an UpgradeViewModel. The view model's
 * download-item LiveData is observed as local field 1 and its enabled-state LiveData as local
 * field 0, and their change callbacks set dirty bits 2 and 1. Setting the view model sets bit 4,
 * and invalidateAll sets bit 8. executeBindings takes the bits, reads the progress and derives
 * whether the download is running or complete, which views are visible, the percent text and
 * whether the action button shows, re-registering the LiveData it reads so later changes trigger
 * another pass.
 */
package app.site.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import binding.BR;
import app.viewmodel.UpgradeViewModel;

import com.velrotia.app.platform.filemanager.FileDownloadItem;
import com.velrotia.app.site.R;
import com.velrotia.app.uikit.adapter.AppBindingAdapter;
import com.velrotia.jalrevia.button.DPButton;
import com.huawei.uikit.hwprogressbar.widget.HwProgressBar;

public class DownloadProgressBinding extends UploadingDialogBinding {
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Only views without a binding expression are mapped by id (slots 7 to 10); slots 0 to 6
        // are found by the layout's binding tags.
        sparseIntArray.put(R.id.root_layout, 7);
        sViewsWithIds.put(R.id.imgState, 8);
        sViewsWithIds.put(R.id.tv1, 9);
        sViewsWithIds.put(R.id.decompress_txt, 10);
    }

    /**
     * Bit 1 is enabled state, 2 is download item, 4 is the view model, 8 is full refresh; 16 and
     * 32 are set only inside executeBindings to record which branch of the progress test was
     * taken.
     */
    public long mDirtyFlags;
    @NonNull
    public final FrameLayout progressContainer;
    @NonNull
    public final ConstraintLayout stateContainer;

    public DownloadProgressBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // Eleven slots: root at 0, the bound views at 1 to 6 and the id-mapped views at 7 to 10.
        this(component, root, mapBindings(component, root, 11, sIncludes, sViewsWithIds));
    }

    public DownloadProgressBinding(DataBindingComponent component, View root, Object[] bindings) {
        // localFieldCount 2 reserves the two observer slots used by updateLiveDataRegistration
        // with ids 0 and 1.
        super(component, root, 2, (DPButton) bindings[6], (TextView) bindings[10], (ImageView) bindings[8],
                (HwProgressBar) bindings[3], (TextView) bindings[2], (ConstraintLayout) bindings[7],
                (TextView) bindings[1], (TextView) bindings[4], (AppCompatTextView) bindings[9]);
        this.mDirtyFlags = -1;
        // Clears binding tags on the views that are written in executeBindings, after they have
        // been placed in their fields.
        this.actionButton.setTag(null);
        this.progressContainer = (FrameLayout) bindings[0];
        this.progressContainer.setTag(null);
        this.stateContainer = (ConstraintLayout) bindings[5];
        this.stateContainer.setTag(null);
        this.progressBar.setTag(null);
        this.percentText.setTag(null);
        this.titleText.setTag(null);
        this.tipText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone passes both the 15 and 14 masks, so a full refresh updates every view.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.uploadState != variableId) {
            return false;
        }
        setUploadState((UpgradeViewModel) variable);
        return true;
    }

    @Override
    public void setUploadState(@Nullable UpgradeViewModel UploadState) {
        this.uploadState = UploadState;
        synchronized (this) {
            // Bit 4 is in both masks 15 and 14, so a new view model re-reads progress and redraws
            // all views.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.uploadState);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the enabled-state LiveData and field 1 the download-item LiveData, matching
        // the ids passed to updateLiveDataRegistration.
        if (localFieldId == 0) {
            return onStateChanged((LiveData) object, fieldId);
        }
        if (localFieldId != 1) {
            return false;
        }
        return onDownloadItemChanged((LiveData) object, fieldId);
    }

    private boolean onStateChanged(LiveData<Boolean> liveData, int fieldId) {
        // Only a whole-value change counts; any narrower field id is ignored and no rebind is
        // asked for.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            // Bit 1 is outside mask 14, so an enabled-state change updates the action button but
            // leaves the progress views untouched.
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onDownloadItemChanged(LiveData<FileDownloadItem> liveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        boolean actionVisible;
        boolean completed;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        UpgradeViewModel uploadState = this.uploadState;
        String uiDownloadProgress = null;
        int progress = 0;
        boolean inProgress = false;
        boolean enabled = false;
        boolean actionEnabled = false;
        if ((dirtyFlags & 15) != 0) {
            FileDownloadItem downloadItem = null;
            // Registering on every pass swaps the observer when the view model supplies a
            // different LiveData, and passing null removes it.
            LiveData<FileDownloadItem> downloadItemData = uploadState != null ? uploadState.getUploadItem() : null;
            updateLiveDataRegistration(1, downloadItemData);
            if (downloadItemData != null) {
                downloadItem = downloadItemData.getValue();
            }
            // With no item the progress stays 0, which counts as in progress and shows "0%".
            if (downloadItem != null) {
                progress = downloadItem.getProgress();
            }
            // Any value under 100 counts as running; a value above 100 gives neither running nor
            // completed, which hides the progress views and the state container together.
            inProgress = progress < 100;
            if ((dirtyFlags & 15) != 0) {
                // the enabled state is only read while the download is still running
                if (inProgress) {
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 16;
                }
            }
            if ((dirtyFlags & 14) != 0) {
                // Example: progress 40 gives completed false and text "40%"; progress 100 gives
                // completed true and the progress views hidden.
                completed = progress == 100;
                uiDownloadProgress = progress + "%";
            } else {
                completed = false;
            }
        } else {
            completed = false;
        }
        if ((dirtyFlags & 32) != 0) {
            // Reached only when bit 32 was set, so the enabled-state LiveData is observed only
            // while the download runs; a finished download drops no registration here but stops
            // refreshing it.
            LiveData<Boolean> enabledState = uploadState != null ? uploadState.getEnabledState() : null;
            updateLiveDataRegistration(0, enabledState);
            // safeUnbox turns a null value, or a null LiveData, into false.
            enabled = ViewDataBinding.safeUnbox(enabledState != null ? enabledState.getValue() : null);
        }
        if ((dirtyFlags & 15) != 0) {
            if (inProgress) {
                // Example: progress 40 with enabled true shows the button; progress 100 hides it
                // whatever the enabled state is.
                actionEnabled = enabled;
            }
            actionVisible = actionEnabled;
        } else {
            actionVisible = false;
        }
        if ((dirtyFlags & 15) != 0) {
            // Runs for any of bits 1 to 8, so enabled-state changes reach the button without
            // redrawing the rest.
            AppBindingAdapter.bindVisibleOrGone(this.actionButton, actionVisible);
        }
        // Skipped on a pass caused only by bit 1, which is why completed and the percent text stay
        // unset in that case without harming the views.
        if ((dirtyFlags & 14) != 0) {
            AppBindingAdapter.bindVisibleOrGone(this.stateContainer, completed);
            AppBindingAdapter.bindVisibleOrGone(this.progressBar, inProgress);
            this.progressBar.setProgress(progress);
            AppBindingAdapter.bindVisibleOrGone(this.percentText, inProgress);
            TextViewBindingAdapter.setText(this.percentText, uiDownloadProgress);
            AppBindingAdapter.bindVisibleOrGone(this.titleText, inProgress);
            AppBindingAdapter.bindVisibleOrGone(this.tipText, inProgress);
        }
    }
}
