package com.velrotia.app.base.util.bytes;

import com.velrotia.app.base.util.TimeZoneEmu;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import app.log.AppLogger;

/**
 * 字节数组工具类：设备报文的大端序数值、十六进制、IP地址和时间转换
 */
public final class ByteUtil {
    private static final String TAG = "ByteUtil";
    private static final String TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
    private static final int IPV4_LENGTH = 4;
    private static final int IPV6_LENGTH = 16;

    private ByteUtil() {
    }

    /**
     * Up to four bytes as an unsigned big-endian number: {0x01, 0x02} gives 258, {0xFF} gives 255.
     * Four bytes fill the whole int, so {0xFF, 0xFF, 0xFF, 0xFF} gives -1. Null gives 0.
     */
    public static int bytesToInt(byte[] bytes) {
        return (int) unSignByteArrayToLong(bytes);
    }

    public static int bytesToInt(byte high, byte low) {
        return ((high & 0xFF) << 8) | (low & 0xFF);
    }

    /**
     * Up to four bytes as a signed big-endian number, sign-extended from the array's width: {0xFF}
     * gives -1, {0xFF, 0xFE} gives -2, {0x00, 0xFF} gives 255.
     */
    public static int bytesToIntString(byte[] bytes) {
        if (bytes == null || bytes.length == 0) {
            return 0;
        }
        int width = Math.min(bytes.length, 4);
        int value = bytes[bytes.length - width];
        for (int i = bytes.length - width + 1; i < bytes.length; i++) {
            value = (value << 8) | (bytes[i] & 0xFF);
        }
        return value;
    }

    /**
     * Up to eight bytes as an unsigned big-endian number; eight bytes fill the whole long. Null
     * gives 0.
     */
    public static long unSignByteArrayToLong(byte[] bytes) {
        long value = 0L;
        if (bytes == null) {
            return value;
        }
        for (byte b : bytes) {
            value = (value << 8) | (b & 0xFF);
        }
        return value;
    }

    public static int unSignByteToInt(byte[] bytes) {
        return (int) unSignByteArrayToLong(bytes);
    }

    public static long byteToLong(byte[] bytes) {
        return unSignByteArrayToLong(bytes);
    }

    public static short byte2Short(byte[] bytes) {
        return (short) bytesToInt(bytes);
    }

    /**
     * The value in length bytes, big-endian: intToBytes(258, 2) gives {0x01, 0x02}. Higher bytes
     * that do not fit are dropped.
     */
    public static byte[] intToBytes(int value, int length) {
        byte[] result = new byte[Math.max(length, 0)];
        for (int i = result.length - 1, shift = 0; i >= 0; i--, shift += 8) {
            result[i] = shift < 32 ? (byte) (value >>> shift) : 0;
        }
        return result;
    }

    public static byte[] longToBytes(long value) {
        return ByteBuffer.allocate(Long.BYTES).putLong(value).array();
    }

    public static byte[] doubleToBytes(double value) {
        return ByteBuffer.allocate(Double.BYTES).putDouble(value).array();
    }

    /**
     * Pads with leading zeros, or drops leading bytes, so that the big-endian number fills exactly
     * length bytes: ({1, 2}, 4) gives {0, 0, 1, 2}.
     */
    public static byte[] resetBytesBigEndian(byte[] bytes, int length) {
        byte[] result = new byte[length];
        if (bytes == null) {
            return result;
        }
        int count = Math.min(bytes.length, length);
        System.arraycopy(bytes, bytes.length - count, result, length - count, count);
        return result;
    }

    /**
     * A copy of length bytes from offset; a range outside the data gives an empty array.
     */
    public static byte[] getBytes(byte[] data, int offset, int length) {
        if (data == null || offset < 0 || length < 0 || offset + length > data.length) {
            AppLogger.error(TAG, "getBytes out of range, offset = " + offset + ", length = " + length);
            return new byte[0];
        }
        return Arrays.copyOfRange(data, offset, offset + length);
    }

    public static byte getByte(byte[] data, int index, byte defaultValue) {
        if (data == null || index < 0 || index >= data.length) {
            return defaultValue;
        }
        return data[index];
    }

    public static byte[] copy(byte[] bytes) {
        return bytes == null ? null : bytes.clone();
    }

    /**
     * A new array in reverse order; the argument stays as it was. Null gives an empty array.
     */
    public static byte[] reverseArray(byte[] bytes) {
        if (bytes == null) {
            return new byte[0];
        }
        byte[] result = new byte[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            result[i] = bytes[bytes.length - 1 - i];
        }
        return result;
    }

    public static byte[] reverseByteArray(byte[] bytes) {
        return reverseArray(bytes);
    }

    /**
     * "0x" and lower-case hex, two digits a byte, no separator: {0x0A, 0xFF} gives "0x0aff", the form the
     * BIN parsers compare ("0x00", "0xffff") and StringUtils parses. Null or empty gives "".
     */
    public static String bytesToHexString(byte[] bytes) {
        if (bytes == null || bytes.length == 0) {
            return "";
        }
        StringBuilder builder = new StringBuilder("0x");
        for (byte b : bytes) {
            builder.append(String.format(Locale.ENGLISH, "%02x", b & 0xFF));
        }
        return builder.toString();
    }

    public static String bytesToHexString(byte high, byte low) {
        return bytesToHexString(new byte[]{high, low});
    }

    /**
     * Upper-case hex with a space between bytes, for logs: "0A FF".
     */
    public static String bytesToHexStringForPrint(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(bytes.length * 3);
        for (byte b : bytes) {
            if (builder.length() > 0) {
                builder.append(' ');
            }
            builder.append(String.format(Locale.ENGLISH, "%02X", b & 0xFF));
        }
        return builder.toString();
    }

    /**
     * Upper-case hex without separators: "0AFF".
     */
    public static String printHexBinary(byte[] bytes) {
        return bytesToHexString(bytes).replace("0x", "").toUpperCase(Locale.ENGLISH);
    }

    /**
     * "0aff", "0x0AFF" or "0a ff" give {0x0A, 0xFF}; an odd count gets a leading zero. Text that is
     * not hex gives an empty array.
     */
    public static byte[] hexStringToBytes(String hex) {
        if (hex == null) {
            return new byte[0];
        }
        String text = hex.replace(" ", "").trim();
        if (text.startsWith("0x") || text.startsWith("0X")) {
            text = text.substring(2);
        }
        if (text.length() % 2 != 0) {
            text = "0" + text;
        }
        byte[] result = new byte[text.length() / 2];
        for (int i = 0; i < result.length; i++) {
            int high = Character.digit(text.charAt(2 * i), 16);
            int low = Character.digit(text.charAt(2 * i + 1), 16);
            if (high < 0 || low < 0) {
                AppLogger.error(TAG, "hexStringToBytes not hex: " + hex);
                return new byte[0];
            }
            result[i] = (byte) ((high << 4) | low);
        }
        return result;
    }

    /**
     * Each byte as eight binary digits, concatenated: {0x81, 0x01} gives "1000000100000001".
     */
    public static String bytes2BinaryStr(byte[] bytes) {
        StringBuilder builder = new StringBuilder();
        if (bytes != null) {
            for (byte b : bytes) {
                builder.append(toBinaryString(b, 8));
            }
        }
        return builder.toString();
    }

    /**
     * The unsigned byte in binary, left-padded with zeros to bits digits: (5, 8) gives "00000101".
     */
    public static String toBinaryString(byte value, int bits) {
        StringBuilder builder = new StringBuilder(Integer.toBinaryString(value & 0xFF));
        while (builder.length() < bits) {
            builder.insert(0, '0');
        }
        return builder.toString();
    }

    /**
     * Text up to the first zero byte, decoded as UTF-8 and trimmed.
     */
    public static String byteToString(byte[] bytes) {
        return ByteBuf.bytetoString(bytes);
    }

    /**
     * The big-endian IEEE 754 float, written with scale decimals (half up): bits of 1.5f with scale
     * 2 give "1.50". A NaN or infinite value gives its Java name.
     */
    public static String bytesToFloat(byte[] bytes, int scale) {
        float value = Float.intBitsToFloat((int) unSignByteArrayToLong(resetBytesBigEndian(bytes, Float.BYTES)));
        if (Float.isNaN(value) || Float.isInfinite(value)) {
            return String.valueOf(value);
        }
        return new BigDecimal(String.valueOf(value)).setScale(Math.max(scale, 0), RoundingMode.HALF_UP)
            .toPlainString();
    }

    public static String bytesToDouble(byte[] bytes, int scale) {
        double value = Double.longBitsToDouble(unSignByteArrayToLong(resetBytesBigEndian(bytes, Double.BYTES)));
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return String.valueOf(value);
        }
        return new BigDecimal(String.valueOf(value)).setScale(Math.max(scale, 0), RoundingMode.HALF_UP)
            .toPlainString();
    }

    /**
     * True when the integer value is the "no value" marker of its type (0 UINT8, 1 INT8, 2 UINT16,
     * 3 INT16, 4 UINT32, 5 INT32, 6 ENUM): all ones for unsigned types and enums, the largest
     * positive number for signed ones.
     */
    public static boolean isNA(byte[] data, int type) {
        if (data == null || data.length == 0) {
            return true;
        }
        boolean isSigned = type == 1 || type == 3 || type == 5;
        for (int i = 0; i < data.length; i++) {
            int expected = isSigned && i == 0 ? 0x7F : 0xFF;
            if ((data[i] & 0xFF) != expected) {
                return false;
            }
        }
        return true;
    }

    /**
     * Four bytes as dotted IPv4 text: {192, 168, 1, 1} gives "192.168.1.1".
     */
    public static String getIP(byte[] bytes) {
        if (bytes == null || bytes.length < IPV4_LENGTH) {
            return "";
        }
        return (bytes[0] & 0xFF) + "." + (bytes[1] & 0xFF) + "." + (bytes[2] & 0xFF) + "." + (bytes[3] & 0xFF);
    }

    /**
     * Dotted IPv4 text as four bytes; text that is not an IPv4 address gives four zero bytes.
     */
    public static byte[] getIpArray(String ip) {
        byte[] result = new byte[IPV4_LENGTH];
        if (ip == null) {
            return result;
        }
        String[] parts = ip.trim().split("\\.");
        if (parts.length != IPV4_LENGTH) {
            return result;
        }
        for (int i = 0; i < IPV4_LENGTH; i++) {
            try {
                int part = Integer.parseInt(parts[i]);
                if (part < 0 || part > 0xFF) {
                    return new byte[IPV4_LENGTH];
                }
                result[i] = (byte) part;
            } catch (NumberFormatException e) {
                return new byte[IPV4_LENGTH];
            }
        }
        return result;
    }

    public static byte[] getIPArray(String ip) {
        return getIpArray(ip);
    }

    /**
     * Sixteen bytes as IPv6 text in the JDK's full form, such as "fe80:0:0:0:0:0:0:1".
     */
    public static String byteToIpv6(byte[] bytes) {
        if (bytes == null || bytes.length != IPV6_LENGTH) {
            return "";
        }
        try {
            return InetAddress.getByAddress(bytes).getHostAddress();
        } catch (UnknownHostException e) {
            return "";
        }
    }

    /**
     * IPv6 text as sixteen bytes; other text gives sixteen zero bytes. Only literal addresses are
     * read, no name is looked up.
     */
    public static byte[] ipV6ToByte(String ip) {
        if (ip == null || !ip.contains(":")) {
            return new byte[IPV6_LENGTH];
        }
        try {
            byte[] address = InetAddress.getByName(ip.trim()).getAddress();
            return address.length == IPV6_LENGTH ? address : new byte[IPV6_LENGTH];
        } catch (UnknownHostException | SecurityException e) {
            return new byte[IPV6_LENGTH];
        }
    }

    /**
     * The unsigned big-endian seconds in the bytes, as decimal text.
     */
    public static String getTime(byte[] bytes) {
        return String.valueOf(unSignByteArrayToLong(bytes));
    }

    public static String getAlarmTime(byte[] bytes) {
        return getTime(bytes);
    }

    /**
     * The time in the zone of timeZoneKey (a TimeZoneEmu code), as "yyyy-MM-dd HH:mm:ss".
     */
    public static String getTime(long timeMs, int timeZoneKey) {
        SimpleDateFormat format = new SimpleDateFormat(TIME_FORMAT, Locale.ENGLISH);
        format.setTimeZone(zoneOf(timeZoneKey));
        return format.format(new Date(timeMs));
    }

    /**
     * Shifts a UTC time so that, shown in this phone's zone, it reads the wall-clock time of the
     * device zone timeZoneKey.
     */
    public static long getTimeLong(long utcMs, int timeZoneKey) {
        return utcMs + zoneOf(timeZoneKey).getOffset(utcMs) - TimeZone.getDefault().getOffset(utcMs);
    }

    /**
     * The reverse of getTimeLong: a wall-clock time picked in this phone's zone, meant in the device
     * zone timeZoneKey, back to UTC.
     */
    public static long getOriginalTimeLong(long timeMs, int timeZoneKey) {
        return timeMs - zoneOf(timeZoneKey).getOffset(timeMs) + TimeZone.getDefault().getOffset(timeMs);
    }

    public static long getUTCTime(long timeMs, int timeZoneKey) {
        return getOriginalTimeLong(timeMs, timeZoneKey);
    }

    private static TimeZone zoneOf(int timeZoneKey) {
        String zone = TimeZoneEmu.TEMEZONEEMU.get(String.valueOf(timeZoneKey));
        if (zone == null) {
            AppLogger.error(TAG, "unknown time zone key " + timeZoneKey);
            return TimeZone.getDefault();
        }
        return TimeZone.getTimeZone(zone);
    }
}
