package app.viewmodel;

import com.velrotia.app.platform.common.BaseResponse;

import kj.o_2;

/**
 * Casts to a raw BaseResponse and delegates to LiBatteryDeviceViewModel.toBatteryItems. It may
 * throw any Throwable.
 */
public final class BaseResponseUnwrapFunction implements o_2 {
    public BaseResponseUnwrapFunction() {}

    // 参数未使用
    public BaseResponseUnwrapFunction(int i) {}

    @Override
    public Object apply(Object param) throws Throwable {
        return LiBatteryDeviceViewModel.toBatteryItems((BaseResponse) param);
    }
}
