package app.viewmodel;

import java.util.List;

import app.device.DeviceApi;

/**
 * Checks the captured list with the device api.
 */
public final class SignalQueryFunction7 implements kj.o_2 {
    public final List list;

    public SignalQueryFunction7(List list) {
        // The list is kept by reference, so later changes reach apply.
        this.list = list;
    }

    @Override
    public final Object apply(Object obj) {
        List list = this.list;
        // obj must be a DeviceApi.
        return ((DeviceApi) obj).checkDeviceExist(list);
    }
}
