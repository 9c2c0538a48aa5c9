/*
 * Holds the shared state of one download (target file, callback, handler and a status value) and
 * reports outcomes to the callback. The error and success paths first return the status to IDLE,
 * then post the event. Progress is called directly when this downloader's handler is the
 * callback's own handler, and posted otherwise. A callback must be set before any notify call,
 * since each one dereferences it.
 */
package app.filedownload;

import android.os.Handler;

import app.log.AppLogger;

public abstract class FileDownloader {
    public static final String TAG = "b";
    public Handler handler = null;
    public UpgradeFile file = null;
    public DownloadCallback callback = null;
    public DownloadStatus status = DownloadStatus.IDLE;

    /**
     * Guard for state-machine steps: returns false and logs both values when the current status
     * differs from the expected one.
     */
    public boolean checkStatus(DownloadStatus status) {
        if (status != this.status) {
            AppLogger.error(TAG, "check download status: " + this.status + " != " + status);
            return false;
        }
        return true;
    }

    public void reset() {
        this.file = null;
        this.callback = null;
        // Uses setStatus rather than plain assignment, so a change back to IDLE is logged.
        this.setStatus(DownloadStatus.IDLE);
    }

    public void notifyError(int errorCode) {
        this.setStatus(DownloadStatus.IDLE);
        // Errors without a northbound code report 0 in that slot.
        this.callback.postError(errorCode, 0);
    }

    public void notifyErrorWithResponse(int errorCode, int northErrorCode) {
        this.setStatus(DownloadStatus.IDLE);
        this.callback.postError(errorCode, northErrorCode);
    }

    public void notifySuccess() {
        this.setStatus(DownloadStatus.IDLE);
        this.callback.postSuccess();
    }

    public void notifyProgress(int progress, int sentFrameNum, final int totalFrameNum) {
        AppLogger.info(TAG, "FileDownload procProgress:" + progress);
        // Reference comparison: if this downloader's handler is the callback's own handler, the
        // callback runs inline; otherwise it is posted.
        if (handler != this.callback.getHandler()) {
            this.callback.postProgress(progress, sentFrameNum, totalFrameNum);
        } else {
            this.callback.onProgress(progress, sentFrameNum, totalFrameNum);
        }
    }

    public void setCallback(DownloadCallback cb) {
        this.callback = cb;
    }

    public void setStatus(DownloadStatus status) {
        // Setting the same status is a no-op; each real change is logged at error level.
        if (status != this.status) {
            AppLogger.error(TAG, "download status change: " + this.status + " to " + status);
            this.status = status;
        }
    }

    public enum DownloadStatus {
        IDLE,
        START,
        SEND_DATA,
        CHECK_FRAME,
        RESEND_DATA,
        FINISH,
        ACTIVE;

        DownloadStatus() {
        }

        /**
         * Builds a new array on every call, listing all seven constants in declaration order, so
         * callers may modify it freely.
         */
        public static DownloadStatus[] allStatuses() {
            DownloadStatus[] ds = new DownloadStatus[]{IDLE, START, SEND_DATA, CHECK_FRAME, RESEND_DATA, FINISH, ACTIVE};
            return ds;
        }

    }
}
