package app.login.adapters;

import kj.o_2;

/**
 * Maps a Throwable to LoginViewModel.fallbackLoginResponse; the int argument is ignored.
 */
public final class ErrorResponseMapper implements o_2 {
    public ErrorResponseMapper() {}
    public ErrorResponseMapper(int arg) {} @Override public final Object apply(Object arg) throws Throwable {return LoginViewModel.fallbackLoginResponse((Throwable)arg);}
}
