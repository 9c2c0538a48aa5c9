package app.configuration.opensite;

import app.device.DeviceApi;

import kj.o_2;

public final class ChildrenFunction
        implements o_2 {
    @Override
    public final Object apply(Object s) {
        // Casts the argument to DeviceApi. Any other type throws ClassCastException.
        return ((DeviceApi) s).getSignalValues();
    }
}
