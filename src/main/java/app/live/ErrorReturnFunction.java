/*
 * Adapts BinClient.countTimeoutOnErrorSafe as the RxJava error-to-value function for the timeout
 * timer.
 */
package app.live;

import io.reactivex.rxjava3.functions.Function;

public final class ErrorReturnFunction implements Function<Throwable, Integer> {
    @Override
    public Integer apply(Throwable throwable) {
        return BinClient.countTimeoutOnErrorSafe(throwable);
    }
}
