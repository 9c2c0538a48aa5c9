/*
 * RxJava mapping function that casts each item to BaseResponse and emits what
 * ChargerCardServiceV2.cancelNotifyResult returns for it, holding no state of its own.
 */
package app.charger3;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.Function;

public final /* synthetic */ class BaseResponseQueryFunction implements Function {
    public BaseResponseQueryFunction() {}

    /**
     * Input must be a BaseResponse.
     */
    @Override // io.reactivex.rxjava3.functions.Function
    public final Object apply(Object obj) throws Throwable {
        return ChargerCardServiceV2.cancelNotifyResult((BaseResponse) obj);
    }
}
