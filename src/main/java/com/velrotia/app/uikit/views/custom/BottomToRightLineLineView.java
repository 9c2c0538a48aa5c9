/*
 * Draws one vertical line at the x that ratio(getWidth(), 2) gives, styled by the inherited
 * flowMode. TOP2BOTTOM and BOTTOM2TOP draw dashed lines with opposite patterns and directions,
 * FILL draws a solid line, and any other mode stops the animator and draws a translucent shadow
 * line. The shared paint and the dash phase offset come from LineView. onDraw resets color, style
 * and width on each pass, but a path effect stays on the paint until something replaces it.
 */
package com.velrotia.app.uikit.views.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.velrotia.app.base.util.Kits;
import com.velrotia.app.uikit.R;

/**
 * 由下向右的连线
 */
class BottomToRightLineLineView extends LineView {
    public BottomToRightLineLineView(Context context) {
        super(context);
    }

    public BottomToRightLineLineView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomToRightLineLineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final void drawSolidLine(final Canvas canvas) {
        canvas.drawLine(ratio(getWidth(), 2), getHeight(), ratio(getWidth(), 2), 0, paint);
        // This style change only affects later draws on the shared paint, not the line just drawn.
        paint.setStyle(Style.STROKE);
    }

    public final void drawDashedLine(final Canvas canvas) {
        // Dashes are 6 on and 8 off, with the inherited offset as phase. The line runs from the
        // bottom edge upward, so changing offset moves the dashes along it.
        paint.setPathEffect(new DashPathEffect(new float[]{6, 8}, offset));
        drawSolidLine(canvas);
    }

    public final void drawReverseDashedLine(final Canvas canvas) {
        // Dashes are 8 on and 6 off, and the line runs from the top edge down, the opposite
        // direction to drawDashedLine.
        paint.setPathEffect(new DashPathEffect(new float[]{8, 6}, offset));
        paint.setStyle(Style.STROKE);
        paint.setStyle(Style.FILL);
        canvas.drawLine(ratio(getWidth(), 2), 0, ratio(getWidth(), 2), getHeight(), paint);
    }

    public final void drawShadowLine(final Canvas canvas) {
        // Uses its own paint, so the shadow line picks up neither the dash effect nor the color of
        // the shared paint.
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Style.FILL);
        paint.setColor(Kits.getColor(R.color.color_19000000));
        paint.setStrokeWidth(5);
        canvas.drawLine(ratio(getWidth(), 2), getHeight(), ratio(getWidth(), 2), 0, paint);
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setStyle(Style.FILL);
        paint.setColor(Kits.getColor(R.color.color_FF2DA769));
        paint.setStrokeWidth(5);
        switch (flowMode) {
            case TOP2BOTTOM:
                drawDashedLine(canvas);
                break;
            case BOTTOM2TOP:
                drawReverseDashedLine(canvas);
                break;
            case FILL:
                // Clears any dash effect left by an earlier dashed mode; without this the FILL
                // line would still be dashed.
                paint.setPathEffect(null);
                drawSolidLine(canvas);
                break;
            default:
                cancelAnimator();
                drawShadowLine(canvas);
                break;
        }
    }

}
