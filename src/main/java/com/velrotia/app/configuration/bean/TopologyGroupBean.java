package com.velrotia.app.configuration.bean;

import com.velrotia.app.platform.monitormanager.Device;

import lombok.Getter;
import lombok.Setter;

/**
 * A group (box) of the topology identification list: its device, and whether its row is unfolded.
 */
@Getter
@Setter
public class TopologyGroupBean {
    private Device device;
    private boolean expanded;
}
