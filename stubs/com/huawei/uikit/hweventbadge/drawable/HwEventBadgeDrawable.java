// Stand-in for Huawei UIKit's HwEventBadgeDrawable (no registry here serves Huawei's UIKit): a red
// badge, hidden at count 0: a dot, or in number mode a disc with the count ("99+" above 99).
package com.huawei.uikit.hweventbadge.drawable;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class HwEventBadgeDrawable extends Drawable {
    private static final int MAX_COUNT = 99;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mCount;
    private int mMaxCount = MAX_COUNT;
    private boolean mNumberMode;

    public HwEventBadgeDrawable() {
        mPaint.setColor(Color.rgb(0xe8, 0x40, 0x26));
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setBadgeCount(int count) {
        mCount = Math.max(0, count);
        invalidateSelf();
    }

    /** Number mode shows the count, capped at maxCount with a "+"; dot mode (the default) only a dot. */
    public void setNumberMode(boolean numberMode, int maxCount) {
        mNumberMode = numberMode;
        mMaxCount = maxCount;
        invalidateSelf();
    }

    /** What the badge shows: "" for a dot or nothing, else the count. */
    public String getText() {
        if (mCount <= 0 || !mNumberMode) {
            return "";
        }
        return mCount > mMaxCount ? mMaxCount + "+" : String.valueOf(mCount);
    }

    @Override
    public void draw(Canvas canvas) {
        if (mCount <= 0) {
            return;
        }
        Rect bounds = getBounds();
        float radius = Math.min(bounds.width(), bounds.height()) / 2f;
        canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), radius, mPaint);
        String text = getText();
        if (!text.isEmpty()) {
            mTextPaint.setTextSize(radius * 1.2f);
            canvas.drawText(text, bounds.exactCenterX(), bounds.exactCenterY() - (mTextPaint.ascent() + mTextPaint.descent()) / 2, mTextPaint);
        }
    }

    @Override
    public int getIntrinsicWidth() {
        return 24;
    }

    @Override
    public int getIntrinsicHeight() {
        return 24;
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
        mTextPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
