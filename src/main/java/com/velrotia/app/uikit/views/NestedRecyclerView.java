/*
 * A RecyclerView that, while it can still scroll upward, runs a caller-supplied Runnable on every
 * intercept check and then intercepts exactly as RecyclerView does.
 */
package com.velrotia.app.uikit.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 嵌套的RecyclerView，未滚动到顶部时，在拦截触摸事件前执行设置的runnable。
 */
public class NestedRecyclerView extends RecyclerView {
    public Runnable interceptRunnable;

    public NestedRecyclerView(@NonNull Context context) {
        super(context);
    }

    public NestedRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (interceptRunnable != null) {
            // canScrollVertically(-1) is true while content lies above, meaning the list is not at
            // its top; the Runnable runs for each intercepted event in that state, not only once.
            if (canScrollVertically(-1)) {
                interceptRunnable.run();
            }
        }
        return super.onInterceptTouchEvent(e);
    }

    /**
     * 设置未滚动到顶部时在触摸事件中执行的runnable
     *
     * @param runnable 事件
     */
    public void setRunnable(Runnable runnable) {
        this.interceptRunnable = runnable;
    }
}
