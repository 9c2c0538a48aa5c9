/*
 * Builds a picker of three NumberPicker wheels, each with a label, that selects either a
 * year-month-day date or an hour-minute-second time. The constructor inflates the layout and reads
 * XML attributes to style the wheels, then initDisplay sets default ranges and an optional initial
 * value is parsed; only after that are the two-digit formatter and the change listeners installed.
 * The range setters store bounds in the start/end Value fields (0 means unset) or the Limit fields
 * (-1 means unset) and push them through applyPickerValues. The wheel 1 and wheel 2 handlers
 * rebuild the ranges of the wheels after them from those same fields. The flags isPendingSet and
 * isUpdating decide which branch applyPickerValues takes, and every wheel change ends in
 * notifyWheelChanged.
 */
package com.velrotia.app.uikit.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.velrotia.app.base.util.CodexUtils;
import com.velrotia.app.base.util.DateUtils;
import com.velrotia.app.uikit.R;
import com.velrotia.app.uikit.adapter.NumPickerBindingAdapter;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

import app.log.AppLogger;

/**
 * 支持日期：年，月，日  或者  时，分，秒
 */
public class DateOrTimeWheelView extends ConstraintLayout {
    /**
     * These combination codes drive setPickerVisibility, and initDisplay compares against
     * VALUE_THREE: codes 0 to 2 select date mode and 3 to 5 select time mode.
     */
    public static final int VALUE_TWO = 2;
    public static final int VALUE_THREE = 3;
    public static final int VALUE_FOUR = 4;
    public static final int VALUE_FIVE = 5;

    /**
     * 最大年
     */
    public static final int MAX_YEAR = 2050;

    /**
     * 最小年
     */
    public static final int MIN_YEAR = 2000;

    /**
     * 最大时
     */
    public static final int MAX_HOUR = 23;

    /**
     * 最小时
     */
    public static final int MIN_HOUR = 0;

    /**
     * 最大分
     */
    public static final int MAX_MINUTE = 59;

    /**
     * 最小分
     */
    public static final int MIN_MINUTE = 0;

    /**
     * 最大月
     */
    public static final int MAX_MONTH = 12;

    /**
     * 最小月
     */
    public static final int MIN_MONTH = 1;

    /**
     * 最小日
     */
    public static final int MIN_DAY = 1;

    /**
     * Default combination read by initAttributes when dtwv_wheel_combination is absent; it selects
     * date mode with all three wheels shown.
     */
    public static final int COMBINATION_YEAR_MONTH_DAY = 0;

    /**
     * Used as a combination code in setPickerVisibility; with code 1 the third wheel and its label
     * are hidden.
     */
    public static final int VALUE_ONE = 1;

    /**
     * Log tag shared by setPickerVisibility and parseInitValue.
     */
    public static final String TAG = "DateOrTimeWheelView";

    /**
     * 起始年
     */
    public int startValue1;

    /**
     * 结束年
     */
    public int endValue1;

    /**
     * 起始月
     */
    public int startValue2;

    /**
     * 结束月
     */
    public int endValue2;

    /**
     * 起始日
     */
    public int startValue3;

    /**
     * 结束日
     */
    public int endValue3;

    /**
     * 滚轮1的起始限制值
     */
    public int startLimit1 = -1;

    /**
     * 滚轮1的结束限制值
     */
    public int endLimit1 = -1;

    /**
     * 滚轮2的起始限制值
     */
    public int startLimit2 = -1;

    /**
     * 滚轮2的结束限制值
     */
    public int endLimit2 = -1;

    /**
     * 滚轮3的起始限制值
     */
    public int startLimit3 = -1;

    /**
     * 滚轮3的结束限制值
     */
    public int endLimit3 = -1;

    /**
     * 是否有固定的范围
     */
    public boolean isFixedRange;

    /**
     * 表盘值是否在更新中
     */
    public boolean isUpdating;

    /**
     * 表盘改变监听器
     */
    public OnWheelChangedListener wheelChangedListener;

    /**
     * Labels shown beside wheels 1 to 3; initDisplay sets their text to year/month/day or
     * hour/minute/second depending on mode.
     */
    public final TextView indicatorTv1;
    public final TextView indicatorTv2;
    public final TextView indicatorTv3;

    /**
     * Wheel 1 holds the year or hour, wheel 2 the month or minute, and wheel 3 the day or second;
     * the getters and the listener report these values in that order.
     */
    public final NumberPicker wheelPicker1;
    public final NumberPicker wheelPicker2;
    public final NumberPicker wheelPicker3;

    /**
     * 是否悬停设置range
     */
    public boolean isPendingSet;

    /**
     * 是否是日期格式
     */
    public boolean isDateMode;

    /**
     * Code-only constructor; it delegates to the full constructor, so the wheels get the attribute
     * defaults from initAttributes.
     */
    public DateOrTimeWheelView(Context context) {
        this(context, null);
    }

    public DateOrTimeWheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The layout must supply all six ids looked up below, because the fields are final and every
     * later method uses them without null checks.
     */
    public DateOrTimeWheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.uikit_date_or_time_wheel_view, this);
        indicatorTv1 = findViewById(R.id.indicator_tv1);
        indicatorTv2 = findViewById(R.id.indicator_tv2);
        indicatorTv3 = findViewById(R.id.indicator_tv3);

        wheelPicker1 = findViewById(R.id.number_picker1);
        wheelPicker2 = findViewById(R.id.number_picker2);
        wheelPicker3 = findViewById(R.id.number_picker3);

        // Runs before the formatter and listeners are installed, so the default ranges and the
        // initial value it applies do not go through onWheel1Changed or onWheel2Changed.
        initAttributes(context, attrs, defStyleAttr);

        // wheelPicker对值样式进行格式化
        NumberPicker.Formatter wheelPickerFormatter = DateOrTimeWheelView::formatValue;
        // One formatter is shared by all three wheels, so every value is shown with at least two
        // digits.
        wheelPicker1.setFormatter(wheelPickerFormatter);
        wheelPicker2.setFormatter(wheelPickerFormatter);
        wheelPicker3.setFormatter(wheelPickerFormatter);

        // Wheels 1 and 2 get handlers that recompute the ranges of the later wheels; wheel 3
        // affects no other wheel, so its listener only reports the new values.
        bindWheel1Listener();
        bindWheel2Listener();
        wheelPicker3.setOnValueChangedListener((picker, oldVal, newVal) -> notifyWheelChanged());

        // 禁止子控件获取焦点
        wheelPicker1.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // Blocking descendant focus keeps the inner text field of each picker from taking focus
        // when a wheel is touched.
        wheelPicker2.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheelPicker3.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);

        // 清除输入框的过滤器
        View textView1 = wheelPicker1.getChildAt(0);
        // The instanceof check protects against a picker whose first child is not an EditText;
        // when it is one, an empty filter array removes all input filters from it.
        if (textView1 instanceof EditText) {
            ((EditText) textView1).setFilters(new InputFilter[0]);
        }
        View textView2 = wheelPicker2.getChildAt(0);
        if (textView2 instanceof EditText) {
            ((EditText) textView2).setFilters(new InputFilter[0]);
        }
        View textView3 = wheelPicker3.getChildAt(0);
        if (textView3 instanceof EditText) {
            ((EditText) textView3).setFilters(new InputFilter[0]);
        }
    }

    /**
     * Formatter for the three wheels; it delegates to formatTwoDigits.
     */
    public static String formatValue(int value) {
        return formatTwoDigits(value);
    }

    /**
     * 转成两位数
     *
     * @param value 需要转换的数字
     * @return 需要转换的数字的字符串
     */
    public static String formatTwoDigits(int value) {
        // Pads to at least two digits: 5 gives "05" and 2024 stays "2024". Locale.ENGLISH keeps
        // the digits ASCII whatever the device locale is.
        return String.format(Locale.ENGLISH, "%02d", value);
    }

    /**
     * Codes 1 and 4 hide the third wheel and its label, and codes 2 and 5 hide the first. Any
     * other value, including 0 and 3, keeps all three visible and only logs.
     */
    private void setPickerVisibility(int combination) {
        switch (combination) {
            case VALUE_ONE:
            case VALUE_FOUR:
                indicatorTv3.setVisibility(GONE);
                wheelPicker3.setVisibility(GONE);
                break;
            case VALUE_TWO:
            case VALUE_FIVE:
                indicatorTv1.setVisibility(GONE);
                wheelPicker1.setVisibility(GONE);
                break;
            default:
                // Any code other than 3 that reaches the default branch is logged as
                // Year_Month_Day.
                String msg = combination == VALUE_THREE ? "Hour_Minute_Second" : "Year_Month_Day";
                AppLogger.info(TAG, "The combination is " + msg);
                break;
        }
    }

    /**
     * Sets only the minimum and the value; callers set the maximum themselves. A value outside
     * [min, max] falls back to min, for example min 1, max 28 and value 31 gives 1.
     */
    public static void setPickerRange(NumberPicker picker, int min, int value, int max) {
        picker.setMinValue(min);
        boolean inRange = value >= min && value <= max;
        // The range check uses the max argument, not the picker's current maximum.
        picker.setValue(inRange ? value : min);
    }

    /**
     * 设置日选择范围
     *
     * @param startValue 开始值
     * @param endValue   结束值
     */
    public void setDayRange(int startValue, int endValue) {
        // These fields are later read by updateDayWheel in date mode and by onWheel2Changed. A
        // zero end makes updateDayWheel fall back to the computed month length.
        startValue3 = startValue;
        endValue3 = endValue;
        isFixedRange = false;
        isPendingSet = true;

        // A (0, 0) pair counts as unset: the fields and flags are still stored, but the picker is
        // left untouched.
        if (startValue == 0 && endValue == 0) {
            return;
        }
        // Passes the end as both max and current, so current >= max holds and applyPickerValues
        // picks one of its pending-set branches as long as isPendingSet is true.
        applyPickerValues(wheelPicker3, endValue, startValue, endValue, true);
    }

    /**
     * 设置年选择范围
     *
     * @param startLimit 开始值
     * @param endLimit   结束值
     */
    public void setYearRange(int startLimit, int endLimit) {
        // Stores the wheel 1 bounds in the Limit fields, which updateYearWheel reads in time mode.
        // isFixedRange stays false, so applyPickerValues uses MIN_DAY rather than startLimit as
        // the minimum.
        startLimit1 = startLimit;
        this.endLimit1 = endLimit;
        isFixedRange = false;
        isPendingSet = true;
        // A (-1, -1) pair is the unset marker for Limit fields; the flags are still changed before
        // returning.
        if (startLimit == -1 && endLimit == -1) {
            return;
        }
        // End is passed as both max and current; see applyPickerValues for how the minimum is
        // chosen.
        applyPickerValues(wheelPicker1, endLimit, startLimit, endLimit, true);
    }

    /**
     * 设置月选择范围
     *
     * @param startLimit 开始值
     * @param endLimit   结束值
     */
    public void setMonthRange(int startLimit, int endLimit) {
        // These wheel 2 Limit bounds are read by updateMonthWheel in time mode. An endLimit2 of -1
        // falls back to MAX_MINUTE.
        this.startLimit2 = startLimit;
        this.endLimit2 = endLimit;
        isFixedRange = false;
        isPendingSet = true;
        if (startLimit == -1 && endLimit == -1) {
            return;
        }
        applyPickerValues(wheelPicker2, endLimit, startLimit, endLimit, true);
    }

    /**
     * 设置分选择范围
     *
     * @param startValue 开始值
     * @param endValue   结束值
     */
    public void setMinuteRange(int startValue, int endValue) {
        // Stores the wheel 2 bounds in the Value fields, which updateMonthWheel reads in date
        // mode. A zero startValue2 falls back to MIN_MONTH and a zero endValue2 to MAX_MONTH.
        startValue2 = startValue;
        this.endValue2 = endValue;
        isFixedRange = false;
        isPendingSet = true;
        // A (0, 0) pair leaves the picker untouched but still sets isPendingSet.
        if (startValue == 0 && endValue == 0) {
            return;
        }
        // Same pattern as the other setters: end is used as both max and current.
        applyPickerValues(wheelPicker2, endValue, startValue, endValue, true);
    }

    /**
     * 应用选择器值
     * <p>
     * 根据表盘最小值、表盘最大值、当前表盘值设定表盘范围以及当前值。
     * </p>
     *
     * @param picker   需要设定的表盘
     * @param max      表盘最大值以及表盘范围最大值
     * @param min      表盘范围最小值（关于表盘当前值）
     * @param current  表盘当前值
     * @param isUpdate 是否更新中
     */
    public final void applyPickerValues(NumberPicker picker, int max, int min, int current, boolean isUpdate) {
        // The first three branches need isUpdate, current >= max and isPendingSet, and differ only
        // in how max compares with min. The setters always pass current == max, so they land here.
        // For example, setDayRange(10, 5) in date mode gives minimum MIN_DAY, value 5 and maximum
        // 5.
        if (CodexUtils.multiAndLogical(isUpdate, current >= max, max < min, isPendingSet)) {
            if (CodexUtils.multiAndLogical(current == max, current == min)
                    && CodexUtils.multiOrLogical(max <= MAX_MONTH, max >= MIN_YEAR)) {
                // 当前值、最小值与最大值相同时，日期模式下最小值固定为最大值
                picker.setMinValue(isDateMode ? max : 0);
            } else if (isDateMode) {
                picker.setMinValue(!isFixedRange ? MIN_DAY : min);
            } else {
                picker.setMinValue(0);
            }
            picker.setValue(max);
        } else if (CodexUtils.multiAndLogical(isUpdate, current >= max, max == min, isPendingSet)) {
            if (isDateMode) {
                picker.setMinValue(!isFixedRange ? MIN_DAY : min);
            } else {
                picker.setMinValue(0);
            }
            picker.setValue(max);
        } else if (CodexUtils.multiAndLogical(isUpdate, current >= max, max > min, isPendingSet)) {
            picker.setMinValue(!isFixedRange ? MIN_DAY : min);
            picker.setValue(max);
        } else if (isUpdating) {
            // Runs after this method returns, so the value passed to the listener in the wheel
            // handlers is read before this clamp.
            picker.post(() -> setPickerRange(picker, min, current, max));
        } else {
            // Direct path used during initDisplay. A current value outside [min, max] is replaced
            // by min, so a current year of 2051 against 2000..2050 becomes 2000.
            picker.setMinValue(min);
            picker.setMaxValue(max);
            boolean inRange = current >= min && (current <= max);
            picker.setValue(inRange ? current : min);
        }
        // Runs after every branch, so the maximum is always applied synchronously, even when the
        // minimum is posted.
        picker.setMaxValue(max);
    }

    /**
     * 设置日选择范围
     *
     * @param startLimit 开始值
     * @param endLimit   结束值
     */
    public void setDayLimitRange(int startLimit, int endLimit) {
        // Stores the wheel 3 Limit bounds, which updateDayWheel reads in time mode. An endLimit3
        // of -1 falls back to MAX_MINUTE.
        startLimit3 = startLimit;
        this.endLimit3 = endLimit;
        isFixedRange = false;
        isPendingSet = true;
        if (startLimit == -1 && endLimit == -1) {
            return;
        }
        applyPickerValues(wheelPicker3, endLimit, startLimit, endLimit, true);

    }

    /**
     * 设置年选择范围
     *
     * @param startValue 开始值
     * @param endValue   结束值
     */
    public void setYearLimitRange(int startValue, int endValue) {
        // Stores the wheel 1 bounds in the Value fields used in date mode. This is the only setter
        // that sets isFixedRange to true, which makes applyPickerValues use the start as the
        // minimum.
        startValue1 = startValue;
        endValue1 = endValue;
        isFixedRange = true;
        isPendingSet = true;
        if (startValue == 0 && endValue == 0) {
            return;
        }
        // End is passed as both max and current, so the wheel ends up on the upper bound.
        applyPickerValues(wheelPicker1, endValue, startValue, endValue, true);
    }

    /**
     * 获取滚轮1值
     *
     * @return 滚轮1值
     */
    public int getWheel1Value() {
        return wheelPicker1.getValue();
    }

    /**
     * 获取滚轮2值
     *
     * @return 滚轮2值
     */
    public int getWheel2Value() {
        return wheelPicker2.getValue();
    }

    /**
     * 获取滚轮3值
     *
     * @return 滚轮3值
     */
    public int getWheel3Value() {
        return wheelPicker3.getValue();
    }

    /**
     * The text size is in pixels. Hiding sets the labels to GONE and never makes them visible
     * again, so a later call with false does not restore them.
     */
    public final void setIndicatorStyle(int indicatorTextSize, int indicatorTextColor, boolean isHideIndicator) {
        indicatorTv1.setTextSize(TypedValue.COMPLEX_UNIT_PX, indicatorTextSize);
        indicatorTv1.setTextColor(indicatorTextColor);
        indicatorTv2.setTextSize(TypedValue.COMPLEX_UNIT_PX, indicatorTextSize);
        indicatorTv2.setTextColor(indicatorTextColor);
        indicatorTv3.setTextSize(TypedValue.COMPLEX_UNIT_PX, indicatorTextSize);
        indicatorTv3.setTextColor(indicatorTextColor);

        if (isHideIndicator) {
            indicatorTv1.setVisibility(GONE);
            indicatorTv2.setVisibility(GONE);
            indicatorTv3.setVisibility(GONE);
        }
    }

    /**
     * With isFixRange, the bounds come from the Value fields in date mode or the Limit fields in
     * time mode. Otherwise they are 2000..2050 for years or 0..23 for hours. isRefreshRange is
     * passed to applyPickerValues as isUpdate.
     */
    public final void updateYearWheel(int current, boolean isFixRange, boolean isRefreshRange) {
        int minYear;
        int maxYear;
        if (isFixRange) {
            minYear = isDateMode ? startValue1 : startLimit1;
            maxYear = isDateMode ? endValue1 : endLimit1;
        } else {
            minYear = isDateMode ? MIN_YEAR : MIN_HOUR;
            maxYear = isDateMode ? MAX_YEAR : MAX_HOUR;
        }
        applyPickerValues(wheelPicker1, maxYear, minYear, current, isRefreshRange);
    }

    /**
     * The month and minute bounds depend on both flags. Refresh uses a fixed minimum and the
     * stored end. Fixed without refresh uses the stored start and the fixed maximum. Not fixed
     * uses 1..12 or 0..59.
     */
    public final void updateMonthWheel(int current, boolean isFixRange, boolean isRefreshRange) {
        int minMonth;
        int maxMonth;
        if (isFixRange) {
            if (isRefreshRange) {
                minMonth = isDateMode ? MIN_MONTH : MIN_HOUR;
                // minMonth != 0 works as the date-mode test here, because the date minimum is 1
                // and the time minimum is 0. An endValue2 of 0 falls back to 12 and an endLimit2
                // of -1 falls back to 59.
                maxMonth = minMonth != 0 ? (endValue2 != 0 ? endValue2 : MAX_MONTH)
                        : (endLimit2 != -1 ? endLimit2 : MAX_MINUTE);
            } else {
                // A stored start of 0 (date) or -1 (time) counts as unset and falls back to
                // MIN_MONTH or MIN_MINUTE.
                minMonth = isDateMode ? (startValue2 != 0 ? startValue2 : MIN_MONTH)
                        : (startLimit2 != -1 ? startLimit2 : MIN_MINUTE);
                maxMonth = isDateMode ? MAX_MONTH : MAX_MINUTE;
            }
        } else {
            minMonth = isDateMode ? MIN_MONTH : MIN_MINUTE;
            // Same minimum-based mode test: 1 gives 12 and 0 gives 59.
            maxMonth = minMonth != 0 ? MAX_MONTH : MAX_MINUTE;
        }
        applyPickerValues(wheelPicker2, maxMonth, minMonth, current, isRefreshRange);
    }

    /**
     * In date mode the maximum comes from DateUtils.getDaysOfMonth given the current wheel 1 and
     * wheel 2 values as strings, so those wheels must already hold their final values before this
     * runs.
     */
    public final void updateDayWheel(int current, boolean isFixRange, boolean isRefreshRange) {
        int daysOfMonth;
        int minDay;
        if (isFixRange) {
            if (isRefreshRange) {
                minDay = isDateMode ? MIN_DAY : MIN_MINUTE;
                // Refresh in date mode uses endValue3 when it is non-zero, otherwise the computed
                // month length. In time mode it uses endLimit3, or 59 when that is -1.
                daysOfMonth = minDay != 0 ? (endValue3 != 0 ? endValue3 : DateUtils.getDaysOfMonth(
                        String.valueOf(wheelPicker1.getValue()), String.valueOf(wheelPicker2.getValue())))
                        : (endLimit3 != -1 ? endLimit3 : MAX_MINUTE);
            } else {
                minDay = isDateMode ? (startValue3 != 0 ? startValue3 : MIN_DAY)
                        : (startLimit3 != -1 ? startLimit3 : MIN_MINUTE);
                // Fixed without refresh keeps the month length (or 59) as the maximum and takes
                // the minimum from the stored start.
                daysOfMonth = isDateMode ? DateUtils.getDaysOfMonth(String.valueOf(
                        wheelPicker1.getValue()), String.valueOf(wheelPicker2.getValue())) : MAX_MINUTE;
            }
        } else {
            minDay = isDateMode ? MIN_DAY : MIN_MINUTE;
            // Not fixed: date mode uses 1 up to the computed month length, and time mode uses
            // 0..59.
            daysOfMonth = minDay != 0
                    ? DateUtils.getDaysOfMonth(String.valueOf(wheelPicker1.getValue()),
                    String.valueOf(wheelPicker2.getValue())) : MAX_MINUTE;
        }
        applyPickerValues(wheelPicker3, daysOfMonth, minDay, current, isRefreshRange);
    }

    /**
     * Sizes and divider height are in pixels. isLoop turns selector wrapping on or off for all
     * three wheels.
     */
    public final void setWheelStyle(int wheelTextSize, int wheelTextColor, int wheelStrokeWidth,
            int wheelDividerColor, boolean isLoop) {
        NumPickerBindingAdapter.setTextSizePx(wheelPicker1, wheelTextSize);
        NumPickerBindingAdapter.setTextColor2(wheelPicker1, wheelTextColor);
        NumPickerBindingAdapter.setTextSizePx(wheelPicker2, wheelTextSize);
        NumPickerBindingAdapter.setTextColor2(wheelPicker2, wheelTextColor);
        NumPickerBindingAdapter.setTextSizePx(wheelPicker3, wheelTextSize);
        NumPickerBindingAdapter.setTextColor2(wheelPicker3, wheelTextColor);

        NumPickerBindingAdapter.setDividerColor(wheelPicker1, wheelDividerColor);
        NumPickerBindingAdapter.setDividerHeightPx(wheelPicker1, wheelStrokeWidth);
        NumPickerBindingAdapter.setDividerColor(wheelPicker2, wheelDividerColor);
        NumPickerBindingAdapter.setDividerHeightPx(wheelPicker2, wheelStrokeWidth);
        NumPickerBindingAdapter.setDividerColor(wheelPicker3, wheelDividerColor);
        NumPickerBindingAdapter.setDividerHeightPx(wheelPicker3, wheelStrokeWidth);

        // Wrapping is set after the styling, before initDisplay sets any range.
        wheelPicker1.setWrapSelectorWheel(isLoop);
        wheelPicker2.setWrapSelectorWheel(isLoop);
        wheelPicker3.setWrapSelectorWheel(isLoop);
    }

    /**
     * Each wheel is updated in order, so the day wheel reads the year and month values that were
     * just set. When called from the constructor the range fields still hold 0 and -1, so every
     * wheel gets its default range through the direct branch of applyPickerValues.
     */
    public final void initDisplay(Context context, int combination) {
        // Combination codes 0 to 2 mean date mode and 3 and above mean time mode; this flag then
        // selects the labels and ranges used by every update method.
        isDateMode = combination < VALUE_THREE;
        Calendar calendar = Calendar.getInstance();
        if (isDateMode) {
            indicatorTv1.setText(context.getString(R.string.uikit_year));
            indicatorTv2.setText(context.getString(R.string.uikit_month));
            indicatorTv3.setText(context.getString(R.string.uikit_day));

            // A non-zero start or end for a wheel selects its fixed, refreshing range.
            // Calendar.MONTH is zero-based, hence the + 1 for the month below.
            if (startValue1 != 0 || endValue1 != 0) {
                updateYearWheel(calendar.get(Calendar.YEAR), true, true);
            } else {
                updateYearWheel(calendar.get(Calendar.YEAR), false, false);
            }

            if (startValue2 != 0 || endValue2 != 0) {
                updateMonthWheel(calendar.get(Calendar.MONTH) + 1, true, true);
            } else {
                updateMonthWheel(calendar.get(Calendar.MONTH) + 1, false, false);
            }

            if (startValue3 != 0 || endValue3 != 0) {
                updateDayWheel(calendar.get(Calendar.DAY_OF_MONTH), true, true);
            } else {
                updateDayWheel(calendar.get(Calendar.DAY_OF_MONTH), false, false);
            }

        } else {
            indicatorTv1.setText(context.getString(R.string.uikit_hour));
            indicatorTv2.setText(context.getString(R.string.uikit_minute));
            indicatorTv3.setText(context.getString(R.string.uikit_second));

            // In time mode only the hour wheel checks its Limit fields. Minutes and seconds below
            // always get their default 0..59 range.
            if (startLimit1 != -1 || endLimit1 != -1) {
                updateYearWheel(calendar.get(Calendar.HOUR_OF_DAY), true, true);
            } else {
                updateYearWheel(calendar.get(Calendar.HOUR_OF_DAY), false, false);
            }
            updateMonthWheel(calendar.get(Calendar.MINUTE), false, false);
            updateDayWheel(calendar.get(Calendar.SECOND), false, false);
        }

        // 最后根据dtwv_wheel_combination参数设置滚轮组合
        setPickerVisibility(combination);
    }

    /**
     * Forwards to notifyWheelChanged and ignores its arguments.
     */
    public final void onPickerChanged(NumberPicker picker, int oldVal, int newVal) {
        notifyWheelChanged();
    }

    /**
     * 滚轮1值改变监听处理
     *
     * @param picker 当前数字选择器
     * @param oldVal 改变前的值
     * @param newVal 改变后的值
     */
    public final void onWheel1Changed(NumberPicker picker, int oldVal, int newVal) {
        // The handler ignores the listener arguments and reads all three pickers directly.
        int wheel1ToMinValue = wheelPicker1.getValue();
        int wheel2ToMinValue = wheelPicker2.getValue();
        int wheel3ToMinValue = wheelPicker3.getValue();
        // True when wheel 1 sits on its stored start: startValue1 if it is non-zero, or
        // startLimit1 if it is not -1.
        boolean minWheel1CanChange = CodexUtils.multiOrLogical(CodexUtils.multiAndLogical(
                        wheel1ToMinValue == startValue1, startValue1 != 0),
                CodexUtils.multiAndLogical(wheel1ToMinValue == startValue1, startValue1 != 0,
                        wheel2ToMinValue == startValue2, startValue2 != 0),
                CodexUtils.multiAndLogical(wheel1ToMinValue == startLimit1, startLimit1 != -1),
                CodexUtils.multiAndLogical(wheel1ToMinValue == startLimit1, startLimit1 != -1,
                        wheel2ToMinValue == startLimit2, startLimit2 != -1));
        // Same test for the upper bound. This flag alone becomes isRefreshRange, so only an
        // upper-bound hit refreshes to the stored end values.
        boolean maxWheel1CanChange = CodexUtils.multiOrLogical(
                CodexUtils.multiAndLogical(wheel1ToMinValue == endValue1, endValue1 != 0),
                CodexUtils.multiAndLogical(wheel1ToMinValue == endValue1, endValue1 != 0,
                        wheel2ToMinValue == endValue2, endValue2 != 0),
                CodexUtils.multiAndLogical(wheel1ToMinValue == endLimit1, endLimit1 != -1),
                CodexUtils.multiAndLogical(wheel1ToMinValue == endLimit1, endLimit1 != -1,
                        wheel2ToMinValue == endLimit2, endLimit2 != -1));
        // Clearing isPendingSet disables the first three branches of applyPickerValues, and
        // setting isUpdating routes the updates below through the posted setPickerRange.
        isPendingSet = false;
        isUpdating = true;
        // At a bound, all three wheels switch to their stored ranges, for example a year of 2030
        // with endValue1 2030 caps the month at endValue2. Away from the bounds, all three go back
        // to their defaults.
        if (minWheel1CanChange || maxWheel1CanChange) {
            updateYearWheel(wheel1ToMinValue, true, maxWheel1CanChange);
            updateMonthWheel(wheel2ToMinValue, true, maxWheel1CanChange);
            updateDayWheel(wheel3ToMinValue, true, maxWheel1CanChange);
        } else {
            updateYearWheel(wheel1ToMinValue, false, false);
            updateMonthWheel(wheel2ToMinValue, false, false);
            updateDayWheel(wheel3ToMinValue, false, false);
        }
        // Values are reported before the posted minimum adjustments run.
        notifyWheelChanged();
    }

    /**
     * 设置隐藏表盘，0代表第一个表盘，1代表第二个表盘...类推
     *
     * @param indexes 表盘索引
     */
    public void setIndexesOfHiddenWheel(@IntRange(from = 0, to = VALUE_TWO) int... indexes) {
        // A null or empty argument does nothing. Any index other than 0 or 1, such as 2 or 7,
        // hides the third wheel. Hidden wheels are never shown again by this method.
        if (indexes == null || indexes.length == 0) {
            return;
        }
        for (int index : indexes) {
            if (index == 0) {
                indicatorTv1.setVisibility(GONE);
                wheelPicker1.setVisibility(GONE);
            } else if (index == 1) {
                indicatorTv2.setVisibility(GONE);
                wheelPicker2.setVisibility(GONE);
            } else {
                indicatorTv3.setVisibility(GONE);
                wheelPicker3.setVisibility(GONE);
            }
        }
    }

    /**
     * 设置表盘初始值，格式为 “2020 11 23”
     *
     * @param value 初始值
     */
    public void setInitValue(String value) {
        // Takes the same format as the dtwv_init_value attribute; see parseInitValue.
        parseInitValue(value);
    }

    public void setOnWheelChangedListener(OnWheelChangedListener listener) {
        this.wheelChangedListener = listener;
    }

    /**
     * 滚轮2值改变监听处理
     *
     * @param picker 当前数字选择器
     * @param oldVal 改变前的值
     * @param newVal 改变后的值
     */
    public final void onWheel2Changed(NumberPicker picker, int oldVal, int newVal) {
        // Only the day wheel depends on the month, so only wheel 3 is recomputed here.
        int wheel1ToMinValue = wheelPicker1.getValue();
        int wheel2ToMinValue = wheelPicker2.getValue();
        int wheel3ToMinValue = wheelPicker3.getValue();
        // The minimum case needs both wheel 2 and wheel 1 to sit on their stored starts. Value
        // fields use 0 as unset and Limit fields use -1.
        boolean minWheel2CanChange = CodexUtils.multiOrLogical(CodexUtils.multiAndLogical(
                        wheel2ToMinValue == startValue2, startValue2 != 0,
                        CodexUtils.multiAndLogical(wheel1ToMinValue == startValue1, startValue1 != 0)),
                CodexUtils.multiAndLogical(wheel2ToMinValue == startLimit2, startLimit2 != -1,
                        CodexUtils.multiAndLogical(wheel1ToMinValue == startLimit1, startLimit1 != -1)));
        boolean maxWheel2CanChange = CodexUtils.multiOrLogical(CodexUtils.multiAndLogical(
                        wheel2ToMinValue == endValue2, endValue2 != 0,
                        CodexUtils.multiAndLogical(wheel1ToMinValue == endValue1, endValue1 != 0)),
                CodexUtils.multiAndLogical(wheel2ToMinValue == endLimit2, endLimit2 != -1,
                        CodexUtils.multiAndLogical(wheel1ToMinValue == endLimit1, endLimit1 != -1)));
        // Same flag handling as onWheel1Changed: the day update is posted rather than applied
        // right away.
        isPendingSet = false;
        isUpdating = true;
        // Only hitting the upper bound refreshes the day wheel to endValue3 or endLimit3.
        if (minWheel2CanChange || maxWheel2CanChange) {
            updateDayWheel(wheel3ToMinValue, true, maxWheel2CanChange);
        } else {
            updateDayWheel(wheel3ToMinValue, false, false);
        }
        notifyWheelChanged();
    }

    /**
     * Kept separate so wheel 1 changes go through onWheel1Changed.
     */
    public final void bindWheel1Listener() {
        wheelPicker1.setOnValueChangedListener((picker, oldVal, newVal) -> onWheel1Changed(picker, oldVal, newVal));
    }

    /**
     * Kept separate so wheel 2 changes go through onWheel2Changed.
     */
    public final void bindWheel2Listener() {
        wheelPicker2.setOnValueChangedListener((picker, oldVal, newVal) -> onWheel2Changed(picker, oldVal, newVal));
    }

    /**
     * Reads the styling attributes with their resource defaults, applies the styles, builds the
     * display and then parses the initial value. The TypedArray is recycled in finally even when a
     * step throws.
     */
    public final void initAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray a = null;
        try {
            a = context.obtainStyledAttributes(attrs, R.styleable.DateOrTimeWheelView, defStyleAttr, 0);
            int indicatorTextSize = a.getDimensionPixelSize(R.styleable.DateOrTimeWheelView_dtwv_indicator_text_size,
                    context.getResources().getDimensionPixelSize(R.dimen.common_text_size_12sp));
            int indicatorTextColor = a.getColor(R.styleable.DateOrTimeWheelView_dtwv_indicator_text_color,
                    ContextCompat.getColor(context, R.color.color_666));
            int wheelTextSize = a.getDimensionPixelSize(R.styleable.DateOrTimeWheelView_dtwv_wheel_text_size,
                    context.getResources().getDimensionPixelSize(R.dimen.common_text_size_16sp));
            int wheelTextColor = a.getColor(R.styleable.DateOrTimeWheelView_dtwv_wheel_text_color,
                    ContextCompat.getColor(context, R.color.color_333));
            int wheelStrokeWidth = a.getDimensionPixelSize(
                    R.styleable.DateOrTimeWheelView_dtwv_wheel_divider_stroke_width,
                    context.getResources().getDimensionPixelSize(R.dimen.common_size_1dp));
            int wheelDividerColor = a.getColor(R.styleable.DateOrTimeWheelView_dtwv_wheel_divider_color,
                    ContextCompat.getColor(context, R.color.color_ccc));
            // The combination defaults to 0 (year-month-day). Wrapping defaults to on and
            // indicators default to shown.
            int combination = a.getInteger(R.styleable.DateOrTimeWheelView_dtwv_wheel_combination,
                    COMBINATION_YEAR_MONTH_DAY);
            boolean isLoop = a.getBoolean(R.styleable.DateOrTimeWheelView_dtwv_loop, true);
            boolean isHideIndicator = a.getBoolean(R.styleable.DateOrTimeWheelView_dtwv_hide_indicators, false);
            String initValue = a.getString(R.styleable.DateOrTimeWheelView_dtwv_init_value);

            setIndicatorStyle(indicatorTextSize, indicatorTextColor, isHideIndicator);
            setWheelStyle(wheelTextSize, wheelTextColor, wheelStrokeWidth, wheelDividerColor, isLoop);
            // Must run before parseInitValue, so the initial value is applied against ranges that
            // already exist.
            initDisplay(context, combination);
            // A missing attribute gives null, which parseInitValue ignores.
            parseInitValue(initValue);
        } finally {
            if (a != null) {
                a.recycle();
            }
        }
    }

    /**
     * Does nothing when no listener is set; otherwise it passes the three current picker values in
     * wheel order.
     */
    public final void notifyWheelChanged() {
        if (wheelChangedListener != null) {
            wheelChangedListener.onWheelChanged(getWheel1Value(), getWheel2Value(), getWheel3Value());
        }
    }

    /**
     * 解析初始值
     *
     * @param initValue 初始值
     */
    public final void parseInitValue(String initValue) {
        // Splits on runs of non-digits: "2020 11 23" and "2020-11-23" both give ["2020", "11",
        // "23"]. A string with no digits splits into an empty array, which the next check rejects.
        String[] values = !TextUtils.isEmpty(initValue) ? initValue.split("[^0-9]+") : null;
        if (values == null || values.length == 0) {
            return;
        }
        try {
            // A leading separator, as in " 12:30", makes the first part empty, so parseInt throws
            // and no wheel changes. If a later part fails, the wheels already set keep their new
            // values.
            wheelPicker1.setValue(Integer.parseInt(values[0]));
            if (values.length > 1) {
                wheelPicker2.setValue(Integer.parseInt(values[1]));
            }

            if (values.length > 2) {
                wheelPicker3.setValue(Integer.parseInt(values[2]));
            }
        } catch (NumberFormatException ex) {
            // A parse failure is only logged; the exception does not reach the caller.
            AppLogger.error(TAG, "NumberFormatException occurred when call Integer.parseInt() "
                    + "values: " + Arrays.toString(values));
        }
    }

    /**
     * 滚轮值改变监听器
     */
    public interface OnWheelChangedListener {
        /**
         * 滚轮值改变监听器
         *
         * @param wheel1Value 滚轮1的值
         * @param wheel2Value 滚轮2的值
         * @param wheel3Value 滚轮3的值
         */
        void onWheelChanged(int wheel1Value, int wheel2Value, int wheel3Value);
    }
}
