package app.configuration.opensite;

import app.device.DeviceApi;

import functions.ThrowingFunction;

public final class HostInfoFunction implements ThrowingFunction {
    public HostInfoFunction() {
    }

    /**
     * The argument must be a DeviceApi; any other type throws ClassCastException.
     */
    @Override
    public final Object apply(Object obj) {
        return ((DeviceApi) obj).refreshSlotDevice();
    }

    public HostInfoFunction(int i) {
    }
}
