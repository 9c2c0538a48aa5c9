/*
 * Static helpers that convert between epoch-millisecond timestamps, formatted date strings and
 * calendar fields. Every method builds its own SimpleDateFormat, DateFormat or Calendar per call,
 * so no formatter state is kept between calls. Most parsing helpers return 0 on empty input or a
 * parse error rather than throwing. Unless a zone is passed in, all work uses the device's default
 * time zone. Some methods chain through others: formatCurDateHmToMillis formats today's date with
 * getDatetime and parses it back with formatDataToLong, and getDatetime(String, String, String)
 * reads epoch seconds and hands off to the zone-aware getDatetime.
 */
package com.velrotia.app.base.util;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import app.log.AppLogger;

/**
 * 类  DateUtils
 * <p>
 */
public class DateUtils {
    /**
     * LOG_TAG
     */
    private static final String TAG = "DateUtils";

    /**
     * 每分钟的毫秒数
     */
    public static final long ONE_MINUTE_MILLIS = 60 * 1000L;

    /**
     * 每小时的毫秒数
     */
    public static final long ONE_HOUR_MILLIS = 60 * ONE_MINUTE_MILLIS;

    /**
     * 每天的毫秒数
     */
    public static final long ONE_DAY_MILLIS = 24 * ONE_HOUR_MILLIS;

    /**
     * 时分格式
     */
    public static final String HOUR_MINUTE = "HH:mm";
    /**
     * 时分秒格式
     */
    public static final String HOUR_MINUTE_SECOND = "HH:mm:ss";
    /**
     * 年格式
     */
    public static final String YEAR = "yyyy";
    /**
     * 年月格式
     */
    public static final String YEAR_MONTH = "yyyy-MM";
    /**
     * 年月日格式
     */
    public static final String YEAR_MONTH_DATE = "yyyy-MM-dd";
    /**
     * 年月日时分格式
     */
    public static final String YEAR_MONTH_DATE_HOUR_MIN_FORMAT = "yyyy-MM-dd HH:mm";
    /**
     * 年月日时分秒格式
     */
    public static final String YEAR_MONTH_DATE_HOUR_MIN_FORMAT_2 = "yyyy-MM-dd HH:mm:ss";
    /**
     * 年月日时分秒格式
     */
    public static final String YEAR_MONTH_DATE_HOUR_MIN_FORMAT_3 = "yyyyMMddHHmmss";
    /**
     * 异常记录时间格式。例: 2006-01-02-15-04-05
     */
    public static final String YEAR_MONTH_DATE_HOUR_MIN_FORMAT_4 = "yyyy-MM-dd-HH-mm-ss";
    /**
     * 年月日时分秒Z格式
     */
    public static final String YEAR_MONTH_DATE_HOUR_MIN_FORMAT_5 = "yyyy-MM-dd'T'HH:mm:ss'Z'";
    /**
     * 年月日时分秒格式
     */
    public static final String YEAR_MONTH_DATE_HOUR_MIN_FORMATE = "yyyy/MM/dd HH:mm:ss";
    /**
     * Day, three-letter month name and year, then time; it is the same pattern that
     * formatDataToLongByEnglish writes out inline.
     */
    public static final String YEAR_MONTH_DATE_HOUR_MIN_ENGLISH_FORMAT_2 = "dd-MMM-yyyy HH:mm:ss";
    /**
     * 通用的时间日期格式
     */
    public static final String COMMON_DATE_TIME_FORMAT = "yyyy/MM/dd HH:mm";
    /**
     * 通用的日期格式
     */
    public static final String COMMON_DATE_FORMAT = "yyyy/MM/dd";

    /**
     * 不含年的时间日期格式
     */
    public static final String NO_YEAR_DATE_TIME_FORMAT = "MM/dd HH:mm:ss";
    public static final String MM_DD_HH_MM = "MM-dd HH:mm";

    /**
     * 从毫秒数字符串中获取指定日历字段的值
     *
     * @param datetime milliseconds类型的String
     * @param format   日历字段
     * @return 日历字段的值
     */
    public static int getCalendarFieldFromMillis(String datetime, int format) {
        // Empty input gives 0, which is also a real value for fields such as MONTH (January) or
        // HOUR_OF_DAY, so callers cannot tell it apart from a result.
        if (StringUtils.isEmptySting(datetime)) {
            return 0;
        }
        // The string is read as epoch milliseconds, with 0L passed as the second argument to
        // Kits.strToLong.
        long millis = Kits.strToLong(datetime, 0L);
        // Calendar.getInstance uses the default time zone and locale, so the same millisecond
        // value can give a different DATE or HOUR_OF_DAY on devices in other zones.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        // format is a Calendar field constant such as Calendar.YEAR, not a date pattern.
        return calendar.get(format);
    }


    /**
     * 获取指定时间是否与今天同一天
     *
     * @param datetime 需要判断的时间 milliseconds类型的String
     * @return 是否与今天同一天 boolean
     */
    public static boolean isToday(String datetime) {
        if (StringUtils.isEmptySting(datetime)) {
            return false;
        }
        // The string is parsed three times, once per field, and each call builds its own Calendar;
        // the comparison happens in the default time zone, so "0" counts as the last day of the
        // year on a device west of UTC.
        int year = getCalendarFieldFromMillis(datetime, Calendar.YEAR);
        int month = getCalendarFieldFromMillis(datetime, Calendar.MONTH);
        int day = getCalendarFieldFromMillis(datetime, Calendar.DATE);
        Calendar calendar = Calendar.getInstance();
        int year2 = calendar.get(Calendar.YEAR);
        int month2 = calendar.get(Calendar.MONTH);
        int day2 = calendar.get(Calendar.DATE);
        // Year, month and day of month must all match; matching day and month alone in another
        // year gives false.
        return ((year == year2) && (month == month2) && (day == day2));
    }

    /**
     * 时间字符串转换为时间戳数字
     *
     * @param format 时间格式
     * @param date   时间字符串
     * @return 时间戳数字
     */
    public static long getTimestamp(String format, String date) {
        if (TextUtils.isEmpty(date) || TextUtils.isEmpty(format)) {
            return 0;
        }
        // Locale.US keeps month and weekday names in English; the parser is lenient by default, so
        // with "yyyy-MM-dd" a month of 13 rolls into January of the next year instead of failing.
        DateFormat dateFormat = new SimpleDateFormat(format, Locale.US);
        try {
            return dateFormat.parse(date).getTime();
        } catch (Exception e) {
            // A parse error is logged with both the input and the pattern, and the method returns
            // 0, the same value as for empty input.
            AppLogger.error(TAG, "getTimestamp error!" + date + ";" + format, e);
            return 0;
        }
    }

    /**
     * 按指定格式将日期字符串转换为时间戳
     *
     * @param format   格式
     * @param datatime 日期
     * @return long
     */
    public static long formatDataToLong(String format, String datatime) {
        if (StringUtils.isEmptySting(datatime) || StringUtils.isEmptySting(format)) {
            return 0;
        }
        // Same parse as getTimestamp but with Locale.ENGLISH, catching only ParseException; a
        // failed parse leaves dateTmp null, so the method returns 0.
        DateFormat dateFormat = new SimpleDateFormat(format, Locale.ENGLISH);
        Date dateTmp = null;
        try {
            dateTmp = dateFormat.parse(datatime);
        } catch (ParseException e) {
            AppLogger.error(TAG, e.getMessage());
        }
        return dateTmp != null ? dateTmp.getTime() : 0;
    }

    /**
     * 转换时间格式成 xxh
     *
     * @param second 秒
     * @return 小时
     */
    public static String formatTimeString(long second) {
        // Example: 3725 seconds gives hour 1, minute (3725 % 3600) / 60 = 2 and second 125 % 60 =
        // 5, so the result is "01h02m05s"; 125 seconds gives "02m05s".
        StringBuffer sb = new StringBuffer();
        // 不小于1小时的使用xxh xx m xxs显示
        if (second >= 60 * 60) {
            int hour = (int) (second / (60 * 60));
            sb.append(hour < 10 ? ("0" + hour + "h") : (hour + "h"));
            int minute = (int) ((second % (60 * 60)) / 60);
            changeSeconds(second, minute, sb);

        } else if (second < 60 * 60 && second > 60) {
            int minute = (int) ((second % (60 * 60)) / 60);
            changeSeconds(second, minute, sb);
        } else {
            sb.append((int) second).append("s");
        }
        return sb.toString();
    }

    /**
     * Appends the minute and then the leftover seconds, each padded to two digits; the seconds are
     * worked out again from the full total, not taken from the minute.
     */
    private static void changeSeconds(long second, int minute, StringBuffer sb) {
        sb.append(minute < 10 ? ("0" + minute + "m") : (minute + "m"));
        int seconds = (int) ((second % (60 * 60)) % 60);
        sb.append(seconds < 10 ? ("0" + seconds + "s") : (seconds + "s"));
    }

    /**
     * 将当天的时、分转换为毫秒数
     *
     * @param hour   时
     * @param minute 分
     * @return 毫秒数
     */
    public static long formatCurDateHmToMillis(int hour, int minute) {
        // Locale.ROOT keeps ASCII digits and %02d pads, so (9, 5) becomes "09:05"; out-of-range
        // values are not checked, and the lenient parse later rolls them over, so hour 25 lands at
        // 01:00 on the next day.
        String time = String.format(Locale.ROOT, "%02d", hour) + ":" + String.format(Locale.ROOT, "%02d", minute);
        return formatCurDateHmToMillis(time);
    }

    /**
     * 将当天的时间(HH:mm)转换为毫秒数
     *
     * @param time 时间
     * @return 毫秒数
     */
    public static long formatCurDateHmToMillis(String time) {
        if (StringUtils.isEmptySting(time)) {
            return 0;
        }
        // Today's date in the default zone is joined with the HH:mm text and ":00", so "09:05" is
        // parsed as "<today> 09:05:00"; input with seconds already in it gets a second ":00" and
        // fails to parse, which returns 0.
        String curDate = DateUtils.getDatetime("yyyy-MM-dd", System.currentTimeMillis());
        return DateUtils.formatDataToLong("yyyy-MM-dd HH:mm:ss", curDate + " " + time + ":00");
    }

    /**
     * 获取当前年份
     */
    public static String getCurrentYear() {
        return getCurrentDatetime("yyyy");
    }

    /**
     * 获取当前时间日期
     *
     * @param pattern 时间格式
     * @return date
     */
    public static String getCurrentDatetime(String pattern) {
        // Formats the current moment in the default zone; Locale.ENGLISH keeps any text fields in
        // English.
        SimpleDateFormat ft = new SimpleDateFormat(pattern, Locale.ENGLISH);
        return ft.format(new Date());
    }

    /**
     * 根据格式并转换为对应的时间日期
     *
     * @param pattern      时间日期格式
     * @param milliseconds 毫秒数
     * @return 时间日期字符串
     */
    public static String getCurrentDatetime(String pattern, long milliseconds) {
        // Like the one-argument form, but formats the given instant instead of the current time.
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.ENGLISH);
        return sdf.format(new Date(milliseconds));
    }

    /**
     * 根据 yyyy/MM/dd HH:mm 格式获取指定的时间日期
     *
     * @param seconds timestamp
     * @return 时间日期
     */
    public static String getDatetime(long seconds) {
        // The argument goes to getDatetime(String, long), which reads it as epoch milliseconds.
        return getDatetime(COMMON_DATE_TIME_FORMAT, seconds);
    }

    /**
     * Same as getDatetime(long) but with seconds in the pattern and an optional zone id passed
     * through.
     */
    public static String getDatetime(long seconds, String serverTime) {
        return getDatetime("yyyy/MM/dd HH:mm:ss", seconds, serverTime);
    }


    /**
     * @return date
     */
    public static String getLocalDateStr(long datetime) {
        return getLocalDateStr(datetime, null);
    }

    /**
     * @return date
     */
    public static String getLocalDateStr(long datetime, TimeZone zone) {
        // A null zone means the device's default zone.
        if (zone == null) {
            zone = TimeZone.getDefault();
        }
        // A long-style date with no time of day, in the device locale's own wording and field
        // order.
        DateFormat df = DateFormat.getDateInstance(DateFormat.LONG, Locale.getDefault());
        // The formatter's zone is set explicitly, so the same instant can show a different
        // calendar day for different zones.
        df.setTimeZone(zone);
        return df.format(new Date(datetime));
    }


    /**
     * 转换成本地时间
     *
     * @return date
     */
    public static String getLocalTimeStr(long datetime) {
        return getLocalTimeStr(datetime, null);
    }

    /**
     * 转换成本地时间
     *
     * @return date
     */
    public static String getLocalTimeStr(long datetime, TimeZone zone) {
        if (zone == null) {
            zone = TimeZone.getDefault();
        }
        // A short-style time (hours and minutes, no date); whether it uses a 12-hour or 24-hour
        // clock depends on the device locale.
        DateFormat df = DateFormat.getTimeInstance(DateFormat.SHORT, Locale.getDefault());
        df.setTimeZone(zone);
        return df.format(new Date(datetime));
    }

    /**
     * 根据格式和时区将时间戳转换成时间日期字符串
     *
     * @param pattern  时间日期格式
     * @param seconds  时间戳
     * @param timeZone 时区
     * @return 时间日期字符串
     */
    public static String getDatetime(String pattern, long seconds, String timeZone) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.US);
        // A null or empty zone id keeps the default zone; TimeZone.getTimeZone falls back to GMT
        // for an id it does not recognise, so a misspelt id formats in GMT instead of failing.
        if (!StringUtils.isEmptySting(timeZone)) {
            TimeZone tz = TimeZone.getTimeZone(timeZone);
            sdf.setTimeZone(tz);
        }
        // Despite the parameter name, the value is used as epoch milliseconds.
        return sdf.format(new Date(seconds));
    }


    /**
     * Locale.US and the default zone; there is no null or empty check on the pattern.
     */
    public static String getDatetime(String pattern, long milliseconds) {
        final SimpleDateFormat dateFormat = new SimpleDateFormat(pattern, Locale.US);
        return dateFormat.format(new Date(milliseconds));
    }

    /**
     * 按指定格式和时区将时间日期字符串转换成时间戳
     *
     * @param format   时间格式
     * @param dateTime 时间日期字符串
     * @param zone     时区
     * @return 时间戳
     */
    public static long formatDataToLong(String format, String dateTime, TimeZone zone) {
        if (StringUtils.isEmptySting(dateTime) || StringUtils.isEmptySting(format)) {
            return 0;
        }
        // The zone sets how the wall-clock text is read: the same string gives different
        // timestamps in different zones.
        if (zone == null) {
            zone = TimeZone.getDefault();
        }
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.ENGLISH);
        sdf.setTimeZone(zone);
        Date dateTmp = null;
        try {
            dateTmp = sdf.parse(dateTime);
        } catch (ParseException e) {
            // A parse error is printed and logged, and the method then returns 0.
            e.printStackTrace();
            AppLogger.error(TAG, e.getMessage());
        }
        return dateTmp != null ? dateTmp.getTime() : 0;
    }

    /**
     * 将格式化时间转换成时间戳
     *
     * @param date 格式为 yyyy-MM-dd HH:mm:ss 的时间
     * @return 时间戳
     */
    public static long formatDataToLong(String date) {
        if (StringUtils.isEmptySting(date)) {
            return 0;
        }
        // Fixed pattern; other layouts fail to parse and give 0.
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        Date dateTmp = null;
        try {
            dateTmp = dateFormat.parse(date);
        } catch (ParseException e) {
            AppLogger.error(TAG, e.getMessage());
        }
        return dateTmp != null ? dateTmp.getTime() : 0;
    }

    public static long formatDataToLongByEnglish(String date) {
        // Locale.ENGLISH lets three-letter English month abbreviations parse on any device locale;
        // unlike the other parsers, this one does not check for empty input first.
        DateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy HH:mm:ss", Locale.ENGLISH);
        Date dateTmp = null;
        try {
            dateTmp = dateFormat.parse(date);
        } catch (ParseException e) {
            AppLogger.error(TAG, e.getMessage());
        }
        return dateTmp != null ? dateTmp.getTime() : 0;
    }

    /**
     * 根据传入秒,转换为对应日期字符串
     *
     * @param pattern 时间日期格式
     * @param date    秒
     * @return 日期字符串
     */
    public static String getDatetime(String pattern, String date, String serverTime) {
        // Empty or null input comes back unchanged, as does any text that Long.parseLong rejects
        // after trimming.
        if (TextUtils.isEmpty(date)) {
            return date;
        }

        long seconds;
        try {
            seconds = Long.parseLong(date.trim());
        } catch (NumberFormatException e) {
            return date;
        }

        // The value is taken as epoch seconds and scaled to milliseconds, so " 1700000000 "
        // becomes 1700000000000 ms; seconds above Long.MAX_VALUE / 1000 overflow.
        return getDatetime(pattern, seconds * 1000, serverTime);
    }

    /**
     * 根据获取自传入月份的天数
     *
     * @param year  年份
     * @param month 月份
     * @return 月份的天数
     */
    public static int getDaysOfMonth(String year, String month) {
        // Year and month are joined as "year-month" and parsed leniently, so a month of 13 rolls
        // into January of the next year and yields 31; non-numeric parts cause a ParseException
        // and give 0.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM", Locale.US);
        try {
            Date date = sdf.parse(year + "-" + month);
            return getDaysOfMonth(date);
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * 获取特定月的天数
     *
     * @param date 日期
     * @return 天数
     */
    public static int getDaysOfMonth(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // 日历工具获取月份的最后一天
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * 判断时间戳距今是否超过指定天数
     *
     * @param timeMillis 时间戳
     * @param days       天数
     * @return 是否超过指定天数
     */
    public static boolean isTimestampOlderThanDays(long timeMillis, int days) {
        long currentTimeMillis = System.currentTimeMillis();
        Date currentDate = new Date(currentTimeMillis);
        Date dateToCompare = new Date(timeMillis);
        long diffInMillis = currentDate.getTime() - dateToCompare.getTime();
        // Integer division drops partial days: a gap of 47 hours is 1 day, so with days = 1 the
        // result is false until the gap reaches 48 hours. A timestamp in the future gives a
        // negative gap and therefore false.
        long diffInDays = diffInMillis / (1000 * 60 * 60 * 24);
        return diffInDays > days;
    }

    /**
     * 获取所在年份第一天 0时的毫秒数
     *
     * @param milliseconds 毫秒数
     * @return long
     */
    public static long getMillOfFirstMFirstDay(long milliseconds) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(milliseconds);
        // Resets month, day and the full time of day in the default zone, giving local midnight on
        // January 1 of the instant's own year.
        cal.set(Calendar.MONTH, Calendar.JANUARY);
        cal.set(Calendar.DATE, 1);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }

    /**
     * Last M First Day In Millis
     *
     * @param milliseconds 毫秒数
     * @return long
     */
    public static long getMillOfLastMFirstDay(long milliseconds) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(milliseconds);
        // Only the day of the month and the time are reset, so the result is local midnight on the
        // first day of the instant's own month.
        cal.set(Calendar.DATE, 1);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }

    /**
     * 获取某日的 0时
     *
     * @param milliseconds 毫秒数
     * @return long
     */
    public static long getMillOfDateZeroTime(long milliseconds) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(milliseconds);
        // Clears the time of day, leaving local midnight of the same calendar day.
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }

    /**
     * 日历开始时间(当前天 00:00:00)
     *
     * @param calendar 日历
     * @return 日历
     */
    public static Calendar getCalendarDayStart(Calendar calendar) {
        // Mutates and returns the caller's Calendar, not a copy; MILLISECOND is left as it was, so
        // the result may not fall exactly on the start of the second.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        return calendar;
    }

    /**
     * 日历结束时间
     *
     * @param calendar 日历
     * @return 日历
     */
    public static Calendar getCalendarDayEnd(Calendar calendar) {
        // Mutates the passed Calendar in place; MILLISECOND is left untouched, so the result lies
        // between 23:59:59.000 and 23:59:59.999.
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        return calendar;
    }

    /**
     * 判断当前年份小月份集合
     *
     * @param month 月份
     * @return 判断当前年份小月份集合
     */
    public static boolean isShortMonth(int month) {
        // Months here are 1-based (April = 4), unlike Calendar.MONTH, which counts from 0; a new
        // list is built on every call.
        ArrayList<Integer> shortMonth = new ArrayList<>(Arrays.asList(4, 6, 9, 11));
        return shortMonth.contains(month);
    }

    /**
     * 判断当前年份大月份集合
     *
     * @param month 月份
     * @return 是否大集合
     */
    public static boolean isLongMonth(int month) {
        // Also 1-based; February (2) is in neither list, so both this method and isShortMonth
        // return false for it.
        ArrayList<Integer> shortMonth = new ArrayList<>(Arrays.asList(1, 3, 5, 7, 8, 10, 12));
        return shortMonth.contains(month);
    }

    /**
     * 校验日期字符串是否符合指定格式
     *
     * @param chTime 日期字符串
     * @param scTime 日期格式
     * @return 是否符合格式
     */
    public static boolean isValidChineseFormatDate(String chTime, String scTime) {
        // Empty input or an empty pattern is false; Locale.ENGLISH makes text month names match
        // only in English.
        if (StringUtils.isEmptySting(chTime) || StringUtils.isEmptySting(scTime)) {
            return false;
        }

        // Parsing is strict, and the whole string must be consumed, so out-of-range fields and
        // trailing text count as invalid.
        SimpleDateFormat format = new SimpleDateFormat(scTime, Locale.ENGLISH);
        format.setLenient(false);
        try {
            ParsePosition position = new ParsePosition(0);
            Date date = format.parse(chTime, position);
            // parse(String, ParsePosition) returns null rather than throwing on a mismatch, and
            // strict mode also rejects day 30 in February.
            return date != null && position.getIndex() == chTime.length();
        } catch (Exception e) {
            AppLogger.error(TAG, "isValidChineseFormatDate exception.");
            return false;
        }
    }

    /**
     * Reads the year and month from the first two "-" separated parts and returns that month's
     * length as text. Example: "1900-02" is divisible by 100 but not by 400, so it gives "28",
     * while "2000-02" gives "29". A month outside 1..12 gives "". Input without a "-" throws
     * ArrayIndexOutOfBoundsException and non-numeric parts throw NumberFormatException; neither is
     * caught.
     */
    public static String formatChMonthNum(String dateChance) {
        String[] monthSplit = dateChance.split("-");
        int month = Integer.parseInt(monthSplit[1]);
        if (DateUtils.isLongMonth(month)) {
            return "31";
        } else if (DateUtils.isShortMonth(month)) {
            return "30";
        } else {
            if (month == 2) {
                int year = Integer.parseInt(monthSplit[0]);
                if (year % 400 == 0) {
                    return "29";
                } else if (year % 4 == 0 && (year % 100 != 0)) {
                    return "29";
                } else {
                    return "28";
                }
            }
        }
        return "";
    }

    /**
     * Tests whether a pattern contains the letters for a Calendar field, as a plain case-sensitive
     * substring match. So "yy" fails YEAR, a 12-hour "hh" pattern fails HOUR, and "MMM" passes
     * MONTH. The day-of-year and day-of-week fields are also judged by "dd". Fields with no case
     * return false.
     */
    public static boolean isFiledEnable(int filed, @NonNull String format) {
        boolean isFormiledEnable = false;
        switch (filed) {
            case Calendar.YEAR:
                isFormiledEnable = format.contains("yyyy");
                break;
            case Calendar.MONTH:
                isFormiledEnable = format.contains("MM");
                break;
            case Calendar.DAY_OF_MONTH:
            // 一年中第X天
            case Calendar.DAY_OF_YEAR:
            // 一星期中第X天
            case Calendar.DAY_OF_WEEK:
            case Calendar.DAY_OF_WEEK_IN_MONTH:
                isFormiledEnable = format.contains("dd");
                break;
            case Calendar.HOUR:
            case Calendar.HOUR_OF_DAY:
                isFormiledEnable = format.contains("HH");
                break;
            case Calendar.MINUTE:
                isFormiledEnable = format.contains("mm");
                break;
            case Calendar.SECOND:
                isFormiledEnable = format.contains("ss");
                break;
            default:
                break;
        }
        return isFormiledEnable;
    }
}
