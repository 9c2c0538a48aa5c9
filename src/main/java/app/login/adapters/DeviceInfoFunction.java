package app.login.adapters;

import app.renbedor.api.ChargerControlApi;

import kj.o_2;

public final class DeviceInfoFunction implements o_2 {
    public DeviceInfoFunction() {}

    @Override
    public final Object apply(Object obj) throws Throwable {
        // Declared to throw Throwable; loadDeviceInfo failures reach the caller unwrapped.
        return LoginViewModel.querySchedulingScenario((ChargerControlApi) obj);
    }

    public DeviceInfoFunction(int i) {}
}
