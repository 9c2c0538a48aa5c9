/*
 * Stores one login-history entry: the device address and port, the user, a group, a date, the
 * network link the login used, and several more descriptive fields. It implements Parcelable so
 * entries can pass between Android components. writeToParcel and the Parcel constructor handle
 * seven fields in one fixed order, and CREATOR rebuilds instances from that data.
 */
package com.velrotia.app.platform.usermanager.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 登入到设备信息
 */
public class LoginHistoryBean implements Parcelable {
    /**
     * Required by the Parcelable contract. createFromParcel delegates to the Parcel constructor,
     * so both depend on the write order in writeToParcel.
     */
    public static final Parcelable.Creator<LoginHistoryBean> CREATOR = new Parcelable.Creator<LoginHistoryBean>() {
        @Override
        public LoginHistoryBean createFromParcel(Parcel source) {
            return new LoginHistoryBean(source);
        }

        @Override
        public LoginHistoryBean[] newArray(int size) {
            return new LoginHistoryBean[size];
        }
    };
    private String appId;
    private String ip;
    private int port;
    /**
     * Starts true. The initializer also runs in the Parcel constructor, and because this field is
     * not parceled, an unparceled entry always reads true.
     */
    private boolean visibleLoginInfo = true;
    private String user;
    private String groupName;
    private long date;
    private NetConnectedInfo netConnectedInfo;
    /**
     * This field and the ones after it, up to connectIdentifies, are not written to the Parcel, so
     * after a round trip they hold 0 or null.
     */
    private int connectWay;
    private String name;
    private String esn;
    private int deviceType;
    private int type;
    private String currentLinkWifiName;
    private int connectIdentifies;

    public LoginHistoryBean() {
    }

    /**
     * Leaves groupName null and date 0.
     */
    public LoginHistoryBean(String appId, String ip, int port, String user, NetConnectedInfo netConnectedInfo) {
        this.appId = appId;
        this.ip = ip;
        this.port = port;
        this.user = user;
        this.netConnectedInfo = netConnectedInfo;
    }

    public LoginHistoryBean(String appId, String ip, int port, String user, String groupName, long date, NetConnectedInfo netConnectedInfo) {
        this.appId = appId;
        this.ip = ip;
        this.port = port;
        this.user = user;
        this.groupName = groupName;
        this.date = date;
        this.netConnectedInfo = netConnectedInfo;
    }

    /**
     * Reads in exactly the order writeToParcel writes: appId, ip, port, user, groupName, date,
     * netConnectedInfo. Adding, removing or reordering a field in one method without the other
     * shifts every later read and yields wrong values or a read failure.
     */
    public LoginHistoryBean(Parcel in) {
        this.appId = in.readString();
        this.ip = in.readString();
        this.port = in.readInt();
        this.user = in.readString();
        this.groupName = in.readString();
        this.date = in.readLong();
        // Uses NetConnectedInfo's class loader so the nested Parcelable class can be resolved; a
        // null written by writeParcelable comes back as null.
        this.netConnectedInfo = in.readParcelable(NetConnectedInfo.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    public String getAppId() {
        return this.appId;
    }

    public int getConnectIdentifies() {
        return connectIdentifies;
    }

    public int getConnectWay() {
        return connectWay;
    }

    public String getCurrentLinkWifiName() {
        return currentLinkWifiName;
    }

    public long getDate() {
        return this.date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public String getEsn() {
        return esn;
    }

    public String getGroupName() {
        return this.groupName;
    }

    public String getIp() {
        return this.ip;
    }

    public String getName() {
        return name;
    }

    public NetConnectedInfo getNetConnectedInfo() {
        return this.netConnectedInfo;
    }

    public int getPort() {
        return this.port;
    }

    public int getType() {
        return type;
    }

    public String getUser() {
        return this.user;
    }

    public boolean isVisibleLoginInfo() {
        return visibleLoginInfo;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setConnectIdentifies(int connectIdentifies) {
        this.connectIdentifies = connectIdentifies;
    }

    public void setConnectWay(int connectWay) {
        this.connectWay = connectWay;
    }

    public void setCurrentLinkWifiName(String currentLinkWifiName) {
        this.currentLinkWifiName = currentLinkWifiName;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public void setEsn(String esn) {
        this.esn = esn;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNetConnectedInfo(NetConnectedInfo netConnectedInfo) {
        this.netConnectedInfo = netConnectedInfo;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public void setVisibleLoginInfo(boolean visibleLoginInfo) {
        this.visibleLoginInfo = visibleLoginInfo;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.appId);
        dest.writeString(this.ip);
        dest.writeInt(this.port);
        dest.writeString(this.user);
        dest.writeString(this.groupName);
        dest.writeLong(this.date);
        // Passes flags through to the nested NetConnectedInfo; a null reference is written as a
        // null marker.
        dest.writeParcelable(this.netConnectedInfo, flags);
    }
}
