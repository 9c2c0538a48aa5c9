/*
 * Bridges a file download subscription into an ObservableEmitter, so each outcome becomes one
 * emitted item followed by completion.
 */
package app.converters;

import com.velrotia.app.base.appinfo.AppUtils;
import com.velrotia.app.base.bean.DefaultObserver;
import com.velrotia.app.platform.filemanager.FileDownloadItem;

import app.log.AppLogger;

import io.reactivex.rxjava3.core.ObservableEmitter;

/**
 * 文件下载观察者类，实现DefaultObserver接口
 * 用于处理文件下载进度和状态的观察
 */
public class FileDownloadObserver extends DefaultObserver<FileDownloadItem> {

    private final LiveHttpFileManager fileManager;
    private final ObservableEmitter emitter;

    /**
     * 构造函数
     *
     * @param fileManager 文件管理器实例
     * @param emitter 发射器实例
     */
    public FileDownloadObserver(LiveHttpFileManager fileManager, final ObservableEmitter emitter) {
        this.fileManager = fileManager;
        this.emitter = emitter;
    }

    @Override
    public void onNext(FileDownloadItem response) {
        AppLogger.info("LiveHttpFileManagerService", "loadFile response.");
        // Clears the manager's loading state before forwarding, so the state is reset even if a
        // downstream handler throws.
        LiveHttpFileManager.releaseLoadDataStatic(fileManager);
        this.emitter.onNext(response);
        this.emitter.onComplete();
    }

    @Override
    public void onError(Throwable throwable) {
        AppLogger.error("LiveHttpFileManagerService", "loadFile throwable: " + throwable.getMessage());

        // Only the site family hands the error on to DefaultObserver.
        if (AppUtils.isSiteFamily()) {
            super.onError(throwable);
        }
        // Instead of signalling an error, emits FileDownloadItem(0, -1) and completes, so
        // subscribers of this emitter receive an item rather than an error.
        this.emitter.onNext(new FileDownloadItem(0, -1));
        this.emitter.onComplete();
    }
}
