/*
 * Lets CommissioningServiceImpl.loadDeviceConfig be passed where an RxJava Function is expected.
 */
package alarm;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.Function;

public final class BaseResponseUnwrapper22 implements Function {
    public BaseResponseUnwrapper22() {}

    /**
     * Accepts only BaseResponse; loading is delegated to
     * CommissioningServiceImpl.loadDeviceConfig.
     */
    @Override
    public final Object apply(Object response) throws Throwable {
       // The Function is raw, so the argument arrives as Object and this cast is the only type
       // check; a non-BaseResponse value throws ClassCastException before loadDeviceConfig runs.
       return CommissioningServiceImpl.loadDeviceConfig((BaseResponse) response);
    }
}
