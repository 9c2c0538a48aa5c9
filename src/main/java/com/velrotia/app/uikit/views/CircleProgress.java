/*
 * Draws a circular progress ring: a full background track, then an arc whose sweep comes from
 * CalculatorUtil.multiply of 3.6 and progress. initAttributes builds both paints from XML
 * attributes. onMeasure fits a square into the padded area and, when both gradient colours were
 * given, installs a vertical gradient on the progress paint. onDraw paints the track, then the
 * arc. setProgress stores the value and redraws. setProgressAnimated animates through the
 * "progress" property, and the BindingMethods entry lets data binding call setProgress for the
 * progress attribute.
 */
package com.velrotia.app.uikit.views;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import androidx.annotation.Nullable;
import androidx.databinding.BindingMethod;
import androidx.databinding.BindingMethods;

import com.velrotia.app.base.util.CalculatorUtil;
import com.velrotia.app.uikit.R;

/**
 * 圆形进度条，支持自定义渐变色Linear Gradient
 */
@BindingMethods(value = {
        @BindingMethod(
                type = CircleProgress.class,
                attribute = "progress",
                method = "setProgress"
        )
})
public class CircleProgress extends View {
    /**
     * 圆所在的矩形
     */
    public final RectF arcRect = new RectF();

    /**
     * 进度条颜色数组
     */
    public int[] gradientColors;

    /**
     * 背景轨道圆笔画
     */
    public Paint backPaint;

    /**
     * 进度条圆笔画
     */
    public Paint progressPaint;

    /**
     * 进度条圆笔画投影
     */
    public boolean shadowing;

    /**
     * 进度条
     */
    public int progress;

    public CircleProgress(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public CircleProgress(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public CircleProgress(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    // Both paints draw outlines with round caps, so the ends of the progress arc are rounded.
    public final Paint createPaint() {
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setDither(true);
        return paint;
    }

    public final void initAttributes(Context context, @Nullable AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircleProgress);

        backPaint = createPaint();
        // getDimension returns pixels, and the fallbacks 5 and 10 are used as raw pixels when the
        // attribute is absent.
        backPaint.setStrokeWidth(typedArray.getDimension(R.styleable.CircleProgress_progressBackWidth, 5));
        backPaint.setColor(typedArray.getColor(R.styleable.CircleProgress_progressBackColor, Color.LTGRAY));

        progressPaint = createPaint();
        progressPaint.setStrokeWidth(typedArray.getDimension(R.styleable.CircleProgress_progressWidth, 10));
        progressPaint.setColor(typedArray.getColor(R.styleable.CircleProgress_progressColor, Color.BLUE));

        // -1 marks a colour as not given. As an int, -1 is opaque white, so white given as a start
        // or end colour also counts as not given and leaves the arc a solid colour.
        int startColor = typedArray.getColor(R.styleable.CircleProgress_progressStartColor, -1);
        int endColor = typedArray.getColor(R.styleable.CircleProgress_progressEndColor, -1);
        if (startColor != -1 && endColor != -1) {
            gradientColors = new int[]{startColor, endColor};
        }

        this.shadowing = typedArray.getBoolean(R.styleable.CircleProgress_progressShadowing, false);
        // No range check is applied to the value here or in setProgress.
        this.progress = typedArray.getInteger(R.styleable.CircleProgress_progress, 0);
        // Returns the TypedArray for reuse; it must not be read after this.
        typedArray.recycle();
    }

    /**
     * 以动画方式设置进度，时长不大于0时直接设置
     *
     * @param progress {@link #setProgress(int)}
     * @param duration 动画时长
     */
    public void setProgressAnimated(int progress, long duration) {
        // Example: a duration of 0 or -5 sets the value at once and redraws, with no animation.
        if (duration <= 0) {
            setProgress(progress);
            return;
        }

        // The animator finds setProgress and getProgress by the name "progress" and starts from
        // the current value. Renaming those methods stops the animation from working.
        ObjectAnimator animator = ObjectAnimator.ofInt(this, "progress", this.progress, progress);
        // Overshoot runs the value briefly past the target before settling, so animating to 100
        // passes through values above 100.
        animator.setInterpolator(new OvershootInterpolator());
        animator.setDuration(duration);
        animator.start();
    }

    /**
     * 获取进度
     *
     * @return 进度
     */
    public int getProgress() {
        return progress;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The track is drawn first, so the progress arc is painted on top of it.
        canvas.drawArc(arcRect, 0, 360, false, backPaint);

        // The arc starts at 275 degrees, just clockwise of the top, since Android measures angles
        // clockwise from the 3 o'clock position.
        canvas.drawArc(arcRect, 275, (float) CalculatorUtil.multiply(3.6f, progress), false, progressPaint);
    }


    @SuppressLint("DrawAllocation")
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // These are the content width and height inside the padding.
        int viewWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int viewHeight = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();

        // The square is shrunk by the wider stroke because a stroke is centred on its path.
        // Example: content of 200x160 with strokes 5 and 10 gives a side of 150, left = 25 +
        // paddingLeft, top = 5 + paddingTop.
        int viewFinalWidth = (int) (Math.min(viewWidth, viewHeight) - Math.max(this.backPaint.getStrokeWidth(),
            this.progressPaint.getStrokeWidth()));
        int left = (viewWidth - viewFinalWidth) / 2 + getPaddingLeft();
        int top = (viewHeight - viewFinalWidth) / 2 + getPaddingTop();
        // addExact throws ArithmeticException on int overflow instead of wrapping around.
        arcRect.set(left, top, Math.addExact(left, viewFinalWidth), Math.addExact(top, viewFinalWidth));

        // Without two gradient colours, the arc keeps its solid progressColor and no shadow.
        if (gradientColors != null && gradientColors.length > 1) {
            if (shadowing) {
                // The shadow has a blur radius of 15, no offset, and uses the start colour.
                progressPaint.setShadowLayer(15, 0, 0, gradientColors[0]);
            }

            // The gradient runs top to bottom from y 0 to the arc's height, not from the arc's top
            // edge, and mirrors beyond that range. A new shader is built on every measure pass,
            // which is why DrawAllocation is suppressed.
            progressPaint.setShader(new LinearGradient(0, 0, 0, arcRect.height(), gradientColors, null,
                    Shader.TileMode.MIRROR));
        }
    }

    /**
     * 设置进度
     *
     * @param progress 进度
     */
    public void setProgress(int progress) {
        this.progress = progress;
        // Only a redraw is requested; size and layout do not depend on progress.
        invalidate();
    }
}
