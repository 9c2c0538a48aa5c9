/*
 * Wraps the vendor date picker so that every constructor applies the same defaults: the lunar
 * switch is off and there is no selection divider. Callers register a listener typed on this
 * subclass. initDateWithListener and initWithCurrentDate both end in the base init with a lambda
 * that forwards to notifyDateChanged, which hands the caller this instance instead of the base
 * view. The hide methods and localizeShortMonths change the shown spinners after construction.
 */
package com.velrotia.jalrevia.datetimepicker;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import com.velrotia.app.base.util.LanguageUtil;
import com.huawei.uikit.phone.hwdatepicker.widget.HwDatePicker;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * 日期选择器
 */
public class DPDatePicker extends HwDatePicker {
    public DPDatePicker(@NonNull Context context) {
        super(context);
        // configureDefaults is final, so calling it here during construction cannot run an
        // overriding version from a subclass.
        configureDefaults();
    }

    /**
     * 隐藏日期子控件
     */
    public void hideDaySpinner() {
        mDaySpinner.setVisibility(GONE);
    }

    /**
     * 隐藏月份子控件
     */
    public void hideMonthSpinner() {
        mMonthSpinner.setVisibility(GONE);
    }

    /**
     * 隐藏年份子控件
     */
    public void hideYearSpinner() {
        mYearSpinner.setVisibility(GONE);
    }

    /**
     * 初始化并绑定监听
     *
     * @param year               年份
     * @param monthOfYear        月份
     * @param dayOfMonth         日
     * @param onDateChangedListener 监听对象
     */
    public void initDateWithListener(int year, int monthOfYear, int dayOfMonth, OnDateChangedListener onDateChangedListener) {
        // The date is initialised even when the listener is null; notifyDateChanged then drops
        // each change event instead of failing.
        init(year, monthOfYear, dayOfMonth,
                (view, newYear, newMonth, newDay, newCalender) -> notifyDateChanged(onDateChangedListener, view, newYear, newMonth, newDay, newCalender));
    }

    /**
     * 以当前日期初始化控件数据，并设置监听器
     *
     * @param listener 监听器
     */
    public void initWithCurrentDate(OnDateChangedListener listener) {
        Calendar calendar = Calendar.getInstance();
        // The month is passed exactly as Calendar.MONTH returns it, zero-based, so January arrives
        // as 0 with no adjustment.
        initDateWithListener(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH), listener);
    }

    /**
     * 配置默认属性
     */
    public final void configureDefaults() {
        // 关闭农历切换
        setmIsSupportLunarSwitch(false);
        // 隐藏分割线
        setSpinnersSelectionDivider(null);
    }

    public final void notifyDateChanged(OnDateChangedListener listener,
            com.huawei.uikit.hwdatepicker.widget.HwDatePicker view, int newYear, int newMonth, int newDay,
            GregorianCalendar newCalender) {
        // The base view argument is discarded; the caller receives this DPDatePicker, which is the
        // type OnDateChangedListener expects.
        if (listener != null) {
            listener.onDateChanged(this, newYear, newMonth, newDay, newCalender);
        }
    }

    /**
     * 尝试本地化年月日显示 当前仅支持中文
     */
    @SuppressWarnings("unused")
    public void localizeShortMonths() {
        // Only a Chinese locale changes anything; in any other language the spinners keep their
        // labels and descriptions.
        if (!LanguageUtil.isChinese()) {
            return;
        }
        // 年份末尾添加空描述
        mYearSpinner.addEndDescription("", false);
        // 处理月份缩写
        String[] months = getShortMonths();
        for (int i = 0; i < months.length; i++) {
            // Drops the final character of each short month label, so an entry of length n keeps
            // its first n - 1 characters.
            months[i] = months[i].substring(0, months[i].length() - 1);
        }
        // 日期末尾添加空描述
        mDaySpinner.addEndDescription("", false);
        // 处理日期缩写
        String[] days = getShortMonthDays();
        for (int i = 0; i < days.length; i++) {
            // The day labels are trimmed the same way, each keeping all but its last character.
            days[i] = days[i].substring(0, days[i].length() - 1);
        }
    }

    @Override
    public void updateYearLimit(int minYear, int maxYear) {
        super.updateYearLimit(minYear, maxYear);
    }

    /**
     * 日期改变监听
     */
    public interface OnDateChangedListener {
        /**
         * 日期改变回调
         *
         * @param view     控件
         * @param year     年份
         * @param month    月份
         * @param day      日
         * @param calendar 当前时间
         */
        void onDateChanged(DPDatePicker view, int year, int month, int day, GregorianCalendar calendar);
    }

    public DPDatePicker(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        configureDefaults();
    }

    public DPDatePicker(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        configureDefaults();
    }
}
