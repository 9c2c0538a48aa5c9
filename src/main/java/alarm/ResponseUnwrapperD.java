package alarm;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.Function;

/**
 * Delegates to ElvomexSiteNodeService.toNonEmptyListResponse; the argument must be a BaseResponse.
 */
public final class ResponseUnwrapperD implements Function {
    public ResponseUnwrapperD() {}

    @Override
    public final Object apply(Object obj) throws Throwable {
        return ElvomexSiteNodeService.toNonEmptyListResponse((BaseResponse) obj);
    }
}
