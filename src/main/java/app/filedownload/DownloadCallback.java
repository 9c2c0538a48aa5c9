/*
 * Defines the listener for one file download. Subclasses implement the three handlers, and the
 * post methods wrap each event in a Runnable handed to the dispatcher's post2, so handlers are not
 * called directly by the posting code.
 */
package app.filedownload;

import android.os.Handler;

import app.handler.MessageDispatcher;
import app.log.AppLogger;

import java.util.Locale;

public abstract class DownloadCallback extends MessageDispatcher {
    public static final String TAG = "e";

    public DownloadCallback(Handler handler) {
        super(handler);
    }

    public abstract void onError(int errorCode, int northErrorCode);

    public abstract void onSuccess();

    public abstract void onProgress(int progress, int sentFrameNum, int totalFrameNum);

    public void postError(final int errorCode, final int northErrorCode) {
        // The codes are logged in hex. For example, errorCode 255 and northErrorCode 16 log
        // "FileDownload procOnError:0xff-0x10".
        AppLogger.error(TAG, String.format(
                Locale.ROOT, "FileDownload procOnError:0x%x-0x%x", errorCode, northErrorCode));
        post2(() -> onError(errorCode, northErrorCode));
    }

    public void postSuccess() {
        AppLogger.info(TAG, "FileDownload procOnSuccess");
        post2(new Runnable() {
            @Override
            public void run() {
                onSuccess();
            }
        });
    }

    public void postProgress(final int progress, final int sentFrameNum, final int totalFrameNum) {
        // Progress is not logged here, because FileDownloader logs it before calling this method.
        post2(() -> onProgress(progress, sentFrameNum, totalFrameNum));
    }
}
