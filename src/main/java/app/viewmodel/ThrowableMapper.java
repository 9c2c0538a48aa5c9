/*
 * RxJava function that casts its input to Throwable and returns
 * DisplayConfigViewModel.succeedEmptyResponse for it.
 */
package app.viewmodel;

import io.reactivex.rxjava3.functions.Function;

public final class ThrowableMapper implements Function {
    public ThrowableMapper() {
    }

    @Override
    public final Object apply(Object obj) throws Throwable {
        return DisplayConfigViewModel.succeedEmptyResponse((Throwable) obj);
    }
}
