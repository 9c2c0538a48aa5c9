/*
 * Maps a String through LiveHttpAlarmService.parseString; exceptions thrown by parseString
 * propagate out of apply.
 */
package app.converters;

import io.reactivex.rxjava3.functions.Function;

public final class StringParseFunction implements Function {
    @Override
    public final Object apply( Object obj ) throws Throwable {
        return LiveHttpAlarmService.parseString( (String) obj );
    }
}
