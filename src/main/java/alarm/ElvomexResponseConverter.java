/*
 * RxJava Function that casts its input to BaseResponse and returns
 * ElvomexUserService.toOrganizationInfo of it. Because apply declares Throwable, errors from that
 * call pass through unchanged.
 */
package alarm;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.Function;

/**
 * 用户信息服务
 *
 */
public final class ElvomexResponseConverter implements Function {
    public ElvomexResponseConverter() {}

    @Override
    public final Object apply(Object tElvomexBaseResponse) throws Throwable {
        return ElvomexUserService.toOrganizationInfo((BaseResponse) tElvomexBaseResponse);
    }
}
