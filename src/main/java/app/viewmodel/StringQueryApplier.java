package app.viewmodel;

import app.device.DeviceApi;

import kj.o_2;

/**
 * Looks up devices by the type id captured at construction.
 */
public final class StringQueryApplier implements o_2 {
    public final String queryKey;

    public StringQueryApplier(String str) {
        this.queryKey = str;
    }

    @Override // kj.o_2
    public final Object apply(Object obj) {
        String str;
        str = this.queryKey;
        return ((DeviceApi) obj).getDevicesByTypeId(str);
    }
}
