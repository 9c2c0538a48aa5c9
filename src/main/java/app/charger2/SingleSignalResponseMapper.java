package app.charger2;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.Function;

/**
 * Wraps ChargerSignalAdapter.parseSingleSignalResponse as a Function. Input must be a
 * BaseResponse, or the cast throws.
 */
public final class SingleSignalResponseMapper implements Function {
    public SingleSignalResponseMapper() {
    }

    @Override // Function
    public final Object apply(Object obj) throws Throwable {
        return ChargerSignalAdapter.parseSingleSignalResponse((BaseResponse) obj);
    }
}
