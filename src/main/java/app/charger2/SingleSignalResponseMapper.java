package app.charger2;

import com.velrotia.app.platform.common.BaseResponse;

import kj.Function;

/**
 * Wraps ChargerSignalAdapter.parseSingleSignalResponse as a kj.Function. Input must be a
 * BaseResponse, or the cast throws.
 */
public final class SingleSignalResponseMapper implements Function {
    public SingleSignalResponseMapper() {
    }

    @Override // kj.Function
    public final Object apply(Object obj) throws Throwable {
        return ChargerSignalAdapter.parseSingleSignalResponse((BaseResponse) obj);
    }

    public SingleSignalResponseMapper(int i) {
    }
}
