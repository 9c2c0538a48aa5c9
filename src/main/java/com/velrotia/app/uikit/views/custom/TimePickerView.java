/*
 * Six-column date and time picker built from NumberPickerView columns for year, month, day, hour,
 * minute and second, kept in a fixed-order array indexed 0 to 5. Callers set it up with
 * setYearRange, setFieldVisibility, setDefaultSelectedTime and setOnTimeChangedListener, then call
 * build. build sets each column's range and formatter, selects the default time and applies
 * visibility. When the year or month column changes, the day range is recomputed. After any column
 * change, the listener receives all six values parsed back from the columns' displayed text.
 */
package com.velrotia.app.uikit.views.custom;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.velrotia.app.base.util.DateUtils;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.uikit.R;
import com.velrotia.app.uikit.views.numberpick.NumberPickerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.regex.Pattern;

import app.log.AppLogger;

/**
 * 时间选择控件<br>
 */
@SuppressWarnings({"unused", "MagicNumber", "ParameterNumber"})
public class TimePickerView extends LinearLayout implements NumberPickerView.OnValueChangedListener {
    /**
     * 可视的字段数 <br>
     */
    public static final int FIELD_COUNT = 6;

    // Number of years on each side of baseYear that build uses when minYear or maxYear is left at
    // 0.
    public static final int DEFAULT_RANGE_OFFSET = 10;

    // Log tag for date parse errors in onValueChange.
    public static final String CLASS_NAME = TimePickerView.class.getName();

    /**
     * 上下文 <br>
     */
    public Context context;

    /**
     * 年 <br>
     */
    public NumberPickerView yearPicker;

    /**
     * 月 <br>
     */
    public NumberPickerView monthPicker;

    /**
     * 日 <br>
     */
    public NumberPickerView dayPicker;

    /**
     * 时 <br>
     */
    public NumberPickerView hourPicker;

    /**
     * 分 <br>
     */
    public NumberPickerView minutePicker;

    /**
     * 秒 <br>
     */
    public NumberPickerView secondPicker;

    /**
     * 单位 <br>
     */
    public String[] labels = new String[FIELD_COUNT];

    /**
     * 可视 <br>
     */
    public boolean[] fieldVisible = new boolean[FIELD_COUNT];

    /**
     * 数字选择控件数组 <br>
     */
    public NumberPickerView[] pickers = new NumberPickerView[FIELD_COUNT];

    /**
     * 默认时间 <br>
     */
    public long defaultTime = 0L;

    /**
     * 日历 <br>
     */
    public Calendar calendar;

    /**
     * 记录当前的年月日时分秒 <br>
     */
    public int[] defaultFields = new int[FIELD_COUNT];

    /**
     * 基准年 <br>
     */
    public int baseYear;

    /**
     * 这是最小的年份，此属性默认值为 0。如果该参数为零，则最小年份为 currentYear - 10。
     */
    public int minYear;

    /**
     * 这是最大的年份，此属性默认值为 0。如果该参数为零，则最大年份为 currentYear + 10。
     */
    public int maxYear;

    // Receives the six fields after every column change; null means no callback.
    public OnTimeChangedListener listener;

    /**
     * 创建 TimePickerView 实例(不带属性声明)
     *
     * @param context 上下文对象 <br>
     */
    public TimePickerView(Context context) {
        this(context, null);
    }

    /**
     * 创建 TimePickerView 实例(带属性声明)
     *
     * @param context 上下文对象 <br>
     * @param attrs 属性 <br>
     */
    public TimePickerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 创建 TimePickerView 实例(带属性及样式)
     *
     * @param context 上下文对象 <br>
     * @param attrs 属性 <br>
     * @param defStyleAttr 样式属性 <br>
     */
    public TimePickerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // initViews must run here so the column fields and the pickers array exist before any
        // setter or build is called.
        initViews();
    }

    // Month, day, hour, second and year pad to two digits, e.g. 7 becomes "07", while minute gives
    // plain decimal text, so 7 becomes "7". A year such as 2024 is unchanged, because %02d only
    // sets a minimum width.
    public static String formatMonth(int value) {
        return formatTwoDigits(value);
    }

    public static String formatDay(int value) {
        return formatLeadingZero(value);
    }

    public static String formatHour(int value) {
        return formatPadded(value);
    }

    public static String formatMinute(int value) {
        return formatViaWrapper(value);
    }

    public static String formatSecond(int value) {
        return formatZeroPad(value);
    }

    public static String formatYear(int value) {
        return formatFixedWidth(value);
    }

    public static String formatViaWrapper(int t) {
        return t + "";
    }

    public static String formatTwoDigits(int t) {
        return String.format(Locale.getDefault(), "%02d", t).concat("");
    }

    public static String formatPadded(int t) {
        return String.format(Locale.getDefault(), "%02d", t).concat("");
    }

    public static String formatZeroPad(int t) {
        return String.format(Locale.getDefault(), "%02d", t).concat("");
    }

    public static String formatFixedWidth(int t) {
        return String.format(Locale.getDefault(), "%02d", t).concat("");
    }

    public static String formatLeadingZero(int t) {
        return String.format(Locale.getDefault(), "%02d", t).concat("");
    }

    private void setDefaultDate(long time) {
        // Fills defaultFields from the timestamp. Fields it cannot parse keep their previous
        // values.
        parseDefaultDate(time);

        // The day range follows the default year and month before the day is located.
        calendar.set(defaultFields[0], defaultFields[1] - 1, 1);
        // For example, a default in February 2023 gives days 1 to 28.
        dayPicker.setValueRange(1, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));

        for (int i = 0; i < pickers.length; i++) {
            NumberPickerView picker = pickers[i];
            String[] displayedValues = picker.getDisplayedValues();
            // Columns without displayed values are skipped and keep their current selection.
            if (displayedValues == null) {
                continue;
            }

            // 定位
            for (int j = 0; j < displayedValues.length; j++) {
                // Display text is reduced to digits before comparing, so "07" matches a default of
                // 7. If no entry matches, the column's selection is left unchanged.
                int displayValue = Kits.parseInt(digitsOnly(displayedValues[j]));

                if (displayValue == defaultFields[i]) {
                    picker.setSelectIndex(j);
                    break;
                }
            }
        }
    }

    @Override
    public void onValueChange(NumberPickerView picker, int oldVal, int newVal) {
        // Only year and month affect the day count; changes in the other columns go straight to
        // the callback.
        if (picker == yearPicker || picker == monthPicker) {
            // 年或月改变后，需要更新天的数字
            String dataComb = String.format(Locale.CHINA, "%d-%d",
                Kits.parseInt(digitsOnly(yearPicker.getSelectText())),
                Kits.parseInt(digitsOnly(monthPicker.getSelectText())));

            // Parsing the "year-month" text sets calendar to the first day of that month. On a
            // ParseException, calendar keeps its last value and the day count comes from it.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM", Locale.CHINA);
            try {
                calendar.setTime(dateFormat.parse(dataComb));
            } catch (ParseException e) {
                AppLogger.error(CLASS_NAME, e.getMessage());
            }
            int maxDays = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            int currentIdx = dayPicker.getSelectedIndex();
            dayPicker.setValueRange(1, maxDays);
            // Keeps the day index inside the new range: moving from January 31 (index 30) to
            // February 2023 (28 days) selects index 27, which is day 28.
            dayPicker.setSelectIndex(Math.min(currentIdx, maxDays - 1));
        }

        // 触发回调事件
        if (listener != null) {
            listener.onTimeChanged(getTime());
        }
    }

    /**
     * 获取 NumberPickerView 数组<br>
     *
     * @return NumberPickerView 数组<br>
     */
    public NumberPickerView[] getNumberPickerViews() {
        return pickers;
    }

    /**
     * 时间<br>
     *
     * @return 全部时间(年、月、日、时、分、秒)<br>
     */
    public int[] getTime() {
        // Index order matches pickers: year, month, day, hour, minute, second. Each value is the
        // digits of the selected text, so padding or label characters in that text do not change
        // it.
        int[] times = new int[FIELD_COUNT];

        for (int i = 0; i < FIELD_COUNT; i++) {
            times[i] = Kits.parseInt(digitsOnly(pickers[i].getSelectText()));
        }

        return times;
    }

    /**
     * 得到时间戳 <br>
     *
     * @return 时间戳<br>
     */
    public long getTimestamp() {
        int[] times = getTime();
        // Fields are joined without padding, e.g. "2024/3/5 9:7:0", and passed to DateUtils
        // together with the pattern.
        String date = times[0]
            + "/" + times[1]
            + "/" + times[2];
        String time = times[3]
            + ":" + times[4]
            + ":" + times[5];
        return DateUtils.getTimestamp("yyyy/MM/dd HH:mm:ss", date + " " + time);
    }

    /**
     * 构建<br>
     *
     * @return TimePickerView实例<br>
     */
    public TimePickerView build() {
        for (NumberPickerView picker : pickers) {
            // With saving off, the columns do not save or restore their own state, so their
            // selection comes from what build sets.
            picker.setSaveFromParentEnabled(false);
            picker.setSaveEnabled(false);
        }

        // A year bound of 0 means unset: with baseYear 2024 the range becomes 2014 to 2034.
        if (minYear == 0) {
            minYear = baseYear - DEFAULT_RANGE_OFFSET;
        }
        if (maxYear == 0) {
            maxYear = baseYear + DEFAULT_RANGE_OFFSET;
        }

        yearPicker.setFormatter(TimePickerView::formatYear);
        yearPicker.setValueRange(minYear, maxYear);

        monthPicker.setFormatter(TimePickerView::formatMonth);
        monthPicker.setValueRange(1, 12);

        dayPicker.setFormatter(TimePickerView::formatDay);
        // The day range follows the month calendar holds at this point, which is the current month
        // from initViews unless an earlier step changed it. setDefaultTime recomputes the range
        // for a positive default.
        dayPicker.setValueRange(1, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));

        hourPicker.setFormatter(TimePickerView::formatHour);
        hourPicker.setValueRange(0, 23);

        minutePicker.setFormatter(TimePickerView::formatMinute);
        minutePicker.setValueRange(0, 59);

        secondPicker.setFormatter(TimePickerView::formatSecond);
        secondPicker.setValueRange(0, 59);

        // All six columns report to onValueChange, so the listener hears every change.
        yearPicker.setOnValueChangedListener(this);
        monthPicker.setOnValueChangedListener(this);
        dayPicker.setOnValueChangedListener(this);
        hourPicker.setOnValueChangedListener(this);
        minutePicker.setOnValueChangedListener(this);
        secondPicker.setOnValueChangedListener(this);

        // 初始化默认日期
        setDefaultTime(defaultTime);

        // 清除预设的输入筛选器
        clearInputFilters();

        // 更新 NumberPickerView 对象的可视性
        updateVisibility();

        return this;
    }

    // Removes every character outside 0 to 9, so a value followed by a unit label reduces to its
    // digits alone.
    public final String digitsOnly(String input) {
        return Pattern.compile("[^0-9]")
            .matcher(input)
            .replaceAll("")
            .trim();
    }

    public final void parseDefaultDate(long time) {
        // The timestamp is rendered with the same pattern that getTimestamp uses, then split on
        // the space, "/" and ":".
        String date = Kits.getDatetime("yyyy/MM/dd HH:mm:ss", time);
        String[] splits = date.split(" ");
        // Without a single date and time pair, nothing is changed.
        if (splits.length != 2) {
            return;
        }

        String[] dateParts = splits[0].split("/");
        // The date part is applied even if the time part turns out malformed, which leaves hour,
        // minute and second at their previous values.
        if (dateParts.length == 3) {
            defaultFields[0] = Kits.parseInt(dateParts[0]);
            defaultFields[1] = Kits.parseInt(dateParts[1]);
            defaultFields[2] = Kits.parseInt(dateParts[2]);
        }

        String[] timeParts = splits[1].split(":");
        if (timeParts.length != 3) {
            return;
        }

        defaultFields[3] = Kits.parseInt(timeParts[0]);
        defaultFields[4] = Kits.parseInt(timeParts[1]);
        defaultFields[5] = Kits.parseInt(timeParts[2]);
    }

    /**
     * 清除 NumberPickerView 中 EditText 的输入过滤器
     */
    public final void clearInputFilters() {
        for (NumberPickerView picker : pickers) {
            // Only a first child that is an EditText is touched. Its filters are replaced with an
            // empty array, which removes any limits on typed input.
            if (picker.getChildAt(0) instanceof EditText) {
                EditText editText = (EditText) picker.getChildAt(0);
                editText.setFilters(new InputFilter[]{});
            }
        }
    }

    public final void initViews() {
        // Inflating with this as the root attaches the layout's children directly to this
        // LinearLayout.
        View root = LayoutInflater.from(context)
            .inflate(R.layout.uikit_time_picker_layout, this);

        yearPicker = root.findViewById(R.id.np_year);
        monthPicker = root.findViewById(R.id.np_month);
        dayPicker = root.findViewById(R.id.np_day);
        hourPicker = findViewById(R.id.np_hour);
        minutePicker = findViewById(R.id.np_minute);
        secondPicker = findViewById(R.id.np_second);

        // Hour, minute and second stay false from array initialization, so only the date columns
        // show unless setFieldVisibility is called.
        fieldVisible[0] = fieldVisible[1] = fieldVisible[2] = true;

        labels[0] = context.getString(R.string.uikit_year);
        labels[1] = context.getString(R.string.uikit_month);
        labels[2] = context.getString(R.string.uikit_day);
        labels[3] = context.getString(R.string.uikit_hour);
        labels[4] = context.getString(R.string.uikit_minute);
        labels[5] = context.getString(R.string.uikit_second);

        pickers[0] = yearPicker;
        pickers[1] = monthPicker;
        pickers[2] = dayPicker;
        pickers[3] = hourPicker;
        pickers[4] = minutePicker;
        pickers[5] = secondPicker;

        // calendar starts at the current time, and baseYear anchors the default year range.
        calendar = Calendar.getInstance();
        baseYear = calendar.get(Calendar.YEAR);
    }

    /**
     * 设置时间改变监听<br>
     *
     * @param listener 时间改变监听器<br>
     * @return TimePickerView对象<br>
     */
    public TimePickerView setOnTimeChangedListener(OnTimeChangedListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * 设置默认显示时间菜单<br>
     *
     * @param time 时间戳<br>
     */
    public void setDefaultSelectedTime(long time) {
        // Only stores the value; build applies it when it calls setDefaultTime.
        this.defaultTime = time;
    }

    /**
     * 设置默认显示时间菜单<br>
     *
     * @param time 时间戳<br>
     */
    public void setDefaultTime(long time) {
        // A non-positive timestamp selects the current time from calendar by index instead of
        // parsing a timestamp.
        if (time <= 0L) {
            // The year index is the calendar year's offset from minYear, kept within the range.
            yearPicker.setSelectIndex(Math.max(0, Math.min(calendar.get(Calendar.YEAR), maxYear) - minYear));
            // Calendar.MONTH is 0-based, which matches index 0 for month 1. The day index is the
            // day minus 1, and the hour, minute and second indexes equal their values because
            // those ranges start at 0.
            monthPicker.setSelectIndex(calendar.get(Calendar.MONTH));
            dayPicker.setSelectIndex(calendar.get(Calendar.DAY_OF_MONTH) - 1);
            hourPicker.setSelectIndex(calendar.get(Calendar.HOUR_OF_DAY));
            minutePicker.setSelectIndex(calendar.get(Calendar.MINUTE));
            secondPicker.setSelectIndex(calendar.get(Calendar.SECOND));
        } else {
            // 设置默认日期
            setDefaultDate(time);
        }
    }

    /**
     * 按可视数组更新各数字选择控件的可视性<br>
     */
    public final void updateVisibility() {
        // Runs only from build, so visibility set afterwards takes effect only when build runs
        // again.
        for (int i = 0; i < fieldVisible.length; i++) {
            if (fieldVisible[i]) {
                pickers[i].setVisibility(VISIBLE);
            } else {
                pickers[i].setVisibility(GONE);
            }
        }
    }

    /**
     * 设置是否文本标签可视(年、月、日、时、分、秒)<br>
     *
     * @param year 年是否可见
     * @param month 月是否可见
     * @param day 日是否可见
     * @param hour 小时是否可见
     * @param minute 分钟是否可见
     * @param second 秒是否可见
     * @return TimePickerView对象<br>
     */
    public TimePickerView setFieldVisibility(boolean year, boolean month,
            boolean day, boolean hour, boolean minute, boolean second) {
        this.fieldVisible[0] = year;
        this.fieldVisible[1] = month;
        this.fieldVisible[2] = day;
        this.fieldVisible[3] = hour;
        this.fieldVisible[4] = minute;
        this.fieldVisible[5] = second;
        return this;
    }

    /**
     * 设置年的区间 <br>
     *
     * @param minYear 初始年-值的区间 <br>
     *     例如，设置最小值和最大值：setYearRange(1982, 2012);<br>
     * @param maxYear 末尾年-值的区间<br>
     *     例如，设置最小值和最大值：setYearRange(1982, 2012);<br>
     * @return TimePickerView对象<br>
     */
    public TimePickerView setYearRange(int minYear, int maxYear) {
        // Values are only stored here and build applies them; a 0 for either bound makes build use
        // the default offset from baseYear.
        this.minYear = minYear;
        this.maxYear = maxYear;
        return this;
    }

    /**
     * 时间改变监听器<br>
     */
    public interface OnTimeChangedListener {
        /**
         * 时间改变<br>
         *
         * @param times 改变的时间<br>
         */
        void onTimeChanged(int[] times);
    }
}
