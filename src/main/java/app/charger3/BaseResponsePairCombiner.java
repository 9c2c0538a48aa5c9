/*
 * RxJava BiFunction that takes two responses, for example from a zip, and passes them in that
 * order to ChargerDeviceBinService.mergeDeviceAndAppointment, emitting the merged result.
 */
package app.charger3;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.BiFunction;

public final /* synthetic */ class BaseResponsePairCombiner implements BiFunction {
    public BaseResponsePairCombiner() {}

    @Override // io.reactivex.rxjava3.functions.BiFunction
    public final Object apply(Object deviceResp, Object appointmentResp) throws Throwable {
        // Argument order matters: the first value is treated as the device response and the second
        // as the appointment response.
        return ChargerDeviceBinService.mergeDeviceAndAppointment((BaseResponse) deviceResp, (BaseResponse) appointmentResp);
    }
}
