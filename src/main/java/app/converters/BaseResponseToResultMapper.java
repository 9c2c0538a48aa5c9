package app.converters;

import com.velrotia.app.platform.common.BaseResponse;

import java.util.List;

import functions.ThrowingFunction;

/**
 * Passes the whole BaseResponse, not just its list, to parseElabelBeans.
 */
public final class BaseResponseToResultMapper implements ThrowingFunction<BaseResponse<List<Object>>, Object> {
    @Override
    public Object apply(BaseResponse<List<Object>> result) throws Throwable {
        return LiveHttpMonitorService.parseElabelBeans(result);
    }
}
