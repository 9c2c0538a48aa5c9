/*
 * Wraps a List in a new BaseResponse through its constructor, as a java.util.function.Function;
 * non-List input fails the cast.
 */
package app.login2;

import com.velrotia.app.platform.common.BaseResponse;

import java.util.List;
import java.util.function.Function;

/**
 * 将列表封装为 {@link BaseResponse}
 */
public final class BaseResponseWrapper implements Function {
    public BaseResponseWrapper() {}

    @Override
    public final Object apply(Object obj) {
        return new BaseResponse((List) obj);
    }
}
