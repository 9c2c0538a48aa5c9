/*
 * Drives a site parameter form for date, time, time zone, device network type and a platform
 * address and port, all read from and written back through an AdsParamsConfigViewModel. LiveData
 * observers feed the network type spinner, toasts and set results. Click listeners open date, time
 * and time zone pickers, and each choice is pushed back to the view model. Picker confirmations
 * call setAutoRefreshEnabled(true) before changing the time, while validateAndSave turns auto
 * refresh off before a redelivery, so onConnectionResult then runs the onDisconnected hook and
 * suppresses the toast.
 */
package app.configuration.opensite;

import app.configuration.databinding.ParamsConfigFragmentBinding;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.velrotia.app.base.provider.ContProviderUtils;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.LinkedHashMapSupplier;
import com.velrotia.app.base.util.RegexUtils;
import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.base.util.ToastUtils;
import com.velrotia.app.configuration.R;
import com.velrotia.app.platform.commonsetting.bean.SignalSettingData;
import com.velrotia.app.platform.generalmanager.bean.TimeInfo;
import com.velrotia.app.uikit.views.CommonDialog2;
import com.velrotia.app.uikit.views.step.StepViewModel;
import com.huawei.uikit.hwdatepicker.widget.HwDatePicker;
import com.huawei.uikit.hwdatepicker.widget.HwDatePickerDialog;
import com.huawei.uikit.hwtimepicker.widget.HwTimePicker;
import com.huawei.uikit.hwtimepicker.widget.HwTimePickerDialog;

import app.log.AppLogger;
import com.velrotia.app.uikit.base.BaseVmFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

/**
 * The VM bound lets every cast of viewModel to AdsParamsConfigViewModel succeed.
 */
public abstract class AbsParamsConfigFragment<HVM extends StepViewModel, VM extends AdsParamsConfigViewModel>
        extends BaseVmFragment<HVM, VM, ParamsConfigFragmentBinding> {
    /**
     * Request code passed when starting the time zone selector and matched in onActivityResult to
     * recognise its result.
     */
    public static final int REQUEST_TIME_ZONE = 1157;

    public static final String TAG = "AbsParamsConfigFragment";
    /**
     * Spinner position already applied, -1 until the first onItemSelected callback; that first
     * callback only records the position, so the initial selection is not sent back.
     */
    public int selectedIndex = -1;
    /**
     * Labels from the network type enum map in map order; a spinner position indexes this list,
     * and the listener maps it back to a map key by label.
     */
    public ArrayList<String> enumValues;

    private void onTimeZoneClick(View view) {
        showTimeZoneSelector();
    }

    private void onDateClick(View view) {
        showDateDialog();
    }

    private void onTimeClick(View view) {
        showTimeDialog();
    }

    /**
     * Saving needs a time zone in the view model's TimeInfo; without one only an error is logged
     * and switchTimeSync is not called.
     */
    private void onSaveClick(View view) {
        if (((AdsParamsConfigViewModel) this.viewModel).getTimeInfo().getTimeZone() == null) {
            AppLogger.error(TAG, "registerListener timeZone is null");
        } else {
            ((AdsParamsConfigViewModel) this.viewModel).switchTimeSync();
        }
    }

    /**
     * Null means no result is pending; after a real result the LiveData is reset to null first,
     * then success or failure is toasted.
     */
    private void showSetResult(Boolean bool) {
        if (bool != null) {
            ((AdsParamsConfigViewModel) this.viewModel).postSetSuccess(null);
            ToastUtils.show(getString(bool ? R.string.set_success : R.string.set_fail));
        }
    }

    public void showTipsMessage(String title, String message) {
        CommonDialog2.Builder builder = new CommonDialog2.BottomBuilder();
        builder.title = title;
        builder.message = message;
        builder.buildMsgDialog().show(getChildFragmentManager(), "showTipsMsg");
    }

    /**
     * 更新设备网络类型枚举数据
     */
    public final void bindEnumValues(SignalSettingData signalSettingData) {
        // Map from enum key to display label; its values become spinner labels and its keys are
        // sent back on selection.
        LinkedHashMap enumMap = signalSettingData.getEnumMap();
        this.enumValues = new ArrayList<>(enumMap.values());
        // With no labels the whole network type row is hidden and no adapter is set.
        if (this.enumValues.size() == 0) {
            this.mDataBinding.row5.setVisibility(View.GONE);
            return;
        }
        this.mDataBinding.row5.setVisibility(View.VISIBLE);
        SpinnerAdapter spinnerAdapter = new SpinnerAdapter(
                this, getContext(), R.layout.cfg_layout_spinner_item, android.R.id.text1, this.enumValues);
        spinnerAdapter.setDropDownViewResource(R.layout.hwspinner_dropdown_item);
        this.mDataBinding.spinner1.setAdapter(spinnerAdapter);
        // Preselects the label the current value maps to; for example, map {"0":"4G","1":"LAN"}
        // with value "1" selects position 1. If no label matches, the spinner keeps its default
        // position.
        for (int i = 0; i < this.enumValues.size(); i++) {
            if (TextUtils.equals((CharSequence) enumMap.get(signalSettingData.getValue()), this.enumValues.get(i))) {
                this.mDataBinding.spinner1.setSelection(i);
                return;
            }
        }
    }

    /**
     * Seeds the picker from getCurrentTimeMillis; confirming replaces year, month and day, keeps
     * the seeded hour and minute, and sends the combined epoch milliseconds to the view model.
     * Cancel does nothing.
     */
    public final void showDateDialog() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            AppLogger.error(TAG, "showYearMonthDayDialog, getActivity() = null");
            return;
        }
        final Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(getCurrentTimeMillis());
        HwDatePickerDialog hwDatePickerDialog = new HwDatePickerDialog(activity, new HwDatePickerDialog.OnButtonClickCallback() {
            @Override // com.huawei.uikit.hwdatepicker.widget.HwDatePickerDialog.OnButtonClickCallback
            public void onNegativeButtonClick(HwDatePicker hwDatePicker) {
            }

            @Override // com.huawei.uikit.hwdatepicker.widget.HwDatePickerDialog.OnButtonClickCallback
            public void onPositiveButtonClick(HwDatePicker hwDatePicker) {
                // Calendar fields 1, 2 and 5 are YEAR, MONTH (zero-based) and DAY_OF_MONTH.
                instance.set(1, hwDatePicker.getYear());
                instance.set(2, hwDatePicker.getMonth());
                instance.set(5, hwDatePicker.getDayOfMonth());
                ((AdsParamsConfigViewModel) AbsParamsConfigFragment.this.viewModel).setAutoRefreshEnabled(true);
                ((AdsParamsConfigViewModel) AbsParamsConfigFragment.this.viewModel).setCurrentTime(instance.getTimeInMillis());
            }
        });
        hwDatePickerDialog.setLunarSwitch(false);
        hwDatePickerDialog.updateDate(instance.get(1), instance.get(2), instance.get(5));
        hwDatePickerDialog.show();
    }

    /**
     * Same flow as showDateDialog for hour and minute; fields 11 and 12 are HOUR_OF_DAY and
     * MINUTE, so the seeded date and seconds stay unchanged.
     */
    public final void showTimeDialog() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            AppLogger.error(TAG, "showHourMinuteSecondDialog, getActivity() = null");
            return;
        }
        final Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(getCurrentTimeMillis());
        HwTimePickerDialog hwTimePickerDialog = new com.huawei.uikit.phone.hwtimepicker.widget.HwTimePickerDialog(activity, new HwTimePickerDialog.OnButtonClickCallback() {
            @Override // com.huawei.uikit.hwtimepicker.widget.HwTimePickerDialog.OnButtonClickCallback
            public void onNegativeButtonClick(HwTimePicker hwTimePicker) {
            }

            @Override // com.huawei.uikit.hwtimepicker.widget.HwTimePickerDialog.OnButtonClickCallback
            public void onPositiveButtonClick(HwTimePicker hwTimePicker) {
                instance.set(11, hwTimePicker.getHour());
                instance.set(12, hwTimePicker.getMinute());
                ((AdsParamsConfigViewModel) AbsParamsConfigFragment.this.viewModel).setAutoRefreshEnabled(true);
                ((AdsParamsConfigViewModel) AbsParamsConfigFragment.this.viewModel).setCurrentTime(instance.getTimeInMillis());
            }
        });
        hwTimePickerDialog.setIsMinuteIntervalFiveMinute(false);
        hwTimePickerDialog.updateDate(instance.get(1), instance.get(2), instance.get(5), instance.get(11), instance.get(12));
        hwTimePickerDialog.show();
    }

    /**
     * With no time zones in the view model it toasts and stops; otherwise the selector's pick
     * comes back through onActivityResult under REQUEST_TIME_ZONE.
     */
    public void showTimeZoneSelector() {
        List timeZoneList = ((AdsParamsConfigViewModel) this.viewModel).getTimeInfo().getTimeZoneList();
        if (CollectionUtil.isEmpty(timeZoneList)) {
            ToastUtils.show(getString(R.string.timezone_list_is_empty));
            return;
        }
        // Sorts the view model's own list in place by the int from TimeZoneIndexFunction, so the
        // view model sees the new order too.
        Collections.sort(timeZoneList, Comparator.comparingInt(new TimeZoneIndexFunction()));
        boolean isThemeUx2 = isThemeUx2();
        Bundle bundle = new Bundle();
        // Copies into an ArrayList so a Serializable list goes into the bundle; isThemeUx2 then
        // chooses the V2 or the older selector route.
        bundle.putSerializable("key_time_zone", new ArrayList<>(timeZoneList));
        RouterUtils.startActivityForResult(this.mActivity,
                isThemeUx2 ? "/configuration/TimeZoneSelectV2Activity" : "/configuration/TimeZoneSelectActivity",
                REQUEST_TIME_ZONE, bundle);
    }

    /**
     * Falls back to the phone clock when the device time is zero or negative; for example, 0
     * yields System.currentTimeMillis().
     */
    public final long getCurrentTimeMillis() {
        long currentTime = ((AdsParamsConfigViewModel) this.viewModel).getTimeInfo().getCurrentTime();
        return currentTime <= 0 ? System.currentTimeMillis() : currentTime;
    }

    @Override
    public int getLayoutId() {
        return R.layout.cfg_fragment_params_config;
    }

    @Override
    public void initObserver() {
        super.initObserver();
        this.mDataBinding.setSelectedType((AdsParamsConfigViewModel) this.viewModel);
        ((AdsParamsConfigViewModel) this.viewModel).getToastMessage().observe(getViewLifecycleOwner(), this::onConnectionResult);
        ((AdsParamsConfigViewModel) this.viewModel).getDeviceNetTypeData().observe(getViewLifecycleOwner(), this::bindEnumValues);
        ((AdsParamsConfigViewModel) this.viewModel).getSetSuccess().observe(getViewLifecycleOwner(), this::showSetResult);
    }

    @Override
    public void initView() {
        super.initView();
        this.mDataBinding.spinner1.setDynamicWidthEnabled(true);
        this.mDataBinding.spinner1.setListShadowEnabled(true);
        this.mDataBinding.spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override // android.widget.AdapterView.OnItemSelectedListener
            public void onItemSelected(AdapterView<?> adapterView,
                                       View view, int position, long id) {
                // The first callback, from preselection or initial layout, only records the
                // position.
                if (AbsParamsConfigFragment.this.selectedIndex < 0) {
                    AbsParamsConfigFragment.this.selectedIndex = position;
                    return;
                }
                // Later changes look up the key whose label equals the chosen label and send it as
                // an int; re-picking the applied position sends nothing. Example: labels
                // ["4G","LAN"] from keys "0","1", choosing position 0 calls setDeviceNetType(0).
                SignalSettingData signalSettingData = ((AdsParamsConfigViewModel) AbsParamsConfigFragment.this.viewModel).getDeviceNetTypeData().getValue();
                if (signalSettingData != null && AbsParamsConfigFragment.this.selectedIndex != position) {
                    // A null enum map is treated as empty, so nothing is sent.
                    Optional.ofNullable(signalSettingData.getEnumMap()).orElseGet(new LinkedHashMapSupplier()).entrySet().stream()
                            .filter(entry -> TextUtils.equals((CharSequence) ((Map.Entry) entry).getValue(), (CharSequence) AbsParamsConfigFragment.this.enumValues.get(position)))
                            .findFirst()
                            .ifPresent(entry -> ((AdsParamsConfigViewModel) AbsParamsConfigFragment.this.viewModel).setDeviceNetType(Kits.parseInt((String) ((Map.Entry) entry).getKey())));
                    // Recorded even when no label matched, so picking that position again is
                    // ignored.
                    AbsParamsConfigFragment.this.selectedIndex = position;
                }
            }

            @Override // android.widget.AdapterView.OnItemSelectedListener
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        // 调用父类的 onActivityResult 方法
        super.onActivityResult(requestCode, resultCode, intent);

        // 当 resultCode 为 -1 且 intent 非空 且 requestCode 为 1157 时执行
        if (resultCode == Activity.RESULT_OK && intent != null && requestCode == REQUEST_TIME_ZONE) {
            // 从 intent 中获取名为 "key_time_zone" 的序列化对象
            Serializable serializableExtra = intent.getSerializableExtra("key_time_zone");
            // 如果获取的对象为 TimeZone 类型
            if (serializableExtra instanceof TimeInfo.TimeZone) {
                // 更新 ViewModel 中的时区信息
                ((AdsParamsConfigViewModel) this.viewModel).updateTimeZone((TimeInfo.TimeZone) serializableExtra);
            }
        }
    }

    @Override
    public void registerListener() {
        super.registerListener();
        // A divider click runs the time zone check in onSaveClick; rows 2, 7 and 8 open the date,
        // time and time zone pickers.
        this.mDataBinding.divider.setOnClickListener(this::onSaveClick);
        this.mDataBinding.row2.setOnClickListener(this::onDateClick);
        this.mDataBinding.row7.setOnClickListener(this::onTimeClick);
        this.mDataBinding.row8.setOnClickListener(this::onTimeZoneClick);
    }

    @Override
    public void loadData() {
        ((AdsParamsConfigViewModel) this.viewModel).requestData();
        // Stores false under "operation" through ContProviderUtils each time data loads.
        ContProviderUtils.put("operation", Boolean.FALSE);
    }

    /**
     * 未开启自动刷新时的回调，子类可重写
     */
    public void onDisconnected() {
    }

    /**
     * 处理提示消息
     */
    public void onConnectionResult(String toastMessage) {
        // Every toast message ends the loading indicator shown by validateAndSave.
        dismissLoading();
        // With auto refresh off, as set by validateAndSave before a redelivery, the subclass hook
        // runs.
        if (!((AdsParamsConfigViewModel) this.viewModel).isAutoRefreshEnabled()) {
            onDisconnected();
        }
        // A message is toasted only when non-empty and auto refresh is on, and it is then cleared
        // in the view model.
        if (!TextUtils.isEmpty(toastMessage)
                && ((AdsParamsConfigViewModel) this.viewModel).isAutoRefreshEnabled()) {
            ToastUtils.show(toastMessage);
            ((AdsParamsConfigViewModel) this.viewModel).clearToastMessage();
        }
    }

    /**
     * Returns true when something is missing, after toasting the first empty field in the order
     * date, time, time zone; returns false when all three have text.
     */
    public boolean checkRequiredFields() {

        if (StringUtils.isEmptySting(this.mDataBinding.textView1.getText().toString())) {
            ToastUtils.show(getString(R.string.cfg_please_select_date));
            return true;
        }
        if (StringUtils.isEmptySting(this.mDataBinding.textView3.getText().toString())) {
            ToastUtils.show(getString(R.string.cfg_please_select_time));
            return true;
        }
        if (StringUtils.isEmptySting(this.mDataBinding.textView2.getText().toString())) {
            ToastUtils.show(getString(R.string.cfg_pls_choose_timezone));
            return true;
        }
        return false;
    }

    /**
     * Null or empty input is rejected; otherwise either an IPv4 address or a domain name, as
     * judged by RegexUtils, passes.
     */
    public boolean isValidIpOrDomain(String ipOrdomain) {
        if (TextUtils.isEmpty(ipOrdomain)) {
            return false;
        } else {
            return RegexUtils.isIpV4(ipOrdomain) || RegexUtils.isDomain(ipOrdomain);
        }
    }

    /**
     * Checks required fields, then the address, then the port; the first failure returns false,
     * and address or port failures set an error on their input layout. After a failed delivery on
     * an unsupported device it shows loading, disables auto refresh and redelivers, returning
     * false so the result arrives in onConnectionResult. Otherwise it stores address and port in
     * the platform params and returns true.
     */
    public boolean validateAndSave() {
        if (checkRequiredFields()) {
            return false;
        }
        String domainIP = this.mDataBinding.input1.getText().toString();
        String port = this.mDataBinding.input3.getText().toString();
        // 检查ip或者域名格式
        if (!isValidIpOrDomain(domainIP)) {
            this.mDataBinding.tipLayout1.setError(getString(R.string.cfg_pls_enter_right_ip_domain));
            return false;
        }
        // 检查端口是否合法
        if (!RegexUtils.checkPort(port)) {
            this.mDataBinding.tipLayout3.setError(getString(R.string.cfg_pls_enter_right_port));
            return false;
        }
        // A null delivery result means none has happened yet and skips the redelivery branch.
        if (((AdsParamsConfigViewModel) this.viewModel).getLastDeliverSuccess() != null
                && !((AdsParamsConfigViewModel) this.viewModel).getLastDeliverSuccess()) {
            if (!((AdsParamsConfigViewModel) this.viewModel).isSupported()) {
                showLoading();
                ((AdsParamsConfigViewModel) this.viewModel).setAutoRefreshEnabled(false);
                ((AdsParamsConfigViewModel) this.viewModel).deliverTimeInfo();
                return false;
            }
        }
        ((AdsParamsConfigViewModel) this.viewModel).getOperationPlatformParams().put("key_om_platform_domain_ip", domainIP);
        ((AdsParamsConfigViewModel) this.viewModel).getOperationPlatformParams().put("key_om_platform_port", port);
        return true;
    }
}
