package alarm;

import com.velrotia.app.platform.common.BaseResponse;

import kj.o_2;

/**
 * Delegates to ElvomexSiteNodeService.toNonEmptyListResponse; the argument must be a BaseResponse.
 */
public final class ResponseUnwrapperD implements o_2 {
    public ResponseUnwrapperD() {}

    @Override
    public final Object apply(Object obj) throws Throwable {
        return ElvomexSiteNodeService.toNonEmptyListResponse((BaseResponse) obj);
    }

    public ResponseUnwrapperD(int i) {}
}
