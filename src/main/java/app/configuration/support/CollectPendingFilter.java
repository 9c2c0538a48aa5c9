/*
 * Raw Predicate with the same not-over test as CollectInProgressFilter, delegating to
 * ConfigUtils.isCollectPendingRaw on a cast ExportFileDownloadItem.
 */
package app.configuration.support;

import com.velrotia.app.configuration.bean.ExportFileDownloadItem;

import java.util.function.Predicate;

public final class CollectPendingFilter implements Predicate {
    @Override
    public final boolean test(Object obj) {
        return ConfigUtils.isCollectPendingRaw((ExportFileDownloadItem) obj);
    }
}
