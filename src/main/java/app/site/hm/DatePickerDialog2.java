/*
 * Lets the user pick a date, a time, or both, and reports the choice through callbacks. A builder
 * collects the title, year bounds, starting instant, display pattern, time zone and two listeners,
 * and the private constructor copies them. inflateContent creates a working calendar from the
 * starting instant, decides from the pattern which pickers to show, and wires both pickers so each
 * change writes its fields into that calendar and reformats the title row. Confirm dismisses the
 * dialog and hands the same calendar to the confirm listener, or to the change listener when no
 * confirm listener is set.
 */
package app.site.hm;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velrotia.app.base.util.DateUtils;
import com.velrotia.app.base.util.Kits;
import app.dialog2.BaseDialogFragment2;
import app.log.AppLogger;
import com.velrotia.app.site.R;
import app.site.databinding.DialogDatePickerBinding;
import com.velrotia.jalrevia.button.DPCombineButton;
import com.velrotia.jalrevia.datetimepicker.DPDatePicker;
import com.velrotia.jalrevia.datetimepicker.DPTimePicker;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * 电站日期时间选择器
 */
public class DatePickerDialog2 extends BaseDialogFragment2 {
    private static final String TAG = "LanleRioDatePickerDialog";

    private final CharSequence title;

    /**
     * Lower year bound for the date picker; it is widened if the starting year is earlier.
     */
    private final int minYear;

    private final int maxYear;

    private final PickListener changeListener;

    private final PickListener confirmListener;

    /**
     * Starting instant in epoch milliseconds; it seeds the calendar and the first text in the
     * title row.
     */
    private final long initialMillis;

    /**
     * Decides both how the title row formats the selection and which pickers are visible.
     */
    private final String pattern;

    private final TimeZone timeZone;

    /**
     * The title view, reused to show the current selection after the first showDatetime call.
     */
    private TextView dateView;

    /**
     * The running selection, created in inflateContent in the chosen time zone; both picker
     * callbacks write into it and confirm passes it on.
     */
    private GregorianCalendar calendar;

    private DatePickerDialog2(Builder builder) {
        this.title = builder.title;
        this.minYear = builder.minYear;
        this.maxYear = builder.maxYear;
        this.changeListener = builder.changeListener;
        this.confirmListener = builder.confirmListener;
        this.initialMillis = builder.initialMillis;
        this.pattern = builder.pattern;
        this.timeZone = builder.timeZone;
    }

    @Override
    public void inflateContent(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedState) {
        DialogDatePickerBinding binding = DialogDatePickerBinding.inflate(inflater, container, true);
        dateView = binding.titleText;
        dateView.setText(title);
        calendar = new GregorianCalendar(timeZone);
        calendar.setTimeInMillis(initialMillis);

        DPDatePicker datePicker = binding.datePicker;
        DPTimePicker timePicker = binding.timePicker;

        // Must run after the calendar is set, because the time picker is initialised from it.
        bindPickers(datePicker, timePicker);
        datePicker.localizeShortMonths();
        // The range always contains the starting year. With the defaults 2000 and 2035 and a start
        // in 1995, the range becomes 1995 to 2035.
        datePicker.updateYearLimit(Math.min(minYear, calendar.get(GregorianCalendar.YEAR)),
            Math.max(maxYear, calendar.get(GregorianCalendar.YEAR)));
        // Replaces the title text set just above with the formatted starting instant.
        showDatetime(initialMillis);
        datePicker.initDateWithListener(calendar.get(GregorianCalendar.YEAR), calendar.get(GregorianCalendar.MONTH),
            calendar.get(GregorianCalendar.DATE),
            (view, year, month, dayOfMonth, selectCalendar) -> onDateSelected(timePicker, view, year, month,
                dayOfMonth, selectCalendar));

        buttonSetting(button -> setupButtons(datePicker, timePicker, button));
    }

    /**
     * The date picker is shown alone for a null, empty or date-only pattern, the time picker alone
     * when the pattern has no date token, and both when it has date and time tokens. For example,
     * "HH:mm" shows only time, "yyyy/MM/dd HH:mm" shows both, and the default "yyyy/MM/dd" shows
     * only the date.
     */
    private void bindPickers(DPDatePicker datePicker, DPTimePicker timePicker) {
        boolean onlyTime = isTimeOnly();
        datePicker.setVisibility(onlyTime ? View.GONE : View.VISIBLE);
        timePicker.setVisibility(onlyTime ? View.VISIBLE : View.GONE);
        if (hasDateAndTime()) {
            datePicker.setVisibility(View.VISIBLE);
            timePicker.setVisibility(View.VISIBLE);
        }
        timePicker.initTime(calendar,
            (view, selectCalendar) -> onTimeSelected(datePicker, timePicker, view, selectCalendar));
    }

    private boolean hasDateAndTime() {
        if (TextUtils.isEmpty(pattern)) {
            return false;
        }
        // Plain case-sensitive substring checks: "MM" counts as date and "mm" as time, while a
        // pattern such as "yy" or "d" alone counts as no date.
        boolean date = pattern.contains("yyyy") || pattern.contains("dd") || pattern.contains("MM");
        boolean time = pattern.contains("HH") || pattern.contains("mm");
        return date && time;
    }

    private boolean isTimeOnly() {
        if (TextUtils.isEmpty(pattern)) {
            return false;
        }
        boolean date = pattern.contains("yyyy") || pattern.contains("dd") || pattern.contains("MM");
        return !date;
    }

    /**
     * Only year, month and day are written, so the hour, minute and second chosen in the time
     * picker are kept. The change listener gets the picker's own calendar, not the dialog's.
     */
    private void onDateSelected(DPTimePicker timePicker, DPDatePicker view, int year,
        int month, int dayOfMonth, GregorianCalendar selectCalendar) {
        calendar.set(GregorianCalendar.YEAR, year);
        calendar.set(GregorianCalendar.MONTH, month);
        calendar.set(GregorianCalendar.DATE, dayOfMonth);
        showDatetime(calendar.getTimeInMillis());
        if (changeListener != null) {
            changeListener.onPicked(selectCalendar, view, timePicker);
        }
    }

    /**
     * Copies hour, minute and second only, keeping the date already chosen.
     */
    private void onTimeSelected(DPDatePicker datePicker, DPTimePicker timePicker, DPTimePicker view,
        GregorianCalendar selectCalendar) {
        calendar.set(GregorianCalendar.HOUR_OF_DAY, selectCalendar.get(GregorianCalendar.HOUR_OF_DAY));
        calendar.set(GregorianCalendar.MINUTE, selectCalendar.get(GregorianCalendar.MINUTE));
        calendar.set(GregorianCalendar.SECOND, selectCalendar.get(GregorianCalendar.SECOND));
        showDatetime(calendar.getTimeInMillis());
        if (changeListener != null) {
            changeListener.onPicked(selectCalendar, datePicker, timePicker);
        }

    }

    private void showDatetime(long mills) {
        // Skips formatting until inflateContent has set the view.
        if (dateView != null) {
            dateView.setText(DateUtils.getDatetime(pattern, mills));
        }
    }

    /**
     * The base dialog receives an empty title; the builder's title goes into the layout's own text
     * view instead.
     */
    @Override
    public CharSequence getTitle() {
        return "";
    }

    private void setupButtons(DPDatePicker datePicker, DPTimePicker timePicker,
        DPCombineButton button) {
        button.appendFlatButton(2, Kits.getString(R.string.cancel),
            this::onCancelClick);
        button.appendBottomRightButton(2, Kits.getString(R.string.confirm),
            v -> onConfirmClick(datePicker, timePicker, v));
    }

    private void onCancelClick(View v) {
        AppLogger.info(TAG, "inflateContent user click cancel button for date picker.");
        dismiss();
    }

    /**
     * Dismisses first, then reports the dialog's own calendar, so a caller that sets only a change
     * listener still receives the final value on confirm.
     */
    private void onConfirmClick(DPDatePicker datePicker, DPTimePicker timePicker, View v) {
        AppLogger.info(TAG, "inflateContent user click confirm button for date picker.");
        dismiss();
        if (confirmListener != null) {
            confirmListener.onPicked(calendar, datePicker, timePicker);
        } else if (changeListener != null) {
            changeListener.onPicked(calendar, datePicker, timePicker);
        }
    }

    /**
     * 获取calender
     *
     * @return 时间显示
     */
    public GregorianCalendar getCalendar() {
        // Returns the live instance rather than a copy; it is null until inflateContent has run.
        return calendar;
    }

    public interface PickListener {
        /**
         * 选择完成
         *
         * @param calendar calendar
         * @param view view
         * @param timePicker 时间选择器
         */
        void onPicked(Calendar calendar, DPDatePicker view, DPTimePicker timePicker);
    }

    /**
     * builder
     */
    public static final class Builder {
        private CharSequence title;

        /**
         * Builder defaults: years 2000 to 2035, the current time, pattern "yyyy/MM/dd" and the
         * device's default time zone.
         */
        private int minYear = 2000;

        private int maxYear = 2035;

        private PickListener changeListener;

        private PickListener confirmListener;

        /**
         * Read when the Builder is created, not when the dialog is shown.
         */
        private long initialMillis = System.currentTimeMillis();

        private String pattern = "yyyy/MM/dd";

        private TimeZone timeZone = TimeZone.getDefault();

        /**
         * Each call creates a new dialog from the builder's current values.
         */
        public DatePickerDialog2 build() {
            return new DatePickerDialog2(this);
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setMinYear(int minYear) {
            this.minYear = minYear;
            return this;
        }

        public Builder setMaxYear(int maxYear) {
            this.maxYear = maxYear;
            return this;
        }

        public Builder setChangeListener(PickListener changeListener) {
            this.changeListener = changeListener;
            return this;
        }

        public Builder setConfirmListener(PickListener confirmListener) {
            this.confirmListener = confirmListener;
            return this;
        }

        public Builder setInitialMillis(long initialMillis) {
            this.initialMillis = initialMillis;
            return this;
        }

        public Builder setPattern(String pattern) {
            this.pattern = pattern;
            return this;
        }

        public Builder setTimeZone(TimeZone timeZone) {
            this.timeZone = timeZone;
            return this;
        }
    }
}
