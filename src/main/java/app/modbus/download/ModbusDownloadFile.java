/*
 * Downloads a file from a Modbus device in three phases: a start request whose reply gives the
 * file length and frame length, repeated data requests that each fetch the frame at frameIndex,
 * and an end request whose reply carries a CRC checked against the collected bytes. Every request
 * goes through the protocol object stored by onResult. Each reply arrives in a FrameHandler on the
 * task's handler, which first checks the shared status field so that replies arriving after the
 * phase has changed are dropped. Frame bytes are appended to fileBuffer, which is sized from the
 * start reply. Progress, partial content, success and errors are posted to the DownloadCallback
 * through post2. Performance-data downloads also switch regions: when the next index would reach
 * REGION_FRAME_LIMIT, the buffered bytes are handed out and the download restarts in the next
 * region at the remainder index.
 */
package app.modbus.download;

import android.os.Handler;

import app.export.config.DownloadCallback;
import app.export.config.FileDownloadConfig;
import app.export.config.FileDownloadTask;
import app.log.AppLogger;
import app.modbus.bytes.CrcUtil;
import app.modbus.callback.FrameHandler;
import app.modbus3.ModbusProtocol;

import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.bytes.ByteUtil;

import java.nio.Buffer;
import java.nio.BufferOverflowException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.Locale;

/**
 * Status moves from STATUS_IDLE to STATUS_START in doStart, to STATUS_UPLOAD in sendUploadData,
 * and to STATUS_FINISH or STATUS_STOP in sendUploadFinish. The finish callback sets it back to
 * STATUS_IDLE once it accepts a reply.
 */
public class ModbusDownloadFile extends FileDownloadTask {
    public static final int DEFAULT_FRAME_STEP = 0x0001;
    public static final int DEFAULT_PACKET_FLAG = 0x0001;
    public static final int FIELD_WIDTH_BYTE = 2;
    public static final int FIELD_WIDTH_SHORT = 2;
    public static final int MAX_REPEAT_TIMES = 3;
    public static final int PACKET_HEADER_SIZE = 2;
    public static final int REGION_FRAME_LIMIT = 65536;
    public static final int RESPONSE_TIMEOUT_MS = 10000;
    public static final int STATUS_FINISH = 3;
    public static final int STATUS_IDLE = 0;
    public static final int STATUS_START = 1;
    public static final int STATUS_STOP = 4;
    public static final int STATUS_UPLOAD = 2;
    public static final String TAG = "ModbusDownloadFile";
    public DownloadCallback delegate;
    public FileDownloadConfig fileConfig;
    public ByteBuffer fileBuffer;
    /**
     * Number of frames in the file, computed by ceiling division in parseStartResp. resetState
     * does not clear it.
     */
    public long frameCount;
    /**
     * Starts at -1 so the first frame can never match it and count as a repeat. resetState leaves
     * it unchanged, so it carries over into a restarted download.
     */
    public long lastFrameIndex = -1L;
    /**
     * Index requested by the next data command and expected back in the next data reply. It is
     * written to the command as 16 bits.
     */
    public long frameIndex;
    public int status;
    /**
     * Added to frameIndex after each accepted frame and used as a divisor in the progress
     * arithmetic.
     */
    public long frameStepLength = DEFAULT_FRAME_STEP;
    /**
     * Integer.MAX_VALUE means no limit. parseStartResp uses that case to choose how
     * downloadFrameTotal is computed.
     */
    public long frameMaxCount = Integer.MAX_VALUE;
    /**
     * Denominator of the progress percentage for downloads that are not performance data.
     */
    public long downloadFrameTotal;
    public int totalFileLength;
    public int frameLength;
    public int transferredLength;
    /**
     * Busy retries already used by scheduleRetry. It is cleared on any reply that is not busy, and
     * in startTask and startWithCrc.
     */
    public int retryCount;
    /**
     * Consecutive failed data replies. sendUploadData resends up to MAX_REPEAT_TIMES times before
     * reporting an error.
     */
    public int errorRetryTimes = 0;
    public boolean crcVerificationNeeded = true;
    /**
     * Assigned only in onResult. Every request method dereferences it, so onResult must have run
     * before any download starts.
     */
    public ModbusProtocol protocol;
    public static final int MAX_RETRY_COUNT = 3;

    /**
     * 构造函数
     *
     * @param handler 用于投递任务的Handler
     */
    public ModbusDownloadFile(Handler handler) {
        super(handler);
        resetState();
    }

    /**
     * Clears only the per-download position and buffer. fileConfig, delegate, frameCount,
     * lastFrameIndex, retryCount and crcVerificationNeeded keep their values.
     */
    private void resetState() {
        this.frameIndex = 0;
        this.totalFileLength = 0;
        this.transferredLength = 0;
        this.status = STATUS_IDLE;
        this.fileBuffer = null;
        this.frameStepLength = DEFAULT_FRAME_STEP;
        this.frameMaxCount = Integer.MAX_VALUE;
    }

    /**
     * Sends the end command only when a download is active and a delegate exists. Force is true,
     * so status becomes STATUS_STOP and the finish reply then reports 131336 instead of success.
     * Always returns 0.
     */
    public final int doStop() {
        if (status == STATUS_IDLE) {
            AppLogger.info(TAG, "doStop mStatus = 0.");
        } else if (delegate != null) {
            AppLogger.info(TAG, "stop file upload");
            sendUploadFinish(true);
        } else {
            AppLogger.info(TAG, "doStop mUploadDelegate is empty.");
        }
        return 0;
    }


    /**
     * Only logs the reply. notifyError uses it to send the end command after a failure during
     * upload, without acting on what comes back.
     */
    public static class EndFrameCallback extends FrameHandler {
        public EndFrameCallback(Handler handler) {
            super(handler, 0);
        }

        public EndFrameCallback(Handler handler, int flag) {
            super(handler, 0);
        }

        @Override
        public void onFrame(int result, byte[] msg) {
            AppLogger.info(TAG, "end frame result = " + result);
        }
    }

    /**
     * 读取一个个字段
     * 1.长帧协议 读取两个字节的数据
     * 2.短帧协议 读取一个字节的数据
     * 正常数据存在负数，直接将该数据无符号转换为高的精度
     *
     * @param fileBuffer 文件数据
     * @return 无符号
     */
    public int readFieldValue(ByteBuffer fileBuffer) {
        // Masking widens the value without sign, so a short-frame byte 0xC8 reads as 200 rather
        // than -56, and long-frame values range over 0 to 65535.
        if (fileConfig.isLongFrame()) {
            return fileBuffer.getShort() & 0xFFFF;
        } else {
            return fileBuffer.get() & 0xFF;
        }
    }

    /**
     * parseDataResp returns this code, and the data callback passes it to notifyError.
     */
    public final int onFrameIndexMismatch(int frameIndex) {
        AppLogger.error(TAG, "uploadDataResp frameIndex " + frameIndex + " != mFrameIndex " + this.frameIndex);
        // Response data error
        return 131331;
    }

    /**
     * 校验当前帧是否有效
     *
     * @param frameIndex   帧号
     * @param isRepeatFlag 是否重复标识
     * @return true 表示非法，false表示合法
     */
    public final boolean isFrameIndexInvalid(int frameIndex, boolean isRepeatFlag) {
        // Called after frameIndex has advanced, with the index taken from the reply. Example with
        // frameCount 10: reply index 10 makes the first term true. For reply index 9 with
        // this.frameIndex clamped to 10, all three terms are false, so the end of the download is
        // detected by the transferred-length check.
        boolean exceedFrameCount = frameIndex >= frameCount || frameIndex >= frameMaxCount;
        boolean isCurrentIndexInvalid = this.frameIndex >= (long) frameIndex && (long) frameIndex >= frameCount && isRepeatFlag;
        boolean isFrameIndexMaxReached = this.frameIndex > (long) frameIndex && this.frameIndex > frameCount;
        return exceedFrameCount || isCurrentIndexInvalid || isFrameIndexMaxReached;
    }

    /**
     * Both restart and resume run doStart directly on the caller's thread, unlike startTask, which
     * posts it to the handler. Neither resets retryCount.
     */
    public final void restartDownload(FileDownloadConfig config, DownloadCallback delegate) {
        doStart(config, delegate);
    }

    public final void resumeDownload(FileDownloadConfig config, DownloadCallback delegate) {
        doStart(config, delegate);
    }

    public final void stopUpload() {
        doStop();
    }

    public final void logFrameResp(int frameIndex) {
        AppLogger.info(TAG, "uploadDataResp mFrameStepLen = " + this.frameStepLength
                + ", mFrameIndex = " + this.frameIndex + " mFrameCount = " + this.frameCount
                + ", mFrameMaxCount = " + this.frameMaxCount + " frameIndex = " + frameIndex);
    }

    public final void logDataResp(byte[] msg) {
        // debug日志打印modbus的数据
        if (Kits.isDebug()) {
            AppLogger.debug("uploadDataResp modbus", ByteUtil.bytesToHexStringForPrint(msg));
        }
        AppLogger.info(TAG, "uploadDataResp data size:" + msg.length);
    }

    public final void logProgress(int progress, long downloadFrameCount, boolean isRepeat) {
        AppLogger.info(TAG, "uploadDataResp progress:" + progress + " downloadFrameCount:" + downloadFrameCount
                + " isRepeat: " + isRepeat);
    }

    /**
     * 解析开始上传返回数据
     *
     * @param msg 返回数据
     * @return 状态码
     */
    public int parseStartResp(byte[] msg) {
        // The header before the file type is 4 bytes long for short frames and 5 for long frames.
        // After the file type come a 4-byte big-endian file length and a 1- or 2-byte frame
        // length.
        ByteBuffer resp = ByteBuffer.wrap(msg);
        resp.order(ByteOrder.BIG_ENDIAN);
        //设备地址+功能码+//数据长度，1字节读数据长度，2字节读数据长度
        int index = fileConfig.isLongFrame() ? 5 : 4;
        ((Buffer) resp).position(index);
        // 文件类型
        int fileType = resp.get() & 0xFF;
        if (fileType != fileConfig.getFileType()) {
            return 131330;
        }
        this.totalFileLength = resp.getInt();
        // Bounds the length before allocating fileBuffer, which also rejects an int that arrived
        // negative.
        if (totalFileLength < 0 || totalFileLength > 10000000) {
            return 131328;
        }
        this.fileBuffer = ByteBuffer.allocate(totalFileLength);
        if (fileConfig.isLongFrame()) {
            this.frameLength = resp.getShort() & 0xFFFF;
        } else {
            this.frameLength = resp.get() & 0xFF;
        }
        AppLogger.info(TAG, "procStartResp mTotalFileLen = " + totalFileLength
                + " mFrameLen = " + frameLength + " mTotalFileLen = " + totalFileLength);

        // A zero-length file gets no frames and goes straight to the end request, so its frame
        // length is never checked.
        if (this.totalFileLength == 0) {
            frameCount = 0;
        } else if (frameLength == 0) {
            return 131337;
        } else {
            // Ceiling division: 1000 bytes with 128-byte frames gives 7 remainder 104, so there
            // are 8 frames.
            frameCount = totalFileLength / frameLength;
            if (totalFileLength % frameLength != 0) {
                frameCount += 1;
            }
            // With no maximum, the total is frameCount / frameStepLength: 8 frames at step 1 give
            // 8, at step 3 give 2. With a maximum of 5 it is min(5, 8) = 5.
            downloadFrameTotal = frameMaxCount == Integer.MAX_VALUE ? frameCount / frameStepLength : Math.min(frameMaxCount, frameCount);
            AppLogger.info(TAG, "procStartResp mFrameMaxCount = " + frameMaxCount + " mFrameCount = " + this.frameCount
                    + " mDownloadFrameTotalCount:" + downloadFrameTotal);
        }
        AppLogger.info(TAG, String.format(Locale.ROOT, "file len %d, frame len %d, frame count %d", totalFileLength, frameLength, frameCount));
        // Returns 0 in both branches, while the next request proceeds asynchronously.
        if (0 == frameCount) {
            sendUploadFinish(false);
        } else {
            sendUploadData(); // 发送文件上传数据
        }
        return 0;
    }

    @Override
    public void onResult(Object obj) {
        // Throws ClassCastException if the result is not a ModbusProtocol.
        protocol = (ModbusProtocol) obj;
    }

    /**
     * 开始执行下载文档
     *
     * @param config   下载的配置文件
     * @param delegate 下载结果回调
     * @return 0
     */
    @Override
    public int startTask(FileDownloadConfig config, DownloadCallback delegate) {
        AppLogger.info(TAG, "start with delegate");
        retryCount = 0;
        // Clears the busy-retry count before doStart is posted to run on the handler thread.
        handler.post(() -> doStart(config, delegate));
        return 0;
    }

    /**
     * 请求性能数据数量，成功时将响应数据回调给delegate
     *
     * @param config   下载的配置文件
     * @param delegate 下载结果回调
     * @return 发送结果
     */
    public int requestPerformanceDataNumber(FileDownloadConfig config, DownloadCallback delegate) {
        // Sends the start command with one attempt and never sets status, so its reply is handled
        // in any phase. A successful reply is passed unparsed to onSuccess. An empty reply is only
        // logged, and the delegate is not told.
        AppLogger.info(TAG, "requestPerformanceDataNumber");
        this.fileConfig = config;
        this.delegate = delegate;
        byte[] startCmd = createUploadStartCommand();
        protocol.writeFrame(startCmd, false);
        return protocol.writeBlock(startCmd, RESPONSE_TIMEOUT_MS,
                1, new FrameHandler(handler, 0) {
                    @Override
                    public void onFrame(int result, byte[] msg) {
                        if (msg == null) {
                            AppLogger.info(TAG, "UploadStart requestPerformanceDataNumber Response data is empty . The result code is = " + result);
                            return;
                        }
                        protocol.sendBlock(msg, false);
                        if (0 == result) {
                            dispatchSuccess(msg);
                        } else {
                            notifyError(131333);
                        }
                    }
                });
    }

    /**
     * Retries while retryCount + 1 < retryTime. With retryTime 3, the first busy reply checks 1 <
     * 3 and retries, the second checks 2 < 3 and retries, and the third checks 3 < 3 and reports
     * error 6. If status changed since the reply, nothing is retried or reported. The delayed task
     * checks status again, so a stop during the delay cancels it.
     */
    public void scheduleRetry(Runnable task, int oldStatus, int retryTime) {
        if (retryCount + 1 < retryTime) {
            if (oldStatus == status) {
                retryCount++;
                handler.postDelayed(() -> {
                    if (oldStatus == status) {
                        task.run();
                    }
                }, fileConfig.getRetryIntervalBusy());
            } else {
                AppLogger.info(TAG, "status changed");
            }
        } else {
            notifyError(6);
        }
    }

    public final void dispatchPartialContent(byte[] content) {
        // Posted through post2 like every other delegate notification.
        delegate.post2(() -> {
            delegate.onFileContent(content);
        });
    }

    /**
     * 开始执行下载文档，带crc参数
     *
     * @param config     下载的配置文件
     * @param hasCRC     是否验证CRC
     * @param delegate   下载结果回调
     * @return 0
     */
    public int startWithCrc(final FileDownloadConfig config, boolean hasCRC, DownloadCallback delegate) {
        AppLogger.info(TAG, "start with crc");
        // parseDataResp also calls this to restart in the next region, passing the current CRC
        // flag on.
        this.crcVerificationNeeded = hasCRC;
        retryCount = 0;
        handler.post(() -> doStart(config, delegate));
        return 0;
    }

    /**
     * 开始下载文件
     *
     * @param config     下载的配置文件
     * @param delegate   下载结果回调
     * @return 发送结果
     */
    public int doStart(FileDownloadConfig config, DownloadCallback delegate) {
        AppLogger.info(TAG, "doStart isDownloadPerformanceData:" + config.isDownloadPerformanceData()
                + " isCustomTime:" + config.isPerformanceDataCustomTime());
        // Progress and buffer are cleared before the step, maximum and start index are loaded from
        // config. changeRegionAddress relies on this when it stores the remainder index in config.
        resetState();
        errorRetryTimes = 0;
        fileConfig = config;
        frameStepLength = config.getFrameStepLen();
        frameMaxCount = fileConfig.getFrameMaxCount();
        this.delegate = delegate;
        if (fileConfig.isDownloadPerformanceData() && !fileConfig.isBinaryQuery()) {
            frameIndex = config.getFrameIndex();
            AppLogger.info(TAG, "doStart set mFrameIndex = " + this.frameIndex);
        }
        // Set before sending so the callback below accepts only replies that arrive while the
        // start phase is still current.
        status = STATUS_START;
        byte[] startCmd = createUploadStartCommand();
        protocol.writeFrame(startCmd, false);
        return protocol.writeBlock(startCmd, RESPONSE_TIMEOUT_MS,
                fileConfig.getStartFrameRetryTime(), new FrameHandler(handler, 0) {
                    @Override
                    public void onFrame(int result, byte[] msg) {
                        AppLogger.info(TAG, "doStart result: " + result);
                        if (status != STATUS_START) {
                            AppLogger.info(TAG, "doStart UploadStartStatus error " + status);
                            return;
                        }
                        if (msg != null) {
                            protocol.sendBlock(msg, false);
                        }
                        // 结果码6表示设备忙，稍后重试
                        if (6 == result) {
                            // A busy retry runs doStart again, which resets state and resends the
                            // start command. doStart does not clear retryCount, so the retry limit
                            // still applies.
                            scheduleRetry(() -> this.retryStart(config, delegate), status, fileConfig.getStartFrameRetryTime());
                        } else {
                            retryCount = 0;
                            if (0 == result && msg != null) {
                                // This local variable hides the status field and holds the parse
                                // result code.
                                int status = parseStartResp(msg);
                                if (status != 0) {
                                    notifyError(status);
                                }
                            } else {
                                AppLogger.info(TAG, "doStart UploadStart Response error " + result);
                                notifyError(result);
                            }
                        }
                    }

                    private void retryStart(FileDownloadConfig config, DownloadCallback delegate) {
                        doStart(config, delegate);
                    }
                });
    }

    public int sendUploadData() {
        // Set on every call, including resends, so the callback's status check passes for the
        // matching reply.
        status = STATUS_UPLOAD;
        byte[] cmdData = createUploadDataCommand();
        return protocol.readFrame(cmdData, RESPONSE_TIMEOUT_MS,
                new FrameHandler(handler, 0) {
                    @Override
                    public void onFrame(int resultInt, byte[] msg) {
                        if (status != STATUS_UPLOAD) {
                            AppLogger.info(TAG, "procDataFromProtocol UploadData error Status = " + status);
                            return;
                        }

                        // 结果码6表示设备忙，稍后重试
                        if (6 == resultInt) {
                            // The data phase takes its busy-retry limit from getRetryCountBusy,
                            // while the start phase uses getStartFrameRetryTime.
                            scheduleRetry(this::retryUploadData, status, fileConfig.getRetryCountBusy());
                        } else {
                            retryCount = 0;
                            if (0 == resultInt) {
                                // 正常情况下如果有多次，都需要重置为0
                                errorRetryTimes = 0;
                                int iRet = parseDataResp(msg);
                                if (iRet != 0) {
                                    notifyError(iRet);
                                }
                            } else {
                                AppLogger.info(TAG, "procDataFromProtocol UploadData Response error result = " + resultInt);
                                // With MAX_REPEAT_TIMES at 3, failures resend the same frame
                                // immediately three times. The fourth consecutive failure clears
                                // the counter and reports 131334.
                                if (errorRetryTimes < MAX_REPEAT_TIMES) {
                                    ++errorRetryTimes;
                                    AppLogger.warn(TAG, "uploadData procDataFromProtocol retry times:" + errorRetryTimes);
                                    sendUploadData();
                                } else {
                                    errorRetryTimes = 0;
                                    AppLogger.warn(TAG, "uploadData procDataFromProtocol error times:" + errorRetryTimes);
                                    notifyError(131334);
                                }
                            }
                        }
                    }

                    private void retryUploadData() {
                        sendUploadData();
                    }

                });
    }

    /**
     * 提取上传的返回数据
     *
     * @param msg 返回数据
     * @return 状态码
     */
    public int parseDataResp(byte[] msg) {
        // Reply layout: 3 leading bytes, a 1- or 2-byte data length, the file type, a 2-byte frame
        // index, then the frame bytes. The data length includes the type and index bytes, which is
        // why 3 is subtracted below.
        logDataResp(msg);
        ByteBuffer resp = ByteBuffer.wrap(msg);
        resp.order(ByteOrder.BIG_ENDIAN);
        ((Buffer) resp).position(PACKET_HEADER_SIZE + 1);
        // 数据长度
        int dataLen = readFieldValue(resp);
        // A length below 3 is rejected, so frameDataLen below cannot be negative.
        if (dataLen < PACKET_HEADER_SIZE + 1) {
            return 131329;
        }
        // 文件类型
        int fileType = resp.get() & 0xFF;
        if (fileConfig.getFileType() != fileType) {
            return 131330;
        }
        // 帧索引
        int frameIndex = resp.getShort() & 0xFFFF;
        if (frameIndex != this.frameIndex) {
            return onFrameIndexMismatch(frameIndex);
        }
        int frameDataLen = dataLen - 3;
        // Checking the remaining bytes prevents BufferUnderflowException when the reply is shorter
        // than its declared length.
        if (frameDataLen > resp.remaining()) {
            return 131329;
        }
        byte[] frameData = new byte[frameDataLen];
        resp.get(frameData, 0, frameDataLen);
        long previousFrameIndex = this.frameIndex;
        // Counted from the index before it advances: index 4 at step 1 is the 5th frame, so
        // progress is 5 * 100 / downloadFrameTotal.
        long downloadFrameCount = (previousFrameIndex / frameStepLength) + 1;
        long nextFrameIndex = previousFrameIndex + frameStepLength;
        // On a region crossing, the buffered bytes have already been handed out, and the download
        // restarts in the next region without advancing here. The new start reply allocates a new
        // fileBuffer.
        if (checkCrossRegion(previousFrameIndex, nextFrameIndex)) {
            changeRegionAddress(previousFrameIndex, nextFrameIndex);
            startWithCrc(fileConfig, crcVerificationNeeded, delegate);
            return 0;
        }
        this.frameIndex += frameStepLength;
        transferredLength += frameDataLen;
        logFrameResp(frameIndex);
        // Clamps the index to the frame count: with frameCount 8 and step 3, index 6 becomes 9,
        // which is clamped to 8.
        if (this.frameIndex > this.frameCount) {
            this.frameIndex = this.frameCount;
        }
        long newFrameIndex = this.frameIndex;
        // A repeat occurs when the index ends up equal to the previous reply's, which after
        // clamping happens once frameCount is reached twice.
        boolean isRepeatIndex = newFrameIndex == this.lastFrameIndex;
        this.lastFrameIndex = this.frameIndex;
        appendToBuffer(frameData);
        if (fileConfig.isDownloadPerformanceData() && !fileConfig.isBinaryQuery()) {
            return dealPerformanceDataResp(frameData, isRepeatIndex, frameIndex);
        }
        int progress = (int) (downloadFrameCount * 100 / downloadFrameTotal);
        logProgress(progress, downloadFrameCount, isRepeatIndex);
        dispatchProgress(progress, this.frameIndex, this.frameCount, frameData);
        // Requests the next frame while bytes are still missing and the index is valid. Otherwise
        // it sends an unforced end request.
        if (!(transferredLength >= totalFileLength || isFrameIndexInvalid(frameIndex, isRepeatIndex))) {
            sendUploadData();
        } else {
            sendUploadFinish(false);
        }
        return 0;
    }

    /**
     * 处理性能数据的返回帧，分发进度后继续请求下一帧或结束下载
     *
     * @param frameData      返回数据
     * @param isRepeatIndex  是否是重复帧
     * @param frameIndex     返回数据中的帧号
     * @return 状态码
     */
    public final int dealPerformanceDataResp(byte[] frameData, boolean isRepeatIndex, int frameIndex) {
        long nextTotalFrameIndex;
        // File types above 5 map the local index to an overall index through the config. Other
        // types use the local index as it is.
        if (fileConfig.getFileType() > 5) {
            nextTotalFrameIndex = fileConfig.getCurrentTotalFrameIndex(fileConfig.getFileType(), this.frameIndex);
        } else {
            nextTotalFrameIndex = this.frameIndex;
        }

        long currentDownloadNumber = nextTotalFrameIndex / frameStepLength;
        // 当下载的帧数为0时的异常保护
        if (frameMaxCount == 0) {
            AppLogger.error(TAG, "dealUploadPerformanceDataResp mFrameMaxCount == 0");
            sendUploadFinish(true);
            return 0;
        }
        // Example: overall index 50, step 1, maximum 200 gives 50 * 100 / 200 = 25.
        int progress = (int) (currentDownloadNumber * 100 / frameMaxCount);
        AppLogger.info(TAG, "dealUploadPerformanceDataResp progress = " + progress + " getFileType = "
                + fileConfig.getFileType() + " nextTotalFrameIndex = " + nextTotalFrameIndex + " mFrameStepLen = " + frameStepLength
                + " currentDownloadNumber = " + currentDownloadNumber + " isRepeatIndex: " + isRepeatIndex);
        // Total frames reported to the delegate: with custom time, frameMaxCount /
        // frameStepLength, capped by frameCount.
        long uploadPerformanceDataMaxFrameIndex = fileConfig.isPerformanceDataCustomTime() ? (frameMaxCount / frameStepLength) : frameMaxCount;
        dispatchProgress(progress, this.frameIndex, Math.min(frameCount, uploadPerformanceDataMaxFrameIndex), frameData);
        boolean isDataEnd = transferredLength > totalFileLength || nextTotalFrameIndex > frameCount
                || (isRepeatIndex && progress == 100);
        boolean isCountReached = !fileConfig.isPerformanceDataCustomTime() && currentDownloadNumber > frameMaxCount;
        boolean isCustomTimeReached = fileConfig.isPerformanceDataCustomTime()
                && (nextTotalFrameIndex - frameStepLength) >= frameMaxCount;
        // The last two conditions match the second and third terms of isFrameIndexInvalid.
        if (Kits.multiOrLogical(isDataEnd, isCountReached, isCustomTimeReached,
                this.frameIndex >= (long) frameIndex && (long) frameIndex >= frameCount && isRepeatIndex,
                this.frameIndex > (long) frameIndex && this.frameIndex > frameCount)) {
            sendUploadFinish(false);
        } else {
            sendUploadData();
        }
        return 0;
    }

    public int sendUploadFinish(boolean forceArg) {
        AppLogger.info(TAG, "uploadFinish forceStop = " + forceArg);
        byte[] finishCmd = createUploadEndCommand();
        protocol.writeFrame(finishCmd, false);
        // Status is set before the request is sent so that the callback accepts the end reply in
        // either phase.
        if (!forceArg) {
            status = ModbusDownloadFile.STATUS_FINISH;
        } else {
            status = ModbusDownloadFile.STATUS_STOP;
        }
        return protocol.readFrame(finishCmd, RESPONSE_TIMEOUT_MS,
                new FrameHandler(handler, 0) {
                    @Override
                    public void onFrame(int resultInt, byte[] msg) {
                        if (ModbusDownloadFile.STATUS_FINISH != status
                                && ModbusDownloadFile.STATUS_STOP != status) {
                            AppLogger.info(TAG, "procDataFromProtocol UploadFinish Status error " + status);
                            return;
                        }
                        if (msg != null) {
                            protocol.sendBlock(msg, false);
                        }

                        if (0 == resultInt && null != msg) {
                            int iRet = parseFinishResp(msg);
                            if (iRet != 0) {
                                notifyError(iRet);
                            }
                        } else if (6 == resultInt && 0 == totalFileLength) {
                            AppLogger.info(TAG, "procDataFromProtocol UploadFinish busy but file len zero");
                            dispatchProgress(100, frameCount, frameCount, null);
                            byte[] emptyArray = new byte[0];
                            dispatchSuccess(null != fileBuffer ? fileBuffer.array() : emptyArray);
                        } else {
                            AppLogger.info(TAG, "procDataFromProtocol UploadFinish Response error " + resultInt);
                            notifyError(131335);
                        }
                        // Reached for every reply the callback accepts, errors included, so a new
                        // download can start afterwards.
                        status = STATUS_IDLE;
                    }

                });
    }

    /**
     * 解析上传完成的返回数据
     *
     * @param msg 返回数据
     * @return 状态码
     */
    public final int parseFinishResp(byte[] msg) {
        AppLogger.info(TAG, "uploadFinishResp data length = " + msg.length);
        ByteBuffer resp = ByteBuffer.wrap(msg);
        resp.order(ByteOrder.BIG_ENDIAN);
        ((Buffer) resp).position(PACKET_HEADER_SIZE + 1);
        // 数据长度
        int dataLen = readFieldValue(resp);

        if (dataLen < PACKET_HEADER_SIZE + 1) {
            return 131329;
        }
        // 文件类型
        int fileType = resp.get() & 0xFF;
        if (fileType != fileConfig.getFileType()) {
            return 131330;
        }
        // A stopped download reports 131336 here and returns 0, so the callback does not report a
        // second error.
        if (ModbusDownloadFile.STATUS_STOP == status) {
            notifyError(131336);
            return 0;
        }

        if (crcVerificationNeeded) {
            int crc = resp.getShort() & 0xFFFF;
            // The CRC covers only the bytes written so far, from 0 up to the buffer position.
            int localCrc = CrcUtil.computeCrcRange(fileBuffer.array(), 0, fileBuffer.position());
            // 文件长度为0时不校验crc
            if (0 != totalFileLength && crc != localCrc) {
                AppLogger.info(TAG, String.format(Locale.ROOT, "crc err %d vs %d", crc, localCrc));
                return 131332;
            }
        }

        dispatchProgress(100, frameCount, frameCount, null);
        // The whole backing array is passed, whose size equals totalFileLength from the start
        // reply.
        dispatchSuccess(fileBuffer.array());
        return 0;
    }

    public void appendToBuffer(byte[] data) {
        try {
            // When the data does not fit, ByteBuffer.put throws without writing anything. The
            // catch then writes only the leading bytes that fit: with capacity 1000, position 896
            // and 128 bytes of data, 104 are kept.
            fileBuffer.put(data);
        } catch (BufferOverflowException e) {
            // 只写入缓冲区剩余容量的数据
            AppLogger.info(TAG, "file cap: " + fileBuffer.capacity() + " remain:" + fileBuffer.remaining() + " data len:" + data.length);
            fileBuffer.put(data, 0, fileBuffer.remaining());
        }
    }

    @Override
    public int getTaskType() {
        // Posts doStop to the handler and returns 0.
        handler.post(this::doStop);
        return 0;
    }

    /**
     * 判断地址的转换 是否需要切换 当前的运行区域类型
     *
     * @param oldRegionFrameIndex 原 区域的帧下标
     * @param nextRegionFrameIndex    下个 区域的帧下标
     * @return true 需要进行域转化
     */
    public final boolean checkCrossRegion(long oldRegionFrameIndex, long nextRegionFrameIndex) {
        if (!fileConfig.isDownloadPerformanceData()) {
            return false;
        }
        //二进制不支持跨区域
        if (fileConfig.isBinaryQuery()) {
            return false;
        }
        AppLogger.info(TAG, "checkCrossRegionAddressByPerformanceData previousFrameIndex = "
                + oldRegionFrameIndex + " nextFrameIndex = " + nextRegionFrameIndex);
        // Crossing happens when the next index is not above the previous one or reaches 65536:
        // previous 65535 at step 1 gives 65536, which crosses.
        boolean isCrossRegion = nextRegionFrameIndex <= oldRegionFrameIndex || nextRegionFrameIndex >= REGION_FRAME_LIMIT;
        if (isCrossRegion) {
            // 跨域时，直接返回已保存的数据
            byte[] fileArray = new byte[0];
            // With no buffer yet, an empty array is handed out.
            if (null != fileBuffer) {
                fileArray = fileBuffer.array();
            }
            AppLogger.info(TAG, "checkCrossRegionAddressByPerformanceData content len: " + fileArray.length);
            dispatchPartialContent(fileArray);
        }
        return isCrossRegion;
    }

    /**
     * 修改区域地址
     * @param oldRegionFrameIndex 原区域的帧下标
     * @param nextRegionFrameIndex    下个区域的帧下标
     */
    public final void changeRegionAddress(long oldRegionFrameIndex, long nextRegionFrameIndex) {
        AppLogger.info(TAG, "changeRegionAddressInfo enter next area address.");
        int currentRegionAddress = fileConfig.getFileType();
        int nextRegionAddress = fileConfig.getNextRegionAddress(currentRegionAddress);
        // Both the next file type and the remainder index are written into fileConfig, where
        // createUploadStartCommand and doStart read them back.
        fileConfig.setFileType(nextRegionAddress);
        // Example: next index 65537 gives 1 as the start index in the next region.
        long remainderValue = nextRegionFrameIndex % REGION_FRAME_LIMIT;
        AppLogger.info(TAG, "changeRegionAddressInfo previousFrameIndex = " + oldRegionFrameIndex
                + " currentFileType = " + currentRegionAddress + " nextFrameIndex = " + nextRegionFrameIndex
                + " nextFileType = " + nextRegionAddress + " remainderValue = " + remainderValue);
        // 获取的帧下标由区域计算得到
        fileConfig.setFrameIndex(remainderValue);
    }


    /**
     * 分发进度回调
     *
     * @param uploadAdapterProgress 进度
     */
    public void dispatchProgress(final int uploadAdapterProgress, final long frameIndex, final long totalFrameNum,
                                 final byte[] uploadBytes) {
        AppLogger.info(TAG, "dispatchUploadProgress " + uploadAdapterProgress +
                " frameIndex:" + frameIndex + " totalFrame:" + totalFrameNum);

        // Both callbacks run in one posted task, so onFrameData always comes just before
        // onFrameSent. uploadBytes is null for the final 100 percent report.
        delegate.post2(() -> {
            delegate.onFrameData(frameIndex, uploadBytes);
            delegate.onFrameSent(uploadAdapterProgress, frameIndex, totalFrameNum);
        });
    }

    /**
     * 分发成功回调
     */
    public final void dispatchSuccess(final byte[] fileContent) {
        AppLogger.info(TAG, "dispatchUploadSuccess fileContent size:"
                + (fileContent != null ? fileContent.length : 0));
        // fileContent may be null. It is then logged with size 0.
        delegate.post2(() -> delegate.onSuccess(fileContent));
    }

    /**
     * 分发失败回调
     *
     * @param errorCode 错误码
     */
    public void notifyError(final int errorCode) {
        // During upload, the end command is also sent, with a callback that only logs. Status is
        // not changed here.
        if (status == STATUS_UPLOAD) {
            byte[] endFrame = createUploadEndCommand();
            EndFrameCallback callback = new EndFrameCallback(handler, 0);
            protocol.readFrame(endFrame, RESPONSE_TIMEOUT_MS, callback);
        }
        delegate.post2(() -> {
            AppLogger.error(TAG, "err notify errCode = " + errorCode);
            delegate.onError(errorCode);
        });
    }

    public byte[] createUploadDataCommand() {
        // The buffer is oversized. flip sets the limit to the bytes written, and copyOf trims the
        // result to that length.
        ByteBuffer frame = ByteBuffer.allocate(2000);
        frame.order(ByteOrder.BIG_ENDIAN);
        frame.put((byte) fileConfig.getEquipId());
        frame.put((byte) 65);
        if (fileConfig.isLongFrame()) {
            frame.put((byte) 65);
            // The length value 3 equals the bytes that follow: one for the file type and two for
            // the frame index.
            frame.putShort((short) 3);
        } else {
            frame.put((byte) 6);
            frame.put((byte) 3);
        }
        frame.put((byte) fileConfig.getFileType());
        AppLogger.info(TAG, "createUploadDataCommand isDownloadPerformanceData = "
                + fileConfig.isDownloadPerformanceData() + " isBinaryQuery = " + fileConfig.isBinaryQuery()
                + " fileType = " + fileConfig.getFileType() + " mFrameIndex = " + this.frameIndex + " getFrameIndex = " + fileConfig.getFrameIndex());
        // The cast keeps the low 16 bits, so index 70000 would be sent as 4464. Performance-data
        // downloads switch regions before the index reaches 65536.
        frame.putShort((short) this.frameIndex);
        frame = frame.flip();
        return Arrays.copyOf(frame.array(), frame.limit());
    }

    public byte[] createUploadEndCommand() {
        ByteBuffer frame = ByteBuffer.allocate(2000);
        frame.order(ByteOrder.BIG_ENDIAN);
        frame.put((byte) fileConfig.getEquipId());
        frame.put((byte) 65);
        if (fileConfig.isLongFrame()) {
            frame.put((byte) 67);
            // The length value 1 covers the single file-type byte that follows.
            frame.putShort((short) 1);
        } else {
            frame.put((byte) 12);
            frame.put((byte) 1);
        }
        AppLogger.info(TAG, "createUploadEndCommand isDownloadPerformanceData = " + fileConfig.isDownloadPerformanceData() + " fileType = " + fileConfig.getFileType());
        frame.put((byte) fileConfig.getFileType());
        frame = frame.flip();
        return Arrays.copyOf(frame.array(), frame.limit());
    }

    public byte[] createUploadStartCommand() {
        ByteBuffer frame = ByteBuffer.allocate(200);
        frame.order(ByteOrder.BIG_ENDIAN);
        frame.put((byte) fileConfig.getEquipId());
        frame.put((byte) 65);
        byte[] customData = fileConfig.getCustomData();
        // The length counts the file-type byte plus any custom data.
        int dataLength = 1 + (customData != null ? customData.length : 0);
        if (fileConfig.isLongFrame()) {
            frame.put((byte) 64);
            frame.putShort((short) dataLength);
        } else {
            frame.put((byte) 5);
            frame.put((byte) dataLength);
        }
        frame.put((byte) fileConfig.getFileType());
        if (customData != null) {
            // Custom data must fit into the 200-byte buffer after the 5 (short frame) or 6 (long
            // frame) bytes written before it, or put throws BufferOverflowException.
            frame.put(customData);
        }
        frame = frame.flip();
        return Arrays.copyOf(frame.array(), frame.limit());
    }
}
