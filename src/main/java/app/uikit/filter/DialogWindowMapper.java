/*
 * Raw Function that casts its input to Window, applies the bottom dialog styling and returns true.
 */
package app.uikit.filter;

import android.view.Window;

import java.util.function.Function;

public final class DialogWindowMapper implements Function {
    public DialogWindowMapper() {}

    @Override
    public final Object apply(Object obj) {
        return BottomFilterDialog.applyWindowStyle((Window) obj);
    }
}
