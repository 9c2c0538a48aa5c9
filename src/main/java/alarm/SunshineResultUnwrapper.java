package alarm;

import com.velrotia.app.platform.common.BaseResponse;

import kj.o_2;

/**
 * Passes the BaseResponse to ElvomexMonitorService.markSuccess and returns its result.
 */
public final class SunshineResultUnwrapper implements o_2 {
    public SunshineResultUnwrapper() {}

    @Override
    public final Object apply(Object obj) throws Throwable {
        return ElvomexMonitorService.markSuccess((BaseResponse) obj);
    }

    public SunshineResultUnwrapper(int i) {}
}
