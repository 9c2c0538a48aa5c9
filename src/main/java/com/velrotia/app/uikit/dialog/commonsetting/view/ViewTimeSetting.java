/*
 * Lays out a date picker and, when the format holds hours, a 24-hour time picker, both set from
 * the parsed value or else the current time. isValid checks only the picked year against the range
 * from setTimeRange. getSettingResult rebuilds a date from both pickers and formats it.
 */
package com.velrotia.app.uikit.dialog.commonsetting.view;

import android.content.Context;
import android.text.TextUtils;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import app.dalvilia.SettingResult;

/**
 * 通用设置弹窗的时间视图: date and time pickers that start at the current value and give it back in
 * the setting's date format; the year is kept within the setting's range.
 */
public class ViewTimeSetting extends LinearLayout implements SettingResult {
    public static final String DEFAULT_FORMAT = "yyyy-MM-dd HH:mm:ss";

    public final DatePicker datePicker;
    public final TimePicker timePicker;
    private final String dateFormat;
    private int minYear;
    private int maxYear;

    public ViewTimeSetting(Context context, String dateFormat, String content) {
        super(context);
        setOrientation(VERTICAL);
        this.dateFormat = TextUtils.isEmpty(dateFormat) ? DEFAULT_FORMAT : dateFormat;
        Calendar calendar = Calendar.getInstance();
        if (!TextUtils.isEmpty(content)) {
            try {
                // Parsing and formatting both use an English locale, so the text does not depend
                // on the device's language.
                calendar.setTime(new SimpleDateFormat(this.dateFormat, Locale.ENGLISH).parse(content));
            } catch (ParseException e) {
                // An unreadable value starts the pickers at the current time.
            }
        }
        datePicker = new DatePicker(context);
        datePicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        timePicker = new TimePicker(context);
        timePicker.setIs24HourView(true);
        timePicker.setHour(calendar.get(Calendar.HOUR_OF_DAY));
        timePicker.setMinute(calendar.get(Calendar.MINUTE));
        addView(datePicker);
        // Only a capital H adds the time picker. Formats without it still read the picker's hour
        // and minute, which then keep their starting values.
        if (this.dateFormat.contains("H")) {
            addView(timePicker);
        }
    }

    /**
     * 设置可选年份范围; 0 leaves that end open.
     */
    public void setTimeRange(int minYear, int maxYear) {
        this.minYear = minYear;
        this.maxYear = maxYear;
    }

    @Override
    public boolean isValid() {
        int year = datePicker.getYear();
        // Example with minYear 2000 and maxYear 0: 1999 fails, and any later year passes.
        return (minYear <= 0 || year >= minYear) && (maxYear <= 0 || year <= maxYear);
    }

    @Override
    public String getSettingResult() {
        Calendar calendar = Calendar.getInstance();
        // DatePicker months are zero-based like Calendar's, so they pass straight through. Seconds
        // are always 0, so a value that carried seconds comes back with them cleared.
        calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                timePicker.getHour(), timePicker.getMinute(), 0);
        return new SimpleDateFormat(dateFormat, Locale.ENGLISH).format(calendar.getTime());
    }
}
