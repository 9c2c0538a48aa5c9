/*
 * Styles a dialog's window either as a full-width panel pinned to the bottom or as a centered
 * panel, always with a transparent window background and horizontal padding on the decor view.
 * Each Window method has a Dialog counterpart doing the same work, and the Dialog versions reach
 * the window through Optional so that a null dialog, or one without a window, is skipped silently.
 * Methods that edit WindowManager.LayoutParams change the object from getAttributes and hand it
 * back with setAttributes. The plain center variants use setGravity and setLayout instead, and
 * they leave the dim amount untouched.
 */
package app.configuration.support;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;

import java.util.Optional;

/**
 * Dialog窗口样式处理
 */
public class DialogWindowStyles {

    /**
     * Bottom-sheet style for a bare Window: screen-wide, wrap-content height, gravity BOTTOM. The
     * decor view is padded left and right by padding and at the bottom by bottom.
     */
    public static void applyBottomWindowStyle(Context context, int padding, final int bottom, Window window) {
        // 设置参数
        WindowManager.LayoutParams params = window.getAttributes();
        params.height = LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        // The width is the full display width in pixels, so the padding alone sets the gap. For
        // example, width 1080 with padding 32 leaves 1016 pixels of content between the edges.
        params.width = context.getResources().getDisplayMetrics().widthPixels;
        // A dimAmount of 0.4 darkens whatever lies behind the dialog by 40 percent, where 0 would
        // leave it undimmed.
        params.dimAmount = 0.4f;
        // With a transparent background, the padded strips around the decor view show the screen
        // behind instead of the default dialog frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        int paddingLeft = padding;
        int paddingRight = padding;
        final int paddingBottom = bottom;
        window.getDecorView().setPadding(paddingLeft, 0, paddingRight, paddingBottom);
        // This must come after every params edit, because the changed LayoutParams only reach the
        // window when they are passed back here.
        window.setAttributes(params);
    }

    /**
     * Centered variant that sets gravity and size directly on the window rather than through
     * LayoutParams, and always returns true.
     */
    public static Boolean applyCenterWindowStyle(int padding, Window window) {
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        DisplayMetrics dm = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int paddingLeft = padding;
        int paddingRight = padding;
        window.getDecorView().setPadding(paddingLeft, 0, paddingRight, 0);
        window.setGravity(Gravity.CENTER);
        // MATCH_PARENT width makes the window span the screen, so the left and right padding
        // decide the visible margins.
        window.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        return true;
    }

    /**
     * 自定义Window样式
     */
    public static void applyCenterWindowStyleWithWidth(Context context, int padding, Window window) {
        // 设置参数
        WindowManager.LayoutParams params = window.getAttributes();
        params.height = LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        params.width = context.getResources().getDisplayMetrics().widthPixels;
        params.dimAmount = 0.4f;
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        int paddingLeft = padding;
        int paddingRight = padding;
        window.getDecorView().setPadding(paddingLeft, 0, paddingRight, 0);
        window.setAttributes(params);
    }

    /**
     * 设置底部弹窗样式
     *
     * @param padding 布局左右边距
     * @param bottom 布局底部边距
     * @param context 上下文
     */
    public static void applyBottomDialogStyle(Dialog dialog, int padding, int bottom, Context context) {
        // Nothing happens when dialog is null or getWindow returns null, because ifPresent never
        // runs the block.
        Optional.ofNullable(dialog)
                .map(dialog2 -> dialog2.getWindow()).ifPresent(window -> {
            // 设置参数
            WindowManager.LayoutParams params = window.getAttributes();
            params.height = LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.BOTTOM;
            params.width = context.getResources().getDisplayMetrics().widthPixels;
            params.dimAmount = 0.4f;
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            int paddingLeft = padding;
            int paddingRight = padding;
            int paddingBottom = bottom;
            window.getDecorView().setPadding(paddingLeft, 0, paddingRight, paddingBottom);
            window.setAttributes(params);
        });
    }

    /**
     * 全屏居中弹窗
     *
     * @param padding 左右边距
     */
    public static void applyCenterDialogStyle(Dialog dialog, int padding) {
        // map is used only to run the block when a window exists; the Boolean it yields is never
        // read.
        Optional.ofNullable(dialog).map(dialog2 -> dialog2.getWindow()).map(window -> {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            DisplayMetrics dm = new DisplayMetrics();
            window.getWindowManager().getDefaultDisplay().getMetrics(dm);
            int paddingLeft = padding;
            int paddingRight = padding;
            window.getDecorView().setPadding(paddingLeft, 0, paddingRight, 0);
            window.setGravity(Gravity.CENTER);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            return true;
        });
    }

    /**
     * 居中弹窗
     *
     * @param context 上下文
     * @param padding 左右边距
     */
    public static void applyCenterDialogStyleWithWidth(Dialog dialog, int padding, Context context) {
        // Same steps as applyBottomDialogStyle, except for CENTER gravity and no bottom padding.
        Optional.ofNullable(dialog)
                .map(dialog2 -> dialog2.getWindow()).ifPresent(window -> {
            // 设置参数
            WindowManager.LayoutParams params = window.getAttributes();
            params.height = LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.CENTER;
            params.width = context.getResources().getDisplayMetrics().widthPixels;
            params.dimAmount = 0.4f;
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            int paddingLeft = padding;
            int paddingRight = padding;
            window.getDecorView().setPadding(paddingLeft, 0, paddingRight, 0);
            window.setAttributes(params);
        });
    }
}
