package alarm;

import com.velrotia.app.platform.cloud.bean.SunshineResult;

import kj.o_2;

/**
 * Turns a SunshineResult into a response through ElvomexMonitorService.toSunshineResponse.
 */
public final class SunshineResultMapper implements o_2 {
    public SunshineResultMapper() {}

    @Override
    public final Object apply(Object obj) throws Throwable {
        return ElvomexMonitorService.toSunshineResponse((SunshineResult) obj);
    }

    public SunshineResultMapper(int i) {}
}
