/*
 * Draws either a circle, filled or outlined, or a dashed horizontal line, chosen by viewType.
 * Colour, stroke width and paint style come from XML and can be changed with setters. onDraw
 * resets one reused Paint on each pass, applies the colour, the stroke width converted from dp,
 * and the style, then calls drawCircleShape or drawDashedLine. An unknown viewType draws nothing.
 * The setters only store values and do not call invalidate, so a change shows at the next redraw
 * started elsewhere.
 */
package com.velrotia.app.uikit.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import com.velrotia.app.base.util.DisplayUtils;
import com.velrotia.app.uikit.R;

/**
 * 通用View：
 * 1,圆形
 * 2,虚线
 */
public class CommonView extends View {
    /**
     * View的样式为圆形
     */
    public static final int TYPE_CIRCLE = 1;

    /**
     * View的样式为虚线
     */
    public static final int TYPE_LINE = 2;

    /**
     * 实心模式
     */
    public static final int STYLE_FILL = 1;

    /**
     * 空心模式
     */
    public static final int STYLE_STROKE = 2;

    /**
     * 画笔
     */
    public Paint paint;

    /**
     * 颜色
     */
    public int color;

    /**
     * 线宽
     */
    public float strokeWidth = 8f;

    /**
     * View样式
     */
    public int viewType;

    /**
     * 虚线样式
     */
    public PathEffect pathEffect;

    /**
     * 画笔模式
     */
    public int paintStyle;

    public CommonView(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public CommonView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public CommonView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    public CommonView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initAttributes(context, attrs);
    }

    public final void initAttributes(Context context, @Nullable AttributeSet attrs) {
        // Without attrs the fields keep their Java defaults: color 0 (fully transparent),
        // paintStyle 0 (treated as fill), viewType 0 (draws nothing) and strokeWidth 8.
        if (attrs == null) {
            return;
        }

        TypedArray a = null;
        try {
            /*初始化视图属性*/
            a = context.obtainStyledAttributes(attrs, R.styleable.CommonView);
            color = a.getColor(R.styleable.CommonView_android_color, context.getColor(R.color.color_333));
            // This is a plain float in dp; onDraw converts it to pixels on each draw.
            strokeWidth = a.getFloat(R.styleable.CommonView_android_strokeWidth, strokeWidth);
            // The fallback 1 equals STYLE_FILL.
            paintStyle = a.getInteger(R.styleable.CommonView_paint_style, 1);
            viewType = a.getInteger(R.styleable.CommonView_view_type, TYPE_CIRCLE);
        } finally {
            if (a != null) {
                // Recycling in finally releases the array even if one of the reads throws.
                a.recycle();
            }
        }
    }

    /**
     * 将Java样式转为画笔样式
     *
     * @param style Java样式
     * @return 画笔样式
     */
    public final Paint.Style toPaintStyle(int style) {
        // Any value other than STYLE_STROKE, including 0, gives FILL.
        if (style == STYLE_FILL) {
            return Paint.Style.FILL;
        } else if (style == STYLE_STROKE) {
            return Paint.Style.STROKE;
        }

        return Paint.Style.FILL;
    }

    /**
     * 画圆
     *
     * @param canvas 画布
     */
    public final void drawCircleShape(Canvas canvas) {
        // The radius is half the shorter side, so the circle is centred and touches the shorter
        // edges. In stroke mode, half of the stroke falls outside the view.
        canvas.drawCircle((float) getWidth() / 2, (float) getHeight() / 2,
            Math.min((float) getWidth() / 2, (float) getHeight() / 2), paint);
    }

    /**
     * 画虚线
     *
     * @param canvas 画布
     */
    public final void drawDashedLine(Canvas canvas) {
        if (pathEffect == null) {
            // The default dash is 5px drawn, 5px skipped, with a phase of 2. It is created once on
            // first use and kept in the field.
            pathEffect = new DashPathEffect(new float[]{5, 5, 5, 5}, 2f);
        }
        // It is reapplied on every draw because onDraw's paint.reset() clears the path effect.
        paint.setPathEffect(pathEffect);
        // STROKE is forced whatever paintStyle says, since filling a straight path covers no area
        // and would draw nothing.
        paint.setStyle(Paint.Style.STROKE);
        Path path = new Path();
        // The line spans the full width at the vertical centre.
        path.moveTo(0, (float) getHeight() / 2);
        path.lineTo(getWidth(), (float) getHeight() / 2);
        canvas.drawPath(path, paint);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (paint == null) {
            paint = new Paint();
        }
        // Reset clears the effects and style left by the previous draw before this draw's settings
        // are applied.
        paint.reset();
        paint.setColor(color);
        // Converted from dp to pixels through DisplayUtils.dp2px on every draw.
        paint.setStrokeWidth(DisplayUtils.dp2px(getContext(), strokeWidth));
        paint.setStyle(toPaintStyle(paintStyle));

        switch (viewType) {
            case TYPE_CIRCLE:
                drawCircleShape(canvas);
                break;
            case TYPE_LINE:
                drawDashedLine(canvas);
                break;
            default:
                break;
        }
    }

    /**
     * 设置颜色
     *
     * @param color 颜色
     */
    public void setColor(@ColorInt int color) {
        // Stores the value only; call invalidate to see the change.
        this.color = color;
    }

    /**
     * 设置画笔样式
     *
     * @param paintStyle 画笔样式
     */
    public void setPaintStyle(int paintStyle) {
        this.paintStyle = paintStyle;
    }

    /**
     * 设置虚线样式
     *
     * @param pathEffect 虚线样式
     */
    public void setPathEffect(PathEffect pathEffect) {
        this.pathEffect = pathEffect;
    }

    /**
     * 设置线宽
     *
     * @param strokeWidth 线宽
     */
    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    /**
     * 设置View样式
     *
     * @param viewType view样式
     */
    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
