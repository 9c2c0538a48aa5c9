/*
 * Warns the user with a toast when a touch was delivered while this window was covered by another
 * window. setupFloatingDetect installs a FloatingDetectListener on a view. On each ACTION_UP that
 * carries an obscured or partially obscured flag, the listener posts the given Runnable on that
 * view after DETECT_DELAY_MS. The two default setups pass runnables that show the same string
 * resource: one through Kits.showToast, the other through AppToastUtils with the extra argument 1.
 */
package com.velrotia.app.uikit.util;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import com.velrotia.app.base.util.Kits;
import com.velrotia.app.uikit.R;

import app.log.AppLogger;

/**
 * 描述：触摸时窗口被遮挡的检测工具
 */
public class FloatingDetectUtil {

    public static final String TAG = "ViewHelpUtil";
    /**
     * Delay in milliseconds between the release and running the action. Because the action is
     * posted on the view, it runs on the UI thread.
     */
    public static final int DETECT_DELAY_MS = 50;

    private static class ClearTaskRunnable implements Runnable {
        @Override
        public void run() {
            showFloatingTip();
        }
    }

    private static class ResetTaskRunnable implements Runnable {
        @Override
        public void run() {
            showFloatingTipLong();
        }
    }


    /**
     * 显示浮窗遮挡检测提示
     */
    public static void showFloatingTip() {
        showToastTip();
    }
    /**
     * 显示浮窗遮挡检测提示（长时）
     */
    public static void showFloatingTipLong() {
        showToastTipLong();
    }
    public static void showToastTip() {
        Kits.showToast(R.string.uikit_tip_floating_detect_tips);
    }

    public static void showToastTipLong() {
        AppToastUtils.showResourceToast(R.string.uikit_tip_floating_detect_tips, 1);
    }
    @SuppressLint("ClickableViewAccessibility")
    public static void setupFloatingDetectDefault(View view) {
        setupFloatingDetect(view, new ClearTaskRunnable());
    }

    @SuppressLint("ClickableViewAccessibility")
    public static void setupFloatingDetectAlt(View view) {
        setupFloatingDetect(view, new ResetTaskRunnable());
    }

    @SuppressLint("ClickableViewAccessibility")
    public static void setupFloatingDetect(View view, Runnable runnable) {
        if (view == null) {
            AppLogger.info(TAG, "setupFloatingDetect, view is null.");
            return;
        }

        // A view holds one OnTouchListener, so this replaces any listener already set on it.
        view.setOnTouchListener(new FloatingDetectListener(runnable));
    }

    public static class FloatingDetectListener implements View.OnTouchListener {
        public final Runnable action;

        public FloatingDetectListener(Runnable action) {
            this.action = action;
        }

        @Override
        @SuppressLint("ClickableViewAccessibility")
        public boolean onTouch(View view, MotionEvent motionEvent) {
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                // Each flag is tested with a bit mask because getFlags can carry other bits at the
                // same time. Either flag alone is enough.
                if ((motionEvent.getFlags() & MotionEvent.FLAG_WINDOW_IS_PARTIALLY_OBSCURED) != 0 ||
                        (motionEvent.getFlags() & MotionEvent.FLAG_WINDOW_IS_OBSCURED) != 0) {
                    // Every qualifying release posts its own callback, so two releases within 50
                    // ms queue two actions.
                    view.postDelayed(action, DETECT_DELAY_MS);
                }
            }

            // Returning false leaves the event unconsumed, so the view's own touch and click
            // handling still run.
            return false;
        }
    }
}
