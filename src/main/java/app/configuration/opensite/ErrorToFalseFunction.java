/*
 * Turns any Throwable into false, whatever its type or message, so an RxJava error can become a
 * boolean result.
 */
package app.configuration.opensite;

import io.reactivex.rxjava3.functions.Function;

/**
 * error to false
 */
public final class ErrorToFalseFunction implements Function<Throwable, Boolean> {
    public ErrorToFalseFunction() {
    }

    @Override
    public Boolean apply(Throwable throwable) {
        return false;
    }
}
