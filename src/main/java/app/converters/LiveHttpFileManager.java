package app.converters;

import app.http.retrofit.HttpServiceConnector;
import app.log.AppLogger;
import app.webapi.FileApi;

import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.util.FileUtils;
import app.export.config.FileDownloadConfig;
import com.velrotia.app.platform.filemanager.FileDownloadItem;
import com.velrotia.app.platform.filemanager.FileManagerApi;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;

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
