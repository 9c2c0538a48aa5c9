/*
 * Pairs the configuration signal a request started from with the signal value that came back and a
 * success flag, so a caller can report each signal's outcome together with its source.
 */
package com.velrotia.app.configuration.bean;

import com.velrotia.app.platform.signalmanager.ConfigSignalInfo;
import com.velrotia.app.platform.signalmanager.SignalValue;

/**
 * 处理结果集合：<br/>
 */
public class BaseSignalResultBean {
    private ConfigSignalInfo oriConfigSignalInfo;
    private SignalValue resultSignalValue;
    /**
     * Boxed, so it can be null when no outcome is given; unboxing that null in a condition throws
     * NullPointerException.
     */
    private Boolean success;

    /**
     * BaseSignalResultBean
     *
     * @param oriConfigSignalInfo oriConfigSignalInfo
     * @param resultSignalValue   resultSignalValue
     * @param success             success
     */
    public BaseSignalResultBean(ConfigSignalInfo oriConfigSignalInfo, SignalValue resultSignalValue, Boolean success) {
        // Values are stored as passed; none is checked for null.
        this.resultSignalValue = resultSignalValue;
        this.success = success;
        this.oriConfigSignalInfo = oriConfigSignalInfo;
    }

    public ConfigSignalInfo getOriConfigSignalInfo() {
        return oriConfigSignalInfo;
    }

    public SignalValue getResultSignalValue() {
        return resultSignalValue;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setOriConfigSignalInfo(ConfigSignalInfo oriConfigSignalInfo) {
        this.oriConfigSignalInfo = oriConfigSignalInfo;
    }

    public void setResultSignalValue(SignalValue resultSignalValue) {
        this.resultSignalValue = resultSignalValue;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }
}
