/*
 * Turns a Window into the Boolean returned by BatteryTestDialog.applyBottomSheetWindow, which is
 * always true once the window is styled.
 */
package ui.dialog2;

import android.view.Window;

import java.util.function.Function;

/**
 * Function form of BatteryTestDialog.applyBottomSheetWindow for Optional.map chains.
 */
public final class WindowStyleFunction implements Function<Window, Boolean> {
    public WindowStyleFunction() {}

    @Override
    public Boolean apply(Window window) {
        return BatteryTestDialog.applyBottomSheetWindow(window);
    }
}
