package com.velrotia.app.uikit.views.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.velrotia.app.base.util.Kits;
import com.velrotia.app.uikit.R;

/**
 * ups电压波形动画折线
 */
public class TopToRightLineLineView extends LineView {

    public TopToRightLineLineView(Context context) {
        super(context);
    }

    public TopToRightLineLineView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

    }

    public TopToRightLineLineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Draws a vertical line at x = ratio(getWidth(), 2) over the full height, from top to bottom,
     * using whatever path effect mPaint holds at that moment.
     */
    private void drawStraightLine(Canvas canvas) {
        // 顶部向下画一条线
        canvas.drawLine(ratio(getWidth(), 2),
                0, ratio(getWidth(), 2), getHeight(), mPaint);
        mPaint.setStyle(Paint.Style.STROKE);
    }

    /**
     * This line runs from bottom to top, so the dash phase mOffset starts at the bottom end. The
     * dash pattern is 8 on, 6 off.
     */
    private void drawDashedLineForward(Canvas canvas) {
        mPaint.setPathEffect(new DashPathEffect(new float[] {8f, 6f}, mOffset));
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStyle(Paint.Style.FILL);
        canvas.drawLine(ratio(getWidth(), 2),
                getHeight(), ratio(getWidth(), 2), 0, mPaint);
    }

    /**
     * The dash pattern is 6 on, 8 off, the reverse of the forward 8/6 pattern. It is drawn from
     * top to bottom through drawStraightLine.
     */
    private void drawReverseDashedLine(Canvas canvas) {
        mPaint.setPathEffect(new DashPathEffect(new float[] {6f, 8f}, mOffset));
        drawStraightLine(canvas);
    }

    /**
     * Uses its own paint, so mPaint's colour and path effect are not changed. The line is solid,
     * 5px wide and in color_19000000.
     */
    private void drawShadowLine(Canvas canvas) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Kits.getColor(R.color.color_19000000));
        paint.setStrokeWidth(5f);
        canvas.drawLine(ratio(getWidth(), 2),
                0, ratio(getWidth(), 2), getHeight(), paint);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Colour and width are set again on every draw. The path effect is cleared only in FILL;
        // the dashed branches set their own.
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Kits.getColor(R.color.color_0A59F7));
        mPaint.setStrokeWidth(5f);
        switch (mFlowMode) {
            case TOP2BOTTOM:
                drawDashedLineForward(canvas);
                break;
            case BOTTOM2TOP:
                drawReverseDashedLine(canvas);
                break;
            case FILL:
                mPaint.setPathEffect(null);
                drawStraightLine(canvas);
                break;
            case DEFAULT:
            default:
                // DEFAULT, and any mode not listed above, stops the flow animation and draws only
                // the static shadow line.
                cancelAnimator();
                drawShadowLine(canvas);
                break;
        }
    }
}
