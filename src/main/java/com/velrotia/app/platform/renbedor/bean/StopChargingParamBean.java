/*
 * Holds the equipment, order, serial and user identifiers for a stop-charging request. Jackson
 * fills the private fields directly; the first three are read through getters, and userId can only
 * be set.
 */
package com.velrotia.app.platform.renbedor.bean;

import com.fasterxml.jackson.annotation.JsonAutoDetect;

@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
public class StopChargingParamBean {
    private String equipmentId;
    private String orderNumber;
    private String serialNumber;
    private String userId;

    public String getEquipmentId() {
        return equipmentId;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
