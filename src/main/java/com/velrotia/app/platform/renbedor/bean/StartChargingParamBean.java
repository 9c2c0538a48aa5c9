/*
 * Start-charging request: here the equipment id can only be read and the user id can only be
 * written, and Jackson binds both private fields.
 */
package com.velrotia.app.platform.renbedor.bean;

import com.fasterxml.jackson.annotation.JsonAutoDetect;

@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
public class StartChargingParamBean {
    private String equipmentId;
    private String userId;

    public String getEquipmentId() {
        return equipmentId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
