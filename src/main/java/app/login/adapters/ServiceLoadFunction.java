package app.login.adapters;

import kj.o_2;

import cloud.CloudService;

public final class ServiceLoadFunction implements o_2 {
    public ServiceLoadFunction() {}

    @Override
    public final Object apply(Object obj) {
        // Always passes true; ServiceLoadAltFunction makes the identical call.
        return ((CloudService) obj).getServerInfo(true);
    }

    public ServiceLoadFunction(int i) {}
}
