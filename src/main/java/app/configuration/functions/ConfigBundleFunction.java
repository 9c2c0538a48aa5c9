/*
 * Untyped Function that casts its input to a Bundle and returns SiteConfigFragment.getEditFlag for
 * it; any other input type throws ClassCastException.
 */
package app.configuration.functions;

import android.os.Bundle;

import java.util.function.Function;

public final class ConfigBundleFunction implements Function<Object, Object> {
    @Override
    public Object apply(Object o) {
        return SiteConfigFragment.getEditFlag((Bundle) o);
    }
}
