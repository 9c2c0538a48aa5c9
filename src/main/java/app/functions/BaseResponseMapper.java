/*
 * java.util.function Function that hands each BaseResponse to MonitorHomeViewModel.parseSignalInt
 * and returns that result unchanged, as a mapping step.
 */
package app.functions;

import com.velrotia.app.platform.common.BaseResponse;

import java.util.function.Function;

public final class BaseResponseMapper implements Function<BaseResponse, Object> {
    public BaseResponseMapper() {}

    @Override
    public Object apply(BaseResponse response) {
        return MonitorHomeViewModel.parseSignalInt(response);
    }
}
