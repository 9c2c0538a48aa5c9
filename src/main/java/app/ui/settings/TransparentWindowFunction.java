package app.ui.settings;

import android.view.Window;

import java.util.function.Function;

/**
 * 函数式接口
 */
public final class TransparentWindowFunction implements Function {
    public TransparentWindowFunction() {
    }

    /**
     * Adapts LoadingDialog.applyTransparentBackground for Optional.map. The input must be a Window
     * or the cast throws.
     */
    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        return LoadingDialog.applyTransparentBackground((Window) obj);
    }
}
