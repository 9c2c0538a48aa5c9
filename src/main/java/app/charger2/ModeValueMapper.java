package app.charger2;

import com.velrotia.app.platform.common.BaseResponse;

import kj.o_2;

public class ModeValueMapper implements o_2 {
    @Override
    public Object apply(Object signalResponse) throws Throwable {
        // Casts the signal response to BaseResponse and delegates mode parsing to
        // ChargerSignalModbusAdapter.
        return ChargerSignalModbusAdapter.parseModeValue((BaseResponse) signalResponse);
    }
}
