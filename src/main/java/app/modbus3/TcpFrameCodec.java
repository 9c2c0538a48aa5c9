/*
 * Wraps node data in a 6-byte header (big-endian serialNo, a zero field and the data length). It
 * can encrypt everything after the first 7 bytes into 'A' 'M' + 2-byte length + ciphertext.
 * extractFrame accepts a reply only if its header serial equals serialNo and its length fits the
 * buffer, then lets checkResponseMatch decide and copies the frame. serialNo is the state shared
 * by the send and receive paths: onSessionReady sets it before sending, and the reply must echo
 * it.
 */
package app.modbus3;

import app.iot.signal.CmdWhiteList;
import app.log.AppLogger;
import app.modbus.bytes.StringUtils2;
import app.viewmodel.ByteAppender;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Locale;

public class TcpFrameCodec extends ModbusProtocol {
    public static final String LOG_TAG = "ModbusTcp";

    public static final int TCP_FRAME_OFFSET_ZERO = 0x0000;
    /**
     * The length field starts 4 bytes into the header, after serial number and zero field.
     */
    public static final int TCP_HEADER_LENGTH_PREFIX = 4;
    public static final int TCP_HEADER_SIZE = 0x06;
    /**
     * 7 is the 6-byte header plus the first data byte, which encryptRequestFrame leaves in clear.
     */
    public static final int TCP_EXTENDED_HEADER_SIZE = 7;
    /**
     * incrementSerialNo keeps it within 0 to 999, but a transparent node can set any value from 0
     * to 65535.
     */
    public int serialNo;

    public TcpFrameCodec() {
        super("Modbus Tcp");
    }

    public TcpFrameCodec(String name) {
        super(name);
    }

    public TcpFrameCodec(String name, int flags) {
        super(name);
    }

    @Override
    public byte[] buildRequestFrame() {
        // Transparent data is sent as given, already carrying its own header; onSessionReady reads
        // the serial from its first two bytes.
        if (currentNode.isTransparent()) {
            return currentNode.getData();
        }

        if (currentNode.getData() == null) {
            return null;
        }

        // Modbus Tcp帧头：2字节serialNo + 2字节0x0000 + 2字节有效数据长度
        final int dataLength = currentNode.getData().length;
        ByteBuffer dstSend = ByteBuffer.allocate(dataLength + TCP_HEADER_SIZE);
        dstSend.order(ByteOrder.BIG_ENDIAN);
        dstSend.putShort((short) serialNo);
        dstSend.putShort((short) TCP_FRAME_OFFSET_ZERO);
        // With serialNo 7 and 6 data bytes the frame is 00 07 00 00 00 06 followed by the data, 12
        // bytes in all.
        dstSend.putShort((short) dataLength);
        dstSend.put(currentNode.getData());

        AppLogger.info(LOG_TAG, "Send SerialNo:" + serialNo + ModbusFrameUtils.describeFrame(currentNode.getData()));
        AppLogger.info(LOG_TAG, "Send content length -> " + dataLength);
        CmdWhiteList whiteList = new CmdWhiteList("PV/modbus_cmd_white_list.json");
        // Indexes 1 and 2 of the data are read, so non-transparent data needs at least three
        // bytes.
        if (whiteList.isRequestAllowed(currentNode.getData()[1], currentNode.getData()[2])) {
            AppLogger.info(LOG_TAG, "Send content: " + StringUtils2.bytesToHexString(currentNode.getData()));
        }
        // 需要加密
        if (currentNode.needEncrypted()) {
            byte[] rawFrame = dstSend.array();
            return encryptRequestFrame(rawFrame);
        }
        return dstSend.array();
    }

    public byte[] encryptRequestFrame(byte[] rawFrame) {
        // 构造安全帧，首7字节，数据域为数据帧+A M + Length+ 数据帧加密
        byte[] before = new byte[TCP_EXTENDED_HEADER_SIZE];
        byte[] payload = new byte[rawFrame.length - TCP_EXTENDED_HEADER_SIZE];
        System.arraycopy(rawFrame, 0, before, 0, TCP_EXTENDED_HEADER_SIZE);
        System.arraycopy(rawFrame, TCP_EXTENDED_HEADER_SIZE, payload, 0, payload.length);
        byte[] frame = buildSessionFrame(payload, getSessionId());
        byte[] encryptFrame = encryptFrame(frame, getSecKey());
        // 4 covers 'A', 'M' and the 2-byte length; a 12-byte raw frame keeps 7 bytes in clear, and
        // if its last 5 encrypt to 16 bytes the result is 27 bytes.
        ByteBuffer dstSend = ByteBuffer.allocate(before.length + encryptFrame.length + 0x04);
        dstSend.order(ByteOrder.BIG_ENDIAN);
        dstSend.put(before);
        dstSend.put((byte) 'A');
        dstSend.put((byte) 'M');
        dstSend.putShort((short) encryptFrame.length);
        dstSend.put(encryptFrame);
        return dstSend.array();
    }

    @Override
    public ByteBuffer toBuffer(byte[] ret) {
        return ByteBuffer.wrap(ret);
    }

    public void incrementSerialNo() {
        serialNo++;
        // Wraps from 999 to 0, so the serial written as a short always fits.
        serialNo = serialNo % 1000;
    }

    @Override
    public byte[] extractFrame(ByteBuffer byteBuffer, int addressOffset) {
        byte[] frame = null;

        // With addressOffset 0 the serial is at bytes 0 to 1, the length at 4 to 5 and the payload
        // from 6.
        final int lengthFieldOffset = addressOffset + TCP_HEADER_LENGTH_PREFIX;
        final int payloadOffset = lengthFieldOffset + (Short.SIZE / 8);
        int dataLength = 0, serialNumber = 0;
        if (byteBuffer == null) {
            AppLogger.error(LOG_TAG,"getModbusLoadData byteBuffer crash");
        }
        if (byteBuffer.capacity() < (payloadOffset)) {
            logErrorOnce(String.format(Locale.ROOT, "frame len too short %d", byteBuffer.capacity() - addressOffset));
            return new byte[0];
        }
        // Both fields are read big-endian and masked to unsigned, so values above 32767 compare
        // correctly with serialNo.
        serialNumber = byteBuffer.getShort(addressOffset) & 0xFFFF;
        dataLength = byteBuffer.getShort(lengthFieldOffset) & 0xFFFF;
        // 设备的回复错误
        if (serialNumber != serialNo) {
            logErrorOnce(String.format(Locale.ROOT, "serial no not match %d vs %d", serialNumber, serialNo));
            return new byte[0];
        }
        // 帧长度错误
        if (byteBuffer.capacity() < (payloadOffset + dataLength)) {
            int l = byteBuffer.capacity() - payloadOffset;
            logErrorOnce(String.format(Locale.ROOT, "data len err %d vs %d", l, dataLength));
            return new byte[0];
        }
        Integer[] realDataLen = new Integer[1];
        if (currentNode == null) {
            AppLogger.error(LOG_TAG, "getModbusLoadData mCurNode crash");
        }
        // For transparent nodes the 6 header bytes are also returned, so the copy starts that far
        // before the payload.
        int offset = currentNode.isTransparent() ? TCP_HEADER_SIZE : TCP_FRAME_OFFSET_ZERO;
        if (checkResponseMatch(currentNode, byteBuffer, payloadOffset, offset, realDataLen)) {
            int predictedFrameLen = realDataLen[0];
            // 读取返回帧数据
            if (realDataLen[0] != dataLength) {
                if (dataLength >= 0x03) {
                    predictedFrameLen = dataLength;
                } else {
                    logErrorOnce("data len exception: " + dataLength);
                }
            }
            if (predictedFrameLen < 0 || byteBuffer.capacity() - payloadOffset < predictedFrameLen) {
                logErrorOnce(String.format(Locale.ROOT, "data len err %d vs %d",
                    byteBuffer.capacity() - payloadOffset, predictedFrameLen));
                return new byte[0];
            }

            // For a transparent node with predicted length 7, 13 bytes are copied starting at
            // payloadOffset minus 6.
            frame = new byte[offset + predictedFrameLen];
            byteBuffer.position(payloadOffset - offset);
            byteBuffer.get(frame, 0, predictedFrameLen + offset);

            AppLogger.info(LOG_TAG, "Receive SerialNo:" + serialNumber + ModbusFrameUtils.describeFrame(frame));
            AppLogger.info(LOG_TAG, "Receive content length <- " + frame.length);
            CmdWhiteList whiteList = new CmdWhiteList("PV/modbus_cmd_white_list.json");
            if (frame.length > 2 && whiteList.isResponseAllowed(frame[1], frame[2])) {
                AppLogger.info(LOG_TAG, ByteAppender.appendBase64(frame, new StringBuilder("Receive content: ")));
            }

            return frame;
        }
        return new byte[0];
    }

    @Override
    public void onSessionReady() {
        // The serial is taken from the first two bytes of the transparent data, so the reply is
        // matched against the header the caller built; the data needs at least two bytes.
        if (currentNode.isTransparent()) {
            ByteBuffer byteBuffer = ByteBuffer.wrap(currentNode.getData());
            byteBuffer.order(ByteOrder.BIG_ENDIAN);
            serialNo = byteBuffer.getShort() & 0xFFFF;
        } else {
            incrementSerialNo();
        }
    }
}
