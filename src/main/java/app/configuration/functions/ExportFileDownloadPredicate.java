/*
 * Raw Predicate that hands each ExportFileDownloadItem to ExportFileProgressFragment.isLogNotOver
 * and returns that method's answer unchanged.
 */
package app.configuration.functions;

import com.velrotia.app.configuration.bean.ExportFileDownloadItem;

import java.util.function.Predicate;

public final class ExportFileDownloadPredicate implements Predicate {
    public ExportFileDownloadPredicate() {}

    @Override
    public final boolean test(Object item) {
        return ExportFileProgressFragment.isLogNotOver((ExportFileDownloadItem) item);
    }
}
