// Stand-in for Huawei UIKit's HwBubbleLayout (no registry here serves Huawei's UIKit): a layout
// drawn as a rounded bubble with an arrow on its top or bottom edge, at a given x position.
package com.huawei.uikit.hwbubblelayout.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class HwBubbleLayout extends FrameLayout {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private final float mArrowSize;
    private final float mRadius;
    private ArrowDirection mArrowDirection = ArrowDirection.TOP;
    private int mArrowPosition = -1;

    public HwBubbleLayout(Context context) {
        this(context, null);
    }

    public HwBubbleLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HwBubbleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        mArrowSize = 8 * density;
        mRadius = 12 * density;
        mPaint.setColor(Color.WHITE);
        setWillNotDraw(false);
        applyArrowPadding();
    }

    public void setArrowDirection(ArrowDirection direction) {
        mArrowDirection = direction;
        applyArrowPadding();
        invalidate();
    }

    /** The arrow's x position in this view (negative: centred). */
    public void setArrowPosition(int position) {
        mArrowPosition = position;
        invalidate();
    }

    private void applyArrowPadding() {
        int arrow = Math.round(mArrowSize);
        setPadding(getPaddingLeft(), mArrowDirection == ArrowDirection.TOP ? arrow : 0,
                getPaddingRight(), mArrowDirection == ArrowDirection.BOTTOM ? arrow : 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth();
        float height = getHeight();
        boolean top = mArrowDirection == ArrowDirection.TOP;
        RectF body = new RectF(0, top ? mArrowSize : 0, width, top ? height : height - mArrowSize);
        float x = mArrowPosition < 0 ? width / 2 : Math.max(mRadius + mArrowSize, Math.min(width - mRadius - mArrowSize, mArrowPosition));
        mPath.reset();
        mPath.addRoundRect(body, mRadius, mRadius, Path.Direction.CW);
        if (top) {
            mPath.moveTo(x - mArrowSize, mArrowSize);
            mPath.lineTo(x, 0);
            mPath.lineTo(x + mArrowSize, mArrowSize);
        } else {
            mPath.moveTo(x - mArrowSize, height - mArrowSize);
            mPath.lineTo(x, height);
            mPath.lineTo(x + mArrowSize, height - mArrowSize);
        }
        mPath.close();
        canvas.drawPath(mPath, mPaint);
        super.onDraw(canvas);
    }

    public enum ArrowDirection {
        TOP, BOTTOM
    }
}
