package app.charger2;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.Function;

/**
 * Lets ChargerSignalModbusAdapter.buildLockModeItem serve as a Function; input must be a BaseResponse.
 */
public final class BaseResponseTransformer implements Function {
    public BaseResponseTransformer() {}

    @Override
    public final Object apply(Object obj) throws Throwable {
        return ChargerSignalModbusAdapter.buildLockModeItem((BaseResponse) obj);
    }
}
