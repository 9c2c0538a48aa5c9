/*
 * Bluetooth device picker built on SelectBluetoothActivity, whose scan flow calls these hooks to
 * submit or clear the device list, reset the adapter and ask for Bluetooth, GPS or location
 * permission. Each prompt is a TextContentDialog with an action button and a cancel button, and
 * both close the dialog after running their listener. Scanning stops in onPause, and the loading
 * hooks do nothing.
 */
package com.velrotia.app.site.login;

import android.Manifest;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.velrotia.app.base.bean.BluetoothScanItem;
import com.velrotia.app.login.ui.bluetooth.BaseBluetoothAdapter;
import com.velrotia.app.login.ui.bluetooth.SelectBluetoothActivity;
import com.velrotia.app.site.R;
import com.velrotia.jalrevia.button.DPCombineButton;

import config.AdapterConfig;

import app.site.databinding.BluetoothActivityBinding;

import app.dialog2.TextContentDialog;

import java.util.List;

import app.monitor.model.DebouncedClickListener;
import app.monitor.model.ToolbarViewModel;

public class LanleRioBluetoothActivity extends SelectBluetoothActivity {
    public BluetoothActivityBinding binding;
    /**
     * Created in initView; the list hooks below dereference it, so they rely on initView having
     * run.
     */
    public BaseBluetoothAdapter adapter;

    @Override
    public void clearDeviceList() {
        // Submitting null empties the displayed list.
        adapter.submitList(null);
    }

    @Override
    public void resetAdapter() {
        adapter.reset();
    }

    @Override
    public void showLoadingDrawable() {
    }

    @Override
    public void showBluetoothUnavailableDialog() {
        // The positive action opens the Bluetooth settings screen; negativeClick is null, so
        // cancel only dismisses.
        TextContentDialog dialog =
                createDialog(getString(R.string.uikit_hint_bluetooth_unavailable), getString(R.string.uikit_go_settings),
                        null, new DebouncedClickListener(this::openBluetoothSettings));
        dialog.show(getSupportFragmentManager());
    }

    @Override
    public void showGpsUnavailableDialog() {
        TextContentDialog dialog =
                createDialog(getString(R.string.uikit_hint_gps_unavailable), getString(R.string.uikit_go_settings),
                        null, new DebouncedClickListener(this::openLocationSettings));
        dialog.show(getSupportFragmentManager());
    }

    @Override
    public void showLocationPermissionDialog() {
        TextContentDialog dialog =
                createDialog(getString(R.string.uikit_hint_location_permission_not_granted),
                        getString(R.string.uikit_go_grant),
                        null, new DebouncedClickListener(this::requestLocationPermission));
        dialog.show(getSupportFragmentManager());
    }

    @Override
    public void setLoadingVisible(boolean visible) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.site_hm_activity_bluetooth;
    }

    @Override
    public ToolbarViewModel getToolBarInfo() {
        return null;
    }

    @Override
    public void submitDeviceList(List<BluetoothScanItem> devices) {
        adapter.submitList(devices);
    }

    @Override
    public void initObserver() {
        super.initObserver();
        // The view model is bound only once initView has assigned binding; otherwise the call is
        // skipped.
        if (binding != null) {
            binding.setViewModel(mViewModel);
        }
    }

    @Override
    public void initView() {
        binding = (BluetoothActivityBinding) mDataBinding;
        binding.titleBar.setSubTitle(getString(R.string.uikit_bluetooth_devices))
                .getBinding()
                .navIcon.setOnClickListener(new DebouncedClickListener(v -> onBackPressed()));
        // 初始化RecyclerView
        adapter = new BluetoothDeviceAdapter();
        binding.deviceList.setAdapter(adapter);
        adapter.setOnDeviceClickListener(this::onDeviceClicked);
        // 设置状态文本点击事件
        binding.statusText.setOnClickListener(v -> checkAndStartScan());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Called after super.onPause so scanning does not continue while the screen is paused.
        stopScanning();
    }

    // 辅助方法
    public final TextContentDialog createDialog(String contentText, String positiveButtonText,
                                                DebouncedClickListener negativeClick,
                                                DebouncedClickListener positiveClick) {
        // The title is empty, so only the content text is shown.
        TextContentDialog dialog = TextContentDialog.ofTitleAndContent("", contentText);
        dialog.buttonSetting(dialogBtn -> setupDialogButtons(positiveButtonText, positiveClick, dialog, negativeClick,
                dialogBtn));
        return dialog;
    }

    public final void setupDialogButtons(String positiveButtonText, DebouncedClickListener positiveClick,
                                         TextContentDialog dialog, DebouncedClickListener negativeClick,
                                         DPCombineButton dialogBtn) {
        dialogBtn.appendBottomRightButton(2, positiveButtonText,
                new DebouncedClickListener(v -> onPositiveButtonClick(positiveClick, dialog, v)));
        // The cancel label is fixed, and the negative listener passed in by the three dialog
        // methods here is always null.
        dialogBtn.appendFlatButton(2, getString(R.string.uikit_cancel),
                new DebouncedClickListener(v -> onNegativeButtonClick(negativeClick, dialog, v)));
    }

    public static void onPositiveButtonClick(DebouncedClickListener positiveClick,
                                             TextContentDialog dialog, View v) {
        // The action runs before dismiss, and a null action just dismisses the dialog.
        if (positiveClick != null) {
            positiveClick.onClick(v);
        }
        dialog.dismiss();
    }

    public static void onNegativeButtonClick(DebouncedClickListener negativeClick,
                                             TextContentDialog dialog, View v) {
        if (negativeClick != null) {
            negativeClick.onClick(v);
        }
        dialog.dismiss();
    }

    public final void openBluetoothSettings(View v) {
        Intent intent = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
        // Request codes 16, 17 and 18 differ between the Bluetooth, location settings and
        // permission flows.
        startActivityForResult(intent, 16);
    }

    public final void openLocationSettings(View v) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        startActivityForResult(intent, 17);
    }

    public final void requestLocationPermission(View view) {
        getPermissionHelper().requestPermission(18,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION});
    }

    /**
     * The constructors and onBindDevice have empty bodies.
     */
    public static class BluetoothDeviceAdapter extends BaseBluetoothAdapter {
        public BluetoothDeviceAdapter() {
        }

        @Override
        public void onBindDevice(DeviceItem deviceItem) {
        }

        public BluetoothDeviceAdapter(AdapterConfig config) {
        }
    }
}
