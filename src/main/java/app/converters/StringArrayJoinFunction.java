/*
 * Maps a String array to whatever LiveHttpConfigService.joinStringArray returns for it.
 */
package app.converters;

import java.util.function.Function;

public final class StringArrayJoinFunction implements Function {
    @Override
    public final Object apply( Object obj ) {
        return LiveHttpConfigService.joinStringArray( (String[]) obj );
    }
}
