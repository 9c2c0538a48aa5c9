package alarm;

import com.velrotia.app.platform.common.BaseResponse;

import kj.o_2;

/**
 * Response mapper
 */
public final class OtaQueryResultMapper implements o_2 {
    public OtaQueryResultMapper() {}

    public OtaQueryResultMapper(int i) {}

    /**
     * Raw BaseResponse cast, then ElvomexMonitorService.toOtaQueryResultWrapper; other input types throw
     * ClassCastException.
     */
    @Override
    public Object apply(Object elvomexOtaQueryResultBaseResponse) throws Throwable {
        return ElvomexMonitorService.toOtaQueryResultWrapper((BaseResponse) elvomexOtaQueryResultBaseResponse);
    }
}
