/*
 * Passes a PlatformVersionInfo to LiveHttpHelper.checkVersionNotV300 and returns its result.
 * Because apply declares throws Throwable, checked exceptions from that call also reach the stream
 * as errors.
 */
package app.converters;

import com.velrotia.app.platimpl.serviceconnector.live.bean.PlatformVersionInfo;
import io.reactivex.rxjava3.functions.Function;

public final class PlatformVersionStreamFunction implements Function {
    public PlatformVersionStreamFunction() {}

    @Override
    public final Object apply(Object obj) throws Throwable {
        return LiveHttpHelper.checkVersionNotV300((PlatformVersionInfo) obj);
    }
}
