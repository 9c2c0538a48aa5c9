/*
 * Verification-code request giving the identity to send to and the verification type, both plain
 * strings with getters and setters.
 */
package com.velrotia.app.platform.usermanager.bean;

public class SendVerifyCodeParam {
    private String identity;
    private String verificationType;

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public String getVerificationType() {
        return verificationType;
    }

    public void setVerificationType(String verificationType) {
        this.verificationType = verificationType;
    }
}
