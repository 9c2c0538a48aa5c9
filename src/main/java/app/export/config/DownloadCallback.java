/*
 * Abstract receiver for download events, dispatched through MessageDispatcher with the given
 * Handler; subclasses must handle error, success and frame-sent, while the file-content, progress
 * and frame-data hooks do nothing unless overridden.
 */
package app.export.config;

import android.os.Handler;

import app.handler.MessageDispatcher;

/**
 * 下载回调。
 */
public abstract class DownloadCallback extends MessageDispatcher {
    public DownloadCallback(Handler handler) {
        super(handler);
    }

    public abstract void onError(int errMsg);

    public abstract void onSuccess(byte[] data);

    public void onFileContent(byte[] fileContent) {
    }

    public void onProgress(int progress, int curFrameIndex, int totalFrameNum) {
    }

    public void onFrameData(long offset, byte[] frameData) {
    }

    public abstract void onFrameSent(int opId, long size, long totalSize);
}
