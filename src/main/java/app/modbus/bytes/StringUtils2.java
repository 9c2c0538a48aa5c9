/*
 * Static conversions between bytes, text, numbers and dates. The byte helpers render arrays as
 * Base64, hex or trimmed text, and parse spaced hex and IPv6 text back into bytes. Number
 * formatting starts at formatValue, which tries formatNumericString, then formatBySeparator for
 * each separator, then formatParenthesized; each path ends in scaleToInteger, which passes
 * NumberFormatter a power of ten taken from the fraction length. The date helpers pick their
 * pattern from the default locale's language, so getMillisWithTimezone only parses text in the
 * pattern the formatters produce under that same language.
 */
package app.modbus.bytes;

import android.util.Base64;

import android.text.TextUtils;

import app.format.NumberFormatter;
import app.log.AppLogger;

import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.datetime.DateUtils;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils2 {

    public static final String tag = "StringUtil";
    /**
     * Matches the whole string as an optional minus sign followed by digits, e.g. "-42".
     */
    public static final String integerRegex = "^-?\\d+$";
    /**
     * Has no anchors; formatNumberList uses it with find() to pick each unsigned number, with or
     * without a fraction, out of longer text.
     */
    public static final String decimalRegex = "[0-9]+(\\.[0-9]+)?";
    /**
     * The '.' is unescaped and optional, so any single character may sit between two digit runs.
     * With matches() it needs at least two digits: "1.5" and "12" match, "5" does not.
     */
    public static final String numberRegex = "-?[0-9]+.?[0-9]+";
    /**
     * numberRegex followed by any run of non-digits such as a unit, so "12.5V" matches.
     */
    public static final String numberWithUnitRegex = "-?[0-9]+.?[0-9]+\\D*";

    /**
     * The bytes as Base64 text on one line, the form frames are logged in; null gives "".
     */
    public static String bytesToString(byte[] bytes) {
        return bytes == null ? "" : Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    /**
     * Transforms the number of byte[] to String,using ASCII code.
     *
     * @param byteAry    the source of byte[] to be formatted.
     * @param filterCode whether to stop at the first byte &lt;=0 or &gt;126.
     * @return String, returned after ASCII to String.
     */
    public static String bytesToString(byte[] byteAry, boolean filterCode) {
        if (byteAry == null) {
            AppLogger.error(tag, "byteArrayToString bytes is empty, default return empty value.");
            return "";
        }
        // len ends as the length of the prefix before the first byte that is zero, negative (0x80
        // and above, since Java bytes are signed) or 127. Without filterCode it becomes the whole
        // length. E.g. {0x41,0x42,0x00,0x43} with filtering gives "AB".
        int len = 0;
        for (int i = 0; i < byteAry.length; i++) {
            if (filterCode && (byteAry[i] <= 0 || byteAry[i] > 126)) {
                break;
            }
            len = i + 1;
        }
        return new String(byteAry, 0, len, StandardCharsets.UTF_8);
    }

    public static byte[] toPrimitiveBytes(Byte[] bytes) {
        byte[] ids = new byte[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            ids[i] = bytes[i];
        }
        return ids;
    }

    /**
     * Transforms the number of byte[] to String,using ASCII code.
     *
     * @param bytes the source of byte[] to be formatted.
     * @return String, returned after ASCII to String.
     */
    public static String bytesToAsciiString(byte[] bytes) throws UnsupportedEncodingException {
        if (bytes == null) {
            return "";
        }
        int len = 0;
        for (int i = 0; i < bytes.length; i++) {
            if (bytes[i] <= 0 || bytes[i] > 126) {
                break;
            }
            len = i + 1;
        }
        return new String(bytes, 0, len, StandardCharsets.UTF_8);
    }

    public static long toLong(String value) {
        return Kits.strToLong(value, Long.MIN_VALUE);
    }


    /**
     * A plain number goes to scaleToInteger, and a number with trailing text goes to
     * formatNumberList. Anything else gives "", which formatValue and formatBySeparator read as
     * "no match".
     */
    public static String formatNumericString(String value) {
        String result = "";
        if (matchesRegex(value, numberRegex)) {
            result = scaleToInteger(value);
        } else if (matchesRegex(value, numberWithUnitRegex)) {
            result = formatNumberList(value);
        }
        return result;
    }

    /**
     * Splits at '(' or, if there is none, at '['. Without either bracket it returns "". E.g.
     * "1.50(2.0)" gives prefix "1.50(" and suffix "2.0)", and each is formatted separately. With
     * three or more pieces, the second piece joins the prefix, the third is the suffix, and any
     * later pieces are dropped.
     */
    public static String formatParenthesized(String value) {
        String[] subValue = value.split("\\(");
        String prefix = subValue[0] + "(";
        if (subValue.length <= 1) {
            subValue = value.split("\\[");
            prefix = subValue[0] + "[";
        }
        if (subValue.length <= 1) {
            return "";
        }
        String suffix = subValue[1];
        if (subValue.length > 2) {
            prefix += subValue[1] + "(";
            suffix = subValue[2];
        }
        return formatNumberList(prefix) + formatNumberList(suffix);
    }

    /**
     * The BigDecimal division is exact, so a quotient with no finite decimal form, e.g. 0.1
     * divided by 3, throws ArithmeticException, as does digitNumber 0.
     */
    public static String formatDivided(double scale, int digitNumber) {
        return NumberFormatter.formatDecimal(
            new BigDecimal(scale).divide(new BigDecimal(digitNumber)) + "",
            digitNumber);
    }

    public static String formatScaled(double scale, int digitNumber) {
        // new BigDecimal(double) keeps the full binary expansion, so 0.1 arrives as a long string
        // of digits, not as "0.1".
        return NumberFormatter.formatDecimal(new BigDecimal(scale).toString(), digitNumber * 10);
    }

    /**
     * First normalizes commas so that each is followed by exactly one space: "1,2, 3" becomes "1,
     * 2, 3". Then each number found in the input is rescaled, and every occurrence of that
     * substring in the result is replaced.
     */
    public static String formatNumberList(String value) {
        Matcher matcher = Pattern.compile(decimalRegex).matcher(value);
        String result = value;
        result = result.replace(", ", ",").replace(",", ", ");
        while (matcher.find()) {
            String subValue = matcher.group();
            result = result.replace(subValue, scaleToInteger(subValue));
        }
        return result;
    }

    public static double toPrimitiveDouble(String scale) {
        return toDouble(scale).doubleValue();
    }

    /**
     * Compiles the pattern on every call and requires the whole value to match. A null value
     * throws NullPointerException.
     */
    public static boolean matchesRegex(String value, String regex) {
        Pattern pattern = Pattern.compile(regex);
        return pattern.matcher(value).matches();
    }

    /**
     * separator is a regular expression, and fewer than two pieces gives "". Pieces are rejoined
     * with the separator's last character, so the escaped "\\|" turns back into "|". Every piece
     * must format through formatNumericString or formatParenthesized; if one fails, the whole
     * result is "". E.g. "1.5/2.25" with "/" gives the two scaled numbers joined by "/".
     */
    public static String formatBySeparator(String value, String separator) {
        String[] subValue = value.split(separator);
        if (subValue.length <= 1) {
            return "";
        }
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < subValue.length; i++) {
            if (i != 0) {
                result.append(separator.substring(separator.length() - 1));
            }
            String temp = formatNumericString(subValue[i]);
            if (!temp.isEmpty()) {
                result.append(temp);
            } else {
                temp = formatParenthesized(subValue[i]);
                if (temp.isEmpty()) {
                    return temp;
                }
                result.append(temp);
            }
        }
        return result.toString();
    }

    /**
     * With no fraction, e.g. "12" or "12.", the input comes back unchanged. Otherwise the divisor
     * is ten to the fraction length: "12.345" passes 1000. Only the second split piece counts.
     */
    public static String scaleToInteger(String data) {
        String[] subValue = data.split("\\.");
        if (subValue.length <= 1) {
            return data;
        }
        int digitNumber = (int) Math.pow(10, Double.parseDouble(String.valueOf(subValue[1].length())));
        return NumberFormatter.formatDecimal(data, digitNumber);
    }

    /**
     * Formats a numeric value, also inside parts split by U, / or | and inside brackets.
     *
     * @param value value to format
     * @return formatted value, or the input when nothing matched
     */
    public static String formatValue(String value) {
        if (isNullOrEmpty(value)) {
            return "";
        }
        String result = "";
        try {
            result = formatNumericString(value);
            if (!result.isEmpty()) {
                return result;
            }
            // Tried in this order. The pipe is escaped because formatBySeparator splits with a
            // regular expression.
            List<String> separator = Arrays.asList("U", "/", "\\|");
            for (int i = 0; i < separator.size(); i++) {
                result = formatBySeparator(value, separator.get(i));
                if (!result.isEmpty()) {
                    return result;
                }
            }
            result = formatParenthesized(value);
            return !result.isEmpty() ? result : value;
        } catch (Exception e) {
            AppLogger.error(tag, e.getMessage());
            result = value;
        }
        return result;
    }

    /**
     * Each space-separated token is parsed in base 16 and cast to a byte, so "FF" gives -1 and
     * "1FF" keeps only its low byte. A trailing space is harmless because split drops trailing
     * empty tokens. A leading or doubled space gives an empty token, which throws
     * NumberFormatException.
     */
    public static byte[] hexStringToBytes(String hexString) {
        List<Byte> bytes = new ArrayList<>();
        String[] temp = hexString.split(" ");
        for (String s : temp) {
            bytes.add((byte) Integer.parseInt(s, 16));
        }
        return toPrimitiveBytes(bytes.toArray(new Byte[0]));
    }

    /**
     * Copies the default-charset encoding into a zero-filled array of len bytes. An encoding
     * longer than len makes arraycopy throw instead of truncating.
     */
    public static byte[] toPaddedBytes(String str, int len) {
        byte[] strBytes = new byte[len];
        byte[] temp = str.getBytes(Charset.defaultCharset());
        System.arraycopy(temp, 0, strBytes, 0, temp.length);
        return strBytes;
    }

    /**
     * byte数组转16进制字符串
     *
     * @param bytes 输入16进制
     * @return 字符串
     */
    public static String bytesToHexString(byte[] bytes) {
        if (bytes == null) {
            AppLogger.error(tag, "byteArrayToHexString bytes don't have data");
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            // %X prints a Byte as its unsigned value, so -1 becomes "FF". Every byte is followed
            // by a space, including the last.
            stringBuilder.append(String.format(Locale.ROOT, "%02X ", bytes[i]));
        }
        return stringBuilder.toString();
    }

    /**
     * byte数组转16进制字符串
     *
     * @param bytes 输入16进制
     * @return 字符串
     */
    public static String bytesRangeToHexString(byte[] bytes, int begin, int length) {
        StringBuilder stringBuilder = new StringBuilder();
        // The end is clamped to the array length: a 4-byte array with begin 2 and length 10 prints
        // bytes 2 and 3. addExact throws ArithmeticException if begin plus length overflows int.
        int real = bytes.length < Math.addExact(begin, length) ? bytes.length : Math.addExact(begin, length);
        for (int i = begin; i < real; i++) {
            stringBuilder.append(String.format(Locale.ROOT, "%02X ", bytes[i]));
        }
        return stringBuilder.toString();
    }

    /**
     * byte数组转16进制字符串
     *
     * @param bytes 输入16进制
     * @return 缩短字符串
     */
    public static String bytesToShortHexString(byte[] bytes) {
        StringBuilder stringBuilder = new StringBuilder();
        ByteBuffer buffer = ByteBuffer.wrap(bytes);
        for (int i = 0; i < bytes.length; i += 2) {
            stringBuilder.append(String.format(Locale.ROOT, "%X", buffer.getShort()));
            stringBuilder.append(":");
        }
        return stringBuilder.substring(0, stringBuilder.length() - 1);
    }

    /**
     * ipv6字符串转16字节数组
     *
     * @param ipV6 ipv6字符串
     * @return IPv6地址字节数组
     */
    public static byte[] ipV6StrToBytes(String ipV6) {
        // Splits once at "::", with limit -1 so an empty side survives. Groups before it fill from
        // byte 0. Groups after it are right-aligned so the last lands at bytes 14-15; the gap
        // stays zero. For "fe80::1", "fe80" fills bytes 0-1 and "1" fills bytes 14-15.
        String[] halves = ipV6.split("::", -1);
        String[] groups = halves.length > 1 && halves[0].isEmpty() ? new String[0] : halves[0].split(":");
        byte[] ipBytes = new byte[16];
        for (int i = 0; i < groups.length; i++) {
            System.arraycopy(ByteConverter.intToBytes(Integer.parseInt(groups[i], 16)), 2, ipBytes, i * 2, 2);
        }
        if (halves.length > 1 && !halves[1].isEmpty()) {
            String[] tail = halves[1].split(":");
            for (int i = 0; i < tail.length; i++) {
                System.arraycopy(ByteConverter.intToBytes(Integer.parseInt(tail[i], 16)), 2, ipBytes,
                    (8 - tail.length + i) * 2, 2);
            }
        }
        return ipBytes;
    }

    /**
     * Double.MIN_VALUE is the smallest positive double, not a negative sentinel. It is returned
     * for null, empty or unparsable text.
     */
    public static Double toDouble(String str) {
        double ret = Double.MIN_VALUE;
        if (isNullOrEmpty(str)) {
            return ret;
        }
        try {
            ret = Double.parseDouble(normalizeNumber(str));
        } catch (Exception e) {
            AppLogger.error(tag, e.getMessage());
        }
        return ret;
    }

    public static Float toFloat(String str) {
        float ret = Float.MIN_VALUE;
        if (isNullOrEmpty(str)) {
            return ret;
        }
        try {
            ret = Float.parseFloat(normalizeNumber(str));
        } catch (Exception e) {
            AppLogger.error(tag, e.getMessage());
        }
        return ret;
    }

    /**
     * BigDecimal.toPlainString expands exponent notation, e.g. 1E+3 becomes 1000. If BigDecimal
     * rejects the text, the original input is returned. The plain form is kept only if it matches
     * numberRegex or integerRegex; integerRegex is what admits one-digit values like "5".
     */
    public static String normalizeNumber(String str) {
        String value = "";
        if (isNullOrEmpty(str)) {
            return value;
        }
        value = NumberFormatter.replaceCommaWithDot(str);
        String retNumber = "";
        try {
            retNumber = new BigDecimal(value).toPlainString();
        } catch (Exception e) {
            // 直接将字符串返回
            retNumber = str;
            return retNumber;
        }
        if (matchesRegex(retNumber, numberRegex) || matchesRegex(retNumber, integerRegex)) {
            value = retNumber;
        } else {
            value = str;
        }
        return value;
    }

    /**
     * Only a lowercase "0x" switches to base 16: "0x1A" gives 26, while "0X1A" falls back to
     * defaultValue. A null str throws NullPointerException, which is not caught.
     */
    public static int parseIntOrDefault(String str, int defaultValue) {
        try {
            if (str.startsWith("0x")) {
                return Integer.parseInt(str.substring(2), 16);
            }
            return Integer.parseInt(str);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static int parseHexOrDecInt(String strVal) {
        if (strVal.startsWith("0x")) {
            return Integer.parseInt(strVal.substring(2), 16);
        }
        return Integer.parseInt(strVal);
    }

    public static int lowByte(int ipInt) {
        return ipInt & 0xFF;
    }

    public static String intToIpAddress(int ipInt) {
        return (ipInt & 0xFF) + "." + (ipInt >> 8 & 0xFF) + "." + (ipInt >> 16 & 0xFF) + "." + (ipInt >> 24 & 0xFF);
    }

    /**
     * 十进制转16进制字符串
     *
     * @param intValue 十进制
     * @return 字符串
     */
    public static String intToHexString(int intValue) {
        return String.format(Locale.ROOT, "0x%X", intValue);
    }

    /**
     * 十六进制数组转16进制字符串
     *
     * @param bytes 输入16进制
     * @return 字符串
     */
    public static String intArrayToHexString(int[] bytes) {
        // Each int gets at least two uppercase digits and a space, and trim removes the last
        // space. Larger values print more digits: {1, 0x1AB} gives "01 1AB".
        StringBuilder stringBuilder = new StringBuilder();
        for (int intValue : bytes) {
            stringBuilder.append(String.format(Locale.ROOT, "%02X ", intValue).
                replace("0x","").toUpperCase(Locale.ROOT));
        }
        return stringBuilder.toString().trim();
    }

    public static String bytesToUtf8String(byte[] bytes) throws UnsupportedEncodingException {
        if (null == bytes) {
            AppLogger.info(tag, "byteArrayToChineseString bytes is null");
            return "";
        }
        // one byte longer than the input
        byte[] ids = new byte[bytes.length + 1];
        // Copies bytes up to the first 0x00 or 0xFF, so a field padded with either yields only its
        // text. E.g. {0x41,0x42,0x00,0x43} gives "AB". If the first byte stops the loop, or the
        // array is empty, indexMatch stays false and the result is "".
        int i = 0;
        boolean indexMatch = false;
        for (byte b : bytes) {
            if ((byte) 0xff == b || 0 == b) {
                break;
            }
            ids[i] = b;
            ++i;
            indexMatch = true;
        }
        if (indexMatch) {
            byte[] ids1 = new byte[i];
            System.arraycopy(ids, 0, ids1, 0, i);
            return new String(ids1, StandardCharsets.UTF_8);
        }
        return "";
    }

    public static boolean isNullOrEmpty(String str) {
        if (str == null) {
            return true;
        }

        if (str.isEmpty()) {
            return true;
        }
        return false;
    }

    /**
     * Reads the GMT wall-clock fields of the instant and sets the same fields in the default time
     * zone. With the device at GMT+8, 12:00 GMT becomes the instant of 12:00 local, eight hours
     * earlier. Milliseconds are not among the copied fields, so they keep the value
     * Calendar.getInstance took from the current time.
     */
    public static long gmtToLocalMillis(long GMTMillis) {
        // 获取GMT时间
        Date GMTDate = new Date(GMTMillis);
        Calendar GMTCalendar = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
        GMTCalendar.setTime(GMTDate);

        // 创建本地时间的日历对象
        Calendar localCalendar = Calendar.getInstance();
        localCalendar.set(
            GMTCalendar.get(Calendar.YEAR),
            GMTCalendar.get(Calendar.MONTH),
            GMTCalendar.get(Calendar.DATE),
            GMTCalendar.get(Calendar.HOUR_OF_DAY),
            GMTCalendar.get(Calendar.MINUTE),
            GMTCalendar.get(Calendar.SECOND)
        );

        return localCalendar.getTime().getTime();
    }

    public static String formatTimeWithZone(long time, TimeZone timeZone) {
        if (time <= 0) {
            return "";
        }
        String datePattern = getDateTimePattern();
        SimpleDateFormat formatter = new SimpleDateFormat(datePattern, Locale.ENGLISH);
        formatter.setTimeZone(timeZone);
        return formatter.format(new Date(time));
    }

    public static String formatDate(long timeStamp) {
        if (timeStamp <= 0) {
            return "";
        }
        String datePattern = getDatePattern();
        DateFormat dateFormat = new SimpleDateFormat(datePattern, Locale.ENGLISH);
        return dateFormat.format(new Date(timeStamp));
    }

    public static String formatDateTime(long timeStamp) {
        return formatDateTimeGmt(timeStamp, false);
    }

    /**
     * A null or empty zoneId keeps the default zone, and TimeZone.getTimeZone returns GMT for an
     * ID it does not recognize.
     */
    public static String formatTimeWithZoneId(long time, String zoneId) {
        if (time <= 0) {
            return "";
        }
        String datePattern = getDateTimePattern();
        SimpleDateFormat formatter = new SimpleDateFormat(datePattern, Locale.ENGLISH);
        if (!TextUtils.isEmpty(zoneId)) {
            formatter.setTimeZone(TimeZone.getTimeZone(zoneId));
        }
        return formatter.format(new Date(time));
    }

    public static String formatDateTimeGmt(long timeStamp, boolean isGmtTime) {
        if (timeStamp <= 0) {
            return "";
        }
        String datePattern = getDateTimePattern();
        DateFormat dateFormat = new SimpleDateFormat(datePattern, Locale.ENGLISH);
        // With isGmtTime, the stamp is first shifted by gmtToLocalMillis so that the GMT
        // wall-clock time is printed.
        String time = dateFormat.format(new Date(isGmtTime ? gmtToLocalMillis(timeStamp) : timeStamp));
        time = DateUtils.formatDefaultTimeStr(time);
        return time;
    }

    public static String getDatePattern() {
        String datePattern = "dd-MMM-yyyy";
        String language = Locale.getDefault().getLanguage();
        // English and unlisted languages get day, abbreviated English month and year; Chinese and
        // Japanese get numeric year-month-day.
        switch (language) {
            case "en":
                datePattern = "dd-MMM-yyyy";
                break;
            case "zh":
            case "ja":
                datePattern = "yyyy-MM-dd";
                break;
            default:
                break;
        }

        return datePattern;
    }

    public static String getDateTimePattern() {
        String dateTimePattern = "dd-MMM-yyyy HH:mm:ss";
        String language = Locale.getDefault().getLanguage();
        switch (language) {
            case "en":
                dateTimePattern = "dd-MMM-yyyy HH:mm:ss";
                break;
            case "zh":
            case "ja":
                dateTimePattern = "yyyy-MM-dd HH:mm:ss";
                break;
            default:
                break;
        }

        return dateTimePattern;
    }

    /**
     * Returns 0 for empty text, a null zone, or text that does not parse, so 0 doubles as the
     * failure value. The text must use the pattern of the current default language.
     */
    public static long getMillisWithTimezone(String time, TimeZone timeZone) {
        if (TextUtils.isEmpty(time) || timeZone == null) {
            AppLogger.info(tag, "getMillisWithTimezone time or timeZone was null!! time:" + time + " timeZone:" + timeZone);
            return 0;
        }

        String dateTimePattern = getDateTimePattern();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(dateTimePattern, Locale.ENGLISH);
        simpleDateFormat.setTimeZone(timeZone);
        long resultMillis = 0;

        try {
            Date parse = simpleDateFormat.parse(time);
            resultMillis = parse.getTime();
        } catch (ParseException e) {
            AppLogger.error(tag, "getMillisWithTimezone " + time + " is not a format string", e);
        }
        AppLogger.info(tag, "getMillisWithTimezone time:" + time + "  resultMillis:" + resultMillis);
        return resultMillis;
    }
}
