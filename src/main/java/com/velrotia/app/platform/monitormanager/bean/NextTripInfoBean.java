/*
 * Has setters but no getters. The field visibility ANY below lets Jackson read the private fields
 * directly when serializing, so all four reach the JSON.
 */
package com.velrotia.app.platform.monitormanager.bean;

import com.fasterxml.jackson.annotation.JsonAutoDetect;

@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
public class NextTripInfoBean {
    private float chargingEnergy;
    /**
     * dnId is a boxed Long, so it stays null when unset and is then written as null.
     */
    private Long dnId;
    private String nextTripTime;
    private boolean supportNextTrip;

    public void setChargingEnergy(float chargingEnergy) {
        this.chargingEnergy = chargingEnergy;
    }

    public void setDnId(Long dnId) {
        this.dnId = dnId;
    }

    public void setNextTripTime(String nextTripTime) {
        this.nextTripTime = nextTripTime;
    }

    public void setSupportNextTrip(boolean supportNextTrip) {
        this.supportNextTrip = supportNextTrip;
    }
}
