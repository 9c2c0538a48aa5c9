/*
 * Takes a stream's Throwable and returns the static LoginViewModel fallback; anything that method
 * throws propagates, as RxJava's Function permits.
 */
package app.login.adapters;

import io.reactivex.rxjava3.functions.Function;

/**
 * Maps a Throwable to LoginViewModel.fallbackLoginResponse.
 */
public final class ErrorResponseMapper implements Function {
    public ErrorResponseMapper() {}
    @Override public final Object apply(Object arg) throws Throwable {return LoginViewModel.fallbackLoginResponse((Throwable)arg);}
}
