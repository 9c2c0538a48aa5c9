/*
 * Adapts ExportListViewModel.logErrorResult to the standard java.util.function.Consumer interface
 * for untyped consumer slots; an argument of another type fails with ClassCastException.
 */
package app.viewmodel;

import com.velrotia.app.configuration.bean.PerformanceDataQueryErrorResult;

import java.util.function.Consumer;

/**
 * Casts to PerformanceDataQueryErrorResult and passes it to
 * ExportListViewModel.logErrorResult.
 */
public final class PerformanceErrorConsumer implements Consumer {
    public PerformanceErrorConsumer() {}

    @Override
    public void accept(Object param) {
        ExportListViewModel.logErrorResult((PerformanceDataQueryErrorResult) param);
    }
}
