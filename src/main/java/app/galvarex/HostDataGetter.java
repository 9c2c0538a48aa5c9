package app.galvarex;

import app.renbedor.api.BusinessPlatformApi;

import rxfunctions.ThrowingFunction;

public final class HostDataGetter implements ThrowingFunction {
    public HostDataGetter() {
    }

    @Override
    public final Object apply(Object obj) {
        // Fetches the system status through the given business platform API.
        return ((BusinessPlatformApi) obj).getSystemStatus();
    }
}
