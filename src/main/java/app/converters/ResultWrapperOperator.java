/*
 * ObservableTransformer that hands the whole upstream Observable to
 * LiveHttpFileManager.retryObservable and returns the source it builds, which then serves as the
 * new upstream.
 */
package app.converters;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.core.Observable;

public final class ResultWrapperOperator implements ObservableTransformer {
    public ResultWrapperOperator() {}

    @Override
    public final ObservableSource apply(Observable observable) {
        return LiveHttpFileManager.retryObservable(observable);
    }
}
