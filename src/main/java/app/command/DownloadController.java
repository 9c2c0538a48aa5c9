/*
 * Downloads an upgrade file one frame at a time, and each step waits for the equipment's reply
 * before sending the next command. processResponse loads the file and picks a maximum frame
 * length. The start reply fixes the real frame length and frame count and sends frame 0. Each
 * frame reply is matched by file type and index before the next frame goes out, and after the last
 * frame FinishCommand checks the file type and CRC. If active was passed in, an ActiveCommand
 * follows before success is reported.
 */
package app.command;

import android.os.Handler;

import java.nio.ByteBuffer;
import java.util.Arrays;

import app.filedownload.DownloadCallback;
import app.filedownload.FileDownloader.DownloadStatus;
import app.filedownload.UpgradeFile;
import app.log.AppLogger;
import app.modbus3.ModbusFrameUtils;
import app.modbus3.ModbusProtocol;

/**
 * 逐帧下发升级文件：开始、数据帧、结束，需要时再发送激活命令。
 */
public class DownloadController extends RetryingCommandSender {
    public static final String TAG = "f";
    /**
     * 升级文件内容
     */
    public byte[] fileContent = null;
    /**
     * 下载完成后是否激活
     */
    public boolean active;

    /**
     * The upper bound offered in the start request: the file's frame length when non-zero,
     * otherwise DEFAULT_FRAME_LEN (224).
     */
    public int maxFrameLen = DEFAULT_FRAME_LEN;
    /**
     * 当前帧实际帧大小
     */
    public int frameLen = 0;

    /**
     * Set from the start reply. downloadFrame treats any index at or past it as the end of the
     * data.
     */
    public int totalFrameNum = 0;

    public int lastFrameLen = 0;

    public static final int DEFAULT_FRAME_LEN = 224;

    public DownloadController(Handler handler, ModbusProtocol mbs) {
        resetState();
        this.handler = handler;
        this.channel = mbs;
    }


    /**
     * Returns -1 without notifying the callback when the status is not IDLE or the file content is
     * null. The active argument is kept for the choice made after finish.
     */
    @Override
    public int processResponse(UpgradeFile argf, boolean active, DownloadCallback callback) {
        if (!checkStatus(DownloadStatus.IDLE)) {
            return -1;
        }
        reset();
        this.file = argf;
        this.active = active;
        setCallback(callback);

        //1 读取本地文件
        fileContent = file.readFileContent();
        if (fileContent == null) {
            return -1;
        }

        //2 开始
        if (file.getFrameLength() != 0) {
            maxFrameLen = file.getFrameLength();
        } else {
            maxFrameLen = DEFAULT_FRAME_LEN;
        }

        AppLogger.info(TAG, "start download file, " + file.toString());
        return startDownload();
    }

    @Override
    public void cancel() {
        setNeedStop(true);
    }

    /**
     * active and maxFrameLen are not cleared here; processResponse sets both again after calling
     * reset.
     */
    @Override
    public void reset() {
        fileContent = null;
        frameLen = 0;
        totalFrameNum = 0;
        lastFrameLen = 0;
        setNeedStop(false);

        super.reset();
    }

    private void resetState() {
        fileContent = null;
        frameLen = 0;
        totalFrameNum = 0;
        lastFrameLen = 0;
        setNeedStop(false);
        super.reset();
    }

    /**
     * An index below the last sends a full frame, an index equal to the last sends lastFrameLen
     * bytes, and an index past the end sends FinishCommand. Each frame reply calls this with index
     * + 1, so the last frame's reply leads to finish.
     */
    public final int downloadFrame(int curFrameIndex) {
        int tempCurFrameLen;
        byte[] tempCurFrameData;

        if (curFrameIndex < totalFrameNum - 1) {
            tempCurFrameLen = frameLen;
            tempCurFrameData = Arrays.copyOfRange(this.fileContent, curFrameIndex * frameLen,
                    (curFrameIndex + 1) * frameLen);

        } else if (curFrameIndex == totalFrameNum - 1) {
            tempCurFrameLen = lastFrameLen;
            tempCurFrameData = Arrays.copyOfRange(this.fileContent, frameLen * curFrameIndex,
                    frameLen * curFrameIndex + tempCurFrameLen);

        } else { //数据发送完毕, sendcommand 做完成 action
            sendCommand(new FinishCommand(), DownloadStatus.FINISH);
            return 0;
        }

        AppLogger.info(TAG, "downloadData mCurFrameIndex=" + curFrameIndex + " mTotalFrameNum="
                + totalFrameNum + " mCurFrameLen=" + tempCurFrameLen);

        return sendCommand(new FrameCommand(curFrameIndex, tempCurFrameData), DownloadStatus.SEND_DATA);
    }

    public int startDownload() {
        return sendCommand(new StartCommand(), DownloadStatus.START);
    }

    public class StartCommand implements EquipCommand {
        public static final byte CMD_START_ID = 6;
        public static final byte CMD_START_LEN = 6;

        @Override
        public byte[] buildCommand() {
            // Carries the file type, the 32-bit file length and maxFrameLen as one byte. The reply
            // states the frame length the equipment accepts.
            ByteBuffer buffer = ModbusFrameUtils.allocFrame(100, (byte) file.getEquipId(), (byte) 1);

            buffer.put(CMD_START_ID);
            buffer.put((byte) file.getFileType());
            buffer.putInt(file.getFileLength());
            buffer.put((byte) maxFrameLen);

            return Arrays.copyOf(buffer.array(), buffer.position());
        }

        @Override
        public int parseResponse(byte[] response) {
            ByteBuffer buffer = ModbusFrameUtils.wrapAtDataOffset(response);
            int length = buffer.get() & 0xFF;
            if (CMD_START_ID != length) {
                return 197392;
            }

            int respFileType = buffer.get() & 0xFF;
            int respFileLen = buffer.getInt();
            int respFramelen = buffer.get() & 0xFF;

            // The reply must echo the file type and length, otherwise it fails with 197378.
            if (respFileType != file.getFileType() ||
                    respFileLen != file.getFileLength()) {
                return 197378;
            }

            AppLogger.info(TAG, "resp frameLen:" + respFramelen + " fileType:" + respFileType + " totalFileLen:" + respFileLen);
            // frameLen is the smaller of the offered and the accepted length. Offering 224 for a
            // 1000-byte file to a device that answers 200 gives 1000 / 200 = 5 frames, and the
            // last one is also 200 bytes.
            frameLen = Math.min(maxFrameLen, respFramelen);
            if (file.getFileLength() % frameLen == 0) {
                totalFrameNum = file.getFileLength() / frameLen;
                lastFrameLen = frameLen;
            } else {
                totalFrameNum = file.getFileLength() / frameLen + 1;
                lastFrameLen = file.getFileLength() % frameLen;
            }

            return downloadFrame(0);
        }
    }

    public class FrameCommand implements EquipCommand {
        public static final byte CMD_FRAME_ID = 4; // 1byte

        public int frameIndex;
        public byte[] frameData;

        public FrameCommand(int curFrameIndex, byte[] currFrameData) {
            this.frameIndex = curFrameIndex;
            this.frameData = currFrameData;
        }

        @Override
        public byte[] buildCommand() {
            // cmdLen counts file type (1), index (2), the length byte (1) and the data, so 200
            // data bytes give 204.
            int cmdLen = frameData.length + 1 + 2 + 1;
            ByteBuffer buffer = ModbusFrameUtils.allocFrame(500, (byte) file.getEquipId(), (byte) 2);

            buffer.put((byte) cmdLen);
            buffer.put((byte) file.getFileType());
            buffer.putShort((short) frameIndex);
            buffer.put((byte) (frameData.length));
            buffer.put(frameData);

            return Arrays.copyOf(buffer.array(), buffer.position());
        }

        @Override
        public int parseResponse(byte[] response) {
            ByteBuffer buffer = ModbusFrameUtils.wrapAtDataOffset(response);
            int length = buffer.get() & 0xFF;
            // A frame reply has length 4: the file type, the 16-bit frame index and one byte that
            // is skipped.
            if (CMD_FRAME_ID != length) {
                return 197392;
            }

            int respFileType = buffer.get() & 0xFF;
            int respFrameIndex = buffer.getShort() & 0xFFFF;
            buffer.get();

            // A reply for another file type or frame index fails with 197383, and no further frame
            // is sent.
            if (respFileType != file.getFileType() ||
                    respFrameIndex != frameIndex) {
                return 197383;
            }

            // Progress counts the frames before this one: frame 2 of 5 gives 40 and the last of 5
            // gives 80. The value 100 comes from FinishCommand's reply.
            int progress = (int) ((float) frameIndex / totalFrameNum * 100);
            notifyProgress(progress, frameIndex, totalFrameNum);
            return downloadFrame(frameIndex + 1);
        }
    }

    public class FinishCommand implements EquipCommand {
        public static final byte CMD_FINISH_ID = 3;
        public static final byte CMD_FINISH_LEN = 3;

        @Override
        public byte[] buildCommand() {
            // Sends the file type and the low 16 bits of the CRC. The reply must echo both,
            // otherwise it fails with 197380.
            ByteBuffer buffer = ModbusFrameUtils.allocFrame(100, (byte) file.getEquipId(), (byte) 3);

            buffer.put(CMD_FINISH_ID);
            buffer.put((byte) file.getFileType());
            buffer.putShort((short) (file.getCrcValue()));

            return Arrays.copyOf(buffer.array(), buffer.position());
        }

        @Override
        public int parseResponse(byte[] response) {
            ByteBuffer buffer = ModbusFrameUtils.wrapAtDataOffset(response);
            int length = buffer.get() & 0xFF;
            if (CMD_FINISH_LEN != length) {
                return 197392;
            }

            int respFileType = buffer.get() & 0xFF;
            int respFileCRC = buffer.getShort() & 0xFFFF;

            if (respFileType != file.getFileType() ||
                    respFileCRC != file.getCrcValue()) {
                return 197380;
            }

            AppLogger.info(TAG, " downloadFinishRsp ok");
            notifyProgress(100, totalFrameNum, totalFrameNum);

            //需要激活时发送激活命令
            if (active) {
                // With active set, success waits for the ActiveCommand reply.
                return sendCommand(new ActiveCommand(), DownloadStatus.ACTIVE);
            } else {
                notifySuccess();
            }

            return 0;
        }
    }

    public class ActiveCommand implements EquipCommand {
        public static final byte CMD_ACTIVE_ID = 1;
        public static final byte CMD_ACTIVE_LEN = 2;

        @Override
        public byte[] buildCommand() {
            ByteBuffer frame = ModbusFrameUtils.allocFrame(100, (byte) file.getEquipId(), (byte) 4);

            frame.put(CMD_ACTIVE_ID);
            frame.put((byte) file.getFileType());

            return Arrays.copyOf(frame.array(), frame.position());
        }

        @Override
        public int parseResponse(byte[] response) {
            ByteBuffer buffer = ModbusFrameUtils.wrapAtDataOffset(response);
            int length = buffer.get() & 0xFF;
            if (CMD_ACTIVE_LEN != length) {
                return 197392;
            }

            // The file-type byte is skipped and activeOk is only logged, so success is reported
            // for any value once the reply length is 2.
            buffer.get();
            byte activeOk = buffer.get();

            AppLogger.info(TAG, " downloadActiveRsp ok:" + activeOk);
            notifySuccess();

            return 0;
        }
    }

}
