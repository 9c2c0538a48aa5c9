package app.upgrade.mapper;

import app.renbedor.api.ChargerControlApi;

import kj.o_2;

public final class DeviceStatusMapper implements o_2 {
    public Object apply(Object o) throws Throwable {
        // Any Throwable from requestUpgradeStatus passes straight out of apply.
        return UpgradeViewModel.requestUpgradeStatus((ChargerControlApi) o);
    }
}
