/*
 * Wraps ConnectLoadingFragment's transparent, undimmed window styling as a raw Function that takes
 * a Window and returns Boolean.TRUE.
 */
package app.timepicker;

import android.view.Window;

import java.util.function.Function;

/**
 * 这是用于设置window透明的
 */
public final class WindowBackgroundFunction implements Function {
    public WindowBackgroundFunction() {}

    @Override
    public final Object apply(Object obj) {
        return ConnectLoadingFragment.applyTransparentWindow((Window) obj);
    }
}
