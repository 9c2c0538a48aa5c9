/*
 * RxJava Function that hands a DeviceApi to UpgradeViewModel.requestDeviceTree and returns its
 * result.
 */
package app.upgrade.mapper;

import app.device.DeviceApi;

import io.reactivex.rxjava3.functions.Function;

public final class ProcessResultMapper implements Function {
    public Object apply(Object o) throws Throwable {
        return UpgradeViewModel.requestDeviceTree((DeviceApi) o);
    }
}
