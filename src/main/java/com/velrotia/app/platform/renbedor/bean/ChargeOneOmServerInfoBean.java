package com.velrotia.app.platform.renbedor.bean;

public class ChargeOneOmServerInfoBean {
    private String name;
    private int status;
    private String descriptionResId;
    private String nameId;

    public String getName() {
        return name;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setDescriptionResId(String descriptionResId) {
        this.descriptionResId = descriptionResId;
    }

    public void setNameId(String nameId) {
        this.nameId = nameId;
    }
}
