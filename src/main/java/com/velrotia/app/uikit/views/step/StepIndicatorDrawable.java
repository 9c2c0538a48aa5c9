/*
 * Draws one round step marker whose look depends on its type: a thin ring for TYPE_NORMAL, a thick
 * ring for TYPE_EXECUTING, and a filled disk with a white tick for TYPE_EXECUTED. An optional fill
 * disk is painted underneath first. Colors, stroke widths and type are public fields that draw()
 * reads each time it runs. Their setters call invalidateSelf only when a value really changes. One
 * Paint and one Path are reused and reconfigured on every draw, so each branch sets style, color
 * and width before drawing.
 */
package com.velrotia.app.uikit.views.step;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.annotation.ColorInt;
import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.velrotia.app.uikit.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 步骤指示器图标的自定义绘制
 */
public class StepIndicatorDrawable extends Drawable {
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_EXECUTING = 1;
    public static final int TYPE_EXECUTED = 2;
    public static final float THIN_LINE_WIDTH = dpToPx(1);
    public static final float THICK_LINE_WIDTH = dpToPx(5);
    public final Paint paint;
    public final Path path;

    /**
     * Any value other than TYPE_EXECUTED draws a ring; within that branch only TYPE_NORMAL gets
     * the thin width, every other value the thick one.
     */
    public int type;

    public float thinStrokeWidth = THIN_LINE_WIDTH;
    public float thickStrokeWidth = THICK_LINE_WIDTH;

    /**
     * Copied into the paint at the start of each stroke pass in draw(), so a new value shows on
     * the next draw without touching the paint here.
     */
    public int strokeColor;
    /**
     * Zero, which equals Color.TRANSPARENT, means draw() skips the background disk entirely.
     */
    public int fillColor = Color.TRANSPARENT;

    /**
     * 自定义构造
     *
     * @param context 上下文
     */
    public StepIndicatorDrawable(Context context) {
        this.strokeColor = ContextCompat.getColor(context, R.color.color_007dff);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(strokeColor);
        path = new Path();
    }

    public static float dpToPx(float dpValue) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, Resources.getSystem().getDisplayMetrics());
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        // 不提供对外修改, 若需修改, 请重写定义颜色接口
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    public int getType() {
        return type;
    }

    /**
     * 设置图标颜色
     *
     * @param strokeColor 线条颜色
     * @param fillColor 填充颜色
     */
    public void setColors(@ColorInt int strokeColor, @ColorInt int fillColor) {
        // Fields are compared one by one, so passing the current colors again causes no redraw.
        if (this.strokeColor != strokeColor) {
            this.strokeColor = strokeColor;
            invalidateSelf();
        }
        if (this.fillColor != fillColor) {
            this.fillColor = fillColor;
            invalidateSelf();
        }
    }

    public void setType(@StepTypeAnnotation int type) {
        if (this.type != type) {
            this.type = type;
            invalidateSelf();
        }
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // The smaller side decides the diameter so the circle always fits; bounds of 60x40 give a
        // 40px circle centered in the wider box.
        Rect bounds = getBounds();
        float centerX = bounds.centerX();
        float centerY = bounds.centerY();
        float size = Math.min(bounds.width(), bounds.height());

        // 如果存在填充颜色的设置，则绘制填充的背景
        if (fillColor != 0) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(fillColor);
            canvas.drawCircle(centerX, centerY, size / 2, paint);
        }

        // The fill pass may have left fillColor in the shared paint, so the stroke color is
        // restored before every state branch.
        paint.setColor(strokeColor);

        if (type == TYPE_EXECUTED) {
            paint.setStyle(Paint.Style.FILL);
            float radius = size / 2;
            canvas.drawCircle(centerX, centerY, radius, paint);

            paint.setColor(Color.WHITE);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(THIN_LINE_WIDTH);

            // 对勾起点位于中心左侧半径的一半处，
            // 先向右下画短边，再向右上画长边
            float smallLen = radius / 5 * 2;
            float bigLen = radius / 5 * 3;

            path.reset();
            path.moveTo(centerX - radius / 5 * 2.5f, centerY);
            path.rLineTo(smallLen, smallLen);
            path.rLineTo(bigLen, -bigLen);
            canvas.drawPath(path, paint);
        } else {
            paint.setStyle(Paint.Style.STROKE);
            float strokeWidth = (type == TYPE_NORMAL) ? thinStrokeWidth : thickStrokeWidth;
            paint.setStrokeWidth(strokeWidth);
            // A stroke straddles its path, so shrinking the radius by half the width keeps the
            // outer edge on the bounds: size 40 and width 5 give radius 17.5, painting from 15 to
            // 20.
            canvas.drawCircle(centerX, centerY, (size - strokeWidth) / 2, paint);
        }
    }

    /**
     * 设置线的宽度
     *
     * @param thinStrokeWidth 未执行的宽度
     * @param thickStrokeWidth 当前执行时宽度
     */
    public void setStrokeWidths(float thinStrokeWidth, float thickStrokeWidth) {
        // Zero or negative widths are ignored and the previous width is kept; each accepted change
        // invalidates on its own.
        if (this.thinStrokeWidth != thinStrokeWidth && thinStrokeWidth > 0.0f) {
            this.thinStrokeWidth = thinStrokeWidth;
            invalidateSelf();
        }
        if (this.thickStrokeWidth != thickStrokeWidth && thickStrokeWidth > 0.0f) {
            this.thickStrokeWidth = thickStrokeWidth;
            invalidateSelf();
        }
    }

    /**
     * Source retention means the annotation only guides lint checks on setType callers and is
     * absent at runtime.
     */
    @IntDef(value = {TYPE_NORMAL, TYPE_EXECUTING, TYPE_EXECUTED})
    @Retention(value = RetentionPolicy.SOURCE)
    public @interface StepTypeAnnotation {
    }
}
