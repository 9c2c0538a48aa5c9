package alarm;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.Function;

/**
 * 站点管理响应转换
 *
 */
public final class DomainResponseUnwrapper implements Function {
    public DomainResponseUnwrapper() {}

    @Override
    public final Object apply(Object response) throws Throwable {
        // Because apply declares Throwable, any exception from toSiteManagerBean leaves here
        // without wrapping.
        return ElvomexSiteNodeService.toSiteManagerBean((BaseResponse) response);
    }
}
