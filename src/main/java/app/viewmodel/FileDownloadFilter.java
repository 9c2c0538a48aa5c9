/*
 * Predicate that keeps a FileDownloadItem when UploadFileViewModel.isStatusSucceeded returns true
 * for it; the input must be a FileDownloadItem or the cast fails.
 */
package app.viewmodel;

import com.velrotia.app.platform.filemanager.FileDownloadItem;

import java.util.function.Predicate;

/**
 * {@link Predicate}封装
 */
public final class FileDownloadFilter implements Predicate {
    public FileDownloadFilter() {
    }

    @Override
    public final boolean test(Object _data) {
        return UploadFileViewModel.isStatusSucceeded((FileDownloadItem) _data);
    }
}
