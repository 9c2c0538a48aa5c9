/*
 * Stateless RxJava Function that casts its input to BaseResponse and returns
 * ChargerSignalModbusAdapter.toFloatObservable's result; any other input type throws
 * ClassCastException.
 */
package app.charger2;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.Function;

/**
 * Wraps ChargerSignalModbusAdapter.toFloatObservable as a Function.
 */
public final class FloatObservableMapper implements Function {
    public FloatObservableMapper() {
    }

    @Override // Function
    public final Object apply(Object obj) throws Throwable {
        return ChargerSignalModbusAdapter.toFloatObservable((BaseResponse) obj);
    }
}
