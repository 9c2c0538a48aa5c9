/*
 * Holds a description and a remaining traffic amount as a float. The amount lives in remainData
 * but is read and written only through the RemainingTraffic accessors.
 */
package com.velrotia.app.platform.saas.bean;

/**
 * 流量实体
 *
 */
public class TrafficBean {
    private String description;
    private float remainData;

    public String getDescription() {
        return description;
    }

    public float getRemainingTraffic() {
        return remainData;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setRemainingTraffic(float remainingTraffic) {
        this.remainData = remainingTraffic;
    }
}
