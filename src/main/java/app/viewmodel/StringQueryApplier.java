/*
 * Rx function that holds a type id key; given a DeviceApi, it returns getDevicesByTypeId for that
 * key. Other input throws ClassCastException.
 */
package app.viewmodel;

import app.device.DeviceApi;

import io.reactivex.rxjava3.functions.Function;

public final class StringQueryApplier implements Function {
    public final String queryKey;

    public StringQueryApplier(String str) {
        this.queryKey = str;
    }

    @Override // Function
    public final Object apply(Object obj) {
        String str;
        str = this.queryKey;
        return ((DeviceApi) obj).getDevicesByTypeId(str);
    }
}
