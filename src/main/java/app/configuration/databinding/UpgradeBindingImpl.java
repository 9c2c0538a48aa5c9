/*
 * Binds an UpgradeViewModel and a Boolean to a layout. It shows a tip when uploading is enabled, a
 * file path or a pick-file hint, and an action view whose label and enabled state follow an
 * Integer LiveData from the model. The model's two LiveData values are observed through slots 0
 * and 1, so a change marks bit 0x1 or 0x2 through onFieldChange. The setters mark 0x4 and 0x8, and
 * invalidateAll marks 0x10. executeBindings snapshots and clears the bits, re-registers the
 * observed LiveData, reads their current values, and updates only the views whose inputs changed.
 */
package app.configuration.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.viewmodel.UpgradeViewModel;
import binding.BR;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.configuration.R;
import com.velrotia.app.uikit.adapter.AppBindingAdapter;

public class UpgradeBindingImpl extends UpgradeFragmentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout mboundView0;
    // bit flags of the bindings that still have to be executed
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Slots 5 to 9 come from ids, slots 1 to 4 are the text views with expressions, and slot 0
        // is the root, which gives the 10 entries allocated below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.upgrade_layout, 5);
        sViewsWithIds.put(R.id.hintText, 6);
        sViewsWithIds.put(R.id.soft_version_rv, 7);
        sViewsWithIds.put(R.id.update_manage_file_parent, 8);
        sViewsWithIds.put(R.id.package_rv, 9);
    }

    public UpgradeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public UpgradeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two observed-field slots, used by updateLiveDataRegistration with indices
        // 0 and 1 in executeBindings.
        super(bindingComponent, root, 2
                , (android.widget.TextView) bindings[6]
                , (androidx.recyclerview.widget.RecyclerView) bindings[9]
                , (android.widget.TextView) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[7]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.TextView) bindings[4]
        );
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        selectFileTv.setTag(null);
        filePathTv.setTag(null);
        uploadTipTv.setTag(null);
        upgradeTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private boolean onUploadPathChanged(LiveData<String> uploadPath, int fieldId) {
        // Only the whole-value notification marks bit 0x2. Returning true lets the library
        // schedule a rebind, while false ignores the change.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onProgressChanged(LiveData<Integer> progress, int fieldId) {
        // Same rule as onUploadPathChanged, applied to the LiveData in slot 0, which owns bit 0x1.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setUploadEnabled(@Nullable Boolean uploadEnabled) {
        this.mUploadEnabled = uploadEnabled;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.uploadEnabled);
        super.requestRebind();
    }

    @Override
    public void setUpgradeItem(@Nullable UpgradeViewModel upgradeItem) {
        this.mUpgradeItem = upgradeItem;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.upgradeItem);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration, so slot 0 must stay the
        // Integer LiveData and slot 1 the String LiveData.
        switch (localFieldId) {
            case 0:
                return onProgressChanged((LiveData<Integer>) object, fieldId);
            case 1:
                return onUploadPathChanged((LiveData<String>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Accepts the two declared variables; any other id returns false.
        if (BR.uploadEnabled == variableId) {
            setUploadEnabled((Boolean) variable);
        } else if (BR.upgradeItem == variableId) {
            setUpgradeItem((UpgradeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean uploadEnabled = this.mUploadEnabled;
        boolean uploadEnabledDbv = false;
        boolean upgradeEnabled = false;
        UpgradeViewModel upgradeItem = this.mUpgradeItem;
        int progressVal = 0;
        String upgradeText = null;
        String filePathText = null;
        Integer progressLiveDataValue = null;
        boolean isUpgrade = false;
        boolean uploadPathEmpty = false;
        LiveData<Integer> progressLiveData = null;
        LiveData<String> uploadPathLiveData = null;
        String uploadPathLiveDataValue = null;
        // 0x14 is uploadEnabled (0x4) or full refresh (0x10). A null Boolean unboxes to false,
        // which hides the tip.
        if ((dirtyFlags & 0x14L) != 0) {
            // read uploadEnabled
            uploadEnabledDbv = ViewDataBinding.safeUnbox(uploadEnabled);
        }
        // 0x1b covers every input that reaches the model's LiveData: slot 0 change 0x1, slot 1
        // change 0x2, a new model 0x8, and full refresh 0x10.
        if ((dirtyFlags & 0x1bL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                if (upgradeItem != null) {
                    // read upgradeItem.getProgress()
                    progressLiveData = upgradeItem.getPageIndex();
                }
                // Registering on each pass moves the observer to the current model's LiveData.
                // Passing null drops the previous observation, so a removed model stops triggering
                // rebinds.
                updateLiveDataRegistration(0, progressLiveData);


                if (progressLiveData != null) {
                    // read upgradeItem.getProgress().getValue()
                    progressLiveDataValue = progressLiveData.getValue();
                }
                // A missing model or an empty LiveData gives 0, so the action view is enabled and
                // shows the upload label.
                progressVal = ViewDataBinding.safeUnbox(progressLiveDataValue);


                // the button is disabled while the progress value is 3
                upgradeEnabled = (progressVal) != (0x3);


                // Value 1 selects the upgrade label and any other value the upload label, with
                // bits 0x40 and 0x20 recording which was chosen. For example, 3 gives the upload
                // label on a disabled view.
                isUpgrade = (progressVal) == (0x1);
                if ((dirtyFlags & 0x19L) != 0) {
                    if (isUpgrade) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }


                upgradeText = upgradeTv.getResources().getString(isUpgrade ? R.string.smu_upgrade : R.string.smu_upload);

            }
            // 0x1a is a slot 1 change (0x2), a new model (0x8) or full refresh (0x10).
            if ((dirtyFlags & 0x1aL) != 0) {

                if (upgradeItem != null) {
                    // read upgradeItem.getUploadPath()
                    uploadPathLiveData = upgradeItem.getFileName();
                }
                updateLiveDataRegistration(1, uploadPathLiveData);


                if (uploadPathLiveData != null) {
                    // read upgradeItem.getUploadPath().getValue()
                    uploadPathLiveDataValue = uploadPathLiveData.getValue();
                }

                // Bits 0x100 and 0x80 record whether the hint or the path text will be shown.
                uploadPathEmpty = Kits.isEmptySting(uploadPathLiveDataValue);
                if ((dirtyFlags & 0x1aL) != 0) {
                    if (uploadPathEmpty) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // show the hint until a file has been picked
            filePathText = uploadPathEmpty ? filePathTv.getResources().getString(R.string.hint_pick_file_to_upgrade) : uploadPathLiveDataValue;
        }
        // Only the full refresh bit applies this drawable style, because its inputs are fixed
        // resources rather than bound values.
        if ((dirtyFlags & 0x10L) != 0) {
            AppBindingAdapter.bindDrawableStyle(this.selectFileTv, 0, null, this.selectFileTv.getResources().getDimension(R.dimen.common_size_4dp), 0f, 0f, 0f, 0f, getColorFromResource(this.selectFileTv, R.color.color_0083ff), null, this.selectFileTv.getResources().getDimension(R.dimen.common_size_1dp));
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.filePathTv, filePathText);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            AppBindingAdapter.bindVisibleOrGone(this.uploadTipTv, uploadEnabledDbv);
        }
        // The enabled state and label come from the same value in one pass, so they are always
        // updated together.
        if ((dirtyFlags & 0x19L) != 0) {
            this.upgradeTv.setEnabled(upgradeEnabled);
            TextViewBindingAdapter.setText(this.upgradeTv, upgradeText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is part of every mask above, so a full refresh recomputes all views, including
            // the fixed drawable style.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }
}
