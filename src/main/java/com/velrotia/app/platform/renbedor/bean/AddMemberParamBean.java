package com.velrotia.app.platform.renbedor.bean;

import java.util.List;

public class AddMemberParamBean {
    private List<Object> pileEsnList;
    private String ownerUserId;

    public List<Object> getPileEsnList() {
        return pileEsnList;
    }

    public void setOwnerUserId(String ownerUserId) {
        this.ownerUserId = ownerUserId;
    }
}
