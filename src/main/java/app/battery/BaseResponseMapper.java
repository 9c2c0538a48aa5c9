/*
 * Maps a BaseResponse emitted by an RxJava stream through
 * LiBatteryViewModel.checkActivateGyroscopeSucceed and passes that result downstream.
 */
package app.battery;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.Function;

public final class BaseResponseMapper implements Function {
    public BaseResponseMapper() {}

    @Override
    public final Object apply(Object o) throws Throwable {
        return LiBatteryViewModel.checkActivateGyroscopeSucceed((BaseResponse) o);
    }
}
