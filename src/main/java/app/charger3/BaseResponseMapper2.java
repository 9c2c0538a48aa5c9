/*
 * RxJava map step for charging-status streams: each emitted BaseResponse becomes the value
 * ChargerDeviceBinServiceV2 builds from it, with no state kept between calls.
 */
package app.charger3;

import com.velrotia.app.platform.common.BaseResponse;
import io.reactivex.rxjava3.functions.Function;

public final class BaseResponseMapper2 implements Function {
    public BaseResponseMapper2() {}

    @Override
    public final Object apply(Object obj) throws Throwable {
        // Argument must be a BaseResponse; delegates to
        // ChargerDeviceBinServiceV2.buildChargingStatusResponse.
        return ChargerDeviceBinServiceV2.buildChargingStatusResponse((BaseResponse) obj);
    }
}
