/*
 * Holds a single connection status as a string, null until set; no value is validated.
 */
package com.velrotia.app.platform.renbedor.bean;

public class ChargeConnectBean {
    private String connectStatus;

    public String getConnectStatus() {
        return connectStatus;
    }

    public void setConnectStatus(String connectStatus) {
        this.connectStatus = connectStatus;
    }
}
