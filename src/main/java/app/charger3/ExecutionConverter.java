package app.charger3;

import reactive.ApiSingle;
import reactive.Observable2;
import reactive.ObservableTransformer;

public final class ExecutionConverter implements ObservableTransformer {
    @Override
    public final ApiSingle apply(Observable2 observable2) {
        // The whole upstream observable is handed over and turned into a single.
        return LiveBinFileManagerService.buildRetryFlow(observable2);
    }
}
