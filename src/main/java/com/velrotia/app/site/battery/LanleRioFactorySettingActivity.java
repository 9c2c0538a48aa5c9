/*
 * Runs the factory reset flow for lithium batteries and then finishes with a result.
 * onDeviceListLoaded keeps only devices whose feature flag allows a reset. navigateNext shows an
 * auth-code dialog, and confirming it hands the chosen devices to the view model. The per-device
 * outcome comes back through getFactorySettingLiveData to showResult, which drops the reset
 * devices from the list and shows a summary. Tapping OK in the summary deletes the reset devices.
 * A true delete status then fetches the client id, and that emission ends the activity with
 * RESULT_OK.
 */
package com.velrotia.app.site.battery;

import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;

import app.configuration.functions.LiBatteryAuthCodeFragment;

import com.velrotia.app.base.provider.ContProviderUtils;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.configuration.bean.LiBatteryDeviceItem;
import com.velrotia.app.platform.monitormanager.Device;
import com.velrotia.app.site.R;
import com.velrotia.jalrevia.titlebar.DPTitleBar;

import ixvelia.DialogHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import app.log.AppLogger;

import app.monitor.model.DebouncedClickListener;

import app.iot.signal.FeatureUtils;

import app.toast.ToastUtil;


/**
 * 电池恢复出厂设置界面
 */
public class LanleRioFactorySettingActivity extends LanleRioDevListActivity {
    public static final String TAG = "LanleRioFactorySettingActivity";

    public static final int REQUEST_CODE = 0x6C;

    /**
     * 指定SingleType的设备是否支持恢复出厂设置
     *
     * @param singleType 设备类型
     * @return true为支持，否则为不支持
     */
    public static boolean isSupported(LiBatteryDeviceItem singleType) {
        // Decided only by the device's feature flag; onDeviceListLoaded uses it as the list
        // filter.
        return isFeatureFlagEnabled(singleType);
    }

    public static boolean isFeatureFlagEnabled(LiBatteryDeviceItem singleType) {
        return FeatureUtils.isDualFactorySettingEnabled(singleType.getFeatureFlag());
    }

    /**
     * True only when the ids match and the reset map holds TRUE for that id; a missing or FALSE
     * entry keeps the item.
     */
    public static boolean matchesSelectedDevice(Device item,
            Map<String, Boolean> deleteResult,
            LiBatteryDeviceItem data) {
        return item.getDeviceId().equals(data.getDeviceId()) && Boolean.TRUE.equals(deleteResult.get(data.getDeviceId()));
    }

    @Override
    public void onDeviceListLoaded(List<LiBatteryDeviceItem> list) {
        java.util.stream.Stream<LiBatteryDeviceItem> stream = list.stream();
        // Filters before the base class sees the list, so unsupported devices never reach the
        // adapter.
        super.onDeviceListLoaded(stream.filter(LanleRioFactorySettingActivity::isSupported).collect(Collectors.toList()));
    }

    @Override
    public void initObserver() {
        super.initObserver();
        // Each emission pairs a map of device id to reset success with the devices that were
        // submitted.
        this.mViewModel.getFactorySettingLiveData().observe(this, pair -> showResult(pair));
        observeViewModel();
    }

    @Override
    public void initView() {
        super.initView();
        ((DPTitleBar) findViewById(R.id.titleBar)).setSubTitle(Kits.getString(R.string.plf_libattery_restoring_factory_settings)).getBinding().navIcon.setOnClickListener(new DebouncedClickListener(view -> onBackPressed()));
    }

    public final void finishWithResult() {
        Intent intent = new Intent();
        intent.putExtra("resultKey", true);
        // The caller reads "resultKey" as true.
        setResult(RESULT_OK, intent);
        finish();
    }

    public final void observeViewModel() {
        // The two observers chain: a delete status starts logout, and the client id that logout
        // requests finishes the screen.
        this.mViewModel.getDeleteResultLiveData().observe(this, result -> handleResetStatus(result));
        this.mViewModel.getClientIdLiveData().observe(this, result -> onResetSuccess(result));
    }

    @Override
    public void navigateNext(ArrayList<Device> arrayList) {
        if (Kits.isEmpty(arrayList)) {
            AppLogger.error(TAG, "dealOpenPage list is empty");
            return;
        }
        // The dialog's positive callback starts the reset for the same list the dialog was built
        // from.
        LiBatteryAuthCodeFragment dialog = createAuthDialog();

        Bundle arguments = createDeviceBundle(arrayList);
        arguments.putString("key_tips", Kits.getString(R.string.site_hm_factory_setting_tips));
        arguments.putString("key_title",
                Kits.getString(R.string.plf_libattery_restoring_factory_settings));
        arguments.putString("key_sure_btn_text",
                Kits.getString(R.string.site_hm_confirm_factory_settings));
        dialog.setArguments(arguments);
        dialog.setPositiveCallback(obj -> startFactorySetting(arrayList));
        // Blocks screenshots while the auth code is on screen.
        dialog.setScreenShotsNotAllowed();
        showDialogFragment(dialog, "FACTORY_SETTING_AUTH_CODE");
    }

    public final void startFactorySetting(List<Device> list) {
        this.mViewModel.setFactorySetting(list);
    }

    public final void onAuthConfirmed(ArrayList arrayList, Object obj) {
        startFactorySetting(arrayList);
    }

    public final void removeDeviceResult(Map<String, Boolean> deleteResult, Device device) {
        // Example: with results {A: true, B: false}, row A leaves the adapter and row B stays.
        this.adapter.getData().removeIf(item -> matchesSelectedDevice(device, deleteResult, item));
    }

    public final void submitSelected(Map<String, Boolean> deleteResult, View view) {
        // Logout shows the loading indicator again once the delete status arrives.
        dismissLoading();
        // Only ids whose reset succeeded are sent for deletion.
        List<String> collect = deleteResult.keySet().stream().filter(key -> deleteResult.get(key)).collect(Collectors.toList());
        this.mViewModel.deleteDevices(collect);
    }

    public final void showResult(Pair<Map<String, Boolean>, List<Device>> result) {
        // A missing map or device list counts as a total failure: only a toast is shown and
        // nothing is removed.
        if (Kits.isEmpty(result.first) || Kits.isEmpty(result.second)) {
            ToastUtil.showShortToast(this, Kits.getString(R.string.set_fail));
            return;
        }
        Map<String, Boolean> deleteResult = result.first;
        List<Device> list = result.second;
        list.forEach(device -> removeDeviceResult(deleteResult, device));
        this.adapter.notifyDataSetChanged();
        // Names are split by result: the first list holds successes, and the second holds failures
        // or devices with no entry.
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        for (Device item : list) {
            if (Boolean.TRUE.equals(deleteResult.get(item.getDeviceId()))) {
                arrayList.add(item.getDeviceName());
            } else {
                arrayList2.add(item.getDeviceName());
            }
        }
        StringBuilder builder = new StringBuilder();
        if (Kits.isNotEmpty(arrayList)) {
            Iterator<String> it = arrayList.iterator();
            while (it.hasNext()) {
                String name = it.next();
                builder.append(name).append(Kits.getString(R.string.site_hm_factory_setting_success)).append(System.lineSeparator());
            }
        }
        if (!Kits.isEmpty(arrayList)) {
            // Stores TRUE under "wifi_state" only when at least one device was reset.
            ContProviderUtils.put("wifi_state", Boolean.TRUE);
        }
        if (Kits.isNotEmpty(arrayList2)) {
            Iterator<String> it2 = arrayList2.iterator();
            while (it2.hasNext()) {
                String name2 = it2.next();
                builder.append(name2).append(Kits.getString(R.string.setting_failed)).append(System.lineSeparator());
            }
        }
        // The list is non-empty here, so at least one line was added; this drops the final
        // character of the trailing separator.
        builder.replace(builder.length() - 1, builder.length(), "");
        DialogHelper.showMessageDialog("",
                builder.toString(), getString(R.string.uikit_ok),
                view -> submitSelected(deleteResult, view),
                getSupportFragmentManager());
    }

    /**
     * Shows loading until onResetSuccess receives the client id.
     */
    private void logout() {
        AppLogger.info(TAG, "User log out.");
        showLoading();
        mViewModel.fetchClientId();
    }

    public final void handleResetStatus(Boolean result) {
        // Only a true status continues the flow; otherwise the screen stays open.
        if (result) {
            logout();
        }
    }

    public final void onResetSuccess(String result) {
        // The client id value itself is not used; its arrival is the signal to close.
        dismissLoading();
        finishWithResult();
    }
}
