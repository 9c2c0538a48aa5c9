/*
 * Stateless RxJava Function that casts its input to BaseResponse and returns
 * ChargerSignalModbusAdapter.parseOnlineFlag's result; any other input type throws
 * ClassCastException.
 */
package app.charger2;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.Function;

/**
 * Wraps ChargerSignalModbusAdapter.parseOnlineFlag as a Function.
 */
public final class OnlineFlagMapper implements Function {
    public OnlineFlagMapper() {
    }

    @Override // Function
    public final Object apply(Object obj) throws Throwable {
        return ChargerSignalModbusAdapter.parseOnlineFlag((BaseResponse) obj);
    }
}
