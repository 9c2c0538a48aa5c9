package alarm;

import com.velrotia.app.platform.common.BasePageResponse;

import kj.o_2;

public final class BasePageResponseUnwrapper implements o_2 {
    public BasePageResponseUnwrapper() {}

    /**
     * Casts to BasePageResponse; any other input throws ClassCastException before delegating.
     */
    @Override
    public final Object apply(Object response) throws Throwable {
        return ElvomexSiteNodeService.fillEmptyPageData((BasePageResponse) response);
    }

    public BasePageResponseUnwrapper(int i) {}
}
