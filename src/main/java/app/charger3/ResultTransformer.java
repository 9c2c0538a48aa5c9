/*
 * ObservableTransformer for Observable.compose. The whole upstream is handed to
 * LiveBinMonitorService.applyOperationFlag, and the observable that call returns takes the
 * upstream's place in the chain.
 */
package app.charger3;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.ObservableTransformer;

public final class ResultTransformer implements ObservableTransformer {
    public ResultTransformer() {}

    @Override // io.reactivex.rxjava3.core.ObservableTransformer
    public final ObservableSource apply(Observable upstream) {
        return LiveBinMonitorService.applyOperationFlag(upstream);
    }
}
