/*
 * Maps a DeviceApi to getDevicesByTypeId("0"), the same query as
 * DeviceTreeViewModel.queryDeviceGroups.
 */
package app.functions;

import app.device.DeviceApi;

import io.reactivex.rxjava3.functions.Function;

public final class DeviceGroupListFunction implements Function {
    public DeviceGroupListFunction() {
    }

    @Override
    public final Object apply(Object obj) {
        return ((DeviceApi) obj).getDevicesByTypeId("0");
    }
}
