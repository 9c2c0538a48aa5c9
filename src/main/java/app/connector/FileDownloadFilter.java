/*
 * RxJava predicate that casts each item to FileDownloadItem and returns
 * LiBatteryFileManagerService.isDownloadFailed for it.
 */
package app.connector;

import com.velrotia.app.platform.filemanager.FileDownloadItem;

import io.reactivex.rxjava3.functions.Predicate;

public final class FileDownloadFilter implements Predicate {
    public FileDownloadFilter() {}

    @Override
    public final boolean test(Object it) throws Throwable {
        return LiBatteryFileManagerService.isDownloadFailed((FileDownloadItem) it);
    }
}
