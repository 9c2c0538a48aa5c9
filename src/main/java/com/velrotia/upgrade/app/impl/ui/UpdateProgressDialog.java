/*
 * Bottom-anchored download progress dialog extending ProgressDialog. initView reads PARAM_KEY_2:
 * for non-compulsory updates it sets PARAM_KEY_1 to false before the base setup runs. Afterwards
 * it shows a two-button row whose left button calls the inherited cancel callback and whose right
 * button calls cancelCallback2. The owning page switches the dialog between states through
 * resetToUpdating, showUpdateFailed (the percent text becomes a retry link) and
 * onProgressComplete. onStart sizes the window to full width at the bottom.
 */
package com.velrotia.upgrade.app.impl.ui;

import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.velrotia.app.base.util.Kits;
import com.velrotia.app.uikit.R;
import com.velrotia.app.uikit.base.BaseDialogFragment2;

import java.util.Optional;

import app.ui.settings.ProgressDialog;

/**
 * 下载进度框
 */
public class UpdateProgressDialog extends ProgressDialog {
    /**
     * Separate from the inherited cancelCallback; onConfirmClicked (the right button) calls this
     * one.
     */
    public CancelCallback cancelCallback2;
    public RetryCallback retryCallback;

    @Override
    public int getLayoutId() {
        // The wrapper layout supplies the llBackDown row and the left and right button IDs that
        // setupButtons looks up.
        return com.velrotia.upgrade.app.impl.R.layout.update_progress_dialog_wrapper;
    }

    @Override
    public void initView(View view) {
        Bundle arguments = getArguments();
        // With no arguments, the method returns before the base initView, so nothing in the view
        // is set up.
        if (arguments == null) {
            return;
        }
        // A missing key counts as non-compulsory.
        boolean isCompulsory = arguments.containsKey("PARAM_KEY_2")
                && arguments.getBoolean("PARAM_KEY_2");
        if (!isCompulsory) {
            // Arguments are changed in place, before super.initView, replacing the true that
            // AppUpdateActivity passes.
            arguments.putBoolean("PARAM_KEY_1", false);
        }
        super.initView(view);
        if (!isCompulsory) {
            setupButtons(view);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Before a dialog or window exists, the chain stops and no layout is applied.
        Optional.ofNullable(getDialog()).map(Dialog::getWindow)
                .ifPresent(this::applyWindowLayout);
    }

    private void applyWindowLayout(Window window) {
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.gravity = Gravity.BOTTOM;

        Resources resources = getResources();
        // The width is the full display width in pixels; the decor padding below then insets the
        // content by 12dp on each side.
        attributes.width = resources.getDisplayMetrics().widthPixels;
        attributes.dimAmount = 0.2f;
        // ColorDrawable(0) is fully transparent, so only the padded content is drawn and no window
        // background shows.
        window.setBackgroundDrawable(new ColorDrawable(0));

        int horizontalPadding = resources.getDimensionPixelSize(R.dimen.common_size_12dp);
        int bottomPadding = resources.getDimensionPixelSize(R.dimen.common_size_16dp);
        window.getDecorView().setPadding(horizontalPadding, 0, horizontalPadding, bottomPadding);
        // The attributes are changed on a copy, and this call applies them to the window.
        window.setAttributes(attributes);
    }

    public final void setupButtons(View view) {
        view.findViewById(com.velrotia.upgrade.app.impl.R.id.llBackDown).setVisibility(View.VISIBLE);
        view.findViewById(com.huawei.uikit.phone.hwdialogpattern.R.id.hwdialogpattern_cancel)
                .setOnClickListener(null);
        view.findViewById(com.velrotia.upgrade.app.impl.R.id.dialog_common_left_btn)
                .setOnClickListener(this::onCancelClicked);
        view.findViewById(com.velrotia.upgrade.app.impl.R.id.dialog_common_right_btn)
                .setOnClickListener(this::onConfirmClicked);
    }

    public final void onConfirmClicked(View view) {
        // dismissAllowingStateLoss lets the dialog close even after the host activity has saved
        // its state; the callback runs after the dismiss.
        dismissAllowingStateLoss();
        Optional.ofNullable(cancelCallback2).ifPresent(CancelCallback::onCancel);
    }

    public final void onCancelClicked(View v) {
        dismissAllowingStateLoss();
        // Calls the inherited callback; AppUpdateActivity sets it to showCancelDownloadDialog.
        Optional.ofNullable(cancelCallback).ifPresent(BaseDialogFragment2.CancelCallBack::cancelCallBack);
    }

    public final void onRetryClicked(TextView text, View view) {
        Optional.ofNullable(retryCallback).ifPresent(RetryCallback::onRetry);
        // After a retry, the percent text's colour goes from accent back to secondary; its retry
        // click listener stays attached.
        text.setTextColor(Kits.getColor(com.velrotia.upgrade.app.impl.R.color.dp_color_secondary));
    }

    @Override
    public void onProgressComplete() {
        // On completion the cancel icon changes and is disabled, and the percent text is hidden.
        getCancelButton().setImageResource(com.velrotia.upgrade.app.impl.R.drawable.app_update_progress_complete);
        getCancelButton().setEnabled(false);
        getPercentView().setVisibility(View.INVISIBLE);
    }

    public void resetToUpdating() {
        // Undoes showUpdateFailed's text and icon and re-enables the cancel button that
        // onProgressComplete disabled.
        updateProgress(0);
        getContentView().setText(com.velrotia.upgrade.app.impl.R.string.app_update_updating_title);
        getCancelButton().setImageResource(com.velrotia.upgrade.app.impl.R.drawable.app_update_progress_cancel);
        getCancelButton().setEnabled(true);
    }

    public void showUpdateFailed() {
        getContentView().setText(com.velrotia.upgrade.app.impl.R.string.app_update_update_fail);
        getCancelButton().setImageResource(com.velrotia.upgrade.app.impl.R.drawable.app_update_progress_error);
        showRetryButton();
    }

    public final void showRetryButton() {
        // The percent view is reused as the retry link, with accent colour and a click listener.
        TextView text = getPercentView();
        text.setText(com.velrotia.upgrade.app.impl.R.string.app_update_retry);
        text.setTextColor(Kits.getColor(com.velrotia.upgrade.app.impl.R.color.dp_color_accent));
        text.setOnClickListener(view -> onRetryClicked(text, view));
    }

    public void setRetryCallback(RetryCallback callback) {
        this.retryCallback = callback;
    }

    /**
     * Note the lowercase "b": this sets cancelCallback2, not the inherited setCancelCallBack.
     */
    public void setCancelCallback(CancelCallback callback) {
        this.cancelCallback2 = callback;
    }

    public interface CancelCallback {
        void onCancel();
    }

    public interface RetryCallback {
        void onRetry();
    }
}
