/*
 * Uploads one file and shows its progress through a PmCheckUpgradeViewModel bound into the layout.
 * onAttach picks the view model's owner, preferring the parent fragment, then the hosting
 * activity, then the dialog itself, so the dialog shares upload state with whatever launched it.
 * onViewCreated starts the upload only on a fresh creation and sets the cancel switch from the
 * connector's feature list. onResume re-reads that feature whenever a connector exists, and
 * tapping the title cancels the upload.
 */
package app.monitor.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.alarm.bridge.SupportFeatureSupplier;
import app.connect.ServiceFacade;
import app.monitor.databinding.FileUploadingBinding;
import app.startup.SupportFeatureMapper;

import com.velrotia.app.monitor.R;
import com.velrotia.app.platform.platfacade.SupportFeature;
import com.velrotia.app.uikit.base.BaseBindingDialogFragment;

import java.util.Optional;

public class FileUploadingDialogFragment extends BaseBindingDialogFragment<FileUploadingBinding> {

    public app.functions.PmCheckUpgradeViewModel viewModel;
    /**
     * Null when the system recreates the dialog, which is harmless because the path is read only
     * when there is no saved state.
     */
    public final String filePath;

    /**
     * For the system, which recreates a shown dialog through this constructor: such a dialog
     * sends no file and shows the progress of the upload already started.
     */
    public FileUploadingDialogFragment() {
        this(null);
    }

    public FileUploadingDialogFragment(String filePath) {
        this.filePath = filePath;
    }

    @Override
    public int getLayoutId() {
        return R.layout.pm_dialog_file_uploading;
    }

    @Override
    public void initListener(View v) {
        super.initListener(v);

        // The title text acts as the cancel control.
        binding.titleText.setOnClickListener(
            view -> onCancelClick(view));
    }

    private void onCancelClick(View v) {
        viewModel.cancelUpload();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        app.functions.PmCheckUpgradeViewModel vm;

        super.onAttach(context);

        // Owner order matters: a parent fragment and this dialog then get the same view model
        // instance, so the upload started here is the one the parent sees.
        androidx.fragment.app.Fragment f = getParentFragment();
        if (f != null) {
            vm = new ViewModelProvider(f)
                .get(app.functions.PmCheckUpgradeViewModel.class);
            viewModel = vm;
            return;
        }
        if (context instanceof FragmentActivity) {
            androidx.fragment.app.FragmentActivity activity = (FragmentActivity) context;
            vm = new ViewModelProvider(activity)
                .get(app.functions.PmCheckUpgradeViewModel.class);
            viewModel = vm;
            return;
        }
        androidx.fragment.app.Fragment f2 = this;
        vm = new ViewModelProvider(f2)
            .get(app.functions.PmCheckUpgradeViewModel.class);
        viewModel = vm;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.setUploadInfo(viewModel);

        // The upload starts when the dialog is first shown, not again when the system recreates it.
        if (savedInstanceState == null) {
            viewModel.uploadFile("", filePath);
        }

        // With no connector, SupportFeatureSupplier supplies the fallback feature object, so the
        // switch is always set here, unlike in onResume.
        boolean featureCancel = ((SupportFeature) Optional.ofNullable(ServiceFacade.getConnector())
                .map(new SupportFeatureMapper())
                .orElseGet(new SupportFeatureSupplier()))
                .checkFeature("feature_cancel_upload");

        viewModel.setSwitchState(featureCancel);
    }

    @Override
    public void onResume() {
        super.onResume();

        // With no connector nothing happens, and the switch keeps the state set in onViewCreated.
        Optional.ofNullable(ServiceFacade.getConnector())
                .map(new SupportFeatureMapper())
                .ifPresent(feature -> applyCancelUploadFeature((SupportFeature) feature));
    }

    public final void applyCancelUploadFeature(SupportFeature feature) {
        boolean sw = feature.checkFeature(
            "feature_cancel_upload");

        viewModel.setSwitchState(sw);
    }
}
