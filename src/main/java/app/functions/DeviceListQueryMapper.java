/*
 * RxJava Function that casts its input to DeviceApi and returns refreshDevices for the id list
 * given at construction.
 */
package app.functions;

import app.device.DeviceApi;

import java.util.List;

import io.reactivex.rxjava3.functions.Function;

public final class DeviceListQueryMapper implements Function {

    public final List deviceIds;

    public DeviceListQueryMapper(List list) {
        this.deviceIds = list;
    }

    @Override
    public final Object apply(Object obj) {
        return ((DeviceApi) obj).refreshDevices(this.deviceIds);
    }
}
