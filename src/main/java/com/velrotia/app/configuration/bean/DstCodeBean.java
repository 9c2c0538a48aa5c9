/*
 * Holds one daylight-saving and time-zone entry read by Jackson: the JSON keys DST, TZ, ZH and EN
 * fill the annotated fields, and getDescription picks the Chinese or English text for the current
 * language.
 */
package com.velrotia.app.configuration.bean;

import com.velrotia.app.base.util.LanguageUtils;
import com.fasterxml.jackson.annotation.JsonProperty;

public class DstCodeBean {
    @JsonProperty(value = "DST")
    private int dstEnableValue;
    /**
     * Not annotated, so Jackson maps it under its own property name, cityCode.
     */
    private int cityCode;
    /**
     * A float holds fractional offsets such as 5.5, which an int field could not.
     */
    @JsonProperty(value = "TZ")
    private float timeZoneOffsetValue;
    @JsonProperty(value = "ZH")
    private String cnDescription;
    @JsonProperty(value = "EN")
    private String enDescription;

    public int getCityCode() {
        return cityCode;
    }

    public String getCnDescription() {
        return cnDescription;
    }

    /**
     * 根据语言返回描述文本
     *
     * @return 描述文本
     */
    public String getDescription() {
        // No fallback: if the text for the current language is null, null is returned even when
        // the other language's text is set.
        return LanguageUtils.isChineseEnv() ? getCnDescription() : getEnDescription();
    }

    public int getDstEnableValue() {
        return dstEnableValue;
    }

    public String getEnDescription() {
        return enDescription;
    }

    public float getTimeZoneOffsetValue() {
        return timeZoneOffsetValue;
    }

    public void setCityCode(int cityCode) {
        this.cityCode = cityCode;
    }

    public void setCnDescription(String cnDescription) {
        this.cnDescription = cnDescription;
    }

    public void setDstEnableValue(int dstEnableValue) {
        this.dstEnableValue = dstEnableValue;
    }

    public void setEnDescription(String enDescription) {
        this.enDescription = enDescription;
    }

    public void setTimeZoneOffsetValue(float timeZoneOffsetValue) {
        this.timeZoneOffsetValue = timeZoneOffsetValue;
    }
}
