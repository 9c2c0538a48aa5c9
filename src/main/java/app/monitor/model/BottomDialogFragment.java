/*
 * Builds a dialog from a fixed shell layout that holds a content frame, an extend area and a
 * confirm/cancel button row. The caller sets fields or setters before showing: setContentLayout
 * for custom content and a ButtonCallback, plus gravity, confirm text and button visibility.
 * initView makes the window background transparent, swaps the custom layout into the content frame
 * and wires the buttons. onStart then restyles the window as a full-width sheet when gravity is
 * not CENTER. Button clicks go through onClick, which asks the callback whether confirm may
 * dismiss.
 */
package app.monitor.model;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.velrotia.app.uikit.R;
import com.velrotia.app.uikit.base.BaseDialogFragment2;

import java.util.Objects;
import java.util.Optional;

/**
 * 带按钮（确定，取消）的弹窗
 */
public class BottomDialogFragment extends BaseDialogFragment2 implements View.OnClickListener {
    /**
     * -1 means no custom content. Any other value is inflated in initView, so it must be set
     * before the dialog view is created.
     */
    public int contentLayoutId = -1;
    /**
     * Holds the whole dialog root passed to initView, not the inflated custom layout.
     */
    public View contentView;
    /**
     * May be null. Without it the confirm button never dismisses the dialog, and cancel only
     * dismisses.
     */
    public ButtonCallback callback;
    /**
     * Read in onStart. Any value other than CENTER switches the window to the bottom style.
     */
    public int gravity = Gravity.CENTER;
    /**
     * Null or empty keeps the label from the layout.
     */
    public String confirmText;
    public LinearLayout extendRoot;
    /**
     * false hides the confirm button and the divider line. The cancel button is left as the layout
     * defines it.
     */
    public boolean showButtons = true;

    @Override
    public int getLayoutId() {
        // The shell layout; custom content is placed inside its content frame.
        return R.layout.uikit_dialog_ext_layout;
    }

    @Override
    public void initView(View view) {
        this.contentView = view;
        extendRoot = view.findViewById(R.id.common_extend_root);
        // Transparent window background. map runs only for its side effect, and a missing dialog
        // or window skips it.
        Optional.ofNullable(getDialog())
                .map(Dialog::getWindow)
                .map(BottomDialogFragment::clearWindowBackground);
        FrameLayout contentFpay = view.findViewById(R.id.content);
        if (contentLayoutId != -1) {
            // Drops the shell's placeholder first. Inflating with a null parent means the custom
            // root's XML layout params are not applied.
            contentFpay.removeAllViews();
            contentFpay.addView(LayoutInflater.from(getContext()).inflate(contentLayoutId, null));
            if (callback != null) {
                // The callback gets the dialog root, not the inflated layout, so it must look up
                // content views by ID from there.
                callback.onContentInflated(view);
            }
        }
        bindButtons(view);
    }

    public void bindButtons(View view) {
        Button btnConfirm = view.findViewById(R.id.btn_confirm);
        if (!TextUtils.isEmpty(confirmText)) {
            btnConfirm.setText(confirmText);
        }
        // Buttons are only hidden; their listeners are still set below.
        view.findViewById(R.id.ext_btn_line).setVisibility(showButtons ? View.VISIBLE : View.GONE);
        btnConfirm.setVisibility(showButtons ? View.VISIBLE : View.GONE);
        btnConfirm.setOnClickListener(this);
        view.findViewById(R.id.btn_cancel).setOnClickListener(this);
    }

    public void setGravity2(int gravity) {
        this.gravity = gravity;
    }

    public int getGravity() {
        return gravity;
    }

    public LinearLayout getExtendRoot() {
        return extendRoot;
    }

    public void setContentLayout(int layoutId, ButtonCallback callback) {
        this.contentLayoutId = layoutId;
        this.callback = callback;
    }

    public final ButtonCallback getCallback() {
        return callback;
    }

    public View getContentView() {
        return contentView;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_cancel) {
            // Dismisses before notifying, so cancel() runs with the dialog already closing.
            dismiss();
            if (callback != null) {
                callback.cancel();
            }
        } else if (id == R.id.btn_confirm) {
            // The default confirm() returns true, so the dialog closes unless the callback returns
            // false.
            if (callback != null && callback.confirm()) {
                dismiss();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Dialogs with CENTER gravity keep the base class's outside-touch and window settings.
        if (gravity != Gravity.CENTER) {
            Objects.requireNonNull(getDialog()).setCanceledOnTouchOutside(true);
            Optional.ofNullable(getDialog())
                    .map(Dialog::getWindow)
                    .map(this::applyBottomStyle);
        }
    }

    /**
     * Public entry point used by WindowBackgroundFunction. It returns true so that Optional.map
     * yields a value.
     */
    public static Boolean clearWindowBackground(Window win) {
        return clearBackground(win);
    }

    private static Boolean clearBackground(Window win) {
        win.setBackgroundDrawable(new ColorDrawable(0));
        return true;
    }

    private Boolean applyBottomStyle(Window win) {
        win.setBackgroundDrawable(new ColorDrawable(0));
        DisplayMetrics metrics = new DisplayMetrics();
        win.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Places the window at the chosen gravity, stretched to full width and wrapped to content
        // height.
        win.setGravity(getGravity());
        win.setWindowAnimations(R.style.BottomDialog);
        win.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return true;
    }

    /**
     * 按钮回调
     */
    public interface ButtonCallback {
        /**
         * dialog中content的布局加载完毕
         *
         * @param contentView contentView
         */
        void onContentInflated(View contentView);

        /**
         * 确定
         *
         * @return boolean
         */
        default boolean confirm() {
            return true;
        }

        /**
         * 取消
         */
        default void cancel() {
        }
    }

    public void setConfirmText(String confirmText) {
        this.confirmText = confirmText;
    }

    public void setShowButtons(boolean showButtons) {
        this.showButtons = showButtons;
    }
}
