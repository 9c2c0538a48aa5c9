/*
 * Reuses the device-list screen for upgrade management. Devices come from the view model's
 * filtered load and are shown as plain rows with their own layout and no "all" row. Tapping a
 * row's status view routes to the upgrade management screen with that device's id, and the
 * parent's confirm and checkbox logic are left as inherited.
 */
package com.velrotia.app.configuration.ui;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.base.util.ToastUtils;
import com.velrotia.app.configuration.R;
import com.velrotia.app.configuration.bean.LiBatteryDeviceItem;
import com.velrotia.app.uikit.adapter.DataBindingViewHolder;
import com.velrotia.app.uikit.adapter.SimpleListAdapter;

import app.configuration.databinding.LiBatteryUpgradeItemBinding;

import java.util.List;

import app.monitor.model.ToolbarViewModel;

/**
 * 升级管理
 */
@Router(path = "/configuration/LiBatteryUpgradeListActivity")
public class LiBatteryUpgradeListActivity extends LiBatteryDeviceListActivity {

    /**
     * Unlike the parent, this adds no "all" row and does not store the list in deviceItems; an
     * empty or null result still shows a toast and closes the screen.
     */
    @Override
    public void onDeviceListLoaded(List<LiBatteryDeviceItem> device) {
        if (CollectionUtil.isNotEmpty(device)) {
            adapter.updateData(device);
        } else {
            ToastUtils.show(R.string.live_li_battery_query_device_list_error);
            finish();
        }
    }

    @Override
    public ToolbarViewModel getToolBarInfo() {
        // The title is fixed, and because the parent's override is not called, deviceType is never
        // read from the intent and stays empty.
        return ToolbarViewModel.fromActivity(this).setTitle(getString(R.string.upgrade_manage));
    }

    @Override
    public void initView() {
        super.initView();
        // Makes the description view visible; the parent never changes it, so it otherwise keeps
        // whatever the layout sets.
        findViewById(R.id.tvDescription).setVisibility(View.VISIBLE);
    }

    @Override
    public SimpleListAdapter<LiBatteryDeviceItem> createAdapter() {
        return new SimpleListAdapter<LiBatteryDeviceItem>(R.layout.item_li_battery_upgrade) {
            @Override
            public void onBindViewHolder(@NonNull DataBindingViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                LiBatteryDeviceItem item = getItem(position);
                LiBatteryUpgradeItemBinding binding = holder.bindingAs(LiBatteryUpgradeItemBinding.class);
                binding.setItem(item);
                // The listener is set on every bind and captures the item at this position, so a
                // recycled view always opens its current device.
                binding.statusView.setOnClickListener(v -> openUpgradeManagement(item));
                binding.executePendingBindings();
            }
        };
    }

    public final void openUpgradeManagement(LiBatteryDeviceItem deviceItem) {
        Bundle bundle = new Bundle();
        // The device id is passed under the key "mocId".
        bundle.putString("mocId", deviceItem.getDeviceId());
        RouterUtils.startActivity("/configuration/UpgradeManagementActivity", bundle);
    }

    /**
     * Uses the view model's filtered load instead of the full device list.
     */
    @Override
    public void loadDevices() {
        mViewModel.loadDeviceListWithFilter();
    }
}
