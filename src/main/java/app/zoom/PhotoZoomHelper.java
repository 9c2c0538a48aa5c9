/*
 * Keeps one transform matrix for zoomable content and drives it from touch input. Raw events enter
 * through onTouch or onTouchEvent, pass a duplicate filter and a parent-intercept check, then feed
 * a GestureDetector and, for multi-touch, a ScaleGestureDetector, whose listeners call back into
 * translateBy, onScale, zoomToFit and startFling. Every change goes through updateMatrix, which
 * can clamp the content to the view's edges and then pushes the matrix to the content. Animators
 * interpolate that same matrix frame by frame, and displayRect, tempMatrix and matrixValues are
 * scratch buffers reused across methods, so their contents hold only right after being filled.
 */
package app.zoom;

import android.animation.ValueAnimator;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;

import androidx.annotation.NonNull;

/**
 * Zoom/translate matrix helper
 */
public class PhotoZoomHelper {

    public static final float DEFAULT_MAX_SCALE = 4f;
    /**
     * During a pinch the scale may reach maxScale times this factor before clampScale animates it
     * back.
     */
    public static final float OVERSCALE_FACTOR = 2f;
    /**
     * This is the lowest scale a pinch can reach, and releasing below 1 animates back to identity.
     */
    public static final float MIN_SCALE = 0.5f;
    /**
     * Tolerance in pixels for the scroll-edge checks, so float rounding at an aligned edge does
     * not count as scrollable.
     */
    public static final float EPSILON = 1e-3f;

    public final View view;
    public final ZoomContent content;
    public final ScaleGestureDetector scaleDetector;
    public final GestureDetector gestureDetector;
    /**
     * The current content transform starts as identity, which shows the content at its initial
     * bound.
     */
    public final Matrix matrix = new Matrix();
    /**
     * Scratch target for the clampScale and zoomToFit animations; MatrixAnimator copies its values
     * when it is built, so later reuse does not change a running animation.
     */
    public final Matrix tempMatrix = new Matrix();

    public final float[] matrixValues = new float[9];
    public final RectF displayRect = new RectF();
    /**
     * Position of the last ACTION_DOWN seen by isBeyondSlop.
     */
    public final float[] downPoint = new float[2];

    public final int touchSlop;

    public float maxScale;
    public boolean tapEnabled = false;
    /**
     * Set by every applied matrix update, and once true within a gesture the parent is no longer
     * released to intercept it.
     */
    public boolean hasMoved = false;

    public boolean scaleEnabled = true;
    public boolean translateEnabled = true;

    public MatrixAnimator matrixAnimator;
    public FlingAnimator flingAnimator;
    /**
     * Key of the last handled event, used to drop an identical event delivered a second time.
     */
    public String lastEventKey;

    public PhotoZoomHelper(View view, ZoomContent content) {
        this(view, content, DEFAULT_MAX_SCALE);
    }

    public PhotoZoomHelper(View view, ZoomContent content, float maxScale) {
        this.view = view;
        this.content = content;
        this.maxScale = maxScale;

        ViewConfiguration configuration = ViewConfiguration.get(view.getContext());
        touchSlop = configuration.getScaledTouchSlop();
        // The listeners hold a reference back to this helper, so detector callbacks land in its
        // methods.
        scaleDetector = new ScaleGestureDetector(view.getContext(), createScaleListener());
        gestureDetector = new GestureDetector(view.getContext(), createGestureListener());
    }

    public boolean onTouch(MotionEvent event) {
        return handleTouch(event, false);
    }

    public boolean onTouchEvent(MotionEvent event) {
        handleTouch(event, true);
        // Claims the event only for multi-touch or a move past the touch slop.
        return event.getPointerCount() > 1 || isBeyondSlop(event);
    }

    public final boolean handleTouch(MotionEvent event, boolean calledFromOnTouchEvent) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Stops ancestors from intercepting at the start of each gesture, and
            // handleParentIntercept may release this later.
            view.getParent().requestDisallowInterceptTouchEvent(true);
            hasMoved = false;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // Taps count only for gestures whose UP came through onTouch, and the flag is set
            // before the gesture detector sees this UP.
            tapEnabled = !calledFromOnTouchEvent;
            // Clearing the key lets every ACTION_UP pass the duplicate check.
            lastEventKey = null;
        }

        // Two deliveries of the same event produce equal strings, since action, coordinates and
        // event time all match.
        String key = "" + event.getAction() + event.getX() + event.getY() + event.getEventTime();

        // duplicate event handling
        if (key.equals(lastEventKey)) {
            return true;
        }
        lastEventKey = key;

        handleParentIntercept(event);

        gestureDetector.onTouchEvent(event);
        // The scale detector only receives events with two or more pointers.
        if (event.getPointerCount() > 1) {
            scaleDetector.onTouchEvent(event);
        }

        return true;
    }

    // reset view position and scale
    public void reset() {
        matrix.reset();
        // Clamping after the identity reset centers content that is smaller than the view.
        updateMatrix(true);
    }

    public final void clampScale(float focusX, float focusY) {
        float scale = getScale(matrix);

        // Below 1 the animation returns to identity instead of scaling about the focus.
        if (scale < 1f) {
            tempMatrix.reset();
            animateMatrix(matrix, tempMatrix);
        } else if (scale > maxScale) {
            tempMatrix.set(matrix);
            // Example: scale 6 with maxScale 4 gives 4/6, bringing the scale down to 4 around the
            // focus.
            float diffScale = maxScale / getScale(matrix);
            tempMatrix.postScale(diffScale, diffScale, focusX, focusY);
            animateMatrix(matrix, tempMatrix);
        }
    }

    public void setScaleAndTranslateEnabled(boolean scale, boolean translate) {
        scaleEnabled = scale;
        translateEnabled = translate;
    }

    public void setMaxScale(float maxScale) {
        this.maxScale = maxScale;
    }

    public final void animateMatrix(Matrix startMatrix, Matrix endMatrix) {
        // The target is clamped before animating, so frames can skip clamping, and any running
        // animation is cancelled and replaced, starting from the current matrix.
        clampToBounds(endMatrix);

        if (matrixAnimator != null && matrixAnimator.isRunning()) {
            matrixAnimator.cancel();
        }
        matrixAnimator = new MatrixAnimator(startMatrix, endMatrix);
        matrixAnimator.start();
    }

    public final void updateMatrix(boolean doClamp) {
        // Does nothing until content is ready, which also leaves hasMoved unchanged.
        if (!content.isContentReady()) {
            return;
        }
        hasMoved = true;
        if (doClamp) {
            clampToBounds(matrix);
        }
        content.setContentMatrix(matrix);
    }

    /**
     * Applies the move only when canMove allows it, and the result tells the fling animator
     * whether to continue.
     */
    public final boolean translateBy(float dx, float dy) {
        boolean canMove = canMove(dx, dy);
        if (canMove) {
            matrix.postTranslate(dx, dy);
            updateMatrix(true);
        }
        return canMove;
    }

    public final boolean canMove(float dx, float dy) {
        displayRect.set(content.getInitContentBound());
        matrix.mapRect(displayRect);

        // Only the dominant axis is checked, and a tie counts as horizontal. A positive dx moves
        // content right and reveals its left side, so it checks direction -1. If the content can't
        // scroll, the move is still allowed when no ancestor can scroll that way, and
        // clampToBounds then limits where it ends.
        if (Math.abs(dx) >= Math.abs(dy)) {
            boolean canMoveLeft = dx > 0 && (canScrollX(-1) || canParentScroll(view, true, -1));
            boolean canMoveRight = dx < 0 && (canScrollX(1) || canParentScroll(view, true, 1));
            return canMoveLeft || canMoveRight;
        } else {
            boolean canMoveUp = dy > 0 && (canScrollY(-1) || canParentScroll(view, false, -1));
            boolean canMoveDown = dy < 0 && (canScrollY(1) || canParentScroll(view, false, 1));
            return canMoveUp || canMoveDown;
        }
    }

    public boolean canScrollX(int direction) {
        displayRect.set(content.getInitContentBound());
        matrix.mapRect(displayRect);

        // Example: in a view 1000 wide, content mapped from -200 to 1300 is 500 wider and reports
        // scrollable in both directions.
        boolean isContentWiderThanView = displayRect.width() - view.getWidth() > EPSILON;
        boolean isLeftEdgeVisible = direction < 0 && displayRect.left < -EPSILON;
        boolean isRightEdgeVisible = direction > 0 && displayRect.right - view.getWidth() > EPSILON;

        return isContentWiderThanView && (isLeftEdgeVisible || isRightEdgeVisible);
    }

    public boolean canScrollY(int direction) {
        displayRect.set(content.getInitContentBound());
        matrix.mapRect(displayRect);

        boolean isContentTallerThanView = displayRect.height() - view.getHeight() > EPSILON;
        boolean isTopEdgeVisible = direction < 0 && displayRect.top < -EPSILON;
        boolean isBottomEdgeVisible = direction > 0 && displayRect.bottom - view.getHeight() > EPSILON;

        return isContentTallerThanView && (isTopEdgeVisible || isBottomEdgeVisible);
    }

    public final void handleParentIntercept(MotionEvent event) {
        // Releases the gesture to ancestors only for one finger past the slop, before any matrix
        // update, when the drag from the down point can't move the content.
        if (event.getPointerCount() <= 1 && isBeyondSlop(event) && !hasMoved &&
                !canMove(event.getX() - downPoint[0], event.getY() - downPoint[1])) {
            // content can't move this way, let the parent intercept the gesture
            view.getParent().requestDisallowInterceptTouchEvent(false);
        }
    }

    /**
     * Mutates the given matrix, which may be the live matrix or an animation target.
     */
    public final void clampToBounds(Matrix matrix) {
        displayRect.set(content.getInitContentBound());
        matrix.mapRect(displayRect);

        // move to bounds
        if (displayRect.left > 0) {
            matrix.postTranslate(-displayRect.left, 0);
        } else if (displayRect.right < view.getWidth()) {
            matrix.postTranslate(view.getWidth() - displayRect.right, 0);
        }
        if (displayRect.top > 0) {
            matrix.postTranslate(0, -displayRect.top);
        } else if (displayRect.bottom < view.getHeight()) {
            matrix.postTranslate(0, view.getHeight() - displayRect.bottom);
        }

        // center content if less that view
        displayRect.set(content.getInitContentBound());
        // Bounds are mapped again because the first pass moved them; content narrower than the
        // view is then centered, so 600 wide at left 0 in a 1000 view moves by 200.
        matrix.mapRect(displayRect);
        if (displayRect.width() < view.getWidth()) {
            matrix.postTranslate((view.getWidth() - displayRect.width()) / 2f - displayRect.left, 0);
        }
        if (displayRect.height() < view.getHeight()) {
            matrix.postTranslate(0, (view.getHeight() - displayRect.height()) / 2f - displayRect.top);
        }
    }

    /**
     * Walks each ancestor View and returns false as soon as one can scroll on the given axis and
     * direction, or true if none can.
     */
    public final boolean canParentScroll(View view, boolean canScrollHorizontally, int direction) {
        ViewParent parentView = view.getParent();

        while (parentView instanceof View) {
            View parent = (View) parentView;
            parentView = parent.getParent();

            boolean canScroll;
            if (canScrollHorizontally) {
                canScroll = parent.canScrollHorizontally(direction);
            } else {
                canScroll = parent.canScrollVertically(direction);
            }

            if (canScroll) {
                return false;
            }
        }
        return true;
    }

    public final boolean zoomToFit(float focusX, float focusY) {
        float maxZoomFit = Math.min(DEFAULT_MAX_SCALE, maxScale);
        // With maxScale 4 the goal is 2.5: at scale 2.5 or less a double tap zooms to 4 around the
        // tap point, and above that the identity tempMatrix animates back to fit.
        float goalScale = 1 + (maxZoomFit - 1) / 2;

        tempMatrix.reset();
        if (getScale(matrix) <= goalScale) {
            tempMatrix.postScale(maxZoomFit, maxZoomFit, focusX, focusY);
        }

        animateMatrix(matrix, tempMatrix);
        return true;
    }

    public final boolean startFling(float velocityX, float velocityY) {
        if (flingAnimator != null && flingAnimator.isRunning()) {
            flingAnimator.cancel();
        }
        flingAnimator = new FlingAnimator(velocityX, velocityY);
        flingAnimator.start();

        return true;
    }

    public final boolean onScale(ScaleGestureDetector detector) {
        float scale = detector.getScaleFactor();
        // ratio is the scale this step would produce, kept between MIN_SCALE and maxScale times
        // OVERSCALE_FACTOR. Example: maxScale 4, current scale 7 and factor 1.5 give 10.5, so
        // diffScale becomes 8/7 and the result is 8.
        float ratio = getScale(matrix) * scale;

        float diffScale = scale;
        if (ratio > maxScale * OVERSCALE_FACTOR) {
            diffScale = (maxScale * OVERSCALE_FACTOR) / getScale(matrix);
        } else if (ratio < MIN_SCALE) {
            diffScale = MIN_SCALE / getScale(matrix);
        }

        matrix.postScale(diffScale, diffScale, detector.getFocusX(), detector.getFocusY());
        updateMatrix(true);

        return true;
    }

    public final float getScale(Matrix matrix) {
        matrix.getValues(matrixValues);
        // Only the horizontal scale entry is read, and since this code only applies equal x and y
        // scales it equals the zoom.
        return matrixValues[Matrix.MSCALE_X];
    }

    @NonNull
    public final ScaleGestureDetector.OnScaleGestureListener createScaleListener() {
        return new ScaleListener(this);
    }

    @NonNull
    public final GestureDetector.SimpleOnGestureListener createGestureListener() {
        return new GestureListener(this);
    }

    /**
     * As a side effect it records the down point on ACTION_DOWN, and every action other than a
     * move returns false.
     */
    public final boolean isBeyondSlop(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downPoint[0] = event.getX();
                downPoint[1] = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - downPoint[0];
                float dy = event.getY() - downPoint[1];
                // Squared distances avoid a square root: with a slop of 8, a move of 6 by 6 gives
                // 72, which is past 64.
                return dx * dx + dy * dy > touchSlop * touchSlop;
        }
        return false;
    }

    /**
     * Momentum for a fling that steps once per animation frame and ignores the animated value.
     */
    public class FlingAnimator extends ValueAnimator implements ValueAnimator.AnimatorUpdateListener {
        public static final float MIN_VELOCITY = 10f;
        public static final float FRICTION = 0.95f;
        public static final int FRAME_COUNT = 60;
        public float velocityX;
        public float velocityY;

        public FlingAnimator(float velocityX, float velocityY) {
            this.velocityX = velocityX;
            this.velocityY = velocityY;
            setFloatValues(0f, 1f);
            addUpdateListener(this);
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            // Each frame moves a sixtieth of the velocity and then decays it by 5 percent, so 3000
            // px/s moves 50 px, then 47.5 px. It stops when translateBy refuses or both velocities
            // fall under 10, or when the animator's own run ends.
            boolean hasMoved = translateBy(velocityX / FRAME_COUNT, velocityY / FRAME_COUNT);
            velocityX *= FRICTION;
            velocityY *= FRICTION;

            if (!hasMoved || Math.abs(velocityX) < MIN_VELOCITY && Math.abs(velocityY) < MIN_VELOCITY) {
                animation.cancel();
            }
        }
    }

    public class MatrixAnimator extends ValueAnimator implements ValueAnimator.AnimatorUpdateListener {
        public final float[] startValues = new float[9];
        public final float[] endValues = new float[9];
        public final float[] currentValues = new float[9];

        public MatrixAnimator(Matrix startMatrix, Matrix endMatrix) {
            setFloatValues(0f, 1f);
            addUpdateListener(this);
            startMatrix.getValues(startValues);
            endMatrix.getValues(endValues);
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animator) {
            // Linear interpolation of all nine entries: halfway from scale 1 to 4 gives 2.5.
            float fraction = (float) animator.getAnimatedValue();
            for (int i = 0; i < 9; i++) {
                currentValues[i] = startValues[i] + fraction * (endValues[i] - startValues[i]);
            }
            matrix.setValues(currentValues);
            // No clamping per frame, since animateMatrix already clamped the end state.
            updateMatrix(false);
        }
    }
}
