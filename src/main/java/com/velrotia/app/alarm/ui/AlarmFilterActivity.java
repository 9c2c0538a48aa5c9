/*
 * Edits an AlarmParam filter, covering severity level and a start or end day, and hands it back to
 * the caller as the activity result. The starting filter comes from the "alarm_filter_param" extra
 * or a fresh AlarmParam, and the layout binds to both the param and this activity. The level check
 * boxes, the shared date picker and reset change alarmParam or replace it. confirmFilter returns
 * it under EXTRA_PARAM only when its end time is after its start time.
 */
package com.velrotia.app.alarm.ui;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.DatePicker;

import androidx.annotation.Nullable;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.alarm.R;
import com.velrotia.app.base.util.DateUtils;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.base.util.ToastUtils;
import com.velrotia.app.login.lifcycleobserver.LoginLifeCycleObserver;
import com.velrotia.app.platform.alarmmanager.AlarmParam;
import com.velrotia.app.uikit.base.BaseDataBindingActivity;

import app.alarm.databinding.ActivityAlarmFilterBinding;

import java.util.Calendar;
import java.util.Optional;

import app.monitor.model.ToolbarViewModel;

import app.modbus.bytes.StringUtils2;

/**
 * 告警筛选页
 */
@Router(path = "/alarm/alarmFilterActivity")
public class AlarmFilterActivity extends BaseDataBindingActivity<ActivityAlarmFilterBinding> {
    public static final String TAG = "AlarmFilterActivity";
    public static final String EXTRA_PARAM = "param";
    /**
     * One calendar is reused for every pick: only year, month and day are set, and the result then
     * goes through the day start or day end helper.
     */
    public final Calendar calendar = Calendar.getInstance();
    public AlarmParam alarmParam;
    /**
     * Copied from the incoming param so that resetFilter can still treat the page as an
     * active-alarm filter after replacing alarmParam.
     */
    public boolean activeFilter;
    public DatePickerDialog datePickerDialog;

    /**
     * 0 means the next picked date sets the start time; any other value sets the end time.
     */
    public int dateType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_alarm_filter;
    }

    @Override
    public ToolbarViewModel getToolBarInfo() {
        return ToolbarViewModel.fromActivity(this).setTitle(getString(R.string.alarm_filter));
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        String appId = getAppId();
        // The confirm button gets the completion label only when Kits.getIsHsMetaData() is true
        // and the app id equals "ups_machine".
        if (Kits.getIsHsMetaData() && StringUtils.hasEquals("ups_machine", appId)) {
            mDataBinding.btnConfirm.setText(getString(R.string.uikit_completion));
        }

        // When the extra is absent, a new AlarmParam is used, so alarmParam is never null
        // afterwards.
        alarmParam = Optional.ofNullable((AlarmParam) getIntent().getSerializableExtra("alarm_filter_param"))
                .orElse(new AlarmParam());
        this.activeFilter = alarmParam.isActiveFilter();
        mDataBinding.setAlarmParam(alarmParam);
        mDataBinding.setFilterActivity(this);
    }

    @Override
    public void initLifecycleObserver() {
        addObserver(new LoginLifeCycleObserver());
    }

    public final void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        // The value of dateType at the moment of selection decides the target. For example,
        // showDatePicker(0) followed by a pick updates tvResetTitle and the start time.
        if (dateType == 0) {
            long startTime = DateUtils.getCalendarDayStart(calendar).getTimeInMillis();
            mDataBinding.tvResetTitle.setText(StringUtils2.formatDate(startTime));
            alarmParam.setStartTime(startTime);
        } else {
            long endTime = DateUtils.getCalendarDayEnd(calendar).getTimeInMillis();
            mDataBinding.tvSourceValue.setText(StringUtils2.formatDate(endTime));
            alarmParam.setEndTime(endTime);
        }
    }

    /**
     * 确认
     */
    public void confirmFilter() {
        // The check is strict: equal times are rejected. Picking the same day for both passes when
        // the helpers return that day's start and end, because the end is then later.
        if (alarmParam.getEndTime() > alarmParam.getStartTime()) {
            Intent intent = getIntent();
            if (intent == null) {
                return;
            }
            // The returned filter always asks for page 1.
            alarmParam.setPageNum(1);
            intent.putExtra(EXTRA_PARAM, alarmParam);
            setResult(RESULT_OK, intent);
            onBackPressed();
        } else {
            ToastUtils.show(getString(R.string.message_invalid_time_set));
        }
    }

    public AlarmParam getAlarmParam() {
        return alarmParam;
    }

    public Calendar getCalendar() {
        return calendar;
    }

    /**
     * 改变等级筛选状态
     *
     * @param buttonView        buttonView
     * @param isChecked 是否checked
     */
    public void onLevelCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Unchecked events are ignored, so a box being unchecked does not clear the newly chosen
        // level. Setting only one level after resetting all keeps the levels mutually exclusive.
        if (!isChecked) {
            return;
        }
        alarmParam.resetAllLevelStatusToFalse();
        if (buttonView.getId() == R.id.cbUrgent) { // 紧急
            alarmParam.setUrgent(true);
        } else if (buttonView.getId() == R.id.cbImportant) { // 重要
            alarmParam.setImportant(true);
        } else if (buttonView.getId() == R.id.cbMinor) { // 次要
            alarmParam.setMinor(true);
        } else if (buttonView.getId() == R.id.cbPrompt) { // 提示
            alarmParam.setPrompt(true);
        } else {
            // Any other button id selects all levels.
            alarmParam.setAll(true);
        }
        mDataBinding.setAlarmParam(alarmParam);
    }

    /**
     * 重置筛选条件
     */
    public void resetFilter() {
        alarmParam = new AlarmParam();
        // For an active-alarm filter, the reset param keeps a start time of 0.
        if (activeFilter) {
            alarmParam.setStartTime(0L);
        }
        mDataBinding.setAlarmParam(alarmParam);
    }

    public void showDatePicker(int flag) {
        this.dateType = flag;
        // The dialog is created once and reused. Its listener reads dateType when a date is set,
        // so the flag from the latest showDatePicker call decides which field changes.
        if (datePickerDialog == null) {
            datePickerDialog = new DatePickerDialog(this);
            datePickerDialog.setOnDateSetListener(this::onDateSet);
        }
        datePickerDialog.show();
    }
}
