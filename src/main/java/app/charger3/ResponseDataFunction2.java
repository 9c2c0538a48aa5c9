/*
 * RxJava mapper that hands each BaseResponse to ChargerDeviceBinService.handleNextTripInfo and
 * emits whatever that method returns.
 */
package app.charger3;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.Function;

public final class ResponseDataFunction2 implements Function {
    public ResponseDataFunction2() {}

    @Override
    public final Object apply(Object obj) throws Throwable {
        return ChargerDeviceBinService.handleNextTripInfo((BaseResponse) obj);
    }
}
