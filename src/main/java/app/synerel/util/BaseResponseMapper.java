package app.synerel.util;

import com.velrotia.app.platform.common.BaseResponse;

import rxfunction.ThrowingFunction;

/**
 * Maps a response to the first device that HttpDeviceParseUtil.findFirstDevice finds. Anything it
 * throws propagates.
 */
public final class BaseResponseMapper implements ThrowingFunction<BaseResponse, Object> {
    @Override
    public final Object apply(BaseResponse response) throws Throwable {
        return HttpDeviceParseUtil.findFirstDevice(response);
    }
}
