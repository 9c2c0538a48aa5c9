/*
 * Lets a FrameLayout's children be pinched and panned as one unit, with a PhotoZoomHelper turning
 * touches into a matrix that this layout applies to every child as view translation and scale. The
 * helper is built with this layout as its ZoomContent and gets the starting bounds through
 * getInitContentBound, which by default is the layout's own area but can be swapped with
 * setInitBoundCallback. Content counts as ready only when the layout has a size and at least one
 * child. Touches reach the helper both while intercepting and in onTouchEvent, so it can take over
 * gestures that start over children.
 */
package com.velrotia.jalrevia.zoom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.zoom.PhotoZoomHelper;
import app.zoom.ZoomContent;

import java.util.function.Consumer;

/**
 * 可缩放的布局
 *
 */
public class DPZoomLayout extends FrameLayout implements ZoomContent {
    public final PhotoZoomHelper zoomer;
    public final float[] matrixValues = new float[9];
    public final RectF contentBound = new RectF();
    /**
     * Scratch arrays, reused for every child, that hold a center before and after mapping.
     */
    public final float[] childCenter = new float[2];
    public final float[] mappedCenter = new float[2];
    @NonNull
    public Consumer<RectF> initBoundCallback = this::fillViewBounds;

    public DPZoomLayout(@NonNull Context context) {
        this(context, null);
    }

    public DPZoomLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DPZoomLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        zoomer = new PhotoZoomHelper(this, this);
    }

    /**
     * 获取View区域
     *
     * @param targetRect 预期的矩形区域
     */
    public final void fillViewBounds(RectF targetRect) {
        targetRect.set(0F, 0F, getWidth(), getHeight());
    }


    @Override
    public boolean isContentReady() {
        return getWidth() > 0 && getHeight() > 0 && getChildCount() > 0;
    }

    @Override
    public boolean canScrollHorizontally(int i) {
        return zoomer.canScrollX(i);
    }

    @Override
    public boolean canScrollVertically(int x) {
        return zoomer.canScrollY(x);
    }

    @Override
    public void setContentMatrix(Matrix matrix) {
        if (!isContentReady()) {
            return;
        }

        // Only MSCALE_X is read and applied to both axes, which assumes a uniform scale without
        // rotation.
        matrix.getValues(matrixValues);
        // 当前缩放比例
        float targetScale = matrixValues[Matrix.MSCALE_X];
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            // 子view中心点
            childCenter[0] = (float) (view.getLeft() + view.getRight()) / 2;
            childCenter[1] = (float) (view.getTop() + view.getBottom()) / 2;
            // 矩阵映射后的中心点
            mappedCenter[0] = (float) (view.getLeft() + view.getRight()) / 2;
            mappedCenter[1] = (float) (view.getTop() + view.getBottom()) / 2;
            matrix.mapPoints(mappedCenter);
            // With the default center pivot, shifting by the mapped center's offset and scaling
            // makes the child match the matrix, e.g. scale 2 about the origin maps center 200 to
            // 400, and the child scaled about 200 spans 0..400, then moved by 200 to 200..600.
            view.setTranslationX(mappedCenter[0] - childCenter[0]);
            view.setTranslationY(mappedCenter[1] - childCenter[1]);
            view.setScaleX(targetScale);
            view.setScaleY(targetScale);
        }
    }

    /**
     * 设置只有缩放或只有平移的开关
     *
     * @param enableScale 缩放开关
     * @param enableTranslate 平移开关
     */
    public void setZoomEnabled(boolean enableScale, boolean enableTranslate) {
        zoomer.setScaleAndTranslateEnabled(enableScale, enableTranslate);
    }

    @Override
    public RectF getInitContentBound() {
        // The callback fills the shared contentBound, so the same RectF instance comes back on
        // every call.
        initBoundCallback.accept(contentBound);
        return contentBound;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Intercepted events go to the helper, so the gesture is taken from the children whenever
        // the helper returns true.
        return zoomer.onTouchEvent(event);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return zoomer.onTouch(event);
    }

    /**
     * 设置获取初始RectF的回调
     * @param consumer consumer
     */
    public void setInitBoundCallback(@NonNull Consumer<RectF> consumer) {
        // Lets the zoom start from a rect other than the layout area, e.g. a child's bounds.
        this.initBoundCallback = consumer;
    }

    /**
     * 设置最大的缩放比例
     *
     * @param maxScale 最大比例
     */
    public void setMaxScale(float maxScale) {
        // Passed straight to the helper; this layout keeps no copy and derives no default limit.
        zoomer.setMaxScale(maxScale);
    }
}
