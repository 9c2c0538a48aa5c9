/*
 * Wraps each Boolean item in a new BaseResponse so boolean results fit streams that expect
 * BaseResponse values.
 */
package app.login.adapters;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.Function;

public final class BooleanResponseWrapper implements Function {
    public BooleanResponseWrapper() {}

    @Override
    public final Object apply(Object obj) {
        return new BaseResponse<>((Boolean) obj);
    }
}
