/*
 * Opens the shared settings screen on the battery information fragment for one device, passed as
 * the "li_battery_device" extra. After the base class's initData, the device id goes into a
 * "map_param" map. That map is put in a bundle with setting type 1007, the battery info title and
 * a single-setting flag, and the bundle becomes the arguments of currentFragment.
 */
package com.velrotia.app.site.battery;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.velrotia.app.base.util.Kits;
import com.velrotia.app.platform.monitormanager.Device;
import com.velrotia.app.site.R;
import com.velrotia.app.site.configuration.LanleRioUnitedSettingActivity;

import java.util.HashMap;

public class LanleRioBatteryInfoActivity extends LanleRioUnitedSettingActivity {
    @Override
    public int getLayoutId() {
        return R.layout.site_activity_battery_info;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        Intent intent = getIntent();
        Parcelable parcelableExtra = intent.getParcelableExtra("li_battery_device");
        Bundle data = new Bundle();
        // Anything other than a Device, including a missing extra, leaves the fragment without
        // these arguments.
        if (parcelableExtra instanceof Device) {
            Device device = (Device) parcelableExtra;
            data.putInt("setting_type", 1007);
            data.putString("setting_title", Kits.getString(R.string.site_battery_info));
            data.putBoolean("setting_single", true);
            HashMap<String, String> paramMap = new HashMap<>();
            paramMap.put("device_id", device.getDeviceId());
            data.putSerializable("map_param", paramMap);
            // Arguments are attached only when the base class has already set currentFragment.
            if (currentFragment != null) {
                currentFragment.setArguments(data);
            }
        }
    }

    @Override
    public String getDefaultFragmentUrl() {
        return "/configuration/LanleRioBatteryInfoFragment";
    }
}
