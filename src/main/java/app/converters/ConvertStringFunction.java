/*
 * Maps a String through LiveHttpConfigService.convertString and returns that result unchanged.
 */
package app.converters;

import java.util.function.Function;

public final class ConvertStringFunction implements Function {
    @Override
    public final Object apply( Object obj ) {
        return LiveHttpConfigService.convertString( (String) obj );
    }
}
