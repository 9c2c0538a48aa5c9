/*
 * Holds one minimum and maximum pair as strings and carries it through Android Parcels.
 * ConfigSignalValueRangeBean keeps a list of these in its ranges field. The parcel holds maxValue
 * first, then minValue, and both writeToParcel and the Parcel constructor follow that order.
 */
package com.velrotia.app.platform.renbedor.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 设备参数范围
 *
 */
public class DeviceParamRangesBean implements Parcelable {
    /**
     * Stored as text with no parsing and no check that minValue is below maxValue.
     */
    private String maxValue;

    private String minValue;

    /**
     * 获取最大值
     *
     * @return 最大值
     */
    public String getMaxValue() {
        return maxValue;
    }

    /**
     * 获取最小值
     *
     * @return 最小值
     */
    public String getMinValue() {
        return minValue;
    }

    /**
     * 设置最大值
     *
     * @param maxValue 最大值
     */
    public void setMaxValue(String maxValue) {
        this.maxValue = maxValue;
    }

    /**
     * 设置最小值
     *
     * @param minValue 最小值
     */
    public void setMinValue(String minValue) {
        this.minValue = minValue;
    }

    public DeviceParamRangesBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // maxValue is written before minValue; the Parcel constructor must read them in the same
        // order or the two values swap.
        dest.writeString(this.maxValue);
        dest.writeString(this.minValue);
    }

    /**
     * Mirrors writeToParcel exactly, first maxValue and then minValue.
     */
    public DeviceParamRangesBean(Parcel in) {
        this.maxValue = in.readString();
        this.minValue = in.readString();
    }

    /**
     * Android uses this CREATOR when reading these beans back, including as elements of
     * ConfigSignalValueRangeBean's ranges list.
     */
    public static final Parcelable.Creator<DeviceParamRangesBean> CREATOR = new Parcelable.Creator<DeviceParamRangesBean>() {
        @Override
        public DeviceParamRangesBean createFromParcel(Parcel source) {
            return new DeviceParamRangesBean(source);
        }

        @Override
        public DeviceParamRangesBean[] newArray(int size) {
            return new DeviceParamRangesBean[size];
        }
    };
}
