package alarm;

import com.velrotia.app.platform.common.BaseResponse;

import kj.o_2;

public final class BaseResponseUnwrapper22 implements o_2 {
    public BaseResponseUnwrapper22() {}

    /**
     * Accepts only BaseResponse; loading is delegated to
     * CommissioningServiceImpl.loadDeviceConfig.
     */
    @Override
    public final Object apply(Object response) throws Throwable {
       return CommissioningServiceImpl.loadDeviceConfig((BaseResponse) response);
    }

    public BaseResponseUnwrapper22(int i) {}
}
