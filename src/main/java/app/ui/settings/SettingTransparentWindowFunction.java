/*
 * Raw Function adapter that casts its input to Window and returns
 * CommonSettingDialog.makeWindowTransparent's result, so it fits an Optional.map chain; non-Window
 * input throws.
 */
package app.ui.settings;

import android.view.Window;

import java.util.function.Function;

public final class SettingTransparentWindowFunction implements Function {
    public SettingTransparentWindowFunction() {
    }

    /**
     * Adapts CommonSettingDialog.makeWindowTransparent for Optional.map.
     */
    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        return CommonSettingDialog.makeWindowTransparent((Window) obj);
    }
}
