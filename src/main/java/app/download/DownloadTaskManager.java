/*
 * Runs one ResourceDownloadTask per ZoneInfo entry on a fixed-size thread pool. The constructor
 * sizes the pool from the list length once. executeWithClient later submits a task for each entry,
 * and all of them share one HttpDownloader and the same progress and transfer callbacks.
 */
package app.download;

import androidx.annotation.Nullable;

import app.log.AppLogger;

import app.region.model.ZoneInfo;

import app.upgrade.callback.ProgressCallback;
import app.upgrade.callback.TransferCallback;

import download.http.HttpDownloader;

import java.util.List;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class DownloadTaskManager {
    public static final String TAG = "RLTaskManager";

    public static final int DEFAULT_THREAD_COUNT = 3;

    public final List<ZoneInfo> taskList;
    public final ThreadPoolExecutor executor;

    public DownloadTaskManager(List<ZoneInfo> upgradePackageList) {
        this(upgradePackageList, DEFAULT_THREAD_COUNT);
    }

    /**
     * Uses at most threadCount threads, no more than there are tasks and at least one.
     */
    public DownloadTaskManager(List<ZoneInfo> upgradePackageList, int threadCount) {
        taskList = upgradePackageList;
        int synTotal;
        if (taskList == null) {
            synTotal = 0;
        } else {
            synTotal = taskList.size();
        }
        // Clamps the count to the number of tasks, then to at least one: 3 requested with 2
        // entries gives 2, and a null or empty list gives min(3, 0) = 0, which is raised to 1.
        threadCount = Math.min(threadCount, synTotal);
        threadCount = Math.max(threadCount, 1);
        // Core and maximum size are equal, so the pool stays fixed and extra tasks wait in the
        // unbounded queue; the count is not recomputed if the list grows later.
        executor = new ThreadPoolExecutor(threadCount, threadCount, 1L, TimeUnit.MINUTES,
                new LinkedBlockingQueue<>());
    }


    /**
     * Submits one download task per entry with the given callbacks.
     */
    public void execute(ProgressCallback progressListener, TransferCallback listener) {
        executeWithClient(progressListener, listener, null);
    }

    /**
     * Submits one download task per entry, using the given okhttp client if not null.
     */
    public void executeWithClient(ProgressCallback progressListener, TransferCallback listener, @Nullable OkHttpClient okHttpClient) {
        if (taskList == null || taskList.isEmpty()) {
            return;
        }
        // One downloader is built per call and shared by every task submitted below.
        HttpDownloader httpClient = okHttpClient != null ? new HttpDownloader(okHttpClient) : new HttpDownloader(null);
        for (ZoneInfo task : taskList) {
            ResourceDownloadTask target = new ResourceDownloadTask(task, httpClient);
            target.listener = listener;
            target.progressListener = progressListener;
            Future<?> future = executor.submit(target);
            AppLogger.debug(TAG, "future = " + future);
        }
    }
}
