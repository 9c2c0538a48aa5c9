package app.galvarex;

import app.renbedor.api.BusinessPlatformApi;

import rxfunctions.ThrowingFunction;

public final class HostStatusGetter implements ThrowingFunction {
    public HostStatusGetter() {
    }

    @Override
    public final Object apply(Object obj) {
        // Fetches the serial number through the given business platform API.
        return ((BusinessPlatformApi) obj).getSerialNumber();
    }
}
