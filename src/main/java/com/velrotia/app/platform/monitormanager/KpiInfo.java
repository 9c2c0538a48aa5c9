/*
 * Carries one signal's fields as strings, plus an icon flag and an integer status, and builds two
 * display strings from them. getSigNameWithUnit and getValueWithUnit both start from the name or
 * the value, or from "" when that is null or empty. They add the unit only when checkValidStr
 * accepts both the text built so far and the unit, so neither method returns null.
 */
package com.velrotia.app.platform.monitormanager;

import android.text.TextUtils;

import androidx.annotation.Keep;

/**
 * 类的功能描述:kpi信息
 */
@Keep
public class KpiInfo {
    private String sigId;
    private String sigName;
    private String sigUnit;
    private String sigValue;
    private String devId;
    private String dataType;
    private String enumKey;
    private String dataAccuracy;
    private boolean isShowIcon;
    /**
     * Like dataType, enumKey, dataAccuracy and isShowIcon, this is only stored, returned and
     * printed by toString; no logic in this class reads it.
     */
    private int sohCalibrationStatus;

    public String getDataAccuracy() {
        return dataAccuracy;
    }

    public String getDataType() {
        return dataType;
    }

    public String getDevId() {
        return devId;
    }

    public String getEnumKey() {
        return enumKey;
    }

    public String getSigId() {
        return sigId;
    }

    public String getSigName() {
        return sigName;
    }

    /**
     * 获取信号名称；有单位时，后面拼上（XXX）
     *
     * @return 信号名称带单位
     */
    public String getSigNameWithUnit() {
        String sigName = getSigName();
        String result = "";
        if (!TextUtils.isEmpty(sigName)) {
            // Copies the name into result. When the name is null or empty, result stays "", the
            // unit check below fails, and the method returns "" even if a unit is set.
            result = new StringBuilder().append("").append(sigName).toString();
        }
        String sigUnit = getSigUnit();
        if (checkValidStr(result) && checkValidStr(sigUnit)) {
            // Example: name "Voltage" with unit "V" gives "Voltage(V)", with no space before the
            // bracket.
            result = result + "(" + sigUnit + ")";
        }
        return result;
    }

    public String getSigUnit() {
        return sigUnit;
    }

    public String getSigValue() {
        return sigValue;
    }

    public int getSohCalibrationStatus() {
        return sohCalibrationStatus;
    }

    /**
     * 获取信号值；有单位时，后面拼上XXX单位
     *
     * @return 信号值带单位
     */
    public String getValueWithUnit() {
        String sigValue = getSigValue();
        String result = "";
        if (!TextUtils.isEmpty(sigValue)) {
            // Same steps as getSigNameWithUnit, but starting from the value instead of the name.
            result = new StringBuilder().append("").append(sigValue).toString();
        }
        String sigUnit = getSigUnit();
        if (checkValidStr(result) && checkValidStr(sigUnit)) {
            // Example: value "230" with unit "V" gives "230 V". Value "N/A" with unit "V" fails
            // checkValidStr, so "N/A" is returned unchanged.
            result = result + " " + sigUnit;
        }
        return result;
    }

    public boolean isShowIcon() {
        return isShowIcon;
    }

    public void setDataAccuracy(String dataAccuracy) {
        this.dataAccuracy = dataAccuracy;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public void setEnumKey(String enumKey) {
        this.enumKey = enumKey;
    }

    public void setShowIcon(boolean showIcon) {
        isShowIcon = showIcon;
    }

    public void setSigId(String sigId) {
        this.sigId = sigId;
    }

    public void setSigName(String sigName) {
        this.sigName = sigName;
    }

    public void setSigUnit(String sigUnit) {
        this.sigUnit = sigUnit;
    }

    public void setSigValue(String sigValue) {
        this.sigValue = sigValue;
    }

    public void setSohCalibrationStatus(int sohCalibrationStatus) {
        this.sohCalibrationStatus = sohCalibrationStatus;
    }

    @Override
    public String toString() {
        // Unlike KpiGroup.toString, this prints every field as it is, including the name and the
        // value.
        final StringBuilder sb = new StringBuilder("KpiInfo{");
        sb.append("sigId='").append(sigId);
        sb.append("', sigName='").append(sigName);
        sb.append("', sigUnit='").append(sigUnit);
        sb.append("', sigValue='").append(sigValue);
        sb.append("', devId='").append(devId);
        sb.append("', dataType='").append(dataType);
        sb.append("', enumKey='").append(enumKey);
        sb.append("', dataAccuracy='").append(dataAccuracy);
        sb.append("', isShowIcon='").append(isShowIcon);
        sb.append("', sohCalibrationStatus='").append(sohCalibrationStatus);
        sb.append("'}");
        return sb.toString();
    }

    /**
     * 有效性校验；无效的不拼接单位
     *
     * @param str 需要校验的字符串
     * @return 校验结果
     */
    private boolean checkValidStr(String str) {
        // This is a suffix test, not an exact match, so any string ending in "N/A", "NA" or the
        // HTML-escaped "N&#47;A" counts as invalid.
        return !TextUtils.isEmpty(str) && !str.endsWith("N/A")
                && !str.endsWith("NA") && !str.endsWith("N&#47;A");
    }
}
