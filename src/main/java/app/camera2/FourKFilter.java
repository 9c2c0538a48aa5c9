/*
 * Predicate that keeps sizes at most 3840 on each side, used first in selectCaptureSize.
 */
package app.camera2;

import android.util.Size;

import java.util.function.Predicate;

public final class FourKFilter implements Predicate {
    public FourKFilter() {
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        return Camera2PreviewHelper.isWithin4k((Size) obj);
    }
}
