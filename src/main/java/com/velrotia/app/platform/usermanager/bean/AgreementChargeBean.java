package com.velrotia.app.platform.usermanager.bean;

/**
 * An agreement of the server's list: its location (the page's address) is the content that the pages open.
 */
public class AgreementChargeBean extends AgreementInfo {
    public void setLocation(String location) {
        setContent(location);
    }
}
