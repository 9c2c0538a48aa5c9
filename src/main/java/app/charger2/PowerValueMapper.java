package app.charger2;

import com.velrotia.app.platform.common.BaseResponse;

import kj.o_2;

public class PowerValueMapper implements o_2 {
    @Override
    public Object apply(Object baseResponse) throws Throwable {
        // Casts to BaseResponse and returns whatever ChargerSignalModbusAdapter builds from it.
        return ChargerSignalModbusAdapter.toPowerObservable((BaseResponse) baseResponse);
    }
}
