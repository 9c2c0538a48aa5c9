/*
 * A Predicate that accepts an export download item only when ExportListViewModel.isFailedStatus
 * returns true for it.
 */
package app.viewmodel;

import com.velrotia.app.configuration.bean.ExportFileDownloadItem;

import java.util.function.Predicate;

public final class ExportItemFilter implements Predicate<ExportFileDownloadItem> {
    public ExportItemFilter() {}

    @Override
    public final boolean test(ExportFileDownloadItem item) {
        return ExportListViewModel.isFailedStatus(item);
    }
}
