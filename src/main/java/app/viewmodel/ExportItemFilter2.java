/*
 * Stateless predicate that casts its input to ExportFileDownloadItem and takes its answer from
 * ExportListViewModel.isSucceededStatus.
 */
package app.viewmodel;

import com.velrotia.app.configuration.bean.ExportFileDownloadItem;

import java.util.function.Predicate;

public final class ExportItemFilter2 implements Predicate {
    public ExportItemFilter2() {
    }

    @Override
    public final boolean test(Object obj) {
        return ExportListViewModel.isSucceededStatus((ExportFileDownloadItem) obj);
    }
}
