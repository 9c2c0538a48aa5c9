/*
 * Plain holder for a device's time settings: timezone, daylight-saving switch, offset and offset
 * direction, a time in seconds, and a city code. It performs no conversion or validation, and its
 * values go in and out unchanged through getters and setters.
 */
package com.velrotia.app.platform.renbedor.bean;

import androidx.annotation.NonNull;

/**
 * 设备时间信息bean
 *
 */
public class DeviceTimeBean {
    /**
     * 时区
     */
    private int timezone;

    /**
     * 夏令时开关
     */
    private int dstEnabled;
    /**
     * 夏令时时间偏移量
     */
    private int offset;
    /**
     * 夏令时时间偏移方向
     */
    private int offsetDirection;
    /**
     * 时间（秒）
     */
    private long second;
    /**
     * 城市编码
     */
    private int cityCode;

    public int getCityCode() {
        return cityCode;
    }

    /**
     * The daylight-saving switch is an int rather than a boolean; this class defines no meaning
     * for its values.
     */
    public int getDstEnabled() {
        return dstEnabled;
    }

    public int getOffset() {
        return offset;
    }

    public int getOffsetDirection() {
        return offsetDirection;
    }

    /**
     * The only long field, holding the time in seconds as the field comment states.
     */
    public long getSecond() {
        return second;
    }

    public int getTimezone() {
        return timezone;
    }

    public void setCityCode(int cityCode) {
        this.cityCode = cityCode;
    }

    public void setDstEnabled(int dstEnabled) {
        this.dstEnabled = dstEnabled;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setOffsetDirection(int offsetDirection) {
        this.offsetDirection = offsetDirection;
    }

    public void setSecond(long second) {
        this.second = second;
    }

    public void setTimezone(int timezone) {
        this.timezone = timezone;
    }

    @NonNull
    @Override
    public String toString() {
        // Leaves out offset and offsetDirection, and prints cityCode under the key countryCode, so
        // look for that key when reading logs.
        return "DeviceTimeBean{" + "second=" + second + ", dstEnabled=" + dstEnabled + ", timezone=" + timezone
                + ", countryCode=" + cityCode + '}';
    }
}
