/*
 * Member contact details: phone number and email strings, read-only and null when absent.
 */
package com.velrotia.app.platimpl.serviceconnector.elvomex.rennorel;

/**
 * 成员联系方式
 */
public class RennoRelPersonInfoBean {
    private String phoneNumber;

    private String email;

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getEmail() {
        return email;
    }
}
