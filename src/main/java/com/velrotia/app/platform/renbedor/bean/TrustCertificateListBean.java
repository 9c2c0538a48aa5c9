/*
 * Groups the trusted certificates for one app id and device id, along with a list of CA
 * certificates to remove and a flag marking a failed request. The removal list has a getter but no
 * setter, while the trust list can be read and replaced.
 */
package com.velrotia.app.platform.renbedor.bean;

import java.util.List;

public class TrustCertificateListBean {
    private int appId;
    private String devId;
    private List<String> removeCaCertificateList;
    private List<TrustCertificateBean> trustCertificateList;
    /**
     * False by default, so a fresh bean reports no failure until this is set.
     */
    private boolean requestFail;

    public int getAppId() {
        return appId;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public String getDevId() {
        return devId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public List<String> getRemoveCaCertificateList() {
        return removeCaCertificateList;
    }

    public List<TrustCertificateBean> getTrustCertificateList() {
        return trustCertificateList;
    }

    public void setTrustCertificateList(List<TrustCertificateBean> trustCertificateList) {
        this.trustCertificateList = trustCertificateList;
    }

    public boolean isRequestFail() {
        return requestFail;
    }

    public void setRequestFail(boolean requestFail) {
        this.requestFail = requestFail;
    }
}
