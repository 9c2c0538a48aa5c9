/*
 * Passes an Object array to UserAuthServiceImpl.extractFirstResponse for RxJava operators;
 * non-array input fails the cast.
 */
package app.login2;

import io.reactivex.rxjava3.functions.Function;

public final class ObjectArrayMapper implements Function {
    public ObjectArrayMapper() {}

    @Override
    public final Object apply(Object obj) throws Throwable {
        return UserAuthServiceImpl.extractFirstResponse((Object[]) obj);
    }
}
