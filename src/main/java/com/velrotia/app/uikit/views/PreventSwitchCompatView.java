/*
 * A SwitchCompat that cannot be toggled by dragging and that ignores rapid repeat clicks. A touch
 * listener consumes every move event, so only taps reach the switch. performClick drops a click
 * that comes within CLICK_INTERVAL_MS of the last accepted one, and an optional InterceptListener
 * can then veto the click.
 */
package com.velrotia.app.uikit.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

/**
 * 防手抖 switch 的按钮视图
 *
 */
public class PreventSwitchCompatView extends SwitchCompat {
    public static final long CLICK_INTERVAL_MS = 500L;

    public static final String TAG = "PreventSwitchCompatView";

    /**
     * Time of the last accepted click; the initial -1 makes the first delta far larger than the
     * interval, so the first click passes.
     */
    public long lastClickTime = -1L;

    public InterceptListener interceptListener;

    public PreventSwitchCompatView(@NonNull Context context) {
        this(context, null);
    }

    public PreventSwitchCompatView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PreventSwitchCompatView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 消费移动事件，禁止拖动切换开关
        setOnTouchListener(PreventSwitchCompatView::isMoveEventForView);
    }

    /**
     * Whether the motion event is a move event.
     *
     * @param view  the view
     * @param event the motion event
     * @return motion event is move or not
     */
    public static boolean isMoveEventForView(View view, MotionEvent event) {
        return isMoveAction(view, event);
    }

    /**
     * Returning true for ACTION_MOVE marks the event as consumed; every other action returns false
     * and reaches SwitchCompat.
     */
    public static boolean isMoveAction(View view, MotionEvent motionEvent) {
        return motionEvent.getActionMasked() == MotionEvent.ACTION_MOVE;
    }

    @Override
    public boolean performClick() {
        long current = System.currentTimeMillis();
        if (current != -1L) {
            long delta = current - lastClickTime;
            // For example, after a click accepted at 1000 ms, a click at 1300 ms gives a delta of
            // 300 and is dropped, while one at 1600 ms passes. A delta of zero or less, as when
            // the clock moves back, is allowed.
            if (delta > 0 && (delta < CLICK_INTERVAL_MS)) {
                return false;
            }
        }
        // Returning false without calling super leaves the checked state unchanged.
        if (interceptListener != null && interceptListener.shouldIntercept(this)) {
            interceptListener.onIntercepted(this);
            return false;
        }
        // Only accepted clicks restart the interval; dropped or vetoed clicks do not extend it.
        lastClickTime = current;
        return super.performClick();
    }

    public void setInterceptListener(InterceptListener interceptListener) {
        this.interceptListener = interceptListener;
    }

    public interface InterceptListener {
        boolean shouldIntercept(SwitchCompat switchCompat);

        void onIntercepted(SwitchCompat switchCompat);
    }
}
