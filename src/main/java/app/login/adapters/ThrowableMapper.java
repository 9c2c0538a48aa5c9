package app.login.adapters;

import kj.o_2;

/**
 * Maps a Throwable to LoginViewModel.fallbackSchedulingScenario; the int argument is ignored.
 */
public final class ThrowableMapper implements o_2 {
    public ThrowableMapper() {}
    public ThrowableMapper(int arg) {} @Override public final Object apply(Object arg) throws Throwable {return LoginViewModel.onSchedulingScenarioError((Throwable)arg);}
}
