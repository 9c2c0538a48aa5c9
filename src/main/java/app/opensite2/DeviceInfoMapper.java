package app.opensite2;

import app.opensite.OpenSiteService;

import kj.o_2;

/**
 * 设备信息映射器
 */
public final class DeviceInfoMapper implements o_2 {
    public DeviceInfoMapper() {}

    @Override
    public final Object apply(Object o) {
        // The input must be an OpenSiteService; any other type throws ClassCastException.
        return ((OpenSiteService) o).queryGroupNetDevices();
    }

    public DeviceInfoMapper(int i) {}
}
