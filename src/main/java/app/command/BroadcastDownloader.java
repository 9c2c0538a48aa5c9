/*
 * Sends an upgrade file to equipment in broadcast mode, in four stages: a start command, data
 * frames pushed in windows of windowSize frames with no reply per frame, a check command after
 * each window, and a finish command carrying the file CRC. The reply to a check command either
 * acknowledges the whole window or returns a bitmap of frames to resend. processResponse loads the
 * file and computes the frame counts, and the start reply calls sendWindowFrames. Each check reply
 * either moves to the next window or resends and checks again. The inner commands read and update
 * the outer counters, so they rely on processResponse having run first.
 */
package app.command;

import android.os.Handler;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.filedownload.DownloadCallback;
import app.filedownload.FileDownloader.DownloadStatus;
import app.filedownload.UpgradeFile;
import app.log.AppLogger;
import app.modbus3.ModbusFrameUtils;
import app.modbus3.ModbusProtocol;

/**
 * 广播式数据下发
 * <p>
 * <h>协议格式</h>、<br>
 * 广播下发请求 ：<code>Length|FileType|CurFrameNo|CurFrameLen|DATA[]</code><br>
 * 广播结束    ：<code>Length|FileType|FileCrcValue</code><br>
 * 广播检查帧号 ：<code>CheckOk_ReSend_Ctr</code><br>
 */
public class BroadcastDownloader extends RetryingCommandSender {
    public static final String TAG = "b";

    public static final int DEFAULT_SLIDE_WINDOW = 4;

    public static final int DEFAULT_WINDOW_COUNT = 2;

    public static final int DEFAULT_FRAME_COUNT = 5;

    /**
     * 升级文件内容
     */
    public byte[] fileContent = null;

    /**
     * 当前发送的帧序号
     */
    public int currentFrame = 0;

    /**
     * 每帧长度
     */
    public int frameLength = 0;

    /**
     * 窗口大小
     */
    public int windowSize = 0;

    /**
     * 文件总帧数
     */
    public int totalFrameNum = 0;

    /**
     * 最后一帧长度
     */
    public int lastFrameLength = 0;

    /**
     * 当前滑窗数
     */
    public int slideWinCount = 0;

    /**
     * Set to true only by a start reply with code 3; FinishCommand then returns 197381 instead of
     * calling notifySuccess. It is cleared by reset and initState.
     */
    public boolean active = false;

    /**
     * 两次发帧时间间隔
     */
    public int fileType;

    /**
     * initState runs before handler and channel are assigned, so a new instance starts from the
     * same zeroed counters that reset gives.
     */
    public BroadcastDownloader(Handler handler, ModbusProtocol mbs) {
        initState();
        this.handler = handler;
        this.channel = mbs;
    }

    /**
     * Requires the IDLE status, otherwise it reports 197376 and returns -1. After reset, the frame
     * length, window size and frame delay are taken from the file. A null or empty file content
     * fails with 197382. The active field is not set from the argument here; only the start reply
     * sets it.
     */
    @Override
    public int processResponse(UpgradeFile argf, boolean active, DownloadCallback callback) {
        if (!checkStatus(DownloadStatus.IDLE)) {
            notifyError(197376);
            return -1;
        }
        reset();
        this.file = argf;
        frameLength = file.getFrameLength();
        windowSize = file.getWindowSize();
        // The frame delay is stored in fileType, and sendFrameData passes that value as the second
        // argument of channel.receiveBlock for every data frame.
        fileType = file.getFrameDelay();
        setCallback(callback);
        //1、读取升级文件内容
        fileContent = file.readFileContent();
        if (fileContent == null) {
            notifyError(197382);
            return -1;
        } else if (fileContent.length == 0) {
            AppLogger.info(TAG, "start error, mFileContent.length==0");
            notifyError(197382);
            return -1;
        }

        //2、计算总帧数及最后一帧长度
        if (file.getFileLength() % frameLength == 0) {
            totalFrameNum = file.getFileLength() / frameLength;
            lastFrameLength = frameLength;
        } else {
            totalFrameNum = file.getFileLength() / frameLength + 1;
            lastFrameLength = file.getFileLength() % frameLength;
        }

        AppLogger.info(TAG, "start broadcast download file, " + file.toString());
        return sendCommand(new StartCommand(), DownloadStatus.START);
    }

    /**
     * Performs the same resets as reset(). Because it is final, the constructor's call cannot
     * dispatch to a subclass override.
     */
    public final void initState() {
        fileContent = null;
        currentFrame = 0;
        frameLength = 0;
        windowSize = 0;
        totalFrameNum = 0;
        lastFrameLength = 0;
        slideWinCount = 0;
        active = false;
        setNeedStop(false);
        super.reset();
    }

    @Override
    public void cancel() {
        // Only raises the stop flag. sendWindowFrames tests it before each window, so frames of a
        // window already pushed still go out.
        setNeedStop(true);
    }

    /**
     * Sends up to windowSize frames starting at currentFrame, advances currentFrame past each one,
     * then sends a check command. With windowSize 4 and 5 frames: the first call sends frames 0 to
     * 3. The call after the first plain acknowledgement sends frame 4. The call after the next
     * acknowledgement finds currentFrame == totalFrameNum and sends FinishCommand.
     */
    public final void sendWindowFrames() {
        if (stopIfNeedStop()) {
            return;
        }

        //帧发送结束，流程转为finish阶段
        if (currentFrame == totalFrameNum) {
            sendCommand(new FinishCommand(), DownloadStatus.FINISH);
            return;
        }

        for (int i = 0; i < windowSize && currentFrame < totalFrameNum; i++) {
            sendFrameData(currentFrame, DownloadStatus.SEND_DATA);
            // Progress is computed before the increment, so frame 3 of 5 reports (100 * 3) / 5 =
            // 60. The value 100 is reported only from FinishCommand's reply.
            notifyProgress((100 * currentFrame) / totalFrameNum, currentFrame, totalFrameNum);
            currentFrame++;
        }

        //本窗口帧发送完毕，发送检查帧命令，查询未收齐的帧并由主机端重发
        sendCommand(new CheckFrameCommand(), DownloadStatus.CHECK_FRAME);
    }

    /**
     * Cuts frame frameIndex out of fileContent and hands it to channel.receiveBlock instead of
     * sendCommand, so no parseResponse follows a data frame. Whether the frame arrived is learned
     * from the next check reply. The same path serves first sends and resends, and status tells
     * them apart.
     */
    public final void sendFrameData(int frameIndex, DownloadStatus status) {
        int tempCurFrameLen;
        byte[] tempCurFrameData;

        // The last frame runs from its start offset to the file length, so it carries
        // lastFrameLength bytes; every other frame is exactly frameLength bytes.
        if (frameIndex == totalFrameNum - 1) {
            tempCurFrameLen = lastFrameLength;
            tempCurFrameData = Arrays.copyOfRange(this.fileContent, frameLength * frameIndex, file.getFileLength());
        } else {
            int startIndex = frameIndex * this.frameLength;
            int endIndex = startIndex + this.frameLength;
            tempCurFrameLen = this.frameLength;
            tempCurFrameData = Arrays.copyOfRange(this.fileContent, startIndex, endIndex);
        }

        AppLogger.info(TAG, " broadcastFileData: frameIndex=" + frameIndex + " mTotalFrameNum="
                + totalFrameNum + " curFrameLen=" + tempCurFrameLen);

        // Capacity is the data length plus 16, which covers the 7 bytes of fields written below
        // and what allocFrame puts before them. This frame passes 0 where the other commands pass
        // file.getEquipId().
        ByteBuffer buffer = ModbusFrameUtils.allocFrame(tempCurFrameLen + 16, (byte) 0, (byte) 34);

        // For a 224-byte frame the Length field is 1 + 2 + 2 + 224 = 229.
        buffer.putShort((short) (1 + 2 + 2 + tempCurFrameLen)); // Length=(FileType(1byte)+CurFrameNo(2bytes)+CurFrameLen(2bytes)+DataLen)
        buffer.put((byte) file.getFileType());                // FileType
        buffer.putShort((short) frameIndex);                     // CurFrameNo
        buffer.putShort((short) tempCurFrameLen);                // CurFrameLen
        buffer.put(tempCurFrameData);                         // DATA[]

        // Only the bytes written up to position are sent, not the whole allocated array.
        byte[] packet = Arrays.copyOf(buffer.array(), buffer.position());
        setStatus(status);
        channel.receiveBlock(packet, fileType, null);
    }

    /**
     * Zeroes the counters and clears the stop flag before the base reset, so the next
     * processResponse starts from frame 0 and window 0.
     */
    @Override
    public void reset() {
        fileContent = null;
        currentFrame = 0;
        frameLength = 0;
        windowSize = 0;
        totalFrameNum = 0;
        lastFrameLength = 0;
        slideWinCount = 0;

        active = false;

        setNeedStop(false);
        super.reset();
    }

    /**
     * 广播检查帧命令
     */
    public class CheckFrameCommand implements EquipCommand {
        /**
         * buildCommand writes CHECK_OK_CODE as the single payload byte of every check request.
         */
        public static final byte CHECK_OK_CODE = 0;
        public static final byte CHECK_RESEND_CODE = 3;

        /**
         * 将位图中置1的位转为对应的帧索引列表
         */
        public final List<Integer> toIndexList(byte[] emptyFrame) {
            // Bits are read most significant first, so byte 0x41 at position 0 yields indices 1
            // and 7, and 0x80 at position 1 yields 8. The indices come out in ascending order,
            // which parseResponse relies on when it stops at the first index past the last frame.
            List<Integer> indexList = new ArrayList<>();

            //以Byte为单位遍历位图
            for (int byteIndex = 0; byteIndex < emptyFrame.length; byteIndex++) {
                //取一个nByte
                int nByte = emptyFrame[byteIndex];
                int bitIndex;

                // 遍历nByte中的每一位，从最高位开始
                for (bitIndex = 0; bitIndex <= 7; bitIndex++) {
                    // mask and nByte are both sign-extended bytes, so for the top bit mask is
                    // -128. Only a zero or non-zero result is tested, and the sign does not change
                    // that.
                    int mask = (byte) (0x1 << 7 - bitIndex);
                    int emptyFlag = (byte) (mask & nByte);
                    //该位置1表示对应帧需要重发
                    if (emptyFlag != 0) {
                        int index = byteIndex * 8 + bitIndex;
                        indexList.add(index);
                    }
                }
            } // for

            return indexList;
        }


        @Override
        public byte[] buildCommand() {
            ByteBuffer buffer = ModbusFrameUtils.allocFrame(100, (byte) file.getEquipId(), (byte) 22);
            buffer.put(CHECK_OK_CODE);  // CheckOk_ReSend_Ctr

            return Arrays.copyOf(buffer.array(), buffer.position());
        }

        @Override
        public int parseResponse(byte[] response) {
            // length counts the response code byte and the two-byte field after it (3 bytes) plus
            // any bitmap bytes. Anything below 3 is rejected with 197392.
            ByteBuffer buffer = ModbusFrameUtils.wrapAtDataOffset(response);
            int length = buffer.get() & 0xFF;
            if (3 > length) {
                return 197392;
            }

            int respCode = buffer.get() & 0xFF;
            // This local shadows the outer fileType field and is used only in the log line.
            int fileType = buffer.getShort() & 0xFF;

            // 继续发送下一窗口数据
            if (3 == length) {
                // A length of exactly 3 means there is no bitmap: every frame of the window
                // arrived, so the window base moves on and the next window is sent.
                slideWinCount++;
                sendWindowFrames();
                return 0;
            }

            //读取缺帧位图，重发对应的数据帧
            byte[] frameNo = new byte[(windowSize + 7) / 8];
            // The bitmap has one bit per frame of a window, (windowSize + 7) / 8 bytes, for
            // example 1 byte for a window of 4. A longer bitmap, or one running past the end of
            // the reply, is rejected before it is read.
            if (length - 3 > frameNo.length || length - 3 > buffer.remaining()) {
                return 197392;
            }
            buffer.get(frameNo, 0, length - 3);

            List<Integer> indexList = toIndexList(frameNo);

            //index得到的是相对位置，相对当前滑窗的起始位置
            for (Integer index : indexList) {
                AppLogger.info("", "Resend mSlideWinCount= " + slideWinCount + " Index= " + index);
                // Indices are relative to the current window: with slideWinCount 1 and windowSize
                // 4, index 2 is frame 6. A bit beyond the last frame ends the loop, since all
                // later indices are larger.
                int currentIndex = slideWinCount * windowSize + index;

                if (currentIndex >= totalFrameNum) {
                    break;
                }

                // Resends use RESEND_DATA and leave currentFrame and slideWinCount unchanged. The
                // check sent afterwards repeats the cycle until a 3-byte reply moves on to the
                // next window.
                sendFrameData(slideWinCount * windowSize + index, DownloadStatus.RESEND_DATA);
            }

            //主机端补帧结束，再次检查哪些帧未收齐
            sendCommand(new CheckFrameCommand(), DownloadStatus.CHECK_FRAME);
            AppLogger.info(TAG, " CheckFrameNo: respCode=" + respCode + ",frameNum=" + fileType);

            return 0;
        }
    }

    /**
     * Sends the file type and the low 16 bits of the file CRC. The reply must have length 8.
     */
    public class FinishCommand implements EquipCommand {
        public static final byte CMD_FINISH_ID = 3;
        public static final byte CMD_FINISH_LEN = 8;

        @Override
        public byte[] buildCommand() {
            ByteBuffer buffer = ModbusFrameUtils.allocFrame(100, (byte) file.getEquipId(), (byte) 19);
            buffer.put(CMD_FINISH_ID);                                  // Finish ID
            buffer.put((byte) file.getFileType());                   // FileType
            buffer.putShort((short) (file.getCrcValue()));              // fileCrcValue

            return Arrays.copyOf(buffer.array(), buffer.position());
        }

        @Override
        public int parseResponse(byte[] response) {
            // The response code is read as 16 bits and any non-zero code fails with 197380. The
            // returned CRC is only logged.
            ByteBuffer buffer = ModbusFrameUtils.wrapAtDataOffset(response);
            int length = buffer.get() & 0xFF;
            if (CMD_FINISH_LEN != length) {
                return 197392;
            }

            int respCode = buffer.getShort() & 0xFFFF;
            int respFileCrcValue = buffer.getShort() & 0xFFFF;

            AppLogger.info(TAG, " Finish: respCode=" + respCode + " respFileCrc=" + respFileCrcValue);


            if (respCode != 0) {
                return 197380;
            }

            notifyProgress(100, totalFrameNum, totalFrameNum);

            // When the start reply had code 3, the flow ends here with 197381 instead of success.
            if (active) {
                return 197381;
            } else {
                notifySuccess();
            }

            return 0;
        }
    }

    /**
     * The request carries the file type, equipment type, the software version with its length,
     * file length, frame length, CRC and a block of 16-bit values. A feature-code block is
     * appended when the feature code parses as an integer.
     */
    public class StartCommand implements EquipCommand {
        public static final byte CMD_START_ID = 6;
        public static final byte CMD_START_LEN = 17;
        public static final byte CMD_START_FEATURE_LEN = 25;

        @Override
        public byte[] buildCommand() {
            String version = file.getSoftwareVersion();

            ByteBuffer buffer = ModbusFrameUtils.allocFrame(100, (byte) file.getEquipId(), (byte) 17);

            //featureCode允许为null或者有效4Byte整型数
            boolean legalCode = false;
            int peatureCode = 0;
            // cmdLen counts the bytes after the length byte, excluding the version text:
            // 1+2+1+4+1+2 plus three shorts is 17. The feature block adds 2+2+4 to reach 25.
            int cmdLen = CMD_START_LEN;

            try {
                // Integer.parseInt throws on null or non-numeric text, which leaves legalCode
                // false and cmdLen at 17. For example, "1234" makes cmdLen 25 and appends 5, 4 and
                // 1234.
                peatureCode = Integer.parseInt(file.getFeatureCode());
                AppLogger.info(TAG, "creatReq featureCode = " + peatureCode);
                legalCode = true;
                cmdLen = CMD_START_FEATURE_LEN;

            } catch (Exception e) {
                AppLogger.info(TAG, "creatReq get featureCode error ");
            }

            // The length byte is the version's character count plus cmdLen, so version "V1.0" with
            // no feature code gives 4 + 17 = 21.
            buffer.put((byte) (version.length() + cmdLen));   //长度
            buffer.put((byte) file.getFileType());  //文件类型
            buffer.putShort((short) file.getEquipType());  //设备类型
            buffer.put((byte) version.length());  //名称长度
            buffer.put(version.getBytes(Charset.defaultCharset()));

            buffer.putInt(file.getFileLength());  //文件长度

            buffer.put((byte) frameLength);
            buffer.putShort((short) file.getCrcValue());

            // A null feature code writes 1 as the first value and a non-null one writes 2. Only a
            // parseable code adds the feature block, so a non-numeric string gets 2 with no block,
            // which matches cmdLen 17.
            if (file.getFeatureCode() == null) {
                AppLogger.info(TAG, "creatReq featureCode = null");
                buffer.putShort((short) 1);
                buffer.putShort((short) 2);
                buffer.putShort((short) frameLength);
            } else {
                buffer.putShort((short) 2);
                buffer.putShort((short) 2);
                buffer.putShort((short) frameLength);

                if (legalCode) {
                    buffer.putShort((short) 5);
                    buffer.putShort((short) 4);
                    buffer.putInt(peatureCode);  //4
                }
            }

            return Arrays.copyOf(buffer.array(), buffer.position());
        }

        @Override
        public int parseResponse(byte[] response) {
            // The reply length must equal 6, the value held in CMD_START_ID, before the 16-bit
            // response code is read.
            ByteBuffer buffer = ModbusFrameUtils.wrapAtDataOffset(response);
            int length = buffer.get() & 0xFF;
            if (CMD_START_ID != length) {
                return 197392;
            }

            int respCode = buffer.getShort() & 0xFFFF;
            AppLogger.info(TAG, " Start: respCode=" + respCode);

            //正确OK
            if (0 == respCode) {
                sendWindowFrames();
                return 0;
            } else if (2 == respCode) {
                return 197381;
            } else if (5 == respCode) {
                return 197384;
            } else if (3 == respCode) {
                // Code 3 skips all data frames and goes straight to finish. It marks active, so
                // FinishCommand returns 197381.
                active = true;
                sendCommand(new FinishCommand(), DownloadStatus.FINISH);
                return 0;
            } else {
                return 197378;
            }
        }
    }
}
