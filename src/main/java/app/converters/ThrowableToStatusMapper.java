/*
 * Hands the error to LiveHttpGeneralService.handleSiteLocationError and returns its result; apply
 * declares Throwable, so failures propagate.
 */
package app.converters;

import io.reactivex.rxjava3.functions.Function;

public final class ThrowableToStatusMapper implements Function<Throwable, Object> {
    @Override
    public Object apply(Throwable throwable) throws Throwable {
        return LiveHttpGeneralService.handleSiteLocationError(throwable);
    }
}
