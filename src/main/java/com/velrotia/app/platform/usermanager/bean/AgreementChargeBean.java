package com.velrotia.app.platform.usermanager.bean;

public class AgreementChargeBean extends AgreementInfo {
    private String location;

    public void setLocation(String location) {
        this.location = location;
    }
}
