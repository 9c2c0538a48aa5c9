/*
 * RxJava mapping function that casts its input to BaseResponse and returns
 * ChargerSignalModbusAdapter.parseIntValue's result for it.
 */
package app.charger2;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.Function;

public class IntValueMapper implements Function {
    @Override
    public Object apply(Object baseResponse) throws Throwable {
        return ChargerSignalModbusAdapter.parseIntValue((BaseResponse) baseResponse);
    }
}
