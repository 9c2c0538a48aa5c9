/*
 * Holds a version record (name, version, versionCode, signalId and signalValue) and carries it
 * across Android Parcels. The Parcel constructor and writeToParcel handle the five strings in the
 * same order, and getVersionInfo joins name and version into one display string.
 */
package com.velrotia.app.platform.generalmanager.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.velrotia.app.base.util.StringUtils;

/**
 * 升级版本信息
 */
public class UpgradeVersionInfo implements Parcelable {
    /**
     * Parcelable needs this public static CREATOR; createFromParcel hands off to the Parcel
     * constructor and newArray allocates an empty typed array.
     */
    public static final Creator<UpgradeVersionInfo> CREATOR = new Creator<UpgradeVersionInfo>() {
        @Override
        public UpgradeVersionInfo createFromParcel(Parcel in) {
            return new UpgradeVersionInfo(in);
        }

        @Override
        public UpgradeVersionInfo[] newArray(int size) {
            return new UpgradeVersionInfo[size];
        }
    };

    /**
     * 名称
     */
    private String name;
    /**
     * 版本号
     */
    private String version;

    /**
     * 版本编号
     */
    private String versionCode;

    private String signalId;

    private String signalValue;

    public UpgradeVersionInfo() {
    }

    /**
     * info
     *
     * @param in 序列化数据
     */
    public UpgradeVersionInfo(Parcel in) {
        // The read order must match writeToParcel exactly, because Parcel values carry no field
        // names.
        name = in.readString();
        version = in.readString();
        versionCode = in.readString();
        signalId = in.readString();
        signalValue = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getName() {
        return name;
    }

    public String getSignalId() {
        return signalId;
    }

    public String getSignalValue() {
        return signalValue;
    }

    public String getVersion() {
        return version;
    }

    public String getVersionCode() {
        return versionCode;
    }

    /**
     * 获取版本号
     *
     * @return 版本名称+版本号
     */
    public String getVersionInfo() {
        // Returns an empty string only when StringUtils.isEmptySting reports both parts empty.
        // Otherwise it concatenates, so name App and version 1.2 give App1.2, and a null in just
        // one part is printed as the text null.
        if (StringUtils.isEmptySting(name) && StringUtils.isEmptySting(version)) {
            return "";
        } else {
            return name + version;
        }
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSignalId(String signalId) {
        this.signalId = signalId;
    }

    public void setSignalValue(String signalValue) {
        this.signalValue = signalValue;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A new field has to be added here and in the Parcel constructor at the same position.
        dest.writeString(name);
        dest.writeString(version);
        dest.writeString(versionCode);
        dest.writeString(signalId);
        dest.writeString(signalValue);
    }
}
