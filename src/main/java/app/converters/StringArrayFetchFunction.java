/*
 * Maps a String array to LiveHttpConfigService.fetchStringArray's result; other input types fail
 * on the cast.
 */
package app.converters;

import java.util.function.Function;

public final class StringArrayFetchFunction implements Function {
    @Override
    public final Object apply( Object obj ) {
        return LiveHttpConfigService.fetchStringArray( (String[]) obj );
    }
}
