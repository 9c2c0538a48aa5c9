/*
 * Moves an upgrade package through upload, device reporting and activation over a binary link, in
 * two variants chosen by the connector's bin type (BIN4 or the other type). startUpload unpacks
 * the single input archive, reads BigVersion from config.txt and asks the platform to prepare.
 * After that, device frames drive the flow: the static BinClient hands each frame to onData, which
 * routes it by its two-byte command prefix to the file-name, chunk-request, report, step-report,
 * progress and heartbeat handlers. These handlers answer through PlatformServiceApi and share
 * state on the instance: currentState, applicationId, sessionId, handlerId, the unpacked directory
 * and the file bytes held in memory. activateUpgrade is only accepted after a successful step-1
 * report; upload outcomes go to reportListener, activation outcomes go to upgradeListener, and a
 * ten-second RxJava timer tells progressListener when progress reports stop.
 */
package app.bin.helper;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velrotia.app.base.security.RandomUtil;
import com.velrotia.app.base.util.FileUtils;
import com.velrotia.app.base.util.IOExceptionMessageUtils;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.ListSizeUtils;
import com.velrotia.app.base.util.ZipUtils;
import com.velrotia.app.base.util.bytes.ByteBuf;
import com.velrotia.app.base.util.bytes.ByteUtil;
import com.velrotia.app.platform.common.client.Response;
import com.velrotia.app.platform.filemanager.FileUploadParams;
import com.velrotia.app.platform.generalmanager.bean.ProgressInfoBean;
import com.velrotia.app.platimpl.R;
import com.velrotia.app.platimpl.serviceconnector.live.bin.api.PlatformServiceApi;

import app.live.BinClient;
import app.live.ServiceConnector;
import app.log.AppLogger;
import app.connector.ByteHexUtil;
import app.connector.util.SequenceGenerator;
import app.bin.BinCapabilityCache;
import app.bin.protocol.BinLength;
import app.bin.protocol.BinType;
import app.iot.signal.ParamCodecUtil;
import app.protocol.binary.CodecFactory;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.disposables.Disposable;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Optional;
import java.util.concurrent.TimeUnit;

/**
 * BIN文件上传
 *
 */
public class LiveBinFileUploadHelper implements BinClient.DataListener {
    public static final String LOG_TAG = "LiveBinFileUploadHelper";

    /**
     * 会话ID随机数上限
     */
    public static final int SESSION_ID_BOUND = 60000;

    /**
     * 进度上报超时时间，单位毫秒
     */
    public static final int PROGRESS_TIMEOUT_MS = 5 * 1000;

    // 文件上传
    public static final int STEP_FILE_TRANSFER = 1;

    // 文件激活
    public static final int STEP_FILE_ACTIVE = 2;

    /**
     * 文件上传和激活流程中的各个步骤：文件上传结果
     */
    public static final int STEP_UPLOAD_RESULT = 0;

    /**
     * 文件上传和激活流程中的各个步骤：文件激活结果
     */
    public static final int STEP_ACTIVE_RESULT = 1;

    /**
     * Bin文件发送状态码
     */
    public static final int RESULT_SUCCESS = 0;

    /**
     * Order in which the handlers set these states: PREPARING (startUpload), UPLOADING (0B07
     * accepted or 0B05 received), REPORTING (0B04 received), STARTED (step-1 report with result
     * 0), ACTIVATING (activateUpgrade), COMPLETED. FAILED is set by any failed upload notification
     * or a rejected activation. The constructor starts at 0, which is none of these values.
     */
    public static final int STATE_PREPARING = 1;

    public static final int STATE_UPLOADING = 2;

    public static final int STATE_REPORTING = 3;

    public static final int STATE_STARTED = 4;

    public static final int STATE_ACTIVATING = 5;

    public static final int STATE_COMPLETED = 6;

    public static final int STATE_FAILED = 7;

    /**
     * Upper clamp for the progress byte in handleProgress; a transfer-step report at exactly this
     * value is also what recordTimeAndProgress records.
     */
    public static final int PROGRESS_MAX = 100;

    /**
     * While uploadedPosition holds this value, continueListenProgress replays no percentage to
     * upgradeListener.
     */
    public static final int UNSET_POSITION = -1;

    public static final int INVALID_VALUE = -1;

    public static final int FILE_NAME_MAX_LENGTH = 32;

    public static final int MAX_UPLOAD_CHUNK_SIZE = 0x3ffff;

    public static final String ZIP_SUFFIX = ".zip";

    public static final String TAR_SUFFIX = ".tar";

    public static final String TAR_GZ_SUFFIX = ".tar.gz";

    /**
     * 未收到进度上报的超时时间，单位秒
     */
    public static final int NO_REPORT_TIMEOUT_SECONDS = 10;

    /**
     * Offset in a 0B05 body of the two-byte device id that sendFileChunk echoes back, right after
     * the command prefix and the two handler-id bytes.
     */
    public static final int CMD_HEADER_LENGTH = 4;

    /**
     * Device-type argument that openUpload, cancelUpload and notifyUploadState get for BIN4 links;
     * the other bin type passes 0x04 in the same place.
     */
    public static final int BIN4_DEVICE_TYPE = 0x56;

    public static final int DEFAULT_ZERO = 0;

    /**
     * CMD_040b指令前缀
     */
    public static final byte[] CMD_040B_PREFIX = {0x04, 0x0B};

    /**
     * CMD_0b05指令前缀
     */
    public static final byte[] CMD_0B05_PREFIX = {0x0B, 0x05};

    /**
     * CMD_0b04指令前缀
     */
    public static final byte[] CMD_0B04_PREFIX = {0x0B, 0x04};

    /**
     * CMD_040e指令前缀
     */
    public static final byte[] CMD_040E_PREFIX = {0x04, 0x0E};

    /**
     * CMD_440e指令前缀
     */
    public static final byte[] CMD_440E_PREFIX = {0x44, 0x0E};

    /**
     * CMD_040d指令前缀
     */
    public static final byte[] CMD_040D_PREFIX = {0x04, 0x0D};

    /**
     * CMD_440d指令前缀
     */
    public static final byte[] CMD_440D_PREFIX = {0x44, 0x0D};

    /**
     * CMD_0001指令前缀
     */
    public static final byte[] CMD_0001_PREFIX = {0x00, 0x01};

    /**
     * Supplies the bin type that selects frame layouts and API variants throughout, and the
     * service factory that builds platformApi.
     */
    public final ServiceConnector connector;

    /**
     * 文件上传参数
     */
    public final FileUploadParams params;

    /**
     * 上传升级文件平台api
     */
    public final PlatformServiceApi platformApi;


    /**
     * Only stored and returned by its accessor pair; no upload step in this class reads it.
     */
    public boolean monitoringReport;

    /**
     * 当前上传的状态
     */
    public volatile int currentState;

    /**
     * 单文件上传的字节数组
     */
    public byte[] uploadFileBytes;

    /**
     * 是否处理上传失败
     */
    public boolean handleUploadFailed = false;

    /**
     * 文件的升级透传ID
     */
    public int applicationId;

    /**
     * 处理器地址
     */
    public int handlerId;

    /**
     * 升级透传会话ID
     */
    public int sessionId;

    /**
     * 版本号名称
     */
    public String versionName;

    /**
     * 升级文件解压后的目录位置
     */
    public String upgradeFileDir;

    /**
     * Receives only the no-report timeout; onNoReportTimeout calls it without a null check, so it
     * must be set before startNoReportTimer is used.
     */
    public ProgressListener progressListener;

    /**
     * Receives activation-step progress and the final activation result, either plain or as a
     * ProgressInfoBean, and is read by continueListenProgress without a null check.
     */
    public UploadListener upgradeListener;

    /**
     * Receives file-transfer progress and every upload result from notifyUploadResult, including
     * the step-1 success.
     */
    public UploadListener reportListener;

    /**
     * 最新一次收到进度的时间
     */
    public long lastProgressTime;

    /**
     * 记录上一次获得的进度
     */
    public int uploadedPosition = UNSET_POSITION;

    /**
     * Handle of the pending ten-second timeout; cancelNoReportTimer disposes and clears it when a
     * progress frame arrives or when the timer fires.
     */
    public Disposable noReportTimer;

    /**
     * LivebinFileUploadHelper的构造方法
     *
     * @param connector 升级连接器实例
     * @param params    文件上传参数
     */
    public LiveBinFileUploadHelper(@NonNull ServiceConnector connector, @NonNull FileUploadParams params) {
        this.connector = connector;
        this.params = params;
        this.platformApi = connector.getServiceFactory().create(PlatformServiceApi.class);
        // A positive id stored in params is reused, so a helper rebuilt from the same params after
        // setApplicationId keeps the same id; zero or a negative value draws a fresh one from
        // SequenceGenerator.
        if (params.getFileApplicationId() <= 0) {
            this.applicationId = SequenceGenerator.nextCursorOne();
        } else {
            this.applicationId = params.getFileApplicationId();
        }
        // Registration is static: from here on every frame BinClient dispatches reaches onData
        // until a failure, completed activation or successful cancel removes this instance.
        BinClient.addListener(this);
        currentState = 0;
    }

    @Override
    public void onData(byte[] binBody) {
        // Every command prefix is two bytes, so shorter bodies are dropped without any reply.
        if (binBody == null || binBody.length < 2) {
            return;
        }
        // The first two bytes select the handler; the 0x04 and 0x44 variants of 0E and 0D share
        // one handler each, and an unknown prefix is only logged.
        byte[] cmd = ByteUtil.getBytes(binBody, 0, 2);
        if (Arrays.equals(cmd, CMD_040B_PREFIX)) { // 收到请求的文件名称
            AppLogger.error(LOG_TAG, "onNoHandleData receive CMD_040B");
            AppLogger.debug(LOG_TAG, "onNoHandleData CMD_040B: " + ByteUtil.bytesToHexStringForPrint(binBody));
            onFileNameReport(binBody);
        } else if (Arrays.equals(cmd, CMD_0B05_PREFIX)) { // 收到升级请求数据
            AppLogger.error(LOG_TAG, "onNoHandleData receive CMD_0B05");
            AppLogger.debug(LOG_TAG, "onNoHandleData CMD_0B05:" + ByteUtil.bytesToHexStringForPrint(binBody));
            onUploadDataRequest(binBody);
        } else if (Arrays.equals(cmd, CMD_0B04_PREFIX)) { // 升级报告，0b04指令
            AppLogger.error(LOG_TAG, "onNoHandleData receive CMD_0B04");
            AppLogger.debug(LOG_TAG, "onNoHandleData CMD_0B04:" + ByteUtil.bytesToHexStringForPrint(binBody));
            onDeviceReportResponse(binBody);
        } else if (Arrays.equals(cmd, CMD_040E_PREFIX) || Arrays.equals(cmd, CMD_440E_PREFIX)) { // 终端上报升级详情
            AppLogger.error(LOG_TAG, "onNoHandleData receive CMD_040E");
            AppLogger.debug(LOG_TAG, "onNoHandleData CMD_040E:" + ByteUtil.bytesToHexStringForPrint(binBody));
            onDeviceStepReport(binBody);
        } else if (Arrays.equals(cmd, CMD_040D_PREFIX) || Arrays.equals(cmd, CMD_440D_PREFIX)) { // 终端上报升级进度
            AppLogger.error(LOG_TAG, "onNoHandleData receive CMD_040D or CMD_440D");
            AppLogger.debug(LOG_TAG, "onNoHandleData CMD_040D | CMD_440D:" + ByteUtil.bytesToHexStringForPrint(binBody));
            handleProgress(binBody);
        } else if (Arrays.equals(cmd, CMD_0001_PREFIX)) {
            AppLogger.error(LOG_TAG, "onNoHandleData receive CMD_0001");
            AppLogger.debug(LOG_TAG, "onNoHandleData CMD_0001:" + ByteUtil.bytesToHexStringForPrint(binBody));
            // A 0001 frame is answered with the handlerId of the latest 0B05, which is still 0 if
            // no chunk request has arrived yet.
            sendHeartBeat();
        } else {
            AppLogger.debug(LOG_TAG, "onNoHandleData unknown data:" + ByteUtil.bytesToHexStringForPrint(binBody));
        }
    }

    /**
     * 开始文件上传前的准备。
     * 1. 解压文件。
     * 2. 读取config.txt中的版本号。
     */
    public final boolean prepareFileBeforeUpload() {
        AppLogger.info(LOG_TAG, "Bin prepareFileBeforeUpload");
        // Exactly one archive is accepted; an empty list or a list with several files fails
        // preparation before anything on disk is touched.
        List<File> fileList = params.getFileList();
        if (fileList.size() != 1) {
            AppLogger.info(LOG_TAG, "Bin prepareFileBeforeUpload, The file size error.");
            return false;
        }
        File uploadFile = fileList.get(DEFAULT_ZERO);
        if (uploadFile == null) {
            AppLogger.info(LOG_TAG, "Bin prepareFileBeforeUpload, The upload file is null.");
            return false;
        }
        String uploadFileName = uploadFile.getName();
        AppLogger.debug(LOG_TAG, "prepareFileBeforeUpload uploadFileName= " + uploadFileName);
        AppLogger.debug(LOG_TAG, "prepareFileBeforeUpload uploadFileNamePath= " + uploadFile.getPath());

        // The extraction directory is deleted and recreated on every call, so files from an
        // earlier package cannot be offered when the device asks for a name.
        String zipDestName = FileUtils.getDirFilePath("liveC", "bin", "sum_upgrade");
        FileUtils.delete(zipDestName);
        FileUtils.createDir(zipDestName);
        // The suffix check runs after the directory has been wiped, so a rejected file still
        // leaves an empty extraction directory behind.
        if (!uploadFileName.endsWith(TAR_GZ_SUFFIX) && !uploadFileName.endsWith(TAR_SUFFIX)
            && !uploadFileName.endsWith(ZIP_SUFFIX)) {
            AppLogger.info(LOG_TAG, "Bin prepareFileBeforeUpload file is not support");
            return false;
        }
        ZipUtils.decompress(uploadFile.getPath(), zipDestName);
        // The trailing separator lets onFileNameReport and the config path below append a bare
        // file name directly.
        upgradeFileDir = zipDestName + File.separator;
        AppLogger.debug(LOG_TAG, "prepareFileBeforeUpload mUpGradeVersionFilePath= " + upgradeFileDir);
        String versionFullPath = upgradeFileDir + "config.txt";
        // A missing config.txt, a missing BigVersion line or an empty value all end in an empty or
        // null version, which fails preparation.
        String tempVersionName = readBigVersion(versionFullPath);
        AppLogger.debug(LOG_TAG, "prepareFileBeforeUpload versionName= " + tempVersionName);
        if (TextUtils.isEmpty(tempVersionName)) {
            AppLogger.info(LOG_TAG, "Bin prepareFileBeforeUpload versionName is null.");
            return false;
        }
        versionName = tempVersionName;
        return true;
    }

    /**
     * 读取配置文件中的BigVersion
     *
     * @param path 配置文件的路径
     * @return 配置文件中BigVersion的值.文件不存在返回null
     */
    public final String readBigVersion(String path) {
        File file = new File(path);
        if (!file.exists()) {
            return null;
        }
        String bigVersion = null;
        // Both readers close automatically; read errors are logged and whatever was found before
        // the error is returned.
        try (InputStream is = new FileInputStream(file);
             BufferedReader buffReader = new BufferedReader(new InputStreamReader(is, StandardCharsets.UTF_8))) {
            String lineStr;
            // Only the first line starting with BigVersion counts; later matches are never read.
            while ((lineStr = buffReader.readLine()) != null) {
                if (lineStr.startsWith("BigVersion")) {
                    bigVersion = parseVersionLine(lineStr);
                    break;
                }
            }
        } catch (FileNotFoundException e) {
            AppLogger.error(LOG_TAG, "getContentFromFile: " + e.getMessage());
        } catch (IOException e) {
            AppLogger.error(LOG_TAG, IOExceptionMessageUtils.appendMessage(e, new StringBuilder("getContentFromFile: ")));
        }
        return bigVersion;
    }

    /**
     * Returns the value part of a BigVersion line. A line shorter than 32 characters returns
     * everything after the first '=', so "BigVersion=V1.2" gives "V1.2"; a line without '=' gives
     * "".
     */
    public final String parseVersionLine(String lineStr) {
        int length = 32;
        // A line of 32 or more characters is split on every '=', and only the second field is
        // kept, cut to its last 32 characters; for example a 40-character value loses its first 8
        // characters.
        if (lineStr.length() >= length) {
            String[] versionNameArray = lineStr.split("=");
            if (versionNameArray.length < 2) {
                return "";
            }
            String versionName = versionNameArray[1];
            if (versionName.length() <= length) {
                return versionName;
            }
            return versionName.substring(versionName.length() - length);
        } else {
            int separatorIndex = lineStr.indexOf('=');
            return separatorIndex < 0 ? "" : lineStr.substring(separatorIndex + 1);
        }
    }

    /**
     * 读取文件中的内容到内存中
     *
     * @param filePath 需要读取的文件路径
     */
    public final void readFileIntoBuffer(String filePath) {
        AppLogger.info(LOG_TAG, "readFileIn: fileName =" + AppLogger.maskText(filePath));
        // openFileInputStream also allocates uploadFileBytes at the file's length, so this loop
        // fills a buffer sized from the length reported before reading.
        FileInputStream fis = openFileInputStream(filePath);
        if (fis == null) {
            return;
        }
        BufferedInputStream bis = null;
        try {
            bis = new BufferedInputStream(fis);
            // Reads in 1024-byte pieces; start advances by each read count, so a 2500-byte file is
            // filled at offsets 0, 1024 and 2048.
            byte[] buffer = new byte[1024];
            int len;
            int start = 0;
            while ((len = bis.read(buffer)) != -1) {
                System.arraycopy(buffer, 0, uploadFileBytes, start, len);
                start += len;
            }
        } catch (IOException e) {
            AppLogger.error(LOG_TAG, "readFileIn read ", e);
        } finally {
            // Both streams are closed; closing the buffered wrapper also closes fis, and a second
            // close of a FileInputStream has no effect.
            try {
                if (bis != null) {
                    bis.close();
                }
                fis.close();
            } catch (IOException e) {
                AppLogger.error(LOG_TAG, "readFileIn close", e);
            }
        }
    }

    /**
     * 打开文件读取流
     *
     * @param filePath 需要打开的文件路径
     * @return 返回文件读取流
     */
    private FileInputStream openFileInputStream(String filePath) {
        // Takes the path as given, without resolving it against the upgrade directory.
        File file = new File(filePath);
        if (!file.exists()) {
            file = new File(filePath);
        }
        if (!file.exists()) {
            AppLogger.info(LOG_TAG, "readFileIn: file not exists.");
            return null;
        }
        // A new buffer is allocated only when the file exists, and it is allocated before the
        // stream opens; the cast to int assumes the file is under 2 GiB.
        uploadFileBytes = new byte[(int) file.length()];
        try {
            return new FileInputStream(file);
        } catch (FileNotFoundException e) {
            AppLogger.error(LOG_TAG, "readFileIn read ", e);
            return null;
        }
    }

    /**
     * 提供给外部：开始上传
     */
    public void startUpload() {
        // PREPARING is set before any check, so a failed preparation goes from here to FAILED
        // through notifyUploadResult.
        currentState = STATE_PREPARING;
        AppLogger.info(LOG_TAG, "Bin start upload the file. The current state is = " + currentState);
        if (!prepareFileBeforeUpload()) {
            AppLogger.error(LOG_TAG, "Bin upload file prepare error.");
            notifyUploadResult(false, -101,
                    Kits.getString(R.string.live_bin_upgrade_package_error), INVALID_VALUE);
            return;
        }

        AppLogger.info(LOG_TAG, "Start upload file, send 040A.");
        // The 040A request that registers applicationId and versionName with the platform; the
        // literal 0x05 is passed as given.
        Response preUploadResult = platformApi.prepareUpload(applicationId, 0x05, versionName);
        if (preUploadResult == null || preUploadResult.getState() != 0) {
            if (preUploadResult == null) {
                AppLogger.info(LOG_TAG, "Bin Start upload file, receive 040A result, the response is null.");
            } else {
                AppLogger.info(LOG_TAG,
                        "Bin Start upload file, receive 040A result, the status = " + preUploadResult.getState());
            }
            notifyUploadResult(false, -11, "", INVALID_VALUE);
            return;
        }
        AppLogger.debug(LOG_TAG,
                "startUpload CMD_040A response data :" + ByteUtil.bytesToHexStringForPrint(preUploadResult.getBody()));

        int result;
        // The result field differs by bin type: BIN4 reads the first two body bytes as one
        // integer, while the other type reads the single byte at index 2, with 0xff as the
        // fallback.
        if (connector.getBinType() == BinType.BIN4) {
            result = ByteUtil.bytesToInt(new byte[]{preUploadResult.getBody()[0], preUploadResult.getBody()[1]});
        } else {
            result = ByteUtil.getByte(preUploadResult.getBody(), 2, (byte) 0xff);
        }
        AppLogger.info(LOG_TAG, "Bin start upload file result = " + result);
        // Result 0 is reported as "no device to upgrade" (-102), 1 continues the upload, 2 is
        // reported as busy (-103), and any other value is reported as a generic failure (-11) that
        // carries the raw result.
        switch (result) {
            case RESULT_SUCCESS:
                notifyUploadResult(false, -102,
                        Kits.getString(R.string.upgrade_sys_no_device), result);
                break;
            // On BIN4 the host sends the whole archive right away; the other type waits for the
            // device to name the file it wants in a 040B frame.
            case 1:
                if (connector.getBinType() == BinType.BIN4) {
                    directlyUploadFile();
                } else {
                    AppLogger.info(LOG_TAG, "Need update, Wait device replay 040B.");
                }
                break;
            case 2:
                notifyUploadResult(false, -103,
                        Kits.getString(R.string.upgrade_sys_busy), result);
                break;
            default:
                notifyUploadResult(false, -11, "", result);
                break;
        }
    }

    /**
     * 根据终端请求的文件名称，进行上传
     *
     * @param binBody 终端请求的文件名称数据
     */
    public final void onFileNameReport(byte[] binBody) {
        // The name length sits at byte 6 and the name starts at byte 7, so a body shorter than 7
        // bytes cannot hold even the length byte.
        if (binBody.length < 6 + 1) {
            AppLogger.error(LOG_TAG, "dealUploadFileName CMD_040B response data length error");
            notifyUploadResult(false, -11, "", INVALID_VALUE);
            return;
        }
        // This length sizes the copy below; the copy throws if the body holds fewer than 7 +
        // stringLen bytes.
        int stringLen = ByteUtil.bytesToIntString(new byte[]{binBody[6]});
        AppLogger.info(LOG_TAG, "dealUpgradeFileName CMD_040B response data: fileNameLen =" + stringLen);
        byte[] fileNameBytes = new byte[stringLen];
        System.arraycopy(binBody, 7, fileNameBytes, 0, fileNameBytes.length);
        String fileName = ByteBuf.bytetoString(fileNameBytes);
        AppLogger.info(LOG_TAG, "dealUpgradeFileName CMD_040B: fileName =" + AppLogger.maskSensitive(fileName));
        String filePath = upgradeFileDir + fileName;
        // Canonical resolution stops a name such as "../x.bin" from selecting a file outside the
        // unpacked directory.
        if (!isInUpgradeFileDir(filePath)) {
            AppLogger.error(LOG_TAG, "dealUpgradeFileName file is not in upgrade dir");
            notifyUploadResult(false, -11, "", INVALID_VALUE);
            return;
        }
        // The device-selected file is loaded whole into uploadFileBytes, which later 0B05 chunk
        // requests slice by position.
        readFileIntoBuffer(filePath);
        if (uploadFileBytes == null || uploadFileBytes.length == 0) {
            AppLogger.error(LOG_TAG, "dealUpgradeFileName read file failed");
            notifyUploadResult(false, -11, "", INVALID_VALUE);
            return;
        }
        AppLogger.info(LOG_TAG, "Current upload file stream length = " + uploadFileBytes.length);

        // Payload layout: a big-endian 16-bit length covering the name-length byte plus the name,
        // then the name length, then the name; "a.bin" (5 bytes) gives 00 06 05 followed by the 5
        // name bytes.
        ByteBuf file = new ByteBuf();
        // 消息长度（2字节）
        file.appendShortBigEndian((short) (1 + stringLen));
        // 文件名称长度（1字节）
        file.appendByte((byte) (stringLen & 0xff));
        // 文件名称（N个字节）
        file.appendBytes(fileNameBytes);
        sendUploadFileInfo(file.getBuffer());
    }

    /**
     * 判断文件路径是否位于升级文件解压目录内
     *
     * @param filePath 需要判断的文件路径
     * @return 位于解压目录内返回true
     */
    private boolean isInUpgradeFileDir(String filePath) {
        // Without a successful prepareFileBeforeUpload there is no directory to compare against,
        // so every name is refused.
        if (upgradeFileDir == null) {
            return false;
        }
        try {
            String basePath = new File(upgradeFileDir).getCanonicalPath();
            String targetPath = new File(filePath).getCanonicalPath();
            // Appending the separator makes the match require a real child path, so a sibling such
            // as "sum_upgrade2/x" does not pass because it shares the same prefix.
            return targetPath.startsWith(basePath + File.separator);
        } catch (IOException e) {
            AppLogger.error(LOG_TAG, "isInUpgradeFileDir get canonical path failed");
            return false;
        }
    }

    /**
     * 通过上/下行透明传输消息ID=0x0407/0x4407，发送设备激活指令的请求
     */
    public void activateUpgrade() {
        // Activation is only accepted after a step-1 report with result 0 has set STARTED; any
        // other state is reported as a failed activation and leaves the state unchanged.
        if (currentState != STATE_STARTED) {
            AppLogger.info(LOG_TAG, "Bin start activate upgrade file fail, Current state = " + currentState);
            notifyActivateResult(false, INVALID_VALUE, "", INVALID_VALUE);
            return;
        }
        currentState = STATE_ACTIVATING;
        AppLogger.info(LOG_TAG, "activateUpgrade send 0407.");
        Response activateSoftware;
        // BIN4 uses its own API call with 0xffff in the last argument, and the other type passes
        // -1; both values are passed as given.
        if (connector.getBinType() == BinType.BIN4) {
            activateSoftware =
                platformApi.bin4ActivateSoftware(handlerId, applicationId, versionName, 0xffff);
        } else {
            activateSoftware = platformApi.activateSoftware(handlerId, applicationId, versionName, -1);
        }

        // A null or non-zero response state moves the helper to FAILED; unlike upload failures,
        // this path does not remove the BinClient listener.
        if (activateSoftware == null || activateSoftware.getState() != 0) {
            AppLogger.info(LOG_TAG, "activateUpgrade CMD_0407 state wrong, The status = "
                + (activateSoftware == null ? "null" : activateSoftware.getState()));
            currentState = STATE_FAILED;
            notifyActivateResult(false, INVALID_VALUE, "", INVALID_VALUE);
            return;
        }
        // A successful response is only logged; the final activation outcome arrives later as a
        // 040E/440E step-2 report handled by onDeviceStepReport.
        if (connector.getBinType() == BinType.BIN4) {
            AppLogger.info(LOG_TAG, "activateUpgrade Send CMD_4407 resultAct=" +
                ByteUtil.bytesToInt(ByteUtil.getBytes(activateSoftware.getBody(), 0, 2)));
        } else {
            AppLogger.info(LOG_TAG, "activateUpgrade Send CMD_0407 resultAct=" +
                ByteUtil.getByte(activateSoftware.getBody(), 4, (byte) 0xff));
        }
    }

    /**
     * 上/下行透明传输消息ID=0x0B05/0x4B05，发送升级请求数据包的响应
     *
     * @param binBody 解析到的消息体数据
     */
    public final void onUploadDataRequest(byte[] binBody) {
        // Each 0B05 is a request for one chunk; the device drives the transfer by asking for a
        // length at a position, and the host only answers.
        currentState = STATE_UPLOADING;
        AppLogger.info(LOG_TAG, "startUploadTransfer>>>mCurrentState:" + currentState);
        AppLogger.debug(LOG_TAG, "startUploadTransfer handlerIdBytes:" +
            ByteUtil.bytesToHexStringForPrint(ByteUtil.getBytes(binBody, 2, 2)));
        // The handler id in bytes 2–3 is stored for later activation, cancel, report and heartbeat
        // calls, and the value from the latest request wins.
        int handlerIdValue = ByteUtil.bytesToIntString(ByteUtil.getBytes(binBody, 2, 2));
        AppLogger.debug(LOG_TAG, "startUploadTransfer handlerId:" + handlerIdValue);
        handlerId = handlerIdValue;

        int deviceRequestReadLength;
        int deviceGotFilePosition;
        byte result;
        // With extended frames the requested length is 4 bytes at offset 6, the position 4 bytes
        // at 10 and the result at 14; without them the length is 2 bytes at 6, the position 4
        // bytes at 8 and the result at 12.
        if (isExtendFrame()) {
            deviceRequestReadLength = ByteUtil.bytesToIntString(ByteUtil.getBytes(binBody, 6, 4));
            deviceGotFilePosition = ByteUtil.bytesToIntString(ByteUtil.getBytes(binBody, 10, 4));
            result = ByteUtil.getByte(binBody, 14, (byte) 0xff);
        } else {
            deviceRequestReadLength = ByteUtil.bytesToIntString(ByteUtil.getBytes(binBody, 6, 2));
            deviceGotFilePosition = ByteUtil.bytesToIntString(ByteUtil.getBytes(binBody, 8, 4));
            result = ByteUtil.getByte(binBody, 12, (byte) 0xff);
        }
        AppLogger.info(LOG_TAG, "startUploadTransfer CMD_0B05 result = " + result
            + " deviceRequestReadLength= " + deviceRequestReadLength + " deviceGotFilePosition = "
            + deviceGotFilePosition);

        // A non-zero result in the request is logged and left unanswered, with no failure
        // notification.
        if (result != RESULT_SUCCESS) {
            AppLogger.error(LOG_TAG,
                ByteHexUtil.appendHexTo(binBody, new StringBuilder("startUploadTransfer rec error bin data = ")));
            return;
        }
        sendFileChunk(binBody, handlerIdValue, deviceRequestReadLength, deviceGotFilePosition);
    }

    /**
     * Read on every call, so a change in the capability cache between frames changes both the
     * layout used for parsing and the upload call used for the reply.
     */
    private boolean isExtendFrame() {
        // 29：是否支持扩展帧上报
        boolean isExtendFrame = BinCapabilityCache.isCapabilitySupported(29);
        AppLogger.info(LOG_TAG, "isExpanding isExtendFrame = " + isExtendFrame);
        return isExtendFrame;
    }

    /**
     * Answers one 0B05 request with the bytes from deviceGotFilePosition onward, up to
     * deviceRequestReadLength of them, marking the last frame with frameType 1.
     */
    public final void sendFileChunk(byte[] binBody, int handlerIdValue, int deviceRequestReadLength,
                               int deviceGotFilePosition) {
        byte[] fileChunkArr;
        int currentReadLength;
        int frameType = 0x01;
        // A position at or past the end, or no loaded file, gets an empty chunk flagged as the
        // last frame rather than an error.
        if (uploadFileBytes == null || deviceGotFilePosition >= uploadFileBytes.length) {
            if (uploadFileBytes == null) {
                AppLogger.error(LOG_TAG, "startUploadTransfer err mFileStream is null.");
            }
            frameType = 0x01;
            fileChunkArr = new byte[0];
            currentReadLength = 0;
        } else {
            // Worked example: a 1000-byte file, position 800, request 512 gives 200 left, so 200
            // bytes are sent with frameType 1; position 0 with request 512 sends 512 bytes with
            // frameType 0.
            int copyLeftLength = uploadFileBytes.length - deviceGotFilePosition;
            int maxCopyBytes = Math.min(copyLeftLength, deviceRequestReadLength);
            currentReadLength = maxCopyBytes;
            fileChunkArr = new byte[maxCopyBytes];
            // 剩余数据全部发送时为最后一帧
            frameType = (copyLeftLength <= maxCopyBytes) ? 0x01 : 0x00;
            System.arraycopy(uploadFileBytes, deviceGotFilePosition, fileChunkArr, 0, currentReadLength);
        }

        // The device id from the request bytes 4–5 is echoed back so the reply goes to the device
        // that asked.
        int bin4BinDeviceId = ByteUtil.bytesToInt(ByteUtil.getBytes(binBody, CMD_HEADER_LENGTH, 2));
        AppLogger.error(LOG_TAG, "startUploadTransfer Send CMD_0B06");
        // The same capability check as in onUploadDataRequest picks the reply format, so the
        // request and the reply layouts match.
        if (isExtendFrame()) {
            platformApi.uploadExpanding(handlerIdValue, bin4BinDeviceId, 0, currentReadLength,
                    fileChunkArr, frameType);
        } else {
            platformApi.upload(handlerIdValue, bin4BinDeviceId, 0, currentReadLength,
                    fileChunkArr, frameType);
        }
    }

    /**
     * Throws on an empty list; used only inside the Optional chain of directlyUploadFile.
     */
    public static File firstFileOf(List<File> fileList) {
        return fileList.get(DEFAULT_ZERO);
    }

    /**
     * Null when the path cannot be resolved.
     */
    public static String canonicalPathOf(File file) {
        // Canonical resolution may touch the file system; returning null makes the Optional chain
        // in directlyUploadFile fall back to null.
        try {
            return file.getCanonicalPath();
        } catch (IOException e) {
            return null;
        }
    }

    public final void directlyUploadFile() {
        // A null params, file list, first file or canonical path all collapse to null, which the
        // emptiness check below turns into a -11 failure.
        String srcPath = Optional.ofNullable(params).map(FileUploadParams::getFileList)
                .map(LiveBinFileUploadHelper::firstFileOf)
                .map(LiveBinFileUploadHelper::canonicalPathOf).orElse(null);
        if (Kits.isEmptySting(srcPath)) {
            AppLogger.error(LOG_TAG, "dealUpgradeFileName empty filepath");
            notifyUploadResult(false, -11, "", INVALID_VALUE);
            return;
        }
        // Takes the text after the last separator as the name; a path without a separator gives -1
        // + 1 = 0, so the whole path becomes the name.
        int suffixIndex = srcPath.lastIndexOf(File.separator);
        String fileName = srcPath.substring(suffixIndex + 1);
        AppLogger.info(LOG_TAG, "directlyUploadFile filename = " + fileName);
        // BIN4 uploads the archive itself, not a file from the unpacked directory.
        readFileIntoBuffer(srcPath);
        if (uploadFileBytes == null || uploadFileBytes.length == 0) {
            AppLogger.error(LOG_TAG, "dealUpgradeFileName read file failed");
            notifyUploadResult(false, -11, "", INVALID_VALUE);
            return;
        }
        AppLogger.info(LOG_TAG, "Current upload file stream length = " + uploadFileBytes.length);

        ByteBuf file = new ByteBuf();
        // The UTF-8 name length plus 6 gives the stated message length; a 6-byte name such as
        // "fw.bin" gives 12, and the cast to short limits what the field can hold.
        short fileMsgLength = (short) (fileName.getBytes(StandardCharsets.UTF_8).length + 3 + 1 + 2);
        // 消息长度（2字节）
        file.appendShortBigEndian(fileMsgLength);
        // 文件大小
        file.appendBytes(CodecFactory.createByType(Integer.class, BinLength.LEN_FOUR, false)
                .encode(Long.valueOf(new File(srcPath).length())));
        // 文件名称长度, 2字节
        ParamCodecUtil.encodeParameter(file, fileName.getBytes(StandardCharsets.UTF_8).length, 0x01, 2);
        // 文件名称
        ParamCodecUtil.encodeParameter(file, fileName, 0x02, fileName.getBytes(StandardCharsets.UTF_8).length);
        // Both BIN4 direct upload and the 040B path go through the same 0B07 open request.
        sendUploadFileInfo(file.getBuffer());
    }

    /**
     * 上/下行透明传输消息ID=0x0B07/0x4B07，升级透传上传准备
     *
     * @param data 发送给终端的数据
     */
    public final void sendUploadFileInfo(byte[] data) {
        // A positive session id in params is reused; otherwise a random id is drawn with
        // SESSION_ID_BOUND as its bound, and onDeviceReportResponse later checks that the 0B04
        // frame carries this value.
        sessionId = params.getFileSessionId() > 0
                ? params.getFileSessionId() : RandomUtil.nextInt(SESSION_ID_BOUND);

        AppLogger.info(LOG_TAG, "Bin upload file start prepare, mApplicationId: " + applicationId);
        AppLogger.info(LOG_TAG, "sendUploadFileInfo Send CMD_0B07");
        // The device type is BIN4_DEVICE_TYPE on BIN4 and 0x04 otherwise; the third argument is
        // passed as 0.
        Response response = platformApi.openUpload(applicationId,
                connector.getBinType() == BinType.BIN4 ? BIN4_DEVICE_TYPE : 0x04, 0, sessionId, data);
        if (response != null && response.getState() == 0) {
            AppLogger.debug(LOG_TAG, "sendUploadFileInfo CMD_0B07 response data : " +
                ByteUtil.bytesToHexStringForPrint(response.getBody()));
            // The 0B07 outcome is the byte at offset 6 of the response body, with 0xff as the
            // fallback.
            int byte0B07result = ByteUtil.getByte(response.getBody(), 0x06, (byte) (0xff));
            AppLogger.info(LOG_TAG, "sendUploadFileInfo CMD_0B07 result = " + byte0B07result);
            // Success only changes state and waits: the actual bytes move when the device starts
            // sending 0B05 requests.
            if (byte0B07result == RESULT_SUCCESS) {
                currentState = STATE_UPLOADING;
                AppLogger.info(LOG_TAG, "sendUploadFileInfo wait 0B05, The current state:" + currentState);
            } else {
                AppLogger.info(LOG_TAG, "sendUploadFileInfo call upload.");
                notifyUploadResult(false, -11, "", byte0B07result);
            }
        } else {
            if (response == null) {
                AppLogger.info(LOG_TAG, "sendUploadFileInfo CMD_0B07 response is null.");
            } else {
                AppLogger.info(LOG_TAG, "sendUploadFileInfo CMD_0B07 response wrong, The state = " + response.getState());
            }
            notifyUploadResult(false, -11, "", INVALID_VALUE);
        }
    }

    /**
     * 取消上传
     */
    public boolean cancelUpload() {
        AppLogger.error(LOG_TAG, "cancelUpload");
        // 仅在升级中允许取消升级
        if (currentState != STATE_UPLOADING) {
            AppLogger.error(LOG_TAG, "cancelUpload failed. uploading");
            return false;
        }
        // Called only while UPLOADING, after a 0B05 has set handlerId; the response is read
        // without a null check.
        Response cancelUploadResponse = platformApi.cancelUpload(handlerId, applicationId,
                connector.getBinType() == BinType.BIN4 ? BIN4_DEVICE_TYPE : 0x04);
        if (cancelUploadResponse.getState() != 0) {
            AppLogger.error(LOG_TAG, "cancelUpload state wrong");
            return false;
        }
        AppLogger.debug(LOG_TAG, "cancelUpload CMD_0B08 data : " +
            ByteUtil.bytesToHexStringForPrint(cancelUploadResponse.getBody()));
        // The cancel outcome is the byte at offset 3 of the 0B08 body, with 0xff as the fallback.
        byte result = ByteUtil.getByte(cancelUploadResponse.getBody(), 3, (byte) 0xff);
        AppLogger.error(LOG_TAG, "cancelUpload result =" + result);
        // A successful cancel detaches the listener but leaves currentState at UPLOADING and sends
        // no upload-result notification.
        if (result == RESULT_SUCCESS) {
            // 上传终止，移除监听
            BinClient.removeListener(this);
            return true;
        }
        return false;
    }

    /**
     * 上/下行透明传输消息ID=0x0B04/0x4B04，升级报告的响应
     *
     * @param binBody 解析到的消息体数据
     */
    private void onDeviceReportResponse(byte[] binBody) {
        AppLogger.info(LOG_TAG, "deviceRequestSendTransReport");
        // REPORTING is set before validation, so even a short or mismatched frame changes the
        // state.
        currentState = STATE_REPORTING;
        // Needs at least 12 bytes, because the result byte at offset 11 is read below.
        if (binBody.length < 12) {
            AppLogger.error(LOG_TAG, "device data report error, data size: " + binBody.length);
            notifyUploadResult(false, -11, "", INVALID_VALUE);
            return;
        }
        // The application id sits at bytes 4–5 and the session id at bytes 7–8; byte 6 is skipped.
        int deviceRespApplicationId = ByteUtil.bytesToIntString(ByteUtil.getBytes(binBody, 4, 2));
        int respSessionId = ByteUtil.bytesToIntString(ByteUtil.getBytes(binBody, 7, 2));
        // A report for another application or session is ignored without a reply, so reports from
        // a concurrent transfer cannot end this one.
        if (sessionId != respSessionId || applicationId != deviceRespApplicationId) {
            return;
        }
        byte result = binBody[11];
        AppLogger.info(LOG_TAG, "deviceRequestSendTransReport result = " + result);
        int activeResult = 0;
        // A failed report is forwarded to the listener only when setHandleUploadFailed(true) was
        // called, but the device is answered in both cases, with 1 for failure and 0 for success.
        if (result != RESULT_SUCCESS) {
            if (handleUploadFailed) {
                notifyUploadResult(false, -11, "", result);
            }
            activeResult = 1;
        }
        // The two bytes read here are the same bytes 7–8 that held the session id above, and they
        // are sent back as the device id.
        int binDeviceId = ByteUtil.bytesToInt(ByteUtil.getBytes(binBody, 7, 2));
        AppLogger.error(LOG_TAG, "deviceRequestSendTransReport Send CMD_0B04");
        platformApi.notifyUploadState(handlerId, applicationId,
                connector.getBinType() == BinType.BIN4 ? BIN4_DEVICE_TYPE : 0x04, binDeviceId, activeResult);
    }

    /**
     * 上/下行透明传输消息ID=0x040E/0x440E，升级步骤进度信息上报的响应
     *
     * @param binBody 解析到的消息体数据
     */
    public final void onDeviceStepReport(byte[] binBody) {
        // Needs at least 8 bytes for the step byte at 6 and a one-byte result at 7; the BIN4
        // branch below also reads byte 8.
        if (binBody.length < 8) {
            return;
        }
        AppLogger.info(LOG_TAG, "deviceRequestHandleStep");
        // Step 1 (STEP_FILE_TRANSFER) ends the upload phase and step 2 (STEP_FILE_ACTIVE) ends
        // activation; any other step is acknowledged and only logged.
        byte stepType = binBody[6];
        int resultCode;
        // BIN4 results are two bytes at 7–8 read as one integer; the other type uses the signed
        // byte at 7, so a byte of 0xFF becomes -1.
        if (connector.getBinType() == BinType.BIN4) {
            resultCode = ByteUtil.bytesToInt(new byte[]{binBody[7], binBody[8]});
        } else {
            resultCode = binBody[7];
        }
        AppLogger.info(LOG_TAG, "deviceRequestHandleStep Send CMD_040E stepType=" + stepType
                + " result = " + resultCode);
        // The acknowledgement goes out before any state change or listener call; only the BIN4
        // variant echoes the result code.
        if (connector.getBinType() == BinType.BIN4) {
            platformApi.bin4NotifyUploadReportState(resultCode, handlerId, applicationId, stepType);
        } else {
            platformApi.notifyUploadReportState(handlerId, applicationId, stepType);
        }
        AppLogger.info(LOG_TAG, "deviceRequestHandleStep Send CMD_040E finish.");
        // Step-1 result 0 sets STARTED, which is the only state activateUpgrade accepts, and
        // reports success with status 10 to reportListener.
        if (stepType == STEP_FILE_TRANSFER) {
            // 文件传输
            if (resultCode == RESULT_SUCCESS) {
                currentState = STATE_STARTED;
                AppLogger.error(LOG_TAG, "deviceRequestHandleStep Upload succ ,waiting for active");
                notifyUploadResult(true, 10, "", resultCode);
            } else if (resultCode == 0x05) {
                // 文件升级结果，当前没有设备需要升级
                AppLogger.info(LOG_TAG, "No device needs to upgrade.");
                notifyUploadResult(false, -102,
                        Kits.getString(R.string.upgrade_sys_no_device), resultCode);
            } else { // 文件传输结果，不成功
                notifyUploadResult(false, -11, "", resultCode);
            }
        } else if (stepType == STEP_FILE_ACTIVE) {
            // The message is looked up before the branch, so both bin types report the same text
            // for the same code.
            String message = getResultMessage(resultCode);
            if (connector.getBinType() == BinType.BIN4) {
                onBinUpgradeResult(binBody, message, resultCode);
            } else {
                onUpgradeResult(resultCode, message);
            }
        } else {
            AppLogger.error(LOG_TAG, "deviceRequestHandleStep CMD_040E unknown stepType =" + stepType);
        }
    }

    /**
     * 升级状态上报结果响应
     *
     * @param resultCode 升级结果
     * @param message    结果信息
     */
    public final void onUpgradeResult(int resultCode, String message) {
        // Codes 0, 2 and 3 count as success, matching the success, success-reset and
        // success-not-reset messages in getResultMessage.
        if (Kits.multiOrLogical(resultCode == 0x00, resultCode == 0x02, resultCode == 0x03)) {
            currentState = STATE_COMPLETED;
            AppLogger.info(LOG_TAG,
                "The device upgrade success. message = " + message + ", resultCode: " + resultCode);
            notifyActivateResult(true, 1, message, resultCode);
        } else {
            notifyActivateResult(false, INVALID_VALUE, message, resultCode);
            AppLogger.error(LOG_TAG, "deviceRequestHandleStep upgrade failed message:" + message);
        }
    }

    /**
     * Bin4C升级状态上报结果响应
     *
     * @param binBody    终端上报的详细数据
     * @param message    结果信息
     * @param resultCode 升级结果
     */
    public final void onBinUpgradeResult(byte[] binBody, String message, int resultCode) {
        ProgressInfoBean bean = new ProgressInfoBean();
        // The two-byte item count at 9–10 is only logged; the parsed bean decides what is
        // reported, and a body of 11 bytes or fewer leaves the bean empty apart from its code.
        if (binBody.length >= 9 + 2) {
            byte countHigh = binBody[9];
            byte countLow = binBody[10];
            int countInt = ByteUtil.bytesToInt(new byte[]{countHigh, countLow});
            // 详细数据从第11个字节开始
            bean = Optional.ofNullable(parseProgressInfo(ByteUtil.getBytes(binBody, 11, binBody.length - 11)))
                    .orElse(bean);
            AppLogger.info(LOG_TAG, "response count: " + countInt + ", parse count: "
                    + Optional.ofNullable(bean.getChildren()).map(List::size).orElse(0));
        }
        // Uses the same 0/2/3 success rule as onUpgradeResult and maps it to status 1 or -1.
        boolean isSuccess = Kits.multiOrLogical(resultCode == 0x00, resultCode == 0x02, resultCode == 0x03);
        bean.setCode(resultCode);
        // The result code is set on the bean even when the detail block could not be parsed, so
        // the listener always receives at least the code.
        notifyBeanResult(isSuccess, isSuccess ? 1 : -1, message, bean);
        AppLogger.info(LOG_TAG, "deviceRequestHandleStep upgrade message:" + message);
    }

    /**
     * 根据错误码获取错误信息
     *
     * @param resultCode 结果的错误码
     */
    public final String getResultMessage(int resultCode) {
        // Maps the device result codes to localized text; codes not listed here, such as 8, get
        // the generic unknown-failure string.
        switch (resultCode) {
            case 0:
                return Kits.getString(R.string.upgrade_sys_success);
            case 1:
                return Kits.getString(R.string.upgrade_sys_fail);
            case 2:
                return Kits.getString(R.string.live_bin_upgrade_success_reset);
            case 3:
                return Kits.getString(R.string.live_bin_upgrade_success_not_reset);
            case 4:
                return Kits.getString(R.string.live_bin_upgrade_fail_verification);
            case 5:
                return Kits.getString(R.string.live_bin_upgrade_fail_not_need);
            case 6:
                return Kits.getString(R.string.live_bin_upgrade_fail_south_bound);
            case 7:
                return Kits.getString(R.string.live_bin_upgrade_fail_controllers);
            case 24:
                return Kits.getString(R.string.live_bin_upgrade_outdated_target_version);
            case 28:
                return Kits.getString(R.string.pli_result_system_busy);
            case 31:
                return Kits.getString(R.string.pli_result_health_check);
            case -4095:
                return Kits.getString(R.string.live_bin_upgrade_not_support_version);
            case -4088:
                return Kits.getString(R.string.live_bin_upgrade_gun_in_charging_status);
            case -4096:
                return Kits.getString(R.string.live_bin_upgrade_flash_space_not_enough);
            default:
                return Kits.getString(R.string.live_bin_upgrade_fail_unknown);
        }
    }

    /**
     * 响应终端心跳
     */
    public final void sendHeartBeat() {
        AppLogger.info(LOG_TAG, "handleHeartBeat Send CMD_0001");
        // Replies with the current handlerId and does not change any state.
        platformApi.sendDeviceHeartBeat(handlerId);
    }

    /**
     * 上/下行透明传输消息ID=0x040D/0x440D，升级进度上报
     *
     * @param binBody 解析到的消息体数据
     */
    public final void handleProgress(byte[] binBody) {
        AppLogger.info(LOG_TAG, "handleProgress");
        // The body is indexed at 6 and 7 without a length check; onData only guarantees 2 bytes.
        byte stepType = binBody[6];
        int rate;
        // The rate byte is signed, so 120 (0x78) is clamped down to 100, and 150 (0x96) arrives as
        // -106 and is clamped up to 0.
        rate = binBody[7];
        rate = rate > PROGRESS_MAX ? PROGRESS_MAX : rate;
        rate = rate < 0 ? 0 : rate;

        // 关闭超时监听
        recordTimeAndProgress(stepType, rate);

        // Step 1 progress goes to reportListener and step 2 to upgradeListener, the same split as
        // the final results.
        if (stepType == STEP_FILE_TRANSFER) {
            AppLogger.error(LOG_TAG, "handleProgress [File Trans] progress=" + rate);
            if (reportListener != null) {
                reportListener.onProgress(rate);
            }
        } else if (stepType == STEP_FILE_ACTIVE) {
            AppLogger.error(LOG_TAG, "handleProgress [File Active] progress=" + rate);
            if (upgradeListener != null) {
                upgradeListener.onProgress(rate);
            }
        } else {
            // 未知步骤，无法上报
            AppLogger.error(LOG_TAG, "handleProgress CMD_040D unknown stepType =" + stepType);
        }
    }

    /**
     * 记录收到进度的时间和进度
     *
     * @param stepType 步骤类型
     * @param rate     进度百分比
     */
    public final void recordTimeAndProgress(int stepType, int rate) {
        AppLogger.info(LOG_TAG, "recordTimeAndProgress");
        // Any progress frame, known step or not, cancels the pending no-report timeout.
        cancelNoReportTimer();
        // For the transfer step only the 100 % report is recorded, and it stores position 0, so a
        // later replay shows the activation starting from zero.
        if (stepType == STEP_FILE_TRANSFER && rate == PROGRESS_MAX) {
            lastProgressTime = System.currentTimeMillis();
            uploadedPosition = 0;
        }
        // For activation every report is recorded, so continueListenProgress can replay the latest
        // percentage.
        if (stepType == STEP_FILE_ACTIVE) {
            lastProgressTime = System.currentTimeMillis();
            uploadedPosition = rate;
        }
    }


    /**
     * 取消上报超时计时器
     */
    public final void cancelNoReportTimer() {
        // The local copy keeps the null check and the dispose on the same object if the field is
        // cleared between them.
        Disposable timer = noReportTimer;
        if (timer != null && !timer.isDisposed()) {
            AppLogger.info(LOG_TAG, "cancelNoReportProgressTimer");
            noReportTimer.dispose();
            noReportTimer = null;
        }
    }

    /**
     * 通知升级结果
     *
     * @param isSuccess  是否成功
     * @param statusCode 上报的状态码
     * @param msg        上报的提示信息
     * @param result     终端返回的结果码
     */
    public final void notifyActivateResult(boolean isSuccess, int statusCode, String msg, int result) {
        // Only success finishes the run here; a failure keeps the listener registered, so later
        // step reports still arrive.
        if (isSuccess) {
            currentState = STATE_COMPLETED;
            // 结束上报，移除监听
            BinClient.removeListener(this);
        }
        // An empty failure message is replaced by the generic upgrade-failure string; success
        // messages are passed through as given.
        if (!isSuccess && TextUtils.isEmpty(msg)) {
            msg = Kits.getString(R.string.upgrade_sys_fail);
        }
        // Reads the field once so a concurrent setUpgradeListener(null) cannot slip in between the
        // null check and the call.
        UploadListener listener = upgradeListener;
        if (listener != null) {
            listener.onUploadResult(isSuccess, statusCode, msg, result);
        }
    }

    /***
     * 通知升级结果
     * @param isSuccess 是否成功
     * @param statusCode 上报的状态码
     * @param msg 上报的提示信息
     * @param progressInfoBean 详细上报的对象
     */
    public final void notifyBeanResult(boolean isSuccess, int statusCode, String msg, ProgressInfoBean progressInfoBean) {
        // Same completion rules as notifyActivateResult, but delivers the parsed ProgressInfoBean
        // through the default-empty onUploadBeanResult.
        if (isSuccess) {
            currentState = STATE_COMPLETED;
            // 结束上报，移除监听
            BinClient.removeListener(this);
        }
        if (!isSuccess && TextUtils.isEmpty(msg)) {
            msg = Kits.getString(R.string.upgrade_sys_fail);
        }
        UploadListener listener = upgradeListener;
        if (listener != null) {
            listener.onUploadBeanResult(isSuccess, statusCode, msg, progressInfoBean);
        }
    }

    /**
     * 向监听器通知上传结果
     *
     * @param isSuccess  是否成功
     * @param statusCode 上报的状态码
     * @param msg        上报的提示信息
     * @param result     终端返回的结果码
     */
    public final void notifyUploadResult(boolean isSuccess, int statusCode, String msg, int result) {
        // Every upload failure is final: the state becomes FAILED and the instance stops receiving
        // frames, so a new helper is needed to retry.
        if (!isSuccess) {
            currentState = STATE_FAILED;
            // 结束上报，移除监听
            BinClient.removeListener(this);
            // 上传失败
            if (TextUtils.isEmpty(msg)) {
                msg = Kits.getString(R.string.upgrade_sys_upload_fail);
            }
        }
        // Both outcomes go to reportListener; success does not detach the BinClient listener,
        // because activation frames still have to arrive.
        UploadListener listener = reportListener;
        if (listener != null) {
            listener.onUploadResult(isSuccess, statusCode, msg, result);
        }
    }

    /**
     * 解析440E返回的详细数据
     * 数据格式：类型（2字节）+ 长度（2字节）+ 数量（2字节）+ 数量 * 设备项（4字节）
     */
    @Nullable
    public final ProgressInfoBean parseProgressInfo(byte[] data) {
        if (data == null || data.length == 0) {
            AppLogger.error(LOG_TAG, "data is empty.");
            return null;
        }
        ProgressInfoBean progressInfoBean = new ProgressInfoBean();
        int index = 0;
        // endIndex is the last valid index; each guard `index + 2 >= endIndex` demands at least
        // one byte beyond the two being read, so a 6-byte block with a count of 0 is rejected.
        int endIndex = data.length - 1;
        if (index + 2 >= endIndex) {
            return parseErrorResult();
        }
        // Only detail type 1 is understood; any other type makes the whole block unparsed and the
        // caller keeps an empty bean.
        int dataType = ByteUtil.bytesToInt(new byte[]{data[index], data[index + 1]});
        if (dataType != 1) {
            return parseErrorResult();
        }
        progressInfoBean.setType(dataType);
        index += 2;
        if (index + 2 >= endIndex) {
            return parseErrorResult();
        }
        int length = ByteUtil.bytesToInt(new byte[]{data[index], data[index + 1]});
        progressInfoBean.setLength(length);
        index += 2;
        if (index + 2 >= endIndex) {
            return parseErrorResult();
        }
        int reportItemsCount = ByteUtil.bytesToInt(new byte[]{data[index], data[index + 1]});
        progressInfoBean.setCount(reportItemsCount);
        index += 2;

        // The length field covers the count field plus the items, not the type and length fields;
        // a count of 2 requires a length of 2 + 8 = 10.
        if (length != 2 + reportItemsCount * 4) {
            return parseErrorResult();
        }
        // Checks that the items fit: with a count of 2 in a 14-byte block, index 6 + 8 - 1 = 13
        // equals endIndex, so parsing succeeds.
        if (index + reportItemsCount * 4 - 1 <= endIndex) {
            progressInfoBean.setChildren(parseChildList(ByteUtil.getBytes(data, index, reportItemsCount * 4)));
            index += reportItemsCount * 4;
        } else {
            return parseErrorResult();
        }
        return progressInfoBean;
    }

    /**
     * Logs once and returns null, so that every failed guard in parseProgressInfo shares one log
     * line.
     */
    public final ProgressInfoBean parseErrorResult() {
        AppLogger.error(LOG_TAG, "440E detail data parse error.");
        return null;
    }

    /***
     * 解析440e返回的详细数据
     * @param data 解析到的子信息的数据，长度为ReportItemsCount*4
     * @return 组装好的对象列表，数据为空时返回空列表
     */
    public final List<ProgressInfoBean.ProgressInfoChildBean> parseChildList(byte[] data) {
        // Expects a whole number of 4-byte items; parseProgressInfo passes exactly count × 4
        // bytes.
        List<ProgressInfoBean.ProgressInfoChildBean> children = new ArrayList<>();
        if (data == null || data.length == 0) {
            return children;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("result fail list: ");
        for (int index = 0; index < data.length; ) {
            ProgressInfoBean.ProgressInfoChildBean child = new ProgressInfoBean.ProgressInfoChildBean();
            // Each item is a 2-byte device id, rendered as lowercase hex text, followed by a
            // 2-byte result code read as an integer.
            child.setDeviceId(ByteUtil.bytesToHexString(new byte[]{data[index], data[index + 1]}).toLowerCase(Locale.ROOT));
            index += 2;
            int code = ByteUtil.bytesToInt(new byte[]{data[index], data[index + 1]});
            child.setResult(code);
            index += 2;
            children.add(child);
            sb.append("devId: ");
            sb.append(child.getDeviceId());
            sb.append("code: ");
            sb.append(code);
            sb.append(", ");
        }
        AppLogger.info(LOG_TAG, "parseData, " + sb);
        AppLogger.info(LOG_TAG, ListSizeUtils.appendSize(children, new StringBuilder("parseData, 440e detail list: ")));
        return children;
    }

    /**
     * True only between a successful step-1 report and the call to activateUpgrade.
     */
    public boolean isReadyToActivate() {
        return currentState == STATE_STARTED;
    }

    /**
     * lastProgressTime starts at 0, so this stays false until recordTimeAndProgress has stored a
     * time; a report 4 s old counts as recent, one 6 s old does not.
     */
    public boolean isProgressRecent() {
        return System.currentTimeMillis() - lastProgressTime <= PROGRESS_TIMEOUT_MS;
    }

    public FileUploadParams getParams() {
        return params;
    }

    /**
     * Restarts the ten-second timeout and, if a progress report came within the last 5 s, replays
     * the last recorded percentage so a newly attached screen does not start blank.
     */
    public void continueListenProgress() {
        startNoReportTimer();
        if (isProgressRecent()) {
            AppLogger.info(LOG_TAG, "continueListenProgress start, isMonitoringProgress is true");
            // Replays only a position that recordTimeAndProgress has set; until then the listener
            // waits for the next 040D/440D frame.
            if (uploadedPosition != UNSET_POSITION) {
                upgradeListener.onProgress(uploadedPosition);
            }
        } else {
            AppLogger.info(LOG_TAG, "no receive 440d in 5s");
        }
    }

    public void setProgressListener(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    public int getApplicationId() {
        return applicationId;
    }

    /**
     * Also writes to params, so the constructor of a later helper built from the same params picks
     * up this id.
     */
    public void setApplicationId(int applicationId) {
        this.applicationId = applicationId;
        params.setFileApplicationId(applicationId);
    }

    public void setUpgradeListener(UploadListener uploadListener) {
        this.upgradeListener = uploadListener;
    }

    public void setReportListener(UploadListener reportListener) {
        this.reportListener = reportListener;
    }

    public boolean isMonitoringReport() {
        return monitoringReport;
    }

    public void setMonitoringReport(boolean monitoringReport) {
        this.monitoringReport = monitoringReport;
    }

    /**
     * Also writes to params, so sendUploadFileInfo reuses this id instead of drawing a random one.
     */
    public void setSessionId(int sessionId) {
        this.sessionId = sessionId;
        params.setFileSessionId(sessionId);
    }

    /**
     * Lets callers force a state, for example STATE_STARTED so that activateUpgrade is accepted
     * without a step-1 report in this instance.
     */
    public void setCurrentState(int currentState) {
        this.currentState = currentState;
    }

    public void setHandleUploadFailed(boolean handleUploadFailed) {
        this.handleUploadFailed = handleUploadFailed;
    }

    /**
     * The new timer replaces the field without disposing the one already stored there.
     */
    public final void startNoReportTimer() {
        noReportTimer = Observable.timer(NO_REPORT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .subscribe(this::onNoReportTimeout);
    }

    /**
     * Fires once after NO_REPORT_TIMEOUT_SECONDS without a progress frame; the final cancel
     * disposes the finished timer and clears the field.
     */
    public final void onNoReportTimeout(Long t) throws Throwable {
        progressListener.onTimeout();
        AppLogger.info(LOG_TAG, "10s no report device upgrade progress");
        cancelNoReportTimer();
    }

    /**
     * A single implementation can serve both reportListener (upload phase) and upgradeListener
     * (activation phase); onUploadBeanResult is only called for BIN4 activation results.
     */
    public interface UploadListener {
        /**
         * 升级进度上报
         *
         * @param percentage 升级进度
         */
        void onProgress(int percentage);

        /**
         * 升级结果上报
         *
         * @param isSuccess  是否成功
         * @param statusCode 升级结果
         * @param msg        升级信息内容
         * @param result     终端返回的结果码
         */
        void onUploadResult(boolean isSuccess, int statusCode, String msg, int result);

        /**
         * 结构化数据上报
         *
         * @param isSuccess        是否成功
         * @param statusCode       升级结果
         * @param msg              升级信息内容
         * @param progressInfoBean 升级结果的数据
         */
        default void onUploadBeanResult(boolean isSuccess, int statusCode, String msg, ProgressInfoBean progressInfoBean) {

        }
    }

    /**
     * Called from the timer's subscription when no progress frame has arrived for ten seconds.
     */
    public interface ProgressListener {
        /**
         * 超时
         */
        void onTimeout();
    }
}
