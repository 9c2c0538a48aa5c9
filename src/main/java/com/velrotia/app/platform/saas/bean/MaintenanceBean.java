/*
 * Holds serializable maintenance counters for one card type: a total, plus counts of items about
 * to expire, normal, expired, offline and new. It also carries a selected flag. The JSON key new,
 * a reserved word in Java, is mapped onto the mNew field by the Jackson JsonProperty annotation.
 */
package com.velrotia.app.platform.saas.bean;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * 维保数据bean
 */
public class MaintenanceBean implements Serializable {
    /**
     * Fixed value, so Java serialization uses it instead of computing one from the class shape.
     */
    private static final long serialVersionUID = 8340464493330047515L;

    private int mCardType;

    private int total;

    private int aboutToExpire;
    private int normal;
    private int expired;
    private int offline;

    private boolean selected;

    /**
     * Without this annotation Jackson would not bind the JSON key new to this field.
     */
    @JsonProperty("new")
    private int mNew;

    public int getAboutToExpire() {
        return aboutToExpire;
    }

    public int getCardType() {
        return mCardType;
    }

    public int getExpired() {
        return expired;
    }

    public int getNormal() {
        return normal;
    }

    public int getOffline() {
        return offline;
    }

    public int getTotal() {
        return total;
    }

    public int getmNew() {
        return mNew;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setAboutToExpire(int aboutToExpire) {
        this.aboutToExpire = aboutToExpire;
    }

    public void setCardType(int cardType) {
        this.mCardType = cardType;
    }

    public void setExpired(int expired) {
        this.expired = expired;
    }

    public void setNormal(int normal) {
        this.normal = normal;
    }

    public void setOffline(int offline) {
        this.offline = offline;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setmNew(int mNew) {
        this.mNew = mNew;
    }

    public MaintenanceBean() {
    }

    /**
     * Sets only the card type; every counter starts at 0 and selected at false.
     */
    public MaintenanceBean(int cardType) {
        this.mCardType = cardType;
    }
}
