/*
 * RxJava function that casts its input to BaseResponse and returns
 * LiBatteryUserService.parseAuthCodeResult's result; anything it throws passes to the calling
 * operator.
 */
package app.connector;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.Function;

/**
 * 方法引用
 */
public final class ResponseHeaderMapper implements Function {
    public ResponseHeaderMapper() {
    }

    @Override // Function
    public final Object apply(Object obj) throws Throwable {
        return LiBatteryUserService.parseAuthCodeResult((BaseResponse) obj);
    }
}
