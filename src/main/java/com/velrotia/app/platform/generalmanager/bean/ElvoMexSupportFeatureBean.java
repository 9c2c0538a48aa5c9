/*
 * Pairs a feature name with its raw support string from JSON and turns that string into a boolean
 * in isSupport.
 */
package com.velrotia.app.platform.generalmanager.bean;

import com.fasterxml.jackson.annotation.JsonAutoDetect;

@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
public class ElvoMexSupportFeatureBean {
    private String featureName;

    /**
     * 是否支持, 服务端以 "1"/"true" 表示支持
     */
    private String support;

    public String getSupport() {
        return support;
    }

    public void setSupport(String support) {
        this.support = support;
    }

    public boolean isSupport() {
        // "1" or "true" in any letter case gives true, while null, "0" or "yes" give false.
        // Calling equals on the literal keeps a null support from throwing.
        return "1".equals(support) || "true".equalsIgnoreCase(support);
    }

    public String getFeatureName() {
        return featureName;
    }
}
