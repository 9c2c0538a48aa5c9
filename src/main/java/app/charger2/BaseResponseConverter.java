package app.charger2;

import com.velrotia.app.platform.common.BaseResponse;

import functions.ThrowingFunction;

/**
 * Lets ChargerSignalModbusAdapter.parseIntValue serve as a ThrowingFunction; input must be a BaseResponse.
 */
public final class BaseResponseConverter implements ThrowingFunction {
    public BaseResponseConverter() {}

    @Override
    public final Object apply(Object obj) throws Throwable {
        return ChargerSignalModbusAdapter.parseIntValue((BaseResponse) obj);
    }

    public BaseResponseConverter(int i) {}
}
