package com.velrotia.app.platform.renbedor.bean;

public class Cmd4706SingleResponse {
    private int synNo;

    /**
     * 设备应答结果, 0 表示成功
     */
    private int result = -1;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public void setSynNo(int synNo) {
        this.synNo = synNo;
    }

    public boolean success() {
        return result == 0;
    }

    public int getSynNo() {
        return synNo;
    }
}
