/*
 * RxJava ObservableTransformer, applied through Observable.compose, that hands the whole upstream
 * Observable to LiveBinFileManagerService.trackOperation and uses the returned source downstream.
 */
package app.charger3;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableTransformer;

public final class ExecutionConverter implements ObservableTransformer {
    @Override
    public final ObservableSource apply(Observable observable2) {
        return LiveBinFileManagerService.trackOperation(observable2);
    }
}
