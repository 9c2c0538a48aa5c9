/*
 * Turns millisecond timestamps into date strings whose pattern follows the app's current language,
 * and parses such strings back. Most formatters pick one of five format indices. formatData then
 * looks up that index's pattern for the current language id in IntlDateList, falls back to
 * defaultDateFormat when no group lists the id, and sets either the device zone or a zero-offset
 * zone before formatting. A few methods skip the language lookup and use a fixed or caller-given
 * pattern. The same language groups also decide whether a date picker shows year-month-day or
 * day-month-year.
 */
package com.velrotia.app.base.util.datetime;

import androidx.annotation.Nullable;

import com.velrotia.app.base.bean.IntlDateBean;
import com.velrotia.app.base.util.LanguageUtil;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import app.log.AppLogger;

/**
 * 通用的时间格式化类
 * 0：年月日时分秒
 * 1：年月日
 * 2：年月
 * 3：月日
 * 4：年月日时分
 */
public class DateUtils {
    /**
     * DEFAULT and FIXED_YYYY_MM_DD_HH_MM_SS hold the same pattern. Code using DEFAULT formats with
     * the device locale, while transMills2StrFixedYmdHms pins Locale.CHINESE.
     */
    private static final String DEFAULT = "yyyy-MM-dd HH:mm:ss";
    private static final String FIXED_YYYY_MM_DD_HH_MM_SS = "yyyy-MM-dd HH:mm:ss";
    private static final String YYYY = "yyyy";
    /**
     * The five FORMAT_ values are keys into every language map below. Each map defines all five,
     * so a lookup with any of these keys returns a pattern.
     */
    private static final int FORMAT_YYYY_MM_DD_H_M_S = 0;
    private static final int FORMAT_YYYY_MM_DD = 1;
    private static final int FORMAT_YYYY_MM = 2;
    private static final int FORMAT_MM_DD = 3;
    private static final int FORMAT_YYYY_MM_DD_HH_MM = 4;
    /**
     * Picker order stored in each IntlDateBean and read by utilDataPickerStyleIsYMD.
     */
    private static final int STYLE_YMD = 1;
    private static final int STYLE_DMY = 2;
    /**
     * Digit count used by isMill: a present-day epoch value has 10 digits in seconds and 13 in
     * milliseconds, so only more than 10 digits counts as milliseconds.
     */
    private static final int TIME_MILL_LENGTH = 10;
    // 24:00:00也为翌日00:00:00
    public static final String HOUR_24_HH_MM_SS = "24:00:00";
    private static final String HH_MM_SS = "HH:mm:ss";
    /**
     * Each bean lists exact language ids, a pattern per format index and a picker style. No id
     * appears in two groups, so at most one group matches a given id.
     */
    private static final List<IntlDateBean> IntlDateList = new ArrayList<>(Arrays.asList(
            new IntlDateBean(new ArrayList<>(Arrays.asList("zh", "zh_tw", "ja")), new HashMap<Integer, String>() {
                {
                    put(FORMAT_YYYY_MM_DD_H_M_S, "yyyy/MM/dd HH:mm:ss");
                    put(FORMAT_YYYY_MM_DD, "yyyy/MM/dd");
                    put(FORMAT_YYYY_MM, "yyyy/MM");
                    put(FORMAT_MM_DD, "MM/dd");
                    put(FORMAT_YYYY_MM_DD_HH_MM, "yyyy/MM/dd HH:mm");
                }
            }, STYLE_YMD),
            new IntlDateBean(new ArrayList<>(Arrays.asList("en", "fr", "it", "pt", "es", "vi", "th")),
                    new HashMap<Integer, String>() {
                        {
                            put(FORMAT_YYYY_MM_DD_H_M_S, "dd/MM/yyyy HH:mm:ss");
                            put(FORMAT_YYYY_MM_DD, "dd/MM/yyyy");
                            put(FORMAT_YYYY_MM, "MM/yyyy");
                            put(FORMAT_MM_DD, "dd/MM");
                            put(FORMAT_YYYY_MM_DD_HH_MM, "dd/MM/yyyy HH:mm");
                        }
                    }, STYLE_DMY),
            new IntlDateBean(new ArrayList<>(Arrays.asList("de", "pl", "uk", "tr", "ro", "cs")),
                    new HashMap<Integer, String>() {
                        {
                            put(FORMAT_YYYY_MM_DD_H_M_S, "dd.MM.yyyy HH:mm:ss");
                            put(FORMAT_YYYY_MM_DD, "dd.MM.yyyy");
                            put(FORMAT_YYYY_MM, "MM.yyyy");
                            put(FORMAT_MM_DD, "dd.MM");
                            put(FORMAT_YYYY_MM_DD_HH_MM, "dd.MM.yyyy HH:mm");
                        }
                    }, STYLE_DMY),
            new IntlDateBean(new ArrayList<>(Arrays.asList("ko", "hu")), new HashMap<Integer, String>() {
                {
                    put(FORMAT_YYYY_MM_DD_H_M_S, "yyyy. MM. dd. HH:mm:ss");
                    put(FORMAT_YYYY_MM_DD, "yyyy. MM. dd.");
                    put(FORMAT_YYYY_MM, "yyyy. MM.");
                    put(FORMAT_MM_DD, "MM. dd.");
                    put(FORMAT_YYYY_MM_DD_HH_MM, "yyyy. MM. dd. HH:mm");
                }
            }, STYLE_YMD),
            new IntlDateBean(new ArrayList<>(Arrays.asList("nl")), new HashMap<Integer, String>() {
                {
                    put(FORMAT_YYYY_MM_DD_H_M_S, "dd-MM-yyyy HH:mm:ss");
                    put(FORMAT_YYYY_MM_DD, "dd-MM-yyyy");
                    put(FORMAT_YYYY_MM, "MM-yyyy");
                    put(FORMAT_MM_DD, "dd-MM");
                    put(FORMAT_YYYY_MM_DD_HH_MM, "dd-MM-yyyy HH:mm");
                }
            }, STYLE_DMY)));
    /**
     * Fallback for language ids found in no group. Its patterns equal those of the en group, so
     * unmatched languages format day-first with slashes.
     */
    private static final Map<Integer, String> defaultDateFormat = new HashMap<Integer, String>() {
        {
            put(FORMAT_YYYY_MM_DD_H_M_S, "dd/MM/yyyy HH:mm:ss");
            put(FORMAT_YYYY_MM_DD, "dd/MM/yyyy");
            put(FORMAT_YYYY_MM, "MM/yyyy");
            put(FORMAT_MM_DD, "dd/MM");
            put(FORMAT_YYYY_MM_DD_HH_MM, "dd/MM/yyyy HH:mm");
        }
    };

    /**
     * 根据当前语言匹配对应的日期格式，未匹配到时返回空字符串
     */
    @Nullable
    private static String getMatchedFormat(int index) {
        // Ids are compared by exact equality, so a region-qualified id matches only if it is
        // listed as such, as zh_tw is. The loop does not stop at a hit, but since no id sits in
        // two groups the result is still the single matching pattern, and it stays empty when
        // nothing matches.
        String currentLanguageTag = LanguageUtil.getCurrentLanguageId();
        String value = "";
        for (IntlDateBean intlDate : IntlDateList) {
            List<String> list = intlDate.getCountryCode();
            for (String str : list) {
                if (currentLanguageTag.equals(str)) {
                    value = intlDate.getFormat().get(index);
                }
            }
        }
        return value;
    }

    /**
     * Returns null for an index outside the five keys, and the SimpleDateFormat constructor then
     * throws.
     */
    private static String getDefaultFormat(int index) {
        return defaultDateFormat.get(index);
    }

    /**
     * 告唳/总报表 使用设备所在地时区 带时区
     */
    public static String transAlarmMills2StrYmdHms(long mills, boolean dstDaylight) {
        // Differs from transMainMills2StrYmdHms only in the zone used when dstDaylight is false,
        // and both of those zones have zero offset.
        return formatAlarmData(mills, FORMAT_YYYY_MM_DD_H_M_S, dstDaylight);
    }

    /**
     * 告唳/总报表
     */
    public static String transMainMills2StrYmdHms(long mills, boolean dstDaylight) {
        return formatData(mills, FORMAT_YYYY_MM_DD_H_M_S, dstDaylight);
    }

    /**
     * 时间戳转成年月字符串，使用设备所在地时区
     *
     * @param mills 毫秒时间戳
     */
    public static String transMills2StrYm(long mills) {
        return formatData(mills, FORMAT_YYYY_MM, true);
    }

    /**
     * 时间戳转成年月日字符串，使用设备所在地时区
     *
     * @param mills 毫秒时间戳
     */
    public static String transMills2StrYmd(long mills) {
        return formatData(mills, FORMAT_YYYY_MM_DD, true);
    }

    public static String transMills2StrYmdHm(long mills) {
        return formatData(mills, FORMAT_YYYY_MM_DD_HH_MM, true);
    }

    /**
     * 时间戳转成字符串时间
     *
     * @param mills 毫秒时间戳
     */
    public static String transMills2StrYmdHms(long mills) {
        return formatData(mills, FORMAT_YYYY_MM_DD_H_M_S, true);
    }

    /**
     * 时间戳转成字符串时间
     *
     * @param seconds 秒或毫秒时间戳
     */
    public static String transSeconds2StrYmdHms(long seconds) {
        // Example: a 10-digit value is read as seconds and multiplied by 1000, while a 13-digit
        // value is formatted as is.
        if (isMill(seconds)) {
            // 毫秒
            return formatData(seconds, FORMAT_YYYY_MM_DD_H_M_S, true);
        } else {
            // 秒
            return formatData(seconds * 1000, FORMAT_YYYY_MM_DD_H_M_S, true);
        }
    }

    /**
     * 格式化时间
     */
    private static String formatData(long mills, int type, boolean dstDaylight) {
        // An empty match means the language is in no group, so the shared fallback pattern is
        // used. A new SimpleDateFormat is built on each call, so no formatter is shared between
        // threads.
        String format = getMatchedFormat(type);
        if (isEmpty(format)) {
            format = getDefaultFormat(type);
        }
        // Without a locale argument, the formatter uses the device's default locale.
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        setTimeTimeZone(sdf, dstDaylight);
        return sdf.format(new Date(mills));
    }

    /**
     * 告唳 格式化时间
     */
    private static String formatAlarmData(long mills, int type, boolean dstDaylight) {
        // Follows formatData step for step, except for the zone setter it calls.
        String format = getMatchedFormat(type);
        if (isEmpty(format)) {
            format = getDefaultFormat(type);
        }
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        setAlarmTimeTimeZone(sdf, dstDaylight);
        return sdf.format(new Date(mills));
    }

    /**
     * 根据小时获取时分秒字符串
     * @param scheduleHour 时
     */
    public static String getHhMmSsFromHour(int scheduleHour) {
        // Calendar is lenient by default, so an hour of 24 rolls over to 00:00:00 of the next day
        // and prints as 00:00:00; an hour of 9 gives 09:00:00. Milliseconds keep the current
        // time's value, but the pattern does not show them.
        SimpleDateFormat hhMmSs = new SimpleDateFormat(HH_MM_SS, Locale.getDefault());
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, scheduleHour);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        return hhMmSs.format(calendar.getTime());
    }

    /**
     * 时间戳转成月日字符串
     */
    public static String transMills2StrMd(long date) {
        return formatData(date, FORMAT_MM_DD, true);
    }

    /**
     * 时间戳转成年份字符串
     */
    public static String transMills2StrY(long date) {
        // Year only, with no language lookup, always in the device zone.
        SimpleDateFormat sdf = new SimpleDateFormat(YYYY, Locale.getDefault());
        setTimeTimeZone(sdf, true);
        return sdf.format(new Date(date));
    }

    /**
     * 获取当前毫秒时间
     */
    public static long getCurrentMillis() {
        return System.currentTimeMillis();
    }

    /**
     * 毫秒时间转成字符串时间 固定格式
     */
    public static String transMills2StrFixedYmdHms(long date) {
        // Locale.CHINESE keeps the output the same whatever locale the device uses.
        SimpleDateFormat df = new SimpleDateFormat(FIXED_YYYY_MM_DD_HH_MM_SS, Locale.CHINESE);
        df.setTimeZone(TimeZone.getDefault());
        return df.format(new Date(date));
    }

    /**
     * 毫秒时间转成默认格式的字符串时间
     */
    public static String transMills2StrDefault(long date) {
        DateFormat df = new SimpleDateFormat(DEFAULT);
        df.setTimeZone(TimeZone.getDefault());
        return df.format(new Date(date));
    }

    /**
     * 是否为毫秒
     */
    private static boolean isMill(long time) {
        // Counts the characters of the decimal form: 10 digits gives false, 11 or more gives true.
        return String.valueOf(time).length() > TIME_MILL_LENGTH;
    }

    public static boolean isEmpty(String string) {
        return string == null || string.length() == 0;
    }

    /**
     * 根据设备的时区显示时间
     * 时间是UTC时间，转换成设备的时区显示
     * dstDaylight true 设备所在地时区 带时区 false UTC
     */
    public static String transMills2StrYm(long date, boolean dstDaylight) {
        // With dstDaylight false the instant is shown at zero offset, so the same timestamp can
        // fall on a different day or month than on the device clock.
        return formatData(date, FORMAT_YYYY_MM, dstDaylight);
    }

    public static String transMills2StrYmd(long date, boolean dstDaylight) {
        return formatData(date, FORMAT_YYYY_MM_DD, dstDaylight);
    }

    public static String transMills2StrY(long date, boolean dstDaylight) {
        SimpleDateFormat sdf = new SimpleDateFormat(YYYY, Locale.getDefault());
        setTimeTimeZone(sdf, dstDaylight);
        return sdf.format(new Date(date));
    }

    /**
     * 设置时区
     */
    private static void setTimeTimeZone(SimpleDateFormat simpleDateFormat, boolean dstDaylight) {
        if (simpleDateFormat == null) {
            return;
        }
        if (dstDaylight) {
            simpleDateFormat.setTimeZone(TimeZone.getDefault());
        } else {
            // Zero-offset GMT zone, with no daylight shift.
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT+:00:00"));
        }
    }

    /**
     * 告唳设置时区
     */
    private static void setAlarmTimeTimeZone(SimpleDateFormat simpleDateFormat, boolean daylight) {
        if (simpleDateFormat == null) {
            return;
        }
        if (daylight) {
            simpleDateFormat.setTimeZone(TimeZone.getDefault());
        } else {
            // For the numeric patterns in this class, UTC here prints the same text as the GMT
            // branch of setTimeTimeZone.
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        }
    }

    /**
     * 工具类格式化
     */
    public static String transMillToStr(long date, String format) {
        // No zone is set, so the formatter keeps the device default zone. An invalid pattern makes
        // the constructor throw IllegalArgumentException.
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
        return sdf.format(new Date(date));
    }

    /**
     * 格式化字符串时间
     */
    public static String formatDefaultTimeStr(String time) {
        if (time.isEmpty()) {
            return "";
        }
        // Reads the fixed yyyy-MM-dd HH:mm:ss form as device-local time and rewrites it in the
        // current language's full pattern; for en that gives dd/MM/yyyy HH:mm:ss. Text that cannot
        // be parsed is logged and returned unchanged.
        DateFormat sdf = new SimpleDateFormat(DEFAULT);
        //根据系统时区转换
        sdf.setTimeZone(TimeZone.getDefault());
        try {
            return formatData(sdf.parse(time).getTime(), FORMAT_YYYY_MM_DD_H_M_S, true);
        } catch (ParseException e) {
            AppLogger.error(DateUtils.class.getSimpleName(), e);
            return time;
        }
    }

    /**
     * 根据当前语言转换成Date
     */
    public static Date transStrToDate(String timeStr) {
        // Expects text in the current language's full pattern, the same pattern
        // transMills2StrYmdHms writes. Text that fails to parse yields the current time instead of
        // an exception.
        String format = getMatchedFormat(FORMAT_YYYY_MM_DD_H_M_S);
        if (isEmpty(format)) {
            format = getDefaultFormat(FORMAT_YYYY_MM_DD_H_M_S);
        }
        DateFormat sdf = new SimpleDateFormat(format);
        sdf.setTimeZone(TimeZone.getDefault());
        try {
            return sdf.parse(timeStr);
        } catch (ParseException e) {
            return new Date();
        }
    }

    public static boolean utilDataPickerStyleIsYMD() {
        // Starts as true, which is what a language in no group gets back.
        boolean dataPickerStyleIsYMD = true;
        String currentLanguageTag = LanguageUtil.getCurrentLanguageId();
        for (IntlDateBean intlDate : IntlDateList) {
            List<String> list = intlDate.getCountryCode();
            for (String str : list) {
                if (currentLanguageTag.equals(str)) {
                    // Uses the same exact id match as getMatchedFormat, and the group's style
                    // decides: de gives false and ko gives true.
                    dataPickerStyleIsYMD = intlDate.getDataPickerStyle() == STYLE_YMD;
                }
            }
        }
        return dataPickerStyleIsYMD;
    }
}
