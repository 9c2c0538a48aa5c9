/*
 * Holds one entry of the configuration screen, a group or a signal item, as public fields with
 * matching getters and setters, and moves it across Android Parcels. The Parcel constructor must
 * read the fields in exactly the order writeToParcel writes them, so the two must change together.
 */
package com.velrotia.app.platform.signalmanager;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 配置界面的一项: 菜单项(分组/信号项)的公共信息
 */
public class ConfigInfo implements Parcelable {
    /**
     * Android calls this to rebuild entries from a Parcel through the protected constructor, or to
     * size arrays of them.
     */
    public static final Creator<ConfigInfo> CREATOR = new Creator<ConfigInfo>() {
        @Override
        public ConfigInfo createFromParcel(Parcel in) {
            return new ConfigInfo(in);
        }

        @Override
        public ConfigInfo[] newArray(int size) {
            return new ConfigInfo[size];
        }
    };

    public int id;
    public String name;
    public MenuItem2.ItemType itemType;
    public int imageId;
    public int signalId;
    public String title;
    public int firstPowerOnFlag;

    /**
     * Empty constructor for building an entry field by field with the setters.
     */
    public ConfigInfo() {
    }

    protected ConfigInfo(Parcel in) {
        id = in.readInt();
        name = in.readString();
        int type = in.readInt();
        // A negative number stands for a null type. Any other number indexes ItemType.values(), so
        // writer and reader must agree on the constant order. For example, 2 becomes the third
        // constant, and a number past the end throws ArrayIndexOutOfBoundsException.
        itemType = type < 0 ? null : MenuItem2.ItemType.values()[type];
        imageId = in.readInt();
        signalId = in.readInt();
        title = in.readString();
        firstPowerOnFlag = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        // The type travels as its ordinal, with -1 when it is null, which keeps the Parcel free of
        // enum names.
        dest.writeInt(itemType == null ? -1 : itemType.ordinal());
        dest.writeInt(imageId);
        dest.writeInt(signalId);
        dest.writeString(title);
        dest.writeInt(firstPowerOnFlag);
    }

    @Override
    public int describeContents() {
        // No field holds a file descriptor, so there are no special content flags.
        return 0;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public MenuItem2.ItemType getItemType() {
        return itemType;
    }

    public void setItemType(MenuItem2.ItemType itemType) {
        this.itemType = itemType;
    }

    public int getImageId() {
        return imageId;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }

    public int getSignalId() {
        return signalId;
    }

    public void setSignalId(int signalId) {
        this.signalId = signalId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getFirstPowerOnFlag() {
        return firstPowerOnFlag;
    }

    public void setFirstPowerOnFlag(int firstPowerOnFlag) {
        this.firstPowerOnFlag = firstPowerOnFlag;
    }
}
