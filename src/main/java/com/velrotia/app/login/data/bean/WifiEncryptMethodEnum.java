package com.velrotia.app.login.data.bean;

import com.velrotia.app.base.util.Kits;
import com.velrotia.app.login.R;

/**
 * 设备 Wi-Fi 加密方式: the encryption code a device reports for its access point, 0 to 5, and the
 * label shown for it.
 */
public enum WifiEncryptMethodEnum {
    NONE(0, R.string.uikit_wifi_sec_none),
    WEP_OPEN(1, R.string.uikit_wifi_sec_wep_open),
    WEP_SHARED(2, R.string.uikit_wifi_sec_wep_shared),
    WPA(3, R.string.uikit_wifi_sec_wpa),
    WPA2(4, R.string.uikit_wifi_sec_wpa2),
    WPA_WPA2_MIXED(5, R.string.uikit_wifi_sec_wpa_wpa2_mixed);

    private final int code;

    private final int nameRes;

    WifiEncryptMethodEnum(int code, int nameRes) {
        this.code = code;
        this.nameRes = nameRes;
    }

    /**
     * 由加密方式编码取显示名称
     *
     * @param code encryption code reported by the device
     * @return its label, or "" for a code that no method has
     */
    public static String getNameFromCode(int code) {
        for (WifiEncryptMethodEnum method : values()) {
            if (method.code == code) {
                return Kits.getString(method.nameRes);
            }
        }
        return "";
    }
}
