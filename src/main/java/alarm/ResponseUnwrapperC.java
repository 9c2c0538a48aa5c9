package alarm;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.Function;

/**
 * Delegates to ElvomexSiteNodeService.toTimeZoneList; the argument must be a BaseResponse.
 */
public final class ResponseUnwrapperC implements Function {
    public ResponseUnwrapperC() {}

    @Override
    public final Object apply(Object obj) throws Throwable {
        return ElvomexSiteNodeService.toTimeZoneList((BaseResponse) obj);
    }
}
