/*
 * Holds one Wi-Fi network reported by a device and carries it across Android Parcel boundaries.
 * writeToParcel and the Parcel constructor must handle the same six fields in the same order. The
 * signal level is derived from rssi on demand and then cached.
 */
package com.velrotia.app.platform.signalmanager.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

/**
 * 从设备获取到的wifi信息
 */
public class LiveWifiInfo implements Parcelable {
    private String mac;

    private String ssid;

    private int rssi;

    private int channel;

    private int encryption;

    private String encryptionName;

    /**
     * 信号强度等级 0-5，rssi 不小于 -50 时为 5，其余以此类推；-1 表示尚未计算
     */
    private int signalStrength = -1;

    /**
     * 构造函数
     */
    public LiveWifiInfo() {

    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written to the parcel.
        return 0;
    }

    public int getChannel() {
        return channel;
    }

    public int getEncryption() {
        return encryption;
    }

    public String getEncryptionName() {
        return encryptionName;
    }

    public String getMac() {
        return mac;
    }

    public int getRssi() {
        return rssi;
    }

    /**
     * Computes the level once and returns the cached value afterwards, so later setRssi calls
     * leave it unchanged. Thresholds are inclusive: rssi -65 fails the -50 and -60 checks and
     * meets -70, giving 3. -90 gives 1 and -91 gives 0.
     */
    public int getSignalStrength() {
        if (signalStrength >= 0) {
            return signalStrength;
        }
        if (rssi >= -50) {
            signalStrength = 5;
        } else if (rssi >= -60) {
            signalStrength = 4;
        } else if (rssi >= -70) {
            signalStrength = 3;
        } else if (rssi >= -80) {
            signalStrength = 2;
        } else if (rssi >= -90) {
            signalStrength = 1;
        } else {
            signalStrength = 0;
        }
        return signalStrength;
    }

    public String getSsid() {
        return ssid;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public void setEncryption(int encryption) {
        this.encryption = encryption;
    }

    public void setEncryptionName(String encryptionName) {
        this.encryptionName = encryptionName;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    /**
     * toString
     *
     * @return String
     */
    @NonNull
    @Override
    public String toString() {
        // signalStrength prints as -1 until getSignalStrength has run once.
        return "LiveWifiInfo{" + "ssid='" + ssid + '\'' + ", mac='" + mac + '\'' + ", rssi=" + rssi + ", channel="
                + channel + ", encryption=" + encryption + ", encryptionName='" + encryptionName + '\''
                + ", signalStrength=" + signalStrength + '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here must match the Parcel constructor. signalStrength is not written,
        // so a rebuilt copy recomputes it from rssi.
        dest.writeString(this.mac);
        dest.writeString(this.ssid);
        dest.writeInt(this.rssi);
        dest.writeInt(this.channel);
        dest.writeInt(this.encryption);
        dest.writeString(this.encryptionName);
    }

    /**
     * Android uses this creator to rebuild instances and arrays from a parcel. It delegates to the
     * Parcel constructor.
     */
    public static final Parcelable.Creator<LiveWifiInfo> CREATOR = new Parcelable.Creator<LiveWifiInfo>() {
        @Override
        public LiveWifiInfo createFromParcel(Parcel source) {
            return new LiveWifiInfo(source);
        }

        @Override
        public LiveWifiInfo[] newArray(int size) {
            return new LiveWifiInfo[size];
        }
    };

    /**
     * 构造函数
     *
     * @param in in对象。
     */
    public LiveWifiInfo(Parcel in) {
        // Reads fields in the exact order writeToParcel wrote them. Any mismatch would shift
        // values into the wrong fields.
        this.mac = in.readString();
        this.ssid = in.readString();
        this.rssi = in.readInt();
        this.channel = in.readInt();
        this.encryption = in.readInt();
        this.encryptionName = in.readString();
    }
}
