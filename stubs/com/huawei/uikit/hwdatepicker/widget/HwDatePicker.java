// Stand-in for Huawei UIKit's HwDatePicker (no registry here serves Huawei's UIKit): year, month and
// day wheels (months 0 to 11, as Calendar counts them), kept within a date range; each change is
// told to the OnDateChangedListener with the date as a GregorianCalendar.
package com.huawei.uikit.hwdatepicker.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.huawei.uikit.hwadvancednumberpicker.widget.HwAdvancedNumberPicker;

import java.text.DateFormatSymbols;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;

public class HwDatePicker extends LinearLayout {
    private static final int DEFAULT_MIN_YEAR = 1900;
    private static final int DEFAULT_MAX_YEAR = 2100;
    protected final HwAdvancedNumberPicker mYearSpinner;
    protected final HwAdvancedNumberPicker mMonthSpinner;
    protected final HwAdvancedNumberPicker mDaySpinner;
    private final String[] mShortMonths;
    private final String[] mShortMonthDays;
    private final GregorianCalendar mMinDate = new GregorianCalendar(DEFAULT_MIN_YEAR, Calendar.JANUARY, 1);
    private final GregorianCalendar mMaxDate = new GregorianCalendar(DEFAULT_MAX_YEAR, Calendar.DECEMBER, 31);
    private final GregorianCalendar mDate = new GregorianCalendar();
    private OnDateChangedListener mListener;
    private boolean mSupportLunarSwitch;

    public HwDatePicker(Context context) {
        this(context, null);
    }

    public HwDatePicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HwDatePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // DateFormatSymbols adds a 13th (empty) month name; the month wheel shows twelve.
        mShortMonths = Arrays.copyOf(DateFormatSymbols.getInstance().getShortMonths(), 12);
        mShortMonthDays = new String[31];
        for (int i = 0; i < mShortMonthDays.length; i++) {
            mShortMonthDays[i] = String.valueOf(i + 1);
        }
        mYearSpinner = new HwAdvancedNumberPicker(context);
        mMonthSpinner = new HwAdvancedNumberPicker(context);
        mDaySpinner = new HwAdvancedNumberPicker(context);
        for (HwAdvancedNumberPicker spinner : new HwAdvancedNumberPicker[] {mYearSpinner, mMonthSpinner, mDaySpinner}) {
            spinner.setOnValueChangedListener((picker, oldValue, newValue) -> onSpinnerChanged());
            addView(spinner, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        updateSpinners();
    }

    public void init(int year, int month, int dayOfMonth, OnDateChangedListener listener) {
        setDate(year, month, dayOfMonth);
        mListener = listener;
    }

    public int getYear() {
        return mDate.get(Calendar.YEAR);
    }

    public int getMonth() {
        return mDate.get(Calendar.MONTH);
    }

    public int getDayOfMonth() {
        return mDate.get(Calendar.DAY_OF_MONTH);
    }

    /** The month names the month wheel shows; changes to the array show on the next update. */
    public String[] getShortMonths() {
        return mShortMonths;
    }

    /** The day labels the day wheel shows; changes to the array show on the next update. */
    public String[] getShortMonthDays() {
        return mShortMonthDays;
    }

    public void updateDate(int year, int month, int dayOfMonth) {
        setDate(year, month, dayOfMonth);
    }

    public void updateDateLimit(GregorianCalendar minDate, GregorianCalendar maxDate) {
        mMinDate.setTimeInMillis(minDate.getTimeInMillis());
        mMaxDate.setTimeInMillis(maxDate.getTimeInMillis());
        setDate(getYear(), getMonth(), getDayOfMonth());
    }

    public void updateYearLimit(int minYear, int maxYear) {
        mMinDate.set(minYear, Calendar.JANUARY, 1);
        mMaxDate.set(maxYear, Calendar.DECEMBER, 31);
        setDate(getYear(), getMonth(), getDayOfMonth());
    }

    public void setSpinnersSelectionDivider(Drawable divider) {
        mYearSpinner.setSelectionDivider(divider);
        mMonthSpinner.setSelectionDivider(divider);
        mDaySpinner.setSelectionDivider(divider);
    }

    /** Whether a lunar-calendar switch is offered; this picker shows the Gregorian calendar only. */
    public void setmIsSupportLunarSwitch(boolean supportLunarSwitch) {
        mSupportLunarSwitch = supportLunarSwitch;
    }

    private void setDate(int year, int month, int dayOfMonth) {
        GregorianCalendar date = new GregorianCalendar(year, month, 1);
        date.set(Calendar.DAY_OF_MONTH, Math.min(dayOfMonth, date.getActualMaximum(Calendar.DAY_OF_MONTH)));
        if (date.before(mMinDate)) {
            date.setTimeInMillis(mMinDate.getTimeInMillis());
        } else if (date.after(mMaxDate)) {
            date.setTimeInMillis(mMaxDate.getTimeInMillis());
        }
        mDate.setTimeInMillis(date.getTimeInMillis());
        updateSpinners();
    }

    private void onSpinnerChanged() {
        setDate(mYearSpinner.getValue(), mMonthSpinner.getValue(), mDaySpinner.getValue());
        if (mListener != null) {
            mListener.onDateChanged(this, getYear(), getMonth(), getDayOfMonth(), (GregorianCalendar) mDate.clone());
        }
    }

    private void updateSpinners() {
        int year = getYear();
        int month = getMonth();
        boolean minYear = year == mMinDate.get(Calendar.YEAR);
        boolean maxYear = year == mMaxDate.get(Calendar.YEAR);
        setRange(mYearSpinner, mMinDate.get(Calendar.YEAR), mMaxDate.get(Calendar.YEAR), null, year);
        int firstMonth = minYear ? mMinDate.get(Calendar.MONTH) : 0;
        int lastMonth = maxYear ? mMaxDate.get(Calendar.MONTH) : 11;
        setRange(mMonthSpinner, firstMonth, lastMonth, mShortMonths, month);
        int firstDay = minYear && month == mMinDate.get(Calendar.MONTH) ? mMinDate.get(Calendar.DAY_OF_MONTH) : 1;
        int lastDay = maxYear && month == mMaxDate.get(Calendar.MONTH) ? mMaxDate.get(Calendar.DAY_OF_MONTH)
                : mDate.getActualMaximum(Calendar.DAY_OF_MONTH);
        setRange(mDaySpinner, firstDay, lastDay, mShortMonthDays, getDayOfMonth());
    }

    private static void setRange(HwAdvancedNumberPicker spinner, int min, int max, String[] labels, int value) {
        spinner.setDisplayedValues(null);
        spinner.setMinValue(min);
        spinner.setMaxValue(max);
        if (labels != null) {
            int offset = labels.length == 12 ? 0 : 1;
            String[] shown = new String[max - min + 1];
            for (int i = 0; i < shown.length; i++) {
                shown[i] = labels[min + i - offset];
            }
            spinner.setDisplayedValues(shown);
        }
        spinner.setValue(value);
    }

    public interface OnDateChangedListener {
        void onDateChanged(HwDatePicker view, int year, int month, int dayOfMonth, GregorianCalendar date);
    }
}
