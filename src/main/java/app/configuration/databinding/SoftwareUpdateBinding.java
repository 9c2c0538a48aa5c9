/*
 * Binds the software update screen to an UpgradeViewModel and a nullable Boolean that shows or
 * hides the file management section. Each input owns a dirty bit: 0x1 for the page index LiveData,
 * 0x2 for the file name LiveData, 0x4 for enabledFlag, 0x8 for the view model, and 0x10 for a full
 * invalidation. Setters and LiveData callbacks set their bit and request a rebind. executeBindings
 * later snapshots the bits and refreshes only the views whose inputs changed. The two LiveData
 * objects are observed through local field slots 0 and 1, and are re-registered on every pass that
 * reads them.
 */
package app.configuration.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.configuration.databinding.BindingVariableIds;

import com.velrotia.app.configuration.R;
import com.velrotia.app.uikit.adapter.AppBindingAdapter;
import app.viewmodel.UpgradeViewModel;

public class SoftwareUpdateBinding extends SoftwareUpdateBindingBase {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.more_versions, 6);
        sViewsWithIds.put(R.id.tv_more_version, 7);
        sViewsWithIds.put(R.id.tv_check, 8);
        sViewsWithIds.put(R.id.soft_version_rv, 9);
        sViewsWithIds.put(R.id.update_manage_file_parent, 10);
        sViewsWithIds.put(R.id.update_pkg_path, 11);
        sViewsWithIds.put(R.id.tv_pkg_path_title, 12);
        sViewsWithIds.put(R.id.package_rv, 13);
    }

    @NonNull
    public final LinearLayout rootLayout;
    public long dirtyFlags = -1L;

    /**
     * Constructor ..
     *
     * @param bindingComponent bindingComponent
     * @param root             root
     */
    public SoftwareUpdateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    public SoftwareUpdateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 passed as localFieldCount reserves the two observer slots that executeBindings
        // uses through updateLiveDataRegistration(0, …) and (1, …).
        super(bindingComponent, root, 2, (ConstraintLayout) bindings[6], (RecyclerView) bindings[13], (TextView) bindings[2], (RecyclerView) bindings[9], (TextView) bindings[1], (TextView) bindings[4], (TextView) bindings[8], (TextView) bindings[7], (TextView) bindings[3], (TextView) bindings[12], (ConstraintLayout) bindings[10], (ConstraintLayout) bindings[11], (TextView) bindings[5]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.moreVersionsLayout.setTag(null);
        this.versionNameText.setTag(null);
        this.manageFileParent.setTag(null);
        this.pkgPathText.setTag(null);
        this.checkTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setEnabledFlag(@Nullable Boolean enabledFlag) {
        this.enabledFlag = enabledFlag;
        synchronized (this) {
            // Marks only the enabledFlag bit, so executeBindings redoes just the views behind the
            // 0x14 mask.
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(BindingVariableIds.enabledFlag);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable UpgradeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 8 is part of every view-model mask (0x18, 0x19, 0x1a). A new view model
            // therefore refreshes the path, the button and the file name, and re-registers both
            // LiveData observers.
            dirtyFlags |= 8;
        }
        notifyPropertyChanged(BindingVariableIds.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 16 is included in every mask checked in executeBindings, so
            // this alone makes every view refresh.
            dirtyFlags = 16;
        }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        // Unknown ids return false, telling the caller that this binding does not define that
        // variable.
        if (BindingVariableIds.enabledFlag == variableId) {
            setEnabledFlag((Boolean) value);
        } else if (BindingVariableIds.viewModel == variableId) {
            setViewModel((UpgradeViewModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the registrations in executeBindings: 0 is the page index and 1 is
        // the file name. Other slots are ignored.
        switch(localFieldId) {
            case 0: {
                return onIntChanged((LiveData<Integer>) object, fieldId);
            }
            case 1: {
                return onStringChanged((LiveData<String>) object, fieldId);
            }
        }
        return false;
    }

    public final boolean onIntChanged(LiveData<Integer> liveData, int fieldId) {
        // Only a whole-object change of the LiveData marks the slot dirty. Other field ids return false.
        if (fieldId == BindingVariableIds._all) {
            synchronized (this) {
                dirtyFlags |= 1;
                return true;
            }
        }
        return false;
    }

    public final boolean onStringChanged(LiveData<String> liveData, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized (this) {
                // Marks the file name bit, which executeBindings reads through mask 0x1a.
                dirtyFlags |= 2;
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so any input changed during this pass leaves its
            // bit set for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Nullable
        Boolean enabledFlag = this.enabledFlag;
        // Nullable
        UpgradeViewModel viewModel = this.viewModel;
        boolean manageFileVisibility = false;
        // 0x14 is enabledFlag (4) plus full invalidation (16). A null flag keeps the default of
        // false.
        if ((dirtyFlags & 0x14) != 0) {
            if (enabledFlag != null) {
                manageFileVisibility = enabledFlag;
            }
        }
        // Nullable
        String softFileName = null;
        // Nullable
        String title = null;
        // Nullable
        String pathValue = null;
        // button enable
        boolean enableButton = false;
        // 0x1b covers every view-model-derived input (1, 2, 8, 16). A change to enabledFlag alone
        // (4) skips this whole block.
        if ((dirtyFlags & 0x1b) != 0) {
            if ((dirtyFlags & 0x18) != 0) {
                // Nullable
                String pathValueTemp = viewModel != null ? viewModel.getDownloadDir() : null;
                pathValue = pathValueTemp;
            }
            if ((dirtyFlags & 0x19) != 0) {
                // Nullable
                LiveData<Integer> pageIndex = viewModel != null ? viewModel.getPageIndex() : null;
                updateLiveDataRegistration(0, pageIndex);
                // safeUnbox turns a missing view model, LiveData or value into 0. A value of 1
                // gives needUpgrade true, so the title is smu_upgrade with the button enabled. A
                // value of 3 gives isOper false, so the title is smu_upload with the button
                // disabled. 0 or any other value gives smu_upload with the button enabled.
                int pageIndexLine = ViewDataBinding.safeUnbox(pageIndex != null ? pageIndex.getValue() : null);
                boolean isOper = pageIndexLine != 3;
                boolean needUpgrade = pageIndexLine == 1;
                if ((dirtyFlags & 0x19) != 0) {
                    dirtyFlags |= needUpgrade ? 0x40 : 0x20;
                }
                title = this.checkTextView.getResources().getString(needUpgrade ? R.string.smu_upgrade
                    : R.string.smu_upload);
                enableButton = isOper;
            }
            if ((dirtyFlags & 0x1a) != 0) {
                // Nullable
                LiveData<String> fileName = viewModel != null ? viewModel.getFileName() : null;
                // When there is no view model this passes null, which drops any earlier observer
                // held in slot 1.
                updateLiveDataRegistration(1, fileName);
                softFileName = fileName != null ? fileName.getValue() : null;
            }
        }
        // The bordered style of the more-versions layout uses only constant resources, so it is
        // applied only on a full invalidation.
        if ((dirtyFlags & 0x10) != 0) {
            AppBindingAdapter.bindDrawableStyle(this.moreVersionsLayout, 0, null, this.moreVersionsLayout.getResources().getDimension(R.dimen.common_size_4dp),
                0f, 0f, 0f, 0f, getColorFromResource(this.moreVersionsLayout, R.color.color_0083ff), null,
                this.moreVersionsLayout.getResources().getDimension(R.dimen.common_size_1dp));
        }
        if ((dirtyFlags & 0x1a) != 0) {
            TextViewBindingAdapter.setText(this.versionNameText, softFileName);
        }
        if ((dirtyFlags & 0x14) != 0) {
            AppBindingAdapter.bindVisibleOrGone(this.manageFileParent, manageFileVisibility);
        }
        if ((dirtyFlags & 0x18) != 0) {
            TextViewBindingAdapter.setText(this.pkgPathText, pathValue);
        }
        // The enabled state and the label come from the same page index read, so both update
        // together under 0x19.
        if ((dirtyFlags & 0x19) != 0) {
            this.checkTextView.setEnabled(enableButton);
            TextViewBindingAdapter.setText(this.checkTextView, title);
        }
    }
}
