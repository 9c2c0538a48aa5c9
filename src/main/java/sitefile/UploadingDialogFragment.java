/*
 * Shows upload progress in a bottom-pinned dialog that back key and outside touches cannot
 * dismiss. The progress comes from the activity's UpgradeViewModel. onAttach must obtain that view
 * model before onViewCreated binds it and, on first creation only, starts either a fresh upload or
 * one resumed from a given progress and total. The cancel button calls cancelUpload. After the
 * view is created and on each resume, the cancel control is enabled according to the connector's
 * "feature_cancel_upload" feature.
 */
package sitefile;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.velrotia.app.platform.platfacade.SupportFeature;
import com.velrotia.app.site.R;
import com.velrotia.app.uikit.base.BaseBindingDialogFragment;

import app.connect.ServiceFacade;

import app.site.databinding.UploadingDialogBinding;

import app.configuration.dialog.DialogWindowFunction;

import app.startup.SupportFeatureMapper;

import app.viewmodel.UpgradeViewModel;

import java.util.Optional;

/**
 * 上传进度弹窗
 */
public class UploadingDialogFragment extends BaseBindingDialogFragment<UploadingDialogBinding> {
    /**
     * Scoped to the host activity, so it is shared with that activity and its other fragments. It
     * is set in onAttach and is null before that.
     */
    public UpgradeViewModel viewModel;

    public final String taskId;
    public final String fileName;

    // 大于0时按已有进度恢复上传
    public int progress = -1;
    /**
     * -1 marks no saved total, so the fresh-upload path is taken.
     */
    public int total = -1;

    /**
     * For the system, which recreates a shown dialog through this constructor: such a dialog
     * sends no file and shows the progress of the upload already started.
     */
    public UploadingDialogFragment() {
        this(null, null);
    }

    /**
     * Leaves progress and total at -1, so onViewCreated starts a fresh upload.
     */
    public UploadingDialogFragment(String taskId, String fileName) {
        this.taskId = taskId;
        this.fileName = fileName;
    }

    public UploadingDialogFragment(String taskId, String fileName, int progress, int total) {
        this.taskId = taskId;
        this.fileName = fileName;
        this.progress = progress;
        this.total = total;
    }

    @Override
    public int getLayoutId() {
        return R.layout.site_hm_dialog_uploading;
    }

    @Override
    public void initListener(View v) {
        // Cancel only asks the view model to stop; the dialog is not dismissed here.
        binding.actionButton.setOnClickListener(this::onCancelClick);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Requires a FragmentActivity host; any other context fails the cast.
        viewModel = new ViewModelProvider((FragmentActivity) context).get(UpgradeViewModel.class);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A null connector, or a null feature from the mapper, skips the check and leaves the
        // enabled state as it was.
        Optional.ofNullable(ServiceFacade.getConnector())
                .map(new SupportFeatureMapper())
                .ifPresent(feature -> onResumeFeatureChecked((SupportFeature) feature));
    }

    private void onResumeFeatureChecked(SupportFeature feature) {
        viewModel.setEnabledState(feature.checkFeature("feature_cancel_upload"));
    }

    /**
     * Blocks outside taps and cancel, and the key listener also consumes back, so the dialog is
     * closed only by code.
     */
    public static void configureDialog(Dialog dialog) {
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setOnKeyListener(new DialogBackKeyListener());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Skipped when the fragment has no dialog.
        Optional.ofNullable(getDialog())
                .ifPresent(new DialogConfigConsumer());
        // The result is discarded: Optional.map runs eagerly, so the window is styled as a side
        // effect, and a null window ends the chain.
        Optional.ofNullable(getDialog())
                .map(new DialogWindowFunction())
                .map(new WindowStyleFunction());
        // Also marks the fragment itself as not cancelable.
        this.setCancelable(false);
    }

    public static boolean isBackKeyEvent(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Returning true consumes both the back key's down and up events.
        return keyCode == KeyEvent.KEYCODE_BACK;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Gives the layout's data binding the view model as its upload state.
        binding.setUploadState(viewModel);
        // A session is resumed only when both progress and total are positive; the -1 defaults
        // always take uploadFile. The upload starts when the dialog is first shown, not again
        // when the system recreates it.
        if (savedInstanceState == null) {
            if (progress > 0 && total > 0) {
                viewModel.uploadFileWithSession(taskId, fileName, progress, total);
            } else {
                viewModel.uploadFile(taskId, fileName);
            }
        }

        // Same feature check as onResume, so the cancel state is correct before the first resume.
        Optional.ofNullable(ServiceFacade.getConnector())
                .map(new SupportFeatureMapper())
                .ifPresent(feature -> onViewFeatureChecked((SupportFeature) feature));
    }

    private void onViewFeatureChecked(SupportFeature feature) {
        viewModel.setEnabledState(feature.checkFeature("feature_cancel_upload"));
    }

    /**
     * Returns true only so the method can serve as a Function result in WindowStyleFunction.
     */
    public static Boolean styleWindow(Window window) {
        // Slides in from the bottom using the BottomDialog animation style.
        window.setWindowAnimations(R.style.BottomDialog);
        window.setGravity(Gravity.BOTTOM);
        // A full-width window pinned to the bottom.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        return true;
    }

    private void onCancelClick(View view) {
        viewModel.cancelUpload();
    }
}
