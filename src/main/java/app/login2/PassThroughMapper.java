/*
 * Hands any object, uncast, to UserAuthServiceImpl.successObjectResponse and returns its result
 * for RxJava operators.
 */
package app.login2;

import io.reactivex.rxjava3.functions.Function;

public final class PassThroughMapper implements Function {
    public PassThroughMapper() {}

    @Override
    public final Object apply(Object obj) throws Throwable {
        return UserAuthServiceImpl.successObjectResponse(obj);
    }
}
