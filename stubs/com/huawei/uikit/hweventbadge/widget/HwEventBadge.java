// Stand-in for Huawei UIKit's HwEventBadge (no registry here serves Huawei's UIKit): a view showing
// an event badge: a red dot (MODE_DOT) or the count (MODE_NUMBER), hidden at count 0.
package com.huawei.uikit.hweventbadge.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import com.huawei.uikit.hweventbadge.drawable.HwEventBadgeDrawable;

public class HwEventBadge extends View {
    public static final int MODE_DOT = 1;
    public static final int MODE_NUMBER = 2;
    private static final int DEFAULT_MAX_COUNT = 99;
    private final HwEventBadgeDrawable mBadge = new HwEventBadgeDrawable();
    private int mMode = MODE_DOT;
    private int mMaxCount = DEFAULT_MAX_COUNT;

    public HwEventBadge(Context context) {
        this(context, null);
    }

    public HwEventBadge(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HwEventBadge(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBadge.setCallback(this);
    }

    public void setMode(int mode) {
        mMode = mode;
        mBadge.setNumberMode(mode == MODE_NUMBER, mMaxCount);
        requestLayout();
    }

    public void setCount(int count) {
        setCount(count, mMaxCount);
    }

    public void setCount(int count, int maxCount) {
        mMaxCount = maxCount;
        mBadge.setNumberMode(mMode == MODE_NUMBER, maxCount);
        mBadge.setBadgeCount(count);
        setVisibility(count > 0 ? VISIBLE : GONE);
        requestLayout();
    }

    @Override
    protected boolean verifyDrawable(android.graphics.drawable.Drawable who) {
        return who == mBadge || super.verifyDrawable(who);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        int size = Math.round((mMode == MODE_NUMBER ? 18 : 8) * density);
        int width = size + Math.round(Math.max(0, mBadge.getText().length() - 1) * 7 * density);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mBadge.setBounds(0, 0, getWidth(), getHeight());
        mBadge.draw(canvas);
    }
}
