/*
 * Downloads the device's fault log files and packs them into one zip, reporting each step as
 * FileDownloadItem events. doExport asks the platform service for the log list and retries failed
 * requests. The response body is parsed into FileInfo entries confined to the export directory,
 * which resolveResumption links to cached sessions. downloadAndZip hands each unfinished file to
 * the listener, zips all paths and emits a final status before completing. The emitter is kept on
 * the instance so setInterrupted can end the stream, and platformService stays null until a
 * connector is attached.
 */
package app.elabel;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.velrotia.app.base.util.DateUtils;
import com.velrotia.app.base.util.FileUtils;
import com.velrotia.app.base.util.ZipUtils;
import com.velrotia.app.base.util.bytes.ByteBuf;
import com.velrotia.app.base.util.bytes.ByteUtil;
import app.connector.util.ConnectorUtil;
import app.connector.util.SequenceGenerator;
import app.export.config.FileDownloadConfig;
import app.live.ServiceConnector;
import app.log.AppLogger;
import com.velrotia.app.platform.common.client.Response;
import com.velrotia.app.platform.filemanager.FileDownloadItem;
import com.velrotia.app.platimpl.serviceconnector.live.bin.api.PlatformServiceApi;
import com.velrotia.app.platimpl.serviceconnector.live.bin.bean.ResumptionApplicationBean;
import com.velrotia.app.platimpl.serviceconnector.live.bin.bean.ResumptionSessionBean;
import app.resumption.ResumptionCacheUtils;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

/**
 * Bin 日志下载
 */
public class FaultLogExporter extends BaseFileExporter {
    public static final int FILE_TYPE = 51;
    public static final String TAG = "FaultExport";
    /**
     * Lower bound on retries: a smaller configured retryCount is raised to this.
     */
    public static final int MIN_RETRY_COUNT = 3;
    public PlatformServiceApi platformService;
    /**
     * Stored by doExport so setInterrupted can close the stream of the running export.
     */
    public ObservableEmitter<FileDownloadItem> emitter;
    /**
     * 重发次数
     */
    public int currentRetryCount = 0;

    public FaultLogExporter(int type) {
        super(type);
    }

    public FaultLogExporter() {
    }

    /**
     * Only this constructor and updateConnectorAndListener create platformService; instances from
     * the other constructors need one of them before doExport.
     */
    public FaultLogExporter(@NonNull ServiceConnector connector, @NonNull ExportListener listener) {
        super(connector, listener);
        platformService = getServiceManager().create(PlatformServiceApi.class);
    }

    @Override
    public boolean doExport(String filePath, String fileName, boolean showProgress, ObservableEmitter<FileDownloadItem> emitter) {
        AppLogger.info(TAG, "Bin send 0701.");
        this.emitter = emitter;
        // Chargers use a separate request; a response state of 0 leads to the download, any other
        // state to a retry.
        Response response = ConnectorUtil.isCharger() ? platformService.getLogInfoCharge(FILE_TYPE)
                : platformService.getLogInfo(FILE_TYPE);
        AppLogger.info(TAG, "Bin recive 0701 response status = " + response.getState());
        // Checked after the blocking call, so a cancel during the request returns false without
        // retrying or downloading.
        if (isInterrupted()) {
            return false;
        }
        if (response.getState() != 0) {
            return retryExport(filePath, fileName, showProgress, emitter);
        } else {
            return downloadAndZip(filePath, fileName, showProgress, response, emitter);
        }
    }

    /**
     * Retries by calling doExport again, so each retry is a fresh request. The limit is the larger
     * of getRetryCount() and 3. For example, with retryCount 1, up to 3 retries follow the first
     * attempt, 4 requests in all. currentRetryCount lives on the instance and is not reset here.
     * Once the limit is reached, a status -1 item is emitted and the stream completed.
     */
    public final boolean retryExport(String filePath, String fileName, boolean showProgress,
        ObservableEmitter<FileDownloadItem> emitter) {
        int retryCount = getRetryCount();
        if (retryCount < MIN_RETRY_COUNT) {
            retryCount = MIN_RETRY_COUNT;
        }
        if (currentRetryCount < retryCount) {
            currentRetryCount++;
            AppLogger.info(TAG, "Bin retry send 0701. The retry count = "
                + currentRetryCount + " total: " + getRetryCount());
            return doExport(filePath, fileName, showProgress, emitter);
        }
        emitter.onNext(new FileDownloadItem().setStatus(-1));
        emitter.onComplete();
        return false;
    }

    /**
     * Downloads each file in order, then zips. Files whose resumed progress is already 100 are
     * skipped but still go into the zip. Each per-file item has status 1, a 1-based index and the
     * total, e.g. the second of three files emits index 2, count 3. The first failed file stops
     * the loop and skips zipping.
     */
    public final boolean downloadAndZip(String filePath, String fileName, boolean showProgress, Response response,
        ObservableEmitter<FileDownloadItem> emitter) {
        List<FileInfo> fileInfoList = parseFileList(response.getBody());
        // An empty list, including one where every entry lay outside the export directory, ends
        // the stream with status -1.
        if (fileInfoList.isEmpty()) {
            AppLogger.info(TAG, "Bin receive file count = 0.");
            emitter.onNext(new FileDownloadItem().setStatus(-1));
            emitter.onComplete();
            return false;
        }

        boolean success = true;
        int totalCount = fileInfoList.size();
        for (int count = 0; count < totalCount; count++) {
            FileInfo fileInfo = fileInfoList.get(count);
            if (FileInfo.getProgress(fileInfo) == 100) {
                continue;
            }
            FileDownloadConfig downloadFileCfg = fileInfo.toDownloadConfig();
            downloadFileCfg.setExportType(getFileType());
            downloadFileCfg.setShowProgress(showProgress);
            FileDownloadItem downloadItem = new FileDownloadItem()
                    .setStatus(1)
                    .setFileIndex(count + 1)
                    .setFileCount(totalCount)
                    .setProgress(FileInfo.getProgress(fileInfo))
                    .setFileName(downloadFileCfg.getName());
            emitter.onNext(downloadItem);
            success = exportFile(fileInfo, downloadFileCfg, downloadItem, emitter);
            if (!success) {
                break;
            }
        }

        // The zip goes into the source directory under the output name, and this path is reported
        // even on failure.
        String zipFilePath = filePath + File.separator + fileName;
        if (success) {
            List<String> filePathList = fileInfoList.stream()
                    .map(FileInfo::getFilePath)
                    .collect(Collectors.toList());
            success = ZipUtils.zipFiles(filePathList, zipFilePath);
        }
        // Final event: status 0 with progress 100 on success, otherwise status -1 with progress 0.
        emitter.onNext(new FileDownloadItem()
                .setFileCount(totalCount)
                .setStatus(success ? 0 : -1)
                .setProgress(success ? 100 : 0)
                .setFilePath(zipFilePath));
        emitter.onComplete();

        return success;
    }

    public final boolean exportFile(FileInfo fileInfo, FileDownloadConfig downloadFileCfg,
        FileDownloadItem downloadItem, ObservableEmitter<FileDownloadItem> emitter) {
        // The listener performs the transfer; the ProgressListener forwards progress on the same
        // downloadItem to the emitter. Both outcomes are logged at error level.
        boolean success = listener.startExport(downloadFileCfg, new ProgressListener(emitter, downloadItem));
        if (success) {
            AppLogger.error(TAG, "--->export file success:" + fileInfo);
        } else {
            AppLogger.error(TAG, "--->export file error:" + fileInfo);
        }
        return success;
    }

    @Override
    public String getSourcePath() {
        // fileDir, when set, overrides the default directory built from fixed segments and
        // ResumptionCacheUtils.buildDevUuid().
        if (!TextUtils.isEmpty(fileDir)) {
            return fileDir;
        }
        return FileUtils.getDirFilePath("liveC", "bin", "export", ResumptionCacheUtils.buildDevUuid());
    }

    @Override
    public String getOutputName() {
        // Gives FaultLog_ plus a 14-digit yyyyMMddHHmmss timestamp and .zip, so calls in different
        // seconds produce different names.
        String result = "FaultLog_";
        result += DateUtils.getDatetime("yyyyMMddHHmmss", System.currentTimeMillis());
        result += ".zip";
        return result;
    }

    public final byte[] buildRequest(FileInfo fileInfo) {
        // Magic 一字节，填写0
        // Type 一字节，填写文件类型
        // FileNameLen 一字节，表示文件名的大小
        // FileName 变长参数，表示文件名
        ByteBuf requestBuf = new ByteBuf();
        // The request is 3 header bytes plus the name; the length byte is the one parsed from the
        // response, not recomputed from the encoded name.
        requestBuf.appendByte((byte) 0);
        requestBuf.appendByte((byte) FILE_TYPE);
        requestBuf.appendByte(FileInfo.getNameLength(fileInfo));
        requestBuf.appendBytes(FileInfo.getFileName(fileInfo).getBytes(Charset.defaultCharset()));
        return requestBuf.getBuffer();
    }

    public final List<FileInfo> parseFileList(byte[] body) {
        // 当前文件个数，一字节占有
        int listLen = ByteUtil.getByte(body, 15, (byte) 0);
        String parent = getSourcePath();
        List<FileInfo> logList = new ArrayList<>();
        int position = 16;
        for (int index = 0; index < listLen; index++) {
            FileInfo fileInfo = new FileInfo();
            FileInfo.setNameLength(fileInfo, ByteUtil.getByte(body, position + 7, (byte) 0));
            FileInfo.setFileHeader(fileInfo, Arrays.toString(ByteUtil.getBytes(body, position, 7)));
            FileInfo.setFileName(fileInfo, new String(ByteUtil.getBytes(body, position + 8,
                    FileInfo.getNameLength(fileInfo)), Charset.defaultCharset()));
            // Paths are built from names taken from the response, so isInsideDir checks them
            // before they are kept.
            FileInfo.setFilePath(fileInfo, parent + File.separator + FileInfo.getFileName(fileInfo));
            FileInfo.setExportType(fileInfo, FILE_TYPE);
            FileInfo.setCompleted(fileInfo, false);
            FileInfo.setRequest(fileInfo, buildRequest(fileInfo));
            if (isInsideDir(parent, FileInfo.getFilePath(fileInfo))) {
                logList.add(fileInfo);
            } else {
                AppLogger.error(TAG, "parseFileList, file name outside export directory skipped.");
            }
            // The offset advances for skipped entries too, keeping later entries aligned.
            position = position + 8 + FileInfo.getNameLength(fileInfo);
        }
        AppLogger.info(TAG, "parseFileList, logList size:" + logList.size());
        return resolveResumption(logList);
    }

    /**
     * Compares canonical paths, so .. segments and links are resolved. For example, parent
     * /a/export with name ../x resolves to /a/x, which lacks the /a/export/ prefix and is
     * rejected. An empty name resolves to the directory itself and fails the length check. Any
     * IOException rejects the path.
     */
    private static boolean isInsideDir(String parent, String filePath) {
        try {
            String basePath = new File(parent + File.separator).getCanonicalPath();
            if (!basePath.endsWith(File.separator)) {
                basePath = basePath + File.separator;
            }
            String targetPath = new File(filePath).getCanonicalPath();
            return targetPath.startsWith(basePath) && targetPath.length() > basePath.length();
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Changes the entries in place and returns the same list; with no cached application or
     * sessions, nothing changes.
     */
    public final List<FileInfo> resolveResumption(List<FileInfo> logList) {
        ResumptionApplicationBean application = ResumptionCacheUtils.loadCurrentApplication();
        Optional.ofNullable(application)
                .map(ResumptionApplicationBean::getSessions)
                .filter(FaultLogExporter::hasFiles)
                .ifPresent(sessions -> applyResumption(application, logList, sessions));
        return logList;
    }

    public static boolean hasFiles(List<?> list) {
        return isNonEmpty(list);
    }

    /**
     * For each file and each session with an equal path: if the session reached 100 or the local
     * file exists, the file takes that session's application id, session id and progress.
     * Otherwise the session is reset to length and progress 0, and the whole application is saved
     * again, so the file starts over under a new session id. For example, a session at 40 whose
     * file was deleted drops to 0.
     */
    public static void applyResumption(ResumptionApplicationBean application, List<FileInfo> logList,
        List<ResumptionSessionBean> sessions) {
        ResumptionCacheUtils.setCurrentApplicationId(application.getApplicationId());
        for (FileInfo fileInfo : logList) {
            for (ResumptionSessionBean session : sessions) {
                if (!Objects.equals(FileInfo.getFilePath(fileInfo), session.getFilePath())) {
                    continue;
                }
                if (session.getProgress() >= 100
                        || Optional.ofNullable(FileUtils.getFile(FileInfo.getFilePath(fileInfo)))
                            .map(File::exists).orElse(Boolean.FALSE)) {
                    FileInfo.setApplicationId(fileInfo, application.getApplicationId());
                    FileInfo.setSessionId(fileInfo, session.getSessionId());
                    FileInfo.setProgress(fileInfo, session.getProgress());
                    continue;
                }
                session.setLength(0);
                session.setProgress(0);
                ResumptionCacheUtils.saveApplication(application);
            }
        }
    }

    @Override
    public void updateConnectorAndListener(@NonNull app.connect.ServiceConnector newConnector,
        @NonNull ExportListener newListener) {
        this.connector = newConnector;
        this.listener = newListener;
        // The service is bound to the connector, so it is recreated whenever the connector
        // changes.
        platformService = getServiceManager().create(PlatformServiceApi.class);
    }

    @Override
    public void setInterrupted(boolean interrupted) {
        // A cancel with a stored emitter also emits status -1 and completes the stream; clearing
        // the flag emits nothing.
        super.setInterrupted(interrupted);
        if (interrupted && emitter != null) {
            emitter.onNext(new FileDownloadItem().setStatus(-1));
            emitter.onComplete();
            AppLogger.info(TAG, "export fault cancel.");
        }
    }

    /**
     * Per-file state parsed from the log list and filled in by resumption; the static accessors
     * take the instance as an argument.
     */
    public static class FileInfo {
        public String filePath;

        public int exportType;

        public String fileName;

        public boolean completed;

        public byte nameLength;

        public byte[] request;

        public String fileHeader;

        public Integer applicationId;

        public Integer sessionId;

        public int progress;

        /**
         * 初始化下载文件信息
         *
         * @return 下载文件信息，含续传时找下来的异常前保留的断点续传信息
         */
        public FileDownloadConfig toDownloadConfig() {
            FileDownloadConfig downloadFileCfg = new FileDownloadConfig();
            downloadFileCfg.savePath = filePath;
            downloadFileCfg.filePath = filePath;
            downloadFileCfg.name = fileName;
            downloadFileCfg.fileType = exportType;
            downloadFileCfg.compressed = completed;
            downloadFileCfg.setCustomData(request);
            // Set true here; downloadAndZip then overrides it with the caller's value.
            downloadFileCfg.showProgress = true;
            // Missing ids are filled once and stored back, so later calls reuse them: the
            // application id comes from the cache's current one, and the session id from a random
            // sequence.
            if (applicationId == null) {
                applicationId = ResumptionCacheUtils.getCurrentApplicationId();
            }
            downloadFileCfg.applicationId = applicationId;
            if (sessionId == null) {
                sessionId = SequenceGenerator.randomSequence();
            }
            downloadFileCfg.sessionId = sessionId;

            return downloadFileCfg;
        }

        public static String getFileName(FileInfo fileInfo) {
            return fileInfo.fileName;
        }

        public static byte getNameLength(FileInfo fileInfo) {
            return fileInfo.nameLength;
        }

        public static String getFilePath(FileInfo fileInfo) {
            return fileInfo.filePath;
        }

        public static int getProgress(FileInfo fileInfo) {
            return fileInfo.progress;
        }

        public static void setApplicationId(FileInfo fileInfo, Integer applicationId) {
            fileInfo.applicationId = applicationId;
        }

        public static void setCompleted(FileInfo fileInfo, boolean completed) {
            fileInfo.completed = completed;
        }

        public static void setRequest(FileInfo fileInfo, byte[] request) {
            fileInfo.request = request;
        }

        public static void setExportType(FileInfo fileInfo, int exportType) {
            fileInfo.exportType = exportType;
        }

        public static void setFileName(FileInfo fileInfo, String fileName) {
            fileInfo.fileName = fileName;
        }

        public static void setNameLength(FileInfo fileInfo, byte nameLength) {
            fileInfo.nameLength = nameLength;
        }

        public static void setFilePath(FileInfo fileInfo, String filePath) {
            fileInfo.filePath = filePath;
        }

        public static void setProgress(FileInfo fileInfo, int progress) {
            fileInfo.progress = progress;
        }

        public static void setSessionId(FileInfo fileInfo, Integer sessionId) {
            fileInfo.sessionId = sessionId;
        }

        public static void setFileHeader(FileInfo fileInfo, String fileHeader) {
            fileInfo.fileHeader = fileHeader;
        }
    }

    /**
     * Adapts the listener's callbacks to the emitter; only progress is forwarded, while data and
     * failures are ignored.
     */
    public static class ProgressListener implements ExportCallback {
        public final ObservableEmitter<FileDownloadItem> emitter;

        public final FileDownloadItem downloadItem;

        public ProgressListener(ObservableEmitter<FileDownloadItem> emitter, FileDownloadItem downloadItem) {
            this.emitter = emitter;
            this.downloadItem = downloadItem;
        }

        @Override
        public void onData(byte[] data) {
        }

        @Override
        public void onStatus(int progress) {
            // Updates the shared per-file item and emits it again, so every event carries that
            // file's index, count and name.
            emitter.onNext(downloadItem.setProgress(progress));
        }

        @Override
        public void onFailure(int reason, String message) {
        }
    }
}
