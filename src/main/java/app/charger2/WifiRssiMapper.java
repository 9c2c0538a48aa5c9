package app.charger2;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.Function;

/**
 * Wraps ChargerSignalModbusAdapter.parseWifiRssiLogged as a Function. The int constructor
 * argument is ignored.
 */
public final class WifiRssiMapper implements Function {
    public WifiRssiMapper() {
    }

    @Override // Function
    public final Object apply(Object obj) throws Throwable {
        return ChargerSignalModbusAdapter.parseWifiRssiLogged((BaseResponse) obj);
    }

    public WifiRssiMapper(int i) {
    }
}
