/*
 * Maps a String through LiveHttpSignalService.decodeString; exceptions from that call propagate
 * out of apply.
 */
package app.converters;

import io.reactivex.rxjava3.functions.Function;

public final class StringDecodeFunction implements Function {
    @Override
    public final Object apply( Object obj ) throws Throwable {
        return LiveHttpSignalService.decodeString( (String) obj );
    }
}
