/*
 * Paints MAX_LEVEL bars of rising height across the drawable's bounds. The first signalStrength
 * bars are filled with activePaint, and the rest use inactivePaint, which has the same color at
 * alpha 60. setSignalStrength clamps the value and redraws, and the intrinsic size is a 24 dp
 * square.
 */
package com.velrotia.app.uikit.views.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velrotia.app.uikit.R;

/**
 * Draws a signal strength as five rising bars: as many as the strength (0 to 5) are filled, the
 * others are shown faint.
 */
public class SignalStrengthIndicator extends Drawable {
    /**
     * Number of bars, and so the highest strength.
     */
    public static final int MAX_LEVEL = 5;

    private final Paint activePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Paint inactivePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final int size;

    private int signalStrength;

    public SignalStrengthIndicator(Context context) {
        activePaint.setColor(context.getColor(R.color.color_007dff));
        inactivePaint.setColor(context.getColor(R.color.color_007dff));
        inactivePaint.setAlpha(60);
        // 24 dp is converted to pixels with the screen density and rounded, so a density of 2.75
        // gives 66 px.
        size = Math.round(24 * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Sets how many bars are filled, clamped to 0..MAX_LEVEL.
     *
     * @param signalStrength the strength
     */
    public void setSignalStrength(int signalStrength) {
        // Clamping keeps draw's test i < signalStrength between no bars and all five: 7 becomes 5,
        // and -1 becomes 0.
        this.signalStrength = Math.max(0, Math.min(MAX_LEVEL, signalStrength));
        invalidateSelf();
    }

    public int getSignalStrength() {
        return signalStrength;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();
        // Five bars and four gaps of the same width make nine bar widths across the bounds, so 90
        // px gives 10 px bars.
        float barWidth = bounds.width() / (MAX_LEVEL * 2F - 1F);
        for (int i = 0; i < MAX_LEVEL; i++) {
            // Bar i starts after i bars and i gaps, which is 2*i bar widths from the left edge.
            float left = bounds.left + i * 2 * barWidth;
            // Bar i reaches (i+1)/5 of the height up from the bottom: at 50 px, bar 0 is 10 px
            // tall and bar 4 fills the height.
            float top = bounds.bottom - bounds.height() * (i + 1) / (float) MAX_LEVEL;
            canvas.drawRect(left, top, left + barWidth, bounds.bottom, i < signalStrength ? activePaint : inactivePaint);
        }
    }

    @Override
    public int getIntrinsicWidth() {
        return size;
    }

    @Override
    public int getIntrinsicHeight() {
        return size;
    }

    @Override
    public void setAlpha(int alpha) {
        // Only the filled bars take this alpha; the faint bars keep the alpha of 60 set in the
        // constructor.
        activePaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        activePaint.setColorFilter(colorFilter);
        inactivePaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // TRANSLUCENT because the gaps and the faint bars let what is behind show through.
        return PixelFormat.TRANSLUCENT;
    }
}
