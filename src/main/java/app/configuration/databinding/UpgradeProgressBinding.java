/*
 * Shows upgrade progress from an UpgradeViewModel. The ProgressInfo value in the view model's
 * progress LiveData drives a ProgressBar, a percent text and a status text that switches to the
 * completed string at 100. Three dirty bits are used: 0x1 when the observed LiveData reports a
 * change, 0x2 when setItem swaps the view model, and 0x4 from invalidateAll. executeBindings
 * snapshots and clears the mask, then re-registers the LiveData in local field slot 0 so that
 * later emissions come back through onFieldChange. It then reads the value and updates the three
 * views.
 */
package app.configuration.databinding;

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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.configuration.R;
import com.velrotia.app.platform.generalmanager.bean.ProgressInfo;

import configuration.BR2;
import app.viewmodel.UpgradeViewModel;

public class UpgradeProgressBinding extends UpgradingDialogBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 4 to 9 are found by id. Slots 0 to 3 are the root, the progress bar and the two
        // texts the constructor also reads.
        sViewsWithIds.put(R.id.space, 4);
        sViewsWithIds.put(R.id.tv0, 5);
        sViewsWithIds.put(R.id.divider, 6);
        sViewsWithIds.put(R.id.guide_line, 7);
        sViewsWithIds.put(R.id.cancel_tv, 8);
        sViewsWithIds.put(R.id.confirm_tv, 9);
    }

    public long mDirtyFlags = -1L;

    public UpgradeProgressBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects ten slots, indices 0 to 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public UpgradeProgressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves slot 0 for the progress LiveData that executeBindings
        // registers.
        super(bindingComponent, root, 1
                , (TextView) bindings[8]
                , (TextView) bindings[9]
                , (View) bindings[6]
                , (Guideline) bindings[7]
                , (ConstraintLayout) bindings[0]
                , (ProgressBar) bindings[3]
                , (TextView) bindings[2]
                , (Space) bindings[4]
                , (TextView) bindings[1]
                , (AppCompatTextView) bindings[5]
        );

        this.rootLayout.setTag(null);
        this.progressBar.setTag(null);
        this.percentView.setTag(null);
        this.statusView.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 alone lies inside the mask 7, so a full invalidation rereads the LiveData
            // and redraws all three views.
            this.mDirtyFlags = 0x4L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0b0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR2.viewModel is accepted; any other id returns false.
        if (BR2.viewModel == variableId) {
            setItem((UpgradeViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered field. Any other slot returns false, so no rebind is
        // requested.
        switch (localFieldId) {
            case 0:
                return onProgressLiveDataChanged((androidx.lifecycle.LiveData<ProgressInfo<Boolean>>) object, fieldId);
        }

        return false;
    }

    /**
     * For BR2._all it sets bit 0x1 and returns true, which tells ViewDataBinding to schedule a
     * rebind; any other field id returns false.
     */
    public final boolean onProgressLiveDataChanged(androidx.lifecycle.LiveData<ProgressInfo<Boolean>> object, int fieldId) {
        switch (fieldId) {
            case BR2._all: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x1;

                    return true;
                }
            }
            default: {
                return false;
            }
        }

    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared under the lock, so emissions during binding trigger a
        // pass of their own.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        UpgradeViewModel item = this.mItem;
        androidx.lifecycle.LiveData<ProgressInfo<Boolean>> progressLiveData = null;
        String percentText = null;
        ProgressInfo<Boolean> data = null;
        int progress = 0;
        boolean progress100 = false;

        // Runs on any of the three bits.
        if ((dirtyFlags & 7L) != 0L) {

            if (item != null) {
                // read item.upgradeProgress
                progressLiveData = item.getUpgradeProgress();
            }
            // Called even when progressLiveData is null, which drops the observer on a LiveData
            // from an earlier view model.
            updateLiveDataRegistration(0, progressLiveData);


            if (progressLiveData != null) {
                // read item.upgradeProgress.getValue()
                data = progressLiveData.getValue();
            }

            // With no view model, no LiveData or no value yet, progress stays 0, so the bar shows
            // 0 and the text reads "0%".
            if (data != null) {
                // read item.upgradeProgress.getValue().getProgress()
                progress = data.getProgress();
            }


            // progress value followed by a percent sign
            percentText = progress + "%";
            // read item.upgradeProgress.getValue().getProgress() == 100
            progress100 = (progress) == (100);
            if ((dirtyFlags & 7L) != 0) {
                if (progress100) {
                    dirtyFlags |= 0b10000L;
                } else {
                    dirtyFlags |= 0b1000L;
                }
            }
        }
        String statusViewResourcesGetStringProgress100UpgradeCo = null;
        // For example, progress 100 gives "100%" and the upgrade_completed string, while progress
        // 42 gives "42%" and the upgrading string.
        if ((dirtyFlags & 7L) != 0L) {

            // read item.upgradeProgress.getValue().getProgress() == 100 ? @string/upgrade_completed : @string/upgrading
            statusViewResourcesGetStringProgress100UpgradeCo = progress100 ? statusView.getResources().getString(R.string.upgrade_completed) : statusView.getResources().getString(R.string.upgrading);
        }

        if ((dirtyFlags & 7L) != 0L) {

            // The value is passed as-is, and ProgressBar clamps it to its own range.
            this.progressBar.setProgress(progress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.percentView, percentText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusView, statusViewResourcesGetStringProgress100UpgradeCo);
        }
    }

    @Override
    public void setItem(@Nullable UpgradeViewModel item) {
        // Sets bit 0x2, so the next pass registers the new view model's LiveData in place of the
        // old one. It then notifies observers of the viewModel property and schedules a rebind.
        this.mItem = item;
        synchronized (this) {
            this.mDirtyFlags |= 0b10L;
        }
        notifyPropertyChanged(BR2.viewModel);
        super.requestRebind();
    }

}
