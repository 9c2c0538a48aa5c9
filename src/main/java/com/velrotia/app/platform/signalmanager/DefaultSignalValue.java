/*
 * Default SignalValue that keeps the raw value as a string and derives every other form from it.
 * The fromInt, fromFloat and fromString methods overwrite that string and always return 0.
 * intValue and floatValue parse it back with StringUtils, passing 0 as the fallback. When an enum
 * map is set, stringValue maps the raw string to its label, and stringValueAndUnit builds on that
 * result.
 */
package com.velrotia.app.platform.signalmanager;

import com.velrotia.app.base.util.StringUtils;

import java.nio.charset.Charset;
import java.util.Map;

/**
 * 默认信号数据
 *
 */
public class DefaultSignalValue implements SignalValue {
    /**
     * 无效值
     */
    protected static final String ABNORMAL_VALUE = "N/A";
    private static final long serialVersionUID = 7137360041884187572L;
    /**
     * 单位
     */
    protected String unit;
    /**
     * 枚举值
     */
    protected Map<String, String> enumMap;
    /**
     * 信号ID
     */
    protected int signalId;
    /**
     * 信号值
     */
    protected String signalValue = null;
    /**
     * moId
     */
    protected String moId;
    /**
     * mocId
     */
    protected int mocId;

    @Override
    public String moId() {
        return moId;
    }

    @Override
    public int mocId() {
        return mocId;
    }

    @Override
    public int id() {
        return signalId;
    }

    @Override
    public int opResult() {
        return 0;
    }

    @Override
    public byte[] getData() {
        return signalValue.getBytes(Charset.defaultCharset());
    }

    @Override
    public int fromInt(long i) {
        // Stores the decimal text of the number, for example 42 becomes "42" and 1.5 becomes
        // "1.5"; later reads all start from this string.
        signalValue = String.valueOf(i);
        return 0;
    }

    @Override
    public int fromFloat(double f) {
        signalValue = String.valueOf(f);
        return 0;
    }

    @Override
    public int fromString(String s) {
        signalValue = s;
        return 0;
    }

    @Override
    public long intValue() {
        // The 0L passed in is the fallback handed to StringUtils.strToLong for text that it does
        // not turn into a long.
        return StringUtils.strToLong(signalValue, 0L);
    }

    public void setMoId(String moId) {
        this.moId = moId;
    }

    public void setMocId(int mocId) {
        this.mocId = mocId;
    }

    public void setSignalId(int signalId) {
        this.signalId = signalId;
    }

    public void setEnumMap(Map<String, String> enumMap) {
        this.enumMap = enumMap;
    }

    @Override
    public double floatValue() {
        // The float parse result widens to double, so the return carries only float precision.
        return StringUtils.strToFloat(signalValue, 0.0f);
    }

    @Override
    public String stringValue() {
        // An enum map is used only when it is non-empty. A raw value with no entry gives "N/A".
        // For example, with {"1"="On"}, the raw "1" gives "On" and "2" gives "N/A". An empty or
        // null map returns the raw string unchanged.
        if (enumMap != null && enumMap.size() > 0) {
            return enumMap.getOrDefault(signalValue, ABNORMAL_VALUE);
        } else {
            return signalValue;
        }
    }

    @Override
    public String stringUnit() {
        return this.unit;
    }

    @Override
    public String stringValueAndUnit() {
        String strVal = stringValue();
        // The "N/A" marker and values that StringUtils.isNullSting flags are returned without a
        // unit. Otherwise the unit is appended with no separator, so "12" and "V" give "12V", and
        // a null unit adds nothing.
        if (ABNORMAL_VALUE.equals(strVal) || StringUtils.isNullSting(strVal)) {
            return strVal;
        } else {
            return strVal + (stringUnit() == null ? "" : stringUnit());
        }
    }

    public int getSignalId() {
        return signalId;
    }

    public Map<String, String> getEnumMap() {
        return enumMap;
    }

    public String getSignalValue() {
        return signalValue;
    }

    public void setSignalValue(String signalValue) {
        this.signalValue = signalValue;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
