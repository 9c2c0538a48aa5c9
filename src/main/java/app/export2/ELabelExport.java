/*
 * Export for export id 9 that requests file type 4. It writes nothing to disk. checkFileData
 * always returns true and needsFileContent is true, so every download reaches the emitter as a
 * success carrying the raw bytes. export() calls doExport directly with this class's own cache
 * folder and file name.
 */
package app.export2;

import androidx.annotation.NonNull;

import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.util.DateUtils;
import com.velrotia.app.platform.filemanager.FileDownloadItem;
import com.velrotia.app.platform.filemanager.ExportParams;

import io.reactivex.rxjava3.core.ObservableEmitter;

import app.connector.LiBatteryConnectService;

/**
 * 电子标签文件导出
 *
 */
public class ELabelExport extends AbstractFileExport {
    public static final String TAG81 = "ELabelExport";

    public ELabelExport(@NonNull ExportParams exportParam, @NonNull LiBatteryConnectService connect,
        @NonNull ExportListener listener) {
        super(exportParam, connect, listener);
    }

    @Override
    public boolean needsFileContent() {
        return true;
    }

    @Override
    public boolean checkFileData(byte[] fileData) {
        // No content check is done, so even an empty array is reported as success.
        return true;
    }

    @Override
    public boolean export(boolean needProgress, ObservableEmitter<FileDownloadItem> emitter) {
        return doExport(getSourcePath(), getOutputName(), needProgress, emitter);
    }

    @Override
    public String getSourcePath() {
        return getCacheDir(BaseApp.getContext(), "file", "elabel");
    }

    @Override
    public String getOutputName() {
        String executeTime = DateUtils.getDatetime("yyyyMMddHHmmss", System.currentTimeMillis());
        // No device id is in this name, so exports of different devices differ only by their
        // timestamp.
        return "differenceFile_li" + executeTime;
    }

    @Override
    public int getExportType() {
        return 9;
    }

    @Override
    public int getFileType() {
        return 4;
    }
}
