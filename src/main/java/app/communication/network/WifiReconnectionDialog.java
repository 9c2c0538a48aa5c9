/*
 * A dialog asks the user to reconnect to a named Wi-Fi network, and tapping the tip opens the
 * system Wi-Fi settings. If the dialog resumes after that while the device is on the named SSID,
 * it shows a toast and starts the login screen in a fresh task. The SSID travels in the fragment
 * arguments under "name", so newInstance must be used to create the dialog.
 */
package app.communication.network;

import app.configuration.databinding.WifiReconnectionTipDialogBinding;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import com.velrotia.app.base.helper.WifiHelper;
import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.base.util.ToastUtils;
import com.velrotia.app.configuration.R;
import com.velrotia.app.uikit.base.BaseBindingDialogFragment;

public class WifiReconnectionDialog extends BaseBindingDialogFragment<WifiReconnectionTipDialogBinding> {
    /**
     * Set only after the settings screen is launched, so the SSID check in onResume does not fire
     * when the dialog first appears.
     */
    public boolean wifiSettingsOpened;

    /**
     * newInstance
     *
     * @param targetWifiName SSID
     * @return DialogFragment
     */
    public static WifiReconnectionDialog newInstance(String targetWifiName) {
        Bundle bundle = new Bundle();
        bundle.putString("name", targetWifiName);
        WifiReconnectionDialog wifiReconnectionDialogFragment = new WifiReconnectionDialog();
        wifiReconnectionDialogFragment.setArguments(bundle);
        return wifiReconnectionDialogFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.cfg_dialog_wifi_reconnection_tip;
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        setCanKeyCancel(false);
        binding.tipView.setOnClickListener(this::openWifiSettings);
        Bundle arguments = getArguments();
        if (null != arguments) {
            // The bound text holds the target SSID, and onResume compares it with the current
            // network.
            binding.setText(arguments.getString("name"));
        }
    }

    private void openWifiSettings(View view) {
        startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
        wifiSettingsOpened = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // TextUtils.equals treats two nulls as equal, and the flag stays true after the first
        // launch, so every later resume checks again.
        if (wifiSettingsOpened && TextUtils.equals(binding.getText(), WifiHelper.getInstance().getSSID())) {
            ToastUtils.show(R.string.cfg_wifi_is_connected_and_log_in);
            // NEW_TASK together with CLEAR_TASK drops the existing back stack, so the login
            // activity starts in a fresh task.
            RouterUtils.startActivity("/login/loginActivity", Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
    }
}
