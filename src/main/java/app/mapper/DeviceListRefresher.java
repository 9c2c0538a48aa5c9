/*
 * Casts the input to ChargerDeviceApi and returns its refreshDeviceList() result; a null input
 * fails with NullPointerException at the call.
 */
package app.mapper;

import app.renbedor.api.ChargerDeviceApi;
import io.reactivex.rxjava3.functions.Function;

/**
 * 刷新设备列表
 */
public final class DeviceListRefresher implements Function {
    @Override
    public final Object apply(Object obj) {
        ChargerDeviceApi it = (ChargerDeviceApi) obj;
        return it.refreshDeviceList();
    }
}
