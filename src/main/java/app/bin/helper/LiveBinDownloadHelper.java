/*
 * Downloads a file from a connected device through a session-based command exchange, with resume
 * support from a saved record. startDownload either hands over a file that was already fully
 * downloaded or calls prepareAndDownload. That method resumes from a recorded stage or sends a
 * prepare request, then polls myState until onData moves it to READY. startDownloadFile then pulls
 * chunks by offset into a file and/or a memory buffer and polls again until a completion frame
 * arrives. myState, mExportTaskExistInDevice and sendErrorMsg are volatile because onData writes
 * them while the blocking 100 ms polling loops read them; outcomes reach the DownloadListener as
 * progress, error or success.
 */
package app.bin.helper;

import android.content.Context;
import android.util.Pair;

import androidx.annotation.NonNull;

import app.login.adapter.FileExistsPredicate;
import app.bin.BinCapabilityCache;
import app.export.config.FileDownloadConfig;
import app.connector.ByteHexUtil;
import app.elabel.FileExistsFunction;
import app.live.BinClient;
import app.live.ServiceConnector;
import app.log.AppLogger;
import app.bin.protocol.BinType;
import app.startup.ConnDeviceTypeMapper;
import app.startup.StringAppender;
import app.connector.util.SequenceGenerator;

import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.provider.ContProviderUtils;
import com.velrotia.app.base.util.FileUtils;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.bytes.ByteUtil;
import com.velrotia.app.platform.R;
import com.velrotia.app.platform.common.client.Response;
import com.velrotia.app.platimpl.serviceconnector.live.bin.api.PlatformServiceApi;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Optional;

/**
 * 实时文件下载处理
 *
 */
public class LiveBinDownloadHelper implements BinClient.DataListener {
    /**
     * 准备状态
     */
    public static final int STATE_PREPARING = 1;

    /**
     * 下载中状态
     */
    public static final int STATE_DATA_TRANSFER = 3;

    /**
     * 下载完成进度
     */
    public static final int PROGRESS_COMPLETE = 100;
    public static final String TAG = "LiveBinFileManagerDownloadHelper";
    /**
     * Negative codes are also stored into myState by handleCmd0b04, so the myState <= -1 check in
     * waitForPrepare sees a failure; ERROR_FILE_NOT_EXIST is the only code that getErrorMessage
     * maps to its own text.
     */
    public static final int ERROR_DEFAULT = -1;
    public static final int ERROR_FILE_NOT_EXIST = -2;
    public static final int ERROR_RETRY_EXCEEDED = -3;
    public static final int ERROR_CANCELLED = -4;
    public static final int ERROR_UNKNOWN = -5;
    /**
     * onData compares these with the first two bytes of each frame: CMD_0B10 marks the device
     * ready, CMD_0B03 carries progress and CMD_0B04 reports completion.
     */
    public static final byte[] CMD_0B10 = {0x0B, 0x10};
    public static final byte[] CMD_0B03 = {0x0B, 0x03};
    public static final byte[] CMD_0B04 = {0x0B, 0x04};
    /**
     * Set only at the start of a fresh prepare in prepareAndDownload; on feature 24 devices
     * isReceivingAllowed accepts 0B03 progress in this state.
     */
    public static final int STATE_IDLE = 0;

    /**
     * 设备已就绪（收到0B10）
     */
    public static final int STATE_READY = 2;

    /**
     * 设备通知下载完成（收到0B04）
     */
    public static final int STATE_FINISHED = 4;
    public static final int RESULT_SUCCESS = 0;
    public static final int RESULT_FAILED = 1;
    public static final int MAX_RETRY_COUNT = 3;
    public static final int MAX_SEND_COUNT = 3;

    /**
     * 文件下载的listener
     */
    public final DownloadListener listener;

    /**
     * 断点续传的记录
     */
    public final ResumptionDownloadHelper mDownloadRecord;

    /**
     * 上一次下载失败时任务状态
     */
    public volatile Pair<Integer, Long> mResumptionStage;

    /**
     * bin下载任务配置信息
     */
    public final FileDownloadConfig downloadFileCfg;

    /**
     * 分片大小，支持特性为24时为12268，否则为1000
     */
    public final int size;

    /**
     * 指定的文件保存路径
     */
    public final String filePath;

    /**
     * bin文件类型
     */
    public final int downloadType;

    /**
     * 下载状态
     */
    public volatile int myState = STATE_PREPARING;

    /**
     * 业务id
     */
    public final int applicationId;

    /**
     * 会话id
     */
    public int sessionId;
    /**
     * Counts the prepareAndDownload restarts made by retryDownload; this class only increments it,
     * so the limit covers the whole life of the helper.
     */
    public int retryCount = 0;
    /**
     * True when the mapped support feature equals "24"; it selects the chunk size and lets 0B03
     * progress be accepted before the transfer stage.
     */
    public final boolean mIsFeatureVersion24;

    /**
     * 请求序列号
     */
    public int serialNo;

    /**
     * 平台服务接口
     */
    public final PlatformServiceApi platformApi;

    /**
     * 设备中是否存在导出任务
     */
    public volatile boolean mExportTaskExistInDevice = false;

    /**
     * 等待时间长度
     */
    public long waitTimeThresholdMs = 60000;

    /**
     * 错误信息是否发送一次
     */
    public volatile boolean sendErrorMsg = false;

    /**
     * Set by startDownloadFile from transferFileData: first is whether the last chunk came with
     * its finish flag, and second is the in-memory content (null with a fixed filePath or on
     * failure); notifyDownloadResult reads it after the 0B04 wait.
     */
    public Pair<Boolean, byte[]> mDownloadResult;


    /**
     * Registers with BinClient early so that 0B03 and 0B10 frames arriving during the resumption
     * check reach onData; in this class only releaseListener, called from stopDownload outside the
     * transfer stage, removes it.
     */
    public LiveBinDownloadHelper(@NonNull ServiceConnector connector, @NonNull FileDownloadConfig downloadFileCfg,
            @NonNull DownloadListener listener) {
        platformApi = connector.getServiceFactory().create(PlatformServiceApi.class);
        BinClient.addListener(this);
        this.listener = listener;

        AppLogger.info(TAG, "exportType: " + downloadFileCfg.getExportType());
        mDownloadRecord = new ResumptionDownloadHelper(downloadFileCfg);
        applicationId = mDownloadRecord.getApplicationId();
        // Only supported export types load a saved stage; otherwise mResumptionStage stays null
        // and checkResumption leads to a fresh prepare.
        if (mDownloadRecord.isSupportedType(downloadFileCfg.getExportType())) {
            mResumptionStage = mDownloadRecord.getStageAndStartTime();
            AppLogger.info(TAG, "mResumptionStage exist = " + (mResumptionStage != null));
        }
        this.downloadFileCfg = downloadFileCfg;
        filePath = downloadFileCfg.getFilePath();
        downloadType = downloadFileCfg.getFileType();

        // 如果支持特性为24，则每帧12268，否则每帧1000
        mIsFeatureVersion24 = "24".equalsIgnoreCase((String) Optional.ofNullable(connector.getSupportFeature())
                .map(new ConnDeviceTypeMapper()).orElse(""));
        size = mIsFeatureVersion24 ? 12268 : 1000;
        // The polling loops divide this value by 100; the 60000 ms default gives about 600 sleeps
        // of 100 ms, and the BIN4 value gives 12000.
        if (BinType.BIN4 == connector.getBinType()) {
            // bin4需要等待20分钟
            waitTimeThresholdMs = 20 * 60000L;
        }
    }

    /**
     * 获取剩余的时间
     *
     * @param startTime 开始时间
     * @return 时间区间
     */
    public static long getRemainingWaitTime(long startTime) {
        // 16分钟
        long MAX_TIME_MILLISECONDS = 16 * 60 * 1000;

        // 计算剩余时间
        long remainingTime = MAX_TIME_MILLISECONDS - (System.currentTimeMillis() - startTime);

        // 返回剩余时间
        return Math.max(75000, remainingTime);
    }

    /**
     * When the record shows 100 percent and its file still exists, the whole file is read into
     * memory and passed to onSuccess without contacting the device; for example, a 3000-byte file
     * is read in blocks of 1024, 1024 and 952. Any read error falls through to a new download.
     */
    public boolean startDownload() {
        AppLogger.info(TAG, "start dealDownload.");
        int progress = mDownloadRecord.getProgress();
        if (progress == PROGRESS_COMPLETE) {
            AppLogger.info(TAG, "downloaded progress = 100, check file existing.");
            Optional<File> mayFile = Optional.ofNullable(FileUtils.getFile(mDownloadRecord.getFilePath()))
                    .filter(new FileExistsPredicate());
            if (mayFile.isPresent()) {
                // 读取已下载的文件
                File file = mayFile.get();
                try (ByteArrayOutputStream bos = new ByteArrayOutputStream((int) file.length());
                     FileInputStream fis = new FileInputStream(file); BufferedInputStream bis = new BufferedInputStream(fis)) {
                    byte[] buf = new byte[1024];
                    int readBytes;
                    while ((readBytes = bis.read(buf)) != -1) {
                        bos.write(buf, 0, readBytes);
                    }

                    // 直接使用已经下载的文件
                    AppLogger.info(TAG, "already downloaded last time.");
                    listener.onSuccess(bos.toByteArray());
                    return true;
                } catch (IOException e) {
                    AppLogger.info(TAG, "err occurred, download again.");
                }
            }
        }

        // This content-provider flag marks a download in progress; getErrorMessage,
        // sendCancelDownload and a successful notifyDownloadResult clear it again.
        ContProviderUtils.put("key_is_start_download_log_file", true);
        return prepareAndDownload();
    }

    /**
     * Reports the current state as the error code first; during transfer it then sends the
     * end-download command, otherwise it only unregisters from BinClient.
     */
    public boolean stopDownload() {
        AppLogger.info(TAG, "stop download.");
        if (listener != null) {
            listener.onError(myState, getErrorMessage(myState));
        }

        if (myState == STATE_DATA_TRANSFER) {
            sendCancelDownload(false);
        } else {
            releaseListener();
        }
        return true;
    }

    /**
     * 准备下载
     *
     * @return 是否成功
     */
    public final boolean prepareAndDownload() {
        // sessionId must be loaded before checkResumption and prepareDownload, because the prepare
        // request and every session check in onData compare against it.
        loadSession();

        // A non-null pair means the device confirmed an unfinished task: first is the saved stage
        // (1 is the prepare wait, anything else resumes the transfer) and second is that stage's
        // start time.
        Pair<Integer, Long> resumptionSessionInfo = checkResumption();
        if (resumptionSessionInfo != null) {
            AppLogger.info(TAG, "dealDownload: resumptionSessionInfo = " + resumptionSessionInfo);
            // 阶段1：准备阶段
            if (resumptionSessionInfo.first == 1) {
                // Example: a prepare that started 10 minutes ago leaves 6 of the 16 minutes, so
                // the wait is 360000 ms; after 15 minutes the 75000 ms floor applies.
                waitTimeThresholdMs = getRemainingWaitTime(resumptionSessionInfo.second);
                AppLogger.info(TAG, "dealDownload: resumption for prepare: state = " + myState
                        + ", mWaitTimeLen = " + waitTimeThresholdMs);
                // A 0B10 may already have arrived while checkResumption was waiting, so READY is
                // kept rather than overwritten.
                if (myState != STATE_READY) {
                    myState = STATE_PREPARING;
                }
                return waitForPrepare();
            } else {
                AppLogger.info(TAG, "dealDownload: resumption for transmission: state = " + myState);
                return startDownloadFile();
            }
        } else {
            // 准备下载文件
            myState = STATE_IDLE;
            // During this request the state is IDLE; afterwards it becomes PREPARING unless onData
            // set READY while the request was running.
            boolean prepared = prepareDownload();
            AppLogger.info(TAG, "Bin download file start prepare download, state = " + myState + " success: " + prepared);
            if (myState != STATE_READY) {
                myState = STATE_PREPARING;
            }
            if (!prepared) {
                AppLogger.info(TAG, "Bin download file prepareDownload error");
                return retryDownload();
            } else {
                // The record is rewound to offset 0 and stage 1, so an interrupted attempt later
                // resumes at the prepare wait with a clean length.
                mDownloadRecord.updateLength(0);
                mDownloadRecord.updateStage(1);
                return waitForPrepare();
            }
        }
    }

    /**
     * 断点续传检查
     *
     * @return 信息
     */
    public final Pair<Integer, Long> checkResumption() {
        AppLogger.info(TAG, "checkResumption");
        if (mResumptionStage == null) {
            AppLogger.info(TAG, "checkResumption: mResumptionStage is null");
            return null;
        }
        Pair<Integer, Long> result = mResumptionStage;
        int count = 0;
        // (0B03)
        int TIME_CHECK_3000_MILLS = 60;
        // Polls every 100 ms for up to 61 rounds (about 6 seconds) for onData to see a matching
        // 0B03, which sets mExportTaskExistInDevice only while mResumptionStage is still non-null.
        while (count <= TIME_CHECK_3000_MILLS && !mExportTaskExistInDevice) {
            sleepBriefly("Wait 0B03 exception= ");
            count++;
        }
        // Cleared after the wait so that later 0B03 frames no longer mark the task as existing,
        // and any further call returns null at once.
        mResumptionStage = null;
        AppLogger.info(TAG, "checkResumption: mExportTaskExistInDevice = " + mExportTaskExistInDevice
                + ", count = " + count);

        // Without a 0B03 from the device the saved record is reset, so the caller starts a fresh
        // prepare from offset 0.
        if (mExportTaskExistInDevice) {
            // 返回恢复的session id
            return result;
        } else {
            // 不存在可恢复的任务，重置记录
            mDownloadRecord.reset(downloadFileCfg);
            return null;
        }
    }

    /**
     * 等待设备就绪（0B10），然后开始下载文件（Send 0B05）
     *
     * @return 是否成功
     */
    public final boolean waitForPrepare() {
        AppLogger.info(TAG, "waitingPrepareThenDownload--->" + myState);
        // The loop runs while PREPARING, for at most waitTimeThresholdMs / 100 + 1 sleeps (601
        // rounds with the 60000 ms default), and ends early once onData sets READY or
        // handleCmd0b04 stores a negative code.
        int count = 0;
        // (0B10)
        while (myState == STATE_PREPARING && (count <= (waitTimeThresholdMs / 100))) {
            sleepBriefly("Wait 0B10 exception= ");
            count++;
        }
        AppLogger.info(TAG, "Bin download file currentState--->" + myState + ", mSendErrorMsg: "
                + sendErrorMsg + ", " + this);
        // 此时，设备返回收到消息
        if (myState <= -1) {
            // 发送停止下载文件、避免重复发送
            if (sendErrorMsg) {
                // handleCmd0b04 sets sendErrorMsg along with the negative state after it has sent
                // the cancel and reported the error itself, so this path then returns without
                // repeating them.
                return false;
            }
            sendErrorMsg = true;
            sendCancelDownload(false);
            listener.onError(myState, getErrorMessage(myState));
            return false;
        } else if (myState != STATE_READY) {
            // Still PREPARING after the timeout counts as a failed attempt, and retryDownload
            // restarts prepareAndDownload.
            return retryDownload();
        } else {
            // 回复Send 0B05, 开始获得文件内容（阶段2：传输阶段）
            mDownloadRecord.updateStage(2);
            // Stage 2 is saved before the transfer, so a later resume skips the prepare wait and
            // continues from the saved length.
            return startDownloadFile();
        }
    }

    public final void loadSession() {
        sessionId = mDownloadRecord.getSessionId();
        AppLogger.info(TAG, "Bin download file start prepare download, mApplicationId = " + applicationId);
        AppLogger.info(TAG, "Bin download file start prepare download, mSessionId = " + sessionId);
    }

    /**
     * 通知设备准备下载
     *
     * @return 发送结果
     */
    public final boolean prepareDownload() {
        // A null custom payload is sent as zero bytes with length 0.
        byte[] data = Optional.ofNullable(downloadFileCfg.getCustomData()).orElse(new byte[0]);
        boolean result = false;
        AppLogger.info(TAG, "Bin prepare download file, Send 0B07 customData length= " + data.length);
        // Sends application id, file type, 1 or 0 for compression, session id, payload length and
        // payload.
        Response baseResponse =
                platformApi.prepareDownload(applicationId, downloadFileCfg.getFileType(),
                        downloadFileCfg.isCompressed() ? 1 : 0, sessionId, data.length, data);
        if (baseResponse == null) {
            AppLogger.error(TAG, "Bin prepare download file, baseResponse = null.");
            return false;
        }
        AppLogger.info(TAG, "Bin prepare download file, Recive 0B07 response status = " + baseResponse.getState());
        if (baseResponse.getState() != 0) {
            // 请求失败
            return false;
        }
        byte[] resData = baseResponse.getBody();
        // Byte index 6 of the response body holds the prepare result, with -1 passed as the
        // fallback; only 0 counts as success.
        byte prepareResult = ByteUtil.getByte(resData, 6, (byte) -1);
        AppLogger.info(TAG, "prepareDownload result = " + prepareResult);
        if (prepareResult == 0) {
            result = true;
        }

        return result;
    }

    /**
     * 循环等待接收文件
     *
     * @return 是否全部成功
     */
    public final boolean startDownloadFile() {
        AppLogger.info(TAG, "startDownloadFile");
        // Setting DATA_TRANSFER first makes onData accept 0B03 progress and makes stopDownload
        // send the end command.
        myState = STATE_DATA_TRANSFER;
        mDownloadResult = transferFileData();
        // A failed chunk phase sends the end command and reports code -1 right away, without the
        // 0B04 wait or the sendErrorMsg guard.
        if (!mDownloadResult.first) {
            AppLogger.info(TAG, "Bin download file error--->-1");
            sendCancelDownload(false);
            listener.onError(-1, getErrorMessage(-1));
            return false;
        }

        // 接收文件全部成功后才循环
        int count = 0;
        // After the last chunk the device still has to send 0B04; handleCmd0b04 moves the state to
        // FINISHED or to a negative code, which ends this wait, capped like the prepare wait.
        while (myState == STATE_DATA_TRANSFER && (count <= (waitTimeThresholdMs / 100))) {
            AppLogger.info(TAG, "dealDownload 0b04 count = " + count + " mCurrentState = " + myState);
            sleepBriefly("Wait 0B04 exception = ");
            count++;
        }

        // Reached on 0B04 and on timeout alike; a timeout leaves DATA_TRANSFER, which is not
        // negative, so a good chunk result is still reported as success.
        notifyDownloadResult();
        return mDownloadResult.first;
    }

    /**
     * 发送终止下载命令.
     * <p>
     * 1)下载错误时主动发送
     * 2)点击停止下载时主动发送
     */
    public final void sendCancelDownload(boolean res) {
        // The whole cancel is skipped while the config-file download flag is set; otherwise it
        // clears the in-progress flag and sends the end command with the serial number of the most
        // recent chunk request. Only onData passes res as true, for an unexpected 0B03.
        Boolean isDownloadConfigFile = ContProviderUtils.get("key_is_start_download_config_file", false);
        AppLogger.info(TAG, "sendCmd0B08CancelDownloadFile isDownloadConfigFile = " + isDownloadConfigFile);
        if (isDownloadConfigFile) {
            // 配置文件下载不做停止操作
            return;
        }

        AppLogger.info(TAG, "Bin download send 0b08");
        ContProviderUtils.put("key_is_start_download_log_file", false);
        Response platformApiResult = platformApi.notifyEndDownload(serialNo, applicationId, downloadType);
        handleCancelResponse(platformApiResult, res);
    }

    /**
     * 处理终止下载（0B08）的响应
     *
     * @param baseResponse 响应
     * @param isDealResponse 是否处理
     */
    public final void handleCancelResponse(Response baseResponse, boolean isDealResponse) {
        // With isDealResponse false nothing is reported; with true the listener gets code -1, with
        // the generic text when no response came and the file-not-exist text otherwise.
        if (!isDealResponse) {
            AppLogger.info(TAG, "Bin receive 0b08, No response needs to be processed.");
            return;
        }
        if (baseResponse == null) {
            AppLogger.info(TAG, "Bin receive 0b08, The response is null.");
            listener.onError(-1, getErrorMessage(-1));
        } else {
            AppLogger.info(TAG, "Bin receive 0b08, The error message is file not exist. ");
            listener.onError(-1, getErrorMessage(-2));
        }
    }

    /**
     * 发起重试
     *
     * @return 下载结果
     */
    public final boolean retryDownload() {
        // The count is checked as 0 to 3 before incrementing, so up to four restarts happen, each
        // recursing into prepareAndDownload; after that ERROR_RETRY_EXCEEDED is reported and the
        // device gets a download state of 1.
        if (retryCount <= 3) {
            retryCount++;
            AppLogger.info(TAG, "Bin download the file retry count = " + retryCount);
            return prepareAndDownload();
        } else {
            listener.onError(ERROR_RETRY_EXCEEDED, getErrorMessage(ERROR_RETRY_EXCEEDED));
            AppLogger.info(TAG, "Bin the number of retries exceeds the maximum, Send 0B04");
            platformApi.notifyDownloadState(applicationId, downloadFileCfg.getFileType(), sessionId, 1);
            return false;
        }
    }

    /**
     * 通知前台最终请求的结果
     */
    public final void notifyDownloadResult() {
        // The outcome follows mDownloadResult, unless a 0B04 has left a failure state.
        if (mDownloadResult.first && myState >= 0) {
            AppLogger.info(TAG, "Bin download file success.");
            ContProviderUtils.put("key_is_start_download_log_file", false);
            listener.onSuccess(mDownloadResult.second);
        } else {
            AppLogger.info(TAG, "Bin download file error--->-1, mSendErrorMsg: " + sendErrorMsg
                    + ", " + this);
            // handleCmd0b04 and waitForPrepare may already have reported this failure and set the
            // flag, so the flag stops a second cancel and report.
            if (sendErrorMsg) {
                return;
            }
            sendErrorMsg = true;
            sendCancelDownload(false);
            listener.onError(-1, getErrorMessage(-1));
        }
    }

    /**
     * 收到的bin指令,本对象不能处理的
     *
     * @param bytes 数据
     */
    @Override
    public void onData(byte[] bytes) {
        // Frames shorter than two bytes carry no command id and are ignored.
        if (bytes == null || bytes.length < 2) {
            return;
        }
        byte[] cmdId = ByteUtil.getBytes(bytes, 0, 2);
        AppLogger.info(TAG, ByteHexUtil.appendHexTo(cmdId, new StringBuilder("onNoHandleData cmdId= ")));
        if (Arrays.equals(cmdId, CMD_0B10)) {
            // 就绪响应 0B10
            byte[] bSessionId = ByteUtil.getBytes(bytes, 4, 2);
            // The session id sits at bytes 4 and 5; a 0B10 for another session is only logged and
            // leaves the state unchanged.
            int iSessionId = ByteUtil.bytesToInt(bSessionId);
            AppLogger.info(TAG, "Bin file manager download helper for receive 0b10.");
            if (iSessionId == sessionId) {
                myState = STATE_READY;
                return;
            }
            AppLogger.info(TAG, "Bin download receive 0b10, sessionId is not same, currentState = " + myState);
        } else if (Arrays.equals(cmdId, CMD_0B03)) {
            // 0b03 报告下载文件传输进度
            AppLogger.info(TAG, "Bin download receive 0b03, currentState = " + myState);
            // Outside DATA_TRANSFER, a 0B03 in FINISHED, PREPARING or READY is only logged unless
            // feature 24 allows it. In any other state (IDLE without feature 24, or a negative
            // code) the end command is sent and its response is reported.
            if (myState != STATE_DATA_TRANSFER && !isReceivingAllowed()) {
                if (myState == STATE_FINISHED || myState == STATE_PREPARING || myState == STATE_READY) {
                    AppLogger.info(TAG, "Download down receive 0b03");
                } else {
                    AppLogger.info(TAG,
                            "Bin download receive 0b03, data, App send the 0B08, Cancel the file download.");
                    sendCancelDownload(true);
                }
            } else {
                // Application id is read at bytes 4 and 5, session id at 7 and 8, and progress at
                // byte 9 (fallback 0); progress is forwarded and saved only when both ids match.
                int iApplicationId = ByteUtil.bytesToInt(ByteUtil.getBytes(bytes, 4, 2));
                AppLogger.info(TAG, "onNoHandleData: 0b03 -> " + applicationId + " == " + iApplicationId);
                byte[] bSessionId = ByteUtil.getBytes(bytes, 7, 2);
                byte cProgress = ByteUtil.getByte(bytes, 9, (byte) 0);
                AppLogger.info(TAG, "progress:" + cProgress);
                int iSessionId = ByteUtil.bytesToInt(bSessionId);
                if (iApplicationId == applicationId && iSessionId == sessionId) {
                    listener.onProgress(cProgress);
                    AppLogger.info(TAG, "Download the file onProgress ---: " + cProgress);
                    mDownloadRecord.updateProgress(cProgress);
                    // While checkResumption is waiting (mResumptionStage non-null), a matching
                    // 0B03 shows that the device still holds the task.
                    if (mResumptionStage != null) {
                        mExportTaskExistInDevice = true;
                        AppLogger.info(TAG, "onNoHandleData: set mExportTaskExistInDevice true");
                    }
                }
            }
        } else if (Arrays.equals(cmdId, CMD_0B04)) {
            // 0b04 下载完成请求
            AppLogger.info(TAG, "Bin download receive 0b04.");
            // The same flag is also cleared before each chunk request in sendDownloadRequest.
            ContProviderUtils.put("operation", false);
            handleCmd0b04(bytes);
        } else {
            AppLogger.info(TAG, "Bin file manager download helper for onNoHandleData. Do nothing.");
        }
    }

    /**
     * 0b04处理
     *
     * @param bytes 数据
     */
    public final void handleCmd0b04(byte[] bytes) {
        // At least 10 bytes are needed: the id fields below reach byte 8, and the state is read
        // from the last byte.
        if (bytes.length < 10) {
            AppLogger.debug(TAG, "Bin download receive 0b04, the data length less than ten. data = "
                    + ByteUtil.bytesToHexStringForPrint(bytes));
            return;
        }
        // The sequence id at bytes 2 and 3 is echoed back in the reply; application id and session
        // id must match this download, or the frame is ignored.
        byte[] bSequenceId = ByteUtil.getBytes(bytes, 2, 2);
        byte[] bApplicationId = ByteUtil.getBytes(bytes, 4, 2);
        byte[] bSubSessionId = ByteUtil.getBytes(bytes, 7, 2);
        int iApplicationId = ByteUtil.bytesToInt(bApplicationId);
        int iSubSessionId = ByteUtil.bytesToInt(bSubSessionId);
        if (applicationId == iApplicationId && sessionId == iSubSessionId) {
            byte state = ByteUtil.getByte(bytes, bytes.length - 1, (byte) 5); // 读取失败时按错误状态处理
            AppLogger.info(TAG, "Bin download receive 0b04, dealCmd0b04 state = " + state);
            AppLogger.info(TAG, "Bin download send 0b04");
            // The reply carries 0 when the device state is 0 and 1 for any other state; its
            // response is only logged.
            Response result = platformApi.notifyDownloadStateWithResponse(
                    ByteUtil.bytesToIntString(bSequenceId), applicationId, downloadFileCfg.getFileType(), sessionId,
                    state == 0 ? 0 : 1
            );

            if (result != null) {
                AppLogger.info(TAG, "Receive 0b04 response , No processing is required.");
            } else {
                AppLogger.info(TAG, "Receive 0b04 response is null.");
            }
            // State 0 ends the 0B04 wait as FINISHED; 1 maps to ERROR_CANCELLED, 3 to
            // ERROR_FILE_NOT_EXIST and anything else, the fallback 5 included, to ERROR_UNKNOWN. A
            // negative value ends both polling loops, and sendErrorMsg is set first so those loops
            // do not report again.
            if (state == 0) {
                myState = STATE_FINISHED;
                AppLogger.info(TAG, "Deal response 0b04 success change current status, mCurrentState = " + myState);
            } else {
                if (state == 1) {
                    myState = ERROR_CANCELLED;
                } else if (state == 3) {
                    myState = ERROR_FILE_NOT_EXIST;
                } else {
                    myState = ERROR_UNKNOWN;
                }
                sendErrorMsg = true;
                AppLogger.info(TAG, "Deal response 0b04 failed change current status, mCurrentState = " + myState
                        + ", " + this);
                sendCancelDownload(false);
                listener.onError(-1, getErrorMessage(myState));
            }
        }
    }

    /**
     * 文件下载的等待数据
     *
     * @return 发送结果
     */
    public final Pair<Boolean, byte[]> transferFileData() {
        // Starts at the recorded length, so a resumed transfer asks only for the remaining bytes.
        int currentLen = mDownloadRecord.getLength();
        DownloadInfo downloadInfo = null;

        boolean writeResult = false;
        byte[] resBytes = null;
        OutputStream outputStream = null;
        ByteArrayOutputStream bos = null;
        try {
            outputStream = openOutputStream();
            bos = loadCachedFile();
            int sendCount = 0;
            // Each round requests size bytes at currentLen; a successful chunk advances and saves
            // the offset, while a failure is retried at the same offset, and the fourth failure in
            // a row ends the loop. Example: if the device returns 1000, 1000 and then 500 bytes
            // with the finish flag, the offsets are 0, 1000 and 2000, and the total is 2500.
            do {
                if (downloadInfo != null && downloadInfo.finish) {
                    // 终止
                    break;
                }
                sendCount++;
                downloadInfo = sendDownloadRequest(size, currentLen, sessionId, false);
                if (downloadInfo.success) {
                    // 下载成功累计长度
                    currentLen += downloadInfo.downloadSize;
                    writeChunk(outputStream, bos, downloadInfo.content);

                    mDownloadRecord.updateLength(currentLen);

                    // 成功后清空
                    sendCount = 0;
                } else if (sendCount > 3) {
                    AppLogger.info(TAG, "Bin deal download file, Retry the file download, The retry number is = "
                            + sendCount);
                    break;
                } else {
                    AppLogger.info(TAG, "Bin deal download file do nothing");
                }
            } while (true);
            AppLogger.info(TAG, "dealDownloadFile , currentLen Total Size = ", currentLen, " ; download complete");
            if (outputStream != null) {
                outputStream.flush();
            }
            // Success needs the last response to be both successful and flagged finished, which a
            // loop ended by failures never is; the finish request below is sent either way.
            writeResult = downloadInfo != null && downloadInfo.success && downloadInfo.finish;
            // 通知成功，无需相应
            sendDownloadRequest(size, currentLen, sessionId, true);
            // Only the memory buffer yields result bytes; with a fixed filePath it is null, so the
            // content stays null even on success.
            if (writeResult && bos != null) {
                resBytes = bos.toByteArray();
                bos.flush();
            }
            mDownloadRecord.updateLength(currentLen);
        } catch (IOException e) {
            AppLogger.error(TAG, "Bin deal download file io exception = " + e.getMessage());
        } finally {
            // Both streams are closed on every path, including after an IOException, which leaves
            // writeResult false.
            Kits.close(outputStream);
            Kits.close(bos);
        }
        return new Pair<>(writeResult, resBytes);
    }

    /**
     * 将分片内容写入文件输出流和缓存
     *
     * @param outputStream 写入
     * @param bos 缓存
     * @param content 内容
     * @throws IOException io
     */
    public final void writeChunk(OutputStream outputStream, ByteArrayOutputStream bos, byte[] content) throws IOException {
        // Either target may be null: with a fixed filePath only the file is written; otherwise the
        // record file (when it has a path) and the memory buffer both get the chunk.
        if (outputStream != null) {
            outputStream.write(content);
        }
        if (bos != null) {
            bos.write(content);
        }
    }

    /**
     * 加载已下载的缓存文件内容
     *
     * @return 加载内容
     * @throws IOException io
     */
    public final ByteArrayOutputStream loadCachedFile() throws IOException {
        // With a fixed filePath no buffer is kept; otherwise the buffer is pre-filled with the
        // record file's current bytes, so that after a resume it holds the whole file once
        // writeChunk appends the new chunks.
        if (!Kits.isEmptySting(filePath)) {
            // 固定文件路径下载不需要保存返回文件内容
            return null;
        }
        ByteArrayOutputStream resultBao;
        String path = mDownloadRecord.getFilePath();
        // Without a record path the content lives in memory only; a missing file is created empty
        // and the buffer starts empty.
        if (Kits.isEmptySting(path)) {
            resultBao = new ByteArrayOutputStream();
        } else {
            // 将文件内容存入
            File file = FileUtils.getFile(path);
            if (!(Boolean) Optional.ofNullable(file).map(new FileExistsFunction()).orElse(false)) {
                // 如果文件不存在，生成新的文件，断点续传无需担心之前的文件问题
                FileUtils.createFile(path);
                resultBao = new ByteArrayOutputStream();
            } else {
                resultBao = new ByteArrayOutputStream((int) file.length());
                try (FileInputStream fis = new FileInputStream(file); BufferedInputStream bis = new BufferedInputStream(fis)) {
                    byte[] buf = new byte[1024];
                    int bytes;
                    while ((bytes = bis.read(buf)) != -1) {
                        resultBao.write(buf, 0, bytes);
                    }
                }
            }
        }
        return resultBao;
    }

    /**
     * 根据情况选择不同的outputstream
     *
     * @return outputstream
     * @throws IOException io
     */
    public final OutputStream openOutputStream() throws IOException {

        OutputStream os = null;
        // Without a fixed path the record file is opened in append mode to match the resumed
        // offset; with no record path no file stream is made and null is returned.
        if (Kits.isEmptySting(filePath)) {
            String path = mDownloadRecord.getFilePath();
            if (!Kits.isEmptySting(path)) {
                // 判断文件是否存在,不存在需要创建
                if (!(Boolean) Optional.ofNullable(FileUtils.getFile(path)).map(new FileExistsFunction()).orElse(false)) {
                    FileUtils.createFile(path);
                }

                os = new FileOutputStream(path, true);
            }
        } else {
            if (!(Boolean) Optional.ofNullable(FileUtils.getFile(filePath)).map(new FileExistsFunction()).orElse(false)) {
                FileUtils.createFile(filePath);
            }
            // The fixed file is appended to only when the record already has bytes; a length of 0
            // truncates it for a fresh start.
            os = new FileOutputStream(filePath, mDownloadRecord.getLength() > 0);
        }
        return os;
    }

    /**
     * 发送下载文件请求，Send 0B05：
     *
     * @param size 包长度
     * @param sndOffset 数据偏移
     * @param sessionId 会话id
     * @param isFinish 是否结束
     * @return 包信息
     */
    public final DownloadInfo sendDownloadRequest(int size, int sndOffset, int sessionId, boolean isFinish) {
        DownloadInfo downloadInfo;
        ContProviderUtils.put("operation", false);
        // Each request takes a new serial number; sendCancelDownload reuses the most recent one.
        serialNo = SequenceGenerator.nextCounter();
        // 结束标志
        if (isFinish) {
            // The finish notice's response is not read, and the returned DownloadInfo is
            // successful but not finished; transferFileData ignores it.
            if (isExpanding()) {
                platformApi.downloadFinishExpanding(serialNo, sessionId, size, sndOffset, 1);
            } else {
                platformApi.downloadFinish(serialNo, sessionId, size, sndOffset, 1);
            }

            // 下载结束，响应中不做处理
            downloadInfo = new DownloadInfo(true);
            AppLogger.info(TAG, "Bin download file finish.");
        } else { // 中间态
            AppLogger.info(TAG, "dealDownloadFile; Bin download file start, Send 0B05;", " request size = ", size);
            // The capability is read per call, and the same flag picks the parser: 4-byte lengths
            // for the extended frame, 2-byte lengths otherwise.
            boolean isExpanding = isExpanding();
            Response baseResponse;
            if (isExpanding) {
                baseResponse = platformApi.downloadExpanding(serialNo, sessionId, size, sndOffset, 0);
            } else {
                baseResponse = platformApi.download(serialNo, sessionId, size, sndOffset, 0);
            }
            // A null response becomes a failed chunk, which transferFileData retries at the same
            // offset.
            if (baseResponse == null) {
                AppLogger.error(TAG, "Bin download file, baseResponse = null.");
                return new DownloadInfo(false);
            }

            AppLogger.info(TAG, "Bin download file start, Recive 0B06 response status = " + baseResponse.getState());
            if (baseResponse.getState() != 0) {
                // 请求错误
                downloadInfo = new DownloadInfo(false);
            } else {
                // 解析返回数据
                downloadInfo = isExpanding ? DownloadInfo.parseLongPacket(baseResponse.getBody()) : DownloadInfo.parseShortPacket(baseResponse.getBody());
            }
        }
        return downloadInfo;
    }

    private boolean isExpanding() {
        // Looked up again on every request, so a capability change takes effect on the next chunk.
        boolean isExpanding = BinCapabilityCache.isCapabilitySupported(29);
        AppLogger.info(TAG, StringAppender.appendBoolean("isExpanding isExtendFrame = ", isExpanding));
        return isExpanding;
    }

    /**
     * 是否允许接收
     *
     * @return 准备状态，进行准备，已经就绪，接收数据
     */
    public final boolean isReceivingAllowed() {
        // Always false without feature 24; with it, IDLE, PREPARING and READY accept 0B03 progress
        // before the transfer stage.
        if (!mIsFeatureVersion24) {
            return false;
        }
        if (myState == STATE_IDLE) {
            AppLogger.info(TAG, "receive 0b03 in prepare state");
            return true;
        } else {
            return myState == STATE_PREPARING || myState == STATE_READY;
        }
    }

    /**
     * Each call also clears the in-progress flag, so every error report ends the download marker;
     * ERROR_FILE_NOT_EXIST gets its own text and every other code gets the default text.
     */
    public final String getErrorMessage(int error) {
        // 清除下载日志标记
        ContProviderUtils.put("key_is_start_download_log_file", false);
        Context context = BaseApp.getContext();
        if (error == ERROR_FILE_NOT_EXIST) {
            return context.getString(R.string.export_error_file_not_exits);
        } else {
            return context.getString(R.string.export_error_default);
        }
    }

    public void releaseListener() {
        AppLogger.info(TAG, "Bin release the Handle data listener.");
        BinClient.removeListener(this);
    }

    /**
     * Every polling loop waits in 100 ms steps through this method; an interrupt is logged, and
     * the loop carries on with its next round.
     */
    public final void sleepBriefly(String msg) {
        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            AppLogger.error(TAG, msg + e.getMessage());
        }
    }

    /**
     * 接口 文件下载的监听
     */
    public interface DownloadListener {
        /**
         * 进度变化
         *
         * @param progress 进度
         */
        void onProgress(int progress);

        /**
         * 失败状态
         *
         * @param code 错误代码
         * @param message 错误信息
         */
        void onError(int code, String message);

        /**
         * 成功下载
         *
         * @param content 响应内容
         */
        void onSuccess(byte[] content);
    }

    /**
     * 文件分片下载
     */
    public static class DownloadInfo {
        /**
         * content holds the chunk bytes, downloadSize the length parsed from the header, and
         * finish is true on the last chunk; all keep their defaults unless parsing succeeds.
         */
        public byte[] content;
        public int downloadSize;
        public boolean success = false;
        public boolean finish = false;

        public DownloadInfo() {
        }

        /**
         * Used for requests that produce no parsed body: the finish notice, a null response or a
         * non-zero response state.
         */
        public DownloadInfo(boolean success) {
            this.success = success;
        }

        /**
         * 解析短指令
         *
         * @param data 数据
         * @return 返回下载信息
         */
        public static DownloadInfo parseShortPacket(byte[] data) {
            // Body layout: result byte at index 2 (0 means success, fallback 1), a 2-byte length
            // at 3 and 4, data from index 5, then a finish byte (fallback 0). Example: a length of
            // 1000 puts data at 5 to 1004 and the finish byte at 1005.
            DownloadInfo downloadInfo = new DownloadInfo();
            if (data == null) {
                AppLogger.info(TAG, "parse,  data is null");
                downloadInfo.success = false;
                return downloadInfo;
            }

            int offset = 2;

            // 获取请求结果
            byte requestResule = ByteUtil.getByte(data, offset, (byte) 1);
            // 下载失败，返回空
            downloadInfo.success = requestResule == 0;

            // 成功
            if (downloadInfo.success) {
                offset++;
                // 数据长度
                byte[] bPackSize = ByteUtil.getBytes(data, 3, 2);
                AppLogger.info(TAG, "parse,  packSize = ", ByteUtil.printHexBinary(bPackSize));
                downloadInfo.downloadSize = ByteUtil.bytesToIntString(bPackSize);
                offset += 2;
                // 下载数据截取
                byte[] bDownloadData = ByteUtil.getBytes(data, offset, downloadInfo.downloadSize);
                // 写入数据
                offset += downloadInfo.downloadSize;
                byte isFinish = ByteUtil.getByte(data, offset, (byte) 0);
                downloadInfo.content = bDownloadData;
                downloadInfo.finish = isFinish != 0;
            }
            return downloadInfo;
        }

        /**
         * 解析长包
         *
         * @param data 数据
         * @return 返回解析结果
         */
        public static DownloadInfo parseLongPacket(byte[] data) {
            // Same layout as the short form but with a 4-byte length at indexes 3 to 6, so data
            // starts at 7; a length of 12268 puts the finish byte at 12275.
            DownloadInfo downloadInfo = new DownloadInfo();
            if (data == null) {
                AppLogger.info(TAG, "parse,  data is null");
                downloadInfo.success = false;
                return downloadInfo;
            }

            int offset = 2;

            // 获取请求结果
            byte requestResule = ByteUtil.getByte(data, offset, (byte) 1);
            // 下载失败，返回空
            downloadInfo.success = requestResule == 0;

            // 成功
            if (downloadInfo.success) {
                offset++;
                // 数据长度
                byte[] bPackSize = ByteUtil.getBytes(data, 3, 4);
                AppLogger.info(TAG, "parse,  packSize = ", ByteUtil.printHexBinary(bPackSize));
                downloadInfo.downloadSize = ByteUtil.bytesToIntString(bPackSize);
                offset += 4;
                byte[] bDownloadData = ByteUtil.getBytes(data, offset, downloadInfo.downloadSize);
                offset += downloadInfo.downloadSize;
                byte isFinish = ByteUtil.getByte(data, offset, (byte) 0);
                downloadInfo.content = bDownloadData;
                downloadInfo.finish = isFinish != 0;
            }
            return downloadInfo;
        }

        @NonNull
        @Override
        public String toString() {
            // Prints every content byte, so the output grows with the chunk size, up to 12268
            // values.
            return "DownloadInfo{"
                    + "downloadSize=" + downloadSize
                    + ", success=" + success
                    + ", finish=" + finish
                    + ", content=" + Arrays.toString(content)
                    + '}';
        }
    }
}
