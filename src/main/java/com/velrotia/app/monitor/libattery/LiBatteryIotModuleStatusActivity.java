/*
 * Shows the status rows of one battery IoT module. initView takes the Device from the launching
 * intent and sets up the list, and loadData asks the view model for the signal definitions of
 * group 1006. When those arrive, requestStatusData asks for that device's values, and the values
 * flow through buildStatusList into the adapter, with signal 41012 expanded into several rows by
 * BatteryIotModuleUtils. Tapping a row's icon opens a dialog whose title and tips the parser picks
 * from the row id. buildStatusList matches every value against the signals field, so
 * requestStatusData must have stored definitions before values are shown.
 */
package com.velrotia.app.monitor.libattery;

import app.battery.BundleToStatusFunction;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.login.lifcycleobserver.LoginLifeCycleObserver;
import com.velrotia.app.monitor.R;
import com.velrotia.app.monitor.bean.LiBatteryIotModuleStatus;
import com.velrotia.app.platform.monitormanager.Device;
import com.velrotia.app.platform.signalmanager.SignalDefinition;
import com.velrotia.app.platform.signalmanager.SignalValue;
import com.velrotia.app.uikit.adapter.DataBindingViewHolder;
import com.velrotia.app.uikit.adapter.SimpleListAdapter;
import com.velrotia.app.uikit.bean.LoadState;
import com.velrotia.app.uikit.mvvm.MVVMLoadingActivity;
import com.velrotia.app.uikit.views.CommonDialog2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import app.monitor.databinding.LiBatteryIotModuleStatusItemBinding;

import app.iot.signal.BatteryIotModuleUtils;

import app.log.AppLogger;

import app.battery.LiBatteryViewModel;

import app.monitor.model.ToolbarViewModel;

/**
 * 锂电池iot模块页面
 */
public class LiBatteryIotModuleStatusActivity extends MVVMLoadingActivity<LiBatteryViewModel, ViewDataBinding> {
    public static final String TAG = "LiBatteryIotModuleStatusActivity";

    /**
     * 定位状态有效值取值范围
     */
    public static final int MAX_VALID_VALUE = 31;
    /**
     * Lower bound of the range for signal 41011; together with MAX_VALID_VALUE it keeps values 0
     * through 31, so "40" or an unparsable value (read as -1) shows the no-signal text instead.
     */
    public static final int INVALID_VALUE = 0;

    /**
     * 图标不可点击时的值
     */
    public static final String DISABLED_VALUE = "1";

    /**
     * Set in initView only when the intent extra "li_battery_device" is a Device; otherwise it
     * stays null and requestStatusData reports an error.
     */
    public Device device = null;

    /**
     * Created in initView; gives the row titles for expanded 41012 entries and the fault title and
     * tips for the dialog.
     */
    public BatteryIotModuleUtils dataParser;
    /**
     * Latest definitions stored by requestStatusData; buildStatusList matches each value's id
     * against them.
     */
    public List<SignalDefinition> signals;

    public SimpleListAdapter<LiBatteryIotModuleStatus> statusAdapter;

    @Override
    public ToolbarViewModel getToolBarInfo() {
        // With no extras the title falls back to an empty string; a null result from
        // BundleToStatusFunction also ends as the empty string, because Optional.map turns null
        // into empty.
        String title = (String) Optional.ofNullable(getIntent().getExtras()).map(new BundleToStatusFunction())
                .orElse("");
        return ToolbarViewModel.fromActivity(this).setTitle(title);
    }

    public static String getSettingTitle(Bundle bundle) {
        // Reads the "setting_title" key; the bundle must not be null.
        return bundle.getString("setting_title");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_li_battery_iot_module_status;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    @Override
    public void initLifecycleObserver() {
        addObserver(new LoginLifeCycleObserver());
    }

    @Override
    public void initObserver() {
        super.initObserver();
        // Definitions feed requestStatusData and values feed showSignals, so the two requests run
        // one after the other: values are only asked for once definitions have arrived.
        mViewModel.getSignalInfoListLiveData().observe(this, this::requestStatusData);
        mViewModel.getSignalValueListLiveData().observe(this, this::showSignals);
    }

    @Override
    public void initView() {
        super.initView();
        Intent intent = getIntent();
        if (intent == null) {
            AppLogger.error(TAG, "initData but not have params.");
            return;
        }
        // An extra that is missing or is not a Device leaves device null.
        Parcelable parcelableExtra = intent.getParcelableExtra("li_battery_device");
        if (parcelableExtra instanceof Device) {
            device = (Device) parcelableExtra;
        }
        dataParser = new BatteryIotModuleUtils();
        RecyclerView recyclerView = findViewById(R.id.view_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(BaseApp.getContext()));
        statusAdapter = createAdapter();
        recyclerView.setAdapter(statusAdapter);
    }

    public SimpleListAdapter<LiBatteryIotModuleStatus> createAdapter() {
        return new StatusAdapter(R.layout.item_li_battery_iot_module_status, new ArrayList<>());
    }

    @Override
    public void loadData() {
        // Asks for the definitions of signal group 1006; they come back through
        // getSignalInfoListLiveData to requestStatusData.
        mViewModel.requestMonitorSigInfoByGroupId(1006);
    }

    private void requestStatusData(List<SignalDefinition> signals) {
        // With no definitions there is nothing to show, so the page goes to the empty state and no
        // values are requested.
        if (CollectionUtil.isEmpty(signals)) {
            onLoadStateChanged(LoadState.EMPTY);
            return;
        }
        this.signals = signals;
        if (device == null) {
            AppLogger.error(TAG, "requestStatusData but device is null.");
            onLoadStateChanged(LoadState.ERROR);
            return;
        }
        // The data request takes a map from device id to device; here it holds only the one device
        // from the intent.
        Map<String, Device> devices = new HashMap<>();
        devices.put(device.getDeviceId(), device);
        mViewModel.requestMonitorData(devices, signals);
    }

    private void showSignals(List<SignalValue> signalValues) {
        if (CollectionUtil.isEmpty(signalValues)) {
            onLoadStateChanged(LoadState.EMPTY);
            return;
        }
        buildStatusList(signalValues);
    }

    /**
     * Signal 41012 is expanded into one row per entry returned by analyzeSignals. For every other
     * value, one row is added from its matching definition in signals, except 41012. The adapter is
     * refreshed after each value with the rows collected so far.
     */
    public final void buildStatusList(List<SignalValue> signalValues) {
        List<LiBatteryIotModuleStatus> statusList = new ArrayList<>();
        for (SignalValue signalValue : signalValues) {
            // For 41012 each row id is "41012" followed by the entry key, so key 3 gives 410123;
            // showStatusDialog strips the prefix back to 3.
            if ("41012".equals(String.valueOf(signalValue.id()))) {
                Map<Integer, String> analyzeSignals = BatteryIotModuleUtils.analyzeSignals(signalValue.getData());
                for (Map.Entry<Integer, String> entry : analyzeSignals.entrySet()) {
                    LiBatteryIotModuleStatus status = new LiBatteryIotModuleStatus();
                    status.setId(Integer.parseInt("41012" + entry.getKey()));
                    status.setTitle(dataParser.getStatus(entry.getKey()));
                    status.setValue(analyzeSignals.get(entry.getKey()));
                    statusList.add(status);
                }
            }
            for (SignalDefinition signalDefinition : signals) {
                // Values with id 41012 were already expanded above, so they add no rows built from
                // definitions.
                if ("41012".equals(String.valueOf(signalValue.id()))) {
                    break;
                }
                if ("41012".equals(String.valueOf(signalDefinition.id()))) {
                    continue;
                }
                // Ids are compared as strings, and each matching definition adds one row, so two
                // definitions with the same id give two rows.
                if (!String.valueOf(signalValue.id()).equals(String.valueOf(signalDefinition.id()))) {
                    continue;
                }
                int id = signalDefinition.id();
                LiBatteryIotModuleStatus status = new LiBatteryIotModuleStatus();
                status.setId(id);
                // 添加单位(signalDefinition.unit())
                status.setTitle(signalDefinition.name() + "(" + signalDefinition.unit() + ")");
                // A null string value is shown as empty.
                String value = Optional.ofNullable(signalValue.stringValue()).orElse("");
                // Signal 41011 is parsed as an int, with -1 when unparsable, and replaced by the
                // no-signal text outside 0..31: "12" stays, while "abc" or "40" shows no signal.
                if ("41011".equalsIgnoreCase(String.valueOf(id))) {
                    AppLogger.info(TAG, "updateUIData gps single value = " + value);
                    int gpsValue = Kits.parseInt(value, -1);
                    if (gpsValue < INVALID_VALUE || gpsValue > MAX_VALID_VALUE) {
                        value = Kits.getString(R.string.mon_no_signal);
                    }
                    status.setValue(value);
                } else {
                    status.setValue(value);
                }
                statusList.add(status);
            }
            // This runs inside the loop, so the list and load state update once per value; after
            // the last value the state is SUCCEED if any row was built and ERROR otherwise.
            statusAdapter.updateData(statusList);
            if (!statusList.isEmpty()) {
                onLoadStateChanged(LoadState.SUCCEED);
            } else {
                onLoadStateChanged(LoadState.ERROR);
            }
        }
    }

    @Override
    public Class<LiBatteryViewModel> getDefaultVMClass() {
        return LiBatteryViewModel.class;
    }

    public class StatusAdapter extends SimpleListAdapter<LiBatteryIotModuleStatus> {
        public StatusAdapter(int itemLayoutId, List<LiBatteryIotModuleStatus> data) {
            super(itemLayoutId, data);
        }

        @Override
        public void onBindViewHolder(@NonNull DataBindingViewHolder holder, int position) {
            // Binds the row model and flushes the binding at once, so the views show this item
            // before the listener is attached.
            LiBatteryIotModuleStatusItemBinding vb = holder.bindingAs(LiBatteryIotModuleStatusItemBinding.class);
            LiBatteryIotModuleStatus item = getItem(position);
            vb.setStatus(item);
            vb.executePendingBindings();
            // Android's setOnClickListener marks the view clickable, so re-registering on every
            // bind re-enables icons on recycled rows, and the disabled check must come after it.
            vb.commonListImg.setOnClickListener(v -> onItemClick(item, v));
            // Rows whose value is "1" keep the listener, but their icon no longer takes taps.
            if (TextUtils.equals(item.getValue(), DISABLED_VALUE)) {
                vb.commonListImg.setClickable(false);
            }
        }

        public final void onItemClick(LiBatteryIotModuleStatus status, View view) {
            showStatusDialog(status);
        }
    }

    public BatteryIotModuleUtils getDataParser() {
        return dataParser;
    }

    public void showStatusDialog(LiBatteryIotModuleStatus status) {
        // Removes every "41012" from the id: 410123 becomes 3, while a plain id such as 41011 is
        // passed on unchanged.
        int id = Integer.parseInt(
                String.valueOf(status.getId()).replace("41012", ""));
        CommonDialog2.Builder builder = new CommonDialog2.Builder();
        builder.title = dataParser.getFaultTitle(id);
        builder.message = dataParser.getFaultTips(id);
        builder.leftButtonText = Kits.getString(R.string.cancel);
        builder.hideLeftButton = false;
        builder.build()
                .show(getSupportFragmentManager(), CommonDialog2.class.getSimpleName());
    }
}
