/*
 * Maps a String to LiveHttpAlarmService.keyFromString's result; exceptions from keyFromString
 * propagate out of apply.
 */
package app.converters;

import io.reactivex.rxjava3.functions.Function;

public final class StringKeyFunction implements Function {
    @Override
    public final Object apply( Object obj ) throws Throwable {
        return LiveHttpAlarmService.keyFromString( (String) obj );
    }
}
