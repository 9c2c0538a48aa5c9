package app.charger2;

import com.velrotia.app.platform.common.BaseResponse;

import kj.o_2;

public class IntValueMapper implements o_2 {
    @Override
    public Object apply(Object baseResponse) throws Throwable {
        // Casts to BaseResponse and delegates integer parsing to ChargerSignalModbusAdapter.
        return ChargerSignalModbusAdapter.parseIntValue((BaseResponse) baseResponse);
    }
}
