/*
 * An RxJava function that casts its input to OpenSiteService and returns that service's
 * queryGroupNetDevices() result.
 */
package app.opensite2;

import app.opensite.OpenSiteService;

import io.reactivex.rxjava3.functions.Function;

/**
 * 设备信息映射器
 */
public final class DeviceInfoMapper implements Function {
    public DeviceInfoMapper() {}

    @Override
    public final Object apply(Object o) {
        return ((OpenSiteService) o).queryGroupNetDevices();
    }
}
