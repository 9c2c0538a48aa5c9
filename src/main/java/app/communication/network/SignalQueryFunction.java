/*
 * Rx function form of InformationCheckViewModel.queryDeviceTypeList, mapping a resolved DeviceApi
 * to its KPI group request.
 */
package app.communication.network;

import app.device.DeviceApi;

import io.reactivex.rxjava3.functions.Function;

public final class SignalQueryFunction implements Function {
    @Override
    public final Object apply(Object obj) throws Throwable {
        return InformationCheckViewModel.queryDeviceTypeList((DeviceApi) obj);
    }
}
