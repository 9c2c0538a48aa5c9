/*
 * Shows the device's current Wi‑Fi connection and drives connecting it to another network through
 * DeviceRouterSettingViewModel. loadData requests the current Wi‑Fi, and its result redraws the
 * status row in initConnected. Tapping the row when connected, or the action button when not,
 * calls scanWifiList. Each list emitted by getWifiList then either opens WifiConnectDialog or
 * refreshes the one already open, depending on isDialogShowing. Picking a network stores it as the
 * view model's selected Wi‑Fi, and the observer of that value opens WifiPasswordDialog. That
 * dialog's result goes through connectWifi, which checks the password and SSID and then shows a
 * weak-signal dialog, a disconnect warning, or both, before calling the view model's connectWifi.
 */
package com.velrotia.app.configuration.netconfig;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelStoreOwner;

import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.ToastUtils;
import com.velrotia.app.configuration.R;
import com.velrotia.app.platform.renbedor.bean.WifiBean;
import com.velrotia.app.uikit.base.BaseDialogFragment2;
import com.velrotia.app.uikit.bean.LoadState;
import com.velrotia.app.uikit.mvvm.MVVMLoadingFragment;
import com.velrotia.app.uikit.views.CommonDialog2;

import app.configuration.databinding.FragmentWifiConfigBinding;

import app.log.AppLogger;

import app.bi.BiEventReporter;

import java.util.List;
import java.util.Optional;

public class WifiConfigFragment extends MVVMLoadingFragment<DeviceRouterSettingViewModel, FragmentWifiConfigBinding> {
    public static final String TAG = "WifiConfigFragment";

    /**
     * WifiConnectDialog 正在展示标识
     */
    public boolean isDialogShowing = false;

    /**
     * 当前选择的wifi ssid 密码
     */
    public WifiBean selectedWifi;

    /**
     * Set at the start of each connectWifi call; the time elapsed since then goes into the failure
     * events, and the value itself is copied onto the bean before connecting.
     */
    public long connectStartTime;

    /**
     * The last dialog built by showWifiSelectDialog; handleWifiResults refreshes it while
     * isDialogShowing is true, and dismissing it does not clear this reference.
     */
    public WifiConnectDialog wifiSelectDialog;

    /**
     * The encryption type given to the placeholder bean in initDefaultWifi; it is narrowed to a
     * byte there.
     */
    public int defaultEncryptionType = 4;

    @Override
    public int getLayoutId() {
        return R.layout.cfg_fragment_wifi_config;
    }

    @Override
    public Class<DeviceRouterSettingViewModel> getDefaultVMClass() {
        return DeviceRouterSettingViewModel.class;
    }

    @Override
    public ViewModelStoreOwner getDefaultVmOwner() {
        // The activity, not this fragment, is given as the owner of the view model's store.
        return getActivity();
    }

    /**
     * Observers use the fragment's view lifecycle as lifecycle owner, so they are removed when the
     * view is destroyed.
     */
    @Override
    public void initObserver() {
        // 获取当前设备Wifi列表
        mViewModel.getWifiList()
                .observe(getViewLifecycleOwner(), this::handleWifiResults);
        // 获取当前Wifi信息
        mViewModel.getCurrentConnectWifi()
                .observe(getViewLifecycleOwner(), this::onCurrentQueryWifi);
        // Every selected-Wi‑Fi value opens the password dialog through checkAndConnect.
        mViewModel.getSelectedWifi().
                observe(getViewLifecycleOwner(), this::onCurrentSelectWifi);
    }

    @Override
    public void initView() {
        // initDefaultWifi makes selectedWifi non-null, and initUnConnect draws the not-connected
        // state until the current Wi‑Fi arrives.
        super.initView();
        initDefaultWifi();
        initUnConnect();
    }

    /**
     * 展示当前Wifi连接配置信息
     *
     * @param wifi 当前连接Wifi信息
     */
    public final void initConnected(WifiBean wifi) {
        // Only status 1 counts as connected. When connected, the icon is shown and the whole row
        // rescans on tap; otherwise the action button is shown and the row's listener is cleared.
        boolean isConnected = wifi.getStatus() == 1;
        String statusStr = Kits.getString("fus_monitor_filter_online");
        if (!isConnected) {
            statusStr = Kits.getString(R.string.fi_fus_common_unconnect);
        }
        AppLogger.info(TAG, "initConnected connected = " + isConnected + " ssid = " + AppLogger.maskText(wifi.getSsid()));
        mDataBinding.iconView.setVisibility(isConnected ? View.VISIBLE : View.GONE);
        mDataBinding.actionButton.setVisibility(isConnected ? View.GONE : View.VISIBLE);
        mDataBinding.contentLayout.setOnClickListener(
                isConnected ? this::onConnectedClick : null);
        mDataBinding.descriptionView.setText(wifi.getSsid());
        mDataBinding.textView.setText(statusStr);
    }

    /**
     * 初始化当前Wifi信息
     */
    public final void initUnConnect() {
        AppLogger.info(TAG, "initUnConnect method start.");
        mDataBinding.descriptionView.setText(Kits.getString(R.string.cfg_wlan_name_key));
        mDataBinding.textView.setText(Kits.getString(R.string.fi_fus_common_unconnect));
        mDataBinding.iconView.setVisibility(View.GONE);
        // The action button's listener is set only here; initConnected changes only its visibility
        // afterwards.
        mDataBinding.actionButton.setOnClickListener(this::onUnConnectClick);
    }

    public final void initDefaultWifi() {
        WifiBean wifiBean = new WifiBean();
        wifiBean.setEncryptionType((byte) defaultEncryptionType);
        this.selectedWifi = wifiBean;
    }

    @Override
    public void loadData() {
        // Loading is marked finished at once, so the page appears without waiting for the current
        // Wi‑Fi answer.
        onLoadStateChanged(LoadState.SUCCEED);
        mViewModel.loadCurrentWifi();
    }

    public static void updateDialogList(List<WifiBean> wifiBeanList, WifiConnectDialog dialog) {
        dialog.updateWifiList(wifiBeanList);
    }

    private void handleWifiResults(List<WifiBean> wifiBeanList) {
        AppLogger.info(TAG, "initObserver getWifiResults isDialogShowing = "
                + isDialogShowing);
        // While the dialog is open, new lists update it in place instead of opening a second one;
        // if no dialog reference exists, the list is dropped.
        if (isDialogShowing) {
            Optional.ofNullable(this.wifiSelectDialog)
                    .ifPresent(dialog -> updateDialogList(wifiBeanList, dialog));
        } else {
            showWifiSelectDialog(wifiBeanList);
        }
    }

    /**
     * 展示当前wifi信息
     *
     * @param wifiBean 当前wifi 对象
     */
    public final void onCurrentQueryWifi(WifiBean wifiBean) {
        AppLogger.info(TAG, "initObserver getCurrentQueryWifi 1:" + AppLogger.maskText(wifiBean.getSsid())
                + " ,2:" + wifiBean.getEncryptionType() + " ,3:" + wifiBean.getRssi());
        initConnected(wifiBean);
    }

    /**
     * 用户选择Wifi后执行connect流程
     */
    public final void onCurrentSelectWifi(WifiBean wifiBean) {
        AppLogger.info(TAG, "initObserver getCurrentSelectWifi 1:" + AppLogger.maskText(wifiBean.getSsid())
                + " ,2:" + wifiBean.getEncryptionType() + " ,3:" + wifiBean.getRssi());
        checkAndConnect(wifiBean);
    }

    /**
     * 连接Wifi操作
     */
    public void connectWifi(WifiBean wifiBean) {
        // The returned bean becomes selectedWifi, which showDisconnectTipsDialog and
        // onDisconnectConfirmed read later.
        selectedWifi = wifiBean;
        connectStartTime = System.currentTimeMillis();
        // Each of the three rejections below reports the same event with success false and returns
        // without connecting.
        if (selectedWifi == null) {
            AppLogger.error(TAG, "connectWifi fail:user not select wifi");
            BiEventReporter.getInstance().reportEvent(
                    "FS8060241600000",
                    "60080", System.currentTimeMillis() - connectStartTime,
                    false);
            return;
        }
        // A password is required only when the encryption type is non-zero; type 0 with an empty
        // password passes this check.
        if (selectedWifi.getEncryptionType() != 0 && TextUtils.isEmpty(
                selectedWifi.getPassWd())) {
            ToastUtils.show(R.string.uikit_please_enter_password);
            AppLogger.error(TAG, "connectWifi fail:user not input password");
            BiEventReporter.getInstance().reportEvent(
                    "FS8060241600000",
                    "60080", System.currentTimeMillis() - connectStartTime,
                    false);
            return;
        }
        if (TextUtils.isEmpty(selectedWifi.getSsid())) {
            final String errorTip = Kits.getString("charge_invalid_ssid");
            // The toast appears only when the string key resolves to non-empty text; the event is
            // reported either way.
            if (!TextUtils.isEmpty(errorTip)) {
                ToastUtils.show(errorTip);
            }
            AppLogger.info(TAG, "connectWifi fail:ssid is empty, will not response use click");
            BiEventReporter.getInstance().reportEvent(
                    "FS8060241600000",
                    "60080", System.currentTimeMillis() - connectStartTime,
                    false);
            return;
        }

        AppLogger.info(TAG, "connectWifi:ssid:" + AppLogger.maskText(selectedWifi.getSsid())
                + " ,1:" + selectedWifi.getRssi()
                + " ,2:" + selectedWifi.getEncryptionType());

        // Example: an rssi of -80 or -75 first shows the weak-signal dialog, whose confirm button
        // leads to showDisconnectTipsDialog, while -60 goes there directly.
        if (selectedWifi.getRssi() <= -75) {
            showConfirmConnectTipsDialog();
        } else {
            showDisconnectTipsDialog();
        }
    }

    public final void onConnectedClick(View view) {
        mViewModel.scanWifiList();
    }

    public final void onUnConnectClick(View view) {
        AppLogger.info(TAG, "initUnConnect user click connect button.");
        mViewModel.scanWifiList();
    }

    /**
     * 展示Wifi信号弱确认提示
     */
    public final void showConfirmConnectTipsDialog() {
        AppLogger.info(TAG, "showConfirmConnectTipsDialog");
        CommonDialog2.Builder builder = new CommonDialog2.BottomBuilder();
        builder.message = Kits.getString(R.string.cfg_message_your_wifi_is_too_weak);
        builder.rightButtonText = Kits.getString(R.string.confirm);
        builder.confirmListener = this::showDisconnectTipsDialog;
        BaseDialogFragment2 msgDialog = builder.buildMsgDialog();
        msgDialog.setCanKeyCancel(false);
        showDialogFragment(msgDialog, "CommonDialogRssiTips");
    }

    /**
     * 展示断联提示并连接Wifi
     */
    public final void showDisconnectTipsDialog() {
        // The start time is stamped on the bean before either branch below starts the connection.
        selectedWifi.setConnectRouteStartTime(connectStartTime);
        // Inside DeviceRouterSettingActivity the disconnect warning is skipped and the connection
        // starts at once; any other host activity must confirm first.
        if (getActivity() instanceof DeviceRouterSettingActivity) {
            mViewModel.connectWifi(selectedWifi);
            return;
        }
        AppLogger.info(TAG, "showDisconnectTips method start.");
        // 用户点击确定按钮后连接Wifi
        CommonDialog2.Builder builder = new CommonDialog2.BottomBuilder();
        builder.message = Kits.getString(R.string.ecc_wlan_reconnect_tips);
        builder.rightButtonText = Kits.getString(R.string.confirm);
        // The left button is hidden, so confirm is the dialog's only button.
        builder.hideLeftButton = true;
        builder.confirmListener = this::onDisconnectConfirmed;
        BaseDialogFragment2 msgDialog = builder.buildMsgDialog();
        msgDialog.setCanKeyCancel(false);
        showDialogFragment(msgDialog, "CommonDialogDisconnect");
    }

    public final void onDisconnectConfirmed() {
        AppLogger.info(TAG,
                "showDisconnectTips user click confirm button, start connect wifi ssid = "
                        + AppLogger.maskText(selectedWifi.getSsid()));
        mViewModel.connectWifi(selectedWifi);
    }

    public final void onDialogDismiss(DialogInterface dialog) {
        // Resetting the flag makes the next Wi‑Fi list open a new dialog instead of updating this
        // dismissed one.
        isDialogShowing = false;
    }

    public final void checkAndConnect(WifiBean wifiBean) {
        // The password dialog receives the chosen network, and its result runs through
        // connectWifi's checks.
        new WifiPasswordDialog(wifiBean, requireActivity())
                .show(this::connectWifi);
    }

    public final void showWifiSelectDialog(List<WifiBean> wifiBeanList) {
        boolean isShowTitle = false;
        // This value is null until the current Wi‑Fi has been loaded, in which case no row is
        // marked and no title is shown.
        WifiBean currentWifi = mViewModel.getCurrentConnectWifi().getValue();
        if (currentWifi != null && currentWifi.getStatus() == 1) {
            // The first row whose SSID matches the connected network is marked status 1 and
            // swapped into index 0, and the title is enabled. Example: [A, B, C] with B connected
            // becomes [B, A, C]. The caller's list is changed in place.
            for (int i = 0; i < wifiBeanList.size(); i++) {
                WifiBean item = wifiBeanList.get(i);
                if (TextUtils.equals(item.getSsid(), currentWifi.getSsid())) {
                    item.setStatus((byte) 1);
                    wifiBeanList.set(i, wifiBeanList.get(0));
                    wifiBeanList.set(0, item);
                    isShowTitle = true;
                    break;
                }
            }
        }
        WifiConnectDialog connectDialog = WifiConnectDialog.newInstance(wifiBeanList, isShowTitle);
        this.wifiSelectDialog = connectDialog;
        connectDialog.setOnWifiSelectListener(new WifiConnectDialog.WifiSelectListener() {
            @Override
            public void onWifiSelected(WifiBean wifiBean) {
                AppLogger.info(TAG, "showWifiSelectDialog onWifiSelect updateCurrentWifi ssid = "
                        + AppLogger.maskText(wifiBean.getSsid()));
                mViewModel.setSelectedWifi(wifiBean);
            }

            @Override
            public void onCancel() {
                // Cancel opens the password dialog with no network, so the user enters one by
                // hand; the result still passes through connectWifi.
                new WifiPasswordDialog(null, requireActivity())
                        .show(this::connectOtherWifi);
            }

            /**
             * 连接用户输入的其他WIFI
             *
             * @param wifiBean 连接WIFI
             */
            private void connectOtherWifi(WifiBean wifiBean) {
                AppLogger.info(TAG, "showWifiSelectDialog onOtherSelect connectWifi ssid = "
                        + AppLogger.maskText(wifiBean.getSsid()));
                connectWifi(wifiBean);
            }
        });
        // The dismiss listener clears isDialogShowing, which is set to true only after show
        // returns.
        this.wifiSelectDialog.setOnDismissListener(this::onDialogDismiss);
        this.wifiSelectDialog.show(getChildFragmentManager(), WifiConnectDialog.class.getSimpleName());
        // 当dialog show执行完成后将状态更新,其它状态监听依赖此状态
        this.isDialogShowing = true;
    }
}
