/*
 * Maps a String through LiveHttpPlatformService.getPvpu2VersionPackage. Because apply declares
 * throws Throwable, checked failures become stream errors.
 */
package app.converters;

import io.reactivex.rxjava3.functions.Function;

public final class StringStreamFunction implements Function {
    public StringStreamFunction() {}

    @Override
    public final Object apply(Object obj) throws Throwable {
        return LiveHttpPlatformService.getPvpu2VersionPackage((String) obj);
    }
}
