package alarm;

import kj.o_2;

/**
 * Throwable mapper
 */
public final class ResetOauthErrorFallback implements o_2 {
    public ResetOauthErrorFallback() {}

    public ResetOauthErrorFallback(int i) {}

    /**
     * Input is cast to Throwable and passed to AccountService.emptyResponseOnError.
     */
    @Override
    public Object apply(Object throwable) {
        return AccountService.emptyResponseOnError((Throwable) throwable);
    }
}
