package alarm;

import com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean.ElvomexBaseResponse;

import io.reactivex.rxjava3.functions.Function;

/**
 * 用户信息服务
 *
 */
public final class ElvomexResponseMapper implements Function {
    public ElvomexResponseMapper() {}

    @Override
    public final Object apply(Object bean) throws Throwable {
        // Input must be a ElvomexBaseResponse. The result is whatever toUpdateBoundListResult
        // returns.
        return ElvomexUserService.toUpdateBoundListResult((ElvomexBaseResponse) bean);
    }
}
