/*
 * Bottom-anchored confirmation dialog with a cancel button on the left and a confirm button on the
 * right. Its title, content, content gravity, button text and color, and cancel visibility come
 * from public fields or setters that must be set before the view is built, because initView reads
 * them once. The left button calls CancelListener and then dismisses with state loss allowed. The
 * right button only calls ConfirmListener, so closing the dialog is up to the caller. In onStart
 * the dialog is made non-cancelable, and its Window goes through DialogWindowFunction and then
 * BottomDialogWindowFunction, which calls setupWindow.
 */
package app.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import app.configuration.dialog.DialogWindowFunction;
import app.login.databinding.LoginDialogConfirmInfoBinding;

import com.velrotia.app.login.R;
import com.velrotia.app.uikit.base.BaseDialogFragment2;

import java.util.Optional;

/**
 * 自定义二次确认对话框
 */
public class BottomConfirmDialog extends BaseDialogFragment2 {
    public CancelListener cancelListener;
    public ConfirmListener confirmListener;
    /**
     * Applies only to the content text; if setGravity is never called, the content is
     * left-aligned.
     */
    public int gravity = Gravity.LEFT;
    public CharSequence title;
    public CharSequence content;
    public CharSequence buttonText;
    public int buttonTextColor;
    /**
     * Controls the title view, not the content: false, the default, removes the title with GONE.
     */
    public boolean contentVisible;
    public boolean hideCancel = false;
    public LoginDialogConfirmInfoBinding binding;

    private void onCancelClicked(View view) {
        if (cancelListener != null) {
            cancelListener.onCancel();
        }
        // Allowing state loss stops an IllegalStateException when the click arrives after the host
        // has saved its state.
        dismissAllowingStateLoss();
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    @Override
    public int getLayoutId() {
        return R.layout.login_dialog_confirm_info;
    }

    @Override
    public void initView(View view) {
        binding = LoginDialogConfirmInfoBinding.bindView(view);
        binding.btnConfirmLeft.setOnClickListener(v -> {
            onCancelClicked(v);
        });
        binding.btnConfirmRight.setOnClickListener(v -> {
            if (confirmListener != null) {
                confirmListener.onConfirm();
            }
        });
        binding.tvConfirmTitle.setVisibility(contentVisible ? View.VISIBLE : View.GONE);
        binding.tvConfirmContent.setGravity(gravity);
        binding.tvConfirmTitle.setText(title);
        binding.tvConfirmContent.setText(content);
        // A null or empty buttonText keeps the confirm button's text from the layout.
        if (!TextUtils.isEmpty(buttonText)) {
            binding.btnConfirmRight.setText(buttonText);
        }
        // The cancel button and the divider are always hidden or shown together.
        binding.btnConfirmLeft.setVisibility(hideCancel ? View.GONE : View.VISIBLE);
        binding.dialogConfirmDivider.setVisibility(hideCancel ? View.GONE : View.VISIBLE);
        // Zero counts as unset, so the layout's color stays; a fully transparent color (0) cannot
        // be picked this way.
        if (buttonTextColor != 0) {
            binding.btnConfirmRight.setTextColor(buttonTextColor);
        }
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContentVisible(boolean contentVisible) {
        this.contentVisible = contentVisible;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCancelListener(CancelListener listener) {
        this.cancelListener = listener;
    }

    public void setConfirmListener(ConfirmListener listener) {
        this.confirmListener = listener;
    }

    public void setHideCancel(boolean hideCancel) {
        this.hideCancel = hideCancel;
    }

    @Override
    public void onStart() {
        super.onStart();
        // 禁止点击空白处关闭
        setCancelable(false);
        // When getDialog returns null, the window is not changed. The second step casts its input
        // to Window, so DialogWindowFunction must return the Window.
        Optional.ofNullable(getDialog()).map(new DialogWindowFunction())
                .map(new BottomDialogWindowFunction());
    }

    /**
     * Returns Boolean true so it can be a Function result in the Optional chain; window must not
     * be null.
     */
    public static Boolean setupWindow(Window window) {
        // 设置背景透明色
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        DisplayMetrics metrics = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // 设置底部展示
        window.setGravity(Gravity.BOTTOM);
        // 设置动画
        window.setWindowAnimations(R.style.BottomDialog);
        // Full width, height wrapping the content, together with BOTTOM gravity, places the dialog
        // along the lower edge of the screen.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        return true;
    }

    public static Boolean applyBottomDialogWindow(Window window) {
        return setupWindow(window);
    }

    public interface CancelListener {
        void onCancel();
    }

    public interface ConfirmListener {
        void onConfirm();
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public void setButtonTextColor(int buttonTextColor) {
        this.buttonTextColor = buttonTextColor;
    }
}
