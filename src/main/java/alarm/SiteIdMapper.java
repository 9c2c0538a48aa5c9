package alarm;

import com.velrotia.app.platform.common.BaseResponse;

import kj.o_2;

/**
 * Response mapper
 */
public final class SiteIdMapper implements o_2 {
    public SiteIdMapper() {}

    public SiteIdMapper(int i) {}

    /**
     * Raw BaseResponse cast, then CommissioningServiceImpl.mapSiteIds; other input types throw
     * ClassCastException.
     */
    @Override
    public Object apply(Object baseResponse) throws Throwable {
        return CommissioningServiceImpl.mapSiteIds((BaseResponse) baseResponse);
    }
}
