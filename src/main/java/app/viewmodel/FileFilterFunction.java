/*
 * RxJava Function that, applied to a FileManagerApi, starts a download described by the
 * FileDownloadConfig captured at construction.
 */
package app.viewmodel;

import app.export.config.FileDownloadConfig;

import com.velrotia.app.platform.filemanager.FileManagerApi;
import io.reactivex.rxjava3.functions.Function;

public final class FileFilterFunction implements Function {
    /**
     * The same config object goes to every downloadFileByConfig call this instance makes.
     */
    public final FileDownloadConfig config;

    public FileFilterFunction(FileDownloadConfig config) {
        this.config = config;
    }

    @Override
    public final Object apply(Object obj) {
        return ((FileManagerApi) obj).downloadFileByConfig(this.config);
    }
}
