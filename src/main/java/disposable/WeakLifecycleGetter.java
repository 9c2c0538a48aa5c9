/*
 * Reads a weakly held Lifecycle; the result is null once the reference is collected, so
 * Optional.map yields an empty value.
 */
package disposable;

import androidx.lifecycle.Lifecycle;

import java.lang.ref.WeakReference;
import java.util.function.Function;

/**
 * 获得弱引用的Lifecycle
 */
public final class WeakLifecycleGetter implements Function<WeakReference<Lifecycle>, Lifecycle> {
    @Override
    public final Lifecycle apply(WeakReference<Lifecycle> result) {
        return result.get();
    }
}
