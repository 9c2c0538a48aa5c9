/*
 * Java Function that casts its input to an Android Window and passes it to
 * LiBatteryTestDialog.makeWindowTransparent, returning that call's result unchanged.
 */
package app.battery;

import android.view.Window;

import com.velrotia.app.monitor.libattery.LiBatteryTestDialog;

import java.util.function.Function;

/**
 * 处理Window UI转换的函数接口实现类。
 * 该类提供了一种机制来处理 Window 对象并将其转换为透明窗口。
 */
final class WindowUiMapper implements Function {
    @Override
    public final Object apply(Object window) {
        return LiBatteryTestDialog.makeWindowTransparent((Window) window);
    }
}
