/*
 * RxJava function that casts each input to DeviceApi and returns
 * HttpDeviceParseUtil.queryRootDevicesRx's result for it.
 */
package app.synerel.util;

import app.device.DeviceApi;

import io.reactivex.rxjava3.functions.Function;

public final class ResponseMapper implements Function {
    public ResponseMapper() {
    }

    @Override
    public final Object apply(Object o) throws Throwable {
        return HttpDeviceParseUtil.queryRootDevicesRx((DeviceApi) o);
    }
}
