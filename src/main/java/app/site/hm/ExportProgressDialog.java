/*
 * Shows export progress as a bottom-sheet dialog on top of the shared progress fragment, binding
 * each download item into a row and hiding the device header when the device has no name. In
 * onResume it installs a back-key listener: a quick double press of back raises a confirmation
 * prompt. Confirming that prompt finishes the hosting activity, while cancelling it allows the
 * prompt to be shown again. Whenever this dialog is dismissed, the file download is stopped
 * through the inherited view model.
 */
package app.site.hm;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.velrotia.app.base.util.Kits;
import com.velrotia.app.configuration.bean.ExportFileDownloadItem;
import com.velrotia.app.configuration.bean.PerformanceDataQueryErrorResult;
import app.configuration.functions.ExportFileProgressFragment;
import app.configuration.support.DialogWindowStyles;
import app.dialog2.TextContentDialog;
import app.log.AppLogger;
import com.velrotia.app.platform.filemanager.FileDownloadItem;
import com.velrotia.app.platform.monitormanager.Device;
import com.velrotia.app.site.R;
import app.site.databinding.ProgressItemBinding;
import com.velrotia.app.uikit.adapter.DataBindingViewHolder;
import com.velrotia.jalrevia.button.DPCombineButton;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;

/**
 * 导出过程中展示进度的对话框
 *
 */
public class ExportProgressDialog extends ExportFileProgressFragment {
    public static final String TAG = "LanleRioExportProgressDialog";
    /**
     * Host activity; it supplies the fragment manager for the confirmation prompt and is finished
     * when the user confirms the interruption.
     */
    public final AppCompatActivity activity;

    /**
     * Time in milliseconds of the previous back-key release, starting at 0; every release
     * overwrites it, so each press is measured against the one before it.
     */
    public long lastKeyTime;

    /**
     * 控制是否可以再次弹窗确认
     */
    public boolean cancelDialogReady = true;

    public ExportProgressDialog(ArrayList<Device> deviceList, List<ExportFileDownloadItem> exportFileDownloadItems,
                                List<ExportFileDownloadItem> exportLogFileDownloadItems, Map<String,
            List<FileDownloadItem>> deviceRecordFileMap,
                                Map<String, Long> deviceRecordTotalNumMap, Map<String, Long> alarmFileMap,
                                List<PerformanceDataQueryErrorResult> errorResultList, AppCompatActivity context) {
        super(deviceList, exportFileDownloadItems, exportLogFileDownloadItems, deviceRecordFileMap,
                deviceRecordTotalNumMap, alarmFileMap, errorResultList);
        this.activity = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.site_hm_dialog_export_progress;
    }

    @Override
    public ExportFileAdapter createAdapter() {
        return new ExportProgressAdapter(R.layout.site_hm_progress_item, 0);
    }

    @Override
    public void updateDeviceHeader(int position, Device device) {
        super.updateDeviceHeader(position, device);
        // A null device name is treated as empty, so the name view is hidden rather than shown
        // blank.
        String deviceName = Optional.ofNullable(device.getDeviceName()).orElse("");
        deviceNameText.setVisibility(Kits.isEmptySting(deviceName) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        int cornerSize = getResources().getDimensionPixelSize(R.dimen.common_size_16dp);
        DialogWindowStyles.applyBottomDialogStyle(getDialog(), cornerSize, cornerSize, getContext());
        Dialog dialog = getDialog();
        if (dialog == null) {
            AppLogger.error(TAG, "onResume dialog is null");
            return;
        }
        if (activity == null) {
            AppLogger.error(TAG, "onResume appCompatActivity is null");
            return;
        }
        // The listener is set again on every resume, replacing the previous one, and reacts only
        // to the release of the back key, so the press and release of one tap are not counted
        // twice.
        dialog.setOnKeyListener((dialogInterface, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                long currentTime = System.currentTimeMillis();
                // Example: releases at 10,000 ms and 10,300 ms give offsets of 10,000, which
                // returns false and lets default back handling run, and 300, which shows the
                // prompt; a third release 700 ms after that falls through again.
                long offset = currentTime - lastKeyTime;
                AppLogger.info(TAG, "onResume setOnKeyListener offset: " + offset);
                lastKeyTime = currentTime;
                // 两次返回键间隔不超过500ms时才弹出中断确认框
                if (offset > 500L) {
                    return false;
                }
                // While a prompt is already up, further fast presses fall through instead of
                // stacking a second prompt.
                if (!cancelDialogReady) {
                    return false;
                }
                AppLogger.info(TAG, "show cancel process dialog");
                cancelDialogReady = false;

                TextContentDialog textDialog =
                        TextContentDialog.ofTitleAndContent(Kits.getString(R.string.plf_prompt), Kits.getString(R.string.logm_daily_record_export_interrupt));
                // The prompt cannot be closed by back or an outside touch, so the flag is reset
                // only through its cancel button.
                textDialog.setCancelable(false);
                textDialog.buttonSetting((dpCombineButton) -> setupButtons(textDialog, dpCombineButton))
                        .show(activity.getSupportFragmentManager());

                // Returning true consumes the second press so the dialog does not also handle it.
                return true;
            }
            return false;
        });
    }

    public final void setupButtons(TextContentDialog textDialog, DPCombineButton dpCombineButton) {
        // Cancel is added as a flat button and confirm as the bottom-right button, each bound to
        // the prompt instance it must dismiss.
        dpCombineButton.appendFlatButton(2,
                        Kits.getString(R.string.uikit_cancel),
                        v -> onCancelClick(textDialog, v))
                .appendBottomRightButton(2,
                        Kits.getString(R.string.uikit_confirm),
                        v -> onConfirmClick(textDialog, v));
    }

    public final void onConfirmClick(TextContentDialog textDialog, View it) {
        AppLogger.info(TAG, "click dialog confirm");
        textDialog.dismiss();
        // Confirm leaves cancelDialogReady false, since the whole activity is closing.
        activity.finish();
    }

    public final void onCancelClick(TextContentDialog textDialog, View it) {
        AppLogger.info(TAG, "click dialog cancel");
        // Re-arms the prompt so the next quick double press can show it again.
        cancelDialogReady = true;
        textDialog.dismiss();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        AppLogger.info(TAG, "onDismiss");
        super.onDismiss(dialog);
        // Runs on every dismissal, whatever closed the dialog, so the download stops together with
        // the progress view.
        viewModel.stopDownloadFile();
    }

    /**
     * Row adapter that fills the progress row layout from each item through data binding.
     */
    public static class ExportProgressAdapter extends ExportFileAdapter {
        public ExportProgressAdapter(int layoutResId) {
            super(layoutResId, 0);
        }

        @Override
        public void onBindViewHolder(@NonNull DataBindingViewHolder holder, int position) {
            // Each row's holder carries a ProgressItemBinding for the layout passed to the
            // constructor.
            ProgressItemBinding progressItemBinding = holder.bindingAs(ProgressItemBinding.class);
            progressItemBinding.setItem(getItem(position));
            // Forces the binding to apply now, so a recycled row shows its new item at once rather
            // than on the next frame.
            progressItemBinding.executePendingBindings();
        }

        /**
         * Both constructors pass type 0 to the base adapter, whatever type is given.
         */
        public ExportProgressAdapter(int layoutResId, int type) {
            super(layoutResId, 0);
        }
    }
}
