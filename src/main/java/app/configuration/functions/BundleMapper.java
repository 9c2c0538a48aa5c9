/*
 * Adapts BusinessFragment.getToolBarTitle to a raw Function; any non-Bundle input throws
 * ClassCastException.
 */
package app.configuration.functions;

import android.os.Bundle;

import java.util.function.Function;

public final class BundleMapper implements Function {
    public BundleMapper() {}

    @Override
    public final Object apply(Object bundle) {
        return BusinessFragment.getToolBarTitle((Bundle) bundle);
    }
}
