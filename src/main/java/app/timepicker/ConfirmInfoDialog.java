/*
 * Shows a confirm dialog through a view binding. The setters only store the title, message, button
 * text and color, gravity and single-button flag in fields, and initView copies them into the
 * views, so values set after initView are not shown. The confirm button only calls
 * confirmListener, while cancel calls cancelListener and then dismisses. onStart lets an outside
 * touch cancel the dialog and turns the window into a full-width, transparent bottom sheet.
 */
package app.timepicker;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import app.uikit.databinding.BaseConfirmDialogBinding;

import com.velrotia.app.uikit.R;
import com.velrotia.app.uikit.base.BaseBindingDialogFragment;

import java.util.Objects;
import java.util.Optional;

/**
 * 确认信息弹窗
 */
public class ConfirmInfoDialog extends BaseBindingDialogFragment<BaseConfirmDialogBinding> {
    /**
     * 消息对齐
     */
    public int gravity = Gravity.LEFT;
    /**
     * 只有一个按钮
     */
    public boolean singleButton = false;
    public CancelListener cancelListener;
    public ConfirmListener confirmListener;
    /**
     * Zero keeps the confirm text color from the layout.
     */
    public int confirmTextColor;
    public CharSequence message;
    public CharSequence confirmText;
    public CharSequence title;
    /**
     * Defaults to false, so the title stays hidden unless setTitleVisible(true) is called.
     */
    public boolean titleVisible;

    @Override
    public int getLayoutId() {
        return R.layout.uikit_dialog_config_confirm_info;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        binding.cancelButton.setOnClickListener(this::onCancelClick);
        // Confirm leaves the dialog open; closing it is left to the listener.
        binding.confirmButton.setOnClickListener(v -> {
            if (confirmListener != null) {
                confirmListener.onConfirm();
            }
        });
        binding.titleText.setVisibility(titleVisible ? View.VISIBLE : View.GONE);
        binding.messageText.setGravity(gravity);
        binding.titleText.setText(title);
        binding.messageText.setText(message);
        binding.confirmButton.setText(confirmText);
        // singleButton hides both the cancel button and the divider between the two buttons.
        binding.cancelButton.setVisibility(singleButton ? View.GONE : View.VISIBLE);
        binding.buttonDivider.setVisibility(singleButton ? View.GONE : View.VISIBLE);
        if (confirmTextColor != 0) {
            binding.confirmButton.setTextColor(confirmTextColor);
        }
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    private void onCancelClick(View view) {
        if (cancelListener != null) {
            cancelListener.onCancel();
        }
        // Dismisses even when no listener is set, and allows state loss so a click after the state
        // is saved does not throw.
        dismissAllowingStateLoss();
    }

    public void setCancelListener(CancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public void setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @Override
    public void onStart() {
        super.onStart();
        // requireNonNull throws when there is no dialog, before the Optional chain below runs.
        Objects.requireNonNull(getDialog()).setCanceledOnTouchOutside(true);
        Optional.ofNullable(getDialog()).map(dialog -> dialog.getWindow()).map(window -> {
            return applyBottomStyle(window);
        });
    }

    /**
     * Public wrapper used by BottomDialogWindowFunction; it returns the same value as
     * applyBottomStyle.
     */
    public static Boolean applyWindowStyle(Window window) {
        return applyBottomStyle(window);
    }

    /**
     * The window fills the width, wraps its content height, sits at the bottom and uses the
     * BottomDialog animations. It returns true so an Optional.map over it yields a value.
     */
    private static Boolean applyBottomStyle(Window window) {
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        DisplayMetrics metrics = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.BottomDialog);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return true;
    }

    public void setSingleButton(boolean singleButton) {
        this.singleButton = singleButton;
    }

    public void setConfirmText(String confirmText) {
        this.confirmText = confirmText;
    }

    public void setConfirmTextColor(int confirmTextColor) {
        this.confirmTextColor = confirmTextColor;
    }

    public void setTitleVisible(boolean titleVisible) {
        this.titleVisible = titleVisible;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public interface ConfirmListener {
        void onConfirm();
    }

    public interface CancelListener {
        void onCancel();
    }
}
