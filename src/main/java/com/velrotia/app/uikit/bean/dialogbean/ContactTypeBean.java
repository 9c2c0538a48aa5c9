package com.velrotia.app.uikit.bean.dialogbean;

/**
 * One way to contact (a phone number, a mail address ...), as the contact dialog lists it.
 */
public class ContactTypeBean {
    private final String showContent;

    public ContactTypeBean(String showContent) {
        this.showContent = showContent;
    }

    public String getShowContent() {
        return showContent;
    }
}
