/*
 * A bottom-anchored dialog fragment for picking a start and end time, or a single date or time,
 * with two TimePickerView pickers. initView configures the pickers for the mode string, replaces
 * zero millis with the current time and fills both labels. Each picker change goes through
 * TimeChangeListener to setStartTimeFromArray or setEndTimeFromArray, depending on which radio
 * button is checked; these parse the six-field array back to millis and redraw the label. Labels
 * are formatted from mode, timeZone, useLocalTime, dateSelectionEnabled and showWeekDay, so set
 * those before the view is built. Confirm consults the optional rangeValidator and dismisses only
 * on success.
 */
package app.timepicker;

import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioGroup;

import com.velrotia.app.base.util.DateUtils;
import com.velrotia.app.base.util.JsonUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.StringUtils;
import app.configuration.dialog.DialogWindowFunction;
import app.log.AppLogger;
import com.velrotia.app.uikit.R;
import com.velrotia.app.uikit.base.BaseBindingDialogFragment;
import app.uikit.databinding.TimePickerDialogBinding;
import com.velrotia.app.uikit.views.custom.TimePickerView;

import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;
import java.util.Optional;
import java.util.TimeZone;

/**
 * 通用时间选择器dialog
 */
public class TimePickerDialog2 extends BaseBindingDialogFragment<TimePickerDialogBinding> {
    public static final String TAG = "TimePickerDialog";

    /**
     * Modes are compared as strings in initView and formatTime; formatTime resets a null mode to
     * MODE_TIME_RANGE.
     */
    public static final String MODE_TIME_RANGE = "1";
    public static final String MODE_DATE_TIME_RADIO = "2";
    public static final String MODE_TIME_ONLY = "3";

    public static final String MODE_TIME_ONLY_ALT = "4";
    public static final String MODE_DATE_TIME_RADIO_SECONDS = "5";
    /**
     * Pushed into the layout binding, and it also changes the format in the time-only and default
     * modes and suppresses the weekday suffix.
     */
    public boolean dateSelectionEnabled;
    public String mode = "1";
    /**
     * Zero means unset; initView replaces it with the current time.
     */
    public long startMillis;

    public long endMillis;
    public boolean bottomAnimation = true;

    /**
     * Used for every label and for parsing in confirmSelection, while setStartTimeFromArray and
     * setEndTimeFromArray call the DateUtils overload without a zone.
     */
    public TimeZone timeZone = TimeZone.getDefault();

    /**
     * Read only by formatTime in MODE_TIME_ONLY.
     */
    public boolean useLocalTime = false;
    public TimeRangeValidator rangeValidator;
    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one, so Sunday comes first; loaded in initView when
     * still null.
     */
    public String[] weekNames;
    public boolean showWeekDay;
    /**
     * 时间范围验证器接口
     */
    public interface TimeRangeValidator {
        /**
         * Receives the raw six-int arrays read from the start and end pickers.
         */
        boolean isValidRange(int[] startTime, int[] endTime);

        /**
         * The default returns false, so unless it is overridden, only isValidRange can accept a
         * selection.
         */
        default boolean isValidCalendarRange(Calendar startCal, Calendar endCal) {
            return false;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.uikit_time_picker_dialog;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        if (weekNames == null) {
            loadWeekNames();
        }
        binding.setDateSelectionEnabled(dateSelectionEnabled);

        // 根据不同模式设置时间选择器
        if (MODE_TIME_RANGE.equals(mode)) {
            // 范围模式：配置开始和结束时间选择器
            binding.startTimePicker.setOnTimeChangedListener(new TimeChangeListener(this))
                    .build();
            binding.separatorText.setText(" " + getContext().getString(R.string.uikit_to) + " ");
            binding.endTimePicker.setOnTimeChangedListener(new TimeChangeListener(this)).build();
        } else if (MODE_DATE_TIME_RADIO.equals(mode) || MODE_DATE_TIME_RADIO_SECONDS.equals(mode)) {
            // 单选模式 配置日期展示
            binding.rbStartTime.setText(getContext().getString(R.string.comp_configuration_date));
            binding.rbEndTime.setText(getContext().getString(R.string.time));
            binding.startTimePicker.setOnTimeChangedListener(new TimeChangeListener(this)).build();
            binding.separatorText.setText(" ");
            binding.endTimePicker.setOnTimeChangedListener(new TimeChangeListener(this))
                    .setFieldVisibility(false,
                            false, false, true, true, MODE_DATE_TIME_RADIO_SECONDS.equals(mode))
                    .build();
        } else if (MODE_TIME_ONLY.equals(mode)) {
            // 仅时间模式
            setupTimeOnlyPicker();
        } else if (MODE_TIME_ONLY_ALT.equals(mode)) {
            // 仅时间模式
            setupDateTimePicker();
        } else {
            // An unknown mode leaves the pickers unconfigured, but the listeners and times below
            // are still applied, and labels use formatTime's default branch.
            AppLogger.info(TAG, "initView timePickerMode= " + mode + " not support");
        }
        binding.rgTimeType.setOnCheckedChangeListener(new ModeCheckedListener());
        binding.cancelButton.setOnClickListener(this::onCancelClick);
        binding.confirmButton.setOnClickListener(v -> confirmSelection());
        // One timestamp fills both unset ends, so an unset range starts and ends at the same
        // instant.
        long current = System.currentTimeMillis();
        if (startMillis == 0) {
            startMillis = current;
        }
        if (endMillis == 0) {
            endMillis = current;
        }
        // Start is selected first so TimeChangeListener routes picker changes to the start time
        // until the user switches.
        binding.rbStartTime.setChecked(true);
        binding.rbStartTime.setTextColor(getContext().getColor(R.color.color_007dff));
        // Both setters need binding, so they can run only once the view exists.
        setStartTime(startMillis);
        setEndTime(endMillis);
    }

    /**
     * 设置仅时间选择模式
     */
    public final void setupTimeOnlyPicker() {
        // Only the start picker stays visible; confirmSelection still reads endTimePicker.
        resetTimeViews();
        // 仅显示时分
        binding.startTimePicker.setOnTimeChangedListener(new TimeChangeListener(this))
                .setFieldVisibility(false, false, false, true, true, false)
                .build();
        binding.separatorText.setText(" ");
    }



    public final void setupDateTimePicker() {
        // Unlike setupTimeOnlyPicker, this keeps rgTimeType visible; it only turns date selection
        // off through the setter so the binding updates too.
        setDateSelectionEnabled(false);
        // 仅显示时分秒
        binding.startTimePicker.setOnTimeChangedListener(new TimeChangeListener(this))
                .setFieldVisibility(false, false,
                        false, true, true, true)
                .build();
        binding.separatorText.setText(" ");
    }

    /**
     * 隐藏时间类型选项与结束时间选择器
     */
    public final void resetTimeViews() {
        binding.rgTimeType.setVisibility(View.GONE);
        binding.endTimePicker.setVisibility(View.GONE);
        binding.endTimePicker.setVisibility(View.GONE);
        binding.separatorText.setText(" ");
    }

    /**
     * 设置开始时间
     */
    public void setStartMillis(long startMillis) {
        // Before the view exists, only the field is stored and initView applies it.
        this.startMillis = startMillis;
        if (binding != null) {
            setStartTime(this.startMillis);
        }
    }

    public void setEndMillis(long endMillis) {
        // Stored only; the end label and picker pick it up in initView.
        this.endMillis = endMillis;
    }

    /**
     * 设置动画类型
     */
    public void setBottomAnimation(boolean bottomAnimation) {
        this.bottomAnimation = bottomAnimation;
    }

    public void setDateSelectionEnabled(boolean dateSelectionEnabled) {
        this.dateSelectionEnabled = dateSelectionEnabled;
        if (binding != null) {
            binding.setDateSelectionEnabled(dateSelectionEnabled);
        }
    }


    /**
     * 设置范围验证器（可选）
     */
    public TimePickerDialog2 setRangeValidator(TimeRangeValidator validator) {
        // Returns this so it can be chained after construction.
        this.rangeValidator = validator;
        return this;
    }



    /**
     * 设置开始时间
     */
    public final void setStartTime(long curMills) {
        String result = formatTime(curMills, true);
        // The weekday name is appended with no separator, and only when date selection is off.
        if (showWeekDay && !dateSelectionEnabled) {
            result = result + getWeekDayName(curMills);
        }
        String timeStr = result;
        // Moves the picker to the same instant as the label so both agree.
        binding.startTimePicker.setDefaultTime(curMills);
        binding.startTimeText.setText(timeStr);
    }

    /**
     * 设置结束时间
     */
    public final void setEndTime(long curMills) {
        // isStartTime false makes the radio modes show the time part rather than the date.
        String result = formatTime(curMills, false);
        if (showWeekDay && !dateSelectionEnabled) {
            result = result + getWeekDayName(curMills);
        }
        String timeStr = result;
        binding.endTimePicker.setDefaultTime(curMills);
        binding.endTimeText.setText(timeStr);
    }

    public final String getWeekDayName(long curMills) {
        // Uses the default zone, not timeZone, so near midnight the weekday can differ from the
        // formatted label.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(curMills);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so Sunday gives index 0 and
        // Saturday gives index 6.
        int index = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        if (weekNames != null && index >= 0 && index < weekNames.length) {
            return weekNames[index];
        }
        return "";
    }

    public final void loadWeekNames() {
        // The order must follow DAY_OF_WEEK, starting with Sunday.
        weekNames = new String[]{
                Kits.getString(R.string.plf_timed_week_sunday_repeat),
                Kits.getString(R.string.plf_timed_week_monday_repeat),
                Kits.getString(R.string.plf_timed_week_tuesday_repeat),
                Kits.getString(R.string.plf_timed_week_wednesday_repeat),
                Kits.getString(R.string.plf_timed_week_thursday_repeat),
                Kits.getString(R.string.plf_timed_week_friday_repeat),
                Kits.getString(R.string.plf_timed_week_saturday_repeat)
        };
    }

    /**
     * 确认按钮点击处理
     */
    private void confirmSelection() {
        // Without a validator there is nothing to check or hand the choice to, and confirm just
        // closes the dialog.
        if (rangeValidator != null) {
            // Both checks always run, and either one returning true accepts the selection.
            boolean isValid = false;
            int[] startTimes = binding.startTimePicker.getTime();
            int[] endTimes = binding.endTimePicker.getTime();
            if (rangeValidator.isValidRange(startTimes, endTimes)) {
                isValid = true;
            }
            // Picker arrays become yyyy-MM-dd HH:mm:ss strings and are parsed in timeZone, not the
            // default zone used elsewhere.
            long startMills = DateUtils.formatDataToLong(
                    "yyyy-MM-dd HH:mm:ss", formatDateTimeArray(startTimes), timeZone);
            long endMills = DateUtils.formatDataToLong(
                    "yyyy-MM-dd HH:mm:ss", formatDateTimeArray(endTimes), timeZone);

            Calendar startCalendar = Calendar.getInstance();
            startCalendar.setTimeInMillis(startMills);
            // Setting the zone after the millis keeps the instant and changes how its fields are
            // read.
            startCalendar.setTimeZone(timeZone);
            Calendar endCalendar = Calendar.getInstance();
            endCalendar.setTimeInMillis(endMills);
            endCalendar.setTimeZone(timeZone);
            if (rangeValidator.isValidCalendarRange(startCalendar, endCalendar)) {
                isValid = true;
            }


            // When both checks fail, the dialog stays open with no feedback.
            if (isValid) {
                dismiss();
            }

        } else {
            dismiss();
        }
    }

    /**
     * 格式化时间
     */
    public final String formatTime(long time, boolean isStartTime) {
        // Writes the fallback back into mode, so later calls see MODE_TIME_RANGE.
        if (mode == null) {
            mode = "1";
        }
        switch (mode) {
            // In the radio modes, the start label shows the date and the end label shows the time.
            case MODE_DATE_TIME_RADIO:
                if (isStartTime) {
                    return DateUtils.getDatetime("yyyy/MM/dd", time, timeZone.getID());
                }
                return DateUtils.getDatetime("HH:mm", time, timeZone.getID());
            case MODE_DATE_TIME_RADIO_SECONDS:
                if (isStartTime) {
                    return DateUtils.getDatetime("yyyy/MM/dd", time, timeZone.getID());
                }
                return DateUtils.getDatetime("HH:mm:ss", time, timeZone.getID());
            case MODE_TIME_ONLY:
                // setupTimeOnlyPicker hides rgTimeType, so after initView only useLocalTime
                // decides between getLocalTimeStr and plain HH:mm.
                if (!useLocalTime && (binding.rgTimeType.getVisibility() == View.GONE
                        || !dateSelectionEnabled)) {
                    return DateUtils.getLocalTimeStr(time, timeZone);
                }
                return DateUtils.getDatetime("HH:mm", time, timeZone.getID());
            case MODE_TIME_ONLY_ALT:
                // In a Chinese locale, the first colon becomes 点, the second becomes the
                // uikit_minute string, and uikit_second is appended, so 08:30:15 reads 08点30, then
                // the minute string, 15, then the second string.
                String time1 = DateUtils.getDatetime("HH:mm:ss", time, timeZone.getID());
                if (!isChineseLocale()) {
                    return time1;
                }
                return time1.replaceFirst(":", "点")
                        .replaceFirst(":", Kits.getString(R.string.uikit_minute)) + getString(
                        R.string.uikit_second);
            default:
                // Range and unknown modes show yyyy/MM/dd only while the radio group is visible
                // and date selection is on; otherwise they use getLocalDateStr.
                if (binding.rgTimeType.getVisibility() != View.GONE && dateSelectionEnabled) {
                    return DateUtils.getDatetime("yyyy/MM/dd", time, timeZone.getID());
                }
                return DateUtils.getLocalDateStr(time, timeZone);
        }
    }

    public final boolean isChineseLocale() {
        // Only the language code is compared, so any Chinese region variant matches.
        return Locale.getDefault().getLanguage().equals(Locale.CHINESE.getLanguage());
    }

    public final String formatDateTimeArray(int[] times) {
        // Arrays shorter than six fields are logged and yield an empty string instead of throwing.
        if (times == null || times.length < 6) {
            AppLogger.error(TAG, "getDateTime times= " + JsonUtil.objectToJson(times));
            return "";
        }
        // Fields are read in the order year, month, day, hour, minute, second.
        return times[0] + "-" + StringUtils.getFormatNumberStr(times[1]) + "-" + StringUtils.getFormatNumberStr(times[2])
                + " " + StringUtils.getFormatNumberStr(times[3])
                + ":" + StringUtils.getFormatNumberStr(times[4]) + ":" + StringUtils.getFormatNumberStr(times[5]);
    }

    public String formatTimeHm(int[] dateTimeArray) {
        // It needs six fields even though only indices 3 and 4 are read; for hour 9 and minute 7
        // those two fields are joined as hour:minute.
        if (dateTimeArray == null || dateTimeArray.length < 6) {
            AppLogger.error(TAG, "getTimeHmString dateTimeArray= " + JsonUtil.objectToJson(dateTimeArray));
            return "";
        }
        return StringUtils.getFormatNumberStr(dateTimeArray[3]) + ":" + StringUtils.getFormatNumberStr(
                dateTimeArray[4]);
    }

    public String formatDateArray(int[] dateTimeArray) {
        if (dateTimeArray == null || dateTimeArray.length < 6) {
            AppLogger.error(TAG, "getDateString dateTimeArray= " + JsonUtil.objectToJson(dateTimeArray));
            return "";
        }
        // Reads only indices 0 to 2, joined with dashes.
        return dateTimeArray[0] + "-" + StringUtils.getFormatNumberStr(dateTimeArray[1]) + "-" + StringUtils.getFormatNumberStr(
                dateTimeArray[2]);
    }


    /**
     * 取消按钮点击处理
     */
    private void onCancelClick(View view) {
        dismiss();
    }

    /**
     * Affects labels formatted afterwards and parsing on confirm; labels already shown are not
     * redrawn.
     */
    public void setTimeZone(TimeZone timeZone) {
        this.timeZone = timeZone;
    }

    public void setUseLocalTime(boolean useLocalTime) {
        this.useLocalTime = useLocalTime;
    }

    /**
     * Read by setStartTime and setEndTime on their next call.
     */
    public void setShowWeekDay(boolean showWeekDay) {
        this.showWeekDay = showWeekDay;
    }

    @Override
    public void onStart() {
        super.onStart();
        // requireNonNull throws if the fragment has no dialog yet; DialogWindowFunction then
        // supplies the Window styled below.
        Objects.requireNonNull(getDialog()).setCanceledOnTouchOutside(true);
        Optional.ofNullable(getDialog())
                .map(new DialogWindowFunction())
                .ifPresent(this::applyWindowStyle);
    }

    /**
     * 应用窗口样式
     */
    private void applyWindowStyle(Window window) {
        // A color of 0 is fully transparent, so only the layout's own background shows.
        window.setBackgroundDrawable(new ColorDrawable(0));
        DisplayMetrics dm = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Pins the window to the bottom edge; the animation style follows bottomAnimation.
        window.setGravity(Gravity.BOTTOM);

        // 设置动画
        if (bottomAnimation) {
            window.setWindowAnimations(R.style.BottomDialog);
        } else {
            window.setWindowAnimations(R.style.NoAnimationBottomDialog);
        }

        // 设置窗口宽度为全屏
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    /**
     * 模式变更监听器
     */
    public class ModeCheckedListener implements RadioGroup.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
            // Only one picker is visible at a time, matching how TimeChangeListener chooses a
            // target from the checked radio.
            updateRadioColors();
            if (checkedId == R.id.rb_start_time) {
                binding.startTimePicker.setVisibility(View.VISIBLE);
                binding.endTimePicker.setVisibility(View.GONE);
            } else if (checkedId == R.id.rb_end_time) {
                binding.startTimePicker.setVisibility(View.GONE);
                binding.endTimePicker.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 更新单选按钮颜色
     */
    public final void updateRadioColors() {
        // The checked label gets the highlight color and the other is reset to black.
        if (binding.rbStartTime.isChecked()) {
            binding.rbStartTime.setTextColor(getContext().getColor(R.color.color_007dff));
            binding.rbEndTime.setTextColor(getContext().getColor(R.color.color_000000));
        } else if (binding.rbEndTime.isChecked()) {
            binding.rbStartTime.setTextColor(getContext().getColor(R.color.color_000000));
            binding.rbEndTime.setTextColor(getContext().getColor(R.color.color_007dff));
        }
    }

    /**
     * Any string is accepted; values outside the MODE constants go to the unsupported branch in
     * initView.
     */
    public TimePickerDialog2(String mode) {
        this.mode = mode;
    }

    public TimePickerDialog2() {
        this.mode = MODE_TIME_RANGE;
    }

    /**
     * 时间变化监听器
     */
    public static class TimeChangeListener implements TimePickerView.OnTimeChangedListener {
        /**
         * Kept so the listener can reach the binding and the setters; onTimeChanged checks it for
         * null.
         */
        public final TimePickerDialog2 dialog;

        public TimeChangeListener(TimePickerDialog2 dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onTimeChanged(int[] times) {
            // Arrays that do not hold exactly six fields are ignored, so formatDateTimeArray never
            // sees them from here.
            if (times.length != 6) {
                return;
            }
            if (Objects.nonNull(dialog)) {
                // 根据当前选中的时间选项设置对应时间
                if (dialog.binding.rbStartTime.isChecked()) {
                    dialog.setStartTimeFromArray(times);
                } else {
                    dialog.setEndTimeFromArray(times);
                }
            }
        }
    }

    /**
     * 从时间数组设置开始时间
     */
    public final void setStartTimeFromArray(int[] times) {
        // Parsed without timeZone, then reformatted in timeZone by setStartTime.
        long startTime = DateUtils.formatDataToLong(
                "yyyy-MM-dd HH:mm:ss", formatDateTimeArray(times));
        setStartTime(startTime);
    }

    /**
     * 从时间数组设置结束时间
     */
    public final void setEndTimeFromArray(int[] times) {
        // Same conversion as the start time, but it updates the end label and end picker.
        long endTime = DateUtils.formatDataToLong(
                "yyyy-MM-dd HH:mm:ss", formatDateTimeArray(times));
        setEndTime(endTime);
    }
}
