package app.charger2;

import com.velrotia.app.platform.common.BaseResponse;

import kj.o_2;

public class ZeroDefaultIntMapper implements o_2 {
    @Override
    public Object apply(Object baseResponse) throws Throwable {
        // Casts to BaseResponse; ChargerSignalModbusAdapter decides the zero default on parse.
        return ChargerSignalModbusAdapter.parseZeroDefaultInt((BaseResponse) baseResponse);
    }
}
