package app.galvarex;

import app.renbedor.api.BusinessPlatformApi;

import rxfunctions.ThrowingFunction;

public final class HostInfoGetter implements ThrowingFunction {
    public HostInfoGetter() {
    }

    @Override
    public final Object apply(Object obj) {
        // Fetches the business platform sign through the given API.
        return ((BusinessPlatformApi) obj).getBusinessPlatformSign();
    }
}
