package app.charger2;

import com.velrotia.app.platform.common.BaseResponse;

import functions.ThrowingFunction;

/**
 * Lets ExceptionUtil.parseCountValue serve as a ThrowingFunction; input must be a BaseResponse.
 */
public final class BaseResponseConverter implements ThrowingFunction {
    public BaseResponseConverter() {}

    @Override
    public final Object apply(Object obj) throws Throwable {
        return ExceptionUtil.parseCountValue((BaseResponse) obj);
    }

    public BaseResponseConverter(int i) {}
}
