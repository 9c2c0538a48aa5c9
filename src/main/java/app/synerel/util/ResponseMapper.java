package app.synerel.util;

import app.device.DeviceApi;

import kj.o_2;

/**
 * Maps each item, which must be a DeviceApi, to its root device query.
 */
public final class ResponseMapper implements o_2 {
    public ResponseMapper() {
    }

    @Override
    public final Object apply(Object o) throws Throwable {
        return HttpDeviceParseUtil.queryRootDevicesRx((DeviceApi) o);
    }

    /**
     * The int argument is ignored.
     */
    public ResponseMapper(int i) {
    }
}
