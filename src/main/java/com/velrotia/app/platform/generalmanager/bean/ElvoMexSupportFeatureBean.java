package com.velrotia.app.platform.generalmanager.bean;

public class ElvoMexSupportFeatureBean {
    private String featureName;
    private boolean support;

    public String getFeatureName() {
        return featureName;
    }

    public boolean isSupport() {
        return support;
    }
}
