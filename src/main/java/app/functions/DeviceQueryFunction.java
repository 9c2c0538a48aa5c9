/*
 * Maps a DeviceApi to MonitorHomeViewModel.requestDeviceData; any Throwable that call throws
 * propagates out of apply into the Rx stream.
 */
package app.functions;

import app.device.DeviceApi;

import io.reactivex.rxjava3.functions.Function;

public final class DeviceQueryFunction implements Function {
    public DeviceQueryFunction() {
    }

    @Override
    public final Object apply(Object obj) throws Throwable {
        return MonitorHomeViewModel.requestDeviceData((DeviceApi) obj);
    }
}
