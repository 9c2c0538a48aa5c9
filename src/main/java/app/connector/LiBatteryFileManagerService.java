/*
 * Bridges the platform's file-manager calls to Modbus file transfer for a lithium-battery device:
 * exports, downloads, uploads, upgrade-package activation and performance-record counts. Each call
 * becomes an Observable whose emitter is handed to a Modbus worker and a callback object; the
 * callback later emits FileDownloadItem, ProgressInfo or Long values and completes. Status codes
 * are shared by all paths: -1 for export or activation failure, -11 for rejected or failed
 * uploads, 11 for upload progress and 10 for upload success. Upgrade packages are unzipped into
 * one cache directory, integrity-checked, and their first .bin file is uploaded; the directory is
 * deleted on any failure or terminal status.
 */
package app.connector;

import android.os.Handler;
import android.text.TextUtils;

import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.FileUtils;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.base.util.ZipUtils;
import com.velrotia.app.base.util.bytes.ByteUtil;
import com.velrotia.app.base.util.integritycheck.FileIntegrityCheckUtil;
import com.velrotia.app.platform.R;
import com.velrotia.app.platform.alarmmanager.ServiceErrors;
import com.velrotia.app.platform.filemanager.FileDownloadItem;
import com.velrotia.app.platform.filemanager.FileManagerApi;
import com.velrotia.app.platform.filemanager.FileUploadParams;
import com.velrotia.app.platform.filemanager.ExportParams;
import com.velrotia.app.platform.generalmanager.bean.ExportFileInfo;
import com.velrotia.app.platform.generalmanager.bean.ProgressInfo;
import com.velrotia.app.platform.generalmanager.bean.UpgradePackageInfo;

import app.export.AbstractExport;
import app.export.AppLogExporter;
import app.export.config.DownloadCallback;
import app.export.config.FileDownloadConfig;
import app.export.config.FileInfo;
import app.export2.AbstractFileExport;
import app.log.AppLogger;
import app.modbus.callback.FrameHandler;
import app.modbus.download.ModbusDownloadFile;
import app.modbus.download.ModbusFileUploader;
import app.modbus.download.PerfLogModbusUpload;
import app.modbus3.ModbusFrameUtils;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableSource;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * 锂电文件管理
 *
 */
public final class LiBatteryFileManagerService extends LiBatteryBaseService implements FileManagerApi,
    AbstractExport.ExportListener {
    /**
     * 文件类型
     */
    public static final int TYPE_1_CODE = 0xB0;
    /**
     * Each device-side code below is what mapFileTypeToCode returns for the platform file type of
     * the same number (2 to 0x05, 3 to 0x06, 4 to 0x07).
     */
    public static final int TYPE_2_CODE = 0x05;
    public static final int TYPE_3_CODE = 0x06;
    public static final int TYPE_4_CODE = 0x07;
    /**
     * 电芯差异文件
     */
    public static final int TYPE_6_CODE = 0xE2;

    public static final int TYPE_8_CODE = 0x09;

    public static final String TAG = "LiBatteryFileManagerService";
    /**
     * Reply timeout in milliseconds for the activation request sent by sendActivateCommand;
     * CODE_THREE is the request code sent with it.
     */
    public static final int TIMEOUT_MS = 10000;
    public static final byte FLAG_ONE = 0x01;
    public static final byte FLAG_TWO = 0x02;
    public static final int CODE_ONE = 0x01;
    public static final int CODE_THREE = 0x03;

    /**
     * Shared downloader for ordinary exports; it is created once with the service handler, and
     * startExport hands it the current connection before every run.
     */
    public ModbusDownloadFile mUpload;

    public LiBatteryFileManagerService(LiBatteryConnectService serviceConnector) {
        super(serviceConnector);
        mUpload = new ModbusDownloadFile(getHandler());
    }

    /**
     * File type 12 skips the exporter factory and is served by the app-log exporter into its cache
     * directory. Any other type is deferred: nothing starts until subscription, when runExport
     * runs inside Observable.create.
     */
    @Override
    public Observable<FileDownloadItem> exportFileWithProgress(int fileType, ExportParams options,
        boolean showProgress) {
        AppLogger.info(TAG, "exportFile type: " + fileType + " start");
        if (fileType == 12) {
            FileDownloadConfig appLogConfig = new FileDownloadConfig();
            appLogConfig.filePath = AppLogExporter.getInstance().getCacheExportCompAppLogDir();
            return AppLogExporter.getInstance().exportAppLog(appLogConfig);
        }

        return Observable.create(emitter -> runExport(fileType, options, showProgress, emitter));
    }

    /**
     * When an exporter is found and export returns true, nothing is emitted here. The task
     * received the emitter and is left to emit items and complete it. A missing exporter or a
     * false result instead emits one item with status -1 and completes.
     */
    public void runExport(int fileType, ExportParams options, boolean showProgress,
        ObservableEmitter<FileDownloadItem> emitter) throws Throwable {
        AbstractExport exportTask = AbstractFileExport.createExporter(fileType, options, serviceConnector, this);
        if (exportTask == null) {
            FileDownloadItem result = new FileDownloadItem();
            result.setStatus(-1);
            emitter.onNext(result);
            emitter.onComplete();
            return;
        }
        boolean exportResult = exportTask.export(showProgress, emitter);
        AppLogger.info(TAG, "export " + fileType + " result = " + exportResult);
        if (!exportResult) {
            FileDownloadItem result = new FileDownloadItem();
            result.setStatus(-1);
            emitter.onNext(result);
            emitter.onComplete();
        }
    }

    public Observable<FileDownloadItem> buildUploadObservable(FileUploadParams params, boolean isActive) {
        return Observable.create(emitter -> dealUpload(params, isActive, emitter));
    }

    /**
     * FilenameFilter used by handleUploadPackage when listing the unzipped directory; only the
     * name suffix is checked, so a directory named x.bin would also pass.
     */
    public static boolean acceptBinFilter(File file, String name) {
        return name.endsWith(".bin");
    }

    public String getUpgradeCacheDir() {
        return FileUtils.getCacheDir(BaseApp.getContext()) + File.separator + "libattery_upgrade";
    }

    /**
     * Turns a platform file type into the device file code sent in the upload FileInfo, for
     * example 6 to 0xE2 and 8 to 0x09. Any type without a branch, such as 5, yields 0.
     */
    public int mapFileTypeToCode(int fileType) {
        if (fileType == 2) {
            return TYPE_2_CODE;
        }
        if (fileType == 3) {
            return TYPE_3_CODE;
        }
        if (fileType == 4) {
            return TYPE_4_CODE;
        }
        if (fileType == 1) {
            return LiBatteryFileManagerService.TYPE_1_CODE;
        }
        if (fileType == 6) {
            return TYPE_6_CODE;
        }
        if (fileType == 8) {
            return TYPE_8_CODE;
        }
        return 0;
    }

    /**
     * Turns an upload error code from UploadCallback.onError into a localized message. Codes
     * without a branch fall back to the generic upload-failure string, so an unknown code still
     * gets a message.
     */
    public String getErrorMessage(int errorCode) {
        if (errorCode == 197395) {
            return BaseApp.getContext().getString(R.string.li_battery_upload_busy);
        }
        if (errorCode == 197393) {
            return BaseApp.getContext().getString(R.string.li_battery_upload_protocol_err);
        }
        if (errorCode == 197376) {
            return BaseApp.getContext().getString(R.string.li_battery_upload_idle);
        }
        if (errorCode == 197382) {
            return BaseApp.getContext().getString(R.string.li_battery_upload_file_content_err);
        }
        if (errorCode == 197377) {
            return BaseApp.getContext().getString(R.string.li_battery_upload_status_err);
        }
        if (errorCode == 197392) {
            return BaseApp.getContext().getString(R.string.li_battery_upload_data_len_err);
        }
        if (errorCode == 197394) {
            return BaseApp.getContext().getString(R.string.li_battery_upload_timeout);
        }
        return BaseApp.getContext().getString(R.string.li_battery_upload_fail);
    }

    public static boolean acceptBinFileName(File dir, String name) {
        return name.endsWith(".bin");
    }

    /**
     * Valid only when params is non-null, its map holds a non-empty param_device_id, and its file
     * list is non-empty. dealUpload and handleUploadPackage both reject with status -11 otherwise.
     */
    public boolean isValidUploadParams(FileUploadParams params) {
        if (params == null) {
            AppLogger.error(TAG, "isValid params is null");
            return false;
        }
        Map<String, String> midParams = params.getParams();
        if (midParams == null || TextUtils.isEmpty(midParams.get("param_device_id"))) {
            AppLogger.error(TAG, "isValid midParams is not  contain device id");
            return false;
        }
        return !CollectionUtil.isEmpty(params.getFileList());
    }

    @Override
    public Observable<FileDownloadItem> downloadFileByType(int fileType, boolean showProgress) {
        return exportFileWithProgress(fileType, null, showProgress);
    }

    @Override
    public Observable<FileDownloadItem> downloadFileByConfig(FileDownloadConfig options) {
        return null;
    }

    @Override
    public Observable<Integer> stop() {
        AppLogger.info(TAG, "stop download file");
        if (mUpload == null) {
            return ServiceErrors.errorResult("mUpload is null");
        }
        return Observable.just(mUpload.getTaskType());
    }

    /**
     * Custom-time performance queries (binary query plus performance data) get a new
     * PerfLogModbusUpload on each call; all other configs reuse mUpload. Both branches wrap the
     * caller's ExportCallback in FileDownloadCallback and return true.
     */
    @Override
    public boolean startExport(FileDownloadConfig config, AbstractExport.ExportCallback exportCallback) {
        AppLogger.info(TAG, "dealDownloadFile");
        if (config.isBinaryQuery() && config.isDownloadPerformanceData()) {
            AppLogger.info(TAG, "dealDownloadFile CustomTimePerformanceLogModbusDownloadFile");
            PerfLogModbusUpload logModbusDownloadFile = new PerfLogModbusUpload(getHandler());
            logModbusDownloadFile.protocol = serviceConnector.getConnection();
            logModbusDownloadFile.startWithCrc(config, false, new FileDownloadCallback(getHandler(), exportCallback));
            return true;
        }
        // Hands the live connection to the shared downloader before starting, so a connection
        // replaced since the last export is picked up.
        mUpload.onResult(serviceConnector.getConnection());
        mUpload.startWithCrc(config, false, new FileDownloadCallback(getHandler(), exportCallback));
        return true;
    }

    /**
     * Both this and queryFileLength run the same record-count query, so both emit the total from
     * PerformanceTotalCallback, not a byte size.
     */
    @Override
    public Observable<Long> queryFileSize(String moId, int fileType) {
        return getPerformanceTotal(moId, fileType);
    }

    @Override
    public Observable<Long> queryFileLength(String moId, int fileType) {
        return getPerformanceTotal(moId, fileType);
    }

    /**
     * Platform type 1 is an upgrade package that must be unpacked and checked first. Every other
     * type goes straight to a non-activating upload of its first file.
     */
    @Override
    public Observable<FileDownloadItem> uploadFile(FileUploadParams params) {
        AppLogger.info(TAG, "upload get fileType = " + params.getFileType());
        if (params.getFileType() == 1) {
            return handleUploadPackage(params);
        }
        return buildUploadObservable(params, false);
    }

    /**
     * Unpacks the upgrade package, verifies its integrity and uploads the first contained .bin file.
     */
    public Observable<FileDownloadItem> handleUploadPackage(FileUploadParams params) {
        if (!isValidUploadParams(params)) {
            return Observable.just(new FileDownloadItem().setStatus(-11));
        }

        // Only the first file in the list is treated as the archive; any further entries are
        // ignored.
        String zipPath = params.getFileList().get(0).getPath();
        String unzipDir = getUpgradeCacheDir();
        // Every failure below deletes the shared unzip directory and emits a single status -11
        // item, so a rejected package leaves no extracted files.
        boolean unzipSuccess = ZipUtils.decompress(zipPath, unzipDir);
        if (!unzipSuccess) {
            FileUtils.delete(unzipDir);
            return Observable.just(new FileDownloadItem().setStatus(-11));
        }
        // The extracted contents are checked against a root certificate loaded from the app assets
        // before any file is sent to the device.
        boolean checkSuccess = FileIntegrityCheckUtil.fileIntegrityCheck(unzipDir,
            "assets://Huawei Software Integrity Protection Root CA.der");
        if (!checkSuccess) {
            FileUtils.delete(unzipDir);
            return Observable.just(new FileDownloadItem().setStatus(-11));
        }
        // File.listFiles gives no order, so when several .bin files are present, which one is
        // uploaded is not fixed.
        File[] binFiles = new File(unzipDir).listFiles(LiBatteryFileManagerService::acceptBinFilter);
        if (binFiles == null || binFiles.length == 0) {
            FileUtils.delete(unzipDir);
            return Observable.just(new FileDownloadItem().setStatus(-11));
        }
        File binFile = binFiles[0];
        FileUploadParams uploadParams = new FileUploadParams();
        // A name starting with DIF_ marks a cell-difference file and is uploaded as type 6, later
        // mapped to 0xE2. Any other name is uploaded as type 1, mapped to 0xB0.
        uploadParams.setFileType(binFile.getName().startsWith("DIF_") ? 6 : 1);
        uploadParams.setCurrentUploadFileId(params.getCurrentUploadFileId());
        uploadParams.setCompressType(params.getCompressType());
        uploadParams.setFileList(Collections.singletonList(binFile));
        uploadParams.setParams(params.getParams());
        // A null reserved-data array is replaced with an empty one, so the rebuilt params never
        // carry null reserved data.
        uploadParams.setResevedData(params.getResevedData() == null ? new byte[] {} : params.getResevedData());
        uploadParams.setSessionId(params.getSessionId());
        uploadParams.setShowProgress(params.isShowProgress());
        // The directory is kept while progress items with status 11 flow. It is deleted by
        // cleanupDownloadItem once a success (10) or failure (-11) item passes through.
        return buildUploadObservable(uploadParams, false).map(item -> cleanupDownloadItem(unzipDir, item));
    }

    /**
     * Runs at subscription. The first file is read fully into memory and sent with the mapped type
     * code and the device id parsed to an int. UploadCallback then emits progress and the final
     * item; on invalid params one -11 item is emitted and the stream completes here.
     */
    public void dealUpload(FileUploadParams params, boolean isActivate, ObservableEmitter<FileDownloadItem> emitter)
        throws Throwable {
        if (!isValidUploadParams(params)) {
            AppLogger.error(TAG, "dealUpload params is error");
            emitter.onNext(new FileDownloadItem().setStatus(-11));
            emitter.onComplete();
            return;
        } else {
            String deviceId = params.getParams().get("param_device_id");
            int fileType = mapFileTypeToCode(params.getFileType());
            ModbusFileUploader fileUploader = new ModbusFileUploader(getHandler(), serviceConnector.getConnection());
            FileInfo fileInfo = new FileInfo(fileType, FileUtils.getFileContent(params.getFileList().get(0)));
            fileInfo.equipId = StringUtils.strToInt(deviceId);
            AppLogger.info(TAG, "dealUpload deviceId: " + deviceId + " fileType: " + fileType + " isActive: "
                + isActivate);
            fileUploader.startUpload(fileInfo, isActivate,
                new UploadCallback(this, getHandler(), fileType, params, emitter));
        }
    }

    /**
     * An empty moId emits a single failed ProgressInfo at once; otherwise the activation request
     * is sent only when the stream is subscribed.
     */
    @Override
    public Observable<ProgressInfo<Boolean>> upgradeWithProgress(String moId, UpgradePackageInfo packageInfo) {
        if (TextUtils.isEmpty(moId)) {
            return Observable.just(new ProgressInfo<>(-1, ""));
        }
        return Observable.create(emitter -> sendActivateCommand(moId, emitter));
    }

    /**
     * Builds a Modbus frame for the device whose id, parsed to int, is cast to a byte, so "300"
     * becomes 44. The frame is sent with TIMEOUT_MS and CODE_THREE; ActivateUpgradeCallback turns
     * the reply into the emitted ProgressInfo.
     */
    public void sendActivateCommand(String deviceId, ObservableEmitter<ProgressInfo<Boolean>> emitter)
        throws Throwable {
        ByteBuffer request = ModbusFrameUtils.allocFrame(100,
            (byte) StringUtils.strToInt(deviceId), (byte) 4);
        request.put(FLAG_ONE);
        // As a signed byte, -80 is 0xB0, the same value as TYPE_1_CODE.
        request.put((byte) -80);
        // Only the bytes written so far are sent, because the allocated buffer can be larger than
        // the frame.
        byte[] reqBytes = Arrays.copyOf(request.array(), request.position());
        serviceConnector.getConnection()
            .postSend(reqBytes, TIMEOUT_MS, CODE_THREE, new ActivateUpgradeCallback(getHandler(), emitter));
    }

    /**
     * Reads the activation reply: a null frame or a first data byte other than FLAG_TWO emits
     * ProgressInfo(-1). With FLAG_TWO, one byte is skipped and the next is only logged, and
     * ProgressInfo(1, true) is emitted whatever that byte holds. Either way the stream completes.
     */
    public static class ActivateUpgradeCallback extends FrameHandler {
        public ObservableEmitter<ProgressInfo<Boolean>> emitter;

        public ActivateUpgradeCallback(Handler handler, ObservableEmitter<ProgressInfo<Boolean>> emitter) {
            super(handler, 0);
            this.emitter = emitter;
        }

        @Override
        public void onFrame(int requestCode, byte[] frame) {
            if (frame == null) {
                emitter.onNext(new ProgressInfo<>(-1));
                emitter.onComplete();
                return;
            }
            ByteBuffer byteBuffer = ModbusFrameUtils.wrapAtDataOffset(frame);
            // Masked with 0xFF so the status is read as 0 to 255 before the comparison with
            // FLAG_TWO.
            int status = byteBuffer.get() & 0xFF;
            byte result;
            if (FLAG_TWO == status) {
                byteBuffer.get();
                result = byteBuffer.get();
                AppLogger.debug(TAG, ByteHexUtil.appendHexTo(new byte[] {result},
                    new StringBuilder("activateUpgradePackage--->")));
                emitter.onNext(new ProgressInfo<>(1, true));
                emitter.onComplete();
            } else {
                emitter.onNext(new ProgressInfo<>(-1));
                emitter.onComplete();
            }
        }
    }

    /**
     * Uploads each certificate in list order with activation on, one after another, since
     * concatMap waits for each upload to complete; 2 is only the prefetch. takeUntil passes on the
     * first -11 item and then stops, so later certificates are never sent. The single emitted list
     * holds every item seen, progress items included.
     */
    @Override
    public Observable<List<FileDownloadItem>> uploadCertificates(List<FileUploadParams> paramsList) {
        AppLogger.info(TAG, "changeDeviceCertificate");
        return Observable.fromIterable(paramsList)
            .concatMap(this::buildActiveUploadFlow, 2)
            .takeUntil(LiBatteryFileManagerService::isDownloadFailed)
            .toList(16)
            .toObservable();
    }

    /**
     * Always offers three export entries, for types 5, 3 and 12. Type 12 is the app log that
     * exportFileWithProgress serves without the exporter factory.
     */
    @Override
    public Observable<List<ExportFileInfo>> queryExportFiles() {
        List<ExportFileInfo> exportFileInfoList = new ArrayList<>();
        exportFileInfoList.add(
            new ExportFileInfo(5,
                Kits.getString(R.string.export_performance_data),
                2 * 90));
        exportFileInfoList.add(
            new ExportFileInfo(3, Kits.getString(R.string.export_history_alarm),
                4 * 60));
        exportFileInfoList.add(
            new ExportFileInfo(12, Kits.getString(R.string.plf_export_app_log), 60));
        return Observable.just(exportFileInfoList);
    }

    /**
     * Deferred until subscription; each subscription runs its own count request on a new
     * downloader bound to the current connection.
     */
    public Observable<Long> getPerformanceTotal(String deviceId, int fileType) {
        return Observable.create(emitter -> queryPerformanceTotal(fileType, deviceId, emitter));
    }

    public void queryPerformanceTotal(int fileType, String deviceId, ObservableEmitter<Long> emitter)
        throws Throwable {
        ModbusDownloadFile modbusDownloadFile = new ModbusDownloadFile(getHandler());
        modbusDownloadFile.protocol = serviceConnector.getConnection();
        FileDownloadConfig options = new FileDownloadConfig();
        options.fileType = fileType;
        options.equipId = StringUtils.strToInt(deviceId);
        modbusDownloadFile.requestPerformanceDataNumber(options, new PerformanceTotalCallback(getHandler(), fileType, emitter));
    }

    /**
     * Stop condition for uploadCertificates; only status -11 counts, so progress (11) and success
     * (10) items let the sequence go on.
     */
    public static boolean isDownloadFailed(FileDownloadItem item) throws Throwable {
        return item.getStatus() == -11;
    }

    public ObservableSource<FileDownloadItem> buildActiveUploadFlow(FileUploadParams params) throws Throwable {
        return buildUploadObservable(params, true);
    }

    /**
     * Deletes the unzip directory on a terminal status (10 or -11) and passes the item on
     * unchanged, so subscribers still see every item.
     */
    public static FileDownloadItem cleanupDownloadItem(String dir, FileDownloadItem item) throws Throwable {
        int status = item.getStatus();
        if (status == 10 || status == -11) {
            FileUtils.delete(dir);
        }
        return item;
    }

    /**
     * Turns the device's reply to a record-count request into one Long and then completes. Short
     * replies, a type mismatch and errors all emit 0 rather than an error, so subscribers always
     * get exactly one value.
     */
    public static class PerformanceTotalCallback extends DownloadCallback {
        public final int fileType;
        public final ObservableEmitter<Long> emitter;

        public PerformanceTotalCallback(Handler handler, int fileType, ObservableEmitter<Long> emitter) {
            super(handler);
            this.fileType = fileType;
            this.emitter = emitter;
        }

        @Override
        public void onSuccess(byte[] data) {
            // Replies shorter than 10 bytes emit a 0 total and complete.
            if (data.length < 10) {
                AppLogger.warn(TAG, "at PerformanceDataFileDownloadDelegate procOnSuccess,length < 10");
                emitter.onNext(0L);
                emitter.onComplete();
                return;
            }
            ByteBuffer buffer = ByteBuffer.wrap(data);
            buffer.order(ByteOrder.BIG_ENDIAN);
            // byte 4 holds the file type, bytes 5..8 the file length, byte 9 the frame length
            buffer.position(4);
            int downloadType = buffer.get() & 0xFF;
            if (downloadType != fileType) {
                emitter.onNext(0L);
                emitter.onComplete();
                return;
            }
            // The four length bytes and the single frame-length byte are turned into hex strings
            // before being passed to StringUtils.strToLong with 0 and -1 as its second arguments.
            String fileLen = ByteUtil.bytesToHexString(ByteUtil.getBytes(data, 5, 4));
            String dateFrameLen = ByteUtil.bytesToHexString(ByteUtil.getBytes(data, 9, 1));
            AppLogger.info(TAG, "PerformanceDataFileDownloadDelegate procOnSuccess fileLen = " + fileLen
                + " dateFrameLen = " + dateFrameLen);
            // The quotient from Kits.divide is parsed as a double and cast to long, which
            // truncates toward zero, so 2.7 becomes 2.
            double doubleResult = Double.parseDouble(
                Kits.divide(String.valueOf(StringUtils.strToLong(fileLen, 0L)),
                    String.valueOf(StringUtils.strToLong(dateFrameLen, -1L))));
            long totalNumber = (long) doubleResult;
            AppLogger.info(TAG, "PerformanceDataFileDownloadDelegate procOnSuccess totalNumber = " + totalNumber);
            emitter.onNext(totalNumber);
            emitter.onComplete();
        }

        @Override
        public void onError(int errorCode) {
            AppLogger.error(TAG, "Get performance data total number error, errCode = " + errorCode);
            emitter.onNext(0L);
            emitter.onComplete();
        }

        @Override
        public void onFrameSent(int progress, long frameIndex, long totalFrameNum) {
        }
    }

    /**
     * Adapter that forwards each download event (content, success data, progress, single frames,
     * error) to the export callback given to startExport. On error the export callback gets a null
     * second argument.
     */
    public static class FileDownloadCallback extends DownloadCallback {
        public AbstractExport.ExportCallback exportCallback;

        public FileDownloadCallback(Handler handler, AbstractExport.ExportCallback exportCallback) {
            super(handler);
            this.exportCallback = exportCallback;
        }

        @Override
        public void onFileContent(byte[] content) {
            exportCallback.onContent(content);
            AppLogger.info(TAG, "procFileContent--->");
        }

        @Override
        public void onError(int errorCode) {
            AppLogger.error(TAG, "procOnError--->errCode = " + errorCode);
            exportCallback.onFailure(errorCode, null);
        }

        @Override
        public void onSuccess(byte[] data) {
            exportCallback.onData(data);
            AppLogger.info(TAG, "procOnSuccess--->");
        }

        @Override
        public void onFrameSent(int progress, long frameIndex, long totalFrameNum) {
            exportCallback.onProgress(progress, frameIndex, totalFrameNum);
            AppLogger.debug(TAG,
                "procProgress--->progress = " + progress + "; frameIndex = " + frameIndex + "; totalFrameNum = "
                    + totalFrameNum);
        }

        @Override
        public void onFrameData(long frameIndex, byte[] content) {
            exportCallback.onFrame(frameIndex, content);
            AppLogger.debug(TAG, "procProgress--->frameIndex = " + frameIndex);
        }
    }
}
