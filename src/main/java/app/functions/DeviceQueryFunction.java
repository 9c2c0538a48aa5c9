package app.functions;

import app.device.DeviceApi;

import kj.o_2;

/**
 * Delegates to MonitorHomeViewModel.requestDeviceData; its checked Throwable propagates from
 * apply.
 */
public final class DeviceQueryFunction implements o_2 {
    public DeviceQueryFunction() {
    }

    // The int argument is not used.
    public DeviceQueryFunction(int i) {
    }

    @Override
    public final Object apply(Object obj) throws Throwable {
        return MonitorHomeViewModel.requestDeviceData((DeviceApi) obj);
    }
}
