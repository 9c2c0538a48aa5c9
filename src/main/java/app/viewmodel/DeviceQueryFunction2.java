/*
 * A function for an RxJava flatMap step that turns a resolved DeviceApi into its isOnline()
 * observable, so the chain continues with the online status response.
 */
package app.viewmodel;

import app.device.DeviceApi;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.core.ObservableSource;

import io.reactivex.rxjava3.functions.Function;

/**
 * Queries the online status from the device API
 */
public final class DeviceQueryFunction2 implements Function<DeviceApi,
        ObservableSource<BaseResponse<Boolean>>> {
    @Override
    public final ObservableSource<BaseResponse<Boolean>> apply(DeviceApi api) {
        return api.isOnline();
    }
}
