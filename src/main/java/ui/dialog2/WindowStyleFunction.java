package ui.dialog2;

import android.view.Window;

import java.util.function.Function;

/**
 * Function form of BatteryTestDialog.applyBottomSheetWindow for Optional.map chains. The int
 * constructor ignores its argument.
 */
public final class WindowStyleFunction implements Function<Window, Boolean> {
    public WindowStyleFunction() {}

    public WindowStyleFunction(int i) {}

    @Override
    public Boolean apply(Window window) {
        return BatteryTestDialog.applyBottomSheetWindow(window);
    }
}
