/*
 * Offers two entries that open a certificate page, one for uploading a CA and one for a revocation
 * list, each with its own extras bundle. initData reads an optional device id from the launching
 * intent. When that id is present, the upload bundle carries it and switches to a device CA type:
 * southbound if the intent's "isDeviceSouthModbus" flag is true, northbound otherwise.
 */
package com.velrotia.app.configuration.ui.config.modbus;

import app.configuration.databinding.ActivitySouthboundModbusConfigBinding;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import app.connect.ServiceFacade;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.configuration.R;
import com.velrotia.app.login.lifcycleobserver.LoginLifeCycleObserver;
import com.velrotia.app.uikit.mvvm.MVVMBaseActivity;

import java.util.Optional;

import app.modbus.viewmodel.DefaultViewModel;

import app.monitor.model.ToolbarViewModel;

import app.uploadcert.CaUploadType;

import app.log.AppLogger;

/**
 * 南向配置页面
 */
@Router(path = "/ui/config/modbus/SouthboundModbusConfigActivity")
public class SouthboundModbusConfigActivity
        extends MVVMBaseActivity<DefaultViewModel, ActivitySouthboundModbusConfigBinding> {
    public static final String TAG = SouthboundModbusConfigActivity.class.getSimpleName();
    /**
     * Set in initData; null when the intent has no "device_id" extra.
     */
    public String deviceId;

    @Override
    public Class<DefaultViewModel> getDefaultVMClass() {
        return DefaultViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.cfg_activity_southbound_modbus_config;
    }

    @Override
    public ToolbarViewModel getToolBarInfo() {
        // Falls back to the default title both when the extra is missing and when it is empty.
        String title = Optional.ofNullable(
                getIntent().getStringExtra("setting_title")).orElse(getString(
                R.string.cfg_southbound_modbus_title));
        if (Kits.isEmptySting(title)) {
            title = getString(R.string.cfg_southbound_modbus_title);
        }
        return ToolbarViewModel.fromActivity(this)
                .setTitleSequence(title)
                .setRoundBottom(false);
    }

    @Override
    public void initObserver() {
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        Optional.ofNullable(getIntent()).ifPresent(this::readDeviceId);
    }

    @Override
    public void initView() {
        super.initView();
        // Chooses the page the same way as the northbound screen: a "live_c" connection uses the
        // V2 page.
        String upCertPath = ServiceFacade.isConnectType("live_c") ? "/ui/config/up/UpLoadCertV2Activity" : "/ui/config/up/UpLoadCertActivity";
        mDataBinding.firstMenu.setOnClickListener(v -> onUploadClick(upCertPath, v));
        // The revoke entry is shown unless the intent sets this extra to false.
        boolean valid = getIntent().getBooleanExtra("modbusTcpRevokeCerEnable", true);
        mDataBinding.secondMenu.setVisibility(valid ? View.VISIBLE : View.GONE);
        mDataBinding.secondMenu.setOnClickListener(v -> onRevokeClick(upCertPath, v));
    }

    @Override
    public void initLifecycleObserver() {
        addObserver(new LoginLifeCycleObserver());
    }

    public final void onRevokeClick(String upCertPath, View view) {
        RouterUtils.startActivity(upCertPath, getCertificationRevocationBundle());
    }

    /**
     * Always uses the modbus-service CRL type and never adds the device id.
     */
    public final Bundle getCertificationRevocationBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("setting_title", getString(R.string.cfg_northbound_revoke_certificates));
        bundle.putInt("setting_type", 44);
        bundle.putSerializable("setting_upload_ca_type", CaUploadType.MODBUS_SERVICE_REVOCATION_CRL);
        return bundle;
    }

    /**
     * Starts with the modbus-service CA type and no title. putDeviceId replaces the CA type
     * whenever a device id exists.
     */
    public final Bundle getUploadCertificationBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt("setting_type", 43);
        bundle.putSerializable("setting_upload_ca_type", CaUploadType.MODBUS_SERVICE_CA);
        Optional.ofNullable(deviceId)
                .ifPresent(id -> putDeviceId(bundle, id));
        return bundle;
    }

    /**
     * The CA type is written twice: first as device northbound, then replaced by device southbound
     * when the intent flag is true. A null intent leaves it as northbound.
     */
    public final void putDeviceId(Bundle bundle, String idValue) {
        bundle.putString("device_id", idValue);
        bundle.putSerializable("setting_upload_ca_type", CaUploadType.DEVICE_NORTHBOUND_MODBUS_UPLOAD_CA);
        Optional.ofNullable(getIntent())
                .map(SouthboundModbusConfigActivity::isDeviceSouthboundIntent)
                .ifPresent(isDeviceSouth -> putDeviceCaType(bundle, isDeviceSouth));
    }

    public static void putDeviceCaType(Bundle bundle, Boolean isDeviceSouth) {
        if (isDeviceSouth) {
            bundle.putSerializable("setting_upload_ca_type", CaUploadType.DEVICE_SOUTHBOUND_MODBUS_UPLOAD_CA);
        }
    }

    /**
     * Returns false when the extra is absent.
     */
    public static Boolean isDeviceSouthboundIntent(Intent intentValue) {
        return readDeviceSouthboundFlag(intentValue);
    }

    public static Boolean readDeviceSouthboundFlag(Intent intentValue) {
        return intentValue.getBooleanExtra("isDeviceSouthModbus", false);
    }

    public final void readDeviceId(Intent intent) {
        deviceId = intent.getStringExtra("device_id");
        AppLogger.debug(TAG, "deviceId : ", deviceId);
    }

    public final void onUploadClick(String upCertPath, View view) {
        RouterUtils.startActivity(upCertPath, getUploadCertificationBundle());
    }
}
