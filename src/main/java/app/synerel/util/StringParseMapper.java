/*
 * Function that casts its input to String and returns SettingSignalUtils.stripNewlines of it.
 */
package app.synerel.util;

import java.util.function.Function;

public final class StringParseMapper implements Function {
    public StringParseMapper() {}

    @Override
    public final Object apply(Object value) {
        return SettingSignalUtils.stripNewlines((String) value);
    }
}
