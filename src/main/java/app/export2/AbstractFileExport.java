/*
 * Builds and runs a device file export. createExporter picks a subclass from an export id, and
 * doExport turns that subclass's hooks (file type, export type, frame start, count and step) into
 * a FileDownloadConfig. It hands the config to listener.startExport with a callback that turns
 * download events into progress, success or error messages on the emitter. doExport sets fileName
 * and filePath before the download starts. writeFile and the success message both read them, so
 * doExport must run first.
 */
package app.export2;

import android.content.Context;

import androidx.annotation.NonNull;

import com.velrotia.app.base.util.FileUtils;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.platform.filemanager.ExportParams;
import com.velrotia.app.platform.filemanager.FileDownloadItem;

import app.export.AbstractExport;
import app.export.config.FileDownloadConfig;
import app.connector.LiBatteryConnectService;
import app.log.AppLogger;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 导出基类
 *
 */
public abstract class AbstractFileExport extends AbstractExport {
    public static final String LOG_TAG = "AbsModbusExport";
    /**
     * Null until doExport sets it. If writeFile runs before that, new File(null) throws
     * NullPointerException.
     */
    public String filePath;
    public String fileName;

    /**
     * Stores exportId in exportParam before choosing, even when null is returned. Ids 3, 8 and 9
     * each map to one class. Id 5 returns CustomTimePerformanceLogExport when isBinaryQuery() is
     * true and PerformanceLogExport otherwise. Any other id returns null, so callers must check
     * the result.
     */
    public static AbstractFileExport createExporter(int exportId, ExportParams exportParam, @NonNull LiBatteryConnectService connect, @NonNull ExportListener listener) {
        AppLogger.info(LOG_TAG, "create type = " + exportId);
        exportParam.setExportFunctionType(exportId);
        switch (exportId) {
            case 3:
                return new HistoryAlarmExport(exportParam, connect, listener);
            case 8:
                return new DifferenceFileExport(exportParam, connect, listener);
            case 5:
                return exportParam.isBinaryQuery() ?
                        new CustomTimePerformanceLogExport(exportParam, connect, listener) :
                        new PerformanceLogExport(exportParam, connect, listener);
            case 9:
                return new ELabelExport(exportParam, connect, listener);
            default:
                break;
        }
        return null;
    }

    /**
     * 构造函数
     */
    public AbstractFileExport(@NonNull ExportParams exportParam, @NonNull LiBatteryConnectService connect, @NonNull ExportListener listener) {
        super(connect, listener);
        // Assigned after super(), so nothing the AbstractExport constructor calls can read it yet.
        this.exportParam = exportParam;
    }

    public ExportParams exportParam;

    /**
     * 是否需要进度
     *
     * @return false
     */
    public boolean isProgressSupported() {
        // doExport passes this value to setBinaryQuery as well, so overriding it also switches on
        // binary-query download.
        return false;
    }

    /**
     * 是否需要进行分帧保存
     *
     * @return false
     */
    public boolean isFrameSplit() {
        // configureDownload passes this value to setPerformanceDataCustomTime.
        return false;
    }

    /**
     * 获取导出文件类型
     * @return 下发类型
     */
    public abstract int getFileType();

    /**
     * 获取导出的类型
     *
     * @return int
     */
    public abstract int getExportType();

    /**
     * 是否需要文件内容
     *
     * @return boolean
     */
    public boolean needsFileContent() {
        // When true, onData puts the received bytes into the success message. Otherwise it passes
        // null there.
        return false;
    }

    /**
     * 获取导出设备的id
     *
     * @return int
     */
    public int getDeviceId() {
        // doExport treats a result of 0 as no device and aborts the export.
        return StringUtils.strToInt(exportParam.getDeviceId());
    }

    /**
     * 文件导出路径文件写入
     *
     * @return boolean
     */
    public boolean writeFile(byte[] data, boolean deleteSrc) {
        File file = new File(filePath);
        FileUtils.createFile(file, !deleteSrc);
        // FileOutputStream without append replaces any earlier contents. On IOException the error
        // is logged and false is returned, which subclasses use as a failed checkFileData.
        try (FileOutputStream outputStream = new FileOutputStream(file)) {
            outputStream.write(data);
            outputStream.flush();
        } catch (IOException ex) {
            AppLogger.error(LOG_TAG, "write file error!", ex.getMessage());
            return false;
        }
        return true;
    }

    /**
     * 获取缓存根目录
     *
     * @param context 上下文
     * @param keys    目录
     * @return String
     */
    public String getCacheDir(Context context, String... keys) {
        return FileUtils.getCachDir(context, "live_c_li_battery", keys);
    }

    /**
     * 文件切割开始帧
     *
     * @return long
     */
    public long getFrameStart() {
        // The defaults are start -1, at most Integer.MAX_VALUE frames and step 1.
        // configureDownload copies all three into the config unless a subclass overrides them.
        return -1;
    }

    /**
     * 分帧最大帧数
     *
     * @return long
     */
    public long getFrameMaxCount() {
        return Integer.MAX_VALUE;
    }

    /**
     * 分帧的长度
     *
     * @return long
     */
    public long getFrameStepLen() {
        return 1;
    }

    /**
     * 检查文件
     *
     * @param fileData 文件
     * @return boolean
     */
    public abstract boolean checkFileData(byte[] fileData);

    /**
     * 处理分帧的数据
     *
     * @param frameIndex 当前帧序号
     * @param fileData   当前帧数据
     */
    public void onFrameReceived(long frameIndex, byte[] fileData) {
    }

    /**
     * 当有文件内容时候，触发
     *
     * @param content 对应的文件
     */
    public void onFileContentReceived(byte[] content) {
    }

    @Override
    public boolean doExport(String sourcePathName, String keyName, boolean mNeedProgress, ObservableEmitter<FileDownloadItem> mEmitter) {
        int deviceId = getDeviceId();
        // The check runs before fileName or filePath are set, so a rejected export leaves both
        // unchanged.
        if (deviceId == 0) {
            AppLogger.error(LOG_TAG, "export deviceId = 0, return export false.");
            return false;
        }
        fileName = keyName;
        // For example, sourcePathName "a/b" and keyName "x" give "a/b/x" on Android.
        filePath = sourcePathName + File.separator + fileName;
        FileDownloadConfig downloadFileCfg = new FileDownloadConfig();
        int exportType = getExportType();
        // Only export type 5 turns on the performance-data flag.
        downloadFileCfg.setDownloadPerformanceData(exportType == 5);
        downloadFileCfg.setBinaryQuery(isProgressSupported());
        downloadFileCfg.setFileType(getFileType());
        // Read once, so the step stored in the config and the step logged by configureDownload are
        // the same value.
        long frameStepLen = getFrameStepLen();
        downloadFileCfg.setFrameStepLen(frameStepLen);
        configureDownload(deviceId, frameStepLen, downloadFileCfg);

        // The returned boolean is the result of starting the export. The callbacks below report
        // the outcome later.
        return listener.startExport(downloadFileCfg, new ExportCallback() {
            @Override
            public void onStatus(int status) {
                // A bare status is reported as progress with zero frame counts.
                onProgress(status, 0L, 0L);
            }

            @Override
            public void onFailure(int code, String msg) {
                AppLogger.error(LOG_TAG, "export onExportError sendErrorMessage.");
                sendErrorMessage(mEmitter, msg);
            }

            @Override
            public void onProgress(int status, long currFrameIndex, long totalFrameCount) {
                // currFrameIndex is dropped. Only the status and totalFrameCount reach the
                // emitter.
                sendProgressMessage(mEmitter, status, mNeedProgress, totalFrameCount);
            }

            @Override
            public void onData(byte[] fileContent) {
                // The subclass check decides success or failure. In subclasses that write to disk,
                // this call is also where filePath gets written.
                if (checkFileData(fileContent)) {
                    sendSuccessMessage(mEmitter, filePath, fileName, !needsFileContent() ? null : fileContent);
                } else {
                    AppLogger.error(LOG_TAG, "export onExportSuccess sendErrorMessage.");
                    sendErrorMessage(mEmitter, null);
                }
            }

            @Override
            public void onContent(byte[] fileContent) {
                AppLogger.info(LOG_TAG, "procFileContent");
                onFileContentReceived(fileContent);
            }

            @Override
            public void onFrame(long frameIndex, byte[] fileContent) {
                onFrameReceived(frameIndex, fileContent);
            }
        });
    }

    /**
     *  下载配置文件
     * @param deviceId 待下载的设备id
     * @param frameStepLen 步长
     * @param downloadFileCfg 下载配置类
     */
    public final void configureDownload(int deviceId, long frameStepLen, FileDownloadConfig downloadFileCfg) {
        // This method is final, so subclasses change frame settings only by overriding the getters
        // it reads.
        long frameStart = getFrameStart();
        long frameMaxCount = getFrameMaxCount();
        AppLogger.info(LOG_TAG, "export deviceId = " + deviceId + " frameStepLen = " + frameStepLen
            + " frameMaxCount = " + frameMaxCount + " fileType = " + getFileType() + " frameIndex = "
            + frameStart);
        downloadFileCfg.setFrameIndex(frameStart);
        downloadFileCfg.setFrameMaxCount(frameMaxCount);
        downloadFileCfg.setEquipId(deviceId);
        downloadFileCfg.setPerformanceDataCustomTime(isFrameSplit());
    }
}
