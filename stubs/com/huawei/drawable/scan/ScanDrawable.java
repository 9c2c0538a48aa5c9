// Stand-in for Huawei UIKit's ScanDrawable (no registry here serves Huawei's SDKs): the scan
// frame's animation, a line that sweeps down the bounds while started.
package com.huawei.drawable.scan;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

public class ScanDrawable extends Drawable implements Animatable {
    private static final long SWEEP_MILLIS = 2000;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mRunning;
    private long mStartTime;
    private final Runnable mNextFrame = this::invalidateSelf;

    public ScanDrawable() {
        mPaint.setColor(0xff2ea8ff);
        mPaint.setStrokeWidth(4f);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        if (!mRunning || bounds.isEmpty()) {
            return;
        }
        float progress = ((SystemClock.uptimeMillis() - mStartTime) % SWEEP_MILLIS) / (float) SWEEP_MILLIS;
        float y = bounds.top + progress * bounds.height();
        canvas.drawLine(bounds.left, y, bounds.right, y, mPaint);
        scheduleSelf(mNextFrame, SystemClock.uptimeMillis() + 16);
    }

    @Override
    public void start() {
        if (!mRunning) {
            mRunning = true;
            mStartTime = SystemClock.uptimeMillis();
            invalidateSelf();
        }
    }

    @Override
    public void stop() {
        mRunning = false;
        unscheduleSelf(mNextFrame);
        invalidateSelf();
    }

    @Override
    public boolean isRunning() {
        return mRunning;
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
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
