/*
 * Wraps a list of port entries for one submission. The list reference is kept as given, so later
 * changes to that list show through getPorts.
 */
package com.velrotia.app.platform.generalmanager.bean;

import java.util.List;

public class DevicePortSubmitAllBean {

    private List<DevicePortSubmitBean> ports;

    public DevicePortSubmitAllBean() {
    }

    public DevicePortSubmitAllBean(List<DevicePortSubmitBean> ports) {
        this.ports = ports;
    }

    public List<DevicePortSubmitBean> getPorts() {
        return ports;
    }
}
