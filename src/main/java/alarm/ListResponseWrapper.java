package alarm;

import com.velrotia.app.platform.common.BaseResponse;

import kj.o_2;

public final class ListResponseWrapper implements o_2 {
    public ListResponseWrapper() {}

    /**
     * Accepts only BaseResponse; wrapping is delegated to ElvomexSiteNodeService.rewrapList.
     */
    @Override
    public final Object apply(Object stationResponse) throws Throwable {
        return ElvomexSiteNodeService.rewrapList((BaseResponse) stationResponse);
    }

    public ListResponseWrapper(int i) {}
}
