/*
 * Predicate over FileDownloadItem elements that forwards to
 * CertificateUploadHelper.isDownloadFailed; uploadFiles uses it to keep a device in the final
 * result.
 */
package app.belsaza;

import com.velrotia.app.platform.filemanager.FileDownloadItem;

import java.util.function.Predicate;

public final class DownloadFailedFilter implements Predicate {
    public DownloadFailedFilter() {}

    @Override
    public final boolean test(Object obj) {
        return CertificateUploadHelper.isDownloadFailed((FileDownloadItem) obj);
    }
}
