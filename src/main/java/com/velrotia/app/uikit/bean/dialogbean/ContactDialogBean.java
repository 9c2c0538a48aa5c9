package com.velrotia.app.uikit.bean.dialogbean;

import java.util.List;

/**
 * What the contact dialog shows: its title and the ways to contact.
 */
public class ContactDialogBean {
    private final String title;

    private final List<ContactTypeBean> contactTypeBeanList;

    public ContactDialogBean(String title, List<ContactTypeBean> contactTypeBeanList) {
        this.title = title;
        this.contactTypeBeanList = contactTypeBeanList;
    }

    public String getTitle() {
        return title;
    }

    public List<ContactTypeBean> getContactTypeBeanList() {
        return contactTypeBeanList;
    }
}
