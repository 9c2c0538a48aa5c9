package app.modbus.viewmodel;

import app.device.DeviceApi;

import io.reactivex.rxjava3.functions.Function;
import java.util.List;

/**
 * Passes deviceList unchanged as the request list to getMultiLevelCapability for the captured
 * device id; the argument must be a DeviceApi.
 */
public final class DeviceListQuery implements Function {
    public final String deviceId;
    public final List deviceList;

    public DeviceListQuery(String deviceId, List deviceList) {
        this.deviceId = deviceId;
        this.deviceList = deviceList;
    }

    @Override
    public final Object apply(Object arg) {
        String deviceId = this.deviceId;
        List deviceList = this.deviceList;
        return ((DeviceApi) arg).getMultiLevelCapability(deviceId, deviceList);
    }
}
