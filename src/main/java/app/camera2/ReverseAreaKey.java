/*
 * Sort key giving a Size's negated area, so ascending order lists capture sizes largest first.
 */
package app.camera2;

import android.util.Size;

import java.util.function.ToIntFunction;

public final class ReverseAreaKey implements ToIntFunction {
    public ReverseAreaKey() {
    }

    @Override // java.util.function.ToIntFunction
    public final int applyAsInt(Object obj) {
        return Camera2PreviewHelper.negativeArea((Size) obj);
    }
}
