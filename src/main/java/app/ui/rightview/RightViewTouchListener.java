/*
 * Touch listener that hands each event to RightViewBinder.disallowParentIntercept, so the touched
 * view's parent stops intercepting and the event still reaches the view's own handling.
 */
package app.ui.rightview;

import android.view.MotionEvent;
import android.view.View;

/**
 * RightViewBinder.disallowParentIntercept(view, event)
 *
 */
public final class RightViewTouchListener implements View.OnTouchListener {
    public RightViewTouchListener() {}

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return RightViewBinder.disallowParentIntercept(view, event);
    }
}
