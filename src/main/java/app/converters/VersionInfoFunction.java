/*
 * Converts a String through LiveHttpGeneralService.toBrandDeviceResponse and returns the result.
 * Because apply declares throws Throwable, checked failures propagate.
 */
package app.converters;

import io.reactivex.rxjava3.functions.Function;

public final class VersionInfoFunction implements Function {
    public VersionInfoFunction() {}

    @Override
    public final Object apply(Object obj) throws Throwable {
        return LiveHttpGeneralService.toBrandDeviceResponse((String) obj);
    }
}
