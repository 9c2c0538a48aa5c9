/*
 * Stateless predicate that casts its input to FileDownloadItem and passes it only when
 * ExportListViewModel.isDownloadSucceeded returns true.
 */
package app.viewmodel;

import com.velrotia.app.platform.filemanager.FileDownloadItem;

import java.util.function.Predicate;

public final class FileDownloadFilter3 implements Predicate {
    public FileDownloadFilter3() {
    }

    @Override
    public final boolean test(Object obj) {
        return ExportListViewModel.isDownloadSucceeded((FileDownloadItem) obj);
    }
}
