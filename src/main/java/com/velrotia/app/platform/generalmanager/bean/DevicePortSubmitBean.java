/*
 * Write-only port entry. Callers set the equipment type id, the key-value string and three reserve
 * integers, which stay 0 unless set.
 */
package com.velrotia.app.platform.generalmanager.bean;

public class DevicePortSubmitBean {
    private int equipTypeId;
    private String keyValueStr;
    private int reserve1;
    private int reserve2;
    private int reserve3;

    public void setEquipTypeId(int equipTypeId) {
        this.equipTypeId = equipTypeId;
    }

    public void setKeyValueStr(String keyValueStr) {
        this.keyValueStr = keyValueStr;
    }

    public void setReserve1(int reserve1) {
        this.reserve1 = reserve1;
    }

    public void setReserve2(int reserve2) {
        this.reserve2 = reserve2;
    }

    public void setReserve3(int reserve3) {
        this.reserve3 = reserve3;
    }
}
