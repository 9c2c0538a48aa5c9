package alarm;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.Function;

/**
 * Response mapper
 */
public final class PageSiteWrapper implements Function {
    public PageSiteWrapper() {}

    /**
     * Raw BaseResponse cast, then ElvomexSiteNodeService.toPageData; other input types throw
     * ClassCastException.
     */
    @Override
    public Object apply(Object stringBaseResponse) throws Throwable {
        return ElvomexSiteNodeService.toPageData((BaseResponse) stringBaseResponse);
    }
}
