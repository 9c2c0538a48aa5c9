/*
 * RxJava BiFunction that casts both inputs to BaseResponse and hands them, first the gun response
 * and then the board response, to LiveBinMonitorService.buildPowerTopology.
 */
package app.charger3;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.BiFunction;

public final /* synthetic */ class BaseResponsePairMerger implements BiFunction {
    public BaseResponsePairMerger() {}

    @Override // io.reactivex.rxjava3.functions.BiFunction
    public final Object apply(Object gunResponse, Object boardResponse) throws Throwable {
        return LiveBinMonitorService.buildPowerTopology((BaseResponse) gunResponse, (BaseResponse) boardResponse);
    }
}
