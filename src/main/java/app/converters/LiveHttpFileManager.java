package app.converters;

import app.http.retrofit.HttpServiceConnector;
import app.log.AppLogger;
import android.text.TextUtils;
import android.util.Pair;

import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.generalmanager.bean.ExportFileInfo;
import com.velrotia.app.platform.platfacade.SupportFeature;
import com.velrotia.app.platimpl.serviceconnector.live.bean.PlatformVersionInfo;
import app.webapi.FileApi;

import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.FileUtils;
import app.export.AppLogExporter;
import app.export.config.FileDownloadConfig;
import com.velrotia.app.platform.filemanager.ExportParams;
import com.velrotia.app.platform.filemanager.FileDownloadItem;
import com.velrotia.app.platform.filemanager.FileManagerApi;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * File manager of a live device reached over HTTPS: files are fetched from the device's web
 * server into the app's cache.
 */
public class LiveHttpFileManager implements FileManagerApi {
    public static final String TAG = "LiveHttpFileManagerService";

    public final FileApi fileApi;

    /**
     * True while a download runs; FileDownloadObserver clears it when the result arrives.
     */
    public volatile boolean loadingData;

    public LiveHttpFileManager(HttpServiceConnector connector) {
        this.fileApi = connector.createService(FileApi.class);
    }

    /**
     * The files that the export page offers: the app log, which every live device offers
     * (LiveHttpPlatformService.saveSupportFeature); the device's own files are named by its configuration package.
     */
    @Override
    public Observable<List<ExportFileInfo>> queryExportFiles() {
        List<ExportFileInfo> list = new ArrayList<>();
        list.add(new ExportFileInfo(12, Kits.getString(com.velrotia.app.platimpl.R.string.plf_export_app_log), 60L));
        return Observable.just(list);
    }

    /**
     * The app log (type 12) is zipped from the app's own log directory; the device exports no other type here.
     */
    @Override
    public Observable<FileDownloadItem> exportFileWithProgress(int type, ExportParams params, boolean needProgress) {
        if (type != 12) {
            return FileManagerApi.super.exportFileWithProgress(type, params, needProgress);
        }
        FileDownloadConfig config = new FileDownloadConfig();
        config.filePath = AppLogExporter.getInstance().getAppLogDir();
        config.showProgress = needProgress;
        return AppLogExporter.getInstance().exportAppLog(config);
    }

    /**
     * Downloads config.zipFileName into config.filePath and emits one item: success with the saved
     * path as its file name, or failure.
     */
    @Override
    public Observable<FileDownloadItem> downloadFileByConfig(FileDownloadConfig config) {
        return Observable.create((ObservableEmitter<FileDownloadItem> emitter) -> {
            loadingData = true;
            fileApi.downloadFile(config.zipFileName)
                .map(response -> saveFile(response, config.filePath + File.separator + config.zipFileName))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new ConsumeEventAction())
                .doFinally(new ClearActionRunnable())
                .subscribe(new FileDownloadObserver(this, emitter));
        });
    }

    public static FileDownloadItem saveFile(Response<ResponseBody> response, String path) throws IOException {
        String saved = LiveHttpPlatformService.saveConfigFile(response, path);
        if (saved.isEmpty()) {
            return new FileDownloadItem(0, FileDownloadItem.DOWN_LOAD_FAIL);
        }
        return new FileDownloadItem(100, FileDownloadItem.DOWN_LOAD_SUCCESS).setFileName(saved);
    }

    public static void releaseLoadDataStatic(LiveHttpFileManager fileManager) {
        AppLogger.info(TAG, "download finished, release loading state.");
        fileManager.loadingData = false;
    }

    public static void handleDisposable(Disposable disposable) {
        AppLogger.info(TAG, "download started.");
    }

    public static void clear() {
        AppLogger.info(TAG, "download stream finished.");
    }

    public static void refresh() {
        AppLogger.info(TAG, "refresh file list.");
    }

    /**
     * A download item that has ended, well or not.
     */
    public static boolean checkDownloadItem(FileDownloadItem item) {
        return item != null && item.getStatus() != FileDownloadItem.DOWN_LOADING;
    }

    public static boolean checkPair(Pair pair) {
        return pair != null && pair.first != null && pair.second != null;
    }

    /**
     * The device's pages answer "field|field|..."; the first field is the value.
     */
    public static String parseFirstField(String response) {
        return response == null ? "" : response.split("\\|")[0].trim();
    }

    public static String firstFieldOrThrow(String response) {
        String field = parseFirstField(response);
        if (TextUtils.isEmpty(field)) {
            throw new IllegalStateException("empty file field");
        }
        return field;
    }

    public static String fetchString(String value) {
        return value == null ? "" : value.trim();
    }

    /**
     * The device answers "0" while a file is still being prepared.
     */
    public static boolean isNotFinished(String status) {
        return "0".equals(parseFirstField(status));
    }

    public static PlatformVersionInfo queryUpgradeVersionInfoOrThrow(PlatformVersionInfo info) {
        if (info == null || TextUtils.isEmpty(info.getVersionName())) {
            throw new IllegalStateException("no platform version");
        }
        return info;
    }

    public static String parseResponseBody(ResponseBody body) {
        try {
            return body.string().trim();
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    public static BaseResponse<String> parseDownloadResponse(Response<ResponseBody> response) {
        if (!response.isSuccessful() || response.body() == null) {
            return new BaseResponse<>(-1, "download failed, code = " + response.code());
        }
        return new BaseResponse<>(parseResponseBody(response.body()));
    }

    public static BaseResponse<String> loadRecord(Response<ResponseBody> response) {
        return parseDownloadResponse(response);
    }

    public static BaseResponse<String> deliverSouthDevLogResult(String result) {
        return "0".equals(parseFirstField(result)) ? new BaseResponse<>(result) : new BaseResponse<>(-1, result);
    }

    public static Boolean isBroadcastMethodEnabled(SupportFeature feature) {
        return feature != null && feature.checkFeature(SupportFeature.FEATURE_BROADCAST_METHOD);
    }

    public static FileDownloadItem handleThrowable(Throwable throwable) {
        AppLogger.error(TAG, "download failed: " + throwable.getMessage());
        return new FileDownloadItem(0, FileDownloadItem.DOWN_LOAD_FAIL);
    }

    public static BaseResponse failResponse(Throwable throwable) {
        AppLogger.error(TAG, "request failed: " + throwable.getMessage());
        return new BaseResponse<>(-1, throwable.getMessage());
    }

    public static FileDownloadItem onUploadError(Throwable throwable) {
        AppLogger.error(TAG, "upload failed: " + throwable.getMessage());
        return new FileDownloadItem(0, FileDownloadItem.UP_LOAD_FAIL);
    }

    public static <T> Observable<T> retryObservable(Observable<T> observable) {
        return observable.retry(1);
    }

    /**
     * Where downloaded files of one type are kept: a cache directory per file type, created on
     * first use.
     */
    public static class FileTypeInfo {
        public final int type;

        public final String dirPath;

        public FileTypeInfo(int type, String dirPath) {
            this.type = type;
            this.dirPath = dirPath;
        }

        /**
         * Negative types are not file types and give null.
         */
        public static FileTypeInfo create(int type) {
            if (type < 0) {
                AppLogger.error(TAG, "create FileTypeInfo type=" + type + " is not support");
                return null;
            }
            String path = FileUtils.getCachDir(BaseApp.getContext(), "liveC", "http", "file", String.valueOf(type));
            FileUtils.createDir(path);
            return new FileTypeInfo(type, path);
        }

        public String getDirPathValue() {
            return dirPath;
        }
    }
}
