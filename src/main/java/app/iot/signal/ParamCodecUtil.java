/*
 * Converts parameter values between big-endian bytes in a ByteBuf and their text form, chosen by a
 * type code and a byte length. decodeParameter dispatches on the type code to decodeUnsignedParam,
 * decodeSignedParam, a float read or a raw byte read, each consuming bytes from the front of the
 * buffer. encodeParameter appends bytes for the integer and float types only. The toUnsigned
 * helpers and toSignedInt move values across the sign boundary, while bytesToHex, crc16 and
 * toVersionBytes are standalone byte helpers. No state is kept between calls.
 */
package app.iot.signal;

import com.velrotia.app.base.util.bytes.ByteBuf;
import app.log.AppLogger;
import app.modbus.bytes.ByteConverter;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * 参数的byte与字符串编解码工具
 *
 */
public class ParamCodecUtil {
    /**
     * 日志tag
     */
    public static final String TAG = "MedUtil";

    /**
     * Type codes shared by decodeParameter and encodeParameter; code 0, unsigned integer, has no
     * constant and is handled only when decoding.
     */
    public static final int TYPE_INTEGER = 1;

    public static final int TYPE_FLOAT = 2;

    public static final int TYPE_BYTES = 3;

    public static final int LENGTH_1_BYTE = 1;

    public static final int LENGTH_2_BYTES = 2;

    public static final int LENGTH_4_BYTES = 4;

    /**
     * Fixed size of the array returned by toVersionBytes; shorter text is padded with zero bytes
     * and longer text is cut.
     */
    public static final byte VERSION_LENGTH = 20;

    /**
     * 读取8字节数据,并转化为String
     *
     * @param ring 待读取数据的ByteBuf
     * @return String格式数据
     */
    public static String removeInt64AsString(ByteBuf ring) {
        // Returns the decimal text of the eight-byte big-endian read; decodeSignedParam uses this
        // for length 8.
        return String.valueOf(ring.removeInt64BigEndian());
    }

    /**
     * 按参数类型和长度把byte解码为字符串
     *
     * @param ring 待转换的byte
     * @param paraType    数据类型 0：无符号整数  1：int  2：float  3：byte
     * @param paraLen  数据长度 1：1字节  2：两字节  4：4字节
     * @return paraValue
     */
    public static String decodeParameter(ByteBuf ring, int paraType, int paraLen) {
        // The empty string is both the result for an unknown type and the fallback passed to the
        // integer helpers, so a bad type or length yields "" and reads no bytes from the buffer.
        String paraValue = "";
        switch (paraType) {
            case 0:
                paraValue = decodeUnsignedParam(ring, paraLen, paraValue);
                break;
            case TYPE_INTEGER:
                // 还原int
                paraValue = decodeSignedParam(ring, paraLen, paraValue);
                break;
            // paraLen is not consulted here; the buffer's float read alone decides how many bytes
            // are taken.
            case TYPE_FLOAT:
                paraValue = String.valueOf(ring.removeFloatBigEndian());
                break;
            case TYPE_BYTES:
                // 转成string型数据
                byte[] data = ring.removeBytes(paraLen);
                paraValue = ByteConverter.byteToString(data);
                break;
            default:
                // 未知数据类型,日志记录
                AppLogger.error(TAG, "Unknow data type!");
                break;
        }
        return paraValue;
    }

    /**
     * 把short型数据转换成无符号int型数据
     *
     * @param s short数据
     * @return int型数据
     */
    public static int toUnsignedShort(final short s) {
        // Adds 2^16 to negative values, so (short) -1 becomes 65535 and Short.MIN_VALUE becomes
        // 32768; the result always lies in 0 to 65535.
        int i;
        if (s >= 0) {
            i = s;
        } else {
            i = s + 65536;
        }
        return i;
    }

    /**
     * 把int型数据转换成无符号long型数据
     *
     * @param i int数据
     * @return long型数据
     */
    public static long toUnsignedInt(final int i) {
        // Same idea for 32 bits: -1 becomes 4294967295, giving a result from 0 to 2^32 - 1 that
        // only a long can hold.
        long l;
        if (i >= 0) {
            l = i;
        } else {
            l = (long) i + 4294967296L;
        }
        return l;
    }

    /**
     * 把byte型数据转换成无符号short型数据
     *
     * @param b byte数据
     * @return short型数据
     */
    public static short toUnsignedByte(final byte b) {
        // -1 becomes 255 and (byte) 0x80, which is -128, becomes 128; a short is returned because
        // 0 to 255 does not fit a signed byte.
        short s;
        if (b >= 0) {
            s = b;
        } else {
            s = (short) (b + 256);
        }
        return s;
    }

    /**
     * 把参数值转化为byte并写入对应位置 大端
     *
     * @param ring 写入数据的ByteBuf
     * @param paraValue 参数类型值
     * @param paraType        参数类型
     * @param paraLen      参数类型长度
     */
    public static void encodeParameter(ByteBuf ring, Object paraValue, int paraType,
                                       int paraLen) {
        if (paraType == TYPE_INTEGER) {
            // Long.decode accepts decimal, "0x" or "#" hex, and leading-zero octal text, so "0x1F"
            // becomes 31. intValue then keeps the low 32 bits, and the 1- and 2-byte casts keep
            // only the low 8 or 16 of those. Non-numeric text throws NumberFormatException.
            int value = Long.decode(String.valueOf(paraValue)).intValue();
            // 根据类型长度写入对应字节数
            if (paraLen == LENGTH_1_BYTE) {
                ring.appendByte((byte) value);
            } else if (paraLen == LENGTH_2_BYTES) {
                ring.appendShortBigEndian((short) value);
            } else if (paraLen == LENGTH_4_BYTES) {
                ring.appendIntBigEndian(toSignedInt(value));
            } else { // length错误时
                AppLogger.debug(TAG, "MedUtil.encodeParameteBigEndian.paraLen is:" + paraLen);
            }
        } else if (paraType == TYPE_FLOAT) {
            // This branch writes the value's UTF-8 text, not a binary float: "1.5" with paraLen 4
            // gives '1', '.', '5' and one zero byte. paraValue must be a String, and text longer
            // than paraLen throws IndexOutOfBoundsException from the copy.
            byte[] buff = new byte[paraLen];
            byte[] bt = ((String) paraValue).getBytes(StandardCharsets.UTF_8);
            int length = ((String) paraValue).getBytes(StandardCharsets.UTF_8).length;
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < length; i++) {
                sb.append(bt[i]);
                sb.append(' ');
            }
            System.arraycopy(((String) paraValue).getBytes(StandardCharsets.UTF_8), 0,
                    buff, 0, length);
            ring.appendBytes(buff);
        } else {
            // 未知数据类型,日志记录
            AppLogger.debug(TAG, "MedUtil.encodeParameteBigEndian.paraType is:" + paraType);
        }
    }

    /**
     * long型转成int型
     *
     * @param i unsigned int数据
     * @return signed int 型数据
     */
    public static int toSignedInt(long i) {
        // Folds an unsigned 32-bit value back to the signed int with the same bits: 2147483648
        // becomes -2147483648 and 4294967295 becomes -1, while anything below 2^31 is cast
        // directly.
        final long staticNum = 2147483648L;
        final long staticNum2 = 4294967296L;
        int intValue;
        if (i < staticNum) {
            intValue = (int) (i);
        } else {
            intValue = (int) (-(staticNum2 - i));
        }
        return intValue;
    }

    /**
     * 字节型转换为16进制型字符串
     *
     * @param byteArray 字节型数组
     * @return 16进制型字符串
     */
    public static String bytesToHex(byte[] byteArray) {
        StringBuilder tmpSb = new StringBuilder();
        // Each byte goes through toUnsignedByte first, because Integer.toHexString on the
        // sign-extended byte -1 would print "ffffffff" instead of "ff".
        for (byte b : byteArray) {
            // 将每个字节转为无符号值，再借助于Integer转化为16进制
            String strHex = Integer.toHexString(toUnsignedByte(b));
            // 每个字节由两个字符表示，位数不够，高位补0
            if (strHex.length() == 1) {
                strHex = "0" + strHex;
            }
            tmpSb.append(strHex);
        }
        // Output is lowercase with two digits per byte, so {0x0A, (byte) 0xFF} gives "0aff", and
        // an empty array gives an empty string.
        return tmpSb.toString();
    }

    /**
     * crc16校验
     *
     * @param source source bytes
     * @param begin  start location
     * @param end    end location
     * @return 传入参数的crc16校验和
     * @throws IndexOutOfBoundsException IndexOutOfBoundsException
     */
    public static int crc16(final byte[] source, final int begin, final int end)
            throws IndexOutOfBoundsException {
        // CRC-16 in the Modbus form: start at 0xFFFF, XOR in each byte, then shift right eight
        // times, XOR-ing the reflected polynomial 0xA001 whenever a 1 bit falls out. There is no
        // final XOR, so the result stays in 0 to 65535.
        int crc = 65535;
        int fieldIdx = begin;
        final int binaryBit = 0xA001;
        final int eightbit = 8;
        final int loop = Integer.MAX_VALUE;
        // end is inclusive, so begin == end covers one byte and begin > end returns 65535
        // untouched. The Integer.MAX_VALUE bound ends the loop before fieldIdx++ could overflow.
        // Indices outside source throw IndexOutOfBoundsException.
        while (fieldIdx <= end && fieldIdx < loop) {
            crc ^= toUnsignedByte(source[fieldIdx]);
            for (int bitLen = 0; bitLen < eightbit; bitLen++) {
                if ((crc & 1) == 1) {
                    crc = (crc >> 1) ^ binaryBit;
                } else {
                    crc = crc >> 1;
                }
            }
            fieldIdx++;
        }
        return crc;
    }

    /**
     * Reads 1, 2 or 4 bytes and widens them to the next larger type so the top bit counts as
     * value: bytes FF FF with length 2 give "65535". Any other length logs an error, reads nothing
     * and returns paraValue unchanged.
     */
    public static String decodeUnsignedParam(ByteBuf ring, int paraLen, String paraValue) {
        String data = paraValue;
        // 还原各种类型数
        if (paraLen == LENGTH_1_BYTE) {
            // 还原byte
            data = String.valueOf(toUnsignedByte(ring.removeByte()));
        } else if (paraLen == LENGTH_2_BYTES) {
            // 还原short
            data = String.valueOf(toUnsignedShort(ring.removeShortBigEndian()));
        } else if (paraLen == LENGTH_4_BYTES) {
            // 还原int
            data = String.valueOf(toUnsignedInt(ring.removeIntBigEndian()));
        } else {
            // 长度错误, 日志记录
            AppLogger.error(TAG, "Error data lenth!");
        }
        return data;
    }

    /**
     * Works like decodeUnsignedParam but keeps the sign and also accepts 8 bytes: bytes FF FF with
     * length 2 give "-1".
     */
    public static String decodeSignedParam(ByteBuf ring, int paraLen, String paraValue) {
        String decoderesult = paraValue;
        // 还原各种类型数
        if (paraLen == LENGTH_1_BYTE) {
            // 还原byte
            decoderesult = String.valueOf(ring.removeByte());
        } else if (paraLen == LENGTH_2_BYTES) {
            // 还原short
            decoderesult = String.valueOf(ring.removeShortBigEndian());
        } else if (paraLen == LENGTH_4_BYTES) {
            // 还原int
            decoderesult = String.valueOf(ring.removeIntBigEndian());
        } else if (paraLen == 8) {
            // 还原long
            decoderesult = removeInt64AsString(ring);
        } else {
            // 长度错误, 日志记录
            AppLogger.error(TAG, "Error data lenth!");
        }
        return decoderesult;
    }

    /**
     * 业务数据byte版本信息
     *
     * @param vers String格式版本信息
     * @return 最多20字节的版本信息byte
     */
    public static byte[] toVersionBytes(String vers) {
        // Always returns exactly 20 bytes, holding the text encoded in the platform default
        // charset, cut at 20 bytes or followed by zeros; "V1.0" fills four bytes followed by
        // sixteen zeros. A null argument throws NullPointerException.
        byte[] version = new byte[VERSION_LENGTH];
        final byte[] s = vers.getBytes(Charset.defaultCharset());
        System.arraycopy(s, 0, version, 0, s.length > VERSION_LENGTH ? VERSION_LENGTH : s.length);
        return version;
    }
}
