/*
 * Describes the allowed values of a signal: a display string, a list of min/max ranges, and lists
 * of explicitly included and excluded points, all carried across Android Parcels. writeToParcel
 * and the Parcel constructor share one fixed order: displayRange, ranges, includePoints,
 * excludePoints.
 */
package com.velrotia.app.platform.renbedor.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ConfigSignalValueRangeBean implements Parcelable {
    private String displayRange;

    public ArrayList<DeviceParamRangesBean> getRanges() {
        return ranges;
    }

    public void setRanges(ArrayList<DeviceParamRangesBean> ranges) {
        this.ranges = ranges;
    }

    private ArrayList<DeviceParamRangesBean> ranges;

    public ArrayList<String> getIncludePoints() {
        return includePoints;
    }

    public void setIncludePoints(ArrayList<String> includePoints) {
        this.includePoints = includePoints;
    }

    public ArrayList<String> getExcludePoints() {
        return excludePoints;
    }

    public void setExcludePoints(ArrayList<String> excludePoints) {
        this.excludePoints = excludePoints;
    }

    private ArrayList<String> includePoints;

    public String getDisplayRange() {
        return displayRange;
    }

    public void setDisplayRange(String displayRange) {
        this.displayRange = displayRange;
    }

    private ArrayList<String> excludePoints;

    public ConfigSignalValueRangeBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.displayRange);
        // writeList writes each DeviceParamRangesBean element, and the Parcel constructor reads
        // them back in the same position.
        dest.writeList(this.ranges);
        dest.writeStringList(this.includePoints);
        dest.writeStringList(this.excludePoints);
    }

    public ConfigSignalValueRangeBean(Parcel in) {
        this.displayRange = in.readString();
        // A fresh list is created first because readList fills an existing list instead of
        // returning one.
        this.ranges = new ArrayList<>();
        // The DeviceParamRangesBean class loader lets Parcel resolve the element class it wrote.
        in.readList(this.ranges, DeviceParamRangesBean.class.getClassLoader());
        // createStringArrayList returns a new list, or null when a null list was written.
        this.includePoints = in.createStringArrayList();
        this.excludePoints = in.createStringArrayList();
    }

    public static final Parcelable.Creator<ConfigSignalValueRangeBean> CREATOR = new Parcelable.Creator<ConfigSignalValueRangeBean>() {
        @Override
        public ConfigSignalValueRangeBean createFromParcel(Parcel source) {
            return new ConfigSignalValueRangeBean(source);
        }

        @Override
        public ConfigSignalValueRangeBean[] newArray(int size) {
            return new ConfigSignalValueRangeBean[size];
        }
    };
}
