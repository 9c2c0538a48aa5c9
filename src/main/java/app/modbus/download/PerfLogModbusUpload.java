/*
 * Downloads a performance log over Modbus one frame at a time. doStart resets the shared state,
 * loads the step, maximum count and starting frame index from the config, and sends an
 * upload-start command whose reply is handled by a FrameHandler. That handler retries on code 6,
 * reports other failures and otherwise hands the payload to parseStartResp. parseDataResp then
 * checks each data reply's length, file type and frame index, adds its payload to the buffer and
 * reports progress. A payload of all 0xFF bytes ends the log.
 */
package app.modbus.download;

import android.os.Handler;

import app.export.config.DownloadCallback;
import app.export.config.FileDownloadConfig;
import app.log.AppLogger;
import app.modbus.callback.FrameHandler;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import io.reactivex.rxjava3.annotations.NonNull;

/**
 * Only doStart and parseDataResp change behaviour here; the startWithCrc and startTask overrides
 * just log and call the superclass.
 */
public final class PerfLogModbusUpload extends ModbusDownloadFile {
    public static final String TAG65 = "CustomTimePerformanceLogModbusDownloadFile";

    public PerfLogModbusUpload(Handler handler) {
        super(handler);
        // Resetting here gives every field a known value before any doStart runs.
        reset2();
    }

    /**
     * The step length and max count start at 1, not 0, so the frameIndex / frameStepLength
     * division in parseDataResp cannot divide by zero before a config is loaded.
     */
    public final void reset2() {
        this.frameIndex = 0L;
        downloadFrameTotal = 0;
        transferredLength = 0;
        status = 0;
        fileBuffer = null;
        frameStepLength = 1L;
        frameMaxCount = 1L;
    }

    @Override
    public int startWithCrc(FileDownloadConfig fileCfg, boolean useCrc, DownloadCallback callback) {
        AppLogger.info(TAG65, "start with crc");
        return super.startWithCrc(fileCfg, useCrc, callback);
    }

    @Override
    public int parseDataResp(byte[] frame) {
        AppLogger.debug("uploadDataResp");
        ByteBuffer buffer = ByteBuffer.wrap(frame);
        buffer.order(ByteOrder.BIG_ENDIAN);
        ((Buffer) buffer).position(3);
        int valueLength = readFieldValue(buffer);
        // The value must hold at least the 1-byte file type and the 2-byte frame index; anything
        // shorter is rejected.
        if (valueLength < 3) {
            return 131329;
        }

        int fileType = buffer.get() & 0xFF;
        if (fileType != fileConfig.getFileType()) {
            return 131330;
        }

        int frameIndex = buffer.getShort() & 0xFFFF;
        if (frameIndex != this.frameIndex) {
            AppLogger.error(TAG65, "uploadDataResp frameIndex " + frameIndex + " != mFrameIndex " + this.frameIndex);
            return 131331;
        }

        // The data is the value minus those 3 header bytes; for example, valueLength 131 gives 128
        // bytes.
        int dataLen = valueLength - 3;
        AppLogger.info(TAG65, "uploadDataResp dataLen " + dataLen);
        byte[] payload = new byte[dataLen];
        buffer.get(payload, 0, dataLen);

        // Frames received so far, including this one; e.g. frameIndex 4 with step 2 gives 4 / 2 +
        // 1 = 3.
        long count = this.frameIndex / frameStepLength + 1L;
        // This is added before the 0xFF check, so the end-marker frame is counted too.
        transferredLength += dataLen;
        AppLogger.info(TAG65, "uploadDataResp mFrameStepLen = " + frameStepLength
                + ", mFrameIndex = " + this.frameIndex
                + " mFrameCount = " + frameCount + ", mFrameMaxCount = " + frameMaxCount + " frameIndex = " + frameIndex);

        // A frame filled entirely with 0xff marks the end of the log data
        if (isAllFF(payload)) {
            AppLogger.warn(TAG65, "uploadDataResp content is all 0xff mFrameIndex:" + this.frameIndex);
            // The 0xFF payload is reported with progress 100 but is never appended to the buffer.
            dispatchProgress(100, this.frameIndex, frameCount, payload);
            sendUploadFinish(true);
            return 131336;
        }

        appendToBuffer(payload);
        // Long arithmetic keeps count * 100 from overflowing; e.g. count 3 of downloadFrameTotal 12
        // gives 25.
        int progress = (int) (count * 100L / downloadFrameTotal);
        AppLogger.info(TAG65, "uploadDataResp progress = " + progress);
        dispatchProgress(progress, this.frameIndex, frameCount, payload);
        sendUploadFinish(false);
        return 0;
    }

    /**
     * An empty array has no non-0xFF byte, so it returns true.
     */
    public final boolean isAllFF(@NonNull byte[] data) {
        for (byte b : data) {
            if (b != (byte) 0xFF) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int startTask(FileDownloadConfig fileCfg, DownloadCallback callback) {
        AppLogger.info(TAG65, "start with delegate");
        return super.startTask(fileCfg, callback);
    }

    @Override
    public int doStart(FileDownloadConfig fileCfg, DownloadCallback callback) {
        AppLogger.info(TAG65, "doStart");
        // Resetting first means a retry, which calls doStart again, starts from a clean state
        // before the config overrides step, max count and index.
        reset2();
        fileConfig = fileCfg;
        frameStepLength = fileCfg.getFrameStepLen();
        frameMaxCount = fileConfig.getFrameMaxCount();
        delegate = callback;
        this.frameIndex = fileConfig.getFrameIndex();

        // Status 1 marks the start phase; the handler below acts only while it holds.
        status = 1;
        final byte[] txFrame = createUploadStartCommand();
        protocol.writeFrame(txFrame, false);

        return protocol.writeBlock(txFrame, 10000, fileConfig.getStartFrameRetryTime(), new FrameHandler(handler, 0) {
            @Override
            public void onFrame(int code, byte[] payload) {
                // Replies that arrive after the status has left the start phase are dropped.
                if (1 != status) {
                    AppLogger.info(TAG65, "doStart UploadStartStatus error " + status);
                    return;
                }

                if (payload != null) {
                    protocol.sendBlock(payload, false);
                }

                // Code 6 reschedules the whole doStart and returns before retryCount is reset.
                if (6 == code) {
                    AppLogger.info(TAG65, "doStart busy, retry");
                    scheduleRetry(() -> doStart(fileCfg, callback), status, fileConfig.getStartFrameRetryTime());
                    return;
                }

                // Any reply other than busy clears the retry count.
                retryCount = 0;
                if (code != 0 || payload == null) {
                    AppLogger.info(TAG65, "doStart UploadStart Response error " + code);
                    notifyError(code);
                    return;
                }

                // A non-zero result from parseStartResp is reported through notifyError.
                int err = parseStartResp(payload);
                if (err != 0) {
                    notifyError(err);
                }
            }
        });
    }
}
