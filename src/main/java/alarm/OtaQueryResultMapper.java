package alarm;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.Function;

/**
 * Response mapper
 */
public final class OtaQueryResultMapper implements Function {
    public OtaQueryResultMapper() {}

    /**
     * Raw BaseResponse cast, then ElvomexMonitorService.toOtaQueryResultWrapper; other input types throw
     * ClassCastException.
     */
    @Override
    public Object apply(Object elvomexOtaQueryResultBaseResponse) throws Throwable {
        return ElvomexMonitorService.toOtaQueryResultWrapper((BaseResponse) elvomexOtaQueryResultBaseResponse);
    }
}
