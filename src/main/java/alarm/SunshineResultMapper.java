package alarm;

import com.velrotia.app.platform.cloud.bean.SunshineResult;

import kj.o_2;

/**
 * Turns a SunshineResult into a response through ElvomexMonitorService.toResultResponse.
 */
public final class SunshineResultMapper implements o_2 {
    public SunshineResultMapper() {}

    @Override
    public final Object apply(Object obj) throws Throwable {
        return ElvomexMonitorService.toResultResponse((SunshineResult) obj);
    }

    public SunshineResultMapper(int i) {}
}
