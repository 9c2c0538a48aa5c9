package app.synerel.util;

import functions.ThrowingFunction;

/**
 * Casts the input to String for parseAuthValue, whose exceptions propagate through
 * ThrowingFunction.
 */
public final class StringSourceMapper implements ThrowingFunction {
    public StringSourceMapper() {}

    @Override
    public final Object apply(Object value) throws Throwable {
        return SettingSignalUtils.parseAuthValue((String) value);
    }

    // The argument is ignored.
    public StringSourceMapper(int i) {}
}
