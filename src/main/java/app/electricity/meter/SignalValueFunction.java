package app.electricity.meter;

import app.device.DeviceApi;

import function.ThrowingFunction;

public final class SignalValueFunction implements ThrowingFunction {
    public SignalValueFunction() {}

    @Override
    public final Object apply(Object obj) {
        // Input must be a DeviceApi; the id requested is always "0xffff".
        return ((DeviceApi) obj).getDeviceMap("0xffff");
    }

    public SignalValueFunction(int i) {}
}
