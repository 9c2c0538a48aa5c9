package app.login.adapters;

import kj.o_2;

import cloud.CloudService;

public final class ServiceLoadAltFunction implements o_2 {
    public ServiceLoadAltFunction() {}

    @Override
    public final Object apply(Object obj) {
        // Identical to ServiceLoadFunction: always requests server info with true.
        return ((CloudService) obj).getServerInfo(true);
    }

    public ServiceLoadAltFunction(int i) {}
}
