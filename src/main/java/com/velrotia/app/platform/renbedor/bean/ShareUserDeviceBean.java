/*
 * A device shared with a user: a connection value, a device name, a dn string and its numeric id.
 * Only getters are declared, and JsonAutoDetect lets Jackson fill the private fields.
 */
package com.velrotia.app.platform.renbedor.bean;

import com.fasterxml.jackson.annotation.JsonAutoDetect;

@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
public class ShareUserDeviceBean {
    private int connection;
    private String deviceDn;
    private long deviceDnId;
    private String deviceName;

    public int getConnection() {
        return connection;
    }

    public String getDeviceDn() {
        return deviceDn;
    }

    public long getDeviceDnId() {
        return deviceDnId;
    }

    public String getDeviceName() {
        return deviceName;
    }
}
