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
     * using whatever path effect paint holds at that moment.
     */
    private void drawStraightLine(Canvas canvas) {
        // 顶部向下画一条线
        canvas.drawLine(ratio(getWidth(), 2),
                0, ratio(getWidth(), 2), getHeight(), paint);
        paint.setStyle(Paint.Style.STROKE);
    }

    /**
     * This line runs from bottom to top, so the dash phase offset starts at the bottom end. The
     * dash pattern is 8 on, 6 off.
     */
    private void drawDashedLineForward(Canvas canvas) {
        paint.setPathEffect(new DashPathEffect(new float[] {8f, 6f}, offset));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawLine(ratio(getWidth(), 2),
                getHeight(), ratio(getWidth(), 2), 0, paint);
    }

    /**
     * The dash pattern is 6 on, 8 off, the reverse of the forward 8/6 pattern. It is drawn from
     * top to bottom through drawStraightLine.
     */
    private void drawReverseDashedLine(Canvas canvas) {
        paint.setPathEffect(new DashPathEffect(new float[] {6f, 8f}, offset));
        drawStraightLine(canvas);
    }

    /**
     * Uses its own paint, so paint's colour and path effect are not changed. The line is solid,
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
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Kits.getColor(R.color.color_0A59F7));
        paint.setStrokeWidth(5f);
        switch (flowMode) {
            case TOP2BOTTOM:
                drawDashedLineForward(canvas);
                break;
            case BOTTOM2TOP:
                drawReverseDashedLine(canvas);
                break;
            case FILL:
                paint.setPathEffect(null);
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
