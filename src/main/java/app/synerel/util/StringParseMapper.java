package app.synerel.util;

import java.util.function.Function;

/**
 * Casts the input to String for stripLineBreaksAlt; any other type throws ClassCastException.
 */
public final class StringParseMapper implements Function {
    public StringParseMapper() {}

    @Override
    public final Object apply(Object arg0) {
        return SettingSignalUtils.stripNewlines((String) arg0);
    }

    // The argument is ignored.
    public StringParseMapper(int i) {}
}
