package app.site.hm;

import android.view.Window;

import java.util.function.Function;

/**
 * Wraps ListCheckDialog.setBottomWindow as a Function. The input must be a Window.
 */
public final class WindowFunction implements Function {
    public WindowFunction() {
    }

    @Override
    public final Object apply(Object value) {
        return ListCheckDialog.setBottomWindow((Window) value);
    }
}
