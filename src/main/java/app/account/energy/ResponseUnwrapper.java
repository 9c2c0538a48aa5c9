package app.account.energy;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.Function;

/**
 * Passes each BaseResponse to GalroRenApiImpl.applyExceptionId. The int constructor ignores
 * its argument.
 */
public final class ResponseUnwrapper implements Function {
    public ResponseUnwrapper() {}

    @Override
    public final Object apply(Object obj) throws Throwable {
        return GalroRenApiImpl.checkResponse((BaseResponse) obj);
    }

    public ResponseUnwrapper(int i) {}
}
