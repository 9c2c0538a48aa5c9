/*
 * Shows a three-wheel picker in one of two modes set by a boolean. Date mode uses wheelViewStart
 * and formats dates as yyyy-MM-dd, while time mode uses wheelViewEnd and formats them as HH:mm:ss.
 * The mode arrives in the fragment arguments under "PARAM_KEY" and is read in initView. initView
 * also picks the active wheel and applies any ranges stored before the view existed. Several
 * setters post their work to the main looper instead of touching the binding directly. Confirming
 * passes the active wheel's three values to the listener and dismisses the dialog.
 */
package app.timepicker;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

import com.velrotia.app.uikit.R;
import com.velrotia.app.uikit.base.BaseBindingDialogFragment;
import app.uikit.databinding.DateOrTimePickerBinding;
import com.velrotia.app.uikit.views.DateOrTimeWheelView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Optional;

/**
 * 通用时间日期选择对话框
 */
public class DateTimePickerDialog extends BaseBindingDialogFragment<DateOrTimePickerBinding> {
    /**
     * Starts as date mode; initView overwrites it from the arguments, and setDateMode changes it
     * at once while deferring the UI update.
     */
    public boolean dateMode = true;

    public OnDateTimeSelectedListener confirmListener;
    /**
     * Stays null until initView assigns it, so updateWheels does nothing before then; confirm
     * reads its three wheel values.
     */
    public DateOrTimeWheelView wheelView;
    /**
     * Holds the cloned start and end arrays from the value setters. For each wheel, index i of the
     * First array and index i of the Second array are passed together as one range pair.
     */
    public int[] dateFirstValues;
    public int[] dateSecondValues;
    public int[] timeFirstValues;
    public int[] timeSecondValues;

    /**
     * The mode goes into the arguments bundle, which Android keeps when the fragment is recreated;
     * ranges and listeners are plain fields set later and are not kept.
     */
    public static DateTimePickerDialog newInstance(boolean dateMode) {
        Bundle args = new Bundle();
        args.putBoolean("PARAM_KEY", dateMode);
        DateTimePickerDialog dialog = new DateTimePickerDialog();
        dialog.setArguments(args);
        return dialog;
    }

    private void onCancelClick(View view) {
        dismissAllowingStateLoss();
    }

    /**
     * Reads only the current mode's arrays. In date mode, indexes 0, 1 and 2 go to
     * setYearLimitRange, setMinuteRange and setDayRange. In time mode they go to setYearRange,
     * setMonthRange and setDayLimitRange.
     */
    public final void updateWheels() {
        if (wheelView == null) {
            return;
        }
        if (dateMode) {
            wheelView.setYearLimitRange(dateFirstValues[0], dateSecondValues[0]);
            wheelView.setMinuteRange(dateFirstValues[1], dateSecondValues[1]);
            wheelView.setDayRange(dateFirstValues[2], dateSecondValues[2]);
        } else {
            wheelView.setYearRange(timeFirstValues[0], timeSecondValues[0]);
            wheelView.setMonthRange(timeFirstValues[1], timeSecondValues[1]);
            wheelView.setDayLimitRange(timeFirstValues[2], timeSecondValues[2]);
        }
    }

    /**
     * 设置默认日期
     *
     * @param startDate 开始时间
     */
    public void setDate(@NonNull Date startDate) {
        // The task runs later on the main looper, so showFormattedDate uses the value of dateMode
        // at that moment, not at the call.
        new Handler(Looper.getMainLooper()).post(() -> {
            showFormattedDate(startDate);
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.uikit_dialog_date_or_time_picker;
    }

    @Override
    public void initView(View parentView) {
        super.initView(parentView);
        // A missing arguments bundle becomes an empty one, so the mode falls back to true, which
        // is date mode.
        boolean defaultCheckedId = Optional.ofNullable(getArguments())
                .orElseGet(Bundle::new)
                .getBoolean("PARAM_KEY", true);
        binding.setCheckedState(defaultCheckedId);
        dateMode = defaultCheckedId;
        // The same mode choice decides which view applyHiddenWheels and showFormattedDate touch.
        wheelView = dateMode ? binding.wheelViewStart : binding.wheelViewEnd;
        // Ranges stored before the view existed are applied here; the null check skips this step
        // if the active mode's arrays were never set.
        if (dateMode ? dateFirstValues != null : timeFirstValues != null) {
            updateWheels();
        }
        // labelStart acts as cancel and only dismisses; labelEnd acts as confirm.
        binding.labelStart.setOnClickListener(view -> onCancelClick(view));
        binding.labelEnd.setOnClickListener(view -> {
            // Without a listener, confirm still dismisses the dialog. With one, it receives wheel
            // 1, 2 and 3 values in that order.
            if (confirmListener != null) {
                confirmListener.onDateTimeSelected(wheelView.getWheel1Value(),
                        wheelView.getWheel2Value(),wheelView.getWheel3Value());
            }
            dismissAllowingStateLoss();
        });
    }

    /**
     * Changes only the binding's checked state; it does not change dateMode or reassign wheelView.
     */
    public final void applyMode(boolean isDateMode) {
        binding.setCheckedState(isDateMode);
    }

    /**
     * 设置隐藏项值
     *
     * @param indexes 需要隐藏的索引,从左到右从0开始
     */
    public void setHiddenWheelIndexes(@IntRange(from = 0, to = 2) int... indexes) {
        new Handler(Looper.getMainLooper()).post(() -> {
            applyHiddenWheels(indexes);
        });
    }

    /**
     * Indexes count from 0 on the active mode's wheel view, left to right.
     */
    public final void applyHiddenWheels(int[] indexes) {
        if (dateMode) {
            binding.wheelViewStart.setIndexesOfHiddenWheel(indexes);
        } else {
            binding.wheelViewEnd.setIndexesOfHiddenWheel(indexes);
        }
    }

    public final void showFormattedDate(Date dateTime) {
        if (dateMode) {
            // Locale.ROOT keeps the string free of locale-specific digits, e.g. a four-digit year,
            // two-digit month and two-digit day joined by hyphens.
            binding.wheelViewStart.setInitValue(new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(dateTime));
        } else {
            binding.wheelViewEnd.setInitValue(new SimpleDateFormat("HH:mm:ss", Locale.ROOT).format(dateTime));
        }
    }

    /**
     * dateMode changes immediately, so a later updateWheels call already uses the new mode's
     * arrays, while the binding update is posted; wheelView keeps its earlier view.
     */
    public void setDateMode(boolean isDateMode) {
        dateMode = isDateMode;
        new Handler(Looper.getMainLooper()).post(() -> {
            applyMode(isDateMode);
        });
    }

    public void setConfirmListener(OnDateTimeSelectedListener listener) {
        confirmListener = listener;
    }

    /**
     * An array of any length other than 3 becomes {0, 0, 0}. Valid arrays are cloned, so later
     * edits by the caller do not change the stored ranges. The wheels update at once if the view
     * exists.
     */
    public void setDateValues(@NonNull int[] start, @NonNull int[] end) {
        if (start.length == 3) {
            dateFirstValues = start.clone();
        } else {
            dateFirstValues = new int[]{0, 0, 0};
        }
        if (end.length == 3) {
            dateSecondValues = end.clone();
        } else {
            dateSecondValues = new int[]{0, 0, 0};
        }
        updateWheels();
    }

    /**
     * Unlike setDateValues, null is accepted here, and an invalid or null array becomes {-1, -1,
     * -1} rather than zeros.
     */
    public void setTimeValues(int[] start, int[] end) {
        if (start != null && start.length == 3) {
            timeFirstValues = start.clone();
        } else {
            timeFirstValues = new int[]{-1, -1, -1};
        }
        if (end != null && end.length == 3) {
            timeSecondValues = end.clone();
        } else {
            timeSecondValues = new int[]{-1, -1, -1};
        }
        updateWheels();
    }

    /**
     * 确认选择监听
     */
    public interface OnDateTimeSelectedListener {
        /**
         * 确认选择
         *
         * @param year 年
         * @param month 月
         * @param day 日
         */
        void onDateTimeSelected(int year, int month, int day);
    }
}
