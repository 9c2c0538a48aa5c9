package app.charger2;

import com.velrotia.app.platform.common.BaseResponse;

import kj.Function;

/**
 * Wraps ChargerSignalModbusAdapter.parseWifiRssiLogged as a kj.Function. The int constructor
 * argument is ignored.
 */
public final class WifiRssiMapper implements Function {
    public WifiRssiMapper() {
    }

    @Override // kj.Function
    public final Object apply(Object obj) throws Throwable {
        return ChargerSignalModbusAdapter.parseWifiRssiLogged((BaseResponse) obj);
    }

    public WifiRssiMapper(int i) {
    }
}
