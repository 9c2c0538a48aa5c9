/*
 * Raw Function that casts its input to Bundle and returns what
 * BusinessFragment.getNeedReloadOnHiddenChange derives from it.
 */
package app.configuration.functions;

import android.os.Bundle;

import java.util.function.Function;

public final class ConfigBundleFunction2 implements Function {
    public ConfigBundleFunction2() {}

    @Override
    public final Object apply(Object arguments) {
        return BusinessFragment.getNeedReloadOnHiddenChange((Bundle) arguments);
    }
}
