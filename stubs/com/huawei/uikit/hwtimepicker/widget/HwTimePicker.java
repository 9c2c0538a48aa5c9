// Stand-in for Huawei UIKit's HwTimePicker (no registry here serves Huawei's UIKit): hour and minute
// wheels for a date and time (24-hour, or 12-hour with AM/PM labels; minutes in steps of one or
// five); each change is told to the OnTimeChangedListener with the time and its text.
package com.huawei.uikit.hwtimepicker.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.huawei.uikit.hwadvancednumberpicker.widget.HwAdvancedNumberPicker;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

public class HwTimePicker extends LinearLayout {
    private final HwAdvancedNumberPicker mHourSpinner;
    private final HwAdvancedNumberPicker mMinuteSpinner;
    private final GregorianCalendar mTime = new GregorianCalendar();
    private boolean mIs24Hours = true;
    private boolean mFiveMinutes;
    private OnTimeChangedListener mListener;

    public HwTimePicker(Context context) {
        this(context, null);
    }

    public HwTimePicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HwTimePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        mHourSpinner = new HwAdvancedNumberPicker(context);
        mHourSpinner.setMinValue(0);
        mHourSpinner.setMaxValue(23);
        mMinuteSpinner = new HwAdvancedNumberPicker(context);
        mMinuteSpinner.setMinValue(0);
        addView(mHourSpinner, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(mMinuteSpinner, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        mHourSpinner.setOnValueChangedListener((picker, oldValue, newValue) -> onSpinnerChanged());
        mMinuteSpinner.setOnValueChangedListener((picker, oldValue, newValue) -> onSpinnerChanged());
        updateSpinners();
    }

    public void updateDate(int year, int month, int dayOfMonth, int hourOfDay, int minute) {
        mTime.set(year, month, dayOfMonth, hourOfDay, minute, 0);
        updateSpinners();
    }

    public int getHour() {
        return mTime.get(Calendar.HOUR_OF_DAY);
    }

    public int getMinute() {
        return mTime.get(Calendar.MINUTE);
    }

    public void setIs24HoursSystem(boolean is24Hours) {
        mIs24Hours = is24Hours;
        updateSpinners();
    }

    public void setIsMinuteIntervalFiveMinute(boolean fiveMinutes) {
        mFiveMinutes = fiveMinutes;
        updateSpinners();
    }

    public void setSpinnersSelectionDivider(Drawable divider) {
        mHourSpinner.setSelectionDivider(divider);
        mMinuteSpinner.setSelectionDivider(divider);
    }

    public void setOnTimeChangedListener(OnTimeChangedListener listener) {
        mListener = listener;
    }

    private void onSpinnerChanged() {
        int step = mFiveMinutes ? 5 : 1;
        mTime.set(Calendar.HOUR_OF_DAY, mHourSpinner.getValue());
        mTime.set(Calendar.MINUTE, mMinuteSpinner.getValue() * step);
        if (mListener != null) {
            mListener.onTimeChanged(this, (GregorianCalendar) mTime.clone(),
                    String.format(Locale.ROOT, "%02d:%02d", getHour(), getMinute()));
        }
    }

    private void updateSpinners() {
        mHourSpinner.setFormatter(mIs24Hours ? value -> String.format(Locale.ROOT, "%02d", value)
                : value -> (value % 12 == 0 ? 12 : value % 12) + (value < 12 ? " AM" : " PM"));
        mHourSpinner.setValue(getHour());
        int step = mFiveMinutes ? 5 : 1;
        mMinuteSpinner.setMaxValue(60 / step - 1);
        mMinuteSpinner.setFormatter(value -> String.format(Locale.ROOT, "%02d", value * step));
        mMinuteSpinner.setValue(getMinute() / step);
    }

    public interface OnTimeChangedListener {
        void onTimeChanged(HwTimePicker picker, GregorianCalendar time, String timeText);
    }
}
