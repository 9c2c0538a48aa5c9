/*
 * A LinearLayout that tells a registered listener whenever a touch gesture starts anywhere inside
 * it, including over its children. The check runs in dispatchTouchEvent, so the layout sees the
 * down event even when a child consumes it, and the event is then passed on unchanged.
 */
package com.velrotia.app.configuration.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

/**
 * 带触摸监听的线性布局
 *
 */
public class TouchLinearLayout extends LinearLayout {

    /**
     * Null means down events are not reported.
     */
    public TouchListener listener;

    public TouchLinearLayout(Context context) {
        super(context);
    }

    public TouchLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // getAction is not masked, so a second finger going down gives a different value and only
        // the first finger's down is reported.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (listener != null) {
                    listener.onTouchDown();
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 设置监听
     *
     * @param listener {@link TouchListener}
     */
    public void setListener(TouchListener listener) {
        this.listener = listener;
    }

    /**
     * 触摸
     */
    public interface TouchListener {
        void onTouchDown();
    }
}
