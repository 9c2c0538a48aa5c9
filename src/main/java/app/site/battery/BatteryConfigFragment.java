/*
 * Battery configuration page that extends the shared lithium battery config screen with its own
 * layout, route strings and extra widgets. initView finds the BMS version cell and shows the
 * gyroscope row only when the feature is supported. initObserver then shows loading and asks
 * BatteryInfoUtil to fill that cell, so it relies on initView having set versionCell. The
 * gyroscope switch state is read and written through the data binding. The URL and class getters
 * tell the parent which screens to open for united settings, codes, file upload and export.
 */
package app.site.battery;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.platform.monitormanager.Device;
import com.velrotia.app.platform.platfacade.SupportFeature;
import com.velrotia.app.site.R;
import com.velrotia.app.site.battery.LanleRioBatteryInfoActivity;
import com.velrotia.app.site.battery.LanleRioLiBatteryIotModuleStatusActivity;
import com.velrotia.jalrevia.list.DPGeneralListCell;

import app.site.databinding.LiBatteryConfigBinding;

import app.battery.input.BatteryInfoUtil;

import app.battery.LiBatteryConfigFragment;

/**
 * 储能配置页
 *
 */
@Router(path = "/battery/LanleRioLiBatteryConfigFragment")
public class BatteryConfigFragment extends LiBatteryConfigFragment {
    public static final String TAG = "LanleRioLiBatteryConfigFragment";
    /**
     * Set in initView and handed to the version request in initObserver; null until initView has
     * run.
     */
    public DPGeneralListCell versionCell;

    @Override
    public int getLayoutId() {
        return R.layout.site_hm_fragment_li_battery_config;
    }

    @Override
    public void initObserver() {
        super.initObserver();
        // Loading is shown before the BMS version request starts.
        showLoading();
        BatteryInfoUtil.requestBatteryBmsVersion(getDevice(), this, versionCell);
    }

    @Override
    public void initView() {
        super.initView();
        versionCell = mRootView.findViewById(R.id.li_config_version);
        versionCell.setTitle(Kits.getString(R.string.site_bms_hardware_version));
        // The version cell is the last row, so its divider is hidden.
        versionCell.setDividerVisible(false);
        // 根据特性支持情况显示陀螺仪设置项
        View gyroscopeLine = mRootView.findViewById(R.id.view_gyroscope_line);
        Device device = getDevice();
        // With a known device id the gyroscope check is per device; with no device or an empty id
        // it falls back to the global "feature_li_gyroscope" flag.
        if (device != null && !TextUtils.isEmpty(device.getDeviceId())) {
            gyroscopeLine.setVisibility(SupportFeature.checkSupportGyroscope(device.getDeviceId()) ? View.VISIBLE : View.GONE);
        } else {
            gyroscopeLine.setVisibility(SupportFeature.dealCheckFeature("feature_li_gyroscope") ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void bindGyroscopeOpenResult(Boolean state) {
        // The state is applied only when the binding is the battery config binding; otherwise it
        // is dropped.
        if (mDataBinding instanceof LiBatteryConfigBinding) {
            ((LiBatteryConfigBinding) mDataBinding).setChecked(state);
        }
    }

    @Override
    public void registerListener() {
        super.registerListener();
        // Tapping the battery info row opens the info activity through openBatteryInfo.
        mRootView.findViewById(R.id.battery_info).setOnClickListener(this::openBatteryInfo);
    }

    private void openBatteryInfo(View view) {
        Intent intent = new Intent(getActivity(), LanleRioBatteryInfoActivity.class);
        Device device = getDevice();
        // The device travels as a Parcelable under "li_battery_device"; with no device the
        // activity starts without extras.
        if (device != null) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("li_battery_device", device);
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    @Override
    public Boolean getGyroscopeEnabled() {
        // Reports false whenever the binding is not the expected type, so the gyroscope is treated
        // as off.
        if (mDataBinding instanceof LiBatteryConfigBinding) {
            return ((LiBatteryConfigBinding) mDataBinding).getChecked();
        }
        return false;
    }

    @Override
    public String getUnitedSettingFragmentUrl() {
        return "/battery/LanleRioLiConfigUnitedSettingFragment";
    }

    @Override
    public String getUnitedSettingActivityUrl() {
        return "/configuration/LanleRioUnitedSettingActivity";
    }

    @Override
    public Class<?> getIotModuleStatusActivity() {
        return LanleRioLiBatteryIotModuleStatusActivity.class;
    }

    @Override
    public String getVerificationCodeFragmentUrl() {
        return "/battery/LanleRioBatteryVerificationCodeFragment";
    }

    @Override
    public String getAuthCodeFragmentUrl() {
        // Matches the @Router path declared on BatteryAuthCodeFragment, so the parent opens that
        // dialog.
        return "/battery/LanleRioBatteryAuthCodeFragment";
    }

    @Override
    public String getUploadFileActivityUrl() {
        return "/file/LanleRioCerManageActivity";
    }

    @Override
    public String getExportFileActivityUrl() {
        return "/file/LanleRioExportFileActivity";
    }
}
