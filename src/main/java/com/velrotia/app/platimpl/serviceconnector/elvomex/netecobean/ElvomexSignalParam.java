package com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean;

import java.util.List;
import java.util.Set;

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

    /**
     * One device's part of the query: its DN, its moc id and the signal ids asked of it.
     */
    public static class ElvomexSignalIdBean {
        private String deviceDn;

        private int deviceMocId;

        private Set<Integer> singleIds;

        public ElvomexSignalIdBean(String deviceDn, int deviceMocId, Set<Integer> singleIds) {
            this.deviceDn = deviceDn;
            this.deviceMocId = deviceMocId;
            this.singleIds = singleIds;
        }

        public String getDeviceDn() {
            return deviceDn;
        }

        public int getDeviceMocId() {
            return deviceMocId;
        }

        public Set<Integer> getSingleIds() {
            return singleIds;
        }
    }
}
