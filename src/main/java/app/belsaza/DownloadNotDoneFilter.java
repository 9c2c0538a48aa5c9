/*
 * Predicate over FileDownloadItem elements that forwards to
 * CertificateUploadHelper.isDownloadNotSucceeded; filterSiteFamilyDownloads uses it to drop
 * status-11 items.
 */
package app.belsaza;

import com.velrotia.app.platform.filemanager.FileDownloadItem;

import java.util.function.Predicate;

public final class DownloadNotDoneFilter implements Predicate {
    public DownloadNotDoneFilter() {}

    @Override
    public final boolean test(Object obj) {
        return CertificateUploadHelper.isDownloadNotSucceeded((FileDownloadItem) obj);
    }
}
