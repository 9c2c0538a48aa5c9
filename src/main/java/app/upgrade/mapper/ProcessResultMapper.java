package app.upgrade.mapper;

import app.device.DeviceApi;

import kj.o_2;

public final class ProcessResultMapper implements o_2 {
    public Object apply(Object o) throws Throwable {
        // Any Throwable from requestDeviceTree passes straight out of apply.
        return UpgradeViewModel.requestDeviceTree((DeviceApi) o);
    }
}
