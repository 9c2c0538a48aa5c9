package app.converters;

import functions.ThrowingFunction;

/**
 * Error handler whose replacement value comes from getSingleSignalDefault.
 */
public final class ThrowableToMessageMapper implements ThrowingFunction<Throwable, Object> {
    @Override
    public Object apply(Throwable e) throws Throwable {
        return LiveHttpPlatformService.getSingleSignalDefault(e);
    }
}
