/*
 * RxJava Function that casts its input to Throwable and returns the response
 * HttpDeviceParseUtil.buildCommonSettingErrorResponse builds from it.
 */
package app.synerel.util;

import io.reactivex.rxjava3.functions.Function;

public final class ThrowableMapper implements Function {
    public ThrowableMapper() {}

    @Override
    public final Object apply(Object throwable) throws Throwable {
        return HttpDeviceParseUtil.buildCommonSettingErrorResponse((Throwable) throwable);
    }
}
