/*
 * Pairs a device with one live signal and derives display values from the pair: the localized
 * signal name, the enum value as text, and whether a signal definition applies. clone copies the
 * signal deeply but shares the device.
 */
package com.velrotia.app.platform.renbedor.bean;

import androidx.annotation.NonNull;

import app.bin.BinDataType;

import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.LanguageUtil;
import com.velrotia.app.platform.monitormanager.Device;
import com.velrotia.app.platform.signalmanager.LiveSignalInfo;

import app.log.AppLogger;

import app.signal.model.SignalDefinition;

/**
 * 充电桩信号实体
 */
public class ChargeHostSignalInfo implements Cloneable {
    private Device device;
    private LiveSignalInfo signalInfo;

    /**
     * 构造函数
     */
    public ChargeHostSignalInfo() {
        // Gives both fields empty objects, so toString and the getters have non-null targets.
        device = new Device();
        signalInfo = new LiveSignalInfo();
    }

    /**
     * 构造函数
     *
     * @param device     设备对象
     * @param signalInfo 信号对象
     */
    public ChargeHostSignalInfo(Device device, LiveSignalInfo signalInfo) {
        this.device = device;
        this.signalInfo = signalInfo;
    }

    public Device getDevice() {
        return device;
    }

    /**
     * 信号值枚举转化为文字
     *
     * @return 信号值
     */
    public String getSignalEnumValue() {
        // Non-enum types, and enum types with an empty name mapping, return the raw value.
        // Otherwise the raw value is the lookup key, so with "1" mapped to "Charging", a value "1"
        // gives "Charging".
        if (signalInfo.getDataType() != BinDataType.ENUM.typeCode) {
            return signalInfo.getSigValue();
        }
        if (Kits.isEmpty(signalInfo.getEnumNameRes())) {
            return signalInfo.getSigValue();
        }
        return signalInfo.getEnumNameRes().get(signalInfo.getSigValue());
    }

    public LiveSignalInfo getSignalInfo() {
        return signalInfo;
    }

    /**
     * 获取信号名称
     *
     * @return 信号名称
     */
    public String getSignalName() {
        // Uses the Chinese name when LanguageUtil.isChinese() is true, else the English one.
        return LanguageUtil.isChinese() ? signalInfo.getSigIdNameZhRes() : signalInfo.getSigIdNameEnRes();
    }

    /**
     * 匹配枚举定义
     *
     * @param signalEnum 枚举定义
     * @return 是否匹配
     */
    public boolean isMatch(SignalDefinition signalEnum) {
        // Signal ids must match first, ignoring case. A definition without devId then matches by
        // device type id; one with devId matches only that device id. Example: empty devId with
        // typeId "A" matches any device of type "a".
        if (!signalEnum.signalId.equalsIgnoreCase(signalInfo.getSignalId())) {
            return false;
        }
        if (Kits.isEmptySting(signalEnum.devId)) {
            // 与充电桩相连的设备 ，根据设备的类型来区分
            return signalEnum.typeId.equalsIgnoreCase(device.getDeviceTypeId());
        }
        return signalEnum.devId.equalsIgnoreCase(device.getDeviceId());
    }

    public void setDevice(Device device) {
        this.device = device;
    }

    public void setSignalInfo(LiveSignalInfo signalInfo) {
        this.signalInfo = signalInfo;
    }

    @NonNull
    @Override
    public String toString() {
        return "ChargeHostSignalInfo{" + "deviceId=" + device.getDeviceId()
                + ", deviceTypeId=" + device.getDeviceTypeId()
                + ", signalId=" + signalInfo.getSignalId()
                + ", signalValue=" + signalInfo.getSigValue()
                + ", dataType=" + signalInfo.getDataTypeStr()
                + '}';
    }

    @NonNull
    @Override
    public ChargeHostSignalInfo clone() {
        try {
            // super.clone copies fields shallowly. Replacing signalInfo with its own clone lets
            // the copy's signal change alone, while device stays shared.
            ChargeHostSignalInfo result = (ChargeHostSignalInfo) super.clone();
            result.signalInfo = signalInfo.clone();
            return result;
        } catch (CloneNotSupportedException e) {
            // Since the class implements Cloneable, this branch returns a fresh empty object
            // instead of throwing.
            AppLogger.error("ChargeHostSignalInfo", "ChargeHostSignalInfo clone failed");
            return new ChargeHostSignalInfo();
        }
    }
}
