/*
 * RxJava mapping function that casts its input to BaseResponse and returns
 * LiBatteryDeviceViewModel.toBatteryItems for it unchanged; any other input type throws
 * ClassCastException.
 */
package app.viewmodel;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.Function;

public final class BaseResponseUnwrapFunction implements Function {
    public BaseResponseUnwrapFunction() {}

    @Override
    public Object apply(Object param) throws Throwable {
        return LiBatteryDeviceViewModel.toBatteryItems((BaseResponse) param);
    }
}
