package app.ui.settings;

import android.view.Window;

import java.util.function.Function;

public final class SettingTransparentWindowFunction implements Function {
    public SettingTransparentWindowFunction() {
    }

    /**
     * Adapts CommonSettingDialog.makeWindowTransparent for Optional.map. The int constructor
     * ignores its argument.
     */
    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        return CommonSettingDialog.makeWindowTransparent((Window) obj);
    }

    public SettingTransparentWindowFunction(int i) {
    }
}
