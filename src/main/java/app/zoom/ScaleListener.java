/*
 * Connects pinch gestures to the helper: a pinch starts only while scaling is enabled, each step
 * rescales the matrix, and the end animates the scale back into range.
 */
package app.zoom;

import android.view.ScaleGestureDetector;

import androidx.annotation.NonNull;

public class ScaleListener implements ScaleGestureDetector.OnScaleGestureListener {
    public final PhotoZoomHelper helper;

    public ScaleListener(PhotoZoomHelper helper) {
        this.helper = helper;
    }

    @Override
    public boolean onScale(@NonNull ScaleGestureDetector detector) {
        return helper.onScale(detector);
    }

    @Override
    public boolean onScaleBegin(@NonNull ScaleGestureDetector detector) {
        return helper.scaleEnabled;
    }

    @Override
    public void onScaleEnd(@NonNull ScaleGestureDetector detector) {
        // Snaps the scale back to between 1 and maxScale about the last focus.
        helper.clampScale(detector.getFocusX(), detector.getFocusY());
    }
}
