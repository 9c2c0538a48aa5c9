package app.viewmodel;

import app.renbedor.api.BusinessPlatformApi;

import kj.o_2;

/**
 * Reads the device signal named by queryKey from a BusinessPlatformApi argument.
 */
public final class StringQueryFunction implements o_2 {
    public final String queryKey;

    public StringQueryFunction(String queryKey) {
        this.queryKey = queryKey;
    }

    @Override
    public final Object apply(Object obj) {
        return ((BusinessPlatformApi) obj).getDeviceSignal(this.queryKey);
    }
}
