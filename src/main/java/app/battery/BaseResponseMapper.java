package app.battery;

import com.velrotia.app.platform.common.BaseResponse;

import function.ThrowingFunction;

/**
 * Maps a BaseResponse to the gyroscope activation check; other input types fail the cast.
 */
public final class BaseResponseMapper implements ThrowingFunction {
    public BaseResponseMapper() {}

    @Override
    public final Object apply(Object o) throws Throwable {
        return LiBatteryViewModel.checkActivateGyroscopeSucceed((BaseResponse) o);
    }

    public BaseResponseMapper(int i) {}
}
