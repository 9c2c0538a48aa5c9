package app.update.download;

import java.io.File;

/**
 * ApkDownloadTask sends status 4 with the verified file and status 5 on failure.
 */
public interface DownloadListener {
    /**
     * onProgress
     *
     * @param progress progress
     */
    void onProgress(int progress);

    /**
     * onStatusChanged
     *
     * @param status status
     * @param file file
     */
    void onStatusChanged(int status, File file);
}
