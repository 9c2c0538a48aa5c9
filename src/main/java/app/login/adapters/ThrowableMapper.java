package app.login.adapters;

import io.reactivex.rxjava3.functions.Function;

/**
 * Maps a Throwable to LoginViewModel.fallbackSchedulingScenario; the int argument is ignored.
 */
public final class ThrowableMapper implements Function {
    public ThrowableMapper() {}
    public ThrowableMapper(int arg) {} @Override public final Object apply(Object arg) throws Throwable {return LoginViewModel.onSchedulingScenarioError((Throwable)arg);}
}
