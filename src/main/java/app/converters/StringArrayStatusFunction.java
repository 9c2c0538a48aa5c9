/*
 * Maps a String[] to the result of LiveHttpConfigService.mapStatusArray. Inputs that are not
 * arrays throw ClassCastException.
 */
package app.converters;

import java.util.function.Function;

public final class StringArrayStatusFunction implements Function {
    public StringArrayStatusFunction() {}

    @Override
    public final Object apply(Object obj) {
        return LiveHttpConfigService.mapStatusArray((String[]) obj);
    }
}
