package app.connector;

import com.velrotia.app.platform.filemanager.FileDownloadItem;

import io.reactivex.rxjava3.functions.Predicate;

/**
 * Passes the refreshed e-label export once it has finished (status -1 or 0).
 */
public final class RefreshDownloadPredicate implements Predicate {
    public RefreshDownloadPredicate() {}

    @Override
    public final boolean test(Object it) {
        return LiBatteryMonitorService.isRefreshDownloadFinishedUnchecked((FileDownloadItem) it);
    }
}
