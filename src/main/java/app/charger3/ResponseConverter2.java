/*
 * RxJava Function that casts each item to BaseResponse and returns
 * ChargerDeviceBinService.parseSyncTime of it; an item of another type throws ClassCastException.
 */
package app.charger3;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.Function;

public final class ResponseConverter2 implements Function {
    public ResponseConverter2() {}

    @Override // io.reactivex.rxjava3.functions.Function
    public final Object apply(Object obj) throws Throwable {
        return ChargerDeviceBinService.parseSyncTime((BaseResponse) obj);
    }
}
