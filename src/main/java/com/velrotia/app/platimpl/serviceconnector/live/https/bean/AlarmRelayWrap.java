package com.velrotia.app.platimpl.serviceconnector.live.https.bean;

import java.util.Map;

/**
 * The relay configs of all alarms, by alarm id: one map for dry-contact relays, one for cameras.
 */
public class AlarmRelayWrap {
    private final Map<String, AlarmRelayCfg> doRelayInfo;

    private final Map<String, AlarmRelayCfg> cameraRelayInfo;

    public AlarmRelayWrap(Map<String, AlarmRelayCfg> doRelayInfo, Map<String, AlarmRelayCfg> cameraRelayInfo) {
        this.doRelayInfo = doRelayInfo;
        this.cameraRelayInfo = cameraRelayInfo;
    }

    public Map<String, AlarmRelayCfg> getDoRelayInfo() {
        return doRelayInfo;
    }

    public Map<String, AlarmRelayCfg> getCameraRelayInfo() {
        return cameraRelayInfo;
    }
}
