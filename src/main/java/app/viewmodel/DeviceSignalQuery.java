/*
 * Rx function that stores a device id, a device type id and a signal id list. Given a
 * BusinessPlatformApi, it calls writeLiveSignals with those three values and returns the result.
 * The fields are set once, in the constructor.
 */
package app.viewmodel;

import app.renbedor.api.BusinessPlatformApi;

import io.reactivex.rxjava3.functions.Function;

import java.util.List;

public final class DeviceSignalQuery implements Function {
    public final String deviceId;
    public final String deviceTypeId;
    public final List signalIds;

    public DeviceSignalQuery(String deviceId, String deviceTypeId, List signalIds) {
        this.deviceId = deviceId;
        this.deviceTypeId = deviceTypeId;
        this.signalIds = signalIds;
    }

    @Override // Function
    public final Object apply(Object businessPlatformApi) {
        String str;
        String str2;
        List list;
        str = this.deviceId;
        str2 = this.deviceTypeId;
        list = this.signalIds;
        return ((BusinessPlatformApi) businessPlatformApi).writeLiveSignals(str, str2, list);
    }
}
