package app.charger2;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.Function;

/**
 * Lets ChargerSignalModbusAdapter.parseIntValue serve as a Function; input must be a BaseResponse.
 */
public final class BaseResponseConverter implements Function {
    public BaseResponseConverter() {}

    @Override
    public final Object apply(Object obj) throws Throwable {
        return ChargerSignalModbusAdapter.parseIntValue((BaseResponse) obj);
    }
}
