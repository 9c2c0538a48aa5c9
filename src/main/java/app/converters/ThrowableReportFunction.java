package app.converters;

import functions.ThrowingFunction;

/**
 * Maps any Throwable to isSupportGprsOnErrorUnchecked's result.
 */
public final class ThrowableReportFunction implements ThrowingFunction {
    @Override
    public final Object apply( Object obj ) {
        return LiveHttpsUserService.isSupportGprsOnErrorUnchecked( (Throwable) obj );
    }
}
