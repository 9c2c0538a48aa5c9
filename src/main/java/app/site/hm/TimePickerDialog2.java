/*
 * Time-of-day picker in a dialog that reports the chosen time as an "HH:mm:ss" string. A factory
 * method sets the title, 12- or 24-hour display and the label flag. inflateContent builds the
 * picker, whose change callback stores hour, minute and second in fields. On confirm, formatTime
 * turns those fields into the string passed to the listener. The title is shown either in the
 * layout's label view or as the base dialog's title, depending on showLabel.
 */
package app.site.hm;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velrotia.app.base.util.Kits;
import app.dialog2.BaseDialogFragment2;
import app.log.AppLogger;
import com.velrotia.app.site.R;
import app.site.databinding.TimePickerDialogBinding;
import com.velrotia.jalrevia.button.DPCombineButton;
import com.velrotia.jalrevia.datetimepicker.DPTimePicker;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * 时分秒 时间选择弹窗
 *
 */
public class TimePickerDialog2 extends BaseDialogFragment2 {
    public static final String TAG = "LanleRioTimePickerDialog";

    public CharSequence title;
    public TimePickerListener listener;
    /**
     * Changes only how the picker displays time; the reported string is always built from 24-hour
     * values.
     */
    public boolean is24Hour;
    public boolean showLabel;
    /**
     * hour, minute and second hold the time last reported by the picker's change callback, each
     * starting at 0.
     */
    public int hour;
    public int minute;
    public int second;

    public interface TimePickerListener {
        /**
         * Receives the string built by formatTime.
         */
        void onConfirm(String selectedTime);
        void onCancel();
    }


    /**
     * 创建默认24小时制的时间选择弹窗
     *
     * @param title dialog title
     * @param listener 监听
     * @return 时间选择弹窗
     */
    public static TimePickerDialog2 newInstance(String title, TimePickerListener listener) {
        TimePickerDialog2 timePickerDialog2 = new TimePickerDialog2();
        timePickerDialog2.title = title;
        timePickerDialog2.listener = listener;
        timePickerDialog2.is24Hour = true;
        // With showLabel false the title reaches the base dialog through getTitle instead of the
        // label view.
        timePickerDialog2.showLabel = false;

        return timePickerDialog2;
    }

    /**
     * 创建带小时标签的默认24小时制的时间选择弹窗
     *
     * @param title dialog title
     * @param showLabel 是否展示小时分钟秒标签
     * @param listener 监听
     * @return 时间选择弹窗
     */
    public static TimePickerDialog2 newInstanceWithLabel(String title,boolean showLabel, TimePickerListener listener) {
        TimePickerDialog2 timePickerDialog2 = new TimePickerDialog2();
        timePickerDialog2.title = title;
        timePickerDialog2.showLabel = showLabel;
        timePickerDialog2.listener = listener;
        timePickerDialog2.is24Hour = true;

        return timePickerDialog2;
    }


    /**
     * 创建指定制式的时间选择弹窗
     *
     * @param title dialog title
     * @param is24Hour 时间显示制式
     * @param showLabel 是否展示小时分钟秒标签
     * @param listener 监听
     * @return 时间选择弹窗
     */
    public static TimePickerDialog2 newInstanceConfigured(String title, boolean is24Hour, boolean showLabel, TimePickerListener listener) {
        TimePickerDialog2 timePickerDialog2 = new TimePickerDialog2();
        timePickerDialog2.title = title;
        timePickerDialog2.is24Hour = is24Hour;
        timePickerDialog2.showLabel = showLabel;
        timePickerDialog2.listener = listener;

        return timePickerDialog2;
    }


    @Override
    public void inflateContent(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                              @Nullable Bundle savedInstanceState) {
        TimePickerDialogBinding binding = TimePickerDialogBinding.inflate(inflater, container, true);
        binding.tvTitle.setText(title);
        // With showLabel the title sits in this view and getTitle returns empty, so the title
        // appears once either way.
        binding.tvTitle.setVisibility(showLabel ? View.VISIBLE : View.GONE);

        DPTimePicker timePicker = binding.timePicker;

        timePicker.setIs24HoursSystem(is24Hour);

        // Every time change is copied into the hour, minute and second fields that formatTime
        // reads.
        binding.timePicker.initWithCurrentTime((picker, calendar) -> onTimeChanged(picker, calendar));
        this.buttonSetting(this::setupButtons);
    }

    public final void setupButtons(DPCombineButton dpCombineButton) {
        dpCombineButton.appendFlatButton(2, Kits.getString(R.string.cancel),
                        this::onCancelClick);
        dpCombineButton.appendBottomRightButton(2, Kits.getString(R.string.confirm),
                        this::onConfirmClick);
    }

    public final void onTimeChanged(DPTimePicker picker, GregorianCalendar calendar) {
        // HOUR_OF_DAY runs 0 to 23 even with 12-hour display, so 9 pm is stored as 21.
        hour = calendar.get(Calendar.HOUR_OF_DAY);
        minute = calendar.get(Calendar.MINUTE);
        second = calendar.get(Calendar.SECOND);
    }

    public final void onConfirmClick(View view) {
        AppLogger.info(TAG, "inflateContent user click confirm button for time picker.");
        // A missing listener only skips the callback; the dialog still closes.
        if (listener != null) {
            String formatTime = formatTime();
            AppLogger.info(TAG, "inflateContent onConfirmDatePickerCallBack selectedTime = " + formatTime);
            listener.onConfirm(formatTime);
        }
        dismiss();
    }

    private void onCancelClick(View view) {
        AppLogger.info(TAG, "inflateContent user click cancel button for time picker.");
        if (listener != null) {
            listener.onCancel();
        }
        dismiss();
    }


    /**
     * Pads each part to two digits; example: hour 7, minute 5, second 30 gives "07:05:30", while
     * 21:45:09 stays "21:45:09" since only values below 10 get a leading zero.
     */
    public final String formatTime() {
        StringBuilder time = new StringBuilder();
        time.append((hour < 10) ? ("0" + hour) : hour).append(":");
        time.append((minute < 10) ? ("0" + minute) : minute).append(":");
        time.append((second < 10) ? ("0" + second) : second);
        return time.toString();
    }

    @Override
    public CharSequence getTitle() {
        // Empty when the label view already carries the title, so it is not shown twice.
        return showLabel ? "" : title;
    }
}
