/*
 * Base view for animated flow lines. It holds the line color, the flow mode, a shared paint and an
 * integer offset that a ValueAnimator steps through. startFlow creates the animator; each update
 * copies the animated value into offset and requests a redraw. Subclasses read offset, color and
 * flowMode in onDraw to decide what to paint. The animator is cancelled and dropped when a new
 * flow starts or the view leaves its window.
 */
package com.velrotia.app.uikit.views.custom;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.velrotia.app.uikit.R;

import java.math.BigDecimal;

/**
 * 流动线<br>
 */
public class LineView extends AppCompatImageView {
    public static final int DEFAULT_BRANCH_INDEX = 0;

    /**
     * 分支蓝色
     */
    public static final int BRANCH_BLUE = 0X1;

    /**
     * 分支绿色
     */
    public static final int BRANCH_GREEN = 0X2;

    /**
     * 线段长度
     */
    public static final int SEGMENT_LENGTH = 8;

    public static final String TAG = "LineView";

    // 颜色
    public int color = getResources().getColor(R.color.line_backgrund_blue);

    // 流动线模式
    public FlowMode flowMode = FlowMode.DEFAULT;

    /**
     * Created by initPaint and shared with subclasses, which change its color, width and path
     * effect during each draw.
     */
    public Paint paint;

    // 偏移量
    public int offset;

    // 动画
    public ValueAnimator animator;

    public LineView(Context context) {
        this(context, null);
    }

    public LineView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Makes sure onDraw is not skipped for this view.
        setWillNotDraw(false);
        initPaint();
    }

    /**
     * 计算 a / b，结果按整数向上取整；b 为 0 时返回 0 <br>
     */
    public float ratio(int a, int b) {
        // Prevents the ArithmeticException that BigDecimal division by zero would throw.
        if (b == 0) {
            return 0f;
        }
        BigDecimal bigDecimal = new BigDecimal(a);
        BigDecimal multiplicand = new BigDecimal(b);
        // The quotient keeps the scale of a, which is 0 for an int, so ROUND_CEILING rounds up to
        // a whole number: 25 / 2 gives 13 and -25 / 2 gives -12.
        return bigDecimal.divide(multiplicand, BigDecimal.ROUND_CEILING).floatValue();
    }

    /**
     * 开始流动动画 <br>
     *
     * @param start 起始偏移量
     * @param end 结束偏移量
     */
    public void startFlow(int start, int end) {
        // An earlier animator is cancelled so that only one drives offset.
        cancelAnimator();
        animator = ValueAnimator.ofInt(start, end);
        animator.setInterpolator(new LinearInterpolator());
        // -1 is ValueAnimator.INFINITE, so the flow repeats until cancelled.
        animator.setRepeatCount(-1);
        animator.addUpdateListener(this::onAnimationUpdate);
        // The view switches to a software layer before the animation starts.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        startAnimator();
    }

    /**
     * 初始化画笔 <br>
     */
    public final void initPaint() {
        // 画笔的风格为填充
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);

        // The 2dp dimension is converted to pixels and truncated to an int.
        int with = (int) getContext().getResources().getDimension(R.dimen.common_size_2dp);
        paint.setStrokeWidth(with);
    }

    /**
     * 获取流动模式 <br>
     *
     * @return 模式
     */
    public FlowMode getFlowMode() {
        return this.flowMode;
    }

    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        if (valueAnimator != null) {
            Object value = valueAnimator.getAnimatedValue();
            if (value instanceof Number) {
                // ofInt supplies Integer values, so this cast unboxes them.
                this.offset = (int)value;
            }
        }
        // A redraw is requested even when no value was read. postInvalidate can be called from a
        // thread other than the UI thread.
        postInvalidate();
    }

    /**
     * 启动动画 <br>
     */
    public void startAnimator() {
        // Does nothing when there is no animator, as after cancel or detach, or when it has
        // already started.
        if (this.animator != null && !this.animator.isStarted()) {
            this.animator.start();
        }

    }

    /**
     * 终止动画 <br>
     */
    public void cancelAnimator() {
        if (this.animator != null) {
            this.animator.cancel();
            // Dropping the reference leaves startAnimator nothing to start until startFlow builds
            // a new animator.
            this.animator = null;
        }
    }

    /**
     * 当此View脱离它连接的窗口时，取消动画 <br>
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelAnimator();
    }

    /**
     * 设置分支索引 <br>
     * 1、为蓝色 <br>
     * 2、绿色 <br>
     *
     * @param branchIndex 索引 <br>
     */
    public void setBranchIndex(int branchIndex) {
        // Index 1 selects blue and 2 selects green; other values leave color unchanged. Neither
        // branch requests a redraw.
        if (BRANCH_BLUE == branchIndex) {
            color = getResources().getColor(R.color.line_backgrund_blue);
        }
        if (BRANCH_GREEN == branchIndex) {
            color = getResources().getColor(R.color.line_backgrund_new_green);
        }
    }

    /**
     * 设置颜色 <br>
     *
     * @param color 颜色 <br>
     */
    public void setColor(int color) {
        this.color = color;
    }

    /**
     * 设置流动模式 <br>
     *
     * @param flowMode 模式 <br>
     */
    public void setFlowMode(FlowMode flowMode) {
        this.flowMode = flowMode;
        // A null argument falls back to DEFAULT, so onDraw's switch does not get null through this
        // setter.
        if (flowMode == null) {
            this.flowMode = FlowMode.DEFAULT;
        }
    }

    /**
     * 流动模式 <br>
     */
    public enum FlowMode {
        /**
         * 上至下
         */
        TOP2BOTTOM,

        /**
         * 下至上
         */
        BOTTOM2TOP,

        /**
         * 左至右
         */
        LEFT2RIGHT,

        /**
         * 右至左
         */
        RIGHT2LEFT,

        /**
         * 默认
         */
        DEFAULT,

        /**
         * 填充
         */
        FILL
    }
}
