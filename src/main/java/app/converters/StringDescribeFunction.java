package app.converters;

import functions.ThrowingFunction;

/**
 * Forwards the String to parseSupportGprsUnchecked and returns its result.
 */
public final class StringDescribeFunction implements ThrowingFunction {
    @Override
    public final Object apply( Object obj ) {
        return LiveHttpsUserService.parseSupportGprsUnchecked( (String) obj );
    }
}
