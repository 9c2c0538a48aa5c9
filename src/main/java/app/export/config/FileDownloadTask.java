/*
 * Abstract download task bound to its thread's Handler; subclasses name their type, start from a
 * config plus callback, and take results through onResult.
 */
package app.export.config;

import android.os.Handler;

/**
 * 文件下载任务基类。
 */
public abstract class FileDownloadTask {
    /** 任务所在线程的消息队列代理 */
    public Handler handler;

    public FileDownloadTask(Handler handler) {
        this.handler = handler;
    }

    public abstract int getTaskType();

    public abstract int startTask(FileDownloadConfig config, DownloadCallback callback);

    public abstract void onResult(Object msg);

    public void reset() {
    }
}
