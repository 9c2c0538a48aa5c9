package app.connector;

import com.velrotia.app.platform.filemanager.FileDownloadItem;

import io.reactivex.rxjava3.functions.Predicate;

/**
 * Delegates to isQueryDownloadFinishedUnchecked. Each tested item must be a FileDownloadItem.
 */
public final class DownloadItemPredicate implements Predicate {
    public DownloadItemPredicate() {}

    @Override
    public final boolean test(Object it) {
        return LiBatteryMonitorService.isQueryDownloadFinishedUnchecked((FileDownloadItem) it);
    }
}
