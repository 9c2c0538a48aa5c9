/*
 * RxJava mapping function that casts its input to BaseResponse and returns
 * ChargerSignalModbusAdapter.parseModeValue's result for it.
 */
package app.charger2;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.Function;

public class ModeValueMapper implements Function {
    @Override
    public Object apply(Object signalResponse) throws Throwable {
        return ChargerSignalModbusAdapter.parseModeValue((BaseResponse) signalResponse);
    }
}
