/*
 * Casts its input to DeviceApi and returns checkDeviceExist called on the list given at
 * construction, which is stored as passed in.
 */
package app.viewmodel;

import io.reactivex.rxjava3.functions.Function;
import java.util.List;

import app.device.DeviceApi;

/**
 * Checks the captured list with the device api.
 */
public final class SignalQueryFunction7 implements Function {
    public final List list;

    public SignalQueryFunction7(List list) {
        this.list = list;
    }

    @Override
    public final Object apply(Object obj) {
        List list = this.list;
        return ((DeviceApi) obj).checkDeviceExist(list);
    }
}
