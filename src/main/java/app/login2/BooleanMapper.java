/*
 * Runs a Boolean through UserAuthServiceImpl.passwordStrengthResponse for RxJava operators;
 * non-Boolean input fails the cast.
 */
package app.login2;

import io.reactivex.rxjava3.functions.Function;

public final class BooleanMapper implements Function {
    public BooleanMapper() {}

    @Override
    public final Object apply(Object obj) throws Throwable {
        return UserAuthServiceImpl.passwordStrengthResponse((Boolean) obj);
    }
}
