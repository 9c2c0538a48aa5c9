/*
 * Describes the link a login used: a name, an address and a connect type, with numbered constants
 * for Wi-Fi, network, Bluetooth LE and Bluetooth Classic. getConnectName strips one pair of
 * surrounding double quotes from the name. isSameConnectedInfo compares all three fields. The
 * Parcel constructor and writeToParcel move name, address and type in that order.
 */
package com.velrotia.app.platform.usermanager.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.velrotia.app.base.util.StringUtils;

import java.util.Objects;

public class NetConnectedInfo implements Parcelable {
    /**
     * The constants run from 1 to 4, but connectType is a plain int, so the default 0 or any other
     * number is stored just as well.
     */
    public static final int CONNECT_WIFI = 1;

    /**
     * 连接方式 网络
     */
    public static final int CONNECT_NET = 2;

    /**
     * 连接方式（蓝牙LE）
     */
    public static final int CONNECT_BT_LE = 3;

    /**
     * 连接方式（蓝牙Classic）
     */
    public static final int CONNECT_BT_CLASSIC = 4;

    public static final Parcelable.Creator<NetConnectedInfo> CREATOR = new Parcelable.Creator<NetConnectedInfo>() {
        @Override
        public NetConnectedInfo createFromParcel(Parcel source) {
            return new NetConnectedInfo(source);
        }

        @Override
        public NetConnectedInfo[] newArray(int size) {
            return new NetConnectedInfo[size];
        }
    };

    /**
     * 连接地址
     */
    private String address;

    /**
     * 连接名称
     */
    private String name;

    /**
     * 连接类型
     */
    private int connectType;

    public NetConnectedInfo() {
    }

    public NetConnectedInfo(String name, String address, int connectType) {
        this.name = name;
        this.address = address;
        this.connectType = connectType;
    }

    /**
     * Reads name, address and connectType in the order writeToParcel writes them; changing one
     * side alone breaks unparceling, including when this object is nested inside LoginHistoryBean.
     */
    public NetConnectedInfo(Parcel in) {
        this.name = in.readString();
        this.address = in.readString();
        this.connectType = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getAddress() {
        return address;
    }

    /**
     * 获得解析双引号的连接的名称
     *
     * @return String
     */
    public String getConnectName() {
        // Returns an empty string, not null, when StringUtils.isEmptySting reports the name empty.
        if (StringUtils.isEmptySting(this.name)) {
            return "";
        }
        // A one-character name, such as a lone quote, is returned as is, which also keeps the
        // charAt and substring calls below in range.
        if (this.name.length() < 2) {
            return this.name;
        }
        // Removes only the outer pair. Home wrapped in quotes gives Home, two quotes alone give an
        // empty string, and a name quoted on one side only is returned unchanged.
        if (this.name.charAt(0) == '\"' && this.name.charAt(this.name.length() - 1) == '\"') {
            return name.substring(1, name.length() - 1);
        }
        return this.name;
    }

    public int getConnectType() {
        return connectType;
    }

    public String getName() {
        return name;
    }

    /**
     * 是否是相同的连接
     *
     * @param connectedInfo 另一个连接信息
     * @return boolean
     */
    public boolean isSameConnectedInfo(NetConnectedInfo connectedInfo) {
        // A null argument is never treated as the same connection.
        if (connectedInfo == null) {
            return false;
        }
        // Objects.equals makes two null names or two null addresses count as equal. Boxing
        // connectType and calling equals gives the same answer as comparing the ints. The class
        // does not override equals or hashCode, so collections still compare instances by
        // identity.
        return Objects.equals(connectedInfo.name, this.name) && Objects.equals(connectedInfo.address, this.address)
                && Integer.valueOf(connectedInfo.connectType).equals(connectType);
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setConnectType(int connectType) {
        this.connectType = connectType;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.address);
        dest.writeInt(this.connectType);
    }
}
