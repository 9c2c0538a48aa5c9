/*
 * Infers soft keyboard show and hide events from changes in the visible window height of an
 * activity's decor view. The constructor hooks a global layout listener and records the starting
 * height. Each layout pass compares the new visible height with the stored baseline. The listener
 * is notified only when the height moves by more than 200 pixels, and the new height then becomes
 * the baseline. The listener can be set after construction; layout passes before that only update
 * the baseline.
 */
package com.velrotia.app.uikit.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

/**
 * 软键盘弹起和收起监听
 *
 */
public class SoftKeyboardListener {
    public KeyboardListener listener;
    public View decorView;
    /**
     * Baseline visible height. It changes only on a jump of more than 200 or when it is 0.
     */
    public int lastVisibleHeight;

    public SoftKeyboardListener(Activity activity) {
        // 获取活动的根视图
        decorView = activity.getWindow().getDecorView();
        // 设置布局监听器
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(() -> checkKeyboardState(SoftKeyboardListener.this));

        // The initial baseline is read after the layout listener is attached; a 0 here is treated
        // by checkKeyboardState as no baseline yet.
        Rect rect = new Rect();
        decorView.getWindowVisibleDisplayFrame(rect);
        lastVisibleHeight = rect.height();
    }

    private static void checkKeyboardState(SoftKeyboardListener keyboardHelper) {
        Rect rect = new Rect();
        keyboardHelper.decorView.getWindowVisibleDisplayFrame(rect);
        int currentVisibleHeight = rect.height();

        // Zero means no baseline, so the first measurement is stored without firing any event.
        if (keyboardHelper.lastVisibleHeight == 0) {
            keyboardHelper.lastVisibleHeight = currentVisibleHeight;
            return;
        }

        // Changes of 200 or less leave the baseline untouched. Several small shifts are therefore
        // measured against the old height and can add up to trigger an event.
        if (keyboardHelper.lastVisibleHeight != currentVisibleHeight) {
            // Example: baseline 2000 and current 1200 is a drop of 800, above the 200 threshold,
            // so onKeyboardShown(800) fires and 1200 becomes the baseline. A later return to 2000
            // fires onKeyboardHidden(800).
            if (keyboardHelper.lastVisibleHeight - currentVisibleHeight > 200) {
                if (keyboardHelper.listener != null) {
                    keyboardHelper.listener.onKeyboardShown(keyboardHelper.lastVisibleHeight - currentVisibleHeight);
                }
                keyboardHelper.lastVisibleHeight = currentVisibleHeight;
            } else if (currentVisibleHeight - keyboardHelper.lastVisibleHeight > 200) {
                // 软键盘隐藏
                if (keyboardHelper.listener != null) {
                    keyboardHelper.listener.onKeyboardHidden(currentVisibleHeight - keyboardHelper.lastVisibleHeight);
                }
                keyboardHelper.lastVisibleHeight = currentVisibleHeight;
            }
        }
    }

    /**
     * 设置键盘状态监听
     *
     * @param listener 监听器
     */
    public final void setListener(KeyboardListener listener) {
        this.listener = listener;
    }

    /**
     * 监听键盘状态
     *
     * @param activity activity
     * @param listener 键盘显示状态的监听器
     */
    public static void register(Activity activity, KeyboardListener listener) {
        // The new instance is not returned. It stays reachable through the layout listener lambda
        // on the view tree observer, and nothing in this class removes that listener.
        SoftKeyboardListener softKeyboardListener = new SoftKeyboardListener(activity);
        softKeyboardListener.setListener(listener);
    }

    public interface KeyboardListener {
        /**
         * 软键盘打开
         *
         * @param height 软键盘高度
         */
        void onKeyboardShown(int height);

        /**
         * 软键盘关闭
         *
         * @param height 软键盘高度
         */
        void onKeyboardHidden(int height);
    }
}
