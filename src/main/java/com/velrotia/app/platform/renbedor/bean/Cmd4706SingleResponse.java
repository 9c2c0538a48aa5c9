package com.velrotia.app.platform.renbedor.bean;

public class Cmd4706SingleResponse {
    private int synNo;

    public int getSynNo() {
        return synNo;
    }
}
