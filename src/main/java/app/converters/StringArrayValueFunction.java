/*
 * Maps a String[] to the result of LiveHttpConfigService.parseArrayValue. An input of any other
 * type throws ClassCastException.
 */
package app.converters;

import java.util.function.Function;

public final class StringArrayValueFunction implements Function {
    public StringArrayValueFunction() {}

    @Override
    public final Object apply(Object obj) {
        return LiveHttpConfigService.parseArrayValue((String[]) obj);
    }
}
