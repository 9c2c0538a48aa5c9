package app.export.config;

import android.os.Handler;

import app.handler.MessageDispatcher;
import app.log.AppLogger;

import java.util.Locale;

/**
 * 文件上传代理
 * 保证回调运行在代理所在线程。
 */
public abstract class FileUploadDelegate extends MessageDispatcher {
    public static final String TAG = "FileUploadDelegate";

    public FileUploadDelegate(Handler handler) {
        super(handler);
    }

    /**
     * 错误通知
     *
     * @param msgToken 错误码
     * @param respToken 响应错误码
     */
    public void notifyError(final int msgToken, final int respToken) {
        // Both codes are logged in hex. FileUploadBase.onError passes 0 as respToken when there is
        // no response code.
        AppLogger.error(TAG, String.format(Locale.ROOT, "FileDownload procOnError:0x%x-0x%x", msgToken, respToken));
        // The callback is handed to post2 rather than called, so per this class's contract it runs
        // on the delegate's thread. The log line above is written at once on the caller's thread.
        post2(new Runnable() {
            @Override
            public void run() {
                // 文件上传失败
                FileUploadDelegate.this.onError(msgToken, respToken);
            }
        });
    }

    /**
     * 文件传输进度回调
     *
     * @param progress 进度
     * @param opId 当前帧索引
     * @param curFrameIndex 帧总数
     */
    public void notifyProgress(final int progress, final int opId, final int curFrameIndex) {
        // Arguments reach onProgress in the order given. FileUploadBase passes them as progress,
        // curFrameIndex and totalFrameNum.
        post2(new Runnable() {
            @Override
            public void run() {
                // 文件传输进度回调
                FileUploadDelegate.this.onProgress(progress, opId, curFrameIndex);
            }
        });
    }

    /**
     * 文件上传成功
     */
    public void notifySuccess() {
        AppLogger.info(TAG, "FileDownload procOnSuccess");
        post2(new Runnable() {
            @Override
            public void run() {
                // 文件上传成功
                FileUploadDelegate.this.onSuccess();
            }
        });
    }

    /**
     * 当文件上传失败时调用
     *
     * @param msgToken 错误码
     * @param respToken 响应错误码
     */
    public abstract void onError(int msgToken, int respToken);

    /**
     * 当文件传输进度时调用
     *
     * @param progress 进展
     * @param opId 当前帧索引
     * @param curFrameIndex 帧总数
     */
    public abstract void onProgress(int progress, int opId, int curFrameIndex);

    /**
     * 当文件上传成功时调用
     */
    public abstract void onSuccess();
}
