/*
 * Shows a full-screen dialog where the user picks one duration option and one period option for a
 * battery data export, plus a custom start and end time when the custom duration option is chosen.
 * On view creation it asks the activity-scoped ExportListViewModel for per-device record totals
 * and shows a progress layout. When the totals arrive, it derives a default start time from the
 * largest device total and the current hour. Clicks on either grid go through onParamItemSelected,
 * which keeps one selected option per param type, while the date and time text views open
 * DateTimePickerDialog and receive the picked value in onDateTimeSet. Confirm collects the
 * selections into ExportParams, validates a custom range, and hands the result to the
 * ParamSelectListener before dismissing.
 */
package com.velrotia.app.configuration.ui;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.style.AbsoluteSizeSpan;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velrotia.app.base.util.DateUtils;
import com.velrotia.app.base.util.LanguageUtils;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.base.util.ToastUtils;
import com.velrotia.app.configuration.R;
import com.velrotia.app.configuration.bean.ExportFileDownloadItem;
import com.velrotia.app.configuration.bean.LiBatteryDataExportParam;
import com.velrotia.app.configuration.bean.LiBatteryDataExportParamSection;
import com.velrotia.app.platform.filemanager.ExportParams;
import com.velrotia.app.platform.monitormanager.Device;
import com.velrotia.app.uikit.base.BaseDialogFragment2;
import com.velrotia.app.uikit.base.BaseFragment;

import adapter.AdapterView2;
import adapter.BaseSectionAdapter;

import databinding.FragmentBatteryExportFileParamBinding;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.log.AppLogger;

import app.timepicker.DateTimePickerDialog;

import app.viewmodel.ExportListViewModel;

/**
 * 导出模块
 */
public class BatteryExportFileParamFragment extends BaseDialogFragment2 {
    public static final String TAG = "BatteryExportFileParamFragment";

    /**
     * Assigned in onCreateView, and every view access goes through it, so any method touching it
     * must run after onCreateView.
     */
    public FragmentBatteryExportFileParamBinding binding;

    /**
     * Devices whose totals are requested in onViewCreated and then folded into maxTotalNumber by
     * onTotalNumberLoaded.
     */
    public final ArrayList<Device> devices;

    public final ExportFileDownloadItem exportFileDownloadItem;

    /**
     * Each adapter's data list is also the model read by confirmSelection, so the selection state
     * lives in the LiBatteryDataExportParam objects themselves.
     */
    public ParamSectionAdapter durationAdapter;
    public ParamSectionAdapter periodAdapter;
    public ExportListViewModel viewModel;
    /**
     * When this is null, confirm produces no result and the dialog stays open.
     */
    public ParamSelectListener paramSelectListener;
    /**
     * Written by onDurationItemClick or onPeriodItemClick just before onParamItemSelected reads it
     * to choose the adapter.
     */
    public int currentTab; // 0=时长选项, 1=周期选项

    // 时间选择器使用的数组
    public final int[] startDateParts = new int[3];
    public final int[] startTimeParts = new int[3];
    public final int[] endDateParts = new int[3];
    public final int[] endTimeParts = new int[3];

    // 设备性能记录总条数
    public final Map<String, Long> deviceTotalNumberMap = new HashMap<>();
    /**
     * Largest record total among the devices; it starts at 0 and only grows, since
     * accumulateDeviceTotal takes a max against it.
     */
    public long maxTotalNumber;
    /**
     * Date part "yyyy/MM/dd" of the moment the totals loaded; currentTime holds that moment cut to
     * the hour, such as "14:00:00".
     */
    public String currentDate;
    public String currentTime;

    public BatteryExportFileParamFragment(ArrayList<Device> devices, ExportFileDownloadItem exportFileDownloadItem) {
        super();
        this.devices = devices;
        this.exportFileDownloadItem = exportFileDownloadItem;
    }

    /**
     * Header rows are skipped in both lists, and for each param type the last selected item seen
     * wins. A selected type 0 item fills logCycle and a type 1 item fills logTime, each staying 0
     * when nothing of that type is selected. Only a logCycle of -1 (the custom-time option)
     * triggers the range check; a failed check shows its message and keeps the dialog open.
     */
    private void confirmSelection() {
        // 校验日期选择器选项
        List<LiBatteryDataExportParamSection> durationParams = durationAdapter.data;
        List<LiBatteryDataExportParamSection> periodParams = periodAdapter.data;
        List<LiBatteryDataExportParamSection> allParams = new ArrayList<>();
        allParams.addAll(durationParams);
        allParams.addAll(periodParams);
        int logCycle = 0;
        int logTime = 0;
        for (LiBatteryDataExportParamSection section : allParams) {
            if (section == null || section.isHeader()) {
                continue;
            }
            LiBatteryDataExportParam param = section.getParam();
            int type = param.getParamType();
            if (!param.isParamSelected()) {
                continue;
            }
            if (type == 0) {
                logCycle = param.getParamId();
            } else {
                logTime = param.getParamId();
            }
        }
        if (logCycle == -1) {
            Pair<Boolean, String> validationResult = checkRecordingDuration();
            if (!validationResult.first) {
                ToastUtils.show(validationResult.second);
                return;
            }
        }
        // Without a listener the result is dropped and dismiss is skipped.
        if (paramSelectListener != null) {
            paramSelectListener.onSelected(buildExportItem(logCycle, logTime));
            dismiss();
        }
    }

    /**
     * For any logCycle other than -1 only the two ids are set. For -1, start, end and current are
     * each "date time" strings joined with one space, for example the start date text followed by
     * " 13:00:00".
     */
    public final ExportParams buildExportItem(int logCycle, int logTime) {
        ExportParams paramItem = new ExportParams();
        paramItem.setLogCycle(logCycle);
        paramItem.setLogTime(logTime);
        if (logCycle != -1) {
            return paramItem;
        }
        String beginTime = joinDateTime(binding.customTime.tvStartDate.getText().toString(),
                binding.customTime.tvStartTime.getText().toString());
        String endTime = joinDateTime(binding.customTime.tvEndDate.getText().toString(),
                binding.customTime.tvEndTime.getText().toString());
        String currentTime = joinDateTime(currentDate, this.currentTime);
        paramItem.setStartDate(beginTime);
        paramItem.setEndDate(endTime);
        paramItem.setCurrentDate(currentTime);
        return paramItem;
    }

    /**
     * Header rows and an already selected item are ignored, so a second tap changes nothing and
     * cannot clear a choice. Otherwise every item of the same param type in the active tab's list
     * is cleared before the tapped one is set, which gives single choice per type; the whole
     * adapter is then redrawn.
     */
    private void onParamItemSelected(int position) {
        LiBatteryDataExportParamSection item = currentTab == 0 ? durationAdapter.getItem(position) :
                periodAdapter.getItem(position);
        if (item == null || item.isHeader()) {
            return;
        }
        LiBatteryDataExportParam currentParam = item.getParam();
        if (currentParam == null || currentParam.isParamSelected()) {
            return;
        }
        int paramType = currentParam.getParamType();
        List<LiBatteryDataExportParamSection> sections = currentTab == 0 ? durationAdapter.data : periodAdapter.data;
        for (LiBatteryDataExportParamSection section : sections) {
            if (section == null || section.isHeader()) {
                continue;
            }
            LiBatteryDataExportParam param = section.getParam();
            if (param != null && param.getParamType() == paramType) {
                param.setParamSelected(false);
            }
        }
        currentParam.setParamSelected(true);
        if (currentTab == 0) {
            durationAdapter.notifyDataSetChanged();
        } else {
            periodAdapter.notifyDataSetChanged();
        }
        // Only duration items (type 0) toggle the custom group. Item type 15 shows it and prefills
        // the end fields with the current date and hour, while any other duration item hides it;
        // the start fields are left untouched.
        if (paramType == 0) {
            if (currentParam.getItemType() == 15) {
                binding.customTime.customTimeGroup.setVisibility(View.VISIBLE);
                binding.customTime.tvEndDate.setText(currentDate);
                binding.customTime.tvEndTime.setText(currentTime);
            } else {
                binding.customTime.customTimeGroup.setVisibility(View.GONE);
            }
        }
    }

    public final void showChildFragment(BaseDialogFragment2 childFragment, String fragmentTag) {
        BaseFragment.showDialogFragment(this, childFragment, fragmentTag);
    }

    /**
     * Fails with a hint when the start date or start time text is empty. It then parses both
     * "yyyy/MM/dd HH:mm:ss" strings and passes only when start is strictly earlier than end, so
     * equal times fail with the invalid-start message.
     */
    public final Pair<Boolean, String> checkRecordingDuration() {
        String startDate = binding.customTime.tvStartDate.getText().toString();
        if (StringUtils.isEmptySting(startDate)) {
            return new Pair<>(false, getString(R.string.cfg_hint_selecting_start_date));
        }
        String startTime = binding.customTime.tvStartTime.getText().toString();
        if (StringUtils.isEmptySting(startTime)) {
            return new Pair<>(false, getString(R.string.cfg_hint_selecting_start_time));
        }
        String beginTime = joinDateTime(startDate, startTime);
        String endTime = joinDateTime(binding.customTime.tvEndDate.getText().toString(),
                binding.customTime.tvEndTime.getText().toString());
        if (DateUtils.formatDataToLong("yyyy/MM/dd HH:mm:ss", beginTime)
                < DateUtils.formatDataToLong("yyyy/MM/dd HH:mm:ss", endTime)) {
            return new Pair<>(true, "");
        }
        return new Pair<>(false, getString(R.string.cfg_select_start_time_invalidation));
    }

    /**
     * Two-column grid; the trailing 0 is ignored by the adapter constructor, and clicks set
     * currentTab to 1 before delegating.
     */
    public final void initPeriodList() {
        binding.rvPeriod.setLayoutManager(new GridLayoutManager(getContext(), 2));
        periodAdapter = new ParamSectionAdapter(getTitleItemLayoutId(), getSingleItemLayoutId(),
                createPeriodParams(), 0);
        binding.rvPeriod.setAdapter(periodAdapter);
        periodAdapter.setOnItemClickListener((adapter, view, position) -> onPeriodItemClick(adapter, view, position));
    }

    /**
     * The calendar starts from the current start or end field text via getSelectedTimeMillis, or
     * from now when the date is empty. The same Calendar instance is captured by the confirm
     * listener, so onDateTimeSet overwrites only the three fields the picker returns and keeps the
     * rest from this starting value.
     */
    public final void showDateTimePicker(boolean isStart, boolean isDatePicker) {
        DateTimePickerDialog picker = DateTimePickerDialog.newInstance(isDatePicker);
        // 使用 Calendar 类来处理日期和时间
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(getSelectedTimeMillis(isStart));

        // The hour the user sees is later cut to a whole hour by formatDateTimeToHour, whatever
        // minutes and seconds the picker returns.
        if (!isDatePicker) {
            picker.setHiddenWheelIndexes(1, 2);
        }

        picker.setDate(calendar.getTime());

        // 设置日期和时间值
        new Handler(Looper.getMainLooper()).post(() -> applyPickerValues(isDatePicker, picker));

        // applyPickerValues was queued on the main looper above, so it runs on a later pass, after
        // showDialogFragment below has been called.
        picker.setConfirmListener((year, month, day) -> onDateTimeSet(isDatePicker, calendar, isStart, year, month, day));
        BaseFragment.showDialogFragment(this, picker, "date_picker_dialog");
    }

    /**
     * Dates get the start and end date arrays filled by parseDateTimeIntoParts, while times get
     * null for both.
     */
    public final void applyPickerValues(boolean isDatePicker, DateTimePickerDialog picker) {
        if (isDatePicker) {
            picker.setDateValues(startDateParts, endDateParts);
        } else {
            picker.setTimeValues(null, null); // 时间选择器不需要设置时间值
        }
    }

    /**
     * A device missing from the map counts as 0. For example, totals of 120 and 45 give
     * maxTotalNumber 120, and a later call with smaller totals never lowers it.
     */
    public final void accumulateDeviceTotal(Device device) {
        String deviceId = device.getDeviceId();
        Long singlesDeviceTotalNumber = deviceTotalNumberMap.get(deviceId);
        if (singlesDeviceTotalNumber == null) {
            singlesDeviceTotalNumber = 0L;
        }
        AppLogger.info(TAG, "getPerformanceDataTotalMap singlesDeviceTotalNumber = " + singlesDeviceTotalNumber);
        maxTotalNumber = Math.max(maxTotalNumber, singlesDeviceTotalNumber);
    }

    public FragmentBatteryExportFileParamBinding getBinding() {
        return binding;
    }

    /**
     * Same layout as the period grid, but clicks set currentTab to 0.
     */
    public final void initDurationList() {
        binding.rvDuration.setLayoutManager(new GridLayoutManager(getContext(), 2));
        durationAdapter = new ParamSectionAdapter(getTitleItemLayoutId(), getSingleItemLayoutId(),
                createDurationParams(), 0);
        binding.rvDuration.setAdapter(durationAdapter);
        durationAdapter.setOnItemClickListener((adapter, view, position) -> onDurationItemClick(adapter, view, position));
    }

    /**
     * Called from onCreateView right after binding is assigned; the adapters must exist before any
     * click can reach onParamItemSelected.
     */
    @Override
    public void initView(View view) {
        initDurationList();
        initPeriodList();
        setHints();
        binding.btnConfirm.setOnClickListener(v -> confirmSelection());
        binding.btnCancel.setOnClickListener(this::onCancelClicked);
        binding.customTime.tvStartDate.setOnClickListener(this::onStartDateClicked);
        binding.customTime.tvStartTime.setOnClickListener(this::onStartTimeClicked);
        binding.customTime.tvEndDate.setOnClickListener(this::onEndDateClicked);
        binding.customTime.tvEndTime.setOnClickListener(this::onEndTimeClicked);
        setDialogBackground(view);
    }

    /**
     * The values a, b and c are year, 1-based month and day for a date picker, and hour, minute
     * and second for a time picker. The month is reduced by one because Calendar months start at
     * 0, so b=3 becomes index 2.
     */
    public final void onDateTimeSet(boolean isDatePicker, Calendar calendar, boolean isStart, int a, int b, int c) {
        if (isDatePicker) {
            // 日期
            calendar.set(Calendar.YEAR, a);
            calendar.set(Calendar.MONTH, b - 1); // 月份从0开始
            calendar.set(Calendar.DAY_OF_MONTH, c);
            String dateStr = formatDate(false, calendar.getTimeInMillis());
            if (isStart) {
                binding.customTime.tvStartDate.setText(dateStr);
            } else {
                binding.customTime.tvEndDate.setText(dateStr);
            }
        } else {
            // 时间
            calendar.set(Calendar.HOUR_OF_DAY, a);
            calendar.set(Calendar.MINUTE, b);
            calendar.set(Calendar.SECOND, c);
            String timeStr = formatDateTimeToHour(false, calendar.getTimeInMillis());
            // A start time is accepted without comparison. An end time is joined with the end date
            // text and rejected with a message when it is later than the current date and hour; an
            // equal time is accepted. For example, with a current hour of 14:00:00 on that date,
            // 15 is rejected and 14 is kept.
            if (isStart) {
                binding.customTime.tvStartTime.setText(timeStr);
            } else {
                String beginTime = joinDateTime(binding.customTime.tvEndDate.getText().toString(), timeStr);
                String endTime = joinDateTime(currentDate, currentTime);
                if (DateUtils.formatDataToLong("yyyy/MM/dd HH:mm:ss", beginTime)
                        > DateUtils.formatDataToLong("yyyy/MM/dd HH:mm:ss", endTime)) {
                    ToastUtils.show(getString(R.string.cfg_select_end_time_invalidation));
                    return;
                }
                binding.customTime.tvEndTime.setText(timeStr);
            }
        }
    }

    /**
     * Formats either now or the given millis, then keeps only the hour. For example, a time part
     * of "14:37:05" becomes "14:00:00". An empty formatter result returns the "please select"
     * string, and with isCurrent true the time argument is ignored.
     */
    public final String formatDateTimeToHour(boolean isCurrent, long time) {
        String dateTime = isCurrent ? DateUtils.getCurrentDatetime("yyyy/MM/dd HH:mm:ss")
                : DateUtils.getDatetime("yyyy/MM/dd HH:mm:ss", time);
        if (StringUtils.isEmptySting(dateTime)) {
            return getString(R.string.please_select);
        }
        String[] dateTimeParts = StringUtils.splitSpecialCharacters(dateTime, " ");
        String[] timeParts = StringUtils.splitSpecialCharacters(dateTimeParts[1], ":");
        // 只显示时分秒
        String str = String.format("%s:00:00", timeParts[0]);
        AppLogger.info(TAG, "getCurrentOrSelectedTime time = " + dateTime);
        return str;
    }

    /**
     * Expects "yyyy/MM/dd HH:mm:ss" with one space. It writes three date ints and three time ints
     * into the start or end arrays, so a time part of "13:00:00" gives 13, 0, 0.
     */
    public final void parseDateTimeIntoParts(boolean isStart, String dateTime) {
        String[] parts = StringUtils.splitSpecialCharacters(dateTime, " ");
        String[] dateParts = StringUtils.splitSpecialCharacters(parts[0], "/");
        String[] timeParts = StringUtils.splitSpecialCharacters(parts[1], ":");

        if (isStart) {
            // 开始日期
            startDateParts[0] = StringUtils.strToInt(dateParts[0]);
            startDateParts[1] = StringUtils.strToInt(dateParts[1]);
            startDateParts[2] = StringUtils.strToInt(dateParts[2]);

            // 开始时间
            startTimeParts[0] = StringUtils.strToInt(timeParts[0]);
            startTimeParts[1] = StringUtils.strToInt(timeParts[1]);
            startTimeParts[2] = StringUtils.strToInt(timeParts[2]);
        } else {
            // 结束日期
            endDateParts[0] = StringUtils.strToInt(dateParts[0]);
            endDateParts[1] = StringUtils.strToInt(dateParts[1]);
            endDateParts[2] = StringUtils.strToInt(dateParts[2]);

            // 结束时间
            endTimeParts[0] = StringUtils.strToInt(timeParts[0]);
            endTimeParts[1] = StringUtils.strToInt(timeParts[1]);
            endTimeParts[2] = StringUtils.strToInt(timeParts[2]);
        }
    }

    public final void showProgress() {
        AppLogger.info(TAG, "showProgress");
        binding.progressLayout.setVisibility(View.VISIBLE);
    }

    public long getMaxTotalNumber() {
        return maxTotalNumber;
    }

    private void onCancelClicked(View view) {
        dismiss();
    }

    public final void onDurationItemClick(BaseQuickAdapter adapter, View view, int position) {
        currentTab = 0;
        onParamItemSelected(position);
    }

    public final void onPeriodItemClick(BaseQuickAdapter adapter, View view, int position) {
        currentTab = 1;
        onParamItemSelected(position);
    }

    /**
     * Runs as the LiveData observer, possibly more than once. Each delivery merges into the map
     * (overwriting matching keys), folds every device into maxTotalNumber, refreshes the current
     * date and hour, and fills the start arrays from the computed start and the end arrays from
     * now. The text views are not changed here.
     */
    public final void onTotalNumberLoaded(Map<String, Long> totalMap) {
        dismissProgress();
        deviceTotalNumberMap.putAll(totalMap);
        devices.forEach(this::accumulateDeviceTotal);
        currentDate = formatDate(true, 0);
        currentTime = formatDateTimeToHour(true, 0);
        AppLogger.info(TAG, "onViewCreated mMaxTotalNumberAllDevice = " + getMaxTotalNumber()
                + " currentDateAndTime = " + currentDate + " " + currentTime);

        String beginDateTime = computeStartTimeString(currentDate + " " + currentTime);

        parseDateTimeIntoParts(true, beginDateTime);

        String endDate = currentDate;
        String endTime = currentTime;
        String endDateTime = endDate + " " + endTime;
        parseDateTimeIntoParts(false, endDateTime);
    }

    /**
     * Each record is counted as two minutes: max × 2 × 60 × 1000 ms. For example, a max of 30 with
     * an input of 14:00:00 moves back 3,600,000 ms to 13:00:00, and a max of 0 returns the input
     * hour. The result is truncated to the hour.
     */
    public final String computeStartTimeString(String dateTime) {
        long duration = getMaxTotalNumber() * 2 * 60 * 1000L;
        String startDate = DateUtils.getDatetime("yyyy/MM/dd HH:mm:ss",
                DateUtils.formatDataToLong("yyyy/MM/dd HH:mm:ss", dateTime) - duration);
        String[] parts = StringUtils.splitSpecialCharacters(startDate, " ");
        String[] timeParts = StringUtils.splitSpecialCharacters(parts[1], ":");
        return String.format("%s %s:00:00", parts[0], timeParts[0]);
    }

    private void onStartDateClicked(View view) {
        showDateTimePicker(true, true);
    }

    private void onStartTimeClicked(View view) {
        showDateTimePicker(true, false);
    }

    private void onEndDateClicked(View view) {
        showDateTimePicker(false, true);
    }

    private void onEndTimeClicked(View view) {
        showDateTimePicker(false, false);
    }

    /**
     * Both adapters use this layout for option rows and the title layout for header rows.
     */
    public int getSingleItemLayoutId() {
        return R.layout.item_data_export_param_single;
    }

    public int getTitleItemLayoutId() {
        return R.layout.item_data_export_param_title;
    }

    /**
     * Builds a header followed by five type 0 options. The first option is created selected, so
     * confirm yields a non-zero logCycle without any tap. The option with id -1 and item type 15
     * is the one that confirmSelection and onParamItemSelected test for.
     */
    public final List<LiBatteryDataExportParamSection> createDurationParams() {
        List<LiBatteryDataExportParamSection> sections = new ArrayList<>();
        // 子项为时长选项 (ParamType=0)
        sections.add(new LiBatteryDataExportParamSection(true, false,
                getString(R.string.cfg_export_record_duration)));
        sections.add(
                new LiBatteryDataExportParamSection(
                        new LiBatteryDataExportParam(0, 60, 11,
                                getString(R.string.cfg_param_last_1_hour), true)
                )
        );
        sections.add(
                new LiBatteryDataExportParamSection(
                        new LiBatteryDataExportParam(0, 1440, 12,
                                getString(R.string.cfg_param_last_1_day), false)
                )
        );
        sections.add(
                new LiBatteryDataExportParamSection(
                        new LiBatteryDataExportParam(0, 43200, 13,
                                getString(R.string.cfg_param_last_1_month), false)
                )
        );
        sections.add(
                new LiBatteryDataExportParamSection(
                        new LiBatteryDataExportParam(0, Integer.MAX_VALUE, 14,
                                getString(R.string.cfg_param_all), false)
                )
        );
        sections.add(
                new LiBatteryDataExportParamSection(
                        new LiBatteryDataExportParam(0, -1, 15,
                                getString(R.string.cfg_param_custom_time), false)
                )
        );
        return sections;
    }

    /**
     * Builds a header followed by three type 1 options, with the first created selected so logTime
     * is set without a tap.
     */
    public final List<LiBatteryDataExportParamSection> createPeriodParams() {
        List<LiBatteryDataExportParamSection> sections = new ArrayList<>();
        // 子项为周期选项 (ParamType=1)
        sections.add(new LiBatteryDataExportParamSection(true, true,
                getString(R.string.cfg_export_record_period)));
        sections.add(
                new LiBatteryDataExportParamSection(
                        new LiBatteryDataExportParam(1, 2, 21,
                                getString(R.string.cfg_param_per_2_minutes), true)
                )
        );
        sections.add(
                new LiBatteryDataExportParamSection(
                        new LiBatteryDataExportParam(1, 4, 22,
                                getString(R.string.cfg_param_per_4_minutes), false)
                )
        );
        sections.add(
                new LiBatteryDataExportParamSection(
                        new LiBatteryDataExportParam(1, 10, 23,
                                getString(R.string.cfg_param_per_10_minutes), false)
                )
        );
        return sections;
    }

    /**
     * Returns the part before the space, "yyyy/MM/dd", or the "please select" string when
     * formatting yields empty.
     */
    public final String formatDate(boolean isCurrent, long time) {
        String dateTimeStr = isCurrent ? DateUtils.getCurrentDatetime("yyyy/MM/dd HH:mm:ss")
                : DateUtils.getDatetime("yyyy/MM/dd HH:mm:ss", time);
        if (StringUtils.isEmptySting(dateTimeStr)) {
            return getString(R.string.please_select);
        }
        return StringUtils.splitSpecialCharacters(dateTimeStr, " ")[0];
    }

    public final String joinDateTime(String date, String time) {
        return date + " " + time;
    }

    /**
     * An empty date gives now. A date with an empty time uses the current hour, so a start date
     * with no time parses as that date at, say, 14:00:00.
     */
    public final long getSelectedTimeMillis(boolean isStart) {
        String dateStr;
        String timeStr;
        if (isStart) {
            dateStr = binding.customTime.tvStartDate.getText().toString();
            timeStr = binding.customTime.tvStartTime.getText().toString();
        } else {
            dateStr = binding.customTime.tvEndDate.getText().toString();
            timeStr = binding.customTime.tvEndTime.getText().toString();
        }
        return StringUtils.isEmptySting(dateStr)
                ? System.currentTimeMillis()
                : DateUtils.formatDataToLong("yyyy/MM/dd HH:mm:ss",
                joinDateTime(dateStr, StringUtils.isEmptySting(timeStr)
                        ? formatDateTimeToHour(true, 0) : timeStr));
    }

    /**
     * For "zh" the layout's own hints stay. Otherwise the same date hint is set on all four fields
     * at 13 dp, because the span's second argument makes the size device-independent.
     */
    public final void setHints() {
        if (LanguageUtils.getCurrentLanguage().equalsIgnoreCase("zh")) {
            return;
        }
        SpannableString spannableString = new SpannableString(getString(R.string.cfg_please_select_date));
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(13, true);
        spannableString.setSpan(absoluteSizeSpan, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.customTime.tvStartDate.setHint(new SpannedString(spannableString));
        binding.customTime.tvStartTime.setHint(new SpannedString(spannableString));
        binding.customTime.tvEndDate.setHint(new SpannedString(spannableString));
        binding.customTime.tvEndTime.setHint(new SpannedString(spannableString));
    }

    public void setParamSelectListener(ParamSelectListener listener) {
        this.paramSelectListener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_battery_export_file_param;
    }

    public void dismissProgress() {
        AppLogger.info(TAG, "dismissProgress");
        binding.progressLayout.setVisibility(View.GONE);
    }

    /**
     * Returns the field itself, so callers see later merges.
     */
    public Map<String, Long> getDeviceTotalNumberMap() {
        return deviceTotalNumberMap;
    }

    /**
     * The view argument is not used.
     */
    public void setDialogBackground(@NonNull View view) {
        binding.dialogLayout.setBackgroundResource(R.drawable.bg_dialog);
    }

    /**
     * The ViewModel is scoped to the activity, so other owners using that activity share it.
     * Without an activity the dialog dismisses and viewModel stays null.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(BaseDialogFragment2.STYLE_NO_TITLE, 0);
        FragmentActivity activity = getActivity();
        if (activity == null) {
            dismiss();
            return;
        }
        viewModel = new ViewModelProvider(activity).get(ExportListViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // The binding gets the view lifecycle owner so bound LiveData updates stop with the view.
        binding = DataBindingUtil.inflate(getLayoutInflater(), getLayoutId(), container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        View root = binding.getRoot();
        initView(root);
        initListener(root);
        return root;
    }

    /**
     * Makes the window transparent, full screen and undimmed, and stops outside touches from
     * cancelling it, all before super.onResume.
     */
    @Override
    public void onResume() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            params.dimAmount = 0f;
            window.setAttributes(params);
            dialog.setCanceledOnTouchOutside(false);
        }
        super.onResume();
    }

    /**
     * The observer is registered before the request, and the progress layout stays visible until
     * onTotalNumberLoaded hides it.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel.getPerformanceTotalsLiveData().observe(getViewLifecycleOwner(), this::onTotalNumberLoaded);
        showProgress();
        viewModel.getPerformanceTotalNumbers(devices, exportFileDownloadItem);
    }

    public interface ParamSelectListener {
        void onSelected(ExportParams paramItem);
    }

    /**
     * Header rows go through convertHeader and option rows through convert; both constructors
     * behave the same.
     */
    public static class ParamSectionAdapter extends BaseSectionAdapter<LiBatteryDataExportParamSection, BaseViewHolder> {
        public ParamSectionAdapter(int titleLayoutId, int itemLayoutId,
                List<LiBatteryDataExportParamSection> sections) {
            super(titleLayoutId, itemLayoutId, sections);
        }

        public ParamSectionAdapter(int titleLayoutId, int itemLayoutId,
                List<LiBatteryDataExportParamSection> sections, int extra) {
            super(titleLayoutId, itemLayoutId, sections);
        }

        @Override
        public void convertHeader(@NonNull BaseViewHolder baseViewHolder, @NonNull LiBatteryDataExportParamSection section) {
            // The divider shows only for sections whose header interval flag is true.
            baseViewHolder.setGone(R.id.view_divider, !section.isAddHeaderInterval());
            baseViewHolder.setText(R.id.tv_title, section.getTitle());
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, LiBatteryDataExportParamSection item) {
            LiBatteryDataExportParam param = item.getParam();
            helper.setText(R.id.tv_single_name, param.getParamName());
            // The check icon mirrors isParamSelected, so changing the flags and calling
            // notifyDataSetChanged redraws the selection.
            helper.setImageResource(R.id.iv_select, param.isParamSelected()
                    ? R.drawable.alarm_setting_checked : R.drawable.alarm_setting_unchecked);
        }
    }
}
