/*
 * Raw Function that casts its input to Bundle and returns
 * UnitedSettingFragment.getTitleFromBundle's result for it.
 */
package app.configuration.functions;

import android.os.Bundle;

import java.util.function.Function;

public final class ExportBundleFunction2 implements Function {
    public ExportBundleFunction2() {}

    @Override
    public final Object apply(Object o) {
        return UnitedSettingFragment.getTitleFromBundle((Bundle) o);
    }
}
