package alarm;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.Function;

/**
 * Response mapper
 */
public final class SiteIdMapper implements Function {
    public SiteIdMapper() {}

    /**
     * Raw BaseResponse cast, then CommissioningServiceImpl.mapSiteIds; other input types throw
     * ClassCastException.
     */
    @Override
    public Object apply(Object baseResponse) throws Throwable {
        return CommissioningServiceImpl.mapSiteIds((BaseResponse) baseResponse);
    }
}
