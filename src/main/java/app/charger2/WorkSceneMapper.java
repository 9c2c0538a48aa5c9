package app.charger2;

import com.velrotia.app.platform.common.BaseResponse;

import kj.o_2;

public class WorkSceneMapper implements o_2 {
    @Override
    public Object apply(Object baseResponse) throws Throwable {
        // Casts to BaseResponse and delegates building the work-scene bean to
        // ChargerSignalModbusAdapter.
        return ChargerSignalModbusAdapter.parseWorkSceneBean((BaseResponse) baseResponse);
    }
}
