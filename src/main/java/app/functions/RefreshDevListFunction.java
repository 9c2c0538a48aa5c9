package app.functions;

import app.device.DeviceApi;

import java.util.List;

import io.reactivex.rxjava3.functions.Function;

/**
 * Used by DevFindViewModel.refreshDevListBySn: asks the DeviceApi to refresh the given devices by
 * their serial numbers.
 */
public final class RefreshDevListFunction implements Function {
    public final List list;

    public RefreshDevListFunction(List list) {
        this.list = list;
    }

    @Override
    public final Object apply(Object obj) throws Throwable {
        return DevFindViewModel.requestRefreshBySn(this.list, (DeviceApi) obj);
    }
}
