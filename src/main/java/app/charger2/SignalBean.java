/*
 * Holds one row of the signal table: identifiers, name, access flag, data type code, multiplier,
 * register count, range or enum values and display expressions, plus a slot for raw reply bytes.
 * ModbusSignalReader fills it from one parsed line. That reader then uses sigId, count, type and
 * multiply to build Modbus frames and decode replies. The getters and setters store and return
 * fields as given, with no checks.
 */
package app.charger2;

import java.util.Arrays;
import java.util.Map;

/**
 * ModbusMapSignal
 */
public class SignalBean {
    /**
     * Device type ID
     */
    private int deviceTypeId;
    /**
     * Hexadecimal device type ID
     */
    private String deviceTypeIdHex;

    /**
     *  Real signal ID
     */
    private int realSignalId;

    /**
     * Hexadecimal real signal ID
     */
    private String realSignalIdHex;

    /**
     * Signal ID
     */
    private int sigId;

    /**
     * Signal name
     */
    private String sigName;

    /**
     * Signal description
     */
    private String sigRes;

    /**
     * Read/Write flag
     */
    private int readWriteFlag;

    /**
     * Data Type
     */
    private int type;

    /**
     * UnitInfo
     */
    private String unit;

    /**
     * Multiplier
     */
    private int multiply;

    /**
     * No. of addresses
     */
    private int count;

    /**
     * Signal length
     */
    private int sigLength;

    /**
     * Signal start value
     */
    private int minValue;

    /**
     * Maximum signal value
     */
    private int maxValue;

    /**
     * Enum values of the signal, for example from 10=running/11=standby.
     * The key is the text after '=', the value the text before it.
     */
    private Map<String, String> enums;

    /**
     * Minimum signal value condition
     */
    private String minValueExp;

    /**
     * Maximum signal value condition
     */
    private String maxValueExp;

    /**
     * Interface Display Condition
     */
    private String visibleExp;

    /**
     * Data returned by modbus protocols
     */
    private byte[] data;

    /**
     * Specify whether the range expression is in use.
     * true:use,false:unuse(default)
     */
    private boolean useRangeExp;

    /**
     * Set only from a [min~max] range column; otherwise it stays 0.
     */
    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    public void setMaxValueExp(String maxValueExp) {
        this.maxValueExp = maxValueExp;
    }

    public void setMinValue(int minValue) {
        this.minValue = minValue;
    }

    public void setMinValueExp(String minValueExp) {
        this.minValueExp = minValueExp;
    }

    /**
     * Values from parseMultiply are never 0, so the reader's divisions by this value are defined.
     */
    public void setMultiply(int multiply) {
        this.multiply = multiply;
    }

    public void setReadWriteFlag(int readWriteFlag) {
        this.readWriteFlag = readWriteFlag;
    }

    public void setRealSignalId(int realSignalId) {
        this.realSignalId = realSignalId;
    }

    public void setRealSignalIdHex(String realSignalIdHex) {
        this.realSignalIdHex = realSignalIdHex;
    }

    /**
     * Used both as the Modbus register address in frames and as the key of the reader's id map.
     */
    public void setSigId(int sigId) {
        this.sigId = sigId;
    }

    public void setSigLength(int sigLength) {
        this.sigLength = sigLength;
    }

    public void setSigName(String sigName) {
        this.sigName = sigName;
    }

    public void setSigRes(String sigRes) {
        this.sigRes = sigRes;
    }

    /**
     * Codes 1 text, 2 U32, 3 I32, 4 U16; 0 means none of these, and the reader encodes zeros and
     * decodes "" for it.
     */
    public void setType(int type) {
        this.type = type;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setUseRangeExp(boolean useRangeExp) {
        this.useRangeExp = useRangeExp;
    }

    public void setVisibleExp(String visibleExp) {
        this.visibleExp = visibleExp;
    }

    /**
     * Number of 16-bit registers; frames and replies carry count*2 data bytes, and a count above 1
     * selects a multi-register write.
     */
    public int getCount() {
        return count;
    }

    public byte[] getData() {
        return data;
    }

    public int getDeviceTypeId() {
        return deviceTypeId;
    }

    /**
     * Joined with realSignalIdHex and lower-cased, this forms the key used by getSignalBeanByKey.
     */
    public String getDeviceTypeIdHex() {
        return deviceTypeIdHex;
    }

    /**
     * Null unless the range column held a '/'-separated list; maps the text after '=' to the
     * number before it.
     */
    public Map<String, String> getEnums() {
        return enums;
    }

    public int getMaxValue() {
        return maxValue;
    }

    public String getMaxValueExp() {
        return maxValueExp;
    }

    public int getMinValue() {
        return minValue;
    }

    public String getMinValueExp() {
        return minValueExp;
    }

    public int getMultiply() {
        return multiply;
    }

    public int getReadWriteFlag() {
        return readWriteFlag;
    }

    public int getRealSignalId() {
        return realSignalId;
    }

    public String getRealSignalIdHex() {
        return realSignalIdHex;
    }

    public int getSigId() {
        return sigId;
    }

    public int getSigLength() {
        return sigLength;
    }

    public String getSigName() {
        return sigName;
    }

    public String getSigRes() {
        return sigRes;
    }

    public int getType() {
        return type;
    }

    public String getUnit() {
        return unit;
    }

    public String getVisibleExp() {
        return visibleExp;
    }

    @Override
    public String toString() {
        // Prints only the id, both hex ids, the name and the raw data bytes, to keep log lines
        // short.
        return "ChargerMapSignalBean{" +
                "sigId=" + sigId +
                ", deviceTypeIdHex='" + deviceTypeIdHex + '\'' +
                ", realSignalIdHex='" + realSignalIdHex + '\'' +
                ", sigName='" + sigName + '\'' +
                ", data=" + Arrays.toString(data) +
                '}';
    }

    /**
     * True only when the range column was exactly true; minValue and maxValue then stay 0.
     */
    public boolean isUseRangeExp() {
        return useRangeExp;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public void setDeviceTypeId(int deviceTypeId) {
        this.deviceTypeId = deviceTypeId;
    }

    public void setDeviceTypeIdHex(String deviceTypeIdHex) {
        this.deviceTypeIdHex = deviceTypeIdHex;
    }

    /**
     * Stores the given map itself, so later changes to it show through getEnums.
     */
    public void setEnums(Map<String, String> enums) {
        this.enums = enums;
    }
}
