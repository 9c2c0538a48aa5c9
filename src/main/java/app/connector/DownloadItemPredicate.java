package app.connector;

import com.velrotia.app.platform.filemanager.FileDownloadItem;

import kj.r_2;

/**
 * Delegates to isQueryDownloadFinishedUnchecked. Each tested item must be a FileDownloadItem.
 */
public final class DownloadItemPredicate implements r_2 {
    public DownloadItemPredicate() {}

    public DownloadItemPredicate(int i) {}

    @Override
    public final boolean test(Object it) {
        return LiBatteryMonitorService.isQueryDownloadFinishedUnchecked((FileDownloadItem) it);
    }
}
