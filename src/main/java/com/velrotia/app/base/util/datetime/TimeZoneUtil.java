/*
 * Expresses the UTC offset of the device zone or a given zone at an instant in several forms:
 * whole minutes, a decimal hour string such as 5.5 or -3, and a signed hour:minute string built
 * from that decimal. getLocalTimeZoneFloatValue is the core, and getUtcStr and getUtcTimeZone both
 * start from its text. The rest handles daylight saving: checking whether a zone has DST rules or
 * is in DST at an instant, and reformatting a time string with a DST suffix when daylight time
 * applies. Null or empty zone arguments fall back to the device default zone.
 */
package com.velrotia.app.base.util.datetime;

import com.velrotia.app.base.util.CalculatorUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.NumberUtils;
import com.velrotia.app.base.util.StringUtils;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * 时区
 */
public class TimeZoneUtil {
    /**
     * Marker appended after a time in DST. The string overloads of addDstString skip input that
     * already contains it, so the suffix is not added twice.
     */
    public static final String DST_SUFFIX = "DST";

    /**
     * 获取本地时区浮点型数据
     *
     * @return 本地时区浮点型数据
     */
    public static String getLocalTimeZoneFloatValue() {
        return getLocalTimeZoneFloatValue(System.currentTimeMillis());
    }

    /**
     * 获取本地时区浮点型数据（UTC）
     *
     * @param timeMs 时间
     * @return 时区浮点型数据
     */
    public static String getLocalTimeZoneFloatValue(long timeMs) {
        return getLocalTimeZoneFloatValue(timeMs, TimeZone.getDefault());
    }

    /**
     * 获取任意时区对应时间距utc偏移量的符号
     *
     * @param tz 时区
     * @param timeMs 时间戳
     * @return 偏移量为负时返回"-"，否则返回空字符串
     */
    private static String getTimeZoneFlag(TimeZone tz, long timeMs) {
        // 如果tz不存在使用本地时区
        if (tz == null) {
            tz = TimeZone.getDefault();
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(tz);
        calendar.setTimeInMillis(timeMs);
        // Sums the raw offset and the DST offset at timeMs in whole minutes; floorDiv keeps the
        // minus sign for zones west of UTC. A sum of zero counts as non-negative.
        int minute = Math.addExact(Math.floorDiv(tz.getRawOffset(), 60_000),
                Math.floorDiv(calendar.get(Calendar.DST_OFFSET), 60_000));
        // 0时区不需要显示正号
        return minute >= 0 ? "" : "-";
    }

    /**
     * 获取本地时区距UTC的偏移分钟数
     *
     * @return 偏移分钟数
     */
    public static String getTimezoneOffset() {
        // Offset of the device zone at this moment, DST included, in minutes: +05:30 gives "330"
        // and -03:00 gives "-180".
        return Math.floorDiv(Calendar.getInstance().getTimeZone().getOffset(System.currentTimeMillis()), 60_000) + "";
    }

    /**
     * 获取UTC字串
     *
     * @return UTC字串
     */
    public static String getUtcStr() {
        return getUtcStr(System.currentTimeMillis(), TimeZone.getDefault());
    }

    /**
     * 获取UTC字串
     *
     * @param timeMs 传入时间
     * @param timeZone 传入时区 传null默认使用本地时区
     * @return UTC字串
     */
    public static String getUtcStr(long timeMs, TimeZone timeZone) {
        // 如果传null使用本地时区
        if (timeZone == null) {
            timeZone = TimeZone.getDefault();
        }
        String localTimeZoneFloatValue = getLocalTimeZoneFloatValue(timeMs, timeZone);

        String symbol = "+";
        // The float text has a minus only for negative offsets. It is stripped so the digits can
        // be split, and the sign is kept in symbol, which stays + otherwise, even for a zero
        // offset.
        boolean isNegative = localTimeZoneFloatValue.startsWith("-");
        if (isNegative) {
            // 去除负号，方便逻辑处理
            localTimeZoneFloatValue = localTimeZoneFloatValue.replaceAll("-", "");
        }
        if (isNegative) {
            symbol = "-";
        }

        // A whole hour such as "8" becomes the hour followed by :00.
        if (!localTimeZoneFloatValue.contains(".")) {
            int timeHour = Kits.parseInt(localTimeZoneFloatValue);
            return symbol + StringUtils.getFormatNumberStr(timeHour) + ":00";
        } else {
            // For text like "5.5", the part after the dot is treated as a fraction of an hour and
            // multiplied by 60, so .5 gives 30 minutes and .75 gives 45.
            String[] split = localTimeZoneFloatValue.split("\\.");
            String timaeHour = split[0];
            String timaeMinute = split[1];
            // 处理时间，根据时，分，组成时间形式
            return symbol + StringUtils.getFormatNumberStr(Kits.parseInt(timaeHour)) + ":" + NumberUtils.getInvalidZeroValue(CalculatorUtil.multiply("0." + timaeMinute, "60"));
        }
    }

    /**
     * 获取本地时区浮点型数据
     *
     * @param timeMs 时间
     * @param timezone 时区
     * @return 浮点型数据
     */
    public static String getLocalTimeZoneFloatValue(long timeMs, TimeZone timezone) {
        // 如果timezone不传,使用本地时区
        if (timezone == null) {
            timezone = TimeZone.getDefault();
        }
        // The calendar only supplies the zone and DST offsets at timeMs. Setting the zone after
        // the time does not move the instant.
        final Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMs);
        calendar.setTimeZone(timezone);

        // 获取时区符号，西时区为负号
        final String flag = getTimeZoneFlag(timezone, timeMs);

        // 先获取夏令时识别修正数值
        int dstOffset = calendar.get(Calendar.DST_OFFSET);
        // 毫秒转分钟，再转小时
        final double timeZoneMinute = -((calendar.get(Calendar.ZONE_OFFSET) + dstOffset) / 60_000.0);
        return getZone(CalculatorUtil.divide(timeZoneMinute, 60d, 2, 1), flag);
    }

    /**
     * 获取时区
     *
     * @param timeZoneFlagHour 小时数据
     * @param flag 标识
     * @return 时区
     */
    private static String getZone(double timeZoneFlagHour, String flag) {
        // Splits the decimal text of the absolute value on the dot: 8.0 gives "8", 5.5 gives
        // "5.5", and 0.0 gives "0" with no sign.
        final String[] timeZone = (Math.abs(timeZoneFlagHour) + "").split("\\.");
        final String integerNumber = timeZone[0].trim();
        final String decimalPlaces = timeZone[1].trim();
        if (Integer.parseInt(decimalPlaces) == 0) {
            if (Integer.parseInt(integerNumber) == 0) {
                return "0";
            } else {
                return flag + integerNumber;
            }
        }
        return flag + integerNumber + "." + decimalPlaces;
    }

    /**
     * 根据本地系统时间判断夏令时
     *
     * @return true -> 开启夏令时
     */
    public static boolean isDaylightTime() {
        return isDaylightTime("");
    }

    /**
     * 获取当前时区是否开启夏令时
     * isDaylightTime
     *
     * @param zoneName zoneName 时区
     * @return true -> 开启夏令时
     */
    public static boolean isDaylightTime(String zoneName) {
        if (StringUtils.isEmptySting(zoneName)) {
            // useDaylightTime says whether the zone has DST rules at all, not whether DST is in
            // effect now. An unknown ID resolves to GMT and gives false.
            return TimeZone.getDefault().useDaylightTime();
        }
        return TimeZone.getTimeZone(zoneName).useDaylightTime();
    }

    /**
     * 获取当前时间是否为夏令时间
     *
     * @param timeMs 毫秒数
     * @param timeZone 时区
     * @return true -> 开启夏令时
     */
    public static boolean isDaylightTime(long timeMs, TimeZone timeZone) {
        // 如果timeZone不传默认本地时区
        if (timeZone == null) {
            timeZone = TimeZone.getDefault();
        }
        final Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMs);
        calendar.setTimeZone(timeZone);
        // Non-zero only when daylight time is in effect at timeMs in that zone.
        int dstOffset = calendar.get(Calendar.DST_OFFSET);
        return dstOffset != 0;
    }

    /**
     * 获取时区标识
     *
     * @return 获取时区标识
     */
    public static String getTimeZoneStr() {
        // Calendar.getInstance uses the device default zone, so this returns that zone's ID.
        return Calendar.getInstance().getTimeZone().getID();
    }

    /**
     * 根据传递进来的时间拼接夏令时
     *
     * @param timeStr 需要拼接时间
     * @return 拼接夏令时后的时间
     */
    public static String addDstString(String timeStr) {
        if (StringUtils.isEmptySting(timeStr)) {
            return "";
        }
        // Chooses a parse pattern from the length and separator. 14 chars means MM/dd HH:mm:ss. 16
        // or 19 chars with - or / means the matching yyyy pattern without or with seconds. Any
        // other length of 12 or more keeps yyyy-MM-dd HH:mm:ss, and shorter or already-marked
        // strings come back unchanged.
        if (timeStr.length() >= 12 && !timeStr.contains(DST_SUFFIX)) {
            String dateFormat = "yyyy-MM-dd HH:mm:ss";
            // 长度为14时的特殊格式
            if (timeStr.length() == 14) {
                dateFormat = "MM/dd HH:mm:ss";
            }
            if (timeStr.contains("-")) {
                if (timeStr.length() == 16) {
                    dateFormat = "yyyy-MM-dd HH:mm";
                }
                if (timeStr.length() == 19) {
                    dateFormat = "yyyy-MM-dd HH:mm:ss";
                }
            }
            if (timeStr.contains("/")) {
                if (timeStr.length() == 16) {
                    dateFormat = "yyyy/MM/dd HH:mm";
                }
                if (timeStr.length() == 19) {
                    dateFormat = "yyyy/MM/dd HH:mm:ss";
                }
            }
            return addDstString(timeStr, "", dateFormat);
        } else {
            return timeStr;
        }
    }

    /**
     * 将日期与时间拼接后添加夏令时后缀
     *
     * @param timeStr 日期
     * @param suffix 时间
     * @return 拥有夏令时后缀的时间字段
     */
    public static String getDstString(String timeStr, String suffix) {
        if (StringUtils.isEmptySting(timeStr) || StringUtils.isEmptySting(suffix)) {
            return "";
        }
        // Joins date and time with a space, so the time part must be HH:mm to fit the pattern.
        return addDstString(timeStr + " " + suffix, "yyyy-MM-dd HH:mm");
    }

    /**
     * 根据传递进来的时间拼接夏令时
     *
     * @param timeStr 需要拼接时间
     * @param dateFormat 格式化样式
     * @return 拼接夏令时后的时间
     */
    public static String addDstString(String timeStr, String dateFormat) {
        if (StringUtils.isEmptySting(timeStr)) {
            return "";
        }
        if (StringUtils.isEmptySting(dateFormat)) {
            return timeStr;
        }
        return addDstString(timeStr, "", dateFormat);
    }

    /**
     * 根据传递进来的时间拼接夏令时
     *
     * @param timeStr 需要拼接时间
     * @param time 时区ID，为空时使用本地时区
     * @param dateFormat 格式化样式
     * @return 拼接夏令时后的时间
     */
    public static String addDstString(String timeStr, String time, String dateFormat) {
        if (StringUtils.isEmptySting(timeStr)) {
            return "";
        }
        // Parses the text in the given zone to epoch milliseconds and passes it to the long
        // overload. That overload reformats it with the same pattern and appends the suffix when
        // DST applies at that instant.
        if (!timeStr.contains(DST_SUFFIX) && !StringUtils.isEmptySting(dateFormat)) {
            if (StringUtils.isEmptySting(time)) {
                time = getTimeZoneStr();
            }
            return addDstString(com.velrotia.app.base.util.DateUtils.formatDataToLong(dateFormat, timeStr,
                    TimeZone.getTimeZone(time)), time, dateFormat);
        } else {
            return timeStr;
        }
    }

    /**
     * 格式化时间，夏令时期间追加夏令时后缀
     *
     * @param time 毫秒时间
     * @param zoneName 时区ID，为空时使用本地时区
     * @param dateFormat 格式化样式
     * @return 格式化后的时间
     */
    public static String addDstString(long time, String zoneName, String dateFormat) {
        if (StringUtils.isEmptySting(dateFormat)) {
            return "";
        }
        if (StringUtils.isEmptySting(zoneName)) {
            zoneName = getTimeZoneStr();
        }
        // Decided per instant, so a zone with DST rules gets the suffix only for times inside its
        // daylight period.
        boolean dstString = isDaylightTime(time, TimeZone.getTimeZone(zoneName));
        String datetime = com.velrotia.app.base.util.DateUtils.getDatetime(dateFormat, time, zoneName);
        if (dstString) {
            datetime = datetime + " " + DST_SUFFIX;
        }
        return datetime;
    }

    /**
     * 获取UTC时区数据（如：+8）
     *
     * @return UTC时区数据（如：+8）
     */
    public static double getUtcTimeZone() {
        // Parses the float text, so UTC+8 gives 8.0 and UTC-03:30 gives -3.5.
        return Kits.parseDouble(getLocalTimeZoneFloatValue());
    }
}
