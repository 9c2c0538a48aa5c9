package app.charger2;

import com.velrotia.app.platform.common.BaseResponse;

import kj.o_2;

public class InvertedFlagMapper implements o_2 {
    @Override
    public Object apply(Object baseResponse) throws Throwable {
        // Casts to BaseResponse and lets ChargerSignalModbusAdapter apply the inversion.
        return ChargerSignalModbusAdapter.parseInvertedFlag((BaseResponse) baseResponse);
    }
}
