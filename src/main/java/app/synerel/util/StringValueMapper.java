package app.synerel.util;

import java.util.function.Function;

/**
 * Casts the input to String for stripLineBreaksPlain; any other type throws ClassCastException.
 */
public final class StringValueMapper implements Function {
    public StringValueMapper() {}

    @Override
    public final Object apply(Object arg0) {
        return SettingSignalUtils.stripNewlines((String) arg0);
    }

    // The argument is ignored.
    public StringValueMapper(int i) {}
}
