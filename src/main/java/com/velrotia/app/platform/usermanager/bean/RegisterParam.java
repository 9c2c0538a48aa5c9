/*
 * Registration request with client id, contact type, email, phone, secret code, user name and
 * verification code. The class has no setters, so Jackson fills the private fields through
 * field-level autodetection. Each getter returns its field as stored, which is null when the JSON
 * left it out.
 */
package com.velrotia.app.platform.usermanager.bean;

import com.fasterxml.jackson.annotation.JsonAutoDetect;

@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
public class RegisterParam {
    private String appClientId;
    private String contactType;
    private String email;
    private String phone;
    private String secretCode;
    private String userName;
    private String verificationCode;

    public String getAppClientId() {
        return appClientId;
    }

    public String getContactType() {
        return contactType;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getSecretCode() {
        return secretCode;
    }

    public String getUserName() {
        return userName;
    }

    public String getVerificationCode() {
        return verificationCode;
    }
}
