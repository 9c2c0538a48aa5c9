/*
 * Serializable holder that pairs a VerificationRuleInfo with a WifiResultBean, so both can travel
 * together. It has plain getters and setters, and both fields are null until they are set.
 */
package com.velrotia.app.login.data.bean;

import com.velrotia.app.platform.renbedor.bean.WifiResultBean;
import com.velrotia.app.platform.usermanager.bean.VerificationRuleInfo;

import java.io.Serializable;

/**
 * 存储加密的参数
 *
 */
public class WifiEncryptInfoBean implements Serializable {
    /**
     * Keeping this value fixed lets instances stored by one build be read by another. Changing it
     * makes reading older serialized data fail with InvalidClassException.
     */
    private static final long serialVersionUID = 2153035086407195219L;

    /**
     * A non-null value here must itself be serializable, or writing this object throws
     * NotSerializableException; the same holds for wifiResultBean.
     */
    private VerificationRuleInfo verificationRuleInfo;
    private WifiResultBean wifiResultBean;

    public VerificationRuleInfo getVerificationRuleInfo() {
        return verificationRuleInfo;
    }

    public WifiResultBean getWifiResultBean() {
        return wifiResultBean;
    }

    public void setVerificationRuleInfo(VerificationRuleInfo verificationRuleInfo) {
        this.verificationRuleInfo = verificationRuleInfo;
    }

    public void setWifiResultBean(WifiResultBean wifiResultBean) {
        this.wifiResultBean = wifiResultBean;
    }
}
