/*
 * Builds the Modbus configuration list: a fixed first entry for the charge host, followed by one
 * entry per device that the view model loads. loadData calls loadDevices, the observed device list
 * arrives in onDeviceListLoaded, and buildConfigItems turns it into beans that are submitted to
 * the adapter. Each bean holds business items from SignalSettingHelper, each carrying a route path
 * and a bundle.
 */
package com.velrotia.app.configuration.ui.config.modbus;

import adapter.ModbusConfigAdapter;

import androidx.annotation.Nullable;

import app.configuration.databinding.ActivityModbusConfigBinding;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.configuration.R;
import com.velrotia.app.configuration.bean.ModbusConfigItemBean;
import com.velrotia.app.configuration.bean.NormalBusinessItem;
import com.velrotia.app.login.lifcycleobserver.LoginLifeCycleObserver;
import com.velrotia.app.platform.monitormanager.Device;
import com.velrotia.app.uikit.bean.LoadState;
import com.velrotia.app.uikit.mvvm.MVVMLoadingActivity;

import app.configuration.support.SignalSettingHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import app.log.AppLogger;

import app.modbus.viewmodel.ModbusConfigViewModel;

import app.monitor.model.ToolbarViewModel;

/**
 * Modbus Config Activity
 */
@Router(path = "/ui/config/modbus/ModbusConfigActivity")
public class ModbusConfigActivity extends MVVMLoadingActivity<ModbusConfigViewModel, ActivityModbusConfigBinding> {
    public static final String TAG = "ModbusConfigActivity";

    /**
     * Created in the constructor and attached in initView, so every later submitList reaches the
     * same instance the RecyclerView shows.
     */
    public final ModbusConfigAdapter adapter;

    /**
     * constructor
     */
    public ModbusConfigActivity() {
        super();
        adapter = new ModbusConfigAdapter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.cfg_activity_modbus_config;
    }

    @Override
    public Class<ModbusConfigViewModel> getDefaultVMClass() {
        return ModbusConfigViewModel.class;
    }

    @Override
    public ToolbarViewModel getToolBarInfo() {
        return ToolbarViewModel.fromActivity(this).setTitleSequence(getString(R.string.cfg_tcp_modbus_title))
                .setRoundBottom(false);
    }

    @Override
    public void initObserver() {
        mViewModel.getDeviceList().observe(this, this::onDeviceListLoaded);
    }

    @Override
    public void initLifecycleObserver() {
        addObserver(new LoginLifeCycleObserver());
    }

    @Override
    public void loadData() {
        mViewModel.loadDevices();
    }

    @Override
    public void initView() {
        super.initView();
        mDataBinding.recyclerList.setAdapter(adapter);
    }

    private void onDeviceListLoaded(List<Device> devices) {
        // The state is set to SUCCEED even for a null or empty list, because the charge-host entry
        // is always present.
        onLoadStateChanged(LoadState.SUCCEED);
        adapter.submitList(buildConfigItems(devices));
    }

    /**
     * A null list yields only the charge-host entry; three devices yield four entries, in device
     * order after it.
     */
    public final List<ModbusConfigItemBean> buildConfigItems(@Nullable List<Device> devices) {
        List<ModbusConfigItemBean> configList = new ArrayList<>();
        // 默认添加充电桩的北向和南向Modbus
        configList.add(createDefaultConfigItem());
        Optional.ofNullable(devices).ifPresent(list -> addDeviceItems(configList, list));
        return configList;
    }

    public final ModbusConfigItemBean createDefaultConfigItem() {
        ModbusConfigItemBean configItem = new ModbusConfigItemBean();
        configItem.deviceName = Kits.getString(R.string.cfg_charge_host);
        ArrayList<NormalBusinessItem> chargeHostItems = new ArrayList<>();
        // Both charge-host items use the same "215" and 43 arguments and differ only in title and
        // route path.
        NormalBusinessItem monitorConfigItem = SignalSettingHelper.createBusinessParamItem(
                "215", Kits.getString(R.string.cfg_northbound_modbus_title),
                "/ui/config/modbus/NorthboundModbusConfigActivity", 43);
        chargeHostItems.add(monitorConfigItem);
        NormalBusinessItem southModbusItem = SignalSettingHelper.createBusinessParamItem(
                "215", Kits.getString(R.string.cfg_southbound_modbus_title),
                "/ui/config/modbus/SouthboundModbusConfigActivity", 43);
        chargeHostItems.add(southModbusItem);
        configItem.normalBusinessItems = chargeHostItems;
        return configItem;
    }

    public final ModbusConfigItemBean createDeviceConfigItem(Device device) {
        ModbusConfigItemBean configItem = new ModbusConfigItemBean();
        String deviceTypeId = device.getDeviceTypeId();
        // These two device type ids take their display name from the view model's getDevicePath;
        // all other devices use getDeviceName.
        if ("0xb2e6".equals(deviceTypeId) || "0xb243".equals(deviceTypeId)) {
            configItem.deviceName = mViewModel.getDevicePath(device);
        } else {
            configItem.deviceName = device.getDeviceName();
        }
        ArrayList<NormalBusinessItem> monitorDeviceItem = new ArrayList<>();
        // The item is created with the device name prefixed to the title, and setName then sets
        // the name to the bare title. The bundle carries the device id and a false
        // "modbusTcpRevokeCerEnable" flag.
        NormalBusinessItem monitorConfigItem = SignalSettingHelper.createBusinessParamItem(
                "215", configItem.deviceName + Kits.getString(
                        R.string.cfg_northbound_modbus_title), "/ui/config/modbus/SouthboundModbusConfigActivity",
                43);
        monitorConfigItem.setName(Kits.getString(R.string.cfg_northbound_modbus_title));
        monitorConfigItem.getBundle().putString("device_id", device.getDeviceId());
        monitorConfigItem.getBundle().putBoolean("modbusTcpRevokeCerEnable", false);
        monitorDeviceItem.add(monitorConfigItem);

        // 0xb2e6类型设备添加南向Modbus
        if ("0xb2e6".equals(deviceTypeId)) {
            NormalBusinessItem southModbusItem = SignalSettingHelper.createBusinessParamItem(
                    "215", configItem.deviceName + Kits.getString(
                            R.string.cfg_southbound_modbus_title),
                    "/ui/config/modbus/SouthboundModbusConfigActivity", 43);
            southModbusItem.setName(Kits.getString(R.string.cfg_southbound_modbus_title));
            southModbusItem.getBundle().putString("device_id", device.getDeviceId());
            southModbusItem.getBundle().putBoolean("modbusTcpRevokeCerEnable", false);
            southModbusItem.getBundle().putBoolean("isDeviceSouthModbus", true);
            monitorDeviceItem.add(southModbusItem);
        }

        configItem.normalBusinessItems = monitorDeviceItem;
        return configItem;
    }

    public final void addDeviceItems(List<ModbusConfigItemBean> deviceList, List<Device> devices) {
        AppLogger.info(TAG, "request device num : ", devices.size());
        for (Device device : devices) {
            AppLogger.debug(TAG, "device id = " + device.getDeviceId());
            ModbusConfigItemBean deviceItem = this.createDeviceConfigItem(device);
            deviceList.add(deviceItem);
        }
        // Subtracts one to leave out the charge-host entry: three devices make a list of four,
        // which logs 3.
        AppLogger.info(TAG, "enable change CA Device num : ", deviceList.size() - 1);
    }
}
