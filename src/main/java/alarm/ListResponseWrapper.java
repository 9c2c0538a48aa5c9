/*
 * Lets ElvomexSiteNodeService.rewrapList be passed where an RxJava Function is expected.
 */
package alarm;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.Function;

public final class ListResponseWrapper implements Function {
    public ListResponseWrapper() {}

    /**
     * Accepts only BaseResponse; wrapping is delegated to ElvomexSiteNodeService.rewrapList.
     */
    @Override
    public final Object apply(Object stationResponse) throws Throwable {
        // The Function is raw, so the cast is the only type check; a null argument passes the cast
        // and reaches rewrapList as null.
        return ElvomexSiteNodeService.rewrapList((BaseResponse) stationResponse);
    }
}
