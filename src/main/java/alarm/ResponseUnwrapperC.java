package alarm;

import com.velrotia.app.platform.common.BaseResponse;

import kj.o_2;

/**
 * Delegates to ElvomexSiteNodeService.toTimeZoneList; the argument must be a BaseResponse.
 */
public final class ResponseUnwrapperC implements o_2 {
    public ResponseUnwrapperC() {}

    @Override
    public final Object apply(Object obj) throws Throwable {
        return ElvomexSiteNodeService.toTimeZoneList((BaseResponse) obj);
    }

    public ResponseUnwrapperC(int i) {}
}
