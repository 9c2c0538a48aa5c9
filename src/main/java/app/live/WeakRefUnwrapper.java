/*
 * Function that returns the connector held by a weak reference, or null once that reference has
 * been cleared.
 */
package app.live;

import app.http.retrofit.HttpServiceConnector;

import java.lang.ref.WeakReference;
import java.util.function.Function;

/**
 * Unwraps a weakly referenced HTTP service connector.
 */
public final class WeakRefUnwrapper implements Function<WeakReference<HttpServiceConnector>, HttpServiceConnector> {

    @Override
    public final HttpServiceConnector apply(final WeakReference<HttpServiceConnector> reference) {
        return reference.get();
    }
}
