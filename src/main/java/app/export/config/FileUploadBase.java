/*
 * Shared state and reporting for an upload: the file being sent, the Handler of the uploading
 * side, the delegate that receives results, and a TransferStatus. Each terminal path (onError,
 * onRespError, onSuccess) first returns the status to IDLE and then notifies the delegate.
 * setDelegate must therefore be called before any report.
 */
package app.export.config;

import android.os.Handler;

import app.log.AppLogger;

/**
 * 文件上传基类
 */
public abstract class FileUploadBase {
    public static final String TAG = "FileUploadBase";
    public FileInfo fileInfo = null;
    public Handler handler = null;
    public FileUploadDelegate delegate = null;
    public TransferStatus status = TransferStatus.IDLE;

    /**
     * Returns false and logs when the current status differs from the expected one. The status
     * itself is left unchanged.
     */
    public boolean checkStatus(TransferStatus cur) {
        if (cur != this.status) {
            AppLogger.error(TAG, "check download status: " + this.status + " != " + cur);
            return false;
        }
        return true;
    }

    /**
     * Clears the file and the delegate but keeps the handler. A fresh delegate must be set before
     * the next report.
     */
    public void reset() {
        fileInfo = null;
        delegate = null;
        setStatus(TransferStatus.IDLE);
    }

    public void onError(final int errCode) {
        AppLogger.info(TAG, "procOnError1");
        setStatus(TransferStatus.IDLE);
        delegate.notifyError(errCode, 0);
    }

    public void onRespError(final int errCode, final int respErrCode) {
        AppLogger.info(TAG, "procOnError2");
        setStatus(TransferStatus.IDLE);
        delegate.notifyError(errCode, respErrCode);
    }

    public void onSuccess() {
        setStatus(TransferStatus.IDLE);
        delegate.notifySuccess();
    }

    /**
     * 任务进度
     *
     * @param progress 传输进度
     * @param curFrameIndex 当前帧索引
     * @param totalFrameNum 帧总数
     */
    public void onProgress(int progress, int curFrameIndex, final int totalFrameNum) {
        // When the handlers differ, progress is posted to the delegate's thread. When they are the
        // same, the caller is already on that thread, so the delegate is called directly.
        if (handler != delegate.getHandler()) {
            delegate.notifyProgress(progress, curFrameIndex, totalFrameNum);
        } else {
            delegate.onProgress(progress, curFrameIndex, totalFrameNum);
        }
    }

    public void setDelegate(FileUploadDelegate delegate) {
        this.delegate = delegate;
    }

    /**
     * Only a real change is logged and stored, so repeating the same status leaves no log line.
     */
    public void setStatus(TransferStatus cur) {
        if (cur != this.status) {
            AppLogger.error(TAG, "download status change: " + this.status + " to " + cur);
            status = cur;
        }
    }
    /**
     * 文件传输状态
     */
    public enum TransferStatus {
        /** 空闲 */
        IDLE
        /** 开始传输 */
        ,START
        /** 正在发送数据帧 */
        ,SEND_DATA
        /** 检查帧 */
        ,CHECK_FRAME
        /** 重发数据 */
        ,RESEND_DATA
        /** 处理结束 */
        ,FINISH
        /** 确认结束 */
        ,CONFIRMED_FINISH
        /** 准备通知 */
        ,PREPARE
        /** 升级激活 */
        ,ACTIVE
    }
}
