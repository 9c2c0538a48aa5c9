package com.velrotia.app.platform.saas.bean;

public class DomainManagedBean {
    private String dn;

    public void setDn(String dn) {
        this.dn = dn;
    }
}
