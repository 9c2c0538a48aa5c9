/*
 * Applies TakePhotoDialog's bottom-sheet window style as a raw Function step on a Window,
 * returning Boolean.TRUE.
 */
package app.dalvilia;

import android.view.Window;

import java.util.function.Function;

/**
 * 将对话框窗口设置为底部弹出样式
 */
public final class WindowBackgroundFunction implements Function {
    public WindowBackgroundFunction() {
    }

    @Override
    public final Object apply(Object object) {
        return TakePhotoDialog.applyWindowStyle((Window) object);
    }
}
