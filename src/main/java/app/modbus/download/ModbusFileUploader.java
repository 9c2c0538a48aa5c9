/*
 * Uploads a file to a device in steps chained through sendWithRetry. A start request announces the
 * file type, length and largest frame size, numbered data frames follow, then a finish request
 * carrying the file's CRC, and optionally an activate request. Each command's parseResponse checks
 * the fields the device echoes and then starts the next step, so after startUpload returns the
 * transfer runs entirely from callbacks. The start response fixes frameLen, totalFrames and
 * lastFrameLen, which downloadFrame uses to slice fileData. resetState clears them between
 * transfers.
 */
package app.modbus.download;

import android.os.Handler;

import app.export.config.FileInfo;
import app.export.config.FileUploadDelegate;
import app.log.AppLogger;
import app.modbus3.ModbusFrameUtils;
import app.modbus3.ModbusProtocol;

import java.nio.ByteBuffer;
import java.util.Arrays;

public final class ModbusFileUploader extends ModbusFileUploadBase {

    public static final String TAG = "ModbusUploadFile";

    /**
     * Upper bound on data bytes per frame, used when FileInfo gives a frame length of 0.
     */
    public static final int DEFAULT_FRAME_LEN = 224;

    /* 升级文件相关 */
    public byte[] fileData = null;     //文件数据
    public int frameLen = 0;          //协商后的一包数据长度
    public int totalFrames = 0;            //文件需要分包的数量
    public int lastFrameLen = 0;       //最后一帧包长度
    public int maxFrameLen = DEFAULT_FRAME_LEN;    //当前文件上传最大帧长度
    /**
     * When true, the activate step follows a successful finish; otherwise finish ends the upload.
     */
    public boolean active;

    public ModbusFileUploader(Handler handler, ModbusProtocol client) {
        super();
        // resetState can run before the handler is assigned because setNeedStop(false) uses the
        // handler only when a stop is being turned on.
        resetState();
        this.handler = handler;
        this.session = client;
    }

    @Override
    public int startUpload(final FileInfo fileInfo, boolean isActive, FileUploadDelegate delegate) {
        // An upload starts only from IDLE; otherwise it returns -1 and leaves the running transfer
        // untouched.
        if (!checkStatus(TransferStatus.IDLE)) {
            return -1;
        }
        // Runs before the new fields are filled, because it also nulls fileData and the frame
        // counters.
        resetState();
        this.fileInfo = fileInfo;
        this.active = isActive;
        this.delegate = delegate;

        fileData = fileInfo.getFileContent();
        if (fileData == null) {
            return -1;
        }

        if(fileInfo.getFrameLen()!=0) {
            maxFrameLen=fileInfo.getFrameLen();
        } else {
            maxFrameLen=DEFAULT_FRAME_LEN;
        }
        AppLogger.info(TAG, "start download file, " + fileInfo.toString() + " mIsActive: " + this.active);
        // Only the first send's result is returned; failures in later steps are reported through
        // the error callbacks.
        return sendWithRetry(new StartCommand(), TransferStatus.START);
    }

    @Override
    public void stopUpload() {
        // The stop is cooperative: the transfer ends at its next send or reply, and a pending busy
        // retry is cancelled.
        setNeedStop(true);
    }

    @Override
    public void reset() {
        resetState();
    }

    /**
     * Example: a file of 500 bytes with frameLen 224 gives totalFrames 3 and lastFrameLen 52, so
     * index 0 sends bytes 0 to 223, index 1 sends 224 to 447, index 2 sends 448 to 499, and index
     * 3 sends the finish command. In that finish case the method returns 0 whatever the send
     * returned.
     */
    public final int downloadFrame(int curFrameIndex) {
        final byte[] frameData;
        final int curFrameLen;
        if (curFrameIndex < totalFrames-1) {
            curFrameLen = frameLen;
            frameData = Arrays.copyOfRange(fileData, curFrameIndex * curFrameLen, (curFrameIndex + 1) * curFrameLen);
        } else if (curFrameIndex == (totalFrames - 1)) {
            curFrameLen = lastFrameLen;
            // The offset still uses frameLen because every frame before the last is full length;
            // only the end is shortened.
            frameData = Arrays.copyOfRange(fileData, curFrameIndex * frameLen, curFrameIndex * frameLen + curFrameLen);
        } else {
            // An index past the last frame means every data frame has been acknowledged.
            sendWithRetry(new FinishCommand(), TransferStatus.FINISH);
            return 0;
        }

        AppLogger.info(TAG, "downloadData mCurFrameIndex=" + curFrameIndex + " mTotalFrameNum=" + totalFrames + " mCurFrameLen=" + curFrameLen);
        return sendWithRetry(new DataCommand(curFrameIndex, frameData), TransferStatus.SEND_DATA);
    }

    /**
     * Clears needStop and the busy retry count, so a stop or the busy retries of the previous
     * transfer do not cut short the next one.
     */
    public final void resetState() {
        fileData = null;		//文件数据
        frameLen = 0;		//文件数据分包长度
        totalFrames = 0;		//文件需要分包的数量
        lastFrameLen = 0;		//最后一包数据长度
        currentRetry = 0;		//设备忙重试次数
        setNeedStop(false);
        super.reset();
    }

    /* 升级命令 start */
    //1、发送升级文件开始指令
    public class StartCommand implements FrameCommand {
        public static final byte REQUEST_LEN = 0x06;
        public static final byte RESPONSE_LEN = 0x06;

        @Override
        public byte[] buildRequest() {
            ByteBuffer buf = ModbusFrameUtils.allocFrame(100, (byte) fileInfo.getEquipId(), (byte) 1);
            buf.put(REQUEST_LEN);
            buf.put((byte) fileInfo.getFileType());
            buf.putInt(fileInfo.getFileLength());
            // Offers the local maximum as a single byte; the device answers with its own limit.
            buf.put((byte) maxFrameLen);
            // Trims the frame buffer to the bytes actually written.
            return Arrays.copyOf(buf.array(), buf.position());
        }

        // 从response中解析升级文件的信息，并检测是否和原始文件一致。通过后发下一条命令（升级文件数据）
        @Override
        public int parseResponse(byte[] data) {
            ByteBuffer buf = ModbusFrameUtils.wrapAtDataOffset(data);
            // The first data byte is the length field, which must match the expected response
            // size.
            if (RESPONSE_LEN != (buf.get() & 0xff)) {
                return 197392;
            }

            int fileType = buf.get() & 0xff;//uc
            int totalLen = buf.getInt();//int
            int length = buf.get() & 0xff;//uc

            AppLogger.info(TAG,"resp frameLen:"+length+ " fileType:"+fileType + " totalFileLen:"+totalLen);
            if (fileType != fileInfo.getFileType() || totalLen != fileInfo.getFileLength()) {
                return 197378;
            }

            //协商一包长度
            frameLen = Math.min(maxFrameLen, length);
            //文件需要分包的数量和最后一包数据长度
            int privatFrame = fileInfo.getFileLength() / frameLen;
            int lastFrame = fileInfo.getFileLength() % frameLen;
            // Example: 448 bytes at 224 gives 2 full frames with lastFrameLen 224, while 500 bytes
            // gives 3 frames with lastFrameLen 52.
            if (lastFrame == 0) {
                totalFrames = privatFrame;
                lastFrameLen = frameLen;
            } else {
                totalFrames = privatFrame + 1;
                lastFrameLen = lastFrame;
            }
            // The data loop starts directly from the start response, and its result becomes this
            // parse result.
            return downloadFrame(0);
        }
    }

    //2、循环发送升级文件数据
    public class DataCommand implements FrameCommand {
        public static final byte RESPONSE_LEN = 0x04;
        public int frameIndex;
        public byte[] frameData;

        public DataCommand(int frameIndex, byte[] frameData) {
            this.frameIndex = frameIndex;
            this.frameData = frameData;
        }

        @Override
        public byte[] buildRequest() {
            // The length byte counts the frame data plus 4 header bytes: file type (1), frame
            // index (2) and data length (1).
            int length = frameData.length + 4;
            ByteBuffer buf = ModbusFrameUtils.allocFrame(500, (byte) fileInfo.getEquipId(), (byte) 2);
            buf.put((byte) length);	//1
            buf.put((byte) fileInfo.getFileType());//1
            buf.putShort((short) frameIndex);//短整数，包序号
            buf.put((byte) frameData.length);//一包数据长度
            buf.put(frameData);
            return Arrays.copyOf(buf.array(), buf.position());
        }

        @Override
        public int parseResponse(byte[] data) {
            ByteBuffer buf = ModbusFrameUtils.wrapAtDataOffset(data);
            if (RESPONSE_LEN != (buf.get() & 0xff)) {
                return 197392;
            }

            int fileType = buf.get() & 0xff;
            // The frame index is read as an unsigned 16-bit value.
            int curFrameIndex = buf.getShort() & 0xffff;
            int frameLen = buf.get() & 0xff;
            AppLogger.info(TAG,"DownloadData Rsp curFrameIndex="+curFrameIndex+" frameLen="+frameLen);

            // The device must echo the index of the frame just sent; an acknowledgement for any
            // other frame fails the upload.
            if (fileType != fileInfo.getFileType() || curFrameIndex != frameIndex) {
                return 197383;
            }

            // Progress counts frames acknowledged before this one: frame 2 of 3 reports 66, and
            // 100 is reported only after finish.
            onProgress(((int)(((float)frameIndex / (float)totalFrames)*100)), frameIndex, totalFrames);
            // Each acknowledgement triggers the next frame, so only one data frame is ever
            // outstanding.
            return downloadFrame(frameIndex + 1);
        }
    }

    //3、发送文件数据结束指令
    public class FinishCommand implements FrameCommand {
        public static final byte REQUEST_LEN = 0x03;
        public static final byte RESPONSE_LEN = 0x03;

        @Override
        public byte[] buildRequest() {
            ByteBuffer buf = ModbusFrameUtils.allocFrame(100, (byte) fileInfo.getEquipId(), (byte) 3);
            buf.put(REQUEST_LEN);
            buf.put((byte) fileInfo.getFileType());
            // The CRC is sent as 16 bits and compared unsigned against the echoed value.
            buf.putShort((short) fileInfo.getCrcValue());
            return Arrays.copyOf(buf.array(), buf.position());
        }

        @Override
        public int parseResponse(byte[] data) {
            ByteBuffer buf = ModbusFrameUtils.wrapAtDataOffset(data);
            if (RESPONSE_LEN != (buf.get() & 0xff)) {
                return 197392;
            }

            int fileType = buf.get() & 0xff;
            int crc = buf.getShort() & 0xffff;

            if (fileType != fileInfo.getFileType() || crc != fileInfo.getCrcValue()) {
                return 197380;
            }
            AppLogger.info(TAG, " downloadFinishRsp ok isActive: " + active );
            onProgress(100, totalFrames, totalFrames);
            // Without activation the upload succeeds here; otherwise success waits for the
            // activate response.
            if(!active){
                onSuccess();
            } else {
                return sendWithRetry(new ActiveCommand(), TransferStatus.ACTIVE);
            }
            return 0;
        }
    }

    //4、升级激活指令
    public class ActiveCommand implements FrameCommand {
        public static final byte REQUEST_LEN = 0x01;
        public static final byte RESPONSE_LEN = 0x02;

        @Override
        public byte[] buildRequest() {
            ByteBuffer buf = ModbusFrameUtils.allocFrame(100, (byte) fileInfo.getEquipId(), (byte) 4);
            buf.put(REQUEST_LEN);
            buf.put((byte) fileInfo.getFileType());
            return Arrays.copyOf(buf.array(), buf.position());
        }

        @Override
        public int parseResponse(byte[] data) {
            ByteBuffer buf = ModbusFrameUtils.wrapAtDataOffset(data);
            if (RESPONSE_LEN != (buf.get() & 0xff)) {
                return 197392;
            }

            // Skips one byte without checking it.
            buf.get();
            byte uc = buf.get();
            // The response code is only logged; onSuccess follows whatever its value.
            AppLogger.info(TAG," downloadActiveRsp ok respCode= "+uc);
            onSuccess();
            return 0;
        }
    }
    /* 升级命令 end */
}
