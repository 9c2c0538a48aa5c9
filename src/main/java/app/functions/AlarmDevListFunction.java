package app.functions;

import app.device.DeviceApi;

import kj.o_2;

/**
 * Used by DeviceTreeViewModel.requestAlarmDevList; the argument must be a DeviceApi.
 */
public final class AlarmDevListFunction implements o_2 {
    public AlarmDevListFunction() {
    }

    // The int argument is not used.
    public AlarmDevListFunction(int i) {
    }

    @Override
    public final Object apply(Object obj) {
        return ((DeviceApi) obj).getDeviceList();
    }
}
