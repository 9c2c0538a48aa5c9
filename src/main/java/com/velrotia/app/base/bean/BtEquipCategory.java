package com.velrotia.app.base.bean;

/**
 * 蓝牙连接的设备类别：充电桩与其他设备
 */
public enum BtEquipCategory {
    /**
     * 充电桩
     */
    CHARGER,

    /**
     * 其他设备
     */
    OTHERS
}
