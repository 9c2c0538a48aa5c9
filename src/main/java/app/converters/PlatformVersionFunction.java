/*
 * Maps a PlatformVersionInfo through LiveHttpFileManager.queryUpgradeVersionInfoOrThrow as an
 * RxJava Function. Any unchecked exception from that call surfaces as a stream error.
 */
package app.converters;

import com.velrotia.app.platimpl.serviceconnector.live.bean.PlatformVersionInfo;
import io.reactivex.rxjava3.functions.Function;

public final class PlatformVersionFunction implements Function {
    public PlatformVersionFunction() {}

    @Override
    public final Object apply(Object obj) {
        return LiveHttpFileManager.queryUpgradeVersionInfoOrThrow((PlatformVersionInfo) obj);
    }
}
