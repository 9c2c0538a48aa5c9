package app.converters;

import com.velrotia.app.platimpl.serviceconnector.live.bean.PlatformVersionInfo;

public final class PlatformVersionFunction implements kj.o_2 {
    public PlatformVersionFunction() {}

    @Override
    public final Object apply(Object obj) {
        // Input must be a PlatformVersionInfo; null reaches the query unchanged.
        return LiveHttpFileManager.queryUpgradeVersionInfoOrThrow((PlatformVersionInfo) obj);
    }

    public PlatformVersionFunction(int i) {}
}
