/*
 * Maps a DeviceApi to the first device page through
 * DeviceTreeViewModel.queryDeviceListPagedSafely, which rethrows failures unchecked.
 */
package app.functions;

import app.device.DeviceApi;

import io.reactivex.rxjava3.functions.Function;

public final class DeviceListFunction implements Function {
    public DeviceListFunction() {
    }

    @Override
    public final Object apply(Object obj) {
        return DeviceTreeViewModel.queryDeviceListPagedSafely((DeviceApi) obj);
    }
}
