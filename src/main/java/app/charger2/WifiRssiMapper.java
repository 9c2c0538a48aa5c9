/*
 * Stateless RxJava Function that casts its input to BaseResponse and returns
 * ChargerSignalModbusAdapter.parseWifiRssiLogged's result; any other input type throws
 * ClassCastException.
 */
package app.charger2;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.Function;

/**
 * Wraps ChargerSignalModbusAdapter.parseWifiRssiLogged as a Function.
 */
public final class WifiRssiMapper implements Function {
    public WifiRssiMapper() {
    }

    @Override // Function
    public final Object apply(Object obj) throws Throwable {
        return ChargerSignalModbusAdapter.parseWifiRssiLogged((BaseResponse) obj);
    }
}
