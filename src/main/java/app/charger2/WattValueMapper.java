package app.charger2;

import com.velrotia.app.platform.common.BaseResponse;

import kj.o_2;

public class WattValueMapper implements o_2 {
    @Override
    public Object apply(Object baseResponse) throws Throwable {
        // Casts to BaseResponse and leaves the watt parsing to ChargerSignalModbusAdapter.
        return ChargerSignalModbusAdapter.parseWattValue((BaseResponse) baseResponse);
    }
}
