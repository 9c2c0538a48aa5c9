package com.velrotia.app.platform.renbedor.bean;

public class ModifyMemberParamBean {
    private String ownerUserId;

    public void setOwnerUserId(String ownerUserId) {
        this.ownerUserId = ownerUserId;
    }
}
