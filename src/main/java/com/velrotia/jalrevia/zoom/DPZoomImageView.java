/*
 * Shows a drawable that can be pinched and panned, with a PhotoZoomHelper turning touches into a
 * transform matrix while this view supplies the base fit-center placement. The helper is built
 * with this view as its ZoomContent, and the view answers through setContentMatrix, which combines
 * the fit-center matrix with the helper's matrix and applies it, and getInitContentBound, which
 * reports where the fitted image sits. Nothing is transformed until the view has a size and the
 * drawable has positive intrinsic dimensions. On each layout the helper is reset and given a
 * maximum scale, either the one set explicitly or one derived from the fit scale.
 */
package com.velrotia.jalrevia.zoom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import app.zoom.PhotoZoomHelper;
import app.zoom.ZoomContent;

/**
 * 可缩放的图片View, 仅支持fitCenter的缩放
 *
 */
public class DPZoomImageView extends AppCompatImageView implements ZoomContent {
    /**
     * Scratch matrix reused for each applied transform; it ends up holding fit-center followed by
     * the zoom matrix.
     */
    public final Matrix DEF_TRANSFORM_MATRIX = new Matrix();

    /**
     * Holds the last fit-center matrix; getDefaultMatrix rewrites it in place and onLayout reads
     * its scale.
     */
    public final Matrix imageMatrix = new Matrix();
    public final PhotoZoomHelper zoomer;
    public final float[] matrixValues = new float[9];
    public final RectF contentBound = new RectF();
    /**
     * 0 means no explicit limit, so onLayout derives one from the fit scale.
     */
    public float maxScale = 0F;

    public DPZoomImageView(@NonNull Context context) {
        this(context, null);
    }

    public DPZoomImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DPZoomImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The MATRIX scale type makes setImageMatrix take effect instead of the view placing the
        // image by itself.
        setScaleType(ScaleType.MATRIX);
        zoomer = new PhotoZoomHelper(this, this);
    }

    /**
     * 获取图片默认的 Matrix
     *
     * @return 默认的 Matrix
     */
    private Matrix getDefaultMatrix() {
        if (!isContentReady()) {
            // When size or drawable is missing, the previous matrix is returned unchanged, which
            // is identity before the first successful fit.
            return imageMatrix;
        }
        imageMatrix.reset();

        // 生成图片大小的 Rect
        RectF original = new RectF(0F, 0F, getDrawable().getIntrinsicWidth(),
                getDrawable().getIntrinsicHeight());
        // 图片区域的 Rect
        RectF contentRect = new RectF(0F, 0F, getWidth(), getHeight());
        // CENTER scales uniformly to fit and then centers, e.g. a 200x100 image in a 400x400 view
        // gets scale 2 and is shifted down 100, so it spans y 100..300.
        imageMatrix.setRectToRect(original, contentRect, Matrix.ScaleToFit.CENTER);
        return imageMatrix;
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
    public boolean isContentReady() {
        boolean hasView = getWidth() > 0 && getHeight() > 0;
        boolean hasContent = getDrawable() != null
                && getDrawable().getIntrinsicWidth() > 0 && getDrawable().getIntrinsicHeight() > 0;
        return hasView && hasContent;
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

        // Fit-center is applied first and the zoom matrix after it (postConcat), so the zoom acts
        // in view coordinates on the already fitted image.
        DEF_TRANSFORM_MATRIX.set(getDefaultMatrix());
        DEF_TRANSFORM_MATRIX.postConcat(matrix);
        setImageMatrix(DEF_TRANSFORM_MATRIX);
    }

    @Override
    public RectF getInitContentBound() {
        if (isContentReady()) {
            contentBound.set(
                    0F, 0F, getDrawable().getIntrinsicWidth(), getDrawable().getIntrinsicHeight());
            // Mapping the raw image rect through the fit matrix gives the fitted image's on-screen
            // bounds; when not ready, the previous bounds are returned.
            getDefaultMatrix().mapRect(contentBound);
        }
        return contentBound;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Runs on every layout, so a size change discards the current zoom.
        zoomer.reset();
        if (maxScale > 0F) {
            zoomer.setMaxScale(maxScale);
        } else {
            // imageMatrix holds whatever fit matrix getDefaultMatrix last computed (identity,
            // scale 1, if none); its X scale is clamped to 0.25..1 and the limit is 4 divided by
            // it, e.g. fit 0.5 gives 8, fit 2 clamps to 1 giving 4, fit 0.1 clamps to 0.25 giving
            // 16.
            imageMatrix.getValues(matrixValues);
            float realZoom = Math.max(Math.min(matrixValues[Matrix.MSCALE_X], 1F), 0.25F);
            zoomer.setMaxScale(4.0F / realZoom);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return zoomer.onTouch(event);
    }

    /**
     * 设置最大的缩放比例
     *
     * @param maxScale 最大比例
     */
    public void setMaxScale(float maxScale) {
        // Stored so that later layouts keep this limit instead of deriving one.
        this.maxScale = maxScale;
        zoomer.setMaxScale(maxScale);
    }
}
