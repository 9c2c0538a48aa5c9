package alarm;

import kj.o_2;

/**
 * Throwable mapper
 */
public final class ResetOauthErrorFallback implements o_2 {
    public ResetOauthErrorFallback() {}

    public ResetOauthErrorFallback(int i) {}

    /**
     * Input is cast to Throwable and passed to ElvomexUserService.onServiceError.
     */
    @Override
    public Object apply(Object throwable) {
        return ElvomexUserService.onServiceError((Throwable) throwable);
    }
}
