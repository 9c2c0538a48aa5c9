/*
 * Casts each value to BaseResponse, hands it to GalroRenApiImpl.checkResponse and emits that
 * call's result, for use as an RxJava map step.
 */
package app.account.energy;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.Function;

/**
 * Passes each BaseResponse to GalroRenApiImpl.applyExceptionId.
 */
public final class ResponseUnwrapper implements Function {
    public ResponseUnwrapper() {}

    @Override
    public final Object apply(Object obj) throws Throwable {
        return GalroRenApiImpl.checkResponse((BaseResponse) obj);
    }
}
