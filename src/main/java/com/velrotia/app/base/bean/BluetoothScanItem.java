/*
 * Holds one Bluetooth scan result. Its identity is mac plus name, which both equals and hashCode
 * use. Its order comes from a 0 to 5 signal level that setSignalStrengthByRssi derives from an
 * RSSI reading. Bond state, connecting flag, type, category and signal values can be refreshed
 * through setters without changing equality. setMac and setName do change identity, so they should
 * not be called while the item sits in a hash-based set or map.
 */
package com.velrotia.app.base.bean;

import androidx.annotation.NonNull;

import java.util.Objects;

/**
 * 扫描设备的信息
 */
public class BluetoothScanItem implements Comparable<BluetoothScanItem> {
    /**
     * MAC 地址
     */
    private String mac;
    /** 蓝牙设备名称 */
    private String name;
    /** 蓝牙类型 */
    private int btType;
    /** 绑定状态 */
    private int bondState;
    /** 蓝牙信号强度 */
    private int signalStrength;
    /** RSSI信号 */
    private int rssi;

    /**
     * 是否正在连接中
     */
    private boolean connecting;
    private BtEquipCategory btEquipCategory;

    /**
     * 构造信息
     *
     * @param mac MAC地址
     * @param name 蓝牙名
     */
    public BluetoothScanItem(String mac, String name) {
        this.mac = mac;
        this.name = name;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        } else if (!(obj instanceof BluetoothScanItem)) {
            return false;
        } else {
            // Two items of the exact same class are equal when their mac and name match, whatever
            // their signal values.
            BluetoothScanItem other = (BluetoothScanItem) obj;
            return this.getClass() == obj.getClass()
                    && Objects.equals(mac, other.mac) && Objects.equals(name, other.name);
        }
    }

    public int getBondState() {
        return bondState;
    }

    public BtEquipCategory getBtEquipCategory() {
        return btEquipCategory;
    }

    public int getBtType() {
        return btType;
    }

    public String getMac() {
        return mac;
    }

    public String getName() {
        return name;
    }

    public int getRssi() {
        return rssi;
    }

    public int getSignalStrength() {
        return signalStrength;
    }

    @Override
    public int hashCode() {
        // Hashes mac and name, so items with different mac or name usually land in different hash
        // buckets, matching the fields that equals compares.
        return Objects.hash(mac, name);
    }

    public boolean isConnecting() {
        return connecting;
    }

    public void setBondState(int bondState) {
        this.bondState = bondState;
    }

    public void setBtEquipCategory(BtEquipCategory btEquipCategory) {
        this.btEquipCategory = btEquipCategory;
    }

    public void setBtType(int btType) {
        this.btType = btType;
    }

    public void setConnecting(boolean connecting) {
        this.connecting = connecting;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    public void setSignalStrength(int signalStrength) {
        this.signalStrength = signalStrength;
    }

    /**
     * 根据RSSI更新信号等级
     *
     * @param signalRssi RSSI信号强度
     */
    public void setSignalStrengthByRssi(int signalRssi) {
        // Steps down in 10 dBm bands from -50: -50 or stronger is 5, and each band lower drops one
        // level, so anything below -90 is 0. For example, -65 fails the -50 and -60 tests but
        // passes -70, giving 3. The rssi field itself is left unchanged here.
        if (signalRssi >= -50) {
            setSignalStrength(5);
        } else if (signalRssi >= -60) {
            setSignalStrength(4);
        } else if (signalRssi >= -70) {
            setSignalStrength(3);
        } else if (signalRssi >= -80) {
            setSignalStrength(2);
        } else if (signalRssi >= -90) {
            setSignalStrength(1);
        } else {
            setSignalStrength(0);
        }
    }

    @Override
    @NonNull
    public String toString() {
        // Prints every field, including the signal values and flags that equality ignores.
        return "BluetoothScanItem{" +
                "mac='" + mac + '\'' +
                ", name='" + name + '\'' +
                ", btType=" + btType +
                ", bondState=" + bondState +
                ", signalStrength=" + signalStrength +
                ", rssi=" + rssi +
                ", connecting=" + connecting +
                ", btEquipCategory=" + btEquipCategory +
                '}';
    }

    @Override
    public int compareTo(BluetoothScanItem o) {
        // Sorts strongest first by comparing the other item's level against this one's. With this
        // at 4 and o at 2, Integer.compare(2, 4) is -1, so this sorts ahead. A null or an item of
        // another class also gets -1.
        if (o != null && this.getClass() == o.getClass()) {
            return Integer.compare(o.signalStrength, this.signalStrength);
        } else {
            return -1;
        }
    }
}
