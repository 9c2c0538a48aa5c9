package alarm;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.Function;

/**
 * Passes a BaseResponse to ElvomexSiteNodeService.toDomainTypeInfoList; any other input type
 * throws ClassCastException.
 */
public final class BaseResponseUnwrapper2 implements Function {
    public BaseResponseUnwrapper2() {}

    @Override
    public final Object apply(Object obj) throws Throwable {
        return ElvomexSiteNodeService.toDomainTypeInfoList((BaseResponse) obj);
    }
}
