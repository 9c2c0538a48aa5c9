/*
 * Shows device types in a v2 list layout under an alarm-settings title, and tapping a row opens an
 * alarm settings list for that device. It overrides its parent screen's layout, toolbar and list
 * adapter, and adds the tap action.
 */
package com.velrotia.app.monitor.uiv2;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.monitor.R;
import com.velrotia.app.monitor.ui.activity.DeviceTypeListActivity;
import com.velrotia.app.platform.monitormanager.Device;
import com.velrotia.app.uikit.adapter.DataBindingViewHolder;
import com.velrotia.app.uikit.adapter.SimpleListAdapter;

import app.monitor.databinding.MonItemDeviceTypeV2Binding;

import app.log.AppLogger;

import app.monitor.model.ToolbarViewModel;

@Router(path = "/monitor/DeviceTypeListV2Activity")
public class DeviceTypeListV2Activity extends DeviceTypeListActivity {
    public static final String TAG = "DeviceTypeListV2Activity";

    @Override
    public int getLayoutId() {
        return R.layout.mon_activity_device_type_list_v2;
    }

    @Override
    public ToolbarViewModel getToolBarInfo() {
        return ToolbarViewModel.fromActivity(this).setTitleSequence(getString(R.string.alarm_setting))
                .setRoundBottom(false);
    }

    @Override
    public SimpleListAdapter createDeviceAdapter() {
        return new SimpleListAdapter<Device>(R.layout.mon_item_device_type_v2) {
            @Override
            public void onBindViewHolder(@NonNull DataBindingViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                MonItemDeviceTypeV2Binding binding = holder.bindingAs(MonItemDeviceTypeV2Binding.class);
                binding.setDevice(getItem(position));
                // The item is read again from the adapter when the click happens, at the position
                // captured when the row was bound; a null item is handled by the guard in
                // openAlarmSettings.
                binding.getRoot().setOnClickListener(v -> openAlarmSettings(getItem(position)));
            }
        };
    }

    public final void openAlarmSettings(Device device) {
        if (device == null) {
            AppLogger.error(TAG, "handleDevOnCLick item = null.");
            return;
        }
        // Passes the device's original name, device type id and device id as string extras under
        // these keys, so the target screen must read the same keys.
        Bundle bundle = new Bundle();
        bundle.putString("device_name", device.getOrgDevName());
        bundle.putString("device_type_id", device.getDeviceTypeId());
        bundle.putString("device_id", device.getDeviceId());
        // The theme check picks the route: the v2 alarm settings list under the UX2 theme,
        // otherwise the older list screen.
        RouterUtils.startActivity(isThemeUx2()
                ? "/configuration/AlarmSettingListV2Activity"
                : "/configuration/AlarmSettingListActivity", bundle);
    }
}
