/*
 * Encodes and decodes length-prefixed binary data. writeString appends UTF-8 text after an integer
 * length prefix of configurable width. buildFrame wraps a filled ByteBuf in a 6-byte header made
 * of a 4-byte command version and a 2-byte payload length. readHeader and readString walk a
 * received array from an offset and return ParsedField values whose first element is the offset
 * after the consumed bytes. A caller chains reads by passing that offset to the next read.
 */
package app.iot.signal;

import com.velrotia.app.base.util.bytes.ByteBuf;
import com.velrotia.app.base.util.bytes.ByteUtil;

import java.nio.charset.StandardCharsets;

import app.bin.protocol.BinLength;
import app.protocol.binary.BaseCodec;
import app.protocol.binary.CodecFactory;
import app.tuple.ParsedField;

/**
 * 字节帧编解码工具类
 */
public class ByteFrameCodec {
    /**
     * 写入长度前缀及UTF-8编码的字符串，字符串为空时只写入长度0
     *
     * @param byteBuf   字节容器
     * @param binLength 长度前缀所占字节数
     * @param str       字符串
     */
    public static void writeString(ByteBuf byteBuf, BinLength binLength, String str) {
        // The prefix holds the UTF-8 byte count, not the character count, so multi-byte characters
        // raise it; a null or empty string writes only a zero prefix.
        int length = str == null ? 0 : str.getBytes(StandardCharsets.UTF_8).length;
        BaseCodec<Integer> codec = CodecFactory.createByType(Integer.class, binLength, false);
        IntCodecWriter.writeEncodedInt(length, codec, byteBuf);
        if (length != 0) {
            // 写入字符串内容
            byteBuf.appendBytes(str.getBytes(StandardCharsets.UTF_8));
        }
    }

    /**
     * 构建帧：4字节命令版本 + 2字节数据长度 + 数据
     *
     * @param byteBuf    数据
     * @param cmdVersion 命令版本
     * @return 帧字节数组
     */
    public static byte[] buildFrame(ByteBuf byteBuf, int cmdVersion) {
        // Example: a 3-byte payload gives a 9-byte frame, with the version at indices 0 to 3, the
        // length at 4 and 5, and the payload from index 6.
        byte[] result = new byte[6 + byteBuf.length()];

        // 写入版本号
        BaseCodec<Integer> codec = CodecFactory.createByType(Integer.class, BinLength.LEN_FOUR, false);
        byte[] version = codec.encode(cmdVersion);
        System.arraycopy(version, 0, result, 0, 4);

        // 写入data size
        int length = byteBuf.length();
        codec = CodecFactory.createByType(Integer.class, BinLength.LEN_TWO, false);
        byte[] dataSizeBytes = codec.encode(length);
        System.arraycopy(dataSizeBytes, 0, result, 4, 2);

        // 写入具体数据
        byte[] data = byteBuf.getBuffer();
        System.arraycopy(data, 0, result, 6, data.length);
        return result;
    }

    /**
     * 从字节数组中读取字符串
     *
     * @param bytes  字节数组，包含编码后的字符串及其长度
     * @param offset 开始读取的位置
     * @return 一个ParsedField<Integer, Integer, String>类型的对象，包含了读取完字符串后的位置、字符串的长度以及字符串本身
     */
    public static ParsedField<Integer, Integer, String> readString(byte[] bytes, int offset) {
        int deviceAdderSize = 2;
        // A negative offset or fewer than two remaining bytes returns the array length as the
        // offset, with length 0 and a null string, so a chained reader sees the data as exhausted.
        if (offset < 0 || bytes.length - offset < deviceAdderSize) {
            return new ParsedField<>(bytes.length, 0, null);
        }
        byte[] deviceAdderSizeByte = new byte[deviceAdderSize];
        System.arraycopy(bytes, offset, deviceAdderSizeByte, 0, deviceAdderSize);
        int deviceAdderSizeInt = ByteUtil.bytesToInt(deviceAdderSizeByte);
        offset += deviceAdderSize;
        // A declared length that is negative or runs past the array end gets the same exhausted
        // result as a truncated prefix.
        if (deviceAdderSizeInt < 0 || deviceAdderSizeInt > bytes.length - offset) {
            return new ParsedField<>(bytes.length, 0, null);
        }
        String deviceAdderStr = null;
        // A zero length leaves the string null but still advances past the 2-byte prefix. The
        // decoded text is trimmed, so the returned length is the prefix byte count, not the length
        // of the returned string.
        if (deviceAdderSizeInt > 0) {
            byte[] deviceAdderByte = new byte[deviceAdderSizeInt];
            System.arraycopy(bytes, offset, deviceAdderByte, 0, deviceAdderSizeInt);
            deviceAdderStr = new String(deviceAdderByte, StandardCharsets.UTF_8).trim();
            offset += deviceAdderSizeInt;
        }
        return new ParsedField<>(offset, deviceAdderSizeInt, deviceAdderStr);
    }

    /**
     * 读取字节数组中的头部信息
     *
     * @param bytes  输入的字节数组
     * @param offset 开始读取的偏移量
     * @return 返回一个包含新的偏移量、版本和数据长度的ParsedField集合
     */
    public static ParsedField<Integer, Integer, Integer> readHeader(byte[] bytes, int offset) {
        // The caller must ensure at least 6 bytes remain from offset. Version and length are read
        // from the positions where buildFrame writes them, and the returned offset points at the
        // payload.
        int versionSize = 4;
        byte[] versionByte = new byte[versionSize];
        System.arraycopy(bytes, offset, versionByte, 0, versionSize);
        int version = ByteUtil.bytesToInt(versionByte);

        offset += versionSize;
        int dataSize = 2;
        byte[] dataSizeByte = new byte[dataSize];
        System.arraycopy(bytes, offset, dataSizeByte, 0, dataSize);
        int dataSize2 = ByteUtil.bytesToInt(dataSizeByte);
        offset += dataSize;

        return new ParsedField<>(offset, version, dataSize2);
    }
}
