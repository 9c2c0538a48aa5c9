/*
 * Draws a vertical connector whose look follows the flowMode inherited from LineView. TOP2BOTTOM
 * draws 8-on, 6-off dashes from bottom to top, and BOTTOM2TOP draws 6-on, 8-off dashes from top to
 * bottom. In both cases the dash phase is the shared offset and the dashes sit over a background
 * filled with color. FILL only paints the background. DEFAULT stops the animation and draws a
 * static white line shaped by mLineType.
 */
package com.velrotia.app.uikit.views.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;

/**
 * 垂直箭头折线图
 */
public class VerticalLineView extends LineView {
    /**
     * COMMON is the default type. The type is read on every draw, and setVerticalLineType does not
     * invalidate the view, so a new type shows on the next redraw.
     */
    public VerticalLineType mLineType = VerticalLineType.COMMON;

    public VerticalLineView(Context context) {
        super(context);
    }

    /**
     * Fills the view with color first, then draws the dashes over it from bottom to top. For
     * TOP_BLOCK the line stops at y = ratio(getWidth(), 2) instead of 0.
     */
    private void drawDashedLineUp(Canvas canvas) {
        canvas.drawColor(color);
        paint.setPathEffect(new DashPathEffect(new float[] {8f, 6f}, offset));
        if (mLineType == VerticalLineType.TOP_BLOCK) {
            canvas.drawLine(ratio(getWidth(), 2),
                    getHeight(), ratio(getWidth(), 2), ratio(getWidth(), 2), paint);
        } else {
            canvas.drawLine(ratio(getWidth(), 2),
                    getHeight(), ratio(getWidth(), 2), 0, paint);
        }
    }

    /**
     * Starts from the top edge, and the 6-on, 8-off pattern differs from the one used for
     * TOP2BOTTOM.
     */
    private void drawDashedLineDown(Canvas canvas) {
        canvas.drawColor(color);
        paint.setPathEffect(new DashPathEffect(new float[] {6f, 8f}, offset));
        canvas.drawLine(ratio(getWidth(), 2),
                0, ratio(getWidth(), 2), getHeight(), paint);
    }

    /**
     * Static drawing for DEFAULT: the color background plus a white 5px line. Each blocked end is
     * pulled in by 2px; for example, TOP_BOTTOM_BLOCK on a 40px-high view draws from y=2 to y=38.
     */
    private void drawBlockLine(Canvas canvas) {
        canvas.drawColor(color);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(5f);
        switch (mLineType) {
            case COMMON:
                canvas.drawLine(ratio(getWidth(), 2),
                        0, ratio(getWidth(), 2), getHeight(), paint);
                break;
            case TOP_BLOCK:
                canvas.drawLine(ratio(getWidth(), 2),
                        2f, ratio(getWidth(), 2), getHeight(), paint);
                break;
            case BOTTOM_BLOCK:
                canvas.drawLine(ratio(getWidth(), 2),
                        0, ratio(getWidth(), 2), getHeight() - 2, paint);
                break;
            case TOP_BOTTOM_BLOCK:
                canvas.drawLine(ratio(getWidth(), 2),
                        2, ratio(getWidth(), 2), getHeight() - 2, paint);
                break;
            // Draws the blocked centre line plus two horizontal ticks from the left edge to x =
            // ratio(getWidth(), 2), at y = 3 and y = getHeight() - 3.
            case ALL_LEFT:
                canvas.drawLine(ratio(getWidth(), 2),
                        2, ratio(getWidth(), 2), getHeight() - 2, paint);
                canvas.drawLine(0,
                        3, ratio(getWidth(), 2), 3, paint);
                canvas.drawLine(0,
                        getHeight() - 3, ratio(getWidth(), 2), getHeight() - 3, paint);
                break;
            default:
                break;
        }
    }

    /**
     * 根据电流大小设置线条的流动方向
     *
     * @param isPositive true 是正数
     * @return 流动方向枚举
     */
    public static FlowMode flowModeFor(boolean isPositive) {
        // A positive value gives FILL and anything else gives DEFAULT, so this method never
        // returns a dashed mode.
        return isPositive ? FlowMode.FILL : FlowMode.DEFAULT;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each branch fills the view with color itself, so switching mode fully repaints it. FILL
        // clears the path effect that the dashed modes left on paint.
        switch (flowMode) {
            case TOP2BOTTOM:
                drawDashedLineUp(canvas);
                break;
            case BOTTOM2TOP:
                drawDashedLineDown(canvas);
                break;
            case FILL:
                paint.setPathEffect(null);
                canvas.drawColor(color);
                break;
            case DEFAULT:
            default:
                cancelAnimator();
                drawBlockLine(canvas);
                break;
        }
    }

    /**
     * 设置垂直方向的线条类型
     *
     * @param lineType  VerticalLineType
     */
    public void setVerticalLineType(VerticalLineType lineType) {
        mLineType = lineType;
    }

    /**
     * 垂直箭头类型
     *
     */
    public enum VerticalLineType {
        COMMON,
        ALL_LEFT,
        TOP_BLOCK,
        TOP_BOTTOM_BLOCK,
        BOTTOM_BLOCK;

        /**
         * 获取全部类型的数据
         *
         * @return VerticalLineType[]
         */
        @SuppressWarnings({"IllegalCatch", "CPD-END"})
        public static VerticalLineType[] getAllTypes() {
            // Returns a new array in declaration order. addVerticalLine matches bean values by
            // ordinal, so reordering these constants changes which value means TOP_BLOCK.
            return new VerticalLineType[] {
                    COMMON, ALL_LEFT, TOP_BLOCK, TOP_BOTTOM_BLOCK, BOTTOM_BLOCK
            };
        }
    }
}
