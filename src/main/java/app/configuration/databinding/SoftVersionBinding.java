/*
 * Binds a software upgrade screen to a SmartLiUpgradeViewModel. Its two LiveData values, a
 * progress integer and a file name, drive the file-name text and whether the pick-file view is
 * enabled. executeBindings registers observers on both LiveData objects, so their changes come
 * back through onFieldChange and set dirty bits. The next pass then rewrites only the affected
 * view. An enabledFlag variable is also accepted, but it feeds no view.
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
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import binding.BR2;
import com.velrotia.app.configuration.R;
import app.viewmodel.SmartLiUpgradeViewModel;

public class SoftVersionBinding extends SoftVersionBaseBinding {
    @Nullable
    public static final IncludedLayouts includedLayouts = null;
    /**
     * Slots 3 to 6 come from view ids. Slots 0 to 2 are the views found by binding tags, whose
     * tags the constructor clears.
     */
    @Nullable
    public static final SparseIntArray viewIdMap;

    @NonNull
    public final ConstraintLayout rootLayout;
    // 0x1 progress, 0x2 file name, 0x4 view model, 0x10 rebind all
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.hintText, 3);
        sparseIntArray.put(R.id.soft_version_rv, 4);
        sparseIntArray.put(R.id.update_manage_file_parent, 5);
        sparseIntArray.put(R.id.pick_file_tv, 6);
    }

    public SoftVersionBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View root) {
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 7, includedLayouts, viewIdMap));
    }

    public SoftVersionBinding(DataBindingComponent bindingComponent,
        View root, Object[] bindings) {
        // The 2 reserves observed-field slots 0 and 1 for the progress and file-name LiveData.
        super(bindingComponent, root, 2
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            , (RecyclerView) bindings[4]
            , (TextView) bindings[1]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[2]
        );
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.fileNameView.setTag(null);
        this.pickFileView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR2.viewModel == variableId) {
            setViewModel((SmartLiUpgradeViewModel) variable);
        } else if (BR2.enabledFlag == variableId) {
            setEnabledFlag ((Boolean) variable);
        } else {
            // Unknown ids return false and leave the binding unchanged.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is part of every mask that executeBindings tests, so this reruns all blocks.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0:
            // These casts are unchecked: the slot number alone decides which LiveData type is
            // assumed, so slot order must match the registrations in executeBindings.
            return onCountChanged((LiveData<Integer>) object, fieldId);
        case 1:
            return onTextChanged((LiveData<String>) object, fieldId);
        default:
            return false;
        }
    }

    private boolean onCountChanged(LiveData<Integer> progress, int fieldId) {
        // Only BR2.all marks the bit, and returning true lets the base schedule a rebind.
        if (fieldId == BR2.all) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onTextChanged(LiveData<String> fileName, int fieldId) {
        if (fieldId == BR2.all) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable SmartLiUpgradeViewModel viewModel) {
        // Nothing is registered here; the next executeBindings re-reads both LiveData values from
        // the new model and registers them.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR2.viewModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SmartLiUpgradeViewModel viewModel = this.viewModel;
        LiveData<Integer> progress = null;
        String updateBinFileName = null;

        LiveData<String> fileName = null;
        int progressValue = 0;
        // 0x17 combines all four bits, so this block runs when any input changed.
        if ((dirtyFlags & 0x17L) != 0) {


            // 0x15 is 0x10 | 0x4 | 0x1, so progress is re-read on a full rebind, a new view model
            // or a progress change, but not on a file-name change alone.
            if ((dirtyFlags & 0x15L) != 0) {

                if (viewModel != null) {
                    progress = viewModel.getProgress();
                }
                // Registering the current LiveData, or null, moves the observer off the previous
                // model's LiveData.
                updateLiveDataRegistration(0, progress);


                // safeUnbox turns a missing LiveData or a missing value into 0.
                progressValue = safeUnbox(progress != null ? progress.getValue() : null);
            }
            if ((dirtyFlags & 0x16L) != 0) {

                if (viewModel != null) {
                    fileName = viewModel.getFileName();
                }
                // 0x16 is 0x10 | 0x4 | 0x2; the file name follows the same rule as progress, with
                // slot 1 instead of 0.
                updateLiveDataRegistration(1, fileName);

                if (fileName != null) {
                    updateBinFileName = fileName.getValue();
                }
            }
        }
        boolean pickFileViewEnabled = false;
        String fileNameViewBinding = null;
        if ((dirtyFlags & 0x16L) != 0) {

            fileNameViewBinding = updateBinFileName;
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // Example: progress 3 disables the pick-file view, while 0 (including no value) or any
            // other number enables it.
            pickFileViewEnabled = progressValue != 3;
        }
        if ((dirtyFlags & 0x16L) != 0) {
            TextViewBindingAdapter.setText(this.fileNameView, fileNameViewBinding);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            this.pickFileView.setEnabled(pickFileViewEnabled);
        }
    }
    @Override
    public void setEnabledFlag(@Nullable Boolean enabledFlag) {
        // The value is only stored: no dirty bit is set, no rebind is requested, and
        // executeBindings never reads it.
        this.enabledFlag = enabledFlag;
    }
}
