package com.velrotia.app.platform.renbedor.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 充电桩设备数据
 */
public class ChargerDeviceBean implements Parcelable {
    /**
     * 离线
     */
    public static final int OFFLINE = 0;
    /**
     * 在线
     */
    public static final int ONLINE = 1;
    /**
     * 离线的状态值
     */
    public static final int OFFLINE_STATUS = 45056;
    /**
     * 在线的状态值
     */
    public static final int ONLINE_STATUS = 45057;
    /**
     * 状态为在线的字符串
     */
    public static final String STRING_ONLINE_STATUS = "Connected";
    /**
     * The parcel write and read order below must match this field list.
     */
    private String dn;
    private long dnId;
    private String name;
    private int mocId;
    private String deviceStatus;
    /**
     * 当前母桩或逻辑枪的父节点dnId
     */
    private long gunDnId;

    /**
     * Leaves strings null and ids 0, so a new bean reads as offline until a status is set.
     */
    public ChargerDeviceBean() {
    }



    /**
     * 0 means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Gets device status.
     *
     * @return the device status
     */
    public String getDeviceStatus() {
        return deviceStatus;
    }

    /**
     * Gets dn.
     *
     * @return the dn
     */
    public String getDn() {
        return dn;
    }

    /**
     * Gets dn id.
     *
     * @return the dn id
     */
    public long getDnId() {
        return dnId;
    }

    /**
     * 获取当前设备所在设备的dnId
     *
     * @return  long类型 当前设备所在设备的dnId： 如果是母桩，那么gunDnId为自己的dnId， 如果是逻辑枪，那么gunDnId为所在母桩的dnid
     */
    public long getGunDnId() {
        return gunDnId;
    }

    /**
     * Gets moc id.
     *
     * @return the moc id
     */
    public int getMocId() {
        return mocId;
    }

    /**
     * Gets name.
     *
     * @return the name
     */
    public String getName() {
        return name;
    }

    /**
     * 获取bean里coid对应的设备在线状态int型
     *
     * @return 在线状态 1为在线
     */
    public int getOnlineStatus() {
        // 1 and 0 here match the ONLINE and OFFLINE constants. The numeric status codes are not
        // consulted.
        return isOnline() ? 1 : 0;
    }

    /**
     * 获取bean里coid对应的设备在线状态boolean型
     *
     * @return 在线状态 true为在线
     */
    public boolean isOnline() {
        // The comparison is exact and case-sensitive. A null or any other text, such as
        // "connected", counts as offline.
        return STRING_ONLINE_STATUS.equals(deviceStatus);
    }

    /**
     * Sets device status.
     *
     * @param deviceStatus the device status
     */
    public void setDeviceStatus(String deviceStatus) {
        this.deviceStatus = deviceStatus;
    }

    /**
     * Sets dn.
     *
     * @param dn the dn
     */
    public void setDn(String dn) {
        this.dn = dn;
    }

    /**
     * Sets dn id.
     *
     * @param dnId the dn id
     */
    public void setDnId(long dnId) {
        this.dnId = dnId;
    }

    /**
     * 赋值当前设备所在gun所在设备的dnId，如果是母桩，母桩的dnId就是自己的dnId， 如果是逻辑枪，获取到逻辑枪的父设备母桩的dnId
     *
     * @param gunDnId gun dn ID
     */
    public void setGunDnId(long gunDnId) {
        this.gunDnId = gunDnId;
    }

    /**
     * Sets moc id.
     *
     * @param mocId the moc id
     */
    public void setMocId(int mocId) {
        this.mocId = mocId;
    }

    /**
     * Sets name.
     *
     * @param name the name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * 同步来自另一个设备对象的设备数据
     *
     * @param newDevice 另一个设备对象
     */
    public void syncDataFrom(ChargerDeviceBean newDevice) {
        // Only name and status are refreshed. dn, dnId, mocId and gunDnId keep this object's
        // values.
        name = newDevice.name;
        deviceStatus = newDevice.deviceStatus;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is dn, dnId, name, mocId, deviceStatus, gunDnId. The Parcel constructor
        // must read in this same order, or fields get swapped or shifted.
        dest.writeString(dn);
        dest.writeLong(dnId);
        dest.writeString(name);
        dest.writeInt(mocId);
        dest.writeString(deviceStatus);
        dest.writeLong(gunDnId);
    }

    /**
     *  序列化方法
     */
    public static final Creator<ChargerDeviceBean> CREATOR = new Creator<ChargerDeviceBean>() {
        @Override
        public ChargerDeviceBean createFromParcel(Parcel in) {
            return new ChargerDeviceBean(in);
        }

        @Override
        public ChargerDeviceBean[] newArray(int size) {
            return new ChargerDeviceBean[size];
        }
    };

    /**
     * Reads fields in exactly the order writeToParcel wrote them. Adding a field means adding it
     * to both places at the same position.
     */
    public ChargerDeviceBean(Parcel in) {
        dn = in.readString();
        dnId = in.readLong();
        name = in.readString();
        mocId = in.readInt();
        deviceStatus = in.readString();
        gunDnId = in.readLong();
    }
}
