/*
 * Uploads a file to, and downloads files from, a modbus device. An upload runs doUpload on
 * subscription, which validates the parameters and sends the first listed file with a 0x72 to 0x74
 * type code, its CRC and the device id parsed from param_device_id. A download first binds the
 * connector's current protocol and equipment address, then on subscription starts a task. That
 * task's ModbusFileReadCallback hands the bytes back to emitWriteResult. Status 11 means in
 * progress, 10 done and -11 failed.
 */
package app.modbus;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import app.export.config.FileDownloadConfig;
import app.export.config.FileInfo;
import app.export.config.FileUploadDelegate;
import app.log.AppLogger;
import app.log.LogFileUtil;
import app.modbus.bytes.CrcUtil;
import app.modbus.bytes.FileUtils2;
import app.modbus.download.ModbusDownloadFile;
import app.modbus.download.ModbusFileUploader;
import app.modbus3.ModbusProtocol;
import app.task.LogicalTaskHandler;

import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.FileUtils;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.platform.R;
import com.velrotia.app.platform.alarmmanager.ServiceErrors;
import com.velrotia.app.platform.filemanager.FileDownloadItem;
import com.velrotia.app.platform.filemanager.FileManagerApi;
import com.velrotia.app.platform.filemanager.FileUploadParams;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.Emitter;

import java.io.File;
import java.util.Map;

/**
 * File upload and download over modbus.
 */
public class ModbusFileManager implements FileManagerApi {
    public static final String TAG = "ModbusFileManagerService";

    /**
     * Type codes that fileTypeToCode returns for upload file types 2, 3 and 4; any other type maps
     * to 0.
     */
    public static final int FILE_TYPE_CODE_2 = 0x72;

    public static final int FILE_TYPE_CODE_3 = 0x73;

    public static final int FILE_TYPE_CODE_4 = 0x74;

    /**
     * Download engine created once in the constructor and reused for every download;
     * downloadFileByConfig rebinds it to the current protocol each time.
     */
    public ModbusDownloadFile uploader;

    public final ModbusServiceConnector connector;

    public Handler handler;

    private int fileTypeToCode(int fileType) {
        if (fileType == 2) {
            return FILE_TYPE_CODE_2;
        } else if (fileType == 3) {
            return FILE_TYPE_CODE_3;
        } else if (fileType == 4) {
            return FILE_TYPE_CODE_4;
        }
        return 0;
    }

    private boolean isValidParams(FileUploadParams params) {
        if (params == null) {
            return false;
        }

        Map<String, String> paramsMap = params.getParams();
        return paramsMap != null && !TextUtils.isEmpty(paramsMap.get("param_device_id"))
            && !CollectionUtil.isEmpty(params.getFileList());
    }

    /**
     * A compressed download emits a status 11 item at progress 0 before its task starts. Results
     * arrive on a main-looper Handler, not the logical task handler that uploads use.
     */
    private void downloadFile(FileDownloadConfig fileCfg, ObservableEmitter<FileDownloadItem> emitter) throws Throwable {
        if (fileCfg.isCompressed()) {
            FileDownloadItem item = new FileDownloadItem();
            item.setProgress(0);
            item.setStatus(11);
            emitter.onNext(item);
        }
        uploader.startTask(fileCfg,
            new ModbusFileReadCallback(this, new Handler(Looper.getMainLooper()), fileCfg, emitter));
    }

    /**
     * Emits the downloaded bytes as a status 10 item at 100. A named config is first written to
     * filePath/name, and the write result is only logged. For a named compressed config, the item
     * is emitted only if copyLogFile succeeds; otherwise the emitter fails with a bare Throwable.
     * An unnamed config skips both the write and the copy.
     */
    public final void emitWriteResult(FileDownloadConfig fileCfg, @NonNull ObservableEmitter<FileDownloadItem> emitter, byte[] data) {
        FileDownloadItem item = new FileDownloadItem();
        item.setProgress(100);
        item.setStatus(10);
        item.setFileContent(data);
        if (!TextUtils.isEmpty(fileCfg.getName())) {
            AppLogger.debug(TAG,
                    "writeResult:"
                        + FileUtils2.writeBytesToFile(data, fileCfg.getFilePath(), fileCfg.getName()));
        }
        if (!TextUtils.isEmpty(fileCfg.getName()) && fileCfg.isCompressed()) {
            boolean isSuccess = copyLogFile(fileCfg);
            if (isSuccess) {
                emitter.onNext(item);
                emitter.onComplete();
            } else {
                emitter.onError(new Throwable());
            }
        } else {
            emitter.onNext(item);
            emitter.onComplete();
        }
    }

    /**
     * Copies only names containing ".log", from filePath/name to the app's download directory path
     * joined directly with the zip file name. Any other name returns false, which fails a
     * compressed download in emitWriteResult.
     */
    public final boolean copyLogFile(FileDownloadConfig fileCfg) {
        if (!TextUtils.isEmpty(fileCfg.getName()) && fileCfg.getName().contains(".log")) {
            File file = new File(fileCfg.getFilePath(), fileCfg.getName());
            boolean isSuccess = LogFileUtil.copyFile(file,
                    LogFileUtil.getDirPath(BaseApp.getContext(), "download")
                    + fileCfg.getZipFileName());
            if (isSuccess) {
                AppLogger.debug(TAG,
                        "fileOrDirectory:"
                            + LogFileUtil.describeFileOrDirectory(new File(fileCfg.getFilePath())));
            }
            return isSuccess;
        } else {
            return false;
        }
    }

    /**
     * Constructor.
     *
     * @param connector modbus service connector.
     */
    public ModbusFileManager(ModbusServiceConnector connector) {
        this.connector = connector;
        this.handler = LogicalTaskHandler.getInstance().getHandler();
        uploader = new ModbusDownloadFile(handler);
    }

    public final Observable<FileDownloadItem> createUploadFlow(FileUploadParams param) {
        return Observable.create(emitter -> doUpload(param, emitter));
    }

    public final void doUpload(FileUploadParams params, ObservableEmitter<FileDownloadItem> emitter) throws Throwable {
        if (!isValidParams(params)) {
            emitter.onNext(new FileDownloadItem().setStatus(-11));
            emitter.onComplete();
            return;
        }

        String equipId = params.getParams().get("param_device_id");
        int fileType = fileTypeToCode(params.getFileType());
        // This local uploader is a new ModbusFileUploader for each upload, separate from the
        // uploader field used for downloads.
        ModbusFileUploader uploader = new ModbusFileUploader(handler, connector.getProtocol());
        FileInfo info = new FileInfo(fileType, FileUtils.getFileContent(params.getFileList().get(0)));
        info.equipId = StringUtils.strToInt(equipId);
        info.crcValue = CrcUtil.computeCrc(info.getFileContent());
        uploader.startUpload(info, false, new ModbusFileUploadCallback(handler, params, emitter));
    }

    /**
     * Progress emits status 11 and keeps the stream open. Success (status 10 at 100) and error
     * (status -11 at 0) both complete it, so failures arrive as items, not as onError.
     */
    public static class ModbusFileUploadCallback extends FileUploadDelegate {
        public Emitter emitter;

        public FileUploadParams params;

        public ModbusFileUploadCallback(Handler handler, FileUploadParams params, Emitter emitter) {
            super(handler);
            this.params = params;
            this.emitter = emitter;
        }

        @Override
        public void onError(int errCode, int respErrCode) {
            FileDownloadItem item = new FileDownloadItem();
            item.setFileType(params.getFileType());
            item.setStatus(-11).setProgress(0);
            emitter.onNext(item);
            emitter.onComplete();
            AppLogger.info(TAG, "procOnError--->" + errCode + "---" + respErrCode);
        }

        @Override
        public void onSuccess() {
            FileDownloadItem item = new FileDownloadItem();
            item.setFileType(params.getFileType());
            item.setStatus(10).setProgress(100).setMessage(
                BaseApp.getContext().getString(R.string.li_battery_upload_success));
            emitter.onNext(item);
            emitter.onComplete();
            AppLogger.info(TAG, "procOnSuccess--->");
        }

        @Override
        public void onProgress(int progress, int frameIndex, int totalFrameNum) {
            FileDownloadItem item = new FileDownloadItem();
            item.setFileType(params.getFileType());
            item.setStatus(11).setProgress(progress);
            emitter.onNext(item);
            AppLogger.info(TAG, "procProgress--->" + progress + "-" + frameIndex + "-" + totalFrameNum);
        }
    }

    @Override
    public Observable<FileDownloadItem> uploadFile(FileUploadParams params) {
        return createUploadFlow(params);
    }

    @Override
    public Observable<FileDownloadItem> downloadFileByConfig(FileDownloadConfig fileCfg) {
        ModbusProtocol protocol = connector.getProtocol();
        // Without a protocol, the call returns an error Observable and starts nothing.
        if (protocol == null) {
            return ServiceErrors.errorResult("Not connected.");
        }
        // Binding and setting the equipment id happen at call time, before subscription, so they
        // change the shared engine and fileCfg even if the result is never subscribed.
        uploader.onResult(protocol);
        fileCfg.setEquipId(connector.getEquipAddress());
        return Observable.create(emitter -> downloadFile(fileCfg, emitter));
    }

    @Override
    public Observable<Integer> stop() {
        if (uploader == null) {
            return ServiceErrors.errorResult("mUpload is null");
        }
        // Only reads and returns the download engine's current task type.
        return Observable.just(uploader.getTaskType());
    }
}
