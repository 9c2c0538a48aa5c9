/*
 * Represents a contact row for an adapter that draws different layouts per item type, through
 * MultiItemEntity. Each row carries phone, name and mail strings, an itemType, an expanded flag
 * and an optional list of child rows.
 */
package com.velrotia.app.platform.renbedor.bean;

import java.util.List;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ContactBean implements MultiItemEntity {
    /**
     * These two values are meant for itemType; the field defaults to 0, which matches neither
     * until setItemType is called.
     */
    public static final int TYPE_TOP = 1;
    public static final int TYPE_SECOND = 2;

    private String iphone;
    private String name;
    private String mail;
    private int itemType;
    /**
     * Starts expanded, so child rows show until setExpanded(false) is called.
     */
    private boolean isExpanded = true;
    private List<ChildrenBean> children;

    public List<ChildrenBean> getChildren() {
        return children;
    }

    public String getIphone() {
        return iphone;
    }

    /**
     * The adapter reads this value to choose which layout to use for the row.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public String getMail() {
        return mail;
    }

    public String getName() {
        return name;
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    public void setChildren(List<ChildrenBean> children) {
        this.children = children;
    }

    public void setExpanded(boolean expanded) {
        isExpanded = expanded;
    }

    public void setIphone(String iphone) {
        this.iphone = iphone;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setMail(String mail) {
        this.mail = mail;
    }

    public void setName(String name) {
        this.name = name;
    }
}
