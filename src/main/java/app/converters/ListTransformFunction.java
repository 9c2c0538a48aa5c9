/*
 * Passes a List to LiveHttpPlatformService.filterAcceptanceDevices and returns its result;
 * exceptions from that call propagate through apply.
 */
package app.converters;

import java.util.List;

import io.reactivex.rxjava3.functions.Function;

public final class ListTransformFunction implements Function {
    @Override
    public final Object apply( Object obj ) throws Throwable {
        return LiveHttpPlatformService.filterAcceptanceDevices( (List) obj );
    }
}
