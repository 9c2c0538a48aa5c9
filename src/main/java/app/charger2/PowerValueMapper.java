/*
 * RxJava mapping function that casts its input to BaseResponse and returns
 * ChargerSignalModbusAdapter.toPowerObservable's result for it.
 */
package app.charger2;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.Function;

public class PowerValueMapper implements Function {
    @Override
    public Object apply(Object baseResponse) throws Throwable {
        return ChargerSignalModbusAdapter.toPowerObservable((BaseResponse) baseResponse);
    }
}
