/*
 * Binds the upload progress dialog from two variables, a view model and a hint. Setting either one
 * marks the binding dirty and requests a rebind. executeBindings then reads the view model's
 * enabled-state and upload-item LiveData and registers them in slots 0 and 1, so that new values
 * call onFieldChange. It writes the hint, the cancel button's enabled state, the bar progress and
 * the percent text. A null view model, LiveData or value falls back to a disabled button and 0%.
 */
package app.configuration.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.velrotia.app.base.BR;
import com.velrotia.app.configuration.R;
import com.velrotia.app.platform.filemanager.FileDownloadItem;

import app.viewmodel.UpgradeViewModel;

/**
 * Binding of dialog_file_uploading, the upgrade package upload dialog (FileUploadingDialogFragment):
 * the hint, the upload's progress bar and percent from the view model's upload item, and the cancel
 * button, enabled while the view model's enabled state (the device supports cancelling) is true.
 */
public class BaseFileDownloadProgressBinding extends ViewDataBinding {
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        // Views take slots 1 to 4 after the root in slot 0, which is why mapBindings gets an array
        // of 5.
        VIEWS_WITH_IDS.put(R.id.tv_title, 1);
        VIEWS_WITH_IDS.put(R.id.progress_bar, 2);
        VIEWS_WITH_IDS.put(R.id.tv_tip, 3);
        VIEWS_WITH_IDS.put(R.id.btn_cancel, 4);
    }

    @NonNull
    public final TextView hintText;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView percentText;

    @NonNull
    public final Button btnCancel;

    @Nullable
    public UpgradeViewModel mViewModel;

    @Nullable
    public String mHint;

    /** Set by every variable change and invalidateAll; executeBindings runs only while it is set. */
    private boolean mDirty = true;

    public BaseFileDownloadProgressBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, VIEWS_WITH_IDS));
    }

    private BaseFileDownloadProgressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed LiveData: 0 the enabled state, 1 the upload item.
        super(bindingComponent, root, 2);
        this.hintText = (TextView) bindings[1];
        this.progressBar = (ProgressBar) bindings[2];
        this.percentText = (TextView) bindings[3];
        this.btnCancel = (Button) bindings[4];
        setRootTag(root);
    }

    public void setViewModel(@Nullable UpgradeViewModel viewModel) {
        this.mViewModel = viewModel;
        mDirty = true;
        requestRebind();
    }

    public void setHint(@Nullable String hint) {
        this.mHint = hint;
        mDirty = true;
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids are matched against BR; any other id returns false so the caller knows it was not
        // applied.
        if (variableId == BR.viewModel) {
            setViewModel((UpgradeViewModel) variable);
        } else if (variableId == BR.hint) {
            setHint((String) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        return mDirty;
    }

    @Override
    public void invalidateAll() {
        mDirty = true;
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Cleared before reading, so a change that arrives during this pass marks the binding
        // dirty again and is not lost.
        mDirty = false;
        UpgradeViewModel viewModel = mViewModel;
        LiveData<Boolean> enabledState = viewModel == null ? null : viewModel.getEnabledState();
        LiveData<FileDownloadItem> uploadItem = viewModel == null ? null : viewModel.getUploadItem();
        // Re-registering on each pass switches observation to the current view model's LiveData; a
        // null argument drops the old registration.
        updateLiveDataRegistration(0, enabledState);
        updateLiveDataRegistration(1, uploadItem);
        hintText.setText(mHint);
        // safeUnbox turns a null value into false, so the button stays disabled until the state
        // holds true.
        btnCancel.setEnabled(enabledState != null && safeUnbox(enabledState.getValue()));
        FileDownloadItem item = uploadItem == null ? null : uploadItem.getValue();
        // e.g. progress 42 sets the bar to 42 and the text to "42%"; with no item both show 0 and
        // "0%".
        int progress = item == null ? 0 : item.getProgress();
        progressBar.setProgress(progress);
        percentText.setText(progress + "%");
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any new value of the enabled state or the upload item rebinds.
        mDirty = true;
        // Returning true makes the base class schedule the rebind; localFieldId is not checked, so
        // both slots are handled the same way.
        return true;
    }
}
