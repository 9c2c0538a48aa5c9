/*
 * Maps a ServiceConnector to LiveHttpPlatformService.getSupportFeatureOpt's result, as a
 * java.util.function.Function rather than an RxJava one.
 */
package app.converters;

import app.connect.ServiceConnector;

import java.util.function.Function;

public final class ConvertToModelFunction implements Function {
    @Override
    public final Object apply( Object obj ) {
        return LiveHttpPlatformService.getSupportFeatureOpt( (ServiceConnector) obj );
    }
}
