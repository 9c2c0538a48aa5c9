/*
 * Draws one horizontal line across the vertical middle of the view, using the flow state kept by
 * LineView. In the two dashed modes the animated offset is the dash phase, so each animator step
 * shifts the dashes along the line. FILL draws a solid line. The remaining modes stop the
 * animation and draw a plain line. In the dashed and FILL modes the line uses color; when
 * inverted, the whole view is painted color and the line is white.
 */
package com.velrotia.app.uikit.views.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;

import com.velrotia.app.base.util.Kits;
import com.velrotia.app.uikit.R;

import app.log.AppLogger;

/**
 * 水平方向的线<br>
 */
public class HorizontalLineView extends LineView {
    public static final String TAG = "LineView";

    /**
     * 是否用线条颜色填充背景并用白色绘制线条
     */
    public final boolean inverted;

    /**
     * 构造函数
     */
    public HorizontalLineView(Context context, boolean inverted) {
        super(context);
        this.inverted = inverted;
        AppLogger.debug("LineView", "HorizontalLineView is done");
    }

    /**
     * Dash pattern is 8 on, 6 off, and its phase is the animated offset. The y coordinate is
     * ceil(height / 2), e.g. 13 for a view 25 pixels tall.
     */
    public final void drawDashedLeftToRight(Canvas canvas) {
        float[] intervals = new float[] {LineView.SEGMENT_LENGTH, 6};
        paint.setPathEffect(new DashPathEffect(intervals, offset));
        canvas.drawLine(0,
            ratio(getHeight(), 2),
            getWidth(),
            ratio(getHeight(), 2), paint);
    }

    /**
     * Uses 6 on, 8 off and runs from the right edge to x = 0, so the same offset moves the pattern
     * the other way along the line.
     */
    public final void drawDashedRightToLeft(Canvas canvas) {
        float[] intervals = new float[] {6, LineView.SEGMENT_LENGTH};
        paint.setPathEffect(new DashPathEffect(intervals, offset));
        canvas.drawLine(getWidth(),
            ratio(getHeight(), 2),
            0,
            ratio(getHeight(), 2), paint);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.inverted) {
            canvas.drawColor(color);
            paint.setColor(Color.WHITE);
        } else {
            paint.setColor(color);
        }
        // Width 5 replaces the 2dp width from initPaint in every mode.
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(5);
        switch (flowMode) {
            case LEFT2RIGHT:
                drawDashedRightToLeft(canvas);
                break;
            case RIGHT2LEFT:
                drawDashedLeftToRight(canvas);
                break;
            case FILL:
                // Clears any dash effect left on the shared paint by an earlier dashed frame.
                paint.setPathEffect(null);
                paint.setColor(this.inverted ? Color.WHITE : color);
                canvas.drawLine(0,
                    ratio(getHeight(), 2),
                    getWidth(),
                    ratio(getHeight(), 2),
                    paint);
                break;
            // DEFAULT, TOP2BOTTOM and BOTTOM2TOP end here. A separate paint with no path effect
            // draws the line in white when inverted, otherwise in a fixed resource color rather
            // than color.
            default:
                // 防止没有取消动画
                cancelAnimator();

                Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
                p.setStyle(Paint.Style.FILL);
                if (this.inverted) {
                    p.setColor(Color.WHITE);
                } else {
                    p.setColor(Kits.getColor(R.color.color_19000000));
                }
                p.setStrokeWidth(5);
                canvas.drawLine(0,
                    ratio(getHeight(), 2),
                    getWidth(),
                    ratio(getHeight(), 2), p);
                break;
        }
    }
}
