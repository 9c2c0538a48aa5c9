/*
 * RxJava Function that casts each item to BaseResponse and returns the result of
 * ChargerSignalBinService.convertResponse unchanged.
 */
package app.charger3;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.Function;

public final class ResponseDataFunction
    implements Function {
    public ResponseDataFunction() {}

    @Override
    public final Object apply(Object obj)
        throws Throwable {
        return ChargerSignalBinService.convertResponse((BaseResponse) obj);
    }
}
