/*
 * Mutable, serializable query parameters for alarm lists. They cover paging (20 items, page 1 by
 * default), a sort type, a time window held as startTime and endTime, per-level flags with all set
 * to true, and device, source and name filters. The constructor fills the time window from the
 * current clock, from the start of the day two days ago through the end of today. Static helpers
 * compute local day bounds from a millisecond value, and initStartAndEndTime rewrites the window
 * with either a caller-chosen gap or those defaults. There are two ways to duplicate an instance:
 * copy builds a new object and assigns a listed set of fields, while clone copies every field
 * shallowly.
 */
package com.velrotia.app.platform.alarmmanager;

import androidx.annotation.NonNull;

import app.log.AppLogger;

import com.velrotia.app.base.util.DateUtils;
import com.velrotia.app.base.util.Kits;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 告警查询参数类
 *
 */
public class AlarmParam implements Serializable, Cloneable {
    /**
     * All
     */
    public static final int ALL = 4;
    /**
     * Prompt
     */
    public static final int PROMPT = 3;
    /**
     * Minor
     */
    public static final int MINOR = 2;
    /**
     * Important
     */
    public static final int IMPORTANT = 1;
    /**
     * Urgent
     */
    public static final int URGENT = 0;
    private static final long serialVersionUID = 3139509370806038403L;
    /**
     * Number of days added to the start of today when building the default window. With -2 the
     * window starts at midnight two days back and ends at the end of today, which covers three
     * local calendar days.
     */
    private static final int DEFAULT_GAP = -2;
    /**
     * Default page size used when no caller changes it.
     */
    private int pageCount = 20;
    private int pageNum = 1;
    private SortType sortType = SortType.BY_TIME;
    /**
     * startTime and endTime are milliseconds since the epoch. Both are set by the constructor and
     * are set to 0 by clearTimeLimit.
     */
    private long startTime;
    private long endTime;
    private boolean urgent = false;
    private boolean important = false;
    private boolean minor = false;
    private boolean prompt = false;
    /**
     * all starts as true while all four level flags start false. resetAllLevelStatusToFalse clears
     * all of them together, and isNoLevelSelected does not look at this flag.
     */
    private boolean all = true;
    private boolean isMeId = false;
    /**
     * Starts as an empty string rather than null, so getDeviceId returns "" until setDeviceId is
     * called.
     */
    private String deviceId = "";
    /**
     * -1 is the default until setParallelNumber is called; alarmSourceAddress starts at -1 in the
     * same way.
     */
    private int parallelNumber = -1;
    private boolean activeFilter = false;
    private boolean isAcceptanceParam = false;
    /**
     * 是否需要查询分页
     */
    private boolean needQueryPage = true;
    /**
     * 告警源类型
     */
    private String alarmSourceType;
    /**
     * 告警源名称
     */
    private String sourceName;
    /**
     * 告警名称搜索
     */
    private String alarmName;
    /**
     * 告警源地址
     */
    private int alarmSourceAddress = -1;
    private boolean isHistory = false;
    /**
     * 告警等级是否已勾选
     */
    private boolean isCheckedLevel;

    private String format;
    /**
     * Top N告警查询标记
     */
    private boolean isTopLevel;

    /**
     * initTime runs on every construction, so each new instance takes its window from the clock at
     * that moment. This includes objects made by copy and by the clone fallback, even when their
     * window is overwritten straight afterwards.
     */
    public AlarmParam() {
        initTime(DEFAULT_GAP);
    }

    /**
     * 获取指定毫秒所在的天的结束毫秒(23:59:59)
     * @param dateMill 指定时间的毫秒
     * @return 指定毫秒所在的天的结束时间(23:59:59)的毫秒
     */
    public static long getDayEndTime(long dateMill) {
        // The date is read in the device's default time zone and 23:59:59 is set on a calendar in
        // the same zone, so the result is the local end of that day.
        Calendar calendar = Calendar.getInstance();
        // The fixed pattern yyyy-MM-dd means that splitting on "-" gives exactly three numeric
        // parts: year, month and day of month.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String dateString = sdf.format(new Date(dateMill));

        // The month part has 1 subtracted because Calendar months count from zero; a month part of
        // 3 becomes index 2, which is March. The year, month, day and the time 23:59:59 are all
        // set in one call.
        calendar.set(Integer.parseInt(dateString.split("-")[0]),
                Integer.parseInt(dateString.split("-")[1]) - 1,
                Integer.parseInt(dateString.split("-")[2]),
                23,
                59,
                59);

        // The value is read back from the same default-zone Calendar, so the same millisecond
        // input can give different results on devices set to different time zones.
        return calendar.getTimeInMillis();
    }

    /**
     * 获取指定毫秒所在的天的开始毫秒(00:00:00)
     * @param dateMill 指定时间的毫秒
     * @return 指定毫秒所在的天的开始毫秒(00:00:00)
     */
    public static long getDayStartTime(long dateMill) {
        // Same scheme as getDayEndTime: the local date is taken and 00:00:00 is applied in the
        // device's default time zone, giving the local start of that day.
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String dateString = sdf.format(new Date(dateMill));
        // The date parts are parsed the same way as in getDayEndTime, with the month index shifted
        // down by one, and the time of day is set to 00:00:00.
        calendar.set(Integer.parseInt(dateString.split("-")[0]),
                Integer.parseInt(dateString.split("-")[1]) - 1,
                Integer.parseInt(dateString.split("-")[2]),
                0,
                0,
                0);
        return calendar.getTimeInMillis();
    }

    /**
     * 获取默认的结束时间
     *
     * @return 默认的结束时间
     */
    public static long getDefaultEndTime() {
        // End of the device's current local date, computed by getDayEndTime.
        return AlarmParam.getDayEndTime(Calendar.getInstance()
                .getTime()
                .getTime());
    }

    /**
     * 获取默认的开始时间
     *
     * @return 默认的开始时间
     */
    public static long getDefaultStartTime() {
        // A fresh Calendar set to the current time in the default zone.
        Calendar calendar = Calendar.getInstance();
        // Calendar.add subtracts two days and rolls into the previous month or year when needed,
        // so on the first day of a month the result lands in the month before.
        calendar.add(Calendar.DAY_OF_MONTH, -2);
        // The shifted instant is reduced to the start of its local day. Together with
        // getDefaultEndTime this gives the same three-day span that DEFAULT_GAP produces in the
        // constructor.
        return AlarmParam.getDayStartTime(calendar.getTime()
                .getTime());
    }

    /**
     * Passes the gap straight to initStartAndEndTime. It exists so the constructor calls a private
     * method instead of the public, overridable one.
     */
    private void initTime(int gap) {
        initStartAndEndTime(gap);
    }

    /**
     * 清空时间条件
     */
    public void clearTimeLimit() {
        // Both bounds become 0, and getters return 0 until a setter or one of the init methods
        // assigns new values.
        this.startTime = 0;
        this.endTime = 0;
    }

    /**
     * copy参数查询条件对象
     *
     * @return 参数查询条件
     */
    public AlarmParam copy() {
        // The new object's constructor computes its own window first, and the lines below then
        // overwrite startTime and endTime with this object's values. A field must be assigned here
        // to carry over. activeFilter, alarmSourceAddress, format and isTopLevel are not assigned,
        // so they keep their constructor defaults.
        AlarmParam alarmParam = new AlarmParam();
        alarmParam.pageCount = this.pageCount;
        alarmParam.pageNum = this.pageNum;
        alarmParam.sortType = this.sortType;
        alarmParam.startTime = this.startTime;
        alarmParam.endTime = this.endTime;
        alarmParam.urgent = this.urgent;
        alarmParam.important = this.important;
        alarmParam.minor = this.minor;
        alarmParam.prompt = this.prompt;
        alarmParam.all = this.all;
        alarmParam.isHistory = this.isHistory;
        alarmParam.isMeId = this.isMeId;
        // Strings are immutable, so sharing the same deviceId and name references between the two
        // objects does not couple them.
        alarmParam.deviceId = this.deviceId;
        alarmParam.parallelNumber = this.parallelNumber;
        alarmParam.isAcceptanceParam = this.isAcceptanceParam;
        alarmParam.needQueryPage = this.needQueryPage;
        alarmParam.sourceName = this.sourceName;
        alarmParam.alarmName = this.alarmName;
        alarmParam.alarmSourceType = this.alarmSourceType;
        alarmParam.isCheckedLevel = this.isCheckedLevel;
        return alarmParam;
    }

    public String getAlarmName() {
        return alarmName;
    }

    public int getAlarmSourceAddress() {
        return alarmSourceAddress;
    }

    public String getAlarmSourceType() {
        return alarmSourceType;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getFormat() {
        return format;
    }

    public int getPageCount() {
        return pageCount;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getParallelNumber() {
        return parallelNumber;
    }

    public SortType getSortType() {
        return sortType;
    }

    public String getSourceName() {
        return sourceName;
    }

    public long getStartTime() {
        return startTime;
    }

    /**
     * 初始化开始、结束时间
     *
     * @param gap 时间间隔
     */
    public void initStartAndEndTime(int gap) {
        // 结束时间为当天结束
        this.endTime = DateUtils.getCalendarDayEnd(Calendar.getInstance()).getTimeInMillis();

        // Starts from the day start that DateUtils produces for the current time. The gap is then
        // applied to that day start, not to the current instant.
        Calendar startTimeCalendar = DateUtils.getCalendarDayStart(Calendar.getInstance());
        // 开始时间为当天开始加gap天
        startTimeCalendar.add(Calendar.DAY_OF_MONTH, gap);

        // With gap -2 the start is two days before today's start; with gap 0 it is today's start.
        // A positive gap moves the start after today's start.
        this.startTime = startTimeCalendar.getTimeInMillis();
    }

    public boolean isAcceptanceParam() {
        return isAcceptanceParam;
    }

    public boolean isActiveFilter() {
        return activeFilter;
    }

    public boolean isAll() {
        return all;
    }

    public boolean isCheckedLevel() {
        return isCheckedLevel;
    }

    public boolean isHistory() {
        return isHistory;
    }

    public boolean isImportant() {
        return important;
    }

    public boolean isMeId() {
        return isMeId;
    }

    public boolean isMinor() {
        return minor;
    }

    public boolean isNeedQueryPage() {
        return needQueryPage;
    }

    /**
     * Returns the negation of Kits.multiOrLogical applied to the urgent, important, minor and
     * prompt flags. The all flag is not passed in, so all being true has no effect on the result.
     */
    public boolean isNoLevelSelected() {
        return !Kits.multiOrLogical(urgent, important, minor, prompt);
    }

    public boolean isPrompt() {
        return prompt;
    }

    public boolean isTopLevel() {
        return isTopLevel;
    }

    public boolean isUrgent() {
        return urgent;
    }

    /**
     * 将所有告警等级置为false
     */
    public void resetAllLevelStatusToFalse() {
        // all is cleared along with the four specific levels, so after this call isAll returns
        // false and isNoLevelSelected is decided only by the level flags set afterwards.
        urgent = false;
        important = false;
        minor = false;
        prompt = false;
        all = false;
    }

    /**
     * 设置 是否是验收参数查询
     *
     * @param acceptanceParam 是否是验收参数查询
     */
    public void setAcceptanceParam(boolean acceptanceParam) {
        isAcceptanceParam = acceptanceParam;
    }

    /**
     * 设置 是否启用筛选
     *
     * @param activeFilter 是否启用筛选
     */
    public void setActiveFilter(boolean activeFilter) {
        this.activeFilter = activeFilter;
    }

    public void setAlarmName(String alarmName) {
        this.alarmName = alarmName;
    }

    public void setAlarmSourceAddress(int alarmSourceAddress) {
        this.alarmSourceAddress = alarmSourceAddress;
    }

    public void setAlarmSourceType(String alarmSourceType) {
        this.alarmSourceType = alarmSourceType;
    }

    public void setAll(boolean all) {
        this.all = all;
    }

    public void setCheckedLevel(boolean checkedLevel) {
        isCheckedLevel = checkedLevel;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public void setHistory(boolean history) {
        isHistory = history;
    }

    public void setImportant(boolean important) {
        this.important = important;
    }

    public void setMeId(boolean meId) {
        isMeId = meId;
    }

    public void setMinor(boolean minor) {
        this.minor = minor;
    }

    public void setNeedQueryPage(boolean needQueryPage) {
        this.needQueryPage = needQueryPage;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setParallelNumber(int parallelNumber) {
        this.parallelNumber = parallelNumber;
    }

    public void setPrompt(boolean prompt) {
        this.prompt = prompt;
    }

    public void setSortType(SortType sortType) {
        this.sortType = sortType;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setTopLevel(boolean topLevel) {
        isTopLevel = topLevel;
    }

    public void setUrgent(boolean urgent) {
        this.urgent = urgent;
    }

    /**
     * Object.clone copies every field one by one, including those that copy() leaves out. The enum
     * and string references are shared, which is harmless because both are immutable.
     */
    @NonNull
    @Override
    public AlarmParam clone() {
        // The class implements Cloneable, so super.clone does not throw here; the catch block
        // exists because the checked exception is declared.
        try {
            return (AlarmParam) super.clone();
        } catch (CloneNotSupportedException e) {
            AppLogger.error("AlarmParam", "Can't clone cause CloneNotSupportedException");
            // If the exception path were ever taken, the caller would get a fresh object with
            // default paging, levels and the default time window instead of a copy of this one.
            return new AlarmParam();
        }
    }

    /**
     * 设置为默认的开始和结束时间
     */
    public void initStartAndEndTime() {
        // 结束时间为当天结束
        this.endTime = getDefaultEndTime();

        // 开始时间为两天前的开始
        this.startTime = getDefaultStartTime();
    }

    /**
     * 排序类
     */
    public enum SortType {
        /**
         * 按时间，默认
         */
        BY_TIME,
        /**
         * 按等级
         */
        BY_LEVEL,
        /**
         * 按清除时间
         */
        BY_CLEAR_TIME,
    }
}
