/*
 * Predicate that keeps sizes at most 3840 on each side, used in selectCaptureSize's fallback pick.
 */
package app.camera2;

import android.util.Size;

import java.util.function.Predicate;

public final class FourKLimitFilter implements Predicate {
    public FourKLimitFilter() {
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        return Camera2PreviewHelper.isWithin4kLimit((Size) obj);
    }
}
