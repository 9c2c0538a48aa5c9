/*
 * Maps a String to LiveHttpConfigService.searchString's result, as an RxJava Function.
 */
package app.converters;

import io.reactivex.rxjava3.functions.Function;

public final class StringSearchFunction implements Function {
    @Override
    public final Object apply( Object obj ) {
        return LiveHttpConfigService.searchString( (String) obj );
    }
}
