/*
 * Spinner drawable that draws twelve round dots on a circle and shifts the pattern one step per
 * frame. buildSegments precomputes a width and color for each dot: six head dots that swell to the
 * widest in the middle, and six thin trail dots. draw paints the dots at 30 degree steps starting
 * from currentIndex, then advances the index. start schedules run, which invalidates and
 * reschedules itself every interval milliseconds until stop removes the callback. Changing the
 * colors or stroke width rebuilds the segments, and the loop is stopped and restarted around the
 * rebuild if it is running.
 */
package com.velrotia.app.uikit.views.custom;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.util.TypedValue;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.velrotia.app.uikit.R;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 进度加载Drawable 用于替代ProgressBar进度加载 <br>
 */
public class LoadingDrawable extends Drawable implements Animatable, Runnable {
    /**
     * 分段数
     */
    public static final int SEGMENT_COUNT = 12;

    /**
     * 默认线条宽度：2dp
     */
    public static final float DEFAULT_STROKE_WIDTH = 2.0f;

    /**
     * 每步旋转角度：30°
     */
    public static final int ROTATION_STEP = 30;

    /**
     * 默认时间间隔：100毫秒
     */
    public static final long DEFAULT_INTERVAL_MS = 100L;

    /**
     * 分段类
     * 用于封装线条属性参数
     */
    public static class Segment {
        /**
         * 线条宽度
         */
        public float width;

        /**
         * 线条颜色
         */
        public int color;

        /**
         * 构造函数
         * @param width 线条宽度（像素）
         * @param color 线条颜色
         */
        public Segment(float width, int color) {
            this.width = width;
            this.color = color;
        }
    }

    /**
     * 分段数组
     */
    public Segment[] segments;

    /**
     * 当前索引
     */
    public int currentIndex;

    /**
     * 是否正在运行
     */
    public boolean running = false;

    /**
     * 线条宽度
     */
    public float strokeWidth = dpToPx(DEFAULT_STROKE_WIDTH);

    /**
     * 中心偏移
     */
    public float centerOffset;

    /**
     * 时间间隔
     */
    public long interval = DEFAULT_INTERVAL_MS;

    /**
     * 画笔
     */
    public final Paint paint;

    /**
     * 线条颜色
     */
    public int trailColor;

    /**
     * 线条头部颜色
     */
    public int headColor;

    /**
     * 构造函数
     *
     * @param context 上下文
     */
    public LoadingDrawable(Context context) {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // strokeWidth was already set by its field initializer before this body runs; dpToPx needs
        // only system display metrics.
        paint.setStrokeWidth(strokeWidth);
        // Round caps make each zero-length drawPoint render as a filled circle whose diameter is
        // the stroke width.
        paint.setStrokeCap(Paint.Cap.ROUND);
        trailColor = ContextCompat.getColor(context, R.color.color_ccc);
        headColor = ContextCompat.getColor(context, R.color.color_666);
        // The colors must be assigned first, because buildSegments copies them into each segment.
        buildSegments();
    }

    /**
     * 构建分段
     */
    public final void buildSegments() {
        segments = new Segment[SEGMENT_COUNT];
        // Widths grow by 0.5dp per step from the base stroke. At density 2 with the default 4
        // pixel stroke, w1, w2 and w3 are 5, 6 and 7 pixels.
        float w0 = strokeWidth;

        BigDecimal midValue = new BigDecimal(w0);
        float w1 = midValue.add(BigDecimal.valueOf(dpToPx(0.5f))).floatValue();
        float w2 = midValue.add(BigDecimal.valueOf(dpToPx(1f))).floatValue();
        float w3 = midValue.add(BigDecimal.valueOf(dpToPx(1.5f))).floatValue();
        // Half the widest dot, rounded to two decimals: 3.5 in that example. draw starts the dots
        // this far in from the top, so the widest dot just touches the edge.
        centerOffset = new BigDecimal(w3)
            .divide(new BigDecimal(2), 2, RoundingMode.HALF_UP).floatValue();

        // Indexes 0 to 5 form the head, with widths w0, w1, w2, w3, w2, w1, all in headColor.
        segments[0] = new Segment(w0, headColor);
        segments[1] = new Segment(w1, headColor);
        segments[2] = new Segment(w2, headColor);
        segments[3] = new Segment(w3, headColor);
        segments[4] = new Segment(w2, headColor);
        segments[5] = new Segment(w1, headColor);

        // Indexes 6 to 11 form the thin trail in trailColor.
        Segment segment6 = new Segment(w0, trailColor);
        Segment segment7 = new Segment(w0, trailColor);
        Segment segment8 = new Segment(w0, trailColor);
        Segment segment9 = new Segment(w0, trailColor);
        Segment segment10 = new Segment(w0, trailColor);
        Segment segment11 = new Segment(w0, trailColor);

        segments[6] = segment6;
        segments[7] = segment7;
        segments[8] = segment8;
        segments[9] = segment9;
        segments[10] = segment10;
        segments[11] = segment11;
    }

    /**
     * dp转像素
     *
     * @param dp dp值
     * @return 像素值
     */
    public final float dpToPx(float dp) {
        // Uses the system display metrics rather than the context's, so every instance converts
        // with the same density.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            Resources.getSystem().getDisplayMetrics()
        );
    }

    /**
     * 安排下一帧 <br>
     */
    public final void scheduleNextFrame() {
        // Removing any pending callback first keeps at most one frame queued, so repeated calls do
        // not speed up the rotation.
        unscheduleSelf(this);
        scheduleSelf(this, SystemClock.uptimeMillis() + interval);
    }

    /**
     * 重新开始设置 <br>
     */
    public final void restartSegments() {
        // When running, the loop is stopped around the rebuild and restarted, which schedules a
        // fresh frame. Otherwise the new segments appear on the next draw.
        if (running) {
            stop();
            buildSegments();
            start();
        } else {
            buildSegments();
        }
    }

    /**
     * Draw.
     *
     * @param canvas The canvas to draw into
     */
    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();
        float centerX = bounds.centerX();
        float centerY = bounds.centerY();

        float startY;
        // For tall bounds the dots move down by half the height surplus, so the circle sits in a
        // centered square: 100 by 140 bounds with offset 3.5 gives startY 20 + 3.5 = 23.5. Wide or
        // square bounds start at the top.
        if (bounds.width() < bounds.height()) {
            startY = new BigDecimal(bounds.height() - bounds.width())
                .divide(new BigDecimal(2), 2, RoundingMode.HALF_UP)
                .floatValue() + centerOffset;
        } else {
            startY = centerOffset;
        }

        // The modulo keeps an externally set index within the twelve segments.
        currentIndex = currentIndex % SEGMENT_COUNT;
        Segment segment = segments[currentIndex];
        paint.setStrokeWidth(segment.width);
        paint.setColor(segment.color);
        canvas.save();
        // The first dot sits at the top of the circle and uses segments[currentIndex].
        canvas.drawPoint(centerX, startY, paint);

        for (int i = 1; i < SEGMENT_COUNT; ++i) {
            // Each further dot is rotated 30 degrees counter-clockwise about the center and takes
            // the next segment, so twelve dots cover 360 degrees.
            canvas.rotate(-ROTATION_STEP, centerX, centerY);
            Segment seg = segments[(currentIndex + i) % SEGMENT_COUNT];
            paint.setStrokeWidth(seg.width);
            paint.setColor(seg.color);
            canvas.drawPoint(centerX, startY, paint);
        }

        // Undoes the rotations so later drawing on the same canvas is unaffected.
        canvas.restore();

        // Advancing after drawing moves every segment one position per frame, which makes the head
        // appear to travel around the ring.
        if (currentIndex == SEGMENT_COUNT - 1) {
            currentIndex = 0;
        } else {
            currentIndex++;
        }
    }

    /**
     * Sets colors.
     *
     * @param color Loading lines color.
     * @param head  Header line color.
     */
    public void setColors(@ColorInt int color, @ColorInt int head) {
        // Only an actual change triggers a rebuild.
        if (trailColor != color || headColor != head) {
            trailColor = color;
            headColor = head;
            restartSegments();
        }
    }

    /**
     * Sets interval.
     *
     * @param interval the {@link #interval} (in milliseconds) of each step.
     */
    public void setInterval(long interval) {
        // Zero or negative intervals are ignored and the previous interval is kept.
        if (interval > 0) {
            this.interval = interval;
        }
    }

    /**
     * Sets stroke width.
     *
     * @param strokeWidth the line width in pixels.
     */
    public void setStrokeWidth(float strokeWidth) {
        // Rebuilds only for a positive width that differs from the current one. The paint receives
        // each segment's width in draw.
        if (this.strokeWidth != strokeWidth && strokeWidth > 0) {
            this.strokeWidth = strokeWidth;
            restartSegments();
        }
    }

    /**
     * Gets opacity.
     *
     * @return {@link android.graphics.PixelFormat#TRANSLUCENT}
     */
    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    /**
     * Is running boolean.
     *
     * @return the boolean
     */
    @Override
    public boolean isRunning() {
        return running;
    }

    /**
     * Run.
     */
    @Override
    public void run() {
        // Each tick redraws, then queues the next tick, so the loop continues until stop
        // unschedules it.
        invalidateSelf();
        scheduleNextFrame();
    }

    /**
     * Sets alpha.
     *
     * @param i 透明度
     */
    @Override
    public void setAlpha(int i) {
        paint.setAlpha(i);
    }

    /**
     * Sets color filter.
     *
     * @param colorFilter the color filter
     */
    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {}

    /**
     * Start.
     */
    @Override
    public void start() {
        // The running flag keeps a second start from queuing another frame.
        if (!running) {
            running = true;
            scheduleNextFrame();
        }
    }

    /**
     * Stop.
     */
    @Override
    public void stop() {
        // Unschedules even when not running, so a repeated stop only clears the flag again.
        unscheduleSelf(this);
        running = false;
    }
}
