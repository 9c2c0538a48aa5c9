/*
 * Lists devices and opens the alarm setting screen for the one tapped. The device list is
 * requested in onCreate while a loading indicator shows, and the observer hides it and fills the
 * adapter. A local broadcast receiver, registered in onCreate and removed in onDestroy, records
 * whether alarm parameters were saved. Back navigation returns that flag as the activity result.
 */
package com.velrotia.app.monitor.ui.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.base.util.ToastUtils;
import com.velrotia.app.login.lifcycleobserver.LoginLifeCycleObserver;
import com.velrotia.app.monitor.R;
import com.velrotia.app.platform.monitormanager.Device;
import com.velrotia.app.uikit.adapter.DataBindingViewHolder;
import com.velrotia.app.uikit.adapter.SimpleListAdapter;
import com.velrotia.app.uikit.mvvm.MVVMBaseActivity;

import app.monitor.databinding.DeviceTypeItemBinding;

import java.util.List;

import app.log.AppLogger;

import app.functions.DeviceTreeViewModel;

import app.monitor.model.ListDividerDecoration;
import app.monitor.model.ToolbarViewModel;

/**
 * 设备列表，点击设备跳转到相应的告警设置界面
 */
@Router(path = "/monitor/DeviceTypeListActivity")
public class DeviceTypeListActivity extends MVVMBaseActivity<DeviceTreeViewModel, ViewDataBinding> {
    public static final String TAG = "DeviceTypeListActivity";
    public RecyclerView deviceRecyclerView;
    public SimpleListAdapter<Device> deviceAdapter;
    /**
     * Created and registered in registerSettingAlarmReceiver; the same instance is unregistered in
     * onDestroy.
     */
    public SettingAlarmReceiver settingAlarmReceiver;

    /**
     * 设置告警参数 成功为true
     */
    public boolean settingAlarmParamSuccess;

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_type_list;
    }

    /**
     * 用于获取界面的toolbar数据
     *
     * @return toolbar数据
     */
    @Override
    public ToolbarViewModel getToolBarInfo() {
        return ToolbarViewModel.fromActivity(this)
                .setTitle(getString(R.string.alarm_setting));
    }

    @Override
    public void initLifecycleObserver() {
        addObserver(new LoginLifeCycleObserver());
    }

    @Override
    public Class<DeviceTreeViewModel> getDefaultVMClass() {
        return DeviceTreeViewModel.class;
    }

    @Override
    public void initObserver() {
        // Unlike the tree screens, this does not call super.initObserver before observing the
        // alarm device list.
        mViewModel.getAlarmDevList().observe(this, this::onDeviceListLoaded);
    }

    @Override
    public void initView() {
        super.initView();
        deviceAdapter = createDeviceAdapter();
        deviceRecyclerView = findViewById(R.id.view_list);
        ListDividerDecoration dividerDecoration;
        // The Ux2 theme uses the default divider, while other themes build a one-dp divider in the
        // common divider colour.
        if (isThemeUx2()) {
            dividerDecoration = ListDividerDecoration.createDefault(this);
        } else {
            // 设置分割线规格
            dividerDecoration = new ListDividerDecoration(this, LinearLayoutManager.VERTICAL);
            dividerDecoration.setDividerSizeDp(1.0f);
            dividerDecoration.setDividerColorRes(R.color.color_common_divider);
        }
        deviceRecyclerView.addItemDecoration(dividerDecoration);
        deviceRecyclerView.setAdapter(deviceAdapter);
    }

    @Override
    public void onBackPressed() {
        AppLogger.info(TAG, "onBackPressed");
        Intent intent = new Intent();
        // The caller reads this flag from the result under the same extra key the broadcast uses.
        intent.putExtra("isSettingAlarmParam", settingAlarmParamSuccess);
        setResult(Activity.RESULT_OK, intent);
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The loading indicator stays up until onDeviceListLoaded dismisses it, on success or on a
        // null list.
        showLoading();
        mViewModel.requestAlarmDevList();
        // Registered here and removed in onDestroy, so the receiver only listens while this
        // activity exists.
        registerSettingAlarmReceiver();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 解注册广播
        unregisterSettingAlarmReceiver();
    }

    public SimpleListAdapter createDeviceAdapter() {
        return new SimpleListAdapter<Device>(R.layout.item_device_type) {
            @Override
            public void onBindViewHolder(@NonNull DataBindingViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                DeviceTypeItemBinding binding = holder.bindingAs(DeviceTypeItemBinding.class);
                binding.setDevice(this.getItem(position));
                // The click handler captures the position at bind time and reads the item when the
                // row is tapped.
                binding.getRoot().setOnClickListener(view -> openAlarmSettings(this.getItem(position)));
            }
        };
    }

    private void openAlarmSettings(Device device) {
        if (device == null) {
            AppLogger.error(TAG, "handleDevOnCLick item = null.");
            return;
        }
        Bundle bundle = new Bundle();
        // The alarm setting screen gets the device's org name, type id and device id under these
        // bundle keys.
        bundle.putString("device_name", device.getOrgDevName());
        bundle.putString("device_type_id", device.getDeviceTypeId());
        bundle.putString("device_id", device.getDeviceId());
        RouterUtils.startActivity("/configuration/AlarmSettingListActivity", bundle);
    }

    private void onDeviceListLoaded(List<Device> devices) {
        dismissLoading();
        // A null list shows a load error toast and leaves the adapter unchanged; an empty list is
        // passed through.
        if (devices == null) {
            AppLogger.error(TAG, "initObserver response = null.");
            ToastUtils.show(getString(R.string.loading_err));
            return;
        }
        deviceAdapter.updateData(devices);
    }

    /**
     * 注册广播
     */
    public final void registerSettingAlarmReceiver() {
        AppLogger.info(TAG, "registerReceiverBroadcastReceiver");
        settingAlarmReceiver = new SettingAlarmReceiver();
        IntentFilter intentFilter = new IntentFilter();
        // Only broadcasts with this action reach the receiver, and they must be sent through
        // LocalBroadcastManager.
        intentFilter.addAction("action.alarm.param.setting");
        LocalBroadcastManager.getInstance(this).registerReceiver(settingAlarmReceiver, intentFilter);
    }

    /**
     * unRegisterReceiver
     */
    public final void unregisterSettingAlarmReceiver() {
        AppLogger.info(TAG, "unRegisterReceiverBroadcastReceiver unregisterReceiver");
        // Uses the receiver instance created at registration.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(settingAlarmReceiver);
    }

    /**
     * 设置告警广播通知
     */
    public class SettingAlarmReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Missing intents or extras leave the saved flag as it was.
            if (intent == null) {
                AppLogger.error(TAG, "onReceive intent = null.");
                return;
            }
            if (intent.getExtras() == null) {
                AppLogger.error(TAG, "onReceive getExtras = null.");
                return;
            }
            // Bundle.getBoolean returns false when the key is absent, so a broadcast without the
            // key clears the flag.
            settingAlarmParamSuccess = intent.getExtras().getBoolean("isSettingAlarmParam");
            AppLogger.info(TAG, "onReceive mSettingAlarmParamSuccess = " + settingAlarmParamSuccess);
        }
    }
}
