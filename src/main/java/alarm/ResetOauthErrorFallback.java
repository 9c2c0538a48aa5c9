package alarm;

import io.reactivex.rxjava3.functions.Function;

/**
 * Throwable mapper
 */
public final class ResetOauthErrorFallback implements Function {
    public ResetOauthErrorFallback() {}

    /**
     * Input is cast to Throwable and passed to ElvomexUserService.onServiceError.
     */
    @Override
    public Object apply(Object throwable) {
        return ElvomexUserService.onServiceError((Throwable) throwable);
    }
}
