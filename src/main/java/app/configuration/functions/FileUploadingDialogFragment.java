/*
 * Dialog that shows the progress of a file upload run by the UpgradeViewModel shared with the host
 * activity, and lets the user cancel it. onAttach fetches the view model. onViewCreated binds it
 * to the layout, starts uploadFile with uploadPath and uploadName only when there is no saved
 * state, and sets the hint text. Whether cancelling is enabled comes from the connector's feature
 * check for cancel-upload. That check is applied when the view is created and again on every
 * resume, and the cancel button forwards to cancelUpload.
 */
package app.configuration.functions;

import app.configuration.databinding.BaseFileDownloadProgressBinding;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.velrotia.app.base.util.Kits;
import com.velrotia.app.configuration.R;
import app.connect.ServiceFacade;
import com.velrotia.app.uikit.base.BaseBindingDialogFragment;
import app.viewmodel.UpgradeViewModel;

import java.util.Optional;

/**
 * 上传升级包中弹框
 */
public class FileUploadingDialogFragment extends BaseBindingDialogFragment<BaseFileDownloadProgressBinding> {
    /**
     * 上传升级包路径
     */
    public String uploadPath;

    /**
     * 上传升级包名称
     */
    public final String uploadName;

    /**
     * Field initialisers run before constructor bodies, so the two-argument constructor replaces
     * this default; an empty or null replacement is put back in onViewCreated.
     */
    public String uploadHint = Kits.getString(R.string.hint_file_uploading);

    /**
     * Obtained from the host activity's ViewModelProvider, so it is scoped to the activity rather
     * than to this dialog.
     */
    public UpgradeViewModel uploadViewModel;

    /**
     * For the system, which recreates a shown dialog through this constructor: such a dialog
     * sends no file and shows the progress of the upload already started, under the default hint.
     */
    public FileUploadingDialogFragment() {
        this(null);
    }

    /**
     * uploadPath stays null here and must be given through setUploadPath before the view is
     * created, because onViewCreated starts the upload with it.
     */
    public FileUploadingDialogFragment(String uploadName) {
        this.uploadName = uploadName;
    }

    public FileUploadingDialogFragment(String uploadName, String uploadHint) {
        this.uploadName = uploadName;
        this.uploadHint = uploadHint;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_file_uploading;
    }

    @Override
    public void initListener(View rootView) {
        super.initListener(rootView);
        binding.btnCancel.setOnClickListener(this::onCancelUploadClicked);
    }

    private void onCancelUploadClicked(View view) {
        uploadViewModel.cancelUpload();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast requires the host to be a FragmentActivity. This runs before onViewCreated, so
        // the view model is ready when the binding and the upload use it.
        uploadViewModel = new ViewModelProvider((FragmentActivity) context).get(UpgradeViewModel.class);
    }

    public void setUploadPath(String uploadPath) {
        this.uploadPath = uploadPath;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The enabled state is read again on each resume. Nothing is set when there is no
        // connector or it yields no supported-feature object.
        Optional.ofNullable(ServiceFacade.getConnector()).map(connector -> connector.getSupportFeature()).ifPresent(supportFeature -> {
            uploadViewModel.setEnabledState(supportFeature.checkFeature("feature_cancel_upload"));
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.setViewModel(uploadViewModel);
        // The upload starts when the dialog is first shown, not again when the system recreates it.
        if (savedInstanceState == null) {
            uploadViewModel.uploadFile(uploadPath, uploadName);
        }
        if (TextUtils.isEmpty(uploadHint)) {
            uploadHint = Kits.getString(R.string.hint_file_uploading);
        }

        binding.setHint(uploadHint);

        Optional.ofNullable(ServiceFacade.getConnector()).map(connector -> connector.getSupportFeature()).ifPresent(supportFeature -> {
            uploadViewModel.setEnabledState(supportFeature.checkFeature("feature_cancel_upload"));
        });
    }
}
