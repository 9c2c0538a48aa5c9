package app.converters;

import functions.ThrowingFunction;

/**
 * Error handler whose result comes from handleSiteLocationError with the throwable.
 */
public final class ThrowableToStatusMapper implements ThrowingFunction<Throwable, Object> {
    @Override
    public Object apply(Throwable throwable) throws Throwable {
        return LiveHttpGeneralService.handleSiteLocationError(throwable);
    }
}
