/*
 * Downloads the monitor function configuration (file type 128) and passes the received bytes, with
 * the configured path and name, straight to the success message instead of writing them here.
 */
package app.elabel;

import com.velrotia.app.base.util.FileUtils;
import app.export.AbstractExport;
import app.export.config.FileDownloadConfig;
import com.velrotia.app.platform.filemanager.FileDownloadItem;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;

/**
 * 监控功能配置
 */
public class MonitorConfigExport extends BaseFileExporter {
    public static final int CONFIG_FILE_TYPE = 128;

    public MonitorConfigExport(int fileType) {
        super(fileType);
    }

    @Override
    public boolean doExport(String filePath, String fileName, boolean isShowProgress,
            ObservableEmitter<FileDownloadItem> emitter) {
        FileDownloadConfig config = new FileDownloadConfig();
        config.showProgress = isShowProgress;
        // The target is the caller's directory and file name joined with the platform separator.
        config.filePath = filePath + File.separator + fileName;
        config.compressed = false;
        // Fixed four-byte request data, sent unchanged on every export.
        config.setCustomData(new byte[]{0x00, 0x00, (byte) 0xFF, (byte) 0xFF});
        config.fileType = CONFIG_FILE_TYPE;
        config.exportType = getFileType();
        return listener.startExport(config, new AbstractExport.ExportCallback() {
            @Override
            public void onStatus(int status) {
                sendProgressMessage(emitter, status, isShowProgress, 0);
            }

            @Override
            public void onFailure(int reason, String message) {
                sendErrorMessage(emitter, message);
            }

            @Override
            public void onData(byte[] fileData) {
                // The raw bytes go with config.getFilePath() and config.getName() into the success
                // message.
                sendSuccessMessage(emitter, config.getFilePath(), config.getName(), fileData);
            }
        });
    }

    @Override
    public String getSourcePath() {
        // Default directory built from fixed segments only, with no device-specific part.
        return FileUtils.getDirFilePath("liveC", "bin", "export", "config");
    }

    @Override
    public String getOutputName() {
        return "MonitorFunctionConfig.tar.gz";
    }

    public MonitorConfigExport(int fileType, int extra) {
        super(fileType);
    }
}
