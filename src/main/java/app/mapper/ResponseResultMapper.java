/*
 * Casts the input to BaseResponse and returns PileSignalSettingViewModel.queryDeviceEnumList for
 * it, turning one response into that method's result.
 */
package app.mapper;

import com.velrotia.app.platform.common.BaseResponse;
import io.reactivex.rxjava3.functions.Function;

public final class ResponseResultMapper implements Function {
    @Override
    public final Object apply(Object obj) throws Throwable {
        BaseResponse baseResponse = (BaseResponse) obj;
        return PileSignalSettingViewModel.queryDeviceEnumList(baseResponse);
    }
}
