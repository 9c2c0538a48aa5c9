/*
 * Function that returns SettingSignalUtils.stripNewlines applied to the input cast to String.
 */
package app.synerel.util;

import java.util.function.Function;

public final class StringValueMapper implements Function {
    public StringValueMapper() {}

    @Override
    public final Object apply(Object value) {
        return SettingSignalUtils.stripNewlines((String) value);
    }
}
