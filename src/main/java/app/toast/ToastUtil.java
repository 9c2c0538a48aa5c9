/*
 * Builds bottom-anchored toasts that use the app's own layout in place of the system default. The
 * three methods all do the same thing: inflate ToastLayoutBinding, put the message in toastText,
 * make that view the toast's view, and anchor it to the bottom with an offset from
 * ScreenUtil.dip2px(context, 64.0f). They differ only in duration and in whether they call show()
 * or return the toast. A change to the layout or the offset must be made in all three.
 */
package app.toast;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.Toast;

import com.velrotia.app.base.util.ScreenUtil;

import app.databinding.ToastLayoutBinding;

/**
 * toast显示
 *
 */
public class ToastUtil {
    /**
     * 生成在底端显示的toast
     *
     * @param context  contex
     * @param message  内容
     * @param duration 持续时间
     * @return Toast
     */
    public static Toast createToast(Context context, CharSequence message, int duration) {
        // Each call makes a new Toast with a freshly inflated view. Nothing is cached or reused
        // between calls.
        Toast toast = new Toast(context);
        ToastLayoutBinding binding = ToastLayoutBinding.inflate(LayoutInflater.from(context));
        binding.toastText.setText(message);
        toast.setView(binding.getRoot());
        // Bottom gravity, no horizontal shift, and a vertical offset from the screen edge given as
        // 64 dp.
        toast.setGravity(Gravity.BOTTOM, 0, ScreenUtil.dip2px(context, 64.0f));
        // The duration is passed through unchecked. Android's Toast expects LENGTH_SHORT or
        // LENGTH_LONG here.
        toast.setDuration(duration);
        // The toast is returned without being shown. The caller must call show(), and may change
        // it first.
        return toast;
    }

    /**
     * 展示在底部的短时间toast
     *
     * @param context context
     * @param message 消息
     */
    public static void showShortToast(Context context, CharSequence message) {
        Toast toast = new Toast(context);
        ToastLayoutBinding binding = ToastLayoutBinding.inflate(LayoutInflater.from(context));
        binding.toastText.setText(message);
        toast.setView(binding.getRoot());
        toast.setGravity(Gravity.BOTTOM, 0, ScreenUtil.dip2px(context, 64.0f));
        toast.setDuration(Toast.LENGTH_SHORT);
        // Shown at once with the short duration, and the caller gets no handle to cancel it.
        toast.show();
    }

    /**
     * 展示在底部的toast
     *
     * @param context context
     * @param message 消息
     * @param duration 持续时间
     */
    public static void showToast(Context context, CharSequence message, int duration) {
        Toast toast = new Toast(context);
        ToastLayoutBinding binding = ToastLayoutBinding.inflate(LayoutInflater.from(context));
        binding.toastText.setText(message);
        toast.setView(binding.getRoot());
        toast.setGravity(Gravity.BOTTOM, 0, ScreenUtil.dip2px(context, 64.0f));
        toast.setDuration(duration);
        // Same as the short version, but uses the caller's duration.
        toast.show();
    }
}
