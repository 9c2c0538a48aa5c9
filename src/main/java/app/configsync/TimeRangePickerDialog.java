/*
 * Dialog that picks a start time and an end time on two hour/minute/second wheels and reports the
 * start text with a duration in minutes. Each wheel change turns its side into seconds since
 * midnight. updateStartTime also refreshes the end once endSeconds is above 0, and updateEndTime
 * works out the duration, rolling into the next day when the end is earlier than the start. The
 * next-day switch forces a full day. setTimeRange reads the wheels through binding, so it needs
 * the view to exist first.
 */
package app.configsync;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.util.ToastUtils;
import com.velrotia.app.configuration.R;
import app.configuration.databinding.DateTimePickerBinding;
import app.log.AppLogger;
import com.velrotia.app.uikit.base.BaseBindingDialogFragment;

import java.util.Locale;

public class TimeRangePickerDialog extends BaseBindingDialogFragment<DateTimePickerBinding> {
    public static final String TAG = "TimeRangePickerDialog";
    /**
     * 1440 minutes, used as the duration of a full day and to roll the duration over midnight.
     */
    public static final int MINUTES_PER_DAY = 24 * 60;

    /**
     * State of the next-day switch, bound as the checked flag; onNextDayClick flips it.
     */
    public final ObservableBoolean nextDayEnabled = new ObservableBoolean(false);

    /**
     * Bound as the enabled flag; checkDate sets it and checkTime clears it.
     */
    public final ObservableBoolean nextDayVisible = new ObservableBoolean(true);

    /**
     * Start and end texts bound as label and description; onConfirm refuses to confirm while
     * either one is empty.
     */
    public final ObservableField<String> startTimeText = new ObservableField<>();

    public final ObservableField<String> endTimeText = new ObservableField<>();
    public OnTimeSelectedListener timeSelectedListener;

    /**
     * Seconds since midnight for each wheel. endSeconds stays 0 until the end is read, and while
     * it is 0, start changes do not refresh the end.
     */
    public long startSeconds = 0;
    public long endSeconds = 0;

    /**
     * Value handed to the listener on confirm.
     */
    public long durationMinutes;

    /**
     * 设置时间选择监听器
     *
     * @param listener 监听器
     */
    public void setOnTimeSelectedListener(OnTimeSelectedListener listener) {
        this.timeSelectedListener = listener;
    }

    /**
     * 设置时间范围 (格式 HH:mm:ss)
     *
     * @param startTime 开始时间
     * @param endTime 结束时间
     */

    public void setTimeRange(String startTime, String endTime) {
        // An empty start leaves the start wheel where it is.
        if (!TextUtils.isEmpty(startTime)) {
            binding.timeWheelView.setInitValue(startTime);
            updateStartTime();
        }
        // When both times are 00:00:00 or the end is empty, the end wheel is left alone, so
        // endSeconds keeps its earlier value.
        boolean isEqual = "00:00:00".equals(startTime) && "00:00:00".equals(endTime);
        if (isEqual || TextUtils.isEmpty(endTime)) {
            return;
        }
        // Removes the localized next-day marker so the wheel gets a plain HH:mm:ss value.
        endTime = endTime.replace(BaseApp.getContext().getString(R.string.cfg_next_day), "");
        binding.dateTimeWheelView.setInitValue(endTime);
        updateEndTime();

    }

    @Override
    public int getLayoutId() {
        return R.layout.cfg_dialog_ipd_time_range_picker;
    }

    @Override
    public void initListener(View view) {
        super.initListener(view);
        binding.switchBtn.setOnClickListener(this::onNextDayClick);
        binding.checkDate.setOnClickListener(this::onNextDayShow);
        binding.checkTime.setOnClickListener(this::onNextDayHide);
        binding.timeWheelView.setOnWheelChangedListener(this::onStartWheelChanged);
        binding.dateTimeWheelView.setOnWheelChangedListener(this::onEndWheelChanged);

        binding.negativeTv.setOnClickListener(this::onCancel);
        binding.positiveTv.setOnClickListener(this::onConfirm);
    }

    @Override
    public void initView(View view) {
        super.initView(view);

        binding.setChecked(nextDayEnabled);
        binding.setEnabled(nextDayVisible);
        binding.setLabel(startTimeText);
        binding.setDescription(endTimeText);
        binding.setDescription(endTimeText);
        // Fills the start text from the wheel's initial position before the user touches it.
        updateStartTime(); // 初始化显示

    }

    public final void onStartWheelChanged(int wheel1Value, int wheel2Value, int wheel3Value) {
        updateStartTime();
    }

    public final void onEndWheelChanged(int wheel1Value, int wheel2Value, int wheel3Value) {
        updateEndTime();
    }

    public final void updateStartTime() {
        int hour = binding.timeWheelView.getWheel1Value();
        int min = binding.timeWheelView.getWheel2Value();
        int sec = binding.timeWheelView.getWheel3Value();

        startTimeText.set(
            String.format(Locale.ROOT, getString(R.string.x_hour_x_min_x_sec), hour, min, sec));

        // Example: 08:30:15 gives 8*3600 + 30*60 + 15 = 30615 seconds.
        startSeconds = hour * 3600 + min * 60 + sec;

        // Keeps the duration and the end text current when the start moves after an end has been
        // read.
        if (endSeconds > 0) {
            updateEndTime();
        }
    }

    public final void updateEndTime() {
        int hour = binding.dateTimeWheelView.getWheel1Value();
        int min = binding.dateTimeWheelView.getWheel2Value();
        int sec = binding.dateTimeWheelView.getWheel3Value();
        endSeconds = hour * 3600 + min * 60 + sec;

        String endTime = String.format(Locale.ROOT, getString(R.string.x_hour_x_min_x_sec), hour, min, sec);

        // 比较时间并计算持续时长
        long time = Math.abs(startSeconds - endSeconds) / 60;
        AppLogger.info(TAG, "getEndTimeInfo mStartTimeSeconds = " + startSeconds + " mEndTimeSeconds = " + endSeconds + " intervalInMin = " + time);

        // When the end is earlier than the start, the range crosses midnight: with the example
        // above, 1440 - 960 = 480 minutes, and the end text uses the next-day format. Equal times
        // give 0 minutes on the same day.
        if (endSeconds < startSeconds) {
            durationMinutes = (MINUTES_PER_DAY - time);
            endTimeText.set(String.format(Locale.ROOT, getString(R.string.cfg_format_time_of_next_day), endTime));
        } else {
            durationMinutes = time;
            endTimeText.set(endTime);
        }
        AppLogger.info(TAG, "getEndTimeInfo mDurationInMin = " + durationMinutes);

    }

    private void onNextDayClick(View v) {
        boolean next = !nextDayEnabled.get();
        nextDayEnabled.set(next);
        // Turning the toggle off recomputes the duration and end text from the end wheel.
        if (next) {
            // Switching on sets the duration to a full day, shows the start wheel's time marked as
            // the next day, and puts endSeconds one day past the start. A later start-wheel change
            // then runs updateEndTime, which reads the end wheel and replaces these values.
            durationMinutes = MINUTES_PER_DAY;
            endTimeText.set(String.format(Locale.ROOT, getString(R.string.cfg_format_time_of_next_day),
                String.format(Locale.ROOT, getString(R.string.x_hour_x_min_x_sec), binding.timeWheelView.getWheel1Value(),
                    binding.timeWheelView.getWheel2Value(), binding.timeWheelView.getWheel3Value())));
            endSeconds = startSeconds + MINUTES_PER_DAY * 60L;
        } else {
            updateEndTime();
        }
    }

    private void onNextDayShow(View v) {
        nextDayVisible.set(true);
    }

    private void onNextDayHide(View v) {
        nextDayVisible.set(false);
    }

    public final void onCancel(View v) {
        dismiss();
    }

    /**
     * Only the start text and durationMinutes reach the listener; the end text is checked but not
     * passed on. The dialog closes once both checks pass, with or without a listener.
     */
    private void onConfirm(View v) {
        Context context = v.getContext();
        String startTime = startTimeText.get();
        if (TextUtils.isEmpty(startTime)) {
            ToastUtils.show(context.getString(R.string.cfg_hint_selecting_start_time));
            return;
        }
        if (TextUtils.isEmpty(endTimeText.get())) {
            ToastUtils.show(context.getString(R.string.cfg_hint_selecting_end_time));
            return;
        }
        if (timeSelectedListener != null) {
            timeSelectedListener.onTimeSelected(startTime, durationMinutes);
        }
        dismiss();
    }

    /**
     * Callback that receives the formatted start time and the duration in minutes when the user
     * confirms.
     */
    public interface OnTimeSelectedListener {
        void onTimeSelected(String startTime, long durationInMin);
    }
}
