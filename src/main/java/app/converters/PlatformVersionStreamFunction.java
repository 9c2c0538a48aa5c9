package app.converters;

import com.velrotia.app.platimpl.serviceconnector.live.bean.PlatformVersionInfo;

public final class PlatformVersionStreamFunction implements kj.o_2 {
    public PlatformVersionStreamFunction() {}

    @Override
    public final Object apply(Object obj) throws Throwable {
        // Input must be a PlatformVersionInfo; null reaches the check unchanged, as is.
        return LiveHttpHelper.checkVersionNotV300((PlatformVersionInfo) obj);
    }

    public PlatformVersionStreamFunction(int i) {}
}
