/*
 * Raw Function that casts its argument to Window and returns true after
 * BatteryAuthCodeFragment.styleWindow styles it.
 */
package app.site.battery;

import android.view.Window;

import java.util.function.Function;

/**
 * 窗口样式应用器：为对话框窗口设置底部弹出样式
 */
public final class WindowStyler implements Function {
    public WindowStyler() {
    }

    /**
     * 为窗口应用底部对话框样式
     *
     * @param obj 对话框窗口
     * @return 是否已应用
     */
    @Override
    public final Object apply(final Object obj) {
        // A non-Window argument throws ClassCastException here.
        return BatteryAuthCodeFragment.styleWindow((Window) obj);
    }
}
