/*
 * RxJava Function that casts the response to BaseResponse and returns
 * ElvomexSiteNodeService.toTypeInfoMap of it; exceptions from that call propagate out of apply.
 */
package alarm;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.Function;

/**
 * 域类型信息响应转换
 *
 */
public final class DomainResponseMapper implements Function {
    public DomainResponseMapper() {}

    @Override
    public final Object apply(Object service) throws Throwable {
        return ElvomexSiteNodeService.toTypeInfoMap((BaseResponse) service);
    }
}
