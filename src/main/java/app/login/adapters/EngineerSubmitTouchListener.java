/*
 * Touch listener that passes every touch on any view to EngineerSubmitActivity's static handler
 * and returns that handler's result as the consumed flag.
 */
package app.login.adapters;

import android.view.MotionEvent;
import android.view.View;

import com.velrotia.app.login.ui.login.EngineerSubmitActivity;

public final class EngineerSubmitTouchListener implements View.OnTouchListener {
    public EngineerSubmitTouchListener() {}

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return EngineerSubmitActivity.onTouchDisallowIntercept(view, motionEvent);
    }
}
