package app.converters;

import functions.ThrowingFunction;

/**
 * Error handler whose replacement value comes from emptyBaseResponseOnError.
 */
public final class ThrowableToResultMapper implements ThrowingFunction<Throwable, Object> {

    @Override
    public Object apply(Throwable throwable) throws Throwable {
        return LiveHttpPlatformService.emptyBaseResponseOnError(throwable);
    }
}
