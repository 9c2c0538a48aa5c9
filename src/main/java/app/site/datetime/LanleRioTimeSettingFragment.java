/*
 * Date-and-time settings page that edits the time zone, timestamp and system-time flags of
 * OpenSiteGuideViewModel. The date and time picker dialogs are built on first open and then
 * reused. A picked value is merged into calendar2, starting from the view model's timestamp, then
 * written back through setTimestamp and shown in the date or time cell. LiveData observers keep
 * the time-zone and date-time cells in sync. initDataBinding finds every cell used by
 * registerListener and the update methods, so it must run before them.
 */
package app.site.datetime;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.velrotia.app.base.util.DateUtils;
import app.configuration.functions.SiteTimeConfigFragment;
import app.monitor.model.DebouncedClickListener;
import com.velrotia.app.platform.generalmanager.bean.TimeInfo;
import com.velrotia.app.site.R;
import app.site.databinding.OpenSiteDateTimeSetBinding;
import app.site.hm.DatePickerDialog2;
import com.velrotia.app.site.opensite.LanleRioTimeZoneSelectActivity;
import app.toast.ToastUtil;
import app.viewmodel.OpenSiteGuideViewModel;
import com.velrotia.jalrevia.button.DPButton;
import com.velrotia.jalrevia.datetimepicker.DPDatePicker;
import com.velrotia.jalrevia.datetimepicker.DPTimePicker;
import com.velrotia.jalrevia.list.DPContentTitleView;
import com.velrotia.jalrevia.list.DPGeneralListCell;
import com.velrotia.jalrevia.switchwidget.DPSwitch;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 日期与时间设置页面
 *
 */
public class LanleRioTimeSettingFragment extends SiteTimeConfigFragment {
    public static final String TAG = "LanleRioDateSettingFragment";
    public DPButton submitButton3;
    public DatePickerDialog2 dateDialog;
    public DatePickerDialog2 timeDialog;
    public DPGeneralListCell timeZoneCell;
    public DPGeneralListCell datetimeCell;
    public DPGeneralListCell localTimeCell;
    public DPGeneralListCell dateCell;
    public DPGeneralListCell timeCell;
    public DPGeneralListCell dstSwitchCell;
    /**
     * Replaced on each call to openTimeZoneSelect with the view model's current list.
     */
    public List<TimeInfo.TimeZone> timeZones = new ArrayList<>();
    /**
     * Working calendar reused by every picker step to merge picked fields into the stored
     * timestamp; it is set to null in onDestroy.
     */
    public Calendar calendar2 = Calendar.getInstance();

    private void onSubmitClick(View view) {
        // A click on the dstSwitchCell only toggles daylight saving in the view model; no cell
        // text changes here.
        getViewModel().toggleDaylightSaving();
    }

    private void onConfirmClick(View view) {
        // Toggling system time and then blanking the date and time texts leaves no stale manual
        // value on screen.
        getViewModel().toggleUseSysTime();
        clearDateTime();
    }

    private void onSubmitClick3(View view) {
        getViewModel().saveCurrentTimeRequest();
    }

    @Override
    public void updateDate(long timestamp) {
        // The timestamp is stored first, and then only its date part is shown, in yyyy/MM/dd form.
        getViewModel().setTimestamp(timestamp);
        TextView tv = (TextView) dateCell.findRightView(0);
        tv.setVisibility(View.VISIBLE);
        tv.setText(DateUtils.getDatetime("yyyy/MM/dd", timestamp));
    }

    @Override
    public void updateTime(long timestamp) {
        getViewModel().setTimestamp(timestamp);
        TextView tv = (TextView) timeCell.findRightView(0);
        tv.setVisibility(View.VISIBLE);
        // Only hour and minute are shown, e.g. 9:05 in the morning appears as "09:05".
        tv.setText(DateUtils.getDatetime("HH:mm", timestamp));
    }

    @Override
    public void showDatePicker() {
        if (null == dateDialog) {
            long timestamp = getViewModel().getTimestamp();
            DateUtils.getDatetime("yyyy/MM/dd", timestamp);
            // A timestamp of zero or less counts as unset, so the current time is used instead.
            calendar2.setTime(new Date(timestamp > 0 ? timestamp : System.currentTimeMillis()));

            // 最大年份不早于2036年，且至少为当前年份之后5年
            int maxYear = Calendar.getInstance().get(Calendar.YEAR) + 5;
            // The upper bound is max(2036, current year + 5): it stays at 2036 while the current
            // year plus five is lower, and moves up after that. It is computed only once, because
            // the dialog is cached.
            maxYear = Math.max(2036, maxYear);

            DatePickerDialog2.Builder builder = new DatePickerDialog2.Builder();
            builder.setMinYear(2000);
            builder.setPattern("yyyy/MM/dd");
            builder.setMaxYear(maxYear);
            builder.setConfirmListener(
                    (calendar, datePicker, timePicker) -> onDatePicked(calendar, datePicker, timePicker));
            // The dialog is kept, so later opens reuse it with the bounds set here.
            dateDialog = builder.build();
            dateDialog.show(getChildFragmentManager());
        } else {
            dateDialog.show(getChildFragmentManager());
        }
    }

    @Override
    public void showSubmitLayout(@NonNull View view) {
        submitButton3.setVisibility(View.VISIBLE);
        // -1 is MATCH_PARENT, so the root fills its parent in both directions once the submit
        // button is shown.
        view.findViewById(R.id.hm_time_zone_select_root)
                .setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
    }

    @Override
    public void createItemDecoration() {
        // Despite its name, this method opens the time picker. Its initial time comes from the
        // stored timestamp, or the current time when that is zero or less, and it is fixed when
        // the dialog is first built.
        if (null == timeDialog) {
            long timestamp = getViewModel().getTimestamp();
            calendar2.setTime(new Date(timestamp > 0 ? timestamp : System.currentTimeMillis()));
            DatePickerDialog2.Builder builder = new DatePickerDialog2.Builder();
            builder.setInitialMillis(calendar2.getTimeInMillis());
            builder.setPattern("HH:mm");
            builder.setConfirmListener(
                    (calendar, datePicker, timePicker) -> onTimePicked(calendar, datePicker, timePicker));
            timeDialog = builder.build();
            timeDialog.show(getChildFragmentManager());
        } else {
            timeDialog.show(getChildFragmentManager());
        }
    }

    public final void clearDateTime() {
        TextView tv = (TextView) dateCell.findRightView(0);
        tv.setText("");
        TextView tvt = (TextView) timeCell.findRightView(0);
        tvt.setText("");
    }

    /**
     * 打开时区选择界面
     *
     * @param view 时区控件
     */
    public final void openTimeZoneSelect(View view) {
        timeZones = getViewModel().getTimeZoneList();
        // Only a null list stops navigation with a toast; an empty list still opens the selector.
        if (timeZones == null) {
            ToastUtil.showShortToast(getContext(),
                    getString(com.velrotia.app.configuration.R.string.timezone_list_is_empty));
            return;
        }
        Bundle bundle = new Bundle();
        // The list is copied into an ArrayList so it can be placed in the Bundle as a
        // Serializable.
        bundle.putSerializable("key_time_zone", new ArrayList<>(timeZones));
        // 加载新页面
        Intent intent = new Intent(getActivity(), LanleRioTimeZoneSelectActivity.class);
        // The host activity starts the selector, so the result with request code 4097 arrives in
        // that activity's onActivityResult and not in this fragment.
        getActivity().startActivityForResult(intent.putExtras(bundle), 4097);
    }

    public final void onDateClick2(View view) {
        showDatePicker();
    }

    public final void onTimeClick2(View view) {
        createItemDecoration();
    }

    /**
     * System-time use follows the local-time switch; a picked date or time may already have
     * turned it off. Turning the switch on also clears the picked date and time.
     */
    public final void onDstChecked(CompoundButton button, boolean checked) {
        if (checked != Boolean.TRUE.equals(getViewModel().getUseSysTimeLiveData().getValue())) {
            getViewModel().toggleUseSysTime();
        }
        if (checked) {
            clearDateTime();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.site_hm_open_site_date_time_set;
    }

    @Override
    public void initDataBinding(View view) {
        DPContentTitleView titleView = view.findViewById(R.id.hm_time_zone_select_title);
        timeZoneCell = view.findViewById(R.id.hm_time_zone_select_zone);
        dstSwitchCell = view.findViewById(R.id.hm_time_zone_select_dst_switch);
        datetimeCell = view.findViewById(R.id.hm_time_zone_select_datetime);
        localTimeCell = view.findViewById(R.id.hm_time_zone_select_local);
        dateCell = view.findViewById(R.id.hm_time_zone_select_date);
        timeCell = view.findViewById(R.id.hm_time_zone_select_time);
        submitButton3 = view.findViewById(R.id.hm_time_zone_select_submit);
        titleView.setTitleWithLevel(2, getString(R.string.time_set));
        timeZoneCell.setTitle(getString(R.string.time_zone));
        dstSwitchCell.setTitle(getString(R.string.cfg_system_time_daily_enable));
        localTimeCell.setTitle(getString(R.string.cfg_obtain_local_time));
        dateCell.setTitle(getString(R.string.comp_configuration_date));
        timeCell.setTitle(getString(R.string.time));
        timeZoneCell.setRightText("", "", this::openTimeZoneSelect);
        datetimeCell.setRightText("", "", null);
        dateCell.setRightText(getString(R.string.please_select), "", this::onDateClick2);
        timeCell.setRightText(getString(R.string.please_select), "", this::onTimeClick2);
        timeCell.setDividerVisible(false);
        localTimeCell.setRightSwitch(this::bindDstSwitch);
    }

    public final void bindDstSwitch(DPSwitch dpSwitch) {
        dpSwitch.setOnCheckedChangeListener(this::onDstChecked);
    }

    /**
     * 显示时区
     *
     * @param timeZoneBean 时区信息
     */
    public final void showTimeZone(TimeInfo.TimeZone timeZoneBean) {
        String timeZone;
        if (null == timeZoneBean) {
            timeZone = "";
        } else {
            // Formats the zone as "(" + area + time + ")" + city, e.g. area "UTC", time "+08:00"
            // and city "X" give "(UTC+08:00)X".
            timeZone = "(" + timeZoneBean.getArea() + timeZoneBean.getTime() + ")" + timeZoneBean.getCity();
        }
        TextView tv = (TextView) timeZoneCell.findRightView(0);
        tv.setVisibility(View.VISIBLE);
        tv.setText(timeZone);
    }

    public final void showDatetime(Long timestamp) {
        // A null value leaves the cell unchanged, and zero or less shows "——" instead of a date.
        if (null == timestamp) {
            return;
        }
        String datetime;
        if (timestamp > 0) {
            datetime = DateUtils.getDatetime("yyyy/MM/dd HH:mm", timestamp);
        } else {
            datetime = "——";
        }
        datetimeCell.setTitle(datetime);
    }

    public final void onDatePicked(Calendar calendar, DPDatePicker datePicker, DPTimePicker timePicker) {
        // cancelSysTimeRequest is called first. The stored timestamp is then used as is, with no
        // fallback to now. Only year, month and day are replaced, so a stored 14:30 stays 14:30 on
        // the newly picked day.
        getViewModel().cancelSysTimeRequest();
        calendar2.setTime(new Date(getViewModel().getTimestamp()));
        calendar2.set(Calendar.YEAR, calendar.get(Calendar.YEAR));
        calendar2.set(Calendar.MONTH, calendar.get(Calendar.MONTH));
        calendar2.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH));
        updateDate(calendar2.getTimeInMillis());
    }

    public final void onTimePicked(Calendar calendar, DPDatePicker datePicker, DPTimePicker timePicker) {
        getViewModel().cancelSysTimeRequest();
        long timestamp = getViewModel().getTimestamp();
        // Unlike onDatePicked, an unset timestamp falls back to now. Hour and minute are replaced
        // while the date and the seconds are kept.
        calendar2.setTime(new Date(timestamp > 0 ? timestamp : System.currentTimeMillis()));
        calendar2.set(Calendar.HOUR_OF_DAY, calendar.get(Calendar.HOUR_OF_DAY));
        calendar2.set(Calendar.MINUTE, calendar.get(Calendar.MINUTE));
        updateTime(calendar2.getTimeInMillis());
    }

    @Override
    public void onDestroy() {
        // The cached date dialog and the working calendar are released when the fragment is
        // destroyed.
        dateDialog = null;
        calendar2 = null;
        super.onDestroy();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both observers are tied to the view lifecycle, so they stop when the view is destroyed
        // and are added again with a new view.
        getViewModel().getTimeZoneLiveData().observe(getViewLifecycleOwner(), timeZoneBean -> {
            showTimeZone(timeZoneBean);
        });
        getViewModel().getTimestampLiveData().observe(getViewLifecycleOwner(), this::showDatetime);
    }

    @Override
    public void bindDataBinding() {
        // The view model is bound only when the binding is an OpenSiteDateTimeSetBinding; any
        // other binding is left alone.
        if (mDataBinding instanceof OpenSiteDateTimeSetBinding) {
            ((OpenSiteDateTimeSetBinding) mDataBinding).setDateTime(getViewModel());
        }
    }

    @Override
    public OpenSiteGuideViewModel getViewModel() {
        // When viewModel3 is null, every call creates a new OpenSiteGuideViewModel, so state set
        // through one call is not seen by the next.
        return viewModel3 == null ? new OpenSiteGuideViewModel() : viewModel3;
    }

    @Override
    public void registerListener() {
        // Each cell click is wrapped in a DebouncedClickListener before it reaches its handler.
        dstSwitchCell.setOnClickListener(new DebouncedClickListener(this::onSubmitClick));
        localTimeCell.setOnClickListener(new DebouncedClickListener(this::onConfirmClick));
        submitButton3.setOnClickListener(new DebouncedClickListener(this::onSubmitClick3));
    }

    @Override
    public void clearTimeInfo(Boolean config) {
        // A null or true config returns early; only an explicit false clears the date and time
        // texts.
        if (null == config || config) {
            return;
        }
        clearDateTime();
    }

}
