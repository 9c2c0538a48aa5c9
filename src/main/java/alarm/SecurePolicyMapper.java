/*
 * An RxJava mapping function that casts each item to BaseResponse and returns its data; any other
 * input type throws ClassCastException.
 */
package alarm;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.Function;

public final class SecurePolicyMapper implements Function {
    public SecurePolicyMapper() {
    }

    @Override
    public final Object apply(Object obj) {
        return ((BaseResponse) obj).getData();
    }
}
