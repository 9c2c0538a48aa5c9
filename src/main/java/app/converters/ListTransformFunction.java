package app.converters;

import java.util.List;

import functions.ThrowingFunction;

/**
 * Input must be a List; exceptions from filterAcceptanceDevices propagate out of apply.
 */
public final class ListTransformFunction implements ThrowingFunction {
    @Override
    public final Object apply( Object obj ) throws Throwable {
        return LiveHttpPlatformService.filterAcceptanceDevices( (List) obj );
    }
}
