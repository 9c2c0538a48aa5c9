/*
 * Passes each item of an RxJava stream, cast to BaseResponse, to
 * ChargerSignalModbusAdapter.parseWifiRssiLogged and emits its result.
 */
package app.charger2;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.Function;

/**
 *  <p>将 BaseResponse 交由 ChargerSignalModbusAdapter 处理</p>
 */
public final class BaseResponseMapper implements Function {
    @Override
    public final Object apply(Object obj) throws Throwable {
        return ChargerSignalModbusAdapter.parseWifiRssiLogged((BaseResponse) obj);
    }
}
