/*
 * Takes a stream's Throwable and returns the result of LoginViewModel.onSchedulingScenarioError,
 * turning an error into a value; exceptions thrown there propagate.
 */
package app.login.adapters;

import io.reactivex.rxjava3.functions.Function;

/**
 * Maps a Throwable to LoginViewModel.fallbackSchedulingScenario.
 */
public final class ThrowableMapper implements Function {
    public ThrowableMapper() {}
    @Override public final Object apply(Object arg) throws Throwable {return LoginViewModel.onSchedulingScenarioError((Throwable)arg);}
}
