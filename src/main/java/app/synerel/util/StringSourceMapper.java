package app.synerel.util;

import io.reactivex.rxjava3.functions.Function;

/**
 * Casts the input to String for parseAuthValue, whose exceptions propagate through
 * Function.
 */
public final class StringSourceMapper implements Function {
    public StringSourceMapper() {}

    @Override
    public final Object apply(Object value) throws Throwable {
        return SettingSignalUtils.parseAuthValue((String) value);
    }
}
