/*
 * Describes one alarm setting record for the binary protocol: each field's @BinField order and
 * length fix where and how wide it sits in the record. Device type id and signal id take two units
 * each, and the enable/level byte and the DO number take one each. Callers fill the record through
 * the setters.
 */
package com.velrotia.app.platimpl.serviceconnector.live.bin.bean;

import app.bin.protocol.BinField;
import app.bin.protocol.BinLength;

/**
 * 告警设置瀑布对象
 *
 */
public class AlarmSettingConfig {

    /**
     * 设备類型id
     */
    @BinField(order = 1, len = BinLength.LEN_TWO)
    private String deviceTypeId;
    /**
     * 信号id
     */
    @BinField(order = 2, len = BinLength.LEN_TWO)
    private String signalId;

    /**
     * 告警使能和级别
     */
    @BinField(order = 3, len = BinLength.LEN_ONE)
    private String alarmAbleAndLevel;
    /**
     * 对应的DO编号
     */
    @BinField(order = 4, len = BinLength.LEN_ONE)
    private int alarmDoNo;

    public String getAlarmAbleAndLevel() {
        return alarmAbleAndLevel;
    }

    public int getAlarmDoNo() {
        return alarmDoNo;
    }

    public String getDeviceTypeId() {
        return deviceTypeId;
    }

    public String getSignalId() {
        return signalId;
    }

    /**
     * Packs the enable flag and the level into one value stored as a decimal string. A level
     * outside 0 to 3 is replaced with 0, and enabling adds 16. For example, enabled with level 2
     * stores "18", disabled with level 2 stores "2", and enabled with level 7 stores "16".
     */
    public void setAlarmAbleAndLevel(boolean isEnable, int level) {
        if (level > 3 || level < 0) {
            level = 0;
        }
        alarmAbleAndLevel = String.valueOf(isEnable ? (level + 16) : level);
    }

    public void setAlarmDoNo(int alarmDoNo) {
        this.alarmDoNo = alarmDoNo;
    }

    public void setDeviceTypeId(String deviceTypeId) {
        this.deviceTypeId = deviceTypeId;
    }

    public void setSignalId(String signalId) {
        this.signalId = signalId;
    }
}
