/*
 * Forwards an error to LiveHttpPlatformService.getSingleSignalDefault and returns its result;
 * anything that call throws escapes apply.
 */
package app.converters;

import io.reactivex.rxjava3.functions.Function;

public final class ThrowableToMessageMapper implements Function<Throwable, Object> {
    @Override
    public Object apply(Throwable e) throws Throwable {
        return LiveHttpPlatformService.getSingleSignalDefault(e);
    }
}
