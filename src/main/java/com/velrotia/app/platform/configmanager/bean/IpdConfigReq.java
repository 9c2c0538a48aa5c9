package com.velrotia.app.platform.configmanager.bean;

import java.util.List;

public class IpdConfigReq {
    private List<Object> equipList;
    private String token;
    private int type;

    public List<Object> getEquipList() {
        return equipList;
    }

    public void setEquipList(List<Object> equipList) {
        this.equipList = equipList;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setType(int type) {
        this.type = type;
    }

    public static class Equip {
    }

    public static class Sig {
    }
}
