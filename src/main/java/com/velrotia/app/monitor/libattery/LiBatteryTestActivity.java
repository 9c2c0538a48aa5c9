/*
 * Runs a repeated battery data capture: the user picks batteries from the device list and one
 * duration parameter, and confirming loads the definitions of signal group 1003 through a second
 * LiBatteryViewModel. Each cycle asks for monitor data for the selected devices and starts a
 * refresh timer. While isTesting is set, the next cycle starts only when both the timer has fired
 * and the previous data has arrived, tracked by isTimerReady and isDataReady. Each batch of data
 * becomes rows appended to recordGroups, and the progress dialog shows their count. Stopping from
 * the dialog calls getRecordCount, which halts the cycle and passes recordGroups to
 * exportCsvReport, whose returned path the dialog then shows.
 */
package com.velrotia.app.monitor.libattery;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.ToastUtils;
import com.velrotia.app.login.lifcycleobserver.LoginLifeCycleObserver;
import com.velrotia.app.monitor.R;
import com.velrotia.app.monitor.bean.LiBatteryMonitorData;
import com.velrotia.app.monitor.bean.LiBatteryParam;
import com.velrotia.app.monitor.bean.LiBatteryTestItem;
import com.velrotia.app.monitor.bean.LiBatteryTestParam;
import com.velrotia.app.platform.monitormanager.Device;
import com.velrotia.app.platform.signalmanager.SignalDefinition;
import com.velrotia.app.uikit.adapter.DataBindingViewHolder;
import com.velrotia.app.uikit.adapter.SimpleListAdapter;
import com.velrotia.app.uikit.bean.LoadState;
import com.velrotia.app.uikit.mvvm.MVVMLoadingActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import app.monitor.generated.BR;

import app.log.AppLogger;

import app.battery.BatteryTestViewModel;
import app.battery.LiBatteryViewModel;

import app.monitor.model.DebouncedClickListener;
import app.monitor.model.ToolbarViewModel;

/**
 * 锂电池测试页面
 */
@Router(path = "/monitor/LiBatteryTestActivity")
public class LiBatteryTestActivity extends MVVMLoadingActivity<BatteryTestViewModel, ViewDataBinding> {
    public static final String TAG = "LiBatteryTestActivity";

    public TextView selectAllText;
    public Button confirmButton;

    public SimpleListAdapter<LiBatteryTestItem> batteryAdapter;
    public SimpleListAdapter<LiBatteryTestParam> paramAdapter;

    // 测试相关
    public boolean isTesting;
    /**
     * Set when the refresh timer has fired; together with isDataReady it gates requestTestData, so
     * a new request starts only after both the interval and the previous response are done.
     */
    public boolean isTimerReady;
    public boolean isDataReady;
    /**
     * Timestamp given to the rows of the current cycle: zero after resetAndShowDialog, set to the
     * clock on the first request, then advanced by the duration in milliseconds on each later
     * cycle.
     */
    public long startTime;
    /**
     * Selected devices keyed by id, built in startTesting and sent with every data request.
     */
    public Map<String, Device> selectedDevices;
    /**
     * Created for each test by showProgressDialog; onSignalsLoaded, saveTestRecord and
     * showSavedPath use it, so they depend on startTesting having shown it first.
     */
    public LiBatteryTestDialog progressDialog;
    public List<Device> devices;
    /**
     * Second view model, used for signal definitions and monitor data and created in
     * initViewModel.
     */
    public LiBatteryViewModel statusViewModel;
    /**
     * 保存所有的历史数据用于导出csv
     */
    public final List<List<LiBatteryParam>> recordGroups = new ArrayList<>();
    /**
     * Definitions of group 1003, used both for the data requests and for building report rows.
     */
    public List<SignalDefinition> signals;
    /**
     * True only when every entry in the battery list is selected; it decides the select-all label.
     */
    public boolean allSelected;

    @Override
    public ToolbarViewModel getToolBarInfo() {
        return ToolbarViewModel.fromActivity(this).setTitle(getString(R.string.battery_test));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_li_battery_test;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initLifecycleObserver() {
        addObserver(new LoginLifeCycleObserver());
    }

    @Override
    public void initObserver() {
        super.initObserver();
        mViewModel.getDevices().observe(this, this::onDevicesLoaded);
        mViewModel.getTestParams().observe(this, this::updateParams);
        mViewModel.getTimerElapsed().observe(this, this::onTimerReady);

        // statusViewModel is dereferenced here, so initViewModel must already have created it.
        statusViewModel.getSignalInfoListLiveData().observe(this, this::onSignalsLoaded);
        statusViewModel.getMonitorDataListLiveData().observe(this, this::saveTestRecord);
    }

    @Override
    public void initView() {
        super.initView();
        RecyclerView batteryView = findViewById(R.id.view_battery_list);
        RecyclerView paramView = findViewById(R.id.view_param_list);
        selectAllText = findViewById(R.id.btn_battery_select);
        confirmButton = findViewById(R.id.btn_confirm);

        batteryView.setLayoutManager(createBatteryLayoutManager());
        paramView.setLayoutManager(new GridLayoutManager(this, 2));

        batteryAdapter = createBatteryAdapter();
        paramAdapter = createParamAdapter();

        batteryView.setAdapter(batteryAdapter);
        paramView.setAdapter(paramAdapter);
    }

    @Override
    public void initViewModel() {
        super.initViewModel();
        statusViewModel = createViewModel(LiBatteryViewModel.class);
    }

    @Override
    public void loadData() {
        mViewModel.requestDeviceList();
    }

    @Override
    public void registerListener() {
        super.registerListener();
        selectAllText.setOnClickListener(this::onSelectAllClick);
        // The debounced listener guards against repeated taps starting the test more than once.
        confirmButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                onConfirmClick();
            }
        });
    }

    @Override
    public Class<BatteryTestViewModel> getDefaultVMClass() {
        return BatteryTestViewModel.class;
    }

    private void onSelectAllClick(View v) {
        toggleAllBatteries();
    }

    public void onDevicesLoaded(List<Device> devices) {
        this.devices = devices;
        // A non-empty list resets the selected count to 0 and shows the items; an empty conversion
        // shows the empty state instead.
        List<LiBatteryTestItem> items = mViewModel.toTestItems(devices);
        if (!items.isEmpty()) {
            onLoadStateChanged(LoadState.SUCCEED);
            mViewModel.updateSelectedCount(0);
            batteryAdapter.updateData(items);
            return;
        }
        onLoadStateChanged(LoadState.EMPTY);
    }

    private void updateParams(List<LiBatteryTestParam> params) {
        paramAdapter.updateData(params);
    }

    private void onTimerReady(Boolean isReady) {
        // A null or false emission is ignored.
        if (isReady == null || !isReady) {
            return;
        }
        // Marking the timer side ready and retrying lets requestTestData go ahead if the data side
        // is also ready.
        isTimerReady = true;
        requestTestData();
    }

    /**
     * Clearing the flags makes later timer or data emissions do nothing; the timer is stopped and
     * the status observer registered under the LiBatteryViewModel class name is disposed.
     */
    public final void stopTesting() {
        isTesting = false;
        isTimerReady = false;
        isDataReady = false;
        mViewModel.stopRefreshTimer();
        statusViewModel.disposeObserverByKey(LiBatteryViewModel.class.getName());
    }

    public final void startTesting() {
        if (devices == null || devices.isEmpty()) {
            ToastUtils.show(getString(R.string.no_battery_info));
            return;
        }
        List<LiBatteryTestItem> items = batteryAdapter.getData();
        if (items == null) {
            ToastUtils.show(getString(R.string.no_battery_info));
            return;
        }
        // Collectors.toMap throws IllegalStateException on a duplicate key, so device ids must be
        // unique.
        Map<String, Device> deviceIdMap = devices.stream()
                .collect(Collectors.toMap(Device::getDeviceId, LiBatteryTestActivity::passThroughDevice));
        selectedDevices = new HashMap<>();
        for (LiBatteryTestItem item : items) {
            if (item == null) {
                continue;
            }
            // Items are matched to devices by battery id; a selected item with no matching device
            // is skipped.
            Device device = deviceIdMap.get(item.getBatteryId());
            if (item.isSelected()) {
                if (device != null) {
                    selectedDevices.put(device.getDeviceId(), device);
                }
            }
        }
        if (selectedDevices.isEmpty()) {
            ToastUtils.show(getString(R.string.please_select_battery));
            return;
        }
        // Old records are dropped before the dialog opens, so the count starts at zero.
        recordGroups.clear();
        resetAndShowDialog();

        isTesting = true;
        // The test proper begins when these definitions reach onSignalsLoaded.
        statusViewModel.requestMonitorSigInfoByGroupId(1003);
    }

    public final void onSignalsLoaded(List<SignalDefinition> signals) {
        // Without definitions the test is abandoned: the dialog is closed, the flags are cleared
        // and a toast is shown.
        if (CollectionUtil.isEmpty(signals)) {
            progressDialog.dismiss();
            isTesting = false;
            isTimerReady = false;
            isDataReady = false;
            ToastUtils.show(getString(R.string.no_battery_test_data));
            AppLogger.error(TAG, "signal list is null");
            return;
        }
        this.signals = signals;
        // Both flags are set so that the first requestTestData call goes through straight away.
        isTimerReady = true;
        isDataReady = true;
        requestTestData();
    }

    public final void requestTestData() {
        AppLogger.info(TAG, "requestTestLogData : mIsStartTesting = " + isTesting);
        AppLogger.info(TAG, "requestTestLogData : mIsTimerReadyNextRequest = " + isTimerReady);
        AppLogger.info(TAG, "requestTestLogData : mIsDataReadyNextRequest = " + isDataReady);
        // All three flags must hold, and clearing the two ready flags here allows exactly one
        // request per cycle until both the timer and the response set them again.
        if (isTesting && isTimerReady && isDataReady) {
            AppLogger.error(TAG, "requestTestRecordData");
            isTimerReady = false;
            isDataReady = false;
            int testDuration = getTestDuration();
            // The first cycle takes the wall clock and later ones add the duration, so 5 s gives
            // T, T+5000, T+10000 whenever the responses actually arrive.
            if (startTime == 0) {
                startTime = System.currentTimeMillis();
            } else {
                startTime += testDuration * 1000;
            }
            // The timer fires after testDuration and comes back through onTimerReady.
            mViewModel.startRefreshTimer(testDuration);
            statusViewModel.requestMonitorData(selectedDevices, signals);
        }
    }

    public final void saveTestRecord(List<LiBatteryMonitorData> monitorDataList) {
        AppLogger.error(TAG, "saveTestRecord");
        // Data arriving after a stop is discarded.
        if (!isTesting) {
            return;
        }
        // Captured before requestTestData, which may advance startTime for the next cycle, so
        // these rows keep this cycle's time.
        long time = startTime;
        isDataReady = true;
        requestTestData();
        // Builds the rows with that cycle time; a null result adds nothing, and the dialog shows
        // the total number of row groups.
        List<List<LiBatteryParam>> chunkList = mViewModel.buildTestReportRows(time, monitorDataList, signals);
        if (chunkList != null) {
            recordGroups.addAll(chunkList);
        }
        progressDialog.updateProgress(recordGroups.size());
    }


    /**
     * Returns the duration of the first selected parameter, or 0 when the list is empty or nothing
     * is selected.
     */
    public final int getTestDuration() {
        List<LiBatteryTestParam> testParams = paramAdapter.getData();
        if (testParams == null || testParams.isEmpty()) {
            return 0;
        }
        LiBatteryTestParam param = testParams.stream().filter(LiBatteryTestParam::isSelected)
                .findFirst()
                .orElse(null);
        if (param != null) {
            return param.getParamDuration();
        } else {
            return 0;
        }
    }

    public void showProgressDialog() {
        progressDialog = createProgressDialog();
        showDialogFragment(progressDialog, LiBatteryTestDialog.class.getName());
    }

    public void onConfirmClick() {
        startTesting();
    }

    public void onBatteryClicked(LiBatteryTestItem item) {
        boolean selected = item.isSelected();
        // Toggles first, then counts the selected non-null items; the list size includes null
        // entries, so a list holding any null never counts as all selected.
        item.setSelected(!selected);
        List<LiBatteryTestItem> items = batteryAdapter.getData();
        if (items == null) {
            return;
        }
        int scheme = 0;
        for (LiBatteryTestItem batteryTestItem : items) {
            if (batteryTestItem == null) {
                continue;
            }
            if (batteryTestItem.isSelected()) {
                scheme += 1;
            }
        }
        allSelected = scheme == items.size();
        updateSelectAllText();
        batteryAdapter.notifyDataSetChanged();
        mViewModel.updateSelectedCount(scheme);
    }

    public void onParamClicked(LiBatteryTestParam param) {
        // Works like a radio group: tapping the parameter already selected does nothing, and
        // otherwise all are cleared and this one is selected.
        if (param.isSelected()) {
            return;
        }
        List<LiBatteryTestParam> items = paramAdapter.getData();
        if (items == null) {
            return;
        }
        for (LiBatteryTestParam batteryTestParam : items) {
            if (batteryTestParam == null) {
                continue;
            }
            batteryTestParam.setSelected(false);
        }
        param.setSelected(true);
        paramAdapter.notifyDataSetChanged();
    }

    public final void updateSelectAllText() {
        if (selectAllText == null) {
            return;
        }
        if (allSelected) {
            selectAllText.setText(R.string.uikit_selected_all_cancel);
        } else {
            selectAllText.setText(R.string.select_all);
        }
    }

    /**
     * Sets every item to the opposite of allSelected and then flips the flag, so one tap selects
     * all and the next clears all.
     */
    public final void toggleAllBatteries() {
        List<LiBatteryTestItem> items = batteryAdapter.getData();
        if (items == null) {
            return;
        }
        int scheme = 0;
        for (LiBatteryTestItem batteryTestItem : items) {
            if (batteryTestItem == null) {
                continue;
            }
            batteryTestItem.setSelected(!allSelected);
            if (batteryTestItem.isSelected()) {
                scheme += 1;
            }
        }
        allSelected = !allSelected;
        updateSelectAllText();
        mViewModel.updateSelectedCount(scheme);
        batteryAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the timer and the observer, so no cycle carries on after the screen is gone.
        stopTesting();
    }

    public LiBatteryTestDialog createProgressDialog() {
        // The dialog pulls the record count through getRecordCount, which also stops the test and
        // exports the records.
        return new LiBatteryTestDialog(this, createRecordCountSource());
    }

    public LiBatteryTestDialog.RecordCountSource createRecordCountSource() {
        return this::getRecordCount;
    }

    public List<List<LiBatteryParam>> getRecordGroups() {
        return recordGroups;
    }

    /**
     * Calling this stops the test and exports the report before it returns the group count.
     */
    public final int getRecordCount() {
        showSavedPath();
        return recordGroups.size();
    }

    public void showSavedPath() {
        // Stopping first means no further rows are appended while recordGroups is exported.
        stopTesting();
        // 保存数据
        String savedPath = mViewModel.exportCsvReport(recordGroups);
        // progressDialog must exist here; startTesting creates it through resetAndShowDialog.
        progressDialog.setResultPath(savedPath);
    }

    public final void resetAndShowDialog() {
        // A zero startTime makes the first requestTestData use the current clock.
        isTimerReady = true;
        isDataReady = true;
        startTime = 0;
        showProgressDialog();
    }

    /**
     * Identity mapper for the map values built in startTesting.
     */
    public static Device passThroughDevice(Device device) {
        return device;
    }

    public SimpleListAdapter<LiBatteryTestParam> createParamAdapter() {
        return new SimpleListAdapter<LiBatteryTestParam>(R.layout.item_li_battery_test_param) {
            @Override
            public void onBindViewHolder(@NonNull DataBindingViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                // Gives the row layout both its item and this activity.
                holder.getBinding().setVariable(BR.param, getItem(position));
                holder.getBinding().setVariable(BR.activity, LiBatteryTestActivity.this);
                holder.getBinding().executePendingBindings();
            }
        };
    }

    public SimpleListAdapter<LiBatteryTestItem> createBatteryAdapter() {
        return new SimpleListAdapter<LiBatteryTestItem>(R.layout.item_li_battery_test_battery) {
            @Override
            public void onBindViewHolder(@NonNull DataBindingViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                holder.getBinding().setVariable(BR.testItem, getItem(position));
                holder.getBinding().setVariable(BR.activity, LiBatteryTestActivity.this);
                holder.getBinding().executePendingBindings();
            }
        };
    }

    public GridLayoutManager createBatteryLayoutManager() {
        return new GridLayoutManager(this, 3);
    }
}
