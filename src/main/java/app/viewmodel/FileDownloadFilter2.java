/*
 * An RxJava Predicate that keeps a download item only when
 * UploadFileViewModel.isStatusNotCancelled returns true for it.
 */
package app.viewmodel;

import com.velrotia.app.platform.filemanager.FileDownloadItem;

import io.reactivex.rxjava3.functions.Predicate;

/**
 * Filter download files
 */
public final class FileDownloadFilter2 implements Predicate<FileDownloadItem> {
    @Override
    public final boolean test(FileDownloadItem item) throws Throwable {
        return UploadFileViewModel.isStatusNotCancelled(item);
    }
}
