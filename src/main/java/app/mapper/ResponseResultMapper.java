package app.mapper;

import com.velrotia.app.platform.common.BaseResponse;

/**
 * Input must be a BaseResponse; the result comes from queryDeviceEnumList.
 */
public final class ResponseResultMapper implements kj.o_2 {
    @Override
    public final Object apply(Object obj) throws Throwable {
        BaseResponse baseResponse = (BaseResponse) obj;
        return PileSignalSettingViewModel.queryDeviceEnumList(baseResponse);
    }
}
