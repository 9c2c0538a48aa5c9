/*
 * Wraps the vendor time picker with fixed defaults, applied from every constructor: no divider,
 * one-minute steps and a 24-hour display. Change events are routed to a listener typed on this
 * subclass. initTime loads a Calendar's date and time into the picker and then installs a
 * forwarding lambda; initWithCurrentTime does the same with the current moment.
 */
package com.velrotia.jalrevia.datetimepicker;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import com.huawei.uikit.phone.hwtimepicker.widget.HwTimePicker;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * 时间选择器
 */
public class DPTimePicker extends HwTimePicker {
    public DPTimePicker(@NonNull Context context) {
        super(context);
        configureDefaults();
    }

    /**
     * 设置是否为24小时制
     *
     * @param is24HourView true: 24小时制 <br/>
     *                     false: 12小时制
     */
    @Override
    public void setIs24HoursSystem(boolean is24HourView) {
        super.setIs24HoursSystem(is24HourView);
    }

    /**
     * 以当前时间初始化控件，并设置监听器
     *
     * @param onTimeChangedListener 监听器
     */
    public void initWithCurrentTime(OnTimeChangedListener onTimeChangedListener) {
        initTime(Calendar.getInstance(), onTimeChangedListener);
    }

    public void initTime(Calendar time, OnTimeChangedListener onTimeChangedListener) {
        // Only year, month, day, hour of day (0-23) and minute are copied; the seconds and
        // milliseconds of the given Calendar are dropped.
        updateDate(time.get(Calendar.YEAR), time.get(Calendar.MONTH), time.get(Calendar.DAY_OF_MONTH),
                time.get(Calendar.HOUR_OF_DAY), time.get(Calendar.MINUTE));
        // The base view and the formatted time text from the base callback are not passed on; only
        // this picker and the new calendar reach the caller.
        setOnTimeChangedListener((view, newTime, timeText) -> notifyTimeChanged(onTimeChangedListener, view, newTime, timeText));
    }

    /**
     * 配置默认属性
     */
    public final void configureDefaults() {
        // 隐藏分割线
        setSpinnersSelectionDivider(null);
        // 不使用五分钟间隔
        setIsMinuteIntervalFiveMinute(false);
        // 24小时制
        setIs24HoursSystem(true);
    }

    public final void notifyTimeChanged(OnTimeChangedListener listener,
            com.huawei.uikit.hwtimepicker.widget.HwTimePicker picker, GregorianCalendar gregorianCalendar, String s) {
        // A null listener leaves the picker working and silently drops time changes.
        if (listener != null) {
            listener.onTimeChanged(this, gregorianCalendar);
        }
    }

    /**
     * 时间改变监听
     */
    public interface OnTimeChangedListener {
        /**
         * 时间改变回调
         *
         * @param view 控件
         * @param time 改变时间
         */
        void onTimeChanged(DPTimePicker view, GregorianCalendar time);
    }

    public DPTimePicker(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        configureDefaults();
    }

    public DPTimePicker(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        configureDefaults();
    }
}
