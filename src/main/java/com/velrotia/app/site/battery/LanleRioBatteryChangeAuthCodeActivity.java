/*
 * Lets the user replace the authorization code on a batch of lithium battery devices passed in
 * through the intent. loadData takes the device list from the "key_device_list" extra. initView
 * wires the old-code field (secondEditText) and the new-code field (firstEditText) so that confirm
 * is enabled only while both hold text. A confirm click sends both codes and every device id to
 * LiBatteryDeviceViewModel, whose per-device result map comes back through onAuthCodeResult, which
 * sorts the devices into succeeded and failed lists and shows a toast. The load-state stream
 * drives the loading overlay, and the window carries FLAG_SECURE from before onCreate.
 */
package com.velrotia.app.site.battery;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import app.site.hm.ErrorClearBinder;

import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.JsonUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.platform.monitormanager.Device;
import com.velrotia.app.site.R;
import com.velrotia.app.uikit.bean.LoadState;
import com.velrotia.app.uikit.mvvm.MVVMLoadingActivity;
import com.velrotia.app.uikit.util.AppToastUtils;
import com.velrotia.app.uikit.util.FloatingDetectUtil;
import com.velrotia.jalrevia.edittext.DPEditText;

import app.site.databinding.LanleRioActivityChangeBatteryPwdBinding;

import app.configuration.functions.DeviceIdMapper;
import app.configuration.functions.DeviceOrgNameMapper;
import app.configuration.functions.SelectionMenuHelper;

import app.log.AppLogger;

import app.edittext.style.EditTextStyle;

import app.monitor.model.DebouncedClickListener;
import app.monitor.model.LoadingLayout;
import app.monitor.model.ToolbarViewModel;

import app.viewmodel.LiBatteryDeviceViewModel;
import app.viewmodel.NonNullDeviceFilter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

/**
 * 锂电池更改授权码界面
 */
public class LanleRioBatteryChangeAuthCodeActivity extends MVVMLoadingActivity<LiBatteryDeviceViewModel, LanleRioActivityChangeBatteryPwdBinding> {
    public static final String TAG = "LanleRioBatteryChangeAuthCodeActivity";
    /**
     * Devices whose code is changed; set in loadData and streamed without a null check by
     * submitChangeAuthCode and onAuthCodeResult.
     */
    public ArrayList<Device> devices;
    /**
     * Cached by forbiddenScreenCapture the first time it runs.
     */
    public Window window;

    @Override
    public int getLayoutId() {
        return R.layout.site_hm_activity_change_battery_pwd;
    }

    @Override
    public void initView() {
        // The back arrow goes through onBackPressed, wrapped in DebouncedClickListener like the
        // confirm button.
        mDataBinding.titleBar.setSubTitle(getString(R.string.live_li_battery_change_auth_code_name)).getBinding().navIcon.setOnClickListener(new DebouncedClickListener(v -> onBackPressed()));

        // secondEditText holds the old code and firstEditText the new one, as their hints show;
        // submitChangeAuthCode reads them in the same roles.
        mDataBinding.secondEditText.setBgStyle(EditTextStyle.LINEAR).getEditText()
            .setHint(getString(R.string.live_li_battery_change_auth_code_old_editbox_hint));
        mDataBinding.firstEditText.setBgStyle(EditTextStyle.LINEAR).getEditText()
            .setHint(getString(R.string.live_li_battery_change_auth_code_new_editbox_hint));

        // Both fields get a password toggle, no text selection menu and the default
        // FloatingDetectUtil setup, so the old and new codes are handled alike.
        mDataBinding.secondEditText.enablePasswordToggle();
        mDataBinding.firstEditText.enablePasswordToggle();

        SelectionMenuHelper.disableSelectionMenu(mDataBinding.secondEditText.getEditText());
        SelectionMenuHelper.disableSelectionMenu(mDataBinding.firstEditText.getEditText());

        FloatingDetectUtil.setupFloatingDetectDefault(mDataBinding.secondEditText.getEditText());
        FloatingDetectUtil.setupFloatingDetectDefault(mDataBinding.firstEditText.getEditText());

        mDataBinding.confirmButton.setOnClickListener(new DebouncedClickListener(this::onConfirmClick));

        ArrayList<DPEditText> watchers = new ArrayList<>();
        watchers.add(mDataBinding.secondEditText);
        watchers.add(mDataBinding.firstEditText);
        // updateConfirmButtonState is handed to ErrorClearBinder for both fields and is the only
        // place the button can be enabled again.
        ErrorClearBinder.bindAll(watchers, this::updateConfirmButtonState);

        // Starts disabled because both fields are empty when the screen opens.
        mDataBinding.confirmButton.setEnabled(false);

    }

    @Override
    public void initObserver() {
        // The batch result map feeds onAuthCodeResult; the load state shows or hides the overlay.
        mViewModel.getBatchVerifyResultLiveData().observe(this, this::onAuthCodeResult);
        mViewModel.getLoadStateLiveData().observe(this, this::onLoadStateChanged);
    }

    @Override
    public void loadData() {
        Intent intent = getIntent();
        this.devices = intent.getParcelableArrayListExtra("key_device_list");
        // An empty result is replaced with a fresh list, which the later streams work on.
        if (CollectionUtil.isEmpty(this.devices)){
            this.devices = new ArrayList<>();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate so that FLAG_SECURE is on the window before the base class
        // does its onCreate work.
        forbiddenScreenCapture();
        super.onCreate(savedInstanceState);
    }

    @Override
    public ToolbarViewModel getToolBarInfo() {
        return null;
    }

    @Override
    public Class<LiBatteryDeviceViewModel> getDefaultVMClass() {
        return LiBatteryDeviceViewModel.class;
    }

    @Override
    public void initLoadingLayout() {
        super.initLoadingLayout();
        // Dismissed straight after setup so the screen opens without a spinner; onLoadStateChanged
        // shows it later when needed.
        dismissLoading();
    }

    @Override
    public void showLoading() {
        // Created over contentContainer on first use if the base class has not provided one.
        if (loadingLayout == null) {
            loadingLayout = new LoadingLayout((ViewGroup) findViewById(R.id.contentContainer));
        }
        loadingLayout.setDismissed(false);
        loadingLayout.showLoading();
    }

    @Override
    public void dismissLoading() {
        // Guarded because dismissLoading can run before any overlay exists.
        if (loadingLayout != null) {
            loadingLayout.dismiss();
        }
    }

    private void onConfirmClick(View view) {
        submitChangeAuthCode();
    }

    public final void submitChangeAuthCode(){
        String authCodeOld = mDataBinding.secondEditText.getTextValue();
        String authCodeNew = mDataBinding.firstEditText.getTextValue();

        // TextUtils.equals is also true when both are null; the error goes on the new-code field
        // and nothing is sent.
        if (TextUtils.equals(authCodeOld, authCodeNew)) {
            // 新旧密码相同，提示用户
            mDataBinding.firstEditText.setError(getString(R.string.cfg_auth_code_old_equal_new));
            return;
        }
        // Each device goes through DeviceIdMapper into the id list; the answer arrives later
        // through getBatchVerifyResultLiveData, not as a return value.
        mViewModel.verifyTwoCodesForDevices((List<String>) devices.stream().map(new DeviceIdMapper())
            .collect(Collectors.toList()), authCodeOld, authCodeNew);
    }

    public final void onAuthCodeResult(Map<String, Boolean> map){
        AppLogger.info(TAG, "getChangeAuthCodeState result: " + JsonUtil.objectToJson(map));
        List<Device> authSucceedDevices = new ArrayList<>();
        List<Device> authFailedDevices = new ArrayList<>();
        // Only devices accepted by NonNullDeviceFilter are sorted, so a rejected entry lands in
        // neither list. Example: devices A and B with map {A: true} give one success and one
        // failure.
        devices.stream()
            .filter(new NonNullDeviceFilter())
            .forEach(device -> classifyDevice(map, authSucceedDevices, authFailedDevices, (Device) device));

        AppLogger.info(TAG, "getChangeAuthCodeState authSucceedDevices: "
            + authSucceedDevices.size() + " authFailedDevices " + authFailedDevices.size());

        // An empty device list also ends here, since no device can succeed.
        if (authSucceedDevices.size() == 0) {
            // 所有电池都失败，显示失败文字
            AppToastUtils.show(getString(R.string.live_li_battery_change_auth_code_fail));
        } else if (authFailedDevices.size() > 0) {
            // 有成功有失败，展示哪些失败
            StringBuilder sb = new StringBuilder();
            // Failed device names from DeviceOrgNameMapper are joined with "-" and followed by the
            // failure text, so failures X and Y give "X-Y" plus that text.
            AppToastUtils.show(sb.append(authFailedDevices.stream().map(new DeviceOrgNameMapper())
                .collect(Collectors.joining("-")))
                .append(getString(R.string.live_li_battery_change_auth_code_fail))
                .toString());
        } else {
            // 全部成功，显示成功
            AppToastUtils.show(getString(R.string.live_li_battery_change_auth_code_success));
            // The screen closes only on full success, 100 ms later, through a Handler on the
            // current thread.
            new Handler().postDelayed(this::finish, 100);
        }
    }

    public static void classifyDevice(
            Map<String, Boolean> resultMap, List<Device> authSucceedDevices, List<Device> authFailedDevices, Device d) {
        String deviceId = d.getDeviceId();
        AppLogger.info(TAG, "getChangeAuthCodeState deviceId: " + deviceId);
        // A missing id or a null value counts as failure, because Optional turns absence into
        // false; only an explicit true succeeds.
        if (Boolean.TRUE.equals(Optional.ofNullable(resultMap.get(deviceId)).orElse(false))) {
            authSucceedDevices.add(d);
        } else {
            authFailedDevices.add(d);
        }
    }

    public final void onLoadStateChanged(LoadState state) {
        // Any state other than LOADING hides the overlay.
        if (state == LoadState.LOADING) {
            showLoading();
        } else {
            dismissLoading();
        }
    }

    private void updateConfirmButtonState() {
        // 检查两个EditText是否都非空
        boolean isOldPwdNotEmpty = !Kits.isEmptySting(mDataBinding.secondEditText.getTextValue());
        boolean isNewPwdNotEmpty = !Kits.isEmptySting(mDataBinding.firstEditText.getTextValue());

        // 如果都非空，则启用确认按钮；否则，禁用确认按钮
        mDataBinding.confirmButton.setEnabled(Kits.multiAndLogical(isOldPwdNotEmpty, isNewPwdNotEmpty));
    }

    private void forbiddenScreenCapture(){
        // The window is fetched once and reused on later calls.
        if (window==null){
            window = this.getWindow();
        }
        // FLAG_SECURE keeps this screen's content out of screenshots and non-secure displays while
        // codes are typed.
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }
}
