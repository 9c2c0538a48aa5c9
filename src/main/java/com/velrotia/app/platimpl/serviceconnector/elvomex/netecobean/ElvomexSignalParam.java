package com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean;

import java.util.List;

/**
 * 信号查询参数: the device type and the signals asked for.
 */
public class ElvomexSignalParam {
    private String equipType;

    private List signalIds;

    public String getEquipType() {
        return equipType;
    }

    public List getSignalIds() {
        return signalIds;
    }

    public ElvomexSignalParam(String equipType, List signalIds) {
        this.equipType = equipType;
        this.signalIds = signalIds;
    }
}
