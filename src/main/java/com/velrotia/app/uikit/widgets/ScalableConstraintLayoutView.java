/*
 * Provides a ConstraintLayout that, when scaleEnabled is set, can be pinch-zoomed between
 * MIN_SCALE and maxScale and dragged with one finger, moving itself by calling layout() on its own
 * bounds. onInterceptTouchEvent takes multi-finger events and one-finger moves away from children.
 * onTouchEvent sends one-finger moves to handleDrag and multi-finger moves to the
 * ScaleGestureDetector, with a manual shrink step when the detector changes nothing. Each scale
 * change recomputes the slack margins, and layoutWithinBounds clamps a position to the base bounds
 * widened by that slack. It stores the result so onLayout can restore it after a parent layout
 * pass. Base bounds are captured lazily at scale 1 and reset, along with the zoom, whenever the
 * view's size changes.
 */
package com.velrotia.app.uikit.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velrotia.app.base.util.Kits;
import com.velrotia.app.uikit.R;

import app.log.AppLogger;

public class ScalableConstraintLayoutView extends ConstraintLayout implements ScaleGestureDetector.OnScaleGestureListener {
    /**
     * 最小缩放比例
     */
    public static final float MIN_SCALE = 1.0f;

    /**
     * 默认最大缩放比例
     */
    public static final float MAX_SCALE_DEFAULT = 2.5f;

    /**
     * 缩放变化量的临界值
     */
    public static final float SCALE_THRESHOLD = 0.06f;

    /**
     * 两根手指
     */
    public static final int TWO_POINTERS = 2;

    /**
     * 一根手指
     */
    public static final int ONE_POINTER = 1;

    public static final String LOG_TAG = "ScalableConstraintLayoutView";

    /**
     * Created before the attributes are read and fed only from onTouchEvent, which calls it only
     * when scaling is enabled.
     */
    public final ScaleGestureDetector scaleDetector;

    /**
     * Raw screen coordinates of the last ACTION_DOWN, used to decide whether a one-finger move
     * should be intercepted.
     */
    public final PointF downPoint = new PointF();

    /**
     * Pointer positions from the previous multi-finger move, updated only when the detector left
     * the scale unchanged; getPinchDelta compares against them.
     */
    public final PointF lastPoint1 = new PointF();
    public final PointF lastPoint2 = new PointF();

    /**
     * Filled from the current multi-finger move before the detector runs.
     */
    public final PointF currentPoint1 = new PointF();
    public final PointF currentPoint2 = new PointF();

    /**
     * 达到最大缩放比例时有效捏合的次数
     */
    public int boundaryHits = 0;

    /**
     * 是否拖拽
     */
    public boolean dragging = false;

    /**
     * 整个布局的初始边界
     */
    public int baseLeft = 0;
    public int baseRight = 0;
    public int baseTop = 0;
    public int baseBottom = 0;

    /**
     * 当前缩放比例下左边界拓宽的距离
     */
    public int leftSlack = 0;

    /**
     * 当前缩放比例下右边界拓宽的距离
     */
    public int rightSlack = 0;

    /**
     * 当前缩放比例下上边界拓宽的距离
     */
    public int topSlack = 0;

    /**
     * 当前缩放比例下下边界拓宽的距离
     */
    public int bottomSlack = 0;

    /**
     * 当前布局左边界
     */
    public int layoutLeft   = 0;
    /**
     * 当前布局右边界
     */
    public int layoutRight  = 0;
    /**
     * 当前布局上边界
     */
    public int layoutTop    = 0;
    /**
     * 当前布局下边界
     */
    public int layoutBottom = 0;

    /**
     * 初始边界是否已记录
     */
    public boolean baseInitialized = false;

    /**
     * 开启缩放
     */
    public boolean scaleEnabled = false;

    /**
     * 最大缩放比例
     */
    public float maxScale = MAX_SCALE_DEFAULT;

    public ScalableConstraintLayoutView(@NonNull Context context) {
        this(context, null);
    }

    public ScalableConstraintLayoutView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public ScalableConstraintLayoutView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, -1);
    }

    public ScalableConstraintLayoutView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        scaleDetector = new ScaleGestureDetector(context, this);

        // A view built in code without attributes keeps scaleEnabled false until setScaleEnabled
        // is called.
        if (attrs == null) {
            return;
        }
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ScalableConstraintLayoutView,
                defStyleAttr, defStyleRes);
        // The hasValue check leaves the field at its default when the attribute is absent.
        if (typedArray.hasValue(R.styleable.ScalableConstraintLayoutView_scaleEnabled)) {
            scaleEnabled = typedArray.getBoolean(R.styleable.ScalableConstraintLayoutView_scaleEnabled, false);
        }
        typedArray.recycle();
    }

    /**
     * 是否开启缩放
     *
     * @return true为开启
     */
    public boolean isScaleEnabled() {
        return scaleEnabled;
    }

    /**
     * 重置缩放比例
     */
    public void resetScale() {
        // Base bounds are kept; at scale 1 the slacks become 0, so the clamp in layoutWithinBounds
        // pins the view back onto its base position.
        setScaleX(1.0f);
        setScaleY(1.0f);
        updateBoundsForScale();
    }

    /**
     * 重置布局状态
     */
    public final void resetLayoutState() {
        // Scale is reset first because initBaseBounds refuses to capture while scaled; clearing
        // baseRight and baseBottom forces the recapture at the current position.
        setScaleX(1.0f);
        setScaleY(1.0f);
        baseInitialized = false;
        baseLeft = 0;
        baseRight = 0;
        baseTop = 0;
        baseBottom = 0;
        leftSlack = rightSlack = topSlack = bottomSlack = 0;
        initBaseBounds();
    }

    /**
     * 设置是否开启缩放
     */
    public void setScaleEnabled(boolean scaleEnabled) {
        this.scaleEnabled = scaleEnabled;
    }

    public final void initBaseBounds() {
        // Bounds are captured only at scale 1 and only once; a nonzero baseRight together with a
        // nonzero baseBottom also counts as captured.
        boolean isBaseBoundsInitialized = baseInitialized || ((baseRight != 0 && baseBottom != 0)
                || !Kits.isFloatEqual(getScaleX(), MIN_SCALE));
        if (isBaseBoundsInitialized) {
            return;
        }
        baseLeft = getLeft();
        baseRight = getRight();
        baseTop = getTop();
        baseBottom = getBottom();
        layoutLeft = baseLeft;
        layoutRight = baseRight;
        layoutTop = baseTop;
        layoutBottom = baseBottom;
        baseInitialized = true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!scaleEnabled) {
            return super.onInterceptTouchEvent(ev);
        }
        // A second finger going down or up ends the drag, so the finger that stays does not move
        // the view until a new ACTION_DOWN.
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                dragging = false;
                break;
            default:
        }

        // Records the start point in raw screen pixels so later moves can be measured
        // independently of this view's own movement.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && ev.getPointerCount() < TWO_POINTERS) {
            dragging = true;
            downPoint.set(ev.getRawX(), ev.getRawY());
            lastRawX = (int) ev.getRawX();
            lastRawY = (int) ev.getRawY();
        }

        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && ev.getPointerCount() < TWO_POINTERS) {
            boolean shouldIntercept = true;
            // Trace: down at (100,200), move to (130,200) keeps y equal, so the child keeps the
            // event; a move to (130,205) is intercepted.
            if (Kits.isFloatEqual(ev.getRawX(), downPoint.x) ||
                    Kits.isFloatEqual(ev.getRawY(), downPoint.y)) {
                shouldIntercept = false;
            }
            return shouldIntercept;
        }

        // Any event with two or more pointers is taken so the pinch reaches onTouchEvent and the
        // detector.
        if (ev.getPointerCount() >= TWO_POINTERS) {
            return true;
        }

        return super.onInterceptTouchEvent(ev);
    }

    /**
     * Last raw position in whole pixels, set on ACTION_DOWN and after each drag step; handleDrag
     * measures its movement from here.
     */
    public int lastRawX, lastRawY;

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        if (!scaleEnabled) {
            super.onLayout(changed, l, t, r, b);
            return;
        }
        // A size change, including the first layout when the base is still 0 wide, recaptures the
        // base at the new frame and drops any zoom, because resetLayoutState sets scale back to 1.
        boolean layoutChanged = (r - l) != (baseRight - baseLeft) || (b - t) != (baseBottom - baseTop);
        if (layoutChanged) {
            resetLayoutState();
            // Calling layout() with the freshly stored bounds runs onLayout again, which then
            // takes the plain super path.
            layout(layoutLeft, layoutTop, layoutRight, layoutBottom);
            return;
        }
        // A parent pass that moved any edge gets the stored drag or zoom position
        // re-applied.
        if (l != layoutLeft || r != layoutRight || t != layoutTop || b != layoutBottom) {
            layout(layoutLeft, layoutTop, layoutRight, layoutBottom);
            return;
        }
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    public boolean onScale(@NonNull ScaleGestureDetector detector) {
        // X scale stands for the uniform scale because X and Y are always set together.
        float priScale = getScaleX();
        float scaleValue = detector.getScaleFactor() * getScaleX();
        // Trace: factor 1.1 at scale 2.0 gives 2.2, a jump of 0.2 over the 0.06 threshold, so
        // clampScale returns 2.26, still under the default 2.5 cap.
        scaleValue = clampScale(scaleValue, priScale);

        setScaleX(scaleValue);
        setScaleY(scaleValue);
        updateBoundsForScale();

        // Returning true makes the detector measure each factor from the previous event's span, so
        // it applies to the current scale.
        return true;
    }

    @Override
    public boolean onScaleBegin(@NonNull ScaleGestureDetector detector) {
        // Returning false when scaling is off stops the detector from calling onScale for this
        // gesture.
        return scaleEnabled;
    }

    @Override
    public void onScaleEnd(@NonNull ScaleGestureDetector detector) {

    }

    /**
     * The result always lies between MIN_SCALE and maxScale; steps within 0.06 pass through
     * unchanged, for example 1.5 to 1.545 stays 1.545.
     */
    public final float clampScale(float nowScale, float priScale) {
        float scaleValue;
        // 缩放比例变化量
        float delta = nowScale - priScale;
        // 变化量超过临界值时再追加一个临界值
        if (Math.abs(delta) > SCALE_THRESHOLD) {
            scaleValue = nowScale + (delta > 0 ? SCALE_THRESHOLD : -SCALE_THRESHOLD);
        } else {
            scaleValue = nowScale;
        }
        scaleValue = Math.min(maxScale, Math.max(MIN_SCALE, scaleValue));
        return scaleValue;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!scaleEnabled) {
            return super.onTouchEvent(event);
        }
        boolean needScaleTouchEvent = false;
        boolean needDragTouchEvent = false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                dragging = false;
                break;
            default:
        }

        // A one-finger move is always consumed below, even when dragging is false and handleDrag
        // does nothing.
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && event.getPointerCount() < TWO_POINTERS) {
            needDragTouchEvent = true;
        }

        // 满足缩放要求：手指按下个数大于一个且为ACTION_MOVE事件
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && event.getPointerCount() >= TWO_POINTERS) {
            needScaleTouchEvent = true;
        }

        // 当前需要拖拽
        if (needDragTouchEvent) {
            boundaryHits = 0;
            handleDrag(event);
            return true;
        }

        // 进入缩放检测
        if (needScaleTouchEvent) {
            // Indexes 0 and 1 go through getSafePointerIndex, so a missing pointer falls back to
            // another pointer or the view centre.
            currentPoint1.set(getPointerX(event, 0), getPointerY(event, 0));
            currentPoint2.set(getPointerX(event, 1), getPointerY(event, 1));
        }

        // 捏合前的缩放比
        float preScale = getScaleX();

        // The detector calls onScale synchronously, so comparing the scale before and after shows
        // whether it zoomed.
        scaleDetector.onTouchEvent(event);
        float nowScale = getScaleX();

        // 如果缩放后缩放比产生变化，直接返回
        if (!Kits.isFloatEqual(preScale, nowScale)) {
            boundaryHits = 0;
            return true;
        }

        // 如果无效缩放了，检测是否触发缩小事件
        if (needScaleTouchEvent) {
            // Trace: pointer span 300 shrinking to 295 gives delta -5, a valid shrink; at scale
            // 2.5 that raises boundaryHits, and clampScale(2.5 - 0.12, 2.5) adds another -0.06,
            // giving 2.32.
            float pinchDelta = getPinchDelta();
            boolean isValidShrink = pinchDelta < 0 && Math.abs(pinchDelta) > ONE_POINTER
                    && Math.abs(pinchDelta) < 10;
            if (Kits.isFloatEqual(nowScale, maxScale) && isValidShrink) {
                boundaryHits++;
            }
            // 有效捏合或在最大缩放比出现过有效捏合时，执行缩小
            if (isValidShrink || boundaryHits >= 1) {
                float scaleValue = clampScale(nowScale - SCALE_THRESHOLD * 2, nowScale);
                setScaleX(scaleValue);
                setScaleY(scaleValue);
                updateBoundsForScale();
            }

            // When the detector changes the scale, the early return above skips this, so the saved
            // points keep their older values.
            lastPoint1.set(currentPoint1.x, currentPoint1.y);
            lastPoint2.set(currentPoint2.x, currentPoint2.y);
        }
        return true;
    }

    public final float getPinchDelta() {
        float dx = Math.abs(currentPoint1.x - currentPoint2.x);
        float dy = Math.abs(currentPoint1.y - currentPoint2.y);
        float lastDx = Math.abs(lastPoint1.x - lastPoint2.x);
        float lastDy = Math.abs(lastPoint1.y - lastPoint2.y);

        float dxDelta = dx - lastDx;
        float dyDelta = dy - lastDy;

        // The axis with the larger change wins; for example a horizontal span of 200 to 195 and a
        // vertical span of 50 to 52 give -5.
        return Math.abs(dxDelta) > Math.abs(dyDelta) ? dxDelta : dyDelta;
    }

    public final void handleDrag(MotionEvent event) {
        if (!dragging) {
            return;
        }
        // Raw deltas are truncated to whole pixels each step, and lastRawX and lastRawY are
        // updated afterwards so each move adds only its own offset.
        int dx = (int) event.getRawX() - lastRawX;
        int dy = (int) event.getRawY() - lastRawY;

        int newLeft = getLeft() + dx;
        int newRight = getRight() + dx;
        int newTop = getTop() + dy;
        int newBottom = getBottom() + dy;

        layoutWithinBounds(newLeft, newRight, newTop, newBottom);

        lastRawX = (int) event.getRawX();
        lastRawY = (int) event.getRawY();
    }

    public final void layoutWithinBounds(int newLeft, int newRight, int newTop, int newBottom) {
        // Captures the base bounds on first use, so a drag before any scale change still has
        // limits.
        initBaseBounds();

        // Trace: width 1000 at scale 1.5 gives slack 250, so the left edge may move at most 250 px
        // right of baseLeft, where the scaled content's left edge meets the base edge; one check
        // per axis suffices because the width never changes.
        if (newLeft > baseLeft + leftSlack) {
            newLeft = baseLeft + leftSlack;
            newRight = newLeft + getWidth();
        } else if (newRight < baseRight - rightSlack) {
            newRight = baseRight - rightSlack;
            newLeft = newRight - getWidth();
        }

        if (newTop > baseTop + topSlack) {
            newTop = baseTop + topSlack;
            newBottom = newTop + getHeight();
        } else if (newBottom < baseBottom - bottomSlack) {
            newBottom = baseBottom - bottomSlack;
            newTop = newBottom - getHeight();
        }

        // Stored so onLayout can restore this position when a parent layout pass places the view
        // elsewhere.
        layoutLeft = newLeft;
        layoutRight = newRight;
        layoutTop = newTop;
        layoutBottom = newBottom;
        layout(newLeft, newTop, newRight, newBottom);
    }

    public final void updateBoundsForScale() {
        // With MIN_SCALE at 1 this is scale minus 1; each side gets half the extra size, for
        // example a 1000 px width at scale 2 gives slack 500 per side.
        float overflowRatio = (getScaleX() - MIN_SCALE) / MIN_SCALE;
        leftSlack = (int) (getWidth() * overflowRatio / 2);
        rightSlack = (int) (getWidth() * overflowRatio / 2);
        topSlack = (int) (getHeight() * overflowRatio / 2);
        bottomSlack = (int) (getHeight() * overflowRatio / 2);

        // Re-clamps the current position, so zooming out pulls a dragged view back into the
        // narrower range.
        layoutWithinBounds(getLeft(), getRight(), getTop(), getBottom());
    }

    public final int getSafePointerIndex(MotionEvent event, int index) {
        int id = event.getPointerId(index);
        int count = event.getPointerCount();
        if (count <= 0) {
            return -1;
        }
        // Treats the pointer id as an index, falling back to the last index when it is too large;
        // for example ids 0 and 2 with two pointers map id 2 to index 1.
        return count < id + 1 ? count - 1 : id;
    }

    public final float getPointerX(MotionEvent event, int index) {
        int safe = getSafePointerIndex(event, index);
        // A negative index means no pointers, in which case the view's horizontal centre is used.
        return safe < 0 ? getWidth() / 2f : event.getX(safe);
    }

    public final float getPointerY(MotionEvent event, int index) {
        int safe = getSafePointerIndex(event, index);
        return safe < 0 ? getHeight() / 2f : event.getY(safe);
    }

    /**
     * 根据传入参数动态设置最大缩放比
     */
    public void updateScaleRange(float defMaxScale) {
        // NaN, zero and negative values are rejected, leaving maxScale unchanged.
        if (Float.isNaN(defMaxScale) || defMaxScale <= 0) {
            AppLogger.error(LOG_TAG, "updateScaleRange, illegal argument " + defMaxScale);
            return;
        }
        // Trace: an argument of 1.25 gives maxScale 2.0; the current scale is not changed until
        // the next clampScale.
        maxScale = MAX_SCALE_DEFAULT / defMaxScale;
    }

    /**
     * 根据传入参数设置最大缩放比
     */
    public void setMaxScaleRange(float maxScaleRange) {
        if (Float.isNaN(maxScaleRange) || maxScaleRange <= 0) {
            AppLogger.error(LOG_TAG, "setMaxScaleRange, illegal argument " + maxScaleRange);
            return;
        }
        // Takes the value as given and, like updateScaleRange, leaves the current scale alone.
        maxScale = maxScaleRange;
    }
}
