/*
 * A GridLayoutManager that reports it cannot scroll vertically or horizontally, so the
 * RecyclerView lays out its grid but does not scroll in response to gestures.
 */
package com.velrotia.app.login.util;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * 禁止RecyclerView向各个方向滑动
 */
public class NoScrollGridLayoutManager extends GridLayoutManager {


    /**
     * 构造方法
     */
    public NoScrollGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    /**
     * 构造方法
     */
    public NoScrollGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * 构造方法
     */
    public NoScrollGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    /**
     * 构造方法，最后一个参数未使用
     */
    public NoScrollGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout,
            int reserved) {
        // The extra int is accepted and ignored, so this behaves like the four-argument
        // constructor.
        super(context, spanCount, orientation, reverseLayout);
    }

    /**
     * 返回false，禁止向垂直方向滚动
     */
    @Override
    public boolean canScrollVertically() {
        // Returns false whatever the orientation, so items outside the visible area cannot be
        // scrolled into view.
        return false;
    }

    /**
     * 返回false，禁止向水平方向滚动
     */
    @Override
    public boolean canScrollHorizontally() {
        return false;
    }
}
