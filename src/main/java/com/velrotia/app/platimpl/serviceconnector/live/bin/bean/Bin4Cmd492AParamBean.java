package com.velrotia.app.platimpl.serviceconnector.live.bin.bean;

import com.velrotia.app.platform.monitormanager.bean.BinMultiLevelDeviceCapabilityBean;

import java.util.List;

/**
 * Parameters of the 0x492A multi-level capability request: the device id and the capabilities asked
 * for.
 */
public class Bin4Cmd492AParamBean {
    public final String devId;

    public final List<BinMultiLevelDeviceCapabilityBean> capabilityList;

    public Bin4Cmd492AParamBean(String devId, List<BinMultiLevelDeviceCapabilityBean> capabilityList) {
        this.devId = devId;
        this.capabilityList = capabilityList;
    }
}
