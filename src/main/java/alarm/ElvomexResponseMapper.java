package alarm;

import com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean.ElvomexBaseResponse;

import functional.ThrowingFunction;

/**
 * 用户信息服务
 *
 */
public final class ElvomexResponseMapper implements ThrowingFunction {
    public ElvomexResponseMapper() {}

    @Override
    public final Object apply(Object bean) throws Throwable {
        // Input must be a ElvomexBaseResponse. The result is whatever toUpdateBoundListResult
        // returns.
        return ElvomexUserService.toUpdateBoundListResult((ElvomexBaseResponse) bean);
    }

    public ElvomexResponseMapper(int i) {}
}
