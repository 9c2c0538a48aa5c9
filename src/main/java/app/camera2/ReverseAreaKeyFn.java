/*
 * Sort key giving a Size's negated area, so getPreviewSize checks surface sizes largest first.
 */
package app.camera2;

import android.util.Size;

import java.util.function.ToIntFunction;

public final class ReverseAreaKeyFn implements ToIntFunction {
    public ReverseAreaKeyFn() {
    }

    @Override // java.util.function.ToIntFunction
    public final int applyAsInt(Object obj) {
        return Camera2Util.negativeArea((Size) obj);
    }
}
