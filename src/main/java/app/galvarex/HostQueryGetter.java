package app.galvarex;

import app.renbedor.api.BusinessPlatformApi;

import rxfunctions.ThrowingFunction;

public final class HostQueryGetter implements ThrowingFunction {
    public HostQueryGetter() {
    }

    @Override
    public final Object apply(Object obj) {
        // Fetches the IEC signal from the given business platform API.
        return ((BusinessPlatformApi) obj).getIecSignal();
    }
}
