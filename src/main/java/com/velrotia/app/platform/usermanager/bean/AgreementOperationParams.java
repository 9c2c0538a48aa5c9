/*
 * Pairs one agreement with the user name it applies to. Both parts are plain fields with getters
 * and setters.
 */
package com.velrotia.app.platform.usermanager.bean;

public class AgreementOperationParams {
    private AgreementInfo userAgreementInfo;
    private String userName;

    public AgreementInfo getUserAgreementInfo() {
        return userAgreementInfo;
    }

    public void setUserAgreementInfo(AgreementInfo userAgreementInfo) {
        this.userAgreementInfo = userAgreementInfo;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
