/*
 * Stores VPN settings as raw tilde-separated strings and parses each one on demand into a
 * VpnItemInfo holding itemSigId, itemName, itemValue and, for the config-select entry only,
 * selectValues. Setters keep the text unchanged. Every getter runs the text through
 * getCurrentItemInfo, so each call returns a new object, and an empty or malformed string yields
 * null instead of an item.
 */
package com.velrotia.app.platform.generalmanager.bean;

import android.text.TextUtils;

import com.velrotia.app.base.util.ArrayUtils;

/**
 * VPN信息
 */
public class VpnInfoEntity {
    // vpn信息内容，~号分割
    private String vpnServer;
    private String vpnServer2;
    private String vpnServer3;
    private String vpnServer4;
    private String vpnServer5;
    private String vpnServer6;
    private String fsuVpnConfigSelect;
    private String vpnPort;
    private String vpnUser;
    private String vpnPassword;

    /**
     * 获取当前组包值
     *
     * @param src           当前字符串
     * @param isConfigValue 是否同时读取可选项的值
     * @return 组包信息
     */
    private VpnItemInfo getCurrentItemInfo(String src, boolean... isConfigValue) {
        if (TextUtils.isEmpty(src)) {
            return null;
        }
        // String.split drops trailing empty parts, so id~name~~ splits into two parts and id~ into
        // one; a single part fails the check below and yields null.
        String[] array = src.split("~");
        // Parts 0 and 1 are required: for id~name~value, array[0] becomes itemSigId id, array[1]
        // becomes itemName name, and array[2] becomes itemValue value.
        if (array.length < 2) {
            return null;
        }
        // Only the first element of the varargs flag is read; calling with no flag, or with false,
        // takes the three-part path.
        boolean onlyReadValue = isConfigValue != null && isConfigValue.length > 0 && isConfigValue[0];
        // In this mode index 2 and index 3 are also read; a missing part gives "".
        if (onlyReadValue) {
            return new VpnItemInfo(array[0], array[1], ArrayUtils.getItem(array, 2, ""),
                    ArrayUtils.getItem(array, 3, ""));
        }
        // On this path any fourth part is ignored and selectValues stays null, whereas config mode
        // turns a missing part into an empty string.
        return new VpnItemInfo(array[0], array[1], ArrayUtils.getItem(array, 2, ""));
    }

    /**
     * 获取配置信息
     *
     * @return 配置信息
     */
    public VpnItemInfo getFsuVpnConfigSelect() {
        // This is the only getter that passes true, so id~name~value~opts yields selectValues
        // opts.
        return getCurrentItemInfo(fsuVpnConfigSelect, true);
    }

    /**
     * 获取VPN主服务器地址
     *
     * @return 主服务器地址
     */
    public VpnItemInfo getVPNServer() {
        // Returns null when vpnServer is unset, empty or has no tilde.
        return getCurrentItemInfo(vpnServer);
    }

    public VpnItemInfo getVpnPassword() {
        return getCurrentItemInfo(vpnPassword);
    }

    /**
     * 获取端口号
     *
     * @return VPN端口号
     */
    public VpnItemInfo getVpnPort() {
        return getCurrentItemInfo(vpnPort);
    }

    /**
     * 获取VPN从服务器地址
     *
     * @return 从服务器地址
     */
    public VpnItemInfo getVpnServer2() {
        return getCurrentItemInfo(vpnServer2);
    }

    /**
     * 获取备用VPN服务器地址1
     *
     * @return 服务器地址
     */
    public VpnItemInfo getVpnServer3() {
        return getCurrentItemInfo(vpnServer3);
    }

    /**
     * 获取备用VPN服务器地址2
     *
     * @return 服务器地址
     */
    public VpnItemInfo getVpnServer4() {
        return getCurrentItemInfo(vpnServer4);
    }

    public VpnItemInfo getVpnServer5() {
        return getCurrentItemInfo(vpnServer5);
    }

    public VpnItemInfo getVpnServer6() {
        return getCurrentItemInfo(vpnServer6);
    }

    public VpnItemInfo getVpnUser() {
        return getCurrentItemInfo(vpnUser);
    }

    public void setFsuVpnConfigSelect(String fsuVpnConfigSelect) {
        this.fsuVpnConfigSelect = fsuVpnConfigSelect;
    }

    /**
     * Stores the raw string; nothing is parsed or checked until a getter runs.
     */
    public void setVPNServer(String vpnServer) {
        this.vpnServer = vpnServer;
    }

    public void setVpnPassword(String vpnPassword) {
        this.vpnPassword = vpnPassword;
    }

    public void setVpnPort(String vpnPort) {
        this.vpnPort = vpnPort;
    }

    public void setVpnServer2(String vpnServer2) {
        this.vpnServer2 = vpnServer2;
    }

    public void setVpnServer3(String vpnServer3) {
        this.vpnServer3 = vpnServer3;
    }

    public void setVpnServer4(String vpnServer4) {
        this.vpnServer4 = vpnServer4;
    }

    public void setVpnServer5(String vpnServer5) {
        this.vpnServer5 = vpnServer5;
    }

    public void setVpnServer6(String vpnServer6) {
        this.vpnServer6 = vpnServer6;
    }

    public void setVpnUser(String vpnUser) {
        this.vpnUser = vpnUser;
    }

    /**
     * VPN框内容
     *
     */
    public static class VpnItemInfo {
        private String itemSigId;
        private String itemName;
        private String itemValue;
        // 可选项的值
        private String selectValues;

        /**
         * Leaves selectValues null; getCurrentItemInfo uses it for every field except the
         * config-select entry.
         */
        public VpnItemInfo(String itemSigId, String itemName, String itemValue) {
            this.itemSigId = itemSigId;
            this.itemName = itemName;
            this.itemValue = itemValue;
        }

        /**
         * Used only by the config-select path, where missing parts arrive as empty strings.
         */
        public VpnItemInfo(String itemSigId, String itemName, String itemValue, String selectValues) {
            this.itemSigId = itemSigId;
            this.itemName = itemName;
            this.itemValue = itemValue;
            this.selectValues = selectValues;
        }

        /**
         * Leaves all four strings null for the setters to fill.
         */
        public VpnItemInfo() {

        }

        public String getItemName() {
            return itemName;
        }

        public String getItemSigId() {
            return itemSigId;
        }

        public String getItemValue() {
            return itemValue;
        }

        public String getSelectValues() {
            return selectValues;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public void setItemSigId(String itemSigId) {
            this.itemSigId = itemSigId;
        }

        public void setItemValue(String itemValue) {
            this.itemValue = itemValue;
        }

        public void setSelectValues(String selectValues) {
            this.selectValues = selectValues;
        }
    }
}
