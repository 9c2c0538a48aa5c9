/*
 * Models one node of a device tree. The node can travel between Android components as a
 * Parcelable, be filled by Jackson from its private fields, and show up as an item in a
 * common-setting list. The Parcel constructor and writeToParcel handle the same fields in the same
 * order, and children are handled recursively through CREATOR. copy gives a shallow copy with
 * fresh list containers. getItemSubList exposes configSignalList as setting sub-items.
 * getAllChildren flattens the subtree in pre-order.
 */
package com.velrotia.app.platform.monitormanager;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.platform.commonsetting.bean.SignalSettingData;
import com.velrotia.app.platform.commonsetting.bean.Type;

import java.util.ArrayList;
import java.util.List;

/**
 * 设备: 设备树中的一个节点, 子设备在 children 中; 在设置列表中作为一项设备分组出现, 其配置信号在 configSignalList 中.
 */
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
public class Device implements Parcelable, ICommonSettingData {
    /**
     * Parcelable requires this CREATOR. The Parcel constructor also passes it to
     * createTypedArrayList to rebuild each child Device.
     */
    public static final Creator<Device> CREATOR = new Creator<Device>() {
        @Override
        public Device createFromParcel(Parcel in) {
            return new Device(in);
        }

        @Override
        public Device[] newArray(int size) {
            return new Device[size];
        }
    };

    private String deviceId;
    private String deviceName;
    private String deviceTypeId;
    private String deviceTypeName;
    private String deviceFatherId;
    private String name;
    private String orgDevName;
    private String devNo;
    private String devEsn;
    private String deviceSn;
    private String alarm;
    private String status;
    private String statusEnum;
    private String summaryInfo;
    private String certType;
    private String showAsGroupFlag;
    private long featureFlag;
    private boolean haveChildren;
    /**
     * extra and configSignalList are never written to the parcel, so a Device read back from a
     * Parcel has both set to null.
     */
    private Extra extra;
    private List<Device> children;
    private List<SignalSettingData> configSignalList;

    public Device() {
    }

    /**
     * Reads values in exactly the order writeToParcel writes them. Changing the order on one side
     * only would shift every later value into the wrong field.
     */
    protected Device(Parcel in) {
        deviceId = in.readString();
        deviceName = in.readString();
        deviceTypeId = in.readString();
        deviceTypeName = in.readString();
        deviceFatherId = in.readString();
        name = in.readString();
        orgDevName = in.readString();
        devNo = in.readString();
        devEsn = in.readString();
        deviceSn = in.readString();
        alarm = in.readString();
        status = in.readString();
        statusEnum = in.readString();
        summaryInfo = in.readString();
        certType = in.readString();
        showAsGroupFlag = in.readString();
        // Read as a long to match the writeLong call.
        featureFlag = in.readLong();
        // The boolean travels as one byte, 1 for true and 0 for false. Any nonzero byte reads back
        // as true.
        haveChildren = in.readByte() != 0;
        // Rebuilds each child through CREATOR, so the whole subtree comes back. A null list
        // written by writeTypedList comes back as null, not as an empty list.
        children = in.createTypedArrayList(CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(deviceId);
        dest.writeString(deviceName);
        dest.writeString(deviceTypeId);
        dest.writeString(deviceTypeName);
        dest.writeString(deviceFatherId);
        dest.writeString(name);
        dest.writeString(orgDevName);
        dest.writeString(devNo);
        dest.writeString(devEsn);
        dest.writeString(deviceSn);
        dest.writeString(alarm);
        dest.writeString(status);
        dest.writeString(statusEnum);
        dest.writeString(summaryInfo);
        dest.writeString(certType);
        dest.writeString(showAsGroupFlag);
        dest.writeLong(featureFlag);
        // Writes 1 or 0 because Parcel is given a byte here, not a boolean.
        dest.writeByte((byte) (haveChildren ? 1 : 0));
        // Calls writeToParcel on each child in turn, so nested children are written recursively.
        dest.writeTypedList(children);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written to the parcel.
        return 0;
    }

    /**
     * 复制设备, 子设备列表为新列表(元素共用)
     *
     * @return 副本
     */
    public Device copy() {
        // Copies every field into a new Device. Strings and other references are shared.
        Device copy = new Device();
        copy.deviceId = deviceId;
        copy.deviceName = deviceName;
        copy.deviceTypeId = deviceTypeId;
        copy.deviceTypeName = deviceTypeName;
        copy.deviceFatherId = deviceFatherId;
        copy.name = name;
        copy.orgDevName = orgDevName;
        copy.devNo = devNo;
        copy.devEsn = devEsn;
        copy.deviceSn = deviceSn;
        copy.alarm = alarm;
        copy.status = status;
        copy.statusEnum = statusEnum;
        copy.summaryInfo = summaryInfo;
        copy.certType = certType;
        copy.showAsGroupFlag = showAsGroupFlag;
        copy.featureFlag = featureFlag;
        copy.haveChildren = haveChildren;
        // extra is shared, not copied, so a change made through one Device's Extra shows up in the
        // other.
        copy.extra = extra;
        copy.children = children == null ? null : new ArrayList<>(children);
        // configSignalList also gets a new list holding the same SignalSettingData elements. A
        // null list stays null.
        copy.configSignalList = configSignalList == null ? null : new ArrayList<>(configSignalList);
        return copy;
    }

    @Override
    public Type getConfigItemType() {
        return Type.ITEM;
    }

    @Override
    public String getItemTitle() {
        // The title comes from deviceName, not from name or orgDevName, and is null when
        // deviceName is unset.
        return deviceName;
    }

    @Override
    public String getItemValue() {
        // A device shows an empty value string. updateData below ignores its input, so edits in
        // the setting list do not change the device.
        return "";
    }

    @Override
    public void updateData(String value) {
    }

    @Override
    public List<ICommonSettingData> getItemSubList() {
        // Builds a new list on each call. The copy widens List<SignalSettingData> into
        // List<ICommonSettingData>, since one cannot be assigned to the other directly. A null
        // configSignalList yields an empty list, never null, and changes to the returned list
        // leave the device untouched.
        return configSignalList == null ? new ArrayList<>() : new ArrayList<>(configSignalList);
    }

    public static Device convert(Device device) {
        // Null-safe form of copy: null in gives null out.
        return device == null ? null : device.copy();
    }

    /**
     * 全部子孙设备, 先序
     *
     * @return 设备列表
     */
    @JsonIgnore
    public List<Device> getAllChildren() {
        // Walks the subtree depth-first, adding each child before its own descendants. For
        // example, children [A, B] with A holding [A1] give [A, A1, B]. Null children are skipped,
        // and the tree must not contain a cycle. The JsonIgnore on this getter keeps Jackson from
        // writing it as a property.
        List<Device> all = new ArrayList<>();
        if (children != null) {
            for (Device child : children) {
                if (child == null) {
                    continue;
                }
                all.add(child);
                all.addAll(child.getAllChildren());
            }
        }
        return all;
    }

    public void setHaveChildren(boolean haveChildren) {
        this.haveChildren = haveChildren;
    }

    public boolean isHaveChildren() {
        // True if the flag is set or the list is non-empty. For example, haveChildren false with
        // children [X] gives true, and haveChildren true with null children also gives true. So
        // setHaveChildren(false) cannot hide existing children.
        return haveChildren || (children != null && !children.isEmpty());
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceTypeId() {
        return deviceTypeId;
    }

    public void setDeviceTypeId(String deviceTypeId) {
        this.deviceTypeId = deviceTypeId;
    }

    public String getDeviceTypeName() {
        return deviceTypeName;
    }

    public void setDeviceTypeName(String deviceTypeName) {
        this.deviceTypeName = deviceTypeName;
    }

    public String getDeviceFatherId() {
        return deviceFatherId;
    }

    public void setDeviceFatherId(String deviceFatherId) {
        this.deviceFatherId = deviceFatherId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOrgDevName() {
        return orgDevName;
    }

    public void setOrgDevName(String orgDevName) {
        this.orgDevName = orgDevName;
    }

    public String getDevNo() {
        return devNo;
    }

    public void setDevNo(String devNo) {
        this.devNo = devNo;
    }

    /**
     * devEsn, deviceSn, alarm, statusEnum and summaryInfo have getters only. They are filled
     * through field access, such as Jackson's.
     */
    public String getDevEsn() {
        return devEsn;
    }

    public String getDeviceSn() {
        return deviceSn;
    }

    public String getAlarm() {
        return alarm;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatusEnum() {
        return statusEnum;
    }

    public String getSummaryInfo() {
        return summaryInfo;
    }

    public String getCertType() {
        return certType;
    }

    public void setCertType(String certType) {
        this.certType = certType;
    }

    public String getShowAsGroupFlag() {
        return showAsGroupFlag;
    }

    public void setShowAsGroupFlag(String showAsGroupFlag) {
        this.showAsGroupFlag = showAsGroupFlag;
    }

    public long getFeatureFlag() {
        return featureFlag;
    }

    public void setFeatureFlag(long featureFlag) {
        this.featureFlag = featureFlag;
    }

    /**
     * extra has no setter and is not written to the parcel, so it is set only through field
     * access.
     */
    public Extra getExtra() {
        return extra;
    }

    public List<Device> getChildren() {
        return children;
    }

    public void setChildren(List<Device> children) {
        this.children = children;
    }

    public List<SignalSettingData> getConfigSignalList() {
        return configSignalList;
    }

    public void setConfigSignalList(List<SignalSettingData> configSignalList) {
        this.configSignalList = configSignalList;
    }

    /**
     * 设备附加信息
     */
    public static class Extra {
        /**
         * deviceSubType is null unless set, so callers should check it before reading getValue.
         */
        private ValueItem deviceSubType;

        public ValueItem getDeviceSubType() {
            return deviceSubType;
        }

        public void setDeviceSubType(ValueItem deviceSubType) {
            this.deviceSubType = deviceSubType;
        }
    }

    /**
     * 附加信息的取值
     */
    public static class ValueItem {
        /**
         * value is null unless set.
         */
        private String value;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
