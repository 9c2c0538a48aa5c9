/*
 * Shows the outcome of an export as a bottom dialog with an icon and a message, plus a share
 * button only on success. The share button notifies the listener and then opens the exported file
 * in the export-result activity. The other button notifies the listener and closes the dialog. The
 * listener must be set with setListener before either button is clicked, because both handlers
 * call it directly.
 */
package app.site.hm;

import android.content.Intent;
import android.os.Bundle;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.velrotia.app.base.util.Kits;
import app.log.AppLogger;
import com.velrotia.app.site.R;
import app.site.databinding.ResultDialogBinding;
import com.velrotia.app.site.file.LanleRioExportResultActivity;
import com.velrotia.app.uikit.base.BaseBindingDialogFragment;

import java.util.Objects;
import java.util.Optional;

/**
 * 导出完成结果的对话框
 *
 */
public class ResultDialog extends BaseBindingDialogFragment<ResultDialogBinding> {
    public static final String TAG = "LanleRioResultDialog";
    /**
     * Path handed to the result activity when the user shares.
     */
    public final String filePath;
    public final boolean isSuccess;

    /**
     * Shown in place of the generic failure text when it is not empty.
     */
    public final String failMessage;
    public ResultListener listener;

    public ResultDialog(String filePath, boolean isSuccess, String failMessage) {
        this.filePath = filePath;
        this.isSuccess = isSuccess;
        this.failMessage = failMessage;
    }

    public interface ResultListener {
        /**
         * 分享按钮点击事件
         */
        void onShare();

        /**
         * 返回按钮点击事件
         */
        void onCancel();
    }

    @Override
    public int getLayoutId() {
        return R.layout.site_hm_dialog_result;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        binding.resultCard.setClickAnimationEnable(false);
        // The negative button carries the share action and the positive button the close action.
        binding.negativeButton.setOnClickListener(this::onShareClick);
        binding.positiveButton.setOnClickListener(this::onCancelClick);
        binding.resultIcon.setImageResource(isSuccess ? R.drawable.uikit_icon_green_check
                : R.drawable.uikit_icon_failed);
        // Example: success shows the success string; failure with an empty failMessage shows the
        // generic fail string; failure with "Disk full" shows that text unchanged.
        String content = isSuccess ? getString(R.string.export_file_success) : (Kits.isEmptySting(failMessage) ? getString(R.string.export_file_fail) : failMessage);
        binding.resultText.setText(content);
        // Share is offered only on success, when there is a file to open.
        binding.negativeButton.setVisibility(isSuccess ? View.VISIBLE : View.GONE);
    }

    /**
     * 设置监听器
     *
     * @param listener the listener
     */
    public void setListener(ResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Throws NullPointerException if the fragment has no dialog at this point.
        Objects.requireNonNull(getDialog()).setCanceledOnTouchOutside(true);
        Optional.ofNullable(getDialog())
                .map(Dialog::getWindow)
                .map(ResultDialog::setupWindow);
    }

    /**
     * Pins the window to the bottom at full width and content height; it returns a value only so
     * it can be used in Optional.map, and the result is discarded.
     */
    private static Boolean setupWindow(Window window) {
        window.setWindowAnimations(R.style.BottomDialog);
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return true;
    }

    private void onShareClick(View view) {
        AppLogger.info(TAG, "PowerDomain :Action log, initView user click share button.");
        listener.onShare();
        // The listener is told first, then the file is opened, which also dismisses the dialog.
        openResultFile(filePath);
    }

    private void onCancelClick(View view) {
        AppLogger.info(TAG, "PowerDomain :Action log, initView user click cancel button.");
        listener.onCancel();
        dismiss();
    }

    private void openResultFile(String filePath) {
        // 打开文件
        Intent intent = new Intent(getContext(), LanleRioExportResultActivity.class);
        Bundle bundle = new Bundle();
        // These keys and values must match what LanleRioExportResultActivity reads to open the file.
        bundle.putBoolean("file_manager_is_open_file", true);
        bundle.putString("PARAM_KEY_1", filePath);
        bundle.putBoolean("PARAM_KEY", true);
        intent.putExtras(bundle);
        startActivity(intent);
        // Dismissed after the activity is started, so the result dialog does not stay beneath the
        // opened file.
        dismiss();
    }
}
