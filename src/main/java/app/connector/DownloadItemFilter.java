package app.connector;

import app.converters.LiveHttpFileManager;

import com.velrotia.app.platform.filemanager.FileDownloadItem;

import io.reactivex.rxjava3.functions.Predicate;

/**
 * Predicate over file download items.
 */
public final class DownloadItemFilter implements Predicate {
    public DownloadItemFilter() {}

    /**
     * Anything that is not a FileDownloadItem throws ClassCastException.
     */
    @Override
    public final boolean test(Object obj) {
        return LiveHttpFileManager.checkDownloadItem((FileDownloadItem) obj);
    }
}
