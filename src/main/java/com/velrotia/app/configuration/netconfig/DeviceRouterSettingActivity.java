/*
 * Hosts the screen where the user picks a wired (FE) or WLAN link for the device and edits it in
 * one of two config fragments, while also recovering the phone's Wi-Fi link to the device. View
 * model LiveData drive the UI: the connect type and switch result choose the fragment, connect
 * events toggle loading and the login-in-progress flag, and a Wi-Fi-enabled emission starts the
 * disconnect wait. When that wait finishes, tryReconnectWifiAutomatic uses the cached SSID to
 * either open the socket, join with the stored password, or send the user to the system Wi-Fi
 * picker. isPauseByWifiConnect and connectMode survive recreation through the saved state, and
 * onResume resumes the picker path.
 */
package com.velrotia.app.configuration.netconfig;

import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.base.provider.ContProviderUtils;
import com.velrotia.app.base.util.DisplayUtils;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.ScreenUtil;
import com.velrotia.app.configuration.R;
import com.velrotia.app.login.lifcycleobserver.LoginLifeCycleObserver;
import com.velrotia.app.uikit.base.BaseActivity;
import com.velrotia.app.uikit.base.BasePopupWindow;
import com.velrotia.app.uikit.bean.LoadState;
import com.velrotia.app.uikit.mvvm.MVVMLoadingActivity;
import com.velrotia.app.uikit.views.CommonDialog2;

import app.configuration.databinding.ConfigRouterSettingBinding;

import java.util.Arrays;

import app.log.AppLogger;

import app.platform.monitor.MessageHolder;
import app.platform.monitor.MessageType;

import app.network.WifiLinkUtils;

import app.bin.ProvisionStoreImpl;

import app.monitor.model.ToolbarViewModel;

@Router(path = "/configuration/RouterSetting")
public class DeviceRouterSettingActivity
        extends MVVMLoadingActivity<DeviceRouterSettingViewModel, ConfigRouterSettingBinding>
        implements WifiLinkUtils.WifiStateListener {
    public static final String TAG = "DeviceRouterSettingActivity";
    /**
     * Bundle keys under which onSaveInstanceState stores isPauseByWifiConnect and connectMode, so
     * onCreate can restore them.
     */
    public static final String PAUSE_BY_WIFI_CONNECT_KEY = "pauseByWifiConnect";
    public static final String CONNECT_MODE_KEY = "connectMode";

    // 未进行配网
    public static final int MODE_NONE = -1;

    // 手动配网
    public static final int MODE_SYSTEM_SETTINGS = 0;

    // 自动配网
    public static final int MODE_AUTO_CONNECT = 1;

    /**
     * Fragment now shown in configContainer; switchFragment compares it by identity to skip
     * redundant transactions, and onSaveClick checks its type.
     */
    public Fragment currentFragment;
    /**
     * Both fragments are built once in initView, so they are null before it runs.
     */
    public WiredNetworkConfigFragment ipSettingFragment;
    public WifiConfigFragment wlanFragment;

    // 是否主动跳转到系统页去连接wifi
    public boolean isPauseByWifiConnect;

    /**
     * Stops onWifiDisconnected from starting a second wait while one reconnect is underway; only
     * the RECONNECT_SUCCESS event clears it.
     */
    public boolean isReconnecting;

    /**
     * Last dialog built by showSystemConnectDialog; onResume dismisses it once the phone is on the
     * cached SSID.
     */
    public CommonDialog2 connectDialog;

    /**
     * Stays MODE_NONE until a reconnect path chooses one; onWifiAvailable and onConnectFail act
     * only in MODE_AUTO_CONNECT.
     */
    public int connectMode = MODE_NONE;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before super.onCreate, so any read of loginFlag inside the base onCreate already
        // sees false.
        loginFlag = false;
        super.onCreate(savedInstanceState);
        // After recreation, restores whether the user was sent to the system picker and which
        // connect mode was active, so onResume can continue that flow.
        if (savedInstanceState != null) {
            AppLogger.info(TAG, "onCreate save state");
            isPauseByWifiConnect = savedInstanceState.getBoolean(PAUSE_BY_WIFI_CONNECT_KEY, false);
            connectMode = savedInstanceState.getInt(CONNECT_MODE_KEY, MODE_NONE);
        }

        // The observer keeps the view model so it can intercept logout while a login is in
        // progress.
        addObserver(new DeviceRouterSettingLoginLifeCycleObserver(mViewModel));
    }

    @Override
    public int getLayoutId() {
        return R.layout.cfg_activity_device_router_setting;
    }

    @Override
    public ToolbarViewModel getToolBarInfo() {
        return ToolbarViewModel.fromActivity(this).setTitleSequence(Kits.getString(R.string.cfg_router_config));
    }

    @Override
    public Class<DeviceRouterSettingViewModel> getDefaultVMClass() {
        return DeviceRouterSettingViewModel.class;
    }

    @Override
    public void onResume() {
        super.onResume();
        AppLogger.info(TAG, "onResume:pauseByWifiConnect:" + isPauseByWifiConnect);
        // Continue only when returning from the picker launched by openSystemWifiSettings.
        if (!isPauseByWifiConnect) {
            return;
        }

        // Cleared before the checks below, so a later resume does not repeat them even when they
        // fail.
        isPauseByWifiConnect = false;

        String ssid = ProvisionStoreImpl.getInstance().getSsid();

        if (TextUtils.isEmpty(ssid)) {
            AppLogger.info(TAG, "onResume:cache ssid is empty");
            return;
        }

        // If the user joined some other network, the screen stays as is and the dialog remains up
        // for another try.
        if (!WifiLinkUtils.getInstance().isWifiConnectedTo(ssid)) {
            AppLogger.info(TAG, "onResume:connected wifi not match");
            return;
        }

        if (connectDialog != null) {
            connectDialog.dismissAllowingStateLoss();
        }

        // The phone now matches the cached SSID, so the dialog is closed and socket creation
        // starts.
        showLoading(false);
        mViewModel.startCreateSocket();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        AppLogger.info(TAG, "onSaveInstanceState");
        outState.putBoolean(PAUSE_BY_WIFI_CONNECT_KEY, isPauseByWifiConnect);
        outState.putInt(CONNECT_MODE_KEY, connectMode);
    }

    /**
     * Reports SUCCEED at once; the page's data arrives through the observers set up in
     * initObserver.
     */
    @Override
    public void loadData() {
        // 页面无需此次请求
        onLoadStateChanged(LoadState.SUCCEED);
    }

    @Override
    public void initView() {
        super.initView();
        mDataBinding.btnConfirm.setOnClickListener(this::onSaveClick);
        // Both fragments get the same argument bundle; switchFragment adds each to the container
        // on first show and only hides or shows it afterwards.
        ipSettingFragment = new WiredNetworkConfigFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("PARAM_KEY",true);
        ipSettingFragment.setArguments(bundle);
        wlanFragment = new WifiConfigFragment();
        wlanFragment.setArguments(bundle);
        // The cl2 row opens the grounding-mode popup.
        mDataBinding.cl2.setOnClickListener(this::showGroundingModePopup);
    }

    private void onSaveClick(View view) {
        AppLogger.info(TAG, "initView user click save button.");
        // Only the wired fragment has a save action; switchFragment hides the button while the
        // WLAN fragment is shown.
        if (currentFragment instanceof WiredNetworkConfigFragment) {
            AppLogger.info(TAG, "initView startConfigIpSetting.");
            ((WiredNetworkConfigFragment) currentFragment).save();
        }
    }

    private void showGroundingModePopup(View arrowView) {
        BasePopupWindow popupWindow = new BasePopupWindow(this, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout contentView = (LinearLayout) getLayoutInflater().inflate(R.layout.cfg_popup_select_grounding_mode,
                null, false);
        // One row per NetworkType constant, labelled with the constant's name.
        Arrays.stream(NetworkType.values()).forEach(networkType -> {
            addGroundingModeItem(contentView, popupWindow, networkType);
        });

        // Horizontal offset from the anchor's left edge is screen width minus the 112dp popup
        // width minus 12dp; e.g. a 1080px screen at density 3 gives 1080 − 336 − 36 = 708px.
        int popupWindowWidth = DisplayUtils.dp2px(this, 112);
        popupWindow.setContentView(contentView);
        popupWindow.setBackgroundDrawable(ResourcesCompat.getDrawable(getResources(),
                R.drawable.theme_shape_bg_energy_card, getTheme()));
        popupWindow.showAsDropDown(mDataBinding.tvConnectMode,
                (ScreenUtil.getScreenWidth(this) - popupWindowWidth - DisplayUtils.dp2px(
                        this, 12)), 0);
    }

    public final void addGroundingModeItem(LinearLayout container, BasePopupWindow popupWindow,
            NetworkType networkType) {
        LinearLayout item = (LinearLayout) getLayoutInflater().inflate(R.layout.cfg_popup_item_grounding_mode,
                container, false);
        ((TextView) item.findViewById(R.id.content)).setText(networkType.name());
        item.setAlpha(0.7F);
        item.setOnClickListener(view -> onGroundingModeSelected(popupWindow, networkType, view));
        // A row is marked selected only when the constant's name exactly equals the current label
        // text.
        item.setSelected(networkType.name().equals(mDataBinding.tvConnectMode.getText().toString()));
        container.addView(item);
    }

    public final void onGroundingModeSelected(BasePopupWindow popupWindow, NetworkType networkType, View view) {
        // Tapping the already selected mode just closes the popup, so no switch request is sent
        // for the current mode.
        if (view.isSelected()) {
            popupWindow.dismiss();
            return;
        }
        setGroundingMode(networkType);
        popupWindow.dismiss();
    }

    @Override
    public void initObserver() {
        mViewModel.getLoadStateLiveData().observe(this, this::handleLoadState);
        mViewModel.getWifiConnectType().observe(this, this::updateConfigViews);
        mViewModel.getSwitchResult().observe(this, this::updateGroundingModeView);
        mViewModel.getWifiLiveData().observe(this, this::onWifiInfoChanged);
        mViewModel.getConnectEventLiveData().observe(this, this::updateRouterStatus);
        // A Wi-Fi-enabled emission starts the disconnect wait; showLogoutDialog also posts to this
        // LiveData, so an intercepted logout enters the same reconnect path.
        mViewModel.getWifiEnabled().observe(this, this::onWifiDisconnected);

        // Loaded after every observer is registered, so its result reaches updateConfigViews.
        mViewModel.loadConnectType();
    }

    public final void handleLoadState(LoadState loadState) {
        if (loadState == LoadState.LOADING) {
            showLoading();
        } else {
            dismissLoading();
            loadingLayout.dismiss();
        }
    }

    public final void onWifiInfoChanged(Object ignore) {
        // Any Wi-Fi info change triggers a reload of the connection type.
        mViewModel.waitLoadConnectType();
    }

    public final void setGroundingMode(NetworkType mode) {
        mViewModel.switchPileConnectionMode(mode);
    }

    public final void updateConfigViews(boolean isFusionSolar) {
        // A null FE flag counts as FE, so before the flag is known the label reads cfg_fe and the
        // wired fragment is shown.
        Boolean isFeMode = mViewModel.getFeModeLiveData().getValue();
        // When false, the mode row is hidden and the WLAN fragment is used whatever the FE flag
        // says.
        if (!isFusionSolar) {
            mDataBinding.cl2.setVisibility(View.GONE);
            switchFragment(wlanFragment);
        } else {
            mDataBinding.cl2.setVisibility(View.VISIBLE);
            mDataBinding.tvConnectMode.setText(
                    Kits.getString(isFeMode == null || isFeMode ? R.string.cfg_fe : R.string.cfg_wlan));
            switchFragment(isFeMode == null || isFeMode ? ipSettingFragment : wlanFragment);
        }
        mDataBinding.tvNetConfig.setVisibility(View.GONE);
    }

    public final void updateGroundingModeView(Object ignore) {
        // Same null-as-FE mapping as updateConfigViews, applied after a mode switch result.
        Boolean isFeMode = mViewModel.getFeModeLiveData().getValue();
        mDataBinding.tvConnectMode.setText(Kits.getString(
                isFeMode == null || isFeMode ? R.string.cfg_fe : R.string.cfg_wlan));
        switchFragment(isFeMode == null || isFeMode ? ipSettingFragment : wlanFragment);
    }

    public final void switchFragment(Fragment target) {
        // Re-showing the current fragment would only commit an empty transaction, so it returns
        // early.
        if (currentFragment == target) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Adding the fragment only on first show keeps one instance in the container and keeps its
        // view state between switches.
        if (!target.isAdded()) {
            transaction.add(R.id.configContainer, target);
        }
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }
        transaction.show(target).commit();
        currentFragment = target;
        // The confirm button belongs to the wired fragment's save flow, so it is hidden for WLAN.
        mDataBinding.btnConfirm.setVisibility(target instanceof WifiConfigFragment ? View.GONE : View.VISIBLE);
    }

    public final void updateRouterStatus(DeviceRouterSettingViewModel.ConnectEvent connectRouterStatus) {
        AppLogger.info(TAG, "updateRouterStatus connectRouterStatus = " + connectRouterStatus);
        // loginInProgress is true from SEND_CMD until a later event clears it; while true,
        // showLogoutDialog turns a logout into a reconnect.
        switch (connectRouterStatus) {
            case SEND_CMD:
                showLoading();
                mViewModel.getLoginInProgress().postValue(true);
                break;
            case CMD_SEND_SUCCESS:
                // Waits for the device to join the router, then onRouterConnectWaitFinished reads
                // the result.
                startWaitRouterConnect();
                mViewModel.getLoginInProgress().setValue(false);
                break;
            case CONNECT_FINISH:
            case CMD_SEND_FAIL:
            case READ_CONNECT_RESULT_END:
                mViewModel.getLoginInProgress().setValue(false);
                dismissLoading();
                break;
            case RECONNECT_FAIL:
                dismissLoading();
                // Pending requests are dropped, and isReconnecting keeps its value because only
                // success clears it.
                mViewModel.cancelAllReq();
                mViewModel.getLoginInProgress().setValue(false);
                break;
            case RECONNECT_SUCCESS:
                dismissLoading();
                // Reloads the connection type so the views match the device after reconnecting.
                mViewModel.loadConnectType();
                mViewModel.getLoginInProgress().setValue(false);
                isReconnecting = false;
                break;
            default:
                break;
        }
    }

    public final void startWaitRouterConnect() {
        mViewModel.startWaitTask(90, 5, this::onRouterConnectWaitFinished);
    }

    /**
     * Callback for the wait begun in onWifiDisconnected; its integer argument is ignored.
     */
    public final void onDisconnectWaitFinished(Integer ignore) throws Throwable {
        AppLogger.info(TAG, "processWifiDisconnect startWaitTask.");
        tryReconnectWifiAutomatic();
    }

    public final void onRouterConnectWaitFinished(Integer ignore) throws Throwable {
        mViewModel.readDeviceConnectResult();
    }

    @Override
    public void onWifiStateChanged(int state) {
        AppLogger.info(TAG, "wifiStatusChange:wifiState:" + state);
    }

    @Override
    public void onConnectionStatusChanged(NetworkInfo.State state) {
        AppLogger.info(TAG, "wifiConnectStatusChanged:state:" + state);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // On ACTION_DOWN outside the focused EditText, focus is cleared and the keyboard hidden;
        // the event is still passed to super so the touch acts as usual.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isTouchOutsideEditText(v, event)) {
                // v is non-null here because isTouchOutsideEditText returns false for null, since
                // null is not an EditText.
                v.clearFocus();
                if (getSystemService(Context.INPUT_METHOD_SERVICE) instanceof InputMethodManager) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                    }
                }
            }
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Returns true only for a focused EditText whose window bounds exclude the touch; e.g. an
     * EditText at (40,200) sized 300x80 spans x 40–340 and y 200–280, so a touch at (350,250) is
     * outside.
     */
    public final boolean isTouchOutsideEditText(View v, MotionEvent event) {
        if (v instanceof EditText) {
            int[] outLocation = new int[2];
            v.getLocationInWindow(outLocation);
            int left = outLocation[0];
            int top = outLocation[1];
            int right = left + v.getWidth();
            int bottom = top + v.getHeight();
            return event.getX() < left
                    || event.getX() > right
                    || event.getY() < top
                    || event.getY() > bottom;
        }
        return false;
    }

    /**
     * Chooses one of three paths from the cached SSID: give up when none is stored, open the
     * socket when already connected to it, or try the stored password and fall back to the system
     * picker.
     */
    public final void tryReconnectWifiAutomatic() {
        showLoading(false);
        String cacheDeviceSsid = ProvisionStoreImpl.getInstance().getSsid();
        AppLogger.info(TAG, "tryReconnectWifiAutomatic:cacheDeviceSsid:" + AppLogger.maskText(cacheDeviceSsid));
        // 没有配置过WiFi
        if (TextUtils.isEmpty(cacheDeviceSsid)) {
            // With no SSID stored, pending requests are cancelled, the login flag is cleared,
            // wifi_state is stored as true, and RECONNECT_FAIL is broadcast.
            mViewModel.cancelAllReq();
            mViewModel.getLoginInProgress().postValue(false);
            ContProviderUtils.put("wifi_state", Boolean.TRUE);
            MessageHolder.getInstance().notifyMsgType(MessageType.RECONNECT_FAIL);
            return;
        }

        // 当前的WiFi已经连接到原先配网的WiFi
        if (WifiLinkUtils.getInstance().isWifiConnectedTo(cacheDeviceSsid)) {
            AppLogger.info(TAG, "tryReconnectWifiAutomatic startCreateSocket");
            // The phone is already on the cached network, so no Wi-Fi join is needed.
            mViewModel.startCreateSocket();
            return;
        }

        // 当前的WiFi不是原先配网的WiFi，尝试使用原先配网的WiFi
        Pair<String, String> pair = ProvisionStoreImpl.getInstance().getWifiCredentials();
        // A missing credential pair is treated like an empty password and leads to the dialog.
        String pwd = pair == null ? null : pair.second;
        if (TextUtils.isEmpty(pwd)) {
            AppLogger.info(TAG, "tryReconnectWifiAutomatic pwd is empty, show system connect dialog.");
            dismissLoading();
            showSystemConnectDialog();
        } else {
            // Set before connectWpa so its callbacks, onWifiAvailable and onConnectFail, see the
            // auto mode.
            connectMode = MODE_AUTO_CONNECT;
            AppLogger.info(TAG, "tryReconnectWifiAutomatic start connectWifi.");
            WifiLinkUtils.getInstance().connectWpa(cacheDeviceSsid, pwd);
        }
    }

    public final void showSystemConnectDialog() {
        AppLogger.info(TAG, "showSystemConnectDialog");
        CommonDialog2.Builder builder = new CommonDialog2.BottomBuilder();
        // The message is the tip text followed by the cached SSID the user must join.
        builder.message = Kits.getString("R.string.i18n_fi_sun_wlan_ssid_tips_sun")
                + ProvisionStoreImpl.getInstance().getSsid();
        builder.rightButtonText = Kits.getString("R.string.ecc_goto_connect_wlan");
        // Only the right button is shown, and the dialog cannot be cancelled by outside touch,
        // back key or confirm, so it stays until onResume dismisses it.
        builder.hideLeftButton = true;
        builder.confirmListener = this::openSystemWifiSettings;
        builder.cancelableOnTouchOutside = false;
        builder.dismissOnConfirm = false;
        connectDialog = builder.buildMsgDialog();
        connectDialog.setCancelable(false);
        connectDialog.setCanKeyCancel(false);
        // commitAllowingStateLoss lets the dialog appear even when this runs after the state has
        // been saved.
        getSupportFragmentManager().beginTransaction()
                .add(connectDialog, "showSystemConnectDialog")
                .show(connectDialog)
                .commitAllowingStateLoss();
    }

    public final void openSystemWifiSettings() {
        AppLogger.info(TAG, "showSystemConnectDialog user click confirm button.");
        // Set before the picker opens so onSaveInstanceState keeps it and onResume knows to check
        // the network.
        isPauseByWifiConnect = true;
        Intent intent = new Intent();
        intent.setAction("android.net.wifi.PICK_WIFI_NETWORK");
        // The picker is started with FLAG_ACTIVITY_NEW_TASK, so it opens in a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        // In this mode onWifiAvailable does nothing; onResume opens the socket instead.
        connectMode = MODE_SYSTEM_SETTINGS;
    }

    @Override
    public void onWifiAvailable() {
        // Only the join started by tryReconnectWifiAutomatic should open the socket from here.
        if (connectMode != MODE_AUTO_CONNECT) {
            // 当前不是自动连接模式
            return;
        }
        mViewModel.startCreateSocket();
    }

    @Override
    public void showLogoutDialog(String errorMsg, boolean errorCodeNotEmpty) {
        AppLogger.info(TAG, "showLogoutDialog:" + errorMsg);
        // While a login is in progress, the logout is replaced by showing loading and posting true
        // to wifiEnabled, which runs onWifiDisconnected.
        if (mViewModel != null && Boolean.TRUE.equals(mViewModel.getLoginInProgress().getValue())) {
            AppLogger.info(TAG, "showLogoutDialog:intercept");
            showLoading();
            mViewModel.getWifiEnabled().postValue(true);
        } else {
            super.showLogoutDialog(errorMsg, errorCodeNotEmpty);
        }
    }

    @Override
    public void onConnectFail(int reason) {
        AppLogger.error(TAG, "wifiConnectFail:errCode" + reason + ",currentConnectingMode:" + connectMode);
        // An auto join failure falls back to asking the user to join through system settings.
        if (connectMode == MODE_AUTO_CONNECT) {
            showSystemConnectDialog();
        }
    }

    public final void onWifiDisconnected(Boolean tag) {
        if (isReconnecting) {
            AppLogger.info(TAG, "processWifiDisconnect isReconnecting = true.");
            return;
        }
        // No loading overlay is shown when the user went to system settings.
        if (!isPauseByWifiConnect) {
            showLoading(false);
        }
        mViewModel.cancelAllReq();
        AppLogger.info(TAG, "processWifiDisconnect");
        isReconnecting = true;
        // When the wait ends, onDisconnectWaitFinished calls tryReconnectWifiAutomatic.
        mViewModel.startWaitTask(60, 25, this::onDisconnectWaitFinished);
    }

    /**
     * Static, so it holds no implicit activity reference; it gets the activity as a parameter and
     * applies the same logout interception as the activity's own showLogoutDialog.
     */
    public static class DeviceRouterSettingLoginLifeCycleObserver extends LoginLifeCycleObserver {
        public final DeviceRouterSettingViewModel viewModel;

        public DeviceRouterSettingLoginLifeCycleObserver(DeviceRouterSettingViewModel viewModel) {
            this.viewModel = viewModel;
        }

        @Override
        public void showLogoutDialog(String errorMsg, BaseActivity activity, boolean errorCodeNotEmpty) {
            AppLogger.info(TAG, "showLogoutDialog:" + errorMsg);
            if (viewModel != null && Boolean.TRUE.equals(viewModel.getLoginInProgress().getValue())) {
                AppLogger.info(TAG, "showLogoutDialog:intercept");
                activity.showLoading();
                viewModel.getWifiEnabled().postValue(true);
            } else {
                super.showLogoutDialog(errorMsg, activity, errorCodeNotEmpty);
            }
        }
    }
}
