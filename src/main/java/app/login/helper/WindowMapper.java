/*
 * Passes a Window to HelpDialogFragment.setTransparentBackground and returns its result, so it can
 * serve as an Optional map step.
 */
package app.login.helper;

import android.view.Window;

import java.util.function.Function;

/**
 * 设置弹窗窗口的函数
 */
public final class WindowMapper implements Function<Window, Object> {
    public WindowMapper() {
    }

    /**
     * 重写apply方法
     *
     * @param window 窗口对象
     * @return 处理结果
     */
    @Override
    public Object apply(Window window) {
        return HelpDialogFragment.setTransparentBackground(window);
    }
}
