/*
 * Sends any object to UserAuthServiceImpl.buildInstallerResponse without a cast and returns its
 * result for RxJava operators.
 */
package app.login2;

import io.reactivex.rxjava3.functions.Function;

public final class ObjectPassThroughMapper implements Function {
    public ObjectPassThroughMapper() {}

    @Override
    public final Object apply(Object obj) throws Throwable {
        return UserAuthServiceImpl.buildInstallerResponse(obj);
    }
}
