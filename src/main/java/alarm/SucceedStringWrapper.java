/*
 * RxJava Function wrapping a String in BaseResponse.succeed; input of another type fails the cast.
 */
package alarm;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.Function;

public final class SucceedStringWrapper implements Function {
    public SucceedStringWrapper() {}

    @Override
    public Object apply(Object t) {
        return BaseResponse.succeed((String) t);
    }
}
