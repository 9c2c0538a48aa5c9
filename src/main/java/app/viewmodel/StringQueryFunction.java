package app.viewmodel;

import app.device.DeviceApi;
import app.renbedor.api.BusinessPlatformApi;

import io.reactivex.rxjava3.functions.Function;

/**
 * Reads the device signal named by queryKey from a BusinessPlatformApi argument; given a DeviceApi,
 * calls getDevicesByTypeId with the key instead.
 */
public final class StringQueryFunction implements Function {
    public final String queryKey;

    public StringQueryFunction(String queryKey) {
        this.queryKey = queryKey;
    }

    @Override
    public final Object apply(Object obj) {
        if (obj instanceof DeviceApi) {
            return ((DeviceApi) obj).getDevicesByTypeId(this.queryKey);
        }
        return ((BusinessPlatformApi) obj).getDeviceSignal(this.queryKey);
    }
}
