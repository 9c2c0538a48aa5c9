/*
 * Maps a String to LiveHttpPlatformService.getMonitorInfoByType0's result; exceptions from that
 * call propagate.
 */
package app.converters;

import io.reactivex.rxjava3.functions.Function;

public final class ParseStringFunction implements Function {
    @Override
    public final Object apply( Object obj ) throws Throwable {
        return LiveHttpPlatformService.getMonitorInfoByType0( (String) obj );
    }
}
