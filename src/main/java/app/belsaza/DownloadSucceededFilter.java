/*
 * Predicate over FileDownloadItem elements that forwards to
 * CertificateUploadHelper.isDownloadSucceeded; uploadFiles uses it to decide whether to call
 * onDeviceUpdate.
 */
package app.belsaza;

import com.velrotia.app.platform.filemanager.FileDownloadItem;

import java.util.function.Predicate;

public final class DownloadSucceededFilter implements Predicate {
    public DownloadSucceededFilter() {}

    @Override
    public final boolean test(Object obj) {
        return CertificateUploadHelper.isDownloadSucceeded((FileDownloadItem) obj);
    }
}
