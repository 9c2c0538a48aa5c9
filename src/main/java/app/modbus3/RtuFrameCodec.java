/*
 * Builds and parses RTU-style Modbus frames for ModbusProtocol. Outgoing node data may be
 * session-encrypted into address + 'A' 'M' + 2-byte length + ciphertext, then gets a little-endian
 * CRC trailer. Incoming bytes first lose a trailing copy of the default heartbeat in
 * unwrapHeartbeat. extractFrame then checks the CRC over the bytes from addressOffset up to the
 * last two, decrypts if needed, and returns the frame only if ModbusProtocol.checkResponseMatch
 * accepts it. SwitchableModbusCodec reuses the static helpers, while the instance overrides read
 * currentNode, the session id and the security key from the base class.
 */
package app.modbus3;

import androidx.annotation.NonNull;

import com.velrotia.app.base.appinfo.AppUtils;
import com.velrotia.app.platform.legacy.logical.heartbeat.HeartBeatManager;

import app.iot.signal.CmdWhiteList;
import app.log.AppLogger;
import app.modbus.bytes.ByteConverter;
import app.modbus.bytes.CrcUtil;
import app.modbus.bytes.StringUtils2;
import app.viewmodel.ByteAppender;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

public class RtuFrameCodec extends ModbusProtocol {
    public static final String LOG_TAG = "ModbusRtu";

    public static final int RTU_PLAIN_MODE = 0x01;
    public static final int RTU_SECURE_MODE = 0x02;

    public RtuFrameCodec() {
        super("Modbus Rtu");
    }

    /**
     * 添加 CRC 校验
     *
     * @param byteData 数据
     * @return 添加校验后的数据
     */
    public static byte[] addCrc(byte[] byteData) {
        AppLogger.info(LOG_TAG, ByteAppender.appendBase64(byteData, new StringBuilder("addCrcWhenTransparent:")));
        // The body stays as given and only the CRC is written little-endian, low byte first: a CRC
        // of 0x1234 is appended as 34 12.
        ByteBuffer dst = ByteBuffer.allocate(byteData.length + 2);
        dst.order(ByteOrder.BIG_ENDIAN);
        dst.put(byteData);
        // The cast keeps the low 16 bits of the computed CRC.
        short crcCheck = (short) CrcUtil.computeCrc(byteData);
        dst.order(ByteOrder.LITTLE_ENDIAN);
        dst.putShort(crcCheck);
        return dst.array();
    }

    /**
     * 构造发送帧
     */
    public static byte[] buildSendFrame(ModbusProtocol.SendNode curNode, byte[] sessionKey, byte[] decryKey) {
        byte[] sendData = curNode.getData();
        if (sendData == null) {
            return null;
        }

        AppLogger.info(LOG_TAG, "Send" + ModbusFrameUtils.describeFrame(sendData));
        AppLogger.info(LOG_TAG, "Send content length before-> " + sendData.length);
        CmdWhiteList whiteList = new CmdWhiteList("PV/modbus_cmd_white_list.json");
        // Indexes 1 and 2 are read with no length check, so node data needs at least three bytes.
        if (whiteList.isRequestAllowed(sendData[1], sendData[2])) {
            AppLogger.info(LOG_TAG, ByteAppender.appendBase64(sendData, new StringBuilder("Send content before: ")));
        }
        boolean plainMode = curNode.isTransparent();
        // For transparent nodes the last two bytes are treated as a CRC. With no encryption the
        // data goes out unchanged; otherwise those two bytes are dropped, so encryption and the
        // new trailer cover only the frame body.
        if (plainMode) {
            if (!curNode.needEncrypted()) {
                return curNode.getData();
            }

            // An 8-byte transparent frame becomes 6 bytes here; fewer than 2 bytes would make the
            // array size negative and throw.
            byte[] temp = new byte[sendData.length - 2];
            System.arraycopy(sendData, 0, temp, 0, temp.length);
            sendData = temp;
        }

        if (curNode.needEncrypted()) {
            byte[] secFrame = buildSecFrame(sendData, sessionKey, decryKey);
            // When encryption fails, nothing is sent and null is returned.
            if (secFrame != null) {
                sendData = secFrame;
            } else {
                AppLogger.info(LOG_TAG,"buildFrameUtil Encrypt failed");
                return null;
            }
        }

        AppLogger.info(LOG_TAG,"Send content length after-> " + sendData.length);
        whiteList = new CmdWhiteList("PV/modbus_cmd_white_list.json");
        // After encryption, indexes 1 and 2 hold the 'A' 'M' marker written by buildSecFrame, so
        // this check sees those bytes, not the original command.
        if (whiteList.isRequestAllowed(sendData[1], sendData[2])) {
            AppLogger.info(LOG_TAG,
                ByteAppender.appendBase64(sendData, new StringBuilder("Send content after: ")));
        }
        // 加上校验信息
        ByteBuffer dstSend = ByteBuffer.allocate(sendData.length + 2);
        dstSend.order(ByteOrder.BIG_ENDIAN);
        dstSend.put(sendData);
        // The CRC covers the frame as it will be sent, so for encrypted nodes it is computed over
        // the secure frame, not the plaintext.
        short crc = (short) CrcUtil.computeCrc(sendData);
        dstSend.order(ByteOrder.LITTLE_ENDIAN);
        dstSend.putShort(crc);
        return dstSend.array();
    }

    /**
     * Null keys skip encryption, so this is the plain heartbeat from HeartBeatManager plus CRC;
     * unwrapHeartbeat compares received tails against it.
     */
    public static byte[] buildDefaultHeartbeatFrame() {
        return buildHeartbeatFrameUtil(null, null);
    }

    /**
     * 获取心跳帧
     */
    public static byte[] buildHeartbeatFrameUtil(byte[] key1, byte[] key2) {
        byte[] heartbeatFrame = HeartBeatManager.getInstance().getHeartBytes();
        // Both keys are needed to encrypt. If encryption fails, the error is logged and the plain
        // heartbeat is still framed and returned.
        if (key1 != null && key2 != null) {
            // 设置心跳帧加密
            byte[] bytes = buildSecFrame(heartbeatFrame, key1, key2);
            if (bytes != null) {
                heartbeatFrame = bytes;
            } else {
                AppLogger.error(LOG_TAG,"buildHeartBeatFrameUtil encrypted failed");
            }
        }
        // An empty heartbeat is returned as is, with no CRC, so callers receive a zero-length
        // array.
        if (heartbeatFrame.length == 0) {
            return heartbeatFrame;
        }
        ByteBuffer dstSend = ByteBuffer.allocate(heartbeatFrame.length + 2);
        dstSend.order(ByteOrder.BIG_ENDIAN);
        dstSend.put(heartbeatFrame);
        short heartBeatCrc = (short) CrcUtil.computeCrc(heartbeatFrame);
        dstSend.order(ByteOrder.LITTLE_ENDIAN);
        dstSend.putShort(heartBeatCrc);
        return dstSend.array();
    }

    /**
     * 安全帧
     */
    public static byte[] buildSecFrame(byte[] data, byte[] token, byte[] key) {
        if (data == null || token == null || key == null) {
            AppLogger.error(LOG_TAG,"buildSecFrame parameter error");
            return null;
        }

        if (data.length == 0) {
            AppLogger.error(LOG_TAG,"buildSecFrame parameter error, sourceBytes.length == 0");
            return null;
        }
        // The first byte, the address, stays in clear. The rest is wrapped by buildSessionFrame
        // with the token and then encrypted with the key.
        byte[] addressBytes = new byte[1];
        byte[] firstBytes = new byte[data.length - 1];
        System.arraycopy(data, 0, addressBytes, 0, 1);
        System.arraycopy(data, 1, firstBytes, 0, firstBytes.length);

        byte[] frame = buildSessionFrame(firstBytes, token);
        byte[] encryptFrame = encryptFrame(frame, key);

        // 5 covers address, 'A', 'M' and the 2-byte big-endian length; 16 encrypted bytes give a
        // 21-byte frame.
        int payloadLen = encryptFrame.length + 5;
        ByteBuffer dstSend = ByteBuffer.allocate(payloadLen);
        dstSend.order(ByteOrder.BIG_ENDIAN);
        dstSend.put(addressBytes);
        dstSend.put((byte) 'A');
        dstSend.put((byte) 'M');
        dstSend.putShort((short) encryptFrame.length);
        dstSend.put(encryptFrame);

        return dstSend.array();
    }

    /**
     * 去除数据末尾的心跳帧
     */
    public static ByteBuffer unwrapHeartbeat(byte[] byteData) {
        // The default heartbeat is rebuilt on every call, so a change in HeartBeatManager's bytes
        // is picked up at once.
        byte[] heartBeat = buildDefaultHeartbeatFrame();
        // Heartbeats shorter than 8 bytes are never stripped. Data no longer than the heartbeat is
        // kept whole, so a stripped result always has at least one byte.
        if (heartBeat.length < 0x08 || byteData.length <= heartBeat.length) {
            return ByteBuffer.wrap(byteData);
        }
        byte[] tail = new byte[heartBeat.length];
        System.arraycopy(byteData, byteData.length - heartBeat.length, tail, 0, heartBeat.length);
        // Only an exact match at the very end is removed. With 20 received bytes and a 10-byte
        // heartbeat, bytes 10 to 19 are compared, and on a match bytes 0 to 9 are returned.
        if (!Arrays.equals(tail, heartBeat)) {
            return ByteBuffer.wrap(byteData);
        }

        AppLogger.info(LOG_TAG, "contain heartbeat frame");
        byte[] realFrame = new byte[byteData.length - heartBeat.length];
        System.arraycopy(byteData, 0, realFrame, 0, byteData.length - heartBeat.length);
        return ByteBuffer.wrap(realFrame);
    }

    public static byte[] decryptFrame2(byte[] payloadFrame, byte[] key) {
        // This mirrors buildSecFrame's split: the address byte is kept, and everything after it,
        // marker and length included, goes to decryptFrame before the address is put back in
        // front. An empty payloadFrame makes the array size negative and throws.
        byte[] addressBytes = new byte[1];
        byte[] firstBytes = new byte[payloadFrame.length - 1];
        System.arraycopy(payloadFrame, 0, addressBytes, 0, 1);
        System.arraycopy(payloadFrame, 1, firstBytes, 0, firstBytes.length);

        byte[] decryptFrame = decryptFrame(firstBytes, key);
        return ByteConverter.concat(addressBytes, decryptFrame);
    }

    /**
     * 查询并返回完整的从机数据
     *
     * @param curNode 当前node，发送者
     * @param recvData 接受到的数据
     * @param addressOffset 地址偏移
     * @param decryKey 解析key
     * @return 从接收的bytes截取modbus响应帧
     */
    public static byte[] getLoadDataFrame(ModbusProtocol.SendNode curNode, ByteBuffer recvData, int addressOffset,
                                           byte[] decryKey) {
        // 长度包括地址，不包括crc
        final Integer[] realDataLen = new Integer[1];

        // dataLen excludes the two CRC bytes: capacity 12 with addressOffset 2 gives dataLen 8 and
        // puts the CRC at 10 and 11.
        final int dataLen = recvData.capacity() - addressOffset - 2;
        // The sum is capacity minus 2, so it goes negative only when the buffer holds fewer than
        // two bytes; addExact throws instead of wrapping on int overflow.
        final int dataCrcOffset = Math.addExact(addressOffset, dataLen);
        final int dataEndOffset;
        final int dataStartOffset = addressOffset;

        // crc struct = address + command+ data + crc
        // 防止负数或者越界的大数
        if (dataCrcOffset >= 0) {
            dataEndOffset = dataCrcOffset;
        } else {
            AppLogger.info(LOG_TAG, "getModbusLoadDataFrame position = " + dataCrcOffset);
            return new byte[0];
        }

        // calCrc is read from the two trailer bytes in little-endian order, matching how frames
        // are built here; the buffer's own byte order is restored right after.
        recvData.position(dataEndOffset);
        ByteOrder onumBak = recvData.order();
        recvData.order(ByteOrder.LITTLE_ENDIAN);
        int calCrc = recvData.getShort() & 0xFFFF;
        recvData.order(onumBak);

        // 获取接收包的校验结果
        int recCrc = CrcUtil.computeCrcRange(recvData.array(), dataStartOffset, dataEndOffset - dataStartOffset) & 0xFFFF;
        // On a match, the length handed on is address through data, without the CRC.
        if (recCrc == calCrc) {
            return parseLoadDataFrame(curNode, recvData, dataStartOffset, decryKey, realDataLen, dataEndOffset - dataStartOffset);
        }

        // The hex dumps of sent and received bytes are written only when addressOffset is 0 or
        // less.
        if (addressOffset < 1) {
            AppLogger.info(LOG_TAG, "getModbusLoadDataFrame crc not match send data -> "
                + StringUtils2.bytesToHexString(curNode.getData()));
            AppLogger.info(LOG_TAG, "getModbusLoadDataFrame crc not match receive data <- "
                + StringUtils2.bytesToHexString(recvData.array()));
        }
        // Only the site app variants clear the shared receive cache on a CRC mismatch; other apps
        // keep it.
        if (AppUtils.isSmartSiteApp() || AppUtils.isSiteApp()) {
            AppLogger.warn(LOG_TAG, "site clear mRecvedData");
            ModbusProtocol.clearReceiveCache();
        }
        return new byte[0];
    }

    @NonNull
    public static byte[] parseLoadDataFrame(ModbusProtocol.SendNode curNode, ByteBuffer recvData, int dataStartOffset,
                                             byte[] decryKey, Integer[] realDataLen, int resultLen) {
        // Transparent, unencrypted nodes get their two CRC bytes back in the result: resultLen 6
        // becomes 8, the frame exactly as received.
        if (curNode.isTransparent() && !curNode.needEncrypted()) {
            resultLen += 2;
        }
        if (resultLen < 0) {
            AppLogger.error(LOG_TAG, "getModbusLoadDataFrame resultLen = " + resultLen);
            return new byte[0];
        }
        if (dataStartOffset < 0) {
            AppLogger.error(LOG_TAG, "getModbusLoadDataFrame offset = " + dataStartOffset);
            return new byte[0];
        }
        // The copy reads from the original buffer at dataStartOffset, so the returned array never
        // aliases recvData.
        byte[] localData = new byte[resultLen];
        recvData.position(dataStartOffset);
        recvData.get(localData, 0, resultLen);
        if (curNode.needEncrypted()) {
            localData = decryptFrame2(localData, decryKey);
        }
        // For transparent encrypted nodes a CRC is recomputed over the decrypted bytes and
        // appended, undoing buildSendFrame's removal of the CRC before encryption.
        if (curNode.needEncrypted() && curNode.isTransparent()) {
            localData = addCrc(localData);
        }
        // The white-list check reads indexes 1 and 2, so frames of two bytes or fewer are never
        // logged.
        if (localData.length > 2) {
            CmdWhiteList whiteList = new CmdWhiteList("PV/modbus_cmd_white_list.json");
            if (whiteList.isResponseAllowed(localData[1], localData[2])) {
                AppLogger.info(LOG_TAG, ByteAppender.appendBase64(localData, new StringBuilder("Receive content: ")));
            }
        }

        ByteBuffer wrap = ByteBuffer.wrap(localData);
        // Final acceptance is up to ModbusProtocol.checkResponseMatch against currentNode; any
        // rejection yields an empty array, the same value used for CRC failures.
        if (ModbusProtocol.checkResponseMatch(curNode, wrap, dataStartOffset, 0, realDataLen)) {
            AppLogger.info(LOG_TAG, "Receive" + ModbusFrameUtils.describeFrame(localData));
            AppLogger.info(LOG_TAG, "Receive content length <- " + localData.length);

            return localData;
        }

        AppLogger.info(LOG_TAG, "getModbusLoadDataFrame checkModbusFrame = false.");
        return new byte[0];
    }

    @Override
    public byte[] buildRequestFrame() {
        // The session id is passed as the session token and the security key as the encryption
        // key.
        return buildSendFrame(currentNode, getSessionId(), getSecKey());
    }

    @Override
    public byte[] buildHeartbeatFrame() {
        return buildHeartbeatFrameUtil(getSessionId(), getSecKey());
    }

    @Override
    public ByteBuffer toBuffer(byte[] ret) {
        return unwrapHeartbeat(ret);
    }

    @Override
    public byte[] extractFrame(ByteBuffer buffer, int addressOffset) {
        // Only the security key is passed, since decryption here uses just decryptFrame with that
        // key.
        byte[] byteData = getLoadDataFrame(currentNode, buffer, addressOffset, getSecKey());

        return byteData;
    }
}
