/*
 * A mutable holder describing one scanned Wi-Fi network, filled and read only through plain
 * getters and setters with no validation and no derived values.
 */
package app.network;

import android.net.wifi.ScanResult;

public class WifiInfo2 {
    public String ssid;

    public WifiLinkUtils.WifiCipherType cipherType;

    /**
     * 密码是否已经保存
     */
    public boolean passwordSaved;

    /**
     * Held alongside the separate fields; the setters never copy ssid or signal strength from it,
     * so the two can differ.
     */
    public ScanResult scanResult;

    /**
     * WiFi信号强度
     */
    public int signalStrength;

    /**
     * 扩展信息
     */
    public Object extra;

    /**
     * Typed as Object; the holder places no rule on what is stored.
     */
    public Object getExtra() {
        return extra;
    }

    public void setExtra(Object extra) {
        this.extra = extra;
    }

    public ScanResult getScanResult() {
        return scanResult;
    }

    public void setScanResult(ScanResult scanResult) {
        this.scanResult = scanResult;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public WifiLinkUtils.WifiCipherType getCipherType() {
        return cipherType;
    }

    public void setCipherType(WifiLinkUtils.WifiCipherType cipherType) {
        this.cipherType = cipherType;
    }

    public boolean isPasswordSaved() {
        return passwordSaved;
    }

    public void setPasswordSaved(boolean passwordSaved) {
        this.passwordSaved = passwordSaved;
    }

    public int getSignalStrength() {
        return signalStrength;
    }

    public void setSignalStrength(int signalStrength) {
        this.signalStrength = signalStrength;
    }

    public String getSsid() {
        return ssid;
    }
}
