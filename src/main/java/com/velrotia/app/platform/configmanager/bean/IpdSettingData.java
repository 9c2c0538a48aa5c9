/*
 * Holds one device signal as an editable settings row and carries it between Android components as
 * a Parcelable. The row title is sigName, and getItemValue shows a pending edit in tempValue ahead
 * of the device value in sigValue, so an edit can be held and shown before it is sent. Entries can
 * nest through children, which this class only stores. writeToParcel and CREATOR must keep the
 * same field order, because a Parcel is read back strictly in the order it was written.
 */
package com.velrotia.app.platform.configmanager.bean;

import android.os.Parcel;
import android.os.Parcelable;
import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.platform.commonsetting.bean.Type;
import java.util.List;

public class IpdSettingData implements ICommonSettingData, Parcelable {
    /**
     * Nested entries, stored and returned as given; they are not written to a Parcel.
     */
    private List<IpdSettingData> children;
    private int devId;
    private String devName;
    private int devTypeId;
    private List<IpdSettingData.EnumBean> enumList;
    private int sigId;
    private String sigName;
    private int sigType;
    private String sigValue;
    /**
     * isItemEnable reads this flag inverted, so true here makes the row not enabled.
     */
    private boolean disabled;
    private boolean valid;

    /**
     * 时间类信号(开始时间)
     */
    public static final int SIG_TYPE_TIME = 9;

    /**
     * 时长类信号(分钟), 作为开始时间信号的子项
     */
    public static final int SIG_TYPE_DURATION = 10;

    /**
     * 编辑后未下发的值, 为 null 表示未修改
     */
    private String tempValue;

    /**
     * Starts true, so a new entry is visible until setVisible(false). It is not parcelled, so an
     * unparcelled copy is visible again.
     */
    private boolean visible = true;

    public IpdSettingData() {
    }

    /**
     * The two field constructors differ only by the type of the third argument: a String selects
     * this device-name form and an int selects the signal-id form.
     */
    public IpdSettingData(int devTypeId, int devId, String devName) {
        this.devTypeId = devTypeId;
        this.devId = devId;
        this.devName = devName;
    }

    /**
     * Signal-keyed form; devName stays null.
     */
    public IpdSettingData(int devTypeId, int devId, int sigId) {
        this.devTypeId = devTypeId;
        this.devId = devId;
        this.sigId = sigId;
    }

    /**
     * True only for sigType 10; a start-time entry with sigType 9 returns false.
     */
    public boolean checkIfTimeDurationSignal() {
        return sigType == SIG_TYPE_DURATION;
    }

    @Override
    public Type getConfigItemType() {
        return Type.ITEM;
    }

    @Override
    public String getItemTitle() {
        return sigName;
    }

    /**
     * A pending value wins over the device value. With sigValue "5", updateData("7") makes this
     * return "7", and updateData(null) brings back "5".
     */
    @Override
    public String getItemValue() {
        return tempValue != null ? tempValue : sigValue;
    }

    /**
     * Returns the device value in sigValue and ignores any pending edit in tempValue.
     */
    @Override
    public String getDefaultContentValue() {
        return sigValue;
    }

    /**
     * Stores the edit only in tempValue and leaves sigValue unchanged.
     */
    @Override
    public void updateData(String value) {
        this.tempValue = value;
    }

    public String getTempValue() {
        return tempValue;
    }

    @Override
    public boolean isItemEnable() {
        return !disabled;
    }

    /**
     * isItemVisible and isVisible return the same flag.
     */
    @Override
    public boolean isItemVisible() {
        return visible;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /**
     * Reads values in the order writeToParcel wrote them. The first three values go to the
     * constructor as devTypeId, devId and devName, and the rest are assigned directly. children,
     * enumList, disabled and valid come back at their defaults of null or false, and visible comes
     * back true.
     */
    public static final Creator<IpdSettingData> CREATOR = new Creator<IpdSettingData>() {
        @Override
        public IpdSettingData createFromParcel(Parcel in) {
            IpdSettingData data = new IpdSettingData(in.readInt(), in.readInt(), in.readString());
            data.sigId = in.readInt();
            data.sigName = in.readString();
            data.sigType = in.readInt();
            data.sigValue = in.readString();
            data.tempValue = in.readString();
            return data;
        }

        @Override
        public IpdSettingData[] newArray(int size) {
            return new IpdSettingData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes eight fields in a fixed order that createFromParcel mirrors, so a new field must be
     * added at the same position in both methods.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(devTypeId);
        dest.writeInt(devId);
        dest.writeString(devName);
        dest.writeInt(sigId);
        dest.writeString(sigName);
        dest.writeInt(sigType);
        dest.writeString(sigValue);
        dest.writeString(tempValue);
    }

    public List<IpdSettingData> getChildren() {
        return children;
    }

    public void setChildren(List<IpdSettingData> children) {
        this.children = children;
    }

    public int getDevId() {
        return devId;
    }

    public void setDevId(int devId) {
        this.devId = devId;
    }

    public String getDevName() {
        return devName;
    }

    public void setDevName(String devName) {
        this.devName = devName;
    }

    public int getDevTypeId() {
        return devTypeId;
    }

    public void setDevTypeId(int devTypeId) {
        this.devTypeId = devTypeId;
    }

    public List<IpdSettingData.EnumBean> getEnumList() {
        return enumList;
    }

    public int getSigId() {
        return sigId;
    }

    public void setSigId(int sigId) {
        this.sigId = sigId;
    }

    public String getSigName() {
        return sigName;
    }

    public void setSigName(String sigName) {
        this.sigName = sigName;
    }

    public int getSigType() {
        return sigType;
    }

    public void setSigType(int sigType) {
        this.sigType = sigType;
    }

    public String getSigValue() {
        return sigValue;
    }

    public void setSigValue(String sigValue) {
        this.sigValue = sigValue;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    public boolean isValid() {
        return valid;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    /**
     * One option of an enum signal as a name and value pair, with getters only.
     */
    public static class EnumBean {
        private String enumName;
        private String enumValue;

        public String getEnumName() {
            return enumName;
        }

        public String getEnumValue() {
            return enumValue;
        }
    }
}
