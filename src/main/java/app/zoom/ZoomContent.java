/*
 * Contract for content: base bounds, readiness, and receiving the transform matrix.
 */
package app.zoom;

import android.graphics.Matrix;
import android.graphics.RectF;

public interface ZoomContent {

    RectF getInitContentBound();

    boolean isContentReady();

    void setContentMatrix(Matrix matrix);

}
