package app.login.adapters;

import io.reactivex.rxjava3.functions.Function;

/**
 * Maps a Throwable to LoginViewModel.fallbackLoginResponse; the int argument is ignored.
 */
public final class ErrorResponseMapper implements Function {
    public ErrorResponseMapper() {}
    public ErrorResponseMapper(int arg) {} @Override public final Object apply(Object arg) throws Throwable {return LoginViewModel.fallbackLoginResponse((Throwable)arg);}
}
