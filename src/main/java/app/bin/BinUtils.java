/*
 * Builds outgoing Bin protocol frames and reassembles and checks incoming ones. splitFrames cuts a
 * payload into one frame or a first/middle/last chain. Each frame starts with 0xFF, a sequence
 * byte whose top bit marks the last frame, and a pack id, and the whole payload's CRC16 goes at
 * the end. splitBin4WithLength and buildShortFrame instead emit fixed-size frames that start with
 * 0xA5 and end in an additive checksum byte. On receipt, accumulateFrame joins frames into a
 * ByteBuf by sequence number, isCrcOk or isBin4CrcOk verifies the trailing CRC16, and
 * extractPayload or extractCompactPayload strips the header and CRC. Header bits are assembled as
 * binary strings through toPaddedBinary.
 */
package app.bin;

import com.velrotia.app.base.security.RandomUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.bytes.ByteBuf;
import com.velrotia.app.base.util.bytes.ByteUtil;

import java.util.ArrayList;
import java.util.List;

import app.log.AppLogger;
import ralbetec.RalbeTecUtils;
import app.bin.protocol.BinType;

/**
 * Bin协议中一些共性工具
 */
public class BinUtils {
    /**
     * Smallest chunk size splitFrames accepts; any smaller cusLength is raised to this value.
     */
    public static final int DEFAULT_BIN3_LENGTH = 120;
    /**
     * Smallest whole-frame size for the 0xA5 frames; 4 head bytes and 1 checksum byte leave 200
     * payload bytes.
     */
    public static final int DEFAULT_BIN4_LENGTH = 205;
    /**
     * Upper bound on how many bytes logHexData prints.
     */
    public static final int MAX_LOG_BYTES = 1024;

    /**
     * 处理接收到的数据，包括去头，去尾，去除包号等
     *
     * @param bandFrameCache 接收到的原始数据
     * @return 经过处理后的有效Bin协议数据
     */
    public static byte[] extractPayload(ByteBuf bandFrameCache) {
        // The buffer is expected to hold a reassembled frame chain with a 9-byte header, as built
        // for BIN4: 4 header bytes, a zero byte and a 4-byte length.
        byte[] binData = bandFrameCache.getBuffer();
        int originByteSize = binData.length;
        // Buffers of 9 bytes or fewer give an empty array rather than null.
        if (originByteSize <= 9) {
            AppLogger.info("BinUtils", "Bin onReceiveData data error after process");
            return new byte[0];
        }
        // Drops the 9-byte header and the 2 CRC bytes; e.g. a 20-byte buffer yields the 9 bytes at
        // indexes 9..17.
        int processByteSize = originByteSize - 9 /*帧头*/ - 2 /*crc*/;
        byte[] processIntelMeterSetSessionIDCmdData = new byte[processByteSize];
        System.arraycopy(binData, 9, processIntelMeterSetSessionIDCmdData, 0, processByteSize);
        AppLogger.debug("BinUtils", "onReceiveData: PROCESSED DATA = " + BinUtils.bytesToHex(processIntelMeterSetSessionIDCmdData));
        return processIntelMeterSetSessionIDCmdData;
    }

    /**
     * 对bin协议原始报文进行CRC检测
     *
     * @param data 报文
     * @return crc检测是否OK
     */
    public static boolean isBin4CrcOk(byte[] data) {
        // A null array or one shorter than the 9-byte header fails the check.
        if (data == null || data.length < 9) {
            AppLogger.error("BinUtils", "bin4IsCheckInBandDataCrcOk data == null || data.length < 9");
            return false;
        }
        AppLogger.debug("BinUtils", "bin4IsCheckInBandDataCrcOk: data = " + BinUtils.bytesToHex(data));
        // The CRC covers everything after the header except the last two bytes; e.g. length 15
        // gives dataCrcLength 4, so crc16 runs over indexes 9..12.
        int dataCrcLength = data.length - 9 - 2 /*末尾的crc两个字节*/;
        int crc16 = BinUtils.crc16(data, 9, 9 + dataCrcLength - 1);
        // The builders write the CRC high byte then low byte; the two trailing bytes go to
        // combineBytes in that order and the result is compared with the computed value.
        byte hightByte = data[data.length - 2];
        byte lowByte = data[data.length - 1];
        if (RalbeTecUtils.combineBytes(hightByte, lowByte) == crc16) {
            AppLogger.error("BinUtils", "bin4IsCheckInBandDataCrcOk CRC is ok");
            return true;
        }
        AppLogger.error("BinUtils", "bin4IsCheckInBandDataCrcOk CRC is error");
        return false;
    }

    /**
     * byte[] 转为16进制字符串
     *
     * @param src 需要转的字节数组
     * @return 字节数组（byte[]）转为16进制字符串，为空时返回null
     */
    public static String bytesToHex(byte[] src) {
        // Output is "0x" followed by two lowercase hex digits per byte; e.g. {0x0A, 0xFF} gives
        // "0x0aff".
        StringBuilder stringBuilder = new StringBuilder("0x");
        // Null or empty input returns null, not "0x", so log lines may show "null".
        if (src == null || src.length <= 0) {
            return null;
        }
        for (int i = 0; i < src.length; i++) {
            // Masking stops sign extension: (byte) 0xFF becomes 255 and prints "ff" rather than
            // "ffffffff".
            int v = src[i] & 0xFF;
            String hv = Integer.toHexString(v);
            // Values below 0x10 get a leading zero so every byte takes exactly two digits.
            if (hv.length() < 2) {
                stringBuilder.append(0);
            }
            stringBuilder.append(hv);
        }
        return stringBuilder.toString();
    }

    /**
     * 拆分Bin3数据为多份
     *
     * @param binCmdData 原始Bin3数据
     */
    public static List<byte[]> splitBin3(byte[] binCmdData) {
        // Uses the default 120-byte chunk.
        return splitFrames(binCmdData, DEFAULT_BIN3_LENGTH, BinType.BIN3);
    }

    /**
     * 按自定的长度拆分Bin3数据为多份
     *
     * @param binCmdData 原始Bin3数据
     * @param cusLength  自定义的长度
     */
    public static List<byte[]> splitBin3WithLength(byte[] binCmdData, int cusLength) {
        // A cusLength under 120 is raised to 120 inside splitFrames.
        return splitFrames(binCmdData, cusLength, BinType.BIN3);
    }

    /**
     * Returns null for null data, and otherwise a list of one or more frames in send order.
     */
    public static List<byte[]> splitFrames(byte[] data, int cusLength, BinType type) {
        // The clamp uses the BIN3 minimum for both types, so BIN4 chunks are also at least 120
        // bytes.
        if (cusLength < DEFAULT_BIN3_LENGTH) {
            cusLength = DEFAULT_BIN3_LENGTH;
        }
        List<byte[]> list = new ArrayList<>();
        if (data == null) {
            return null;
        }
        //数据长度不超过单帧长度时，只需要封装一帧请求数据
        if (data.length <= cusLength) {
            //构造单帧
            buildSingleFrame(data, list, type);
        } else {
            //构造多帧
            int packId = RandomUtil.nextInt(200);//随机包序号
            //packNum包的个数
            int packNum = 0;
            // Ceiling division; e.g. 250 bytes at 120 per chunk gives 2 with remainder 10, so 3
            // frames. Every frame of one split shares the single random packId drawn above.
            if (data.length % cusLength == 0) {
                packNum = data.length / cusLength;
            } else {
                packNum = data.length / cusLength + 1;
            }
            // Frame 0 carries the full second-level header and the last frame carries the
            // remainder plus the CRC. Any frames between carry exactly cusLength bytes. With only
            // two frames, no middle frame is built.
            for (int i = 0; i < packNum; i++) {
                if (i == 0) {
                    buildFirstFrame(data, list, packId, i, cusLength, type);
                } else if (i == packNum - 1) {
                    buildLastFrame(data, list, packId, i, cusLength);
                } else {
                    buildMiddleFrame(data, list, packId, i, cusLength);
                }
            }
        }
        return list;
    }

    /**
     * 构造单帧
     *
     * @param data 数据
     * @param l    单帧数据集合
     */
    public static void buildSingleFrame(byte[] data, List<byte[]> l, BinType type) {
        // Layout is 0xFF, sequence byte, random byte, infoFrameID, the length field, the data,
        // then the 2 CRC bytes.
        ByteBuf frameBuf = new ByteBuf();
        frameBuf.appendByte((byte) 0xFF); //模块地址
        // 0x80 sets the end flag with index 0, so isEndFrame is true and getSeqNo gives 0, and
        // accumulateFrame takes it as a complete first frame.
        frameBuf.appendByte((byte) 0x80);// seqNo
        frameBuf.appendByte((byte) (RandomUtil.nextInt(200) & 0xFF));
        // infoFrameID
        byte infoFrameID = (byte) (type == BinType.BIN4 ? 4 : 1);
        frameBuf.appendByte(infoFrameID);
        // 组装二级帧头中的长度占位字节
        int payloadLength = data.length;
        // BIN4 writes a zero byte and a 4-byte length from ByteUtil.intToBytes, making a 9-byte
        // header. BIN3 writes a 2-byte big-endian length and a zero byte, making 7; e.g. 300 bytes
        // gives 0x01 0x2C 0x00. These sizes match the offsets used by extractPayload and
        // extractCompactPayload.
        if (type == BinType.BIN4) {
            frameBuf.appendByte((byte) 0);
            frameBuf.appendBytes(ByteUtil.intToBytes(payloadLength, 4));
        } else {
            frameBuf.appendByte((byte) ((payloadLength >>> 8) & 0xFF));
            frameBuf.appendByte((byte) (payloadLength & 0xFF));
            frameBuf.appendByte((byte) 0x00);
        }
        frameBuf.appendBytes(data);
        // The CRC covers only the payload, not the header, which is why the receive-side checks
        // start at offset 9 or 7. Empty data gives last = -1, so the loop never runs and the CRC
        // is 0xFFFF.
        int crc = crc16(data, 0, data.length - 1);
        frameBuf.appendByte((byte) ((crc >>> 8) & 0xFF));
        frameBuf.appendByte((byte) (crc & 0xFF));
        l.add(frameBuf.getBuffer());
    }

    /**
     * 以默认的长度拆分Bin4数据为多份
     *
     * @param binCmdData 原始Bin4数据
     */
    public static List<byte[]> splitBin4(byte[] binCmdData) {
        // Delegates with the 205-byte default frame size.
        return splitBin4WithLength(binCmdData, DEFAULT_BIN4_LENGTH);
    }

    /**
     * 按指定的数据长度处理Bin4的数据包
     *
     * @param binCmdData 原始Bin4数据
     * @param length     单帧数据长度
     */
    public static List<byte[]> splitBin4WithLength(byte[] binCmdData, int length) {
        // Lengths below 205 are raised to 205.
        if (length < DEFAULT_BIN4_LENGTH) {
            length = DEFAULT_BIN4_LENGTH;
        }
        byte frameNo = 1;
        // Subtracts the 4 head bytes and the 1 checksum byte from the frame size.
        final int maxPayloadBytes = length - 5;
        List<byte[]> returnValues = new ArrayList<>();
        byte[] payload;
        byte[] payloadForChecksum;
        if (binCmdData != null) {
            // Data that fits becomes one frame of exactly length bytes, and any bytes between the
            // data and the checksum stay zero.
            if (binCmdData.length <= maxPayloadBytes) {
                payload = new byte[length];
                byte singleFrameFlag = (byte) 0x00;
                byte pid = 0x01;
                // Concatenates the bits "0" + "001" + "0001" into "00010001", giving 0x11. The
                // hex-string round trip gives the same value as the binary parse alone.
                byte frameNumByte = (byte) Integer.parseInt(Integer.toHexString(Integer.valueOf(singleFrameFlag + BinUtils.toPaddedBinary(pid, 3) + BinUtils.toPaddedBinary(frameNo, 4), 2)), 16);
                // Only the low 8 bits of the data length are kept; the default maximum of 200
                // fits.
                byte frameSizeByte = (byte) (binCmdData.length & 0xff);
                byte[] head = new byte[]{
                        (byte) 0XA5,
                        0,
                        frameNumByte,
                        frameSizeByte,
                };

                // The head occupies bytes 0..3 and the data starts at index 4.
                System.arraycopy(head, 0, payload, 0, head.length);
                System.arraycopy(binCmdData, 0, payload, 4, binCmdData.length);
                // Additional checksum
                payloadForChecksum = new byte[binCmdData.length];
                System.arraycopy(binCmdData, 0, payloadForChecksum, 0, binCmdData.length);
                // Set checksum byte
                payload[length - 1] = checksum(payloadForChecksum);
                returnValues.add(payload);
            } else {
                buildBin4Frames(binCmdData, returnValues, length);
            }
        }
        return returnValues;
    }

    // 数据不超过16字节时封装为单个20字节短帧，否则分帧
    public static List<byte[]> buildShortFrame(byte[] binCmdData) {
        // A 20-byte frame holds a 3-byte head, up to 16 data bytes and a checksum at index 19.
        final int maxPayloadBytes = 16;
        int length = 20;
        byte frameNo = 1;
        List<byte[]> returnValues = new ArrayList<>();
        byte[] payload;
        byte[] payloadForChecksum;
        if (binCmdData != null) {
            if (binCmdData.length <= maxPayloadBytes) {
                payload = new byte[length];
                byte singleFrameFlag = (byte) 0x00;
                byte pid = 0x01;
                // Same bit layout as in splitBin4WithLength, so this is 0x11.
                byte frameNumByte = (byte) Integer.parseInt(Integer.toHexString(Integer.valueOf(singleFrameFlag + BinUtils.toPaddedBinary(pid, 3) + BinUtils.toPaddedBinary(frameNo, 4), 2)), 16);
                byte frameSizeByte = (byte) (binCmdData.length & 0xff);
                // This head puts the size before the frame-number byte, which is the reverse of
                // the 4-byte Bin4 head order.
                byte[] head = new byte[]{
                        (byte) 0XA5,
                        frameSizeByte,
                        frameNumByte,
                };
                // The data starts at index 3, right after the 3-byte head.
                System.arraycopy(head, 0, payload, 0, head.length);
                System.arraycopy(binCmdData, 0, payload, 3, binCmdData.length);
                // Additional checksum
                payloadForChecksum = new byte[binCmdData.length];
                System.arraycopy(binCmdData, 0, payloadForChecksum, 0, binCmdData.length);
                // Set checksum byte
                payload[length - 1] = checksum(payloadForChecksum);
                returnValues.add(payload);
            } else {
                buildChunkedFrames(binCmdData, returnValues);
            }
        }
        return returnValues;
    }

    /**
     * 构造多帧中的第一帧
     *
     * @param data      数据
     * @param l         多帧帧集合
     * @param pakId     数据包id
     * @param i         数据包序号
     * @param cusLength cus长度
     * @param binType   bin协议
     */
    public static void buildFirstFrame(byte[] data, List<byte[]> l, int pakId, int i, int cusLength, final BinType binType) {
        // The header matches buildSingleFrame except for the sequence byte, whose top bit stays
        // clear because more frames follow.
        ByteBuf firstFrameBuf = new ByteBuf();
        firstFrameBuf.appendByte((byte) 0xFF); //模块地址
        // "0" plus the index in 7 bits; for i = 0 this gives "00000000", or 0x00.
        String pkgNumFirstChar = "0" + BinUtils.toPaddedBinary(i, 7);
        byte headByte = (byte) Integer.parseInt(Integer.toHexString(Integer.valueOf(pkgNumFirstChar, 2)), 16);
        firstFrameBuf.appendByte(headByte);
        firstFrameBuf.appendByte((byte) (pakId & 0xFF));
        // infoFrameID
        byte infoFrameID = (byte) (binType == BinType.BIN4 ? 4 : 1);
        firstFrameBuf.appendByte(infoFrameID);
        int payloadLength = data.length;
        if (binType == BinType.BIN4) {
            firstFrameBuf.appendByte((byte) 0);
            firstFrameBuf.appendBytes(ByteUtil.intToBytes(payloadLength, 4));
        } else {
            firstFrameBuf.appendByte((byte) ((payloadLength >>> 8) & 0xFF));
            firstFrameBuf.appendByte((byte) (payloadLength & 0xFF));
            firstFrameBuf.appendByte((byte) 0x00);
        }
        // Copies exactly cusLength bytes starting at cusLength * i, with no CRC, since the CRC
        // goes only in the last frame. multiplyExact throws ArithmeticException if the offset
        // overflows int.
        byte[] tempData = new byte[cusLength];
        System.arraycopy(data, Math.multiplyExact(cusLength, i), tempData, 0, cusLength);
        firstFrameBuf.appendBytes(tempData);
        l.add(firstFrameBuf.getBuffer());
    }

    /**
     * 构造多帧中的中间帧
     *
     * @param data      数据
     * @param l         多帧帧集合
     * @param pakId     数据包id
     * @param i         数据包序号
     * @param cusLength cus长度
     */
    public static void buildMiddleFrame(byte[] data, List<byte[]> l, int pakId, int i, int cusLength) {
        // Middle frames carry only the 3 bytes 0xFF, sequence and pack id before the data;
        // accumulateFrame strips exactly these 3.
        ByteBuf middleFrameBuf = new ByteBuf();
        middleFrameBuf.appendByte((byte) 0xFF); //模块地址
        // e.g. i = 2 gives "0" + "0000010", or 0x02.
        String pkgNumFirstChar = "0" + BinUtils.toPaddedBinary(i, 7);
        byte headByte = (byte) Integer.parseInt(Integer.toHexString(Integer.valueOf(pkgNumFirstChar, 2)), 16);
        middleFrameBuf.appendByte(headByte);
        middleFrameBuf.appendByte((byte) (pakId & 0xFF));

        // Each middle frame carries a full cusLength chunk taken from offset cusLength * i.
        byte[] tempData = new byte[cusLength];
        System.arraycopy(data, Math.multiplyExact(cusLength, i), tempData, 0, cusLength);
        middleFrameBuf.appendBytes(tempData);

        l.add(middleFrameBuf.getBuffer());
    }

    /**
     * 构造多帧中的最后一帧
     *
     * @param data      数据
     * @param l         多帧帧集合
     * @param pakId     数据包id
     * @param i         数据包序号
     * @param cusLength cus长度
     */
    public static void buildLastFrame(byte[] data, List<byte[]> l, int pakId, int i, int cusLength) {
        // Uses the same 3-byte header as a middle frame, but with the end flag set.
        ByteBuf lastFrameBuf = new ByteBuf();
        lastFrameBuf.appendByte((byte) 0xFF); //模块地址
        // The leading "1" sets the end flag; e.g. i = 2 gives "10000010", or 0x82.
        String pkgNumFirstChar = "1" + BinUtils.toPaddedBinary(i, 7);
        byte headByte = (byte) Integer.parseInt(Integer.toHexString(Integer.valueOf(pkgNumFirstChar, 2)), 16);
        lastFrameBuf.appendByte(headByte);
        lastFrameBuf.appendByte((byte) (pakId & 0xFF));

        // Takes the remainder; e.g. 250 bytes at cusLength 120 with i = 2 gives 10 bytes.
        byte[] tempData = new byte[data.length - cusLength * i];
        System.arraycopy(data, Math.multiplyExact(cusLength, i), tempData, 0, data.length - Math.multiplyExact(cusLength, i));
        lastFrameBuf.appendBytes(tempData);

        // The CRC covers the whole original data, so after reassembly it checks the joined payload
        // as a whole.
        int crc = crc16(data, 0, data.length - 1);
        lastFrameBuf.appendByte((byte) ((crc >>> 8) & 0xFF));
        lastFrameBuf.appendByte((byte) (crc & 0xFF));
        l.add(lastFrameBuf.getBuffer());
    }

    /**
     * splitBin4WithLength calls this only when the data exceeds one frame. Each frame is length
     * bytes long, with a 4-byte head, up to length - 5 data bytes and a checksum in the final
     * byte.
     */
    public static void buildBin4Frames(byte[] binCmdData, List<byte[]> returnValues, int length) {
        int frameNo;// 数据帧序号（从1开始）
        int singleFrameMaxPayloadBytes = length - 5;
        int packageCounts = 0;
        // Ceiling division; e.g. 450 bytes at 200 per frame gives 3 frames carrying 200, 200 and
        // 50 bytes.
        if (binCmdData.length % (length - 5) == 0) {
            packageCounts = binCmdData.length / (length - 5);
        } else {
            packageCounts = binCmdData.length / (length - 5) + 1;
        }
        byte[] payload;
        byte[] payloadForChecksum;
        for (int i = 0; i < packageCounts; i++) {
            payload = new byte[length];
            // The last frame has 0 in byte 1 and every earlier frame has 0x20 there.
            if (i == packageCounts - 1) {
                byte singleFrameFlag = (byte) 0x00;
                byte pid = 0x01;
                frameNo = i + 1;
                // The frame number, counted from 1, fills the low 4 bits after the "0001" prefix;
                // e.g. frame 3 gives "00010011", or 0x13.
                byte headByte = (byte) Integer.parseInt(Integer.toHexString(Integer.valueOf(singleFrameFlag + BinUtils.toPaddedBinary(pid, 3) + BinUtils.toPaddedBinary(frameNo, 4), 2)), 16);
                // Remaining byte count; e.g. 450 - 2 * 200 = 50.
                byte frameSizeByte = (byte) ((binCmdData.length - i * singleFrameMaxPayloadBytes) & 0xff);
                byte[] head = new byte[]{
                        (byte) 0XA5,
                        0,
                        headByte/*单帧命令*/,
                        frameSizeByte/*单帧大小*/,
                };
                System.arraycopy(head, 0, payload, 0, head.length);
                System.arraycopy(binCmdData, singleFrameMaxPayloadBytes * i, payload, 4, binCmdData.length - singleFrameMaxPayloadBytes * i);

                // Additional checksum
                payloadForChecksum = new byte[binCmdData.length - (length - 10) * i];
                // Only the copied bytes count toward the checksum; the rest of the array stays
                // zero and adds nothing to the sum.
                System.arraycopy(binCmdData, singleFrameMaxPayloadBytes * i, payloadForChecksum, 0, binCmdData.length - singleFrameMaxPayloadBytes * i);
                //Set checksum byte
                payload[length - 1] = checksum(payloadForChecksum);
            } else {
                byte singleFrameFlag = (byte) 0x00;
                byte pid = 0x01;
                frameNo = i + 1;
                byte headByte = (byte) Integer.parseInt(Integer.toHexString(Integer.valueOf(singleFrameFlag + BinUtils.toPaddedBinary(pid, 3) + BinUtils.toPaddedBinary(frameNo, 4), 2)), 16);
                // A full frame's size byte is length - 5, which is 200 (0xC8) at the default
                // length.
                byte frameSizeByte = (byte) (singleFrameMaxPayloadBytes & 0xff); // Insert number of bytes in current frame (1 byte).
                byte[] head = new byte[]{
                        (byte) 0XA5,
                        0x20,
                        headByte/*单帧命令*/,
                        frameSizeByte/*单帧大小*/,
                };
                System.arraycopy(head, 0, payload, 0, head.length);
                System.arraycopy(binCmdData, singleFrameMaxPayloadBytes * i, payload, 4, singleFrameMaxPayloadBytes);

                // Additional checksum
                payloadForChecksum = new byte[binCmdData.length - (length - 10) * i];
                // The checksum sums only this frame's chunk of the data.
                System.arraycopy(binCmdData, singleFrameMaxPayloadBytes * i, payloadForChecksum, 0, singleFrameMaxPayloadBytes);
                //Set checksum byte
                payload[length - 1] = checksum(payloadForChecksum);
            }
            returnValues.add(payload);
        }
    }

    /**
     * Splits the data into 16-byte chunks, each in a 20-byte frame with a 3-byte head and a
     * checksum at index 19.
     */
    public static void buildChunkedFrames(byte[] binCmdData, List<byte[]> returnValues) {
        int frameNo;// 数据帧序号（从1开始）
        int packageCounts = 0;
        // Ceiling division; e.g. 40 bytes gives 3 frames carrying 16, 16 and 8 bytes.
        if (binCmdData.length % 16 == 0) {
            packageCounts = binCmdData.length / 16;
        } else {
            packageCounts = binCmdData.length / 16 + 1;
        }
        byte[] payload;
        byte[] payloadForChecksum;
        for (int i = 0; i < packageCounts; i++) {
            payload = new byte[20];
            if (i == packageCounts - 1) {
                byte singleFrameFlag = (byte) 0x00;
                byte pid = 0x01;
                frameNo = i + 1;
                byte headByte = (byte) Integer.parseInt(Integer.toHexString(Integer.valueOf(singleFrameFlag + BinUtils.toPaddedBinary(pid, 3) + BinUtils.toPaddedBinary(frameNo, 4), 2)), 16);
                // "000" plus the remaining count in 5 bits; e.g. 8 left gives "00001000", or 0x08,
                // and exactly 16 left gives 0x10.
                byte frameSizeByte = (byte) Integer.parseInt(Integer.toHexString(Integer.valueOf("000" + BinUtils.toPaddedBinary(binCmdData.length - i * 16, 5), 2)), 16);
                byte[] head = new byte[]{
                        (byte) 0XA5,
                        frameSizeByte/*单帧大小*/,
                        headByte/*单帧命令*/,
                };
                System.arraycopy(head, 0, payload, 0, head.length);
                System.arraycopy(binCmdData, 16 * i, payload, 3, binCmdData.length - 16 * i);

                // Additional checksum
                payloadForChecksum = new byte[binCmdData.length - 16 * i];
                System.arraycopy(binCmdData, 16 * i, payloadForChecksum, 0, binCmdData.length - 16 * i);
                //Set checksum byte
                payload[20 - 1] = checksum(payloadForChecksum);
            } else {
                byte singleFrameFlag = (byte) 0x00;
                byte pid = 0x01;
                frameNo = i + 1;
                byte headByte = (byte) Integer.parseInt(Integer.toHexString(Integer.valueOf(singleFrameFlag + BinUtils.toPaddedBinary(pid, 3) + BinUtils.toPaddedBinary(frameNo, 4), 2)), 16);
                // "001" plus 16 in 5 bits gives "00110000", or 0x30. Bit 5 set thus marks a frame
                // that has more after it.
                byte frameSizeByte = (byte) Integer.parseInt(Integer.toHexString(Integer.valueOf("001" + BinUtils.toPaddedBinary(16, 5), 2)), 16);
                byte[] head = new byte[]{
                        (byte) 0XA5,
                        frameSizeByte/*单帧大小*/,
                        headByte/*单帧命令*/,
                };
                System.arraycopy(head, 0, payload, 0, head.length);
                // Non-last frames always carry exactly 16 data bytes.
                System.arraycopy(binCmdData, i * 16, payload, 3, 16);

                // Additional checksum
                payloadForChecksum = new byte[binCmdData.length - 16 * i];
                System.arraycopy(binCmdData, 16 * i, payloadForChecksum, 0, 16);
                //Set checksum byte
                payload[20 - 1] = checksum(payloadForChecksum);
            }
            returnValues.add(payload);
        }
    }

    /**
     * 获得校验和
     */
    public static byte checksum(byte[] data) {
        // Null or empty input gives 0.
        if (data == null || data.length == 0) {
            return 0;
        }
        int sum = 0x00;
        for (int i = 0; i < data.length; ++i) {
            // Signed bytes are summed as they are; the low 8 bits still equal the unsigned sum mod
            // 256. e.g. 0xFF and 0x02 give -1 + 2 = 1.
            sum += data[i];
        }
        return (byte) (sum & 255);
    }

    /**
     * 将byte值转成unsigned short表示
     */
    public static short toUnsigned(byte input) {
        // Adds 256 to negative bytes; e.g. -1 becomes 255, the same as b & 0xFF.
        return input >= 0 ? (short) (input) : (short) ((short) (input) + 256);
    }

    /**
     * 处理接收到的数据，包括去头，去尾，去除包号等
     *
     * @param bandFrameCache 接收到的原始数据
     * @return 经过处理后的有效Bin协议数据
     */
    public static byte[] extractCompactPayload(ByteBuf bandFrameCache) {
        // Same as extractPayload but for the 7-byte BIN3 header built in buildSingleFrame and
        // buildFirstFrame.
        byte[] binData = bandFrameCache.getBuffer();
        int originByteSize = binData.length;
        // The threshold is 9 as in extractPayload, so buffers of 9 bytes or fewer give an empty
        // array.
        if (originByteSize <= 9) {
            AppLogger.info("BinUtils", "Bin onReceiveData data error after process");
            return new byte[0];
        }

        // Drops 7 header bytes and 2 CRC bytes; e.g. a 20-byte buffer yields 11 bytes from index
        // 7.
        int processByteSize = originByteSize - 7 /*帧头*/ - 2 /*crc*/;
        byte[] processIntelMeterSetSessionIDCmdData = new byte[processByteSize];
        System.arraycopy(binData, 7, processIntelMeterSetSessionIDCmdData, 0, processByteSize);
        AppLogger.debug("BinUtils", "onReceiveData: PROCESSED DATA = " + BinUtils.bytesToHex(processIntelMeterSetSessionIDCmdData));
        return processIntelMeterSetSessionIDCmdData;
    }

    // CRC16计算（多项式0xA001）
    public static int crc16(byte[] bytes, int offset, int last) {
        // CRC-16/MODBUS parameters: start value 0xFFFF, reflected polynomial 0xA001, bits
        // processed least significant first, no final XOR. last is inclusive, so last < offset
        // returns 0xFFFF.
        int crc = 0xFFFF;
        int polynomial = 0xA001;
        for (int i = offset; i <= last; i++) {
            byte b = bytes[i];
            crc ^= toUnsigned(b);
            for (int j = 0; j < 8; j++) {
                if ((crc & 0x01) == 0x01) {
                    // Only right shifts and XOR with a 16-bit constant occur, so the result always
                    // fits in 16 bits.
                    crc = (crc >> 1) ^ polynomial;
                } else {
                    crc = crc >> 1;
                }
            }
        }
        return crc;
    }

    /**
     * 获取数据帧号
     */
    public static int getSeqNo(byte[] bytes) {
        // A null or one-byte array gives 0, the same value a first frame carries.
        if (bytes == null || bytes.length < 2) {
            AppLogger.error("RalbeTec", "getSeqNo bytes == null || bytes.length < 1");
            return 0;
        }
        // Takes the low 7 bits of the sequence byte, dropping the end flag; e.g. 0x82 gives 2.
        return bytes[1] & 0x7F;
    }

    /**
     * 对bin协议原始报文进行CRC检测
     *
     * @param data 报文
     * @return crc检测是否OK
     */
    public static boolean isCrcOk(byte[] data) {
        // BIN3 variant of isBin4CrcOk: the CRC region starts after the 7-byte header.
        if (data == null || data.length < 7) {
            AppLogger.error("BinUtils", "isCheckInBandDataCrcOk data == null || data.length < 7");
            return false;
        }
        AppLogger.debug("BinUtils", "isCheckInBandDataCrcOk: data = " + BinUtils.bytesToHex(data));
        // e.g. length 15 gives dataCrcLength 6, so crc16 runs over indexes 7..12.
        int dataCrcLength = data.length - 7 - 2 /*末尾的crc两个字节*/;
        int crc16 = BinUtils.crc16(data, 7, 7 + dataCrcLength - 1);
        byte hightByte = data[data.length - 2];
        byte lowByte = data[data.length - 1];
        if (RalbeTecUtils.combineBytes(hightByte, lowByte) == crc16) {
            AppLogger.error("BinUtils", "isCheckInBandDataCrcOk CRC is ok");
            return true;
        }
        AppLogger.error("BinUtils", "isCheckInBandDataCrcOk CRC is error");
        return false;
    }

    /**
     * 带内结束帧数据帧解析
     */
    public static boolean isEndFrame(byte[] bytes) {
        // A null or one-byte array is treated as not an end frame.
        if (bytes == null || bytes.length < 2) {
            AppLogger.error("RalbeTec", "isEndFrame bytes == null || bytes.length < 1");
            return false;
        }
        // The top bit of the sequence byte is the end flag that buildLastFrame and
        // buildSingleFrame set.
        return (bytes[1] & 0x80) != 0;
    }

    /**
     * 累积分帧数据
     */
    public static boolean accumulateFrame(ByteBuf bandFrameCache, byte[] binData, int bandFrameNum) {
        // The caller must pass the sequence number of the last frame it accepted as bandFrameNum
        // and keep the same cache across calls.
        boolean isEnd = BinUtils.isEndFrame(binData);
        int dataFrameNo = BinUtils.getSeqNo(binData);
        AppLogger.debug("BinUtils", "isExpectInBandFrameDataOk: endPackFlag(1 is end) = " + isEnd + " dataFrameNo " + dataFrameNo);
        // Frame 0 clears the cache and keeps the whole frame, header included, so the cache starts
        // with the 7- or 9-byte second-level header.
        if (dataFrameNo == 0) {
            bandFrameCache.resetData();
            bandFrameCache.appendBytes(binData);
        } else {
            // A frame that does not directly follow the previous one returns false and leaves the
            // cache unchanged. The same false also means more frames are expected, so the return
            // value alone does not tell the two apart.
            if (bandFrameNum + 1 != dataFrameNo) {
                AppLogger.info("BinUtils", "isExpectInBandFrameDataOk data dataFrameNo error");
                return false;
            }
            // 去掉前3字节帧头后追加
            byte[] afterCutHeadData = new byte[binData.length - 3];
            // Drops the 0xFF, sequence and pack-id bytes of a middle or last frame. The pack id is
            // not compared.
            System.arraycopy(binData, 3, afterCutHeadData, 0, afterCutHeadData.length);
            bandFrameCache.appendBytes(afterCutHeadData);
        }
        // e.g. sequence bytes 0x00, 0x01, 0x82 return false, false, true. The cache then holds
        // header, data and CRC, ready for the CRC check and payload extraction.
        if (isEnd) {
            AppLogger.error("BinUtils", "isExpectInBandFrameDataOk: data frame finish");
            return true;
        }
        AppLogger.error("BinUtils", "isExpectInBandFrameDataOk: has more data frame");
        return false;
    }

    /**
     * 调试模式下以16进制打印数据
     *
     * @param tag   tag
     * @param head  head
     * @param bytes bytes
     */
    public static void logHexData(String tag, String head, byte[] bytes) {
        // Does nothing unless Kits.isDebug() is true.
        if (!Kits.isDebug()) {
            return;
        }
        // Null and arrays of at most 1024 bytes are passed to printHexBinary whole.
        if (bytes == null || bytes.length <= MAX_LOG_BYTES) {
            AppLogger.debug(tag, head + ByteUtil.printHexBinary(bytes));
            return;
        }
        // 前1023字节、最后一个字节
        byte[] bytesToLog = new byte[MAX_LOG_BYTES];
        // Keeps the first 1023 bytes and the last byte, making 1024; e.g. a 5000-byte array logs
        // bytes 0..1022 followed by byte 4999.
        System.arraycopy(bytes, 0, bytesToLog, 0, MAX_LOG_BYTES - 1);
        bytesToLog[MAX_LOG_BYTES - 1] = bytes[bytes.length - 1];
        AppLogger.debug(tag, head + ByteUtil.printHexBinary(bytesToLog));
    }

    /**
     * 转换为固定长度，不足，则在前端补零；
     */
    public static String toPaddedBinary(int num, int size) {
        // Left-pads with zeros taken from an 8-zero string, so size may exceed the digit count by
        // at most 8. Longer values come back unchanged; e.g. (5, 4) gives "0101", and (16, 4)
        // gives "10000".
        String value = Integer.toBinaryString(num);
        return value.length() < size ? "00000000".substring(0, size - value.length()) + value : value;
    }
}
