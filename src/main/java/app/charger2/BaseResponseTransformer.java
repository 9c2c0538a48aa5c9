package app.charger2;

import com.velrotia.app.platform.common.BaseResponse;

import functions.ThrowingFunction;

/**
 * Lets ChargerSignalModbusAdapter.buildLockModeItem serve as a ThrowingFunction; input must be a BaseResponse.
 */
public final class BaseResponseTransformer implements ThrowingFunction {
    public BaseResponseTransformer() {}

    @Override
    public final Object apply(Object obj) throws Throwable {
        return ChargerSignalModbusAdapter.buildLockModeItem((BaseResponse) obj);
    }

    public BaseResponseTransformer(int i) {}
}
