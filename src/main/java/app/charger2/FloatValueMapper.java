/*
 * Stateless RxJava Function that casts its input to BaseResponse and returns
 * ChargerSignalModbusAdapter.parseFloatValue's result; any other input type throws
 * ClassCastException.
 */
package app.charger2;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.Function;

/**
 * Wraps ChargerSignalModbusAdapter.parseFloatValue as a Function.
 */
public final class FloatValueMapper implements Function {
    public FloatValueMapper() {
    }

    @Override // Function
    public final Object apply(Object obj) throws Throwable {
        return ChargerSignalModbusAdapter.parseFloatValue((BaseResponse) obj);
    }
}
