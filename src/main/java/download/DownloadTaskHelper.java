/*
 * Turns a list of non-empty names, or a ready ZoneInfo list, into download tasks run by
 * DownloadTaskManager, and fans its events out to an optional NamedTransferCallback and an
 * optional TransferCallback. One process-wide instance is reached through getSharedInstance. Each
 * run creates one AtomicInteger shared by its progress and failure events; every such event
 * increments it, and when the count equals the task count, completeAll gives onStart to whichever
 * callbacks are non-null.
 */
package download;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.util.bytes.ByteUtil;
import com.velrotia.app.base.util.bytes.SHA256Util;

import app.download.DownloadTaskManager;
import app.region.model.ZoneInfo;
import app.upgrade.callback.NamedTransferCallback;
import app.upgrade.callback.TransferCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.OkHttpClient;

/**
 * 下载任务助手
 *
 */
public class DownloadTaskHelper {
    /**
     * The holder class is initialised by the JVM on first access, so the instance is created
     * lazily and only once.
     */
    public static DownloadTaskHelper getSharedInstance() {
        return SingletonHolder.get();
    }

    public Context getContext() {
        return BaseApp.getContext();
    }

    private void completeAll(NamedTransferCallback namedTransferCallback, TransferCallback callback) {
        // 全部任务计数完成后回调
        if (namedTransferCallback != null) {
            namedTransferCallback.onStart();
        }
        if (callback != null) {
            callback.onStart();
        }
    }

    /**
     * Handles one failure event: counts it, reports the group/area path to the named callback, and
     * forwards onFailure to the plain callback.
     */
    private void handleFinished(ZoneInfo zoneInfo, int id, NamedTransferCallback namedTransferCallback, TransferCallback callback, AtomicInteger counter, int size) {
        int count = counter.incrementAndGet();
        if (namedTransferCallback != null) {
            // Path is groupName, the platform separator, then areaName; for example, group "maps"
            // and area "north" give "maps/north" on Android.
            String filePath = zoneInfo.getGroupName() + File.separator + zoneInfo.getAreaName();
            namedTransferCallback.onNamedTransferred(zoneInfo.getRegionName(), filePath, count, size);
        }
        if (callback != null) {
            callback.onFailure(zoneInfo, id);
        }
        // Equality rather than >= means completeAll runs at most once per run, because
        // incrementAndGet returns each value only once.
        if (count == size) {
            completeAll(namedTransferCallback, callback);
        }
    }

    private void handleProgress(ZoneInfo zoneInfo, int id, int current, int max, NamedTransferCallback namedTransferCallback, TransferCallback callback, AtomicInteger counter, int size) {
        // Progress events share the counter with failures, so size is reached by events of both
        // kinds combined, not by distinct tasks.
        int count = counter.incrementAndGet();
        if (namedTransferCallback != null) {
            namedTransferCallback.onNamedProgress(zoneInfo.getRegionName(), current, count, size);
        }
        if (callback != null) {
            callback.onProgress(zoneInfo, id, current, max);
        }
        if (count == size) {
            completeAll(namedTransferCallback, callback);
        }

    }

    /**
     * Null or empty names are skipped; each kept name becomes an enabled ZoneInfo whose regionCode
     * is the hex string of the SHA256Util result for that name. A name listed twice gives two
     * entries.
     */
    private void buildTasks(List<String> intList, String groupName, List<ZoneInfo> zoneInfoList) {
        // 转换 intList 到 ZoneInfo 列表
        for (final String areaName : intList) {
            if (TextUtils.isEmpty(areaName)) {
                continue;
            }
            ZoneInfo zoneInfo = new ZoneInfo();
            byte[] hashBytes = SHA256Util.sha256Encrypt(areaName);
            String keyHashCode = ByteUtil.bytesToHexString(hashBytes);
            zoneInfo.regionCode = keyHashCode;
            zoneInfo.regionName = areaName;
            zoneInfo.enabled = true;
            zoneInfo.groupName = groupName;
            zoneInfoList.add(zoneInfo);
        }
    }

    /**
     * Builds tasks from names and reports through the plain callback, optionally with a
     * caller-supplied OkHttpClient.
     */
    public void downloadFiles(final List<String> intList, final String groupName,
                              @Nullable final TransferCallback callback, @Nullable OkHttpClient okHttpClient) {
        startDownload(null, intList, groupName, null, callback, okHttpClient);
    }

    /**
     * Reports only through the named callback and passes null for the client.
     */
    public void downloadFilesSimple(final List<String> intList, final String groupName,
                                    @Nullable final NamedTransferCallback namedCallback) {
        startDownload(null, intList, groupName, namedCallback, null, null);
    }

    private void startDownload(List<ZoneInfo> zoneInfoList, List<String> intList, String groupName,
                               @Nullable final NamedTransferCallback namedCallback,
                               @Nullable final TransferCallback transferCallback, @Nullable OkHttpClient okHttpClient) {
        final List<ZoneInfo> infoList = new ArrayList<>();
        // A supplied ZoneInfo list takes precedence and is copied into a new list, so intList and
        // groupName are ignored; resumeDownload relies on this by passing null for both.
        if (zoneInfoList != null) {
            infoList.addAll(zoneInfoList);
        } else {
            buildTasks(intList, groupName, infoList);
        }
        // An empty task list returns here without any callback, so completeAll never runs for it.
        if (infoList.isEmpty()) {
            return;
        }
        final int size = infoList.size();
        DownloadTaskManager fileDownLoader = new DownloadTaskManager(infoList, 3);
        fileDownLoader.executeWithClient(null, new TransferCallback() {
            // A new anonymous callback is created per startDownload, so concurrent runs keep
            // separate counts.
            private final AtomicInteger counter = new AtomicInteger(0);

            @Override
            public void onTransferred(ZoneInfo zoneInfo, long downByte, long count) {
                // Byte-level updates go straight to the plain callback and never touch the
                // counter.
                if (transferCallback != null) {
                    transferCallback.onTransferred(zoneInfo, downByte, count);
                }
            }

            @Override
            public void onProgress(ZoneInfo zoneInfo, int id, int current, int max) {
                handleProgress(zoneInfo, id, current, max, namedCallback, transferCallback, counter, size);
            }

            @Override
            public void onFailure(ZoneInfo zoneInfo, int id) {
                handleFinished(zoneInfo, id, namedCallback, transferCallback, counter, size);
            }
        }, okHttpClient);
    }

    /**
     * Restarts from an existing ZoneInfo list; only the plain callback is notified, and an empty
     * list does nothing.
     */
    public void resumeDownload(List<ZoneInfo> zoneInfoList, @Nullable final TransferCallback transferCallback,
                               @Nullable OkHttpClient okHttpClient) {
        startDownload(zoneInfoList, null, null, null, transferCallback, okHttpClient);
    }

    private static class SingletonHolder {
        private static final DownloadTaskHelper INSTANCE = new DownloadTaskHelper();

        public static DownloadTaskHelper get() {
            return INSTANCE;
        }
    }
}
