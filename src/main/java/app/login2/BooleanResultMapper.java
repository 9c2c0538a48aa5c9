/*
 * Maps a Boolean to UserAuthServiceImpl.buildCodeResponse's result for RxJava operators; other
 * input types fail the cast.
 */
package app.login2;

import io.reactivex.rxjava3.functions.Function;

public final class BooleanResultMapper implements Function {
    public BooleanResultMapper() {}

    @Override
    public final Object apply(Object obj) throws Throwable {
        return UserAuthServiceImpl.buildCodeResponse((Boolean) obj);
    }
}
