package app.modbus.bytes;

import app.log.AppLogger;
import format.ExceptionFormatter;
import com.velrotia.app.base.util.Kits;

import java.io.UnsupportedEncodingException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/**
 * Static byte helpers. Multi-byte values are big-endian unless the method name says little-endian.
 */
public class ByteConverter {
    public static final String TAG = "ByteUtil";

    /**
     * 拼接两个字节数组
     *
     * @param byte1 {@link byte}
     * @param byte2 {@link byte}
     * @return 返回拼接后的字节数组
     */
    public static byte[] concat(byte[] byte1, byte[] byte2) {
        // Either array may be empty. A null array throws NullPointerException.
        byte[] bytes = new byte[byte1.length + byte2.length];
        for (int i = 0; i < byte1.length; i++) {
            bytes[i] = byte1[i];
        }
        for (int i = 0; i < byte2.length; i++) {
            bytes[byte1.length + i] = byte2[i];
        }
        return bytes;
    }

    /**
     * Byte转换Int  小端转换
     *
     * @param b 字节
     * @return 返回int
     */
    public static int toIntLittleEndian(byte[] b) {
        // Needs at least four bytes or throws ArrayIndexOutOfBoundsException. b[3] is the high
        // byte, so {1, 0, 0, 0} gives 1, and a b[3] of 0xFF makes the result negative.
        return ((b[0] & 0xFF)) | ((b[1] & 0xFF) << 8) | ((b[2] & 0xFF) << 16) | ((b[3] & 0xFF) << 24);
    }

    /**
     * 将short转换为byte
     *
     * @param data short
     * @return 返回byte转换为数组
     */
    public static byte[] shortToBytes(Short data) {
        // Big-endian: 0x1234 gives {0x12, 0x34}. A null Short throws NullPointerException on
        // unboxing.
        return new byte[]{
            (byte) ((data >> 8) & 0xFF),
            (byte) (data & 0xFF)
        };
    }

    /**
     * 字节转成整形
     *
     * @param bytes 　字节
     * @return 　整型
     */
    public static int bytesToIntBigEndian(byte[] bytes) {
        int value = 0;
        for (int i = 0; i < bytes.length && i < 4; i++) {
            // Each byte's weight comes from the total length, so inputs of up to four bytes decode
            // big-endian: {0x01, 0x02} gives 258. An empty array gives 0.
            value += (bytes[i] & 0xff) << (8 * (bytes.length - 1 - i));
        }
        return value;
    }

    /**
     * byte转字符串
     *
     * @param data byte数组
     * @return 字符串
     */
    public static String byteToChineseString(byte[] data) {
        // Null input is logged and returns "", as does an unsupported encoding.
        if (data == null) {
            AppLogger.error(TAG, "byteToChineseString", "data is null");
            return "";
        }
        try {
            String retValue = StringUtils2.bytesToUtf8String(data);
            retValue = StringUtils2.formatValue(retValue.trim());
            return retValue;
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }

    /**
     * byte数组转换成long
     *
     * @param data byte数组
     * @return 返回数字, 无效返回Integer.MAX_VALUE
     */
    public static long bytesToNumber(byte[] data) {
        // Only 2- or 4-byte input is decoded. Null or any other length returns Integer.MAX_VALUE,
        // which a 4-byte input of 7F FF FF FF also yields.
        if (data == null) {
            return Integer.MAX_VALUE;
        }
        if (data.length == 2) {
            return bytesToUnsignedShort(data);
        } else if (data.length == 4) {
            return bytesToLong4(data);
        } else {
            return Integer.MAX_VALUE;
        }
    }

    /**
     * byte转无符号int.
     *
     * @param b byte
     * @return int
     */
    public static int unsignedByteValue(final byte b) {
        return b & 0xFF;
    }

    /**
     * byte4转int
     *
     * @param data byte数组
     * @return int值
     */
    public static int bytesToInt4(byte[] data) {
        if (data == null || data.length < 4) {
            return Integer.MAX_VALUE;
        }
        // The result is signed, and bytes past the fourth are ignored. Null or fewer than four
        // bytes return Integer.MAX_VALUE.
        return (((data[0] & 0xff) << 8 | (data[1] & 0xff)) << 8 | (data[2] & 0xff)) << 8 | data[3] & 0xff;
    }

    /**
     * byte8转long
     *
     * @param data byte数组
     * @return long值
     */
    public static long bytesToLong8(byte[] data) {
        if (data == null || data.length < 8) {
            return Long.MAX_VALUE;
        }
        // Each byte is widened to long before shifting, so shifts past 32 bits keep their bits.
        // Null or fewer than eight bytes return Long.MAX_VALUE.
        return (((((((long) (data[0] & 0xff) << 8 | (long) (data[1] & 0xff)) << 8 | (long) (data[2] & 0xff)) << 8
            | (long) (data[3] & 0xff)) << 8
            | (long) (data[4] & 0xff)) << 8
            | (long) (data[5] & 0xff)) << 8
            | (long) (data[6] & 0xff)) << 8
            | (long) (data[7] & 0xff);
    }

    /**
     * bytes转Short
     *
     * @param data byte数组
     * @return short
     */
    public static short bytesToShort(byte[] data) {
        if (data == null || data.length < 2) {
            return Short.MAX_VALUE;
        }
        // The cast keeps the sign: FF FF gives -1. Null or fewer than two bytes return
        // Short.MAX_VALUE.
        return (short) ((data[0] & 0xff) << 8 | (data[1] & 0xff));
    }

    /**
     * byte转字符串
     *
     * @param data byte数组
     * @return 字符串
     */
    public static String byteToString(byte[] data) {
        // Any exception while decoding is logged and mapped to "".
        try {
            String retValue = StringUtils2.bytesToAsciiString(data);
            retValue = StringUtils2.formatValue(retValue.trim());
            return retValue;
        } catch (Exception exc) {
            AppLogger.error(TAG, ExceptionFormatter.format(exc, new StringBuilder("byteToString exc = ")));
            return "";
        }
    }

    /**
     * bytetsString
     *
     * @param data                  byte数组
     * @param isFilterSpecialCharacters 　是否过滤特殊字符
     * @return Stirng
     */
    public static String byteToStringFiltered(byte[] data, boolean isFilterSpecialCharacters) {
        try {
            AppLogger.info(TAG, "byteToString isFilterSpecialCharacters = " + isFilterSpecialCharacters);
            String retValue = StringUtils2.bytesToString(data, isFilterSpecialCharacters);
            retValue = StringUtils2.formatValue(retValue.trim());
            return retValue;
        } catch (Exception exc) {
            AppLogger.error(TAG, ExceptionFormatter.format(exc, new StringBuilder("byteToString exception = ")));
            return "";
        }
    }

    /**
     * byte转字符串, 并去除首尾的空格
     *
     * @param data byte数组
     * @return 字符串
     */
    public static String byteToStringTrimmed(byte[] data) {
        // Unlike byteToString, the result is only trimmed, not passed through formatValue.
        try {
            return StringUtils2.bytesToAsciiString(data).trim();
        } catch (Exception exc) {
            AppLogger.error(TAG, ExceptionFormatter.format(exc, new StringBuilder("byteToStringNothing exc = ")));
            return "";
        }
    }

    /**
     * byt[]转换为string
     *
     * @param timeStampByte 字节数组
     * @return 字符串
     */
    public static String bytesToTimeString(byte[] timeStampByte) {
        try {
            // The four bytes are seconds, scaled to milliseconds: 00 00 00 3C is 60 s, passed on
            // as 60000. Any exception yields "".
            long timeSeconds = Long.parseLong(String.valueOf(bytesToLong4(timeStampByte)));
            return StringUtils2.formatDateTimeGmt(timeSeconds * 1000, false);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * byte转无符号int.
     *
     * @param b byte
     * @return int
     */
    public static int unsignedByteToInt(byte b) {
        // Gives the same result as unsignedByteValue.
        return b & 0xFF;
    }

    /**
     * byte4转int
     *
     * @param data byte数组
     * @return long值
     */
    public static long bytesToLong4(byte[] data) {
        // The result is unsigned 32-bit: FF FF FF FF gives 4294967295, where bytesToInt4 gives -1.
        // Only the first four bytes are read.
        if (data == null || data.length < 4) {
            return Long.MAX_VALUE;
        }
        return (((long) (data[0] & 0xff) << 8 | (long) (data[1] & 0xff)) << 8
            | (long) (data[2] & 0xff)) << 8
            | (long) (data[3] & 0xff);
    }

    /**
     * byte数组转成无符号的整型
     *
     * @param data byte数组
     * @return 返回数字, 无效返回Integer.MAX_VALUE
     */
    public static int bytesToUnsignedShort(byte[] data) {
        // The result is 0..65535, so the Integer.MAX_VALUE returned for bad input never equals a
        // decoded value.
        if (data == null || data.length < 2) {
            return Integer.MAX_VALUE;
        }
        return ((data[0] & 0xff) << 8 | (data[1] & 0xff));
    }

    /**
     * 根据读取到的4个字节解析出IP地址
     * <p>
     * byte转换为字符串
     *
     * @param b 字节
     * @return 返回字符串
     */
    public static String bytesToIpString(byte[] b) {
        // Masking prints 0..255, so byte 0xC0 shows as 192, not -64. Needs at least four bytes.
        return (b[0] & 0xff) + "."
            + (b[1] & 0xff) + "."
            + (b[2] & 0xff) + "."
            + (b[3] & 0xff);
    }

    /**
     * 读取字节
     *
     * @param buffer     buffer
     * @param length     读取长度
     * @param isMovePosition 是否改变指针
     * @return 返回读到的byte数组
     */
    public static byte[] readBytes(ByteBuffer buffer, int length, boolean isMovePosition) {
        // With isMovePosition false, the read is followed by a rewind of length, so the call only
        // peeks. The Buffer cast keeps position(int) bound to the Buffer method, which every
        // runtime has.
        byte[] bytes = new byte[length];
        // If fewer than length bytes remain, this throws BufferUnderflowException and nothing is
        // read, so no rewind happens.
        buffer.get(bytes, 0, length);
        // 取出字节后重置指针
        if (!isMovePosition) {
            ((Buffer) buffer).position(buffer.position() - length);
        }
        return bytes;
    }

    /**
     * 读取中文字符串
     *
     * @param buffer buffer
     * @param length 待读取的字节长度
     * @return String 字符串
     * @throws UnsupportedEncodingException 异常
     */
    public static String readChineseString(ByteBuffer buffer, int length) throws UnsupportedEncodingException {
        // Advances the buffer by length even when the decoded string is empty.
        byte[] dst = readBytes(buffer, length, true);
        return byteToChineseString(dst);
    }

    /**
     * 读取长整型，不超过4个字节.
     *
     * @param buffer ByteBuffer
     * @return long
     */
    public static long readUnsignedInt(ByteBuffer buffer) {
        // getInt is signed, so the mask widens it: FF FF FF FF comes back as 4294967295, not -1.
        return buffer.getInt() & 0xFFFFFFFFL;
    }

    /**
     * 读取字符串
     *
     * @param buffer buffer
     * @param length 待读取的字节长度
     * @return String 字符串
     */
    public static String readUtf8String(ByteBuffer buffer, int length) throws UnsupportedEncodingException {
        byte[] dst = readBytes(buffer, length, true);
        // No trimming here. Malformed UTF-8 becomes the replacement character instead of throwing.
        return new String(dst, StandardCharsets.UTF_8);
    }


    /**
     * 读取一字节, 返回无符号int.
     *
     * @param buffer ByteBuffer
     * @return int
     */
    public static int readUnsignedByte(ByteBuffer buffer) {
        // Consumes one byte, and the mask gives 0..255.
        return buffer.get() & 0xFF;
    }

    /**
     * 读取整型，不超过4个字节
     *
     * @param buffer ByteBuffer
     * @return int
     */
    public static int readInt(ByteBuffer buffer) {
        // Uses the buffer's current byte order, which is big-endian unless changed.
        return buffer.getInt();
    }

    /**
     * 读取无符号短整型
     *
     * @param buffer ByteBuffer
     * @return int
     */
    public static int readUnsignedShort(ByteBuffer buffer) {
        // Consumes two bytes and returns 0..65535.
        return buffer.getShort() & 0xFFFF;
    }

    /**
     * 整型转换为字节数组
     *
     * @param input 待还转换的整型
     * @return 　字节数组byte[4]
     */
    public static byte[] intToBytes(int input) {
        // High byte first: 258 gives {0, 0, 1, 2}.
        byte[] bytes = new byte[4];
        bytes[0] = (byte) ((input >> 24) & 0xFF);
        bytes[1] = (byte) ((input >> 16) & 0xFF);
        bytes[2] = (byte) ((input >> 8) & 0xFF);
        bytes[3] = (byte) (input & 0xFF);
        return bytes;
    }

    /**
     * 将ip转换为byte数组
     *
     * @param ip ip地址
     * @return 返回byte数组
     */
    public static byte[] ipToBytes(String ip) {
        String[] ipParts = ip.split("\\.");
        return new byte[]{
            ByteConverter.intToBytes(Kits.parseInt(ipParts[0]))[3],
            ByteConverter.intToBytes(Kits.parseInt(ipParts[1]))[3],
            ByteConverter.intToBytes(Kits.parseInt(ipParts[2]))[3],
            ByteConverter.intToBytes(Kits.parseInt(ipParts[3]))[3]
        };
    }

    /**
     * 是否不全是 ff
     *
     * @param bytes 字节
     * @return boolean
     */
    public static boolean isNotAllFf(byte[] bytes) {
        // Null and empty arrays both return false.
        if (bytes == null) {
            return false;
        }
        for (int i = 0; i < bytes.length; i++) {
            if (bytes[i] != (byte) 0xff) {
                return true;
            }
        }
        return false;
    }

    /**
     * byte数组是否全0
     *
     * @param array byte数组
     * @return boolean
     */
    public static boolean isAllZero(byte[] array) {
        // Null returns false, but an empty array returns true.
        if (array == null) {
            return false;
        }
        for (byte b : array) {
            if (b != 0) {
                return false;
            }
        }
        return true;
    }
}
