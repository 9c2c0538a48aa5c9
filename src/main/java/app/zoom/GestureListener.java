/*
 * Forwards gesture-detector callbacks to the shared PhotoZoomHelper: double taps zoom, flings
 * start momentum, scrolls pan, and long presses and confirmed single taps become view clicks.
 */
package app.zoom;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

public class GestureListener extends GestureDetector.SimpleOnGestureListener {
    public final PhotoZoomHelper helper;

    public GestureListener(PhotoZoomHelper helper) {
        this.helper = helper;
    }

    @Override
    public boolean onDoubleTap(@NonNull MotionEvent event) {
        // Zooming needs both flags, and tapEnabled holds the value set by the preceding ACTION_UP
        // in handleTouch.
        return helper.translateEnabled && helper.tapEnabled && helper.zoomToFit(event.getX(), event.getY());
    }

    @Override
    public boolean onFling(@NonNull MotionEvent e1, @NonNull MotionEvent e2, float velocityX, float velocityY) {
        return helper.startFling(velocityX, velocityY);
    }

    @Override
    public void onLongPress(@NonNull MotionEvent event) {
        if (!(helper.view instanceof ViewGroup)) {
            helper.view.performLongClick(event.getX(), event.getY());
        }
    }

    @Override
    public boolean onScroll(@NonNull MotionEvent e1, @NonNull MotionEvent e2, float distanceX, float distanceY) {
        // GestureDetector reports distance as the previous position minus the current one, so
        // negating it gives the finger's movement for the content.
        return helper.translateBy(-distanceX, -distanceY);
    }

    @Override
    public boolean onSingleTapConfirmed(@NonNull MotionEvent event) {
        return helper.tapEnabled && helper.view.performClick();
    }
}
