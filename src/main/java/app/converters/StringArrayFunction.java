/*
 * Converts a String[] through LiveHttpConfigService.parseStringArray and returns its result
 * unchanged.
 */
package app.converters;

import java.util.function.Function;

public final class StringArrayFunction implements Function {
    public StringArrayFunction() {}

    @Override
    public final Object apply(Object obj) {
        return LiveHttpConfigService.parseStringArray((String[]) obj);
    }
}
