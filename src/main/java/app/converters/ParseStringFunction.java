package app.converters;

import functions.ThrowingFunction;

/**
 * Input must be a String; a null is forwarded to getMonitorInfoByType0 as is.
 */
public final class ParseStringFunction implements ThrowingFunction {
    @Override
    public final Object apply( Object obj ) throws Throwable {
        return LiveHttpPlatformService.getMonitorInfoByType0( (String) obj );
    }
}
