/*
 * Reassembles BIN3 messages from Bluetooth transport frames in two stages. First, the link-level
 * check (isBleFrameOk for LE, isClassicFrameOk for classic links and for any CHARGER) validates
 * each frame's header and sequence number and appends its data to frameBuffer. It returns true
 * only for the frame whose end bit is clear. Second, decode passes that buffer to
 * BinUtils.accumulateFrame to collect it into assembledData, then checks the CRC and extracts the
 * payload through hooks that subclasses override. previousFrameNo, inBandState, frameBuffer and
 * assembledData all persist between calls, so one instance serves one stream.
 */
package app.bin;

import com.velrotia.app.base.bean.BtEquipCategory;
import com.velrotia.app.base.util.bytes.ByteBuf;

import app.connection.ConnectionType;
import app.log.AppLogger;
import app.codec.ByteDecoder;

/**
 *BIN3蓝牙协议解码
 */
public class BluetoothFrameDecoder implements ByteDecoder {
    public static final String LOG_TAG = "BinBlueToothFrameDecoder";

    /**
     * 关联链接类型
     */
    public final ConnectionType linkType;

    /**
     * 终端类别
     */
    public final BtEquipCategory equipCategory;

    /**
     * 最后接收成功的帧序号
     */
    public int previousFrameNo;

    /**
     * 拼接过程中的序号号
     */
    public int inBandState;

    /**
     * 传输帧拼接后的数据
     */
    public ByteBuf frameBuffer;

    /**
     * 组装完成的业务报文
     */
    public ByteBuf assembledData;

    /**
     * 构造函数
     *
     * @param type 链接类型
     * @param equipCategory 蓝牙设备类别
     */
    public BluetoothFrameDecoder(ConnectionType type, BtEquipCategory equipCategory) {
        this.linkType = type;
        this.equipCategory = equipCategory;
        // 预先放入数据存放区
        assembledData = new ByteBuf();
    }

    public boolean isFrameValid(byte[] data) {
        return BinUtils.isCrcOk(data);
    }

    public byte[] extractPayload(ByteBuf byteBuf) {
        return BinUtils.extractCompactPayload(byteBuf);
    }

    /**
     * Called only after a link-level check returned true, so frameBuffer then holds one whole
     * transport message. The sequence number read from it is stored after accumulating, and the
     * next call passes that value to accumulateFrame.
     */
    public final boolean isInBandFrameDataOk() {
        AppLogger.error(LOG_TAG, "isExpectInBandFrameDataOk");
        if (frameBuffer == null || frameBuffer.length() == 0) {
            AppLogger.error(LOG_TAG, "isExpectInBandFrameDataOk no cache data");
            return false;
        }
        byte[] buffer = frameBuffer.getBuffer();
        AppLogger.debug(LOG_TAG, "isExpectInBandFrameDataOk: data = " + BinUtils.bytesToHex(buffer));

        // 处理数据
        boolean success = BinUtils.accumulateFrame(assembledData, buffer, inBandState);
        inBandState = BinUtils.getSeqNo(buffer);
        return success;
    }

    public final boolean isBleFrameOk(byte[] data) {
        // An LE frame is exactly 20 bytes: A5; a byte whose low five bits give the data length and
        // whose 0x20 bit is set while more frames follow; a byte whose low four bits give the
        // frame number; then data from offset 3. For example, data[1] = 0x31 gives a length of 17
        // with more frames to follow.
        if (data.length != 20) {
            AppLogger.error(LOG_TAG, "isExpectTransDataFrameForBleOk data length error");
            return false;
        }
        if (data[0] != (byte) 0xA5) {
            AppLogger.error(LOG_TAG, "isExpectTransDataFrameForBleOk data header error");
            return false;
        }
        byte maxLengthMask = 0x1F;
        int frameDataLen = data[1] & maxLengthMask;
        int dataFrameNo = data[2] & 0xF;
        int byteMask = 0xff;
        int endFrameFlag = (data[1] & byteMask) & 0x20;
        AppLogger.info(LOG_TAG, "isExpectTransDataFrameForBleOk: endFrameFlag(0 is end) = " + endFrameFlag);
        AppLogger.info(LOG_TAG, "isExpectTransDataFrameForBleOk: dataFrameNo = " + dataFrameNo);
        AppLogger.info(LOG_TAG, "isExpectTransDataFrameForBleOk: frameDataLen = " + frameDataLen);
        // The length must be 1 to 17, so the copy from offset 3 stays inside the 20 bytes.
        if (frameDataLen <= 0 || frameDataLen > data.length - 3) {
            return false;
        }
        // Frame 1 always starts a new buffer and discards any unfinished sequence. Any other frame
        // must be exactly one above the last accepted one, so after frame 3 only frame 4 is taken.
        if (1 == dataFrameNo) {
            frameBuffer = new ByteBuf();
        } else {
            // 序号不匹配
            if (previousFrameNo + 1 != dataFrameNo) {
                AppLogger.info(LOG_TAG, "isExpectTransDataFrameForBleOk dataFrameNo error");
                return false;
            }
        }
        byte[] temp = new byte[frameDataLen];
        System.arraycopy(data, 3, temp, 0, frameDataLen);
        frameBuffer.appendBytes(temp);

        // Resetting to 0 means the next message must begin again with frame 1.
        if (endFrameFlag == 0) {
            previousFrameNo = 0;
            AppLogger.error(LOG_TAG, "isExpectTransDataFrameForBleOk: data frame finish");
            return true;
        }

        previousFrameNo = dataFrameNo;
        AppLogger.error(LOG_TAG, "isExpectTransDataFrameForBleOk: has more data frame");
        return false;
    }

    @Override
    public byte[] decode(byte[] data) {
        if (!isTransDataFrameOk(data, linkType)) {
            AppLogger.error(LOG_TAG, "expectTransDataFrameOk false");
            return null;
        }
        if (!isInBandFrameDataOk()) {
            AppLogger.error(LOG_TAG, "expectInBandFrameDataOk false");
            return null;
        }

        if (assembledData == null) {
            AppLogger.info(LOG_TAG, "Bin onReceiveData no data after process");
            return null;
        }

        if (!isFrameValid(assembledData.getBuffer())) {
            AppLogger.error(LOG_TAG, "checkDataCrcOk false");
            return null;
        }

        // 获取真实数据
        return extractPayload(assembledData);
    }

    public final boolean isClassicFrameOk(byte[] data) {
        // A classic frame is at least 205 bytes: A5; a byte carrying the 0x20 more-frames bit; a
        // byte whose low four bits give the frame number; a signed length byte; then data from
        // offset 4. A length byte of 0x80 or above reads as negative and is rejected. At most 127
        // bytes are therefore copied, which always fits.
        if (data.length < 205) {
            AppLogger.error(LOG_TAG, "isExpectTransDataFrameForClassicOk data length error");
            return false;
        }
        if (data[0] != (byte) 0xA5) {
            AppLogger.error(LOG_TAG, "isExpectTransDataFrameForClassicOk data header error");
            return false;
        }
        int byteMask = 0xff;
        int endFrameFlag = (data[1] & byteMask) & 0x20;
        int dataFrameNo = (data[2] & byteMask) & 0xF;
        byte frameDataLen = data[3];
        AppLogger.info(LOG_TAG, "isExpectTransDataFrameForClassicOk: endFrameFlag(0 is end)= " + endFrameFlag);
        AppLogger.info(LOG_TAG, "isExpectTransDataFrameForClassicOk: dataFrameNo = " + dataFrameNo);
        AppLogger.info(LOG_TAG, "isExpectTransDataFrameForClassicOk: frameDataLen = " + frameDataLen);
        if (frameDataLen <= 0) {
            return false;
        }
        if (1 == dataFrameNo) {
            frameBuffer = new ByteBuf();
        } else {
            // 序号不匹配
            if (previousFrameNo + 1 != dataFrameNo) {
                AppLogger.info(LOG_TAG, "isExpectTransDataFrameForClassicOk dataFrameNo error");
                return false;
            }
        }
        byte[] temp =
                new byte[frameDataLen];
        System.arraycopy(data, 4, temp, 0, frameDataLen);
        frameBuffer.appendBytes(temp);

        if (endFrameFlag == 0) {
            previousFrameNo = 0;
            AppLogger.error(LOG_TAG, "isExpectTransDataFrameForClassicOk: data frame finish");
            return true;
        }

        previousFrameNo = dataFrameNo;
        AppLogger.error(LOG_TAG, "isExpectTransDataFrameForBleOk: has more data frame");
        return false;
    }

    public final boolean isTransDataFrameOk(byte[] data, ConnectionType connectionType) {
        AppLogger.info(LOG_TAG, "isExpectTransDataFrameOk");
        if (connectionType == null) {
            AppLogger.error(LOG_TAG, "isExpectTransDataFrameOk linkType is null");
            return false;
        }
        // CHARGER devices use the classic frame layout whatever the link type, even over LE.
        if (equipCategory == BtEquipCategory.CHARGER) {
            return isClassicFrameOk(data);
        }

        if (connectionType == ConnectionType.LINK_LE_BULETOOTH) {
            return isBleFrameOk(data);
        } else {
            return isClassicFrameOk(data);
        }
    }
}
