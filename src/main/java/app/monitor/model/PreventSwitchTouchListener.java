/*
 * Touch listener that passes each event to PreventSwitchCompatView.isMoveEventForView and returns
 * its result, so a true result consumes the event before the view's own touch handling.
 */
package app.monitor.model;

import android.view.MotionEvent;
import android.view.View;

import com.velrotia.app.uikit.views.PreventSwitchCompatView;

/**
 * 将触摸事件交给 PreventSwitchCompatView 处理
 */
public final class PreventSwitchTouchListener implements View.OnTouchListener{
    public PreventSwitchTouchListener() {}

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        return PreventSwitchCompatView.isMoveEventForView(v, event);
    }
}
