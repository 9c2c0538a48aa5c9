package com.velrotia.app.configuration.bean;

import java.util.List;

/**
 * One block of the Modbus configuration menu: a device (the charge host first) and its
 * northbound/southbound Modbus entries.
 */
public class ModbusConfigItemBean {
    public String deviceName;

    public List<NormalBusinessItem> normalBusinessItems;
}
