/*
 * Carries one Device and its list of SignalValue readings, moves both through a Parcel, and
 * answers lookups by signal id. Lookups go through getSignalValueMap, which turns the list into a
 * map keyed by id on first use. SignalValueFunction keeps each value as it is, and
 * SignalValueMerger keeps the first of any duplicate id; both delegate back to keepSignal and
 * keepFirstSignal here. getDevName reads signal 270 from that map and may rename the device.
 */
package com.velrotia.app.monitor.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.base.util.bytes.ByteUtil;
import com.velrotia.app.platform.monitormanager.Device;
import com.velrotia.app.platform.signalmanager.SignalValue;

import app.startup.OptionalListUtil;
import app.configuration.functions.SignalIdFunction;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

/**
 * LiBattery
 */
public class LiBatteryMonitorData implements Parcelable {
    /**
     * Parcelable创建器
     */
    public static final Parcelable.Creator<LiBatteryMonitorData> CREATOR = new Creator<LiBatteryMonitorData>() {
        @Override
        public LiBatteryMonitorData createFromParcel(Parcel in) {
            return new LiBatteryMonitorData(in);
        }

        @Override
        public LiBatteryMonitorData[] newArray(int size) {
            return new LiBatteryMonitorData[size];
        }
    };

    /**
     * 设备信息
     */
    private Device device;
    /**
     * 信号集合
     */
    private ArrayList<SignalValue> signalValueList;

    private Map<Integer, SignalValue> signalValueMap;

    /**
     * 构造函数
     */
    public LiBatteryMonitorData(Device device) {
        this.device = device;
    }

    public LiBatteryMonitorData(Parcel in) {
        this.device = in.readParcelable(Device.class.getClassLoader());
        // Reads in the same order that writeToParcel writes, device first and then the list;
        // changing one order without the other breaks unparcelling.
        this.signalValueList = (ArrayList<SignalValue>) in.readSerializable();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * 获取设备名称
     *
     * @return 设备名称
     */
    public String getDevName() {
        Device device = getDevice();
        if (device == null) {
            return "";
        }
        String devName = device.getDeviceName();
        // Renaming happens only when the name contains "li" and signal 270 holds data that
        // ByteUtil.bytesToInt turns into 2. String.replace swaps every "li", so "li_li" would
        // become "SIB_SIB". The new name is also written back into the Device, so the Device
        // itself changes.
        if (devName.contains("li")) {
            SignalValue signalValue = CollectionUtil.getValue(getSignalValueMap(), 270);
            if (signalValue == null) {
                return devName;
            }
            byte[] data = signalValue.getData();
            if (data == null) {
                return devName;
            }
            int slaveID = ByteUtil.bytesToInt(data);
            if (slaveID == 2) {
                devName = devName.replace("li", "SIB");
                device.setDeviceName(devName);
            }
        }
        return devName;
    }

    public Device getDevice() {
        return this.device;
    }

    /**
     * 根据信号ID获取到对应信号的float类型值
     *
     * @param signalID 信号ID
     * @return float类型值
     */
    public float getSigFloatValueBySigId(int signalID) {
        SignalValue signalValue = CollectionUtil.getValue(getSignalValueMap(), signalID);
        // A missing signal is passed to StringUtils.strToFloat as an empty string instead of
        // failing here.
        return StringUtils.strToFloat(signalValue == null ? "" : signalValue.stringValue());
    }

    /**
     * 根据信号ID获取对应信号带单位的值
     *
     * @param signalID 信号ID
     * @return 信号带单位的值
     */
    public String getSigStrValueUnitBySigId(int signalID) {
        SignalValue signalValue = CollectionUtil.getValue(getSignalValueMap(), signalID);
        return signalValue == null ? "" : signalValue.stringValueAndUnit();
    }

    /**
     * 获取信号集合
     *
     * @return 信号集合
     */
    public List<SignalValue> getSignalValueList() {
        return this.signalValueList;
    }

    public Map<Integer, SignalValue> getSignalValueMap() {
        // The map is built once and is never written to the Parcel. A later setSignalValueList
        // does not clear it, so lookups keep using the list as it stood at the first call. For ids
        // 5, 5, 7 in that order, the map holds the first id-5 value and the id-7 value.
        if (signalValueMap == null) {
            signalValueMap = OptionalListUtil.orElseEmptyList(Optional.ofNullable(signalValueList)).stream()
                    .collect(Collectors.toMap(SignalValue::id, new SignalValueFunction(),
                            new SignalValueMerger()));
        }
        return this.signalValueMap;
    }

    public void setDevice(Device device) {
        this.device = device;
    }

    public void setSignalValueList(List<SignalValue> signalValues) {
        // Copies into a new ArrayList, so the field stays the ArrayList type that
        // writeSerializable and the Parcel constructor's cast expect.
        this.signalValueList = new ArrayList<>(signalValues);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.device, flags);
        dest.writeSerializable(this.signalValueList);
    }

    /**
     * Package-private helpers used by SignalValueFunction and SignalValueMerger when
     * getSignalValueMap collects the list.
     */
    static SignalValue keepSignal(SignalValue value) {
        return value;
    }

    static SignalValue keepFirstSignal(SignalValue value1, SignalValue value2) {
        return value1;
    }
}
