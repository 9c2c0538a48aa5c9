/*
 * Reads a soft-referenced listener; the result is null once the reference is cleared, which
 * Optional.map turns into an empty value.
 */
package disposable;

import java.lang.ref.SoftReference;
import java.util.function.Function;

/**
 * 获得软引用的Listener
 */
public final class SoftListenerGetter
        implements Function<SoftReference<LifecycleDisposable.Listener>, LifecycleDisposable.Listener> {
    @Override
    public final LifecycleDisposable.Listener apply(SoftReference<LifecycleDisposable.Listener> result) {
        return result.get();
    }
}
