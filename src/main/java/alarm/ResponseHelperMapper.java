package alarm;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.Function;

/**
 * 访问控制响应转换
 *
 */
public final class ResponseHelperMapper implements Function {
    public ResponseHelperMapper() {}

    @Override
    public final Object apply(Object response) throws Throwable {
        // Exceptions from convertAccessControl pass through, since apply declares Throwable.
        // A non-BaseResponse input throws ClassCastException.
        return AccessControlServiceImpl.convertAccessControl((BaseResponse) response);
    }
}
