package alarm;

import com.velrotia.app.platform.common.BaseResponse;

import kj.o_2;

/**
 * Passes a BaseResponse to ElvomexSiteNodeService.toDomainTypeInfoList; any other input type
 * throws ClassCastException.
 */
public final class BaseResponseUnwrapper2 implements o_2 {
    public BaseResponseUnwrapper2() {}

    @Override
    public final Object apply(Object obj) throws Throwable {
        return ElvomexSiteNodeService.toDomainTypeInfoList((BaseResponse) obj);
    }

    public BaseResponseUnwrapper2(int i) {}
}
