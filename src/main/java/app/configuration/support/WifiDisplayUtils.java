/*
 * Turns a WifiBean into the text and icon used to show it in a list. The text reports the
 * connection state first, then the encryption type. The icon combines signal strength from the
 * RSSI with a lock or unlock look based on the encryption type.
 */
package app.configuration.support;

import com.velrotia.app.base.util.Kits;
import com.velrotia.app.configuration.R;
import com.velrotia.app.configuration.netconfig.WifiPasswordDialog;
import com.velrotia.app.platform.renbedor.bean.WifiBean;

public class WifiDisplayUtils {
    /**
     * Wi-Fi信号状态文本获取
     * @param wifiBean Wi-Fi信息
     * @return 状态文本
     */
    public static String getWifiStatusText(WifiBean wifiBean) {
        // A status of 1 takes priority, so a connected network always shows the connected text,
        // whatever its encryption.
        if (wifiBean.getStatus() == 1) {
            return Kits.getString(R.string.uikit_status_connected);
        }
        byte encryptionType = wifiBean.getEncryptionType();
        // An encryption type of 0 means an open network. Any other value is looked up by index in
        // WifiPasswordDialog.EncryptionType.
        return encryptionType == 0
                ? Kits.getString(R.string.cfg_wifi_encryption_open)
                : WifiPasswordDialog.EncryptionType.fromIndex(encryptionType).getDisplayName();
    }

    /**
     * Wi-Fi信号图标获取
     * @param wifiBean Wi-Fi信息
     * @return 图标资源ID
     */
    public static int getWifiSignalIcon(WifiBean wifiBean) {
        boolean isOpenType = wifiBean.getEncryptionType() == 0;
        byte rssi = wifiBean.getRssi();
        // RSSI thresholds at -60, -70, -80 and -90 pick level 4 down to 1, and anything below -90
        // is level 0. For example, -65 gives level 3.
        if (rssi >= -60) {
            return isOpenType ? R.drawable.cfg_ic_wifi_unlock_4 : R.drawable.cfg_ic_wifi_lock_4;
        }
        if (rssi >= -70) {
            return isOpenType ? R.drawable.cfg_ic_wifi_unlock_3 : R.drawable.cfg_ic_wifi_lock_3;
        }
        if (rssi >= -80) {
            return isOpenType ? R.drawable.cfg_ic_wifi_unlock_2 : R.drawable.cfg_ic_wifi_lock_2;
        }
        if (rssi >= -90) {
            return isOpenType ? R.drawable.cfg_ic_wifi_unlock_1 : R.drawable.cfg_ic_wifi_lock_1;
        }
        return isOpenType ? R.drawable.cfg_ic_wifi_unlock_0 : R.drawable.cfg_ic_wifi_lock_0;
    }
}
