package alarm;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.Function;

/**
 * Passes the BaseResponse to ElvomexMonitorService.markSuccess and returns its result.
 */
public final class SunshineResultUnwrapper implements Function {
    public SunshineResultUnwrapper() {}

    @Override
    public final Object apply(Object obj) throws Throwable {
        return ElvomexMonitorService.markSuccess((BaseResponse) obj);
    }
}
