/*
 * Applies UserAuthServiceImpl.onErrorReturnFailure to a whole upstream Observable, so any stream
 * can take on that error handling through compose().
 */
package app.login2;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableTransformer;

public final class FailureTransformer implements ObservableTransformer {
    public FailureTransformer() {}

    @Override
    public final ObservableSource apply(Observable observable) {
        return UserAuthServiceImpl.onErrorReturnFailure(observable);
    }
}
