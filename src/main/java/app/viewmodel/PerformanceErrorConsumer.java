package app.viewmodel;

import com.velrotia.app.configuration.bean.PerformanceDataQueryErrorResult;

import java.util.function.Consumer;

/**
 * Casts to PerformanceDataQueryErrorResult and passes it to
 * ExportListViewModel.logErrorResult.
 */
public final class PerformanceErrorConsumer implements Consumer {
    public PerformanceErrorConsumer() {}

    // 参数未使用
    public PerformanceErrorConsumer(int i) {}

    @Override
    public void accept(Object param) {
        ExportListViewModel.logErrorResult((PerformanceDataQueryErrorResult) param);
    }
}
