/*
 * Edits a site's time zone, daylight saving flag, use-system-time flag, date and time, keeping all
 * of that state in an OpenSiteGuideViewModel scoped to the host activity. The date and time
 * pickers write one shared timestamp into the view model. The time zone row opens a selection page
 * for a result, passing the current list, and submit asks the view model to save. Arguments decide
 * whether the guide time zone data is queried, with a loading view that follows the view model's
 * load state, and whether the submit area is shown. The date and time text is cleared on every
 * switch click and whenever the use-system-time value becomes false.
 */
package app.configuration.functions;

import app.configuration.databinding.OpenSiteTimeConfigBinding;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.velrotia.app.base.util.DateUtils;
import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.base.util.ToastUtils;
import com.velrotia.app.configuration.R;
import app.monitor.model.DebouncedClickListener;
import com.velrotia.app.platform.generalmanager.bean.TimeInfo;
import com.velrotia.app.uikit.base.DataBindingBaseView;
import com.velrotia.app.uikit.bean.LoadState;
import app.viewmodel.OpenSiteGuideViewModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 站点时间配置类
 */
public class SiteTimeConfigFragment extends DataBindingBaseView<ViewDataBinding> {
    /**
     * 是否需要请求开局相关接口的标识
     */
    public static final String KEY_NEED_GUIDE_INFO = "NEED_REQUEST_GUIDE_INFO";

    /**
     * 是否需要请求更新站点时间的标识
     */
    public static final String KEY_NEED_SUBMIT = "NEED_REQUEST_SUBMIT";

    /**
     * 启动选择时区的页面的requestCode
     */
    public static final int REQUEST_CODE = 0x1001;

    /**
     * DatePicker的最小日期
     */
    public static final String MIN_DATE = "2000/01/01";

    /**
     * DatePicker的最大日期
     */
    public static final String MAX_DATE = "2037/12/31";

    public Button submitButton;
    /**
     * Activity-scoped model holding the time settings. It is assigned in onViewCreated, and the
     * click and picker handlers rely on it being set.
     */
    public OpenSiteGuideViewModel viewModel3;

    public TextView timeZoneText;
    public ImageView dstSwitch;
    public ImageView sysTimeSwitch;
    public TextView dateText;
    public TextView timeText;

    public DatePickerDialog datePickerDialog;
    public TimePickerDialog timePickerDialog;

    /**
     * Scratch calendar reused by every picker step. It is set to null in onDestroy.
     */
    public Calendar calendar = Calendar.getInstance();
    /**
     * Set in onAttach. It is the context for the picker dialogs and the starting point for the
     * time zone page.
     */
    public Activity hostActivity;
    /**
     * The list read from the view model on the last time zone row click.
     */
    public List<TimeInfo.TimeZone> timeZoneList = new ArrayList<>();
    /**
     * Set from KEY_NEED_GUIDE_INFO in onViewCreated.
     */
    public boolean needRequestGuideInfo = false;

    private void onDstSwitchClick(View v) {
        viewModel3.toggleDaylightSaving();
    }

    private void onSysTimeSwitchClick(View v) {
        viewModel3.toggleUseSysTime();
        // 切换后清空当前选择的时间
        dateText.setText("");
        timeText.setText("");
    }

    private void onTimeClick(View v) {
        createItemDecoration();
    }

    private void onDateClick(View v) {
        showDatePicker();
    }

    private void onTimeZoneClick(View v) {
        timeZoneList = viewModel3.getTimeZoneList();
        // Only null is rejected; an empty list is still passed to the selection page.
        if (timeZoneList == null) {
            ToastUtils.show(getString(R.string.timezone_list_is_empty));
            return;
        }
        boolean isNewDesign = isThemeUx2();
        Bundle bundle = new Bundle();
        // The UX2 theme uses the V2 selection page; otherwise the overridable
        // getTimeZoneActivityUrl route is used.
        String path = isNewDesign
                ? "/configuration/TimeZoneSelectV2Activity"
                : getTimeZoneActivityUrl();
        // Copied into an ArrayList because putSerializable needs a Serializable value, and the
        // List interface doesn't guarantee one.
        bundle.putSerializable("key_time_zone", new ArrayList<>(timeZoneList));
        startTimeZoneActivity(bundle, path);
    }

    private void onSubmitClick(View v) {
        viewModel3.saveCurrentTimeRequest();
    }

    private void bindViews(View view) {
        // Runs from initDataBinding, so these fields are null until then; registerListener depends
        // on them.
        timeZoneText = view.findViewById(R.id.timeZoneSetting);
        dstSwitch = view.findViewById(R.id.enable_dst_switch);
        sysTimeSwitch = view.findViewById(R.id.sysTimeSwitch);
        dateText = view.findViewById(R.id.dateSetting);
        timeText = view.findViewById(R.id.timeSetting);
        submitButton = view.findViewById(R.id.btnSubmit);
    }

    public final void onTimeSettingEnabledChanged(Boolean enabled) {
        // Follows the same rule as clearTimeInfo: only false clears the fields.
        clearTimeInfo(enabled);
    }

    public final void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // 时间设置后，取消「使用系统时间」的设置
        viewModel3.cancelSysTimeRequest();
        // Starts from the stored timestamp so its hour, minute and seconds carry over. The
        // picker's monthOfYear is zero-based like Calendar.MONTH, so it is set directly.
        calendar.setTime(new Date(viewModel3.getTimestamp()));
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, monthOfYear);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        updateDate(calendar.getTimeInMillis());
    }

    /**
     * Only hour and minute change. The date, seconds and milliseconds come from the stored
     * timestamp, or from the current time when none is set.
     */
    public final void onTimeSet(TimePicker view, int hour, int min) {
        // 时间设置后，取消「使用系统时间」的设置
        viewModel3.cancelSysTimeRequest();
        long timestamp = viewModel3.getTimestamp();
        calendar.setTime(new Date(timestamp > 0 ? timestamp : System.currentTimeMillis()));
        // HOUR_OF_DAY takes 0 to 23, which matches the 24-hour picker built in
        // createItemDecoration.
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, min);
        updateTime(calendar.getTimeInMillis());
    }

    /**
     * 更新日期的显示
     *
     * @param time 日期对应的时间戳
     */
    public void updateDate(long time) {
        // updateDate and updateTime each store the whole timestamp and refresh only their own
        // text. Because they build on the same stored value, picking a date keeps the chosen time,
        // and the reverse.
        viewModel3.setTimestamp(time);
        dateText.setText(DateUtils.getDatetime("yyyy/MM/dd", time));
    }

    /**
     * 更新时间的显示
     *
     * @param time 时间对应的时间戳
     */
    public void updateTime(long time) {
        viewModel3.setTimestamp(time);
        timeText.setText(DateUtils.getDatetime("HH:mm", time));
    }

    /**
     * 显示日期选择界面
     */
    public void showDatePicker() {
        // Built once on first use and seeded from the stored timestamp, or from the current time
        // when that is 0 or less. Later calls reuse the same dialog and don't re-seed it.
        if (datePickerDialog == null) {
            long timestamp = viewModel3.getTimestamp();
            calendar.setTime(new Date(timestamp > 0 ? timestamp : System.currentTimeMillis()));
            datePickerDialog = new DatePickerDialog(hostActivity, (view, year, monthOfYear, dayOfMonth) -> {
                onDateSet(view, year, monthOfYear, dayOfMonth);
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            // Limits the picker to MIN_DATE through MAX_DATE, both parsed with the yyyy/MM/dd
            // pattern.
            datePickerDialog.getDatePicker().setMinDate(DateUtils.getTimestamp("yyyy/MM/dd", MIN_DATE));
            datePickerDialog.getDatePicker().setMaxDate(DateUtils.getTimestamp("yyyy/MM/dd", MAX_DATE));
        }
        datePickerDialog.show();
    }

    /**
     * 使用需要请求开局接口页面调用的布局
     *
     * @param view 根布局View
     */
    public void showSubmitLayout(@NonNull View view) {
        // Shows the submit area and makes the content fill its FrameLayout parent.
        view.findViewById(R.id.lay_submit).setVisibility(View.VISIBLE);
        view.findViewById(R.id.lay_content).setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * 显示时间选择界面
     */
    public void createItemDecoration() {
        // Built lazily like the date picker and seeded from the stored timestamp, or from now; the
        // true argument selects 24-hour mode.
        if (timePickerDialog == null) {
            long timestamp = viewModel3.getTimestamp();
            calendar.setTime(new Date(timestamp > 0 ? timestamp : System.currentTimeMillis()));
            timePickerDialog = new TimePickerDialog(hostActivity, (view, hourOfDay, minute) -> {
                onTimeSet(view, hourOfDay, minute);
            }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true);
        }
        timePickerDialog.show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.cfg_open_site_time_config;
    }

    @Override
    public void initDataBinding(View v) {
        super.initDataBinding(v);
        bindViews(v);
    }


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast requires this fragment to be attached to an Activity context.
        hostActivity = (Activity) context;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        datePickerDialog = null;
        timePickerDialog = null;
        calendar = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // activity级别的viewModel
        viewModel3 = new ViewModelProvider(requireActivity()).get(OpenSiteGuideViewModel.class);
        Bundle bundle = getArguments();
        // Without arguments, neither the guide data nor the submit area is requested.
        if (bundle != null) {
            // 判断是否需要请求开局相关接口
            needRequestGuideInfo = bundle.getBoolean(KEY_NEED_GUIDE_INFO, false);
            boolean needSubmitInfo = bundle.getBoolean(KEY_NEED_SUBMIT, false);
            // 判断是否需要显示「提交」按钮
            if (needSubmitInfo) {
                showSubmitLayout(view);
            }
        }
        // Runs after viewModel3 is assigned so the layout binding receives the shared model.
        bindDataBinding();
        if (needRequestGuideInfo) {
            // Loading is shown before the query starts; onLoadStateChanged hides it on any state
            // other than LOADING.
            showLoading();
            // 请求所需信息
            viewModel3.queryTimeZoneConfig();
            viewModel3.getLoadStateLiveData().observe(getViewLifecycleOwner(), this::onLoadStateChanged);
        }
        viewModel3.getUseSysTimeLiveData().observe(getViewLifecycleOwner(), this::clearTimeInfo);
    }

    public void bindDataBinding() {
        // Only an OpenSiteTimeConfigBinding exposes setSiteTime; other bindings are not given the
        // model.
        if (mDataBinding instanceof OpenSiteTimeConfigBinding) {
            ((OpenSiteTimeConfigBinding) mDataBinding).setSiteTime(viewModel3);
        }
    }

    /**
     * 获取时区选择页面路由地址
     */
    public String getTimeZoneActivityUrl() {
        return "/configuration/TimeZoneSelectActivity";
    }

    public OpenSiteGuideViewModel getViewModel() {
        return viewModel3;
    }

    @Override
    public void registerListener() {
        super.registerListener();
        // The switches, the time zone row and submit are wrapped in DebouncedClickListener. The
        // date and time rows open their pickers directly.
        dstSwitch.setOnClickListener(new DebouncedClickListener(this::onDstSwitchClick));
        sysTimeSwitch.setOnClickListener(new DebouncedClickListener(this::onSysTimeSwitchClick));
        timeText.setOnClickListener(this::onTimeClick);
        dateText.setOnClickListener(this::onDateClick);
        timeZoneText.setOnClickListener(new DebouncedClickListener(this::onTimeZoneClick));
        submitButton.setOnClickListener(new DebouncedClickListener(this::onSubmitClick));
    }

    /**
     * 启动选择时区的页面
     *
     * @param bundle 数据
     * @param path   路由地址
     */
    public void startTimeZoneActivity(Bundle bundle, String path) {
        RouterUtils.startActivityForResult(hostActivity, path, REQUEST_CODE, bundle);
    }

    /**
     * 清空当前手动设置的时间信息
     *
     * @param isEnable 是否允许选择时间
     */
    public void clearTimeInfo(Boolean isEnable) {
        // Null or true leaves the text as it is; only an explicit false clears both fields.
        if (isEnable != null && !isEnable) {
            dateText.setText("");
            timeText.setText("");
        }
    }

    public final void onLoadStateChanged(LoadState loadState) {
        if (loadState == LoadState.LOADING) {
            showLoading();
        } else {
            dismissLoading();
        }
    }
}
