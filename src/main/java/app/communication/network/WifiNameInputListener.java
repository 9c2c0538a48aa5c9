/*
 * Takes the result of the Wi-Fi name dialog opened by the fragment and writes it back into the
 * fragment's binding, its chooseWiFi flag and its view model. Empty input clears the wifi info,
 * unchanged input does nothing, and a new name builds fresh wifi info with the encryption row
 * enabled.
 */
package app.communication.network;

import android.view.View;

import app.log.AppLogger;
import app.ui.settings.SettingCallback;

import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.platform.signalmanager.bean.LiveWifiInfo;

/**
 * wifi 名字输入监听器。
 */
public class WifiNameInputListener implements SettingCallback {
    private final CommunicationNetworkFragment fragment;
    private final String initialSsid;

    /**
     * 构造函数。
     *
     * @param fragment 分片。
     * @param initialSsid 原始 ssid。
     */
    public WifiNameInputListener(CommunicationNetworkFragment fragment, String initialSsid) {
        this.fragment = fragment;
        this.initialSsid = initialSsid;
    }

    @Override
    public void onSettingChanged(String callBackResult) {
        AppLogger.info("CommunicationNetworkFragment", "registerListener onResult result = " + callBackResult);
        // Empty input hides the encryption header and arrow and stores null; a new name clears
        // chooseWiFi so the password dialog will copy the fragment's encryptionMode into this wifi
        // info.
        if (StringUtils.isEmptySting(callBackResult)) {
            fragment.getNetworkBinding().rightHeader.setVisibility(View.GONE);
            fragment.getNetworkBinding().rightArrow.setVisibility(View.GONE);
            fragment.mViewModel.setWifiInfo(null);
        } else if (initialSsid.equals(callBackResult)) {
            AppLogger.info("CommunicationNetworkFragment", "registerListener onResult input content not change.");

        } else {
            fragment.chooseWiFi = false;
            fragment.getNetworkBinding().rightHeader.setVisibility(View.VISIBLE);
            fragment.getNetworkBinding().rightArrow.setVisibility(View.VISIBLE);
            fragment.getNetworkBinding().rightValue.setClickable(true);
            fragment.getNetworkBinding().rightValue.setEnabled(true);
            fragment.getNetworkBinding().rightHeader.setClickable(true);
            fragment.getNetworkBinding().rightHeader.setEnabled(true);
            LiveWifiInfo liveWifiInfo = new LiveWifiInfo();
            liveWifiInfo.setSsid(callBackResult);
            fragment.mViewModel.setWifiInfo(liveWifiInfo);
        }
    }
}
