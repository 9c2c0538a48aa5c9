/*
 * Serializable configuration of the relays that one alarm of a device type drives, held as a list
 * of nested RelayInfo entries. RelayInfo identifies a relay by three fields: device type, device
 * and relay signal. getUniqueID joins them into a string key, and isSameRelay compares the same
 * three fields, ignoring the names and the value. The copy constructor lets a caller duplicate an
 * entry and then change its value without touching the original.
 */
package com.velrotia.app.platimpl.serviceconnector.live.https.bean;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

/**
 * The relays (dry contacts or cameras) that one alarm of a device type drives.
 */
public class AlarmRelayCfg implements Serializable {
    private static final long serialVersionUID = 1L;

    private String devTypeId;

    private String alarmId;

    /**
     * Stored and returned as given, not copied, so callers share the same list; it is null until
     * set.
     */
    private List<RelayInfo> relayInfoList;

    public String getDevTypeId() {
        return devTypeId;
    }

    public void setDevTypeId(String devTypeId) {
        this.devTypeId = devTypeId;
    }

    public String getAlarmId() {
        return alarmId;
    }

    public void setAlarmId(String alarmId) {
        this.alarmId = alarmId;
    }

    public List<RelayInfo> getRelayInfoList() {
        return relayInfoList;
    }

    public void setRelayInfoList(List<RelayInfo> relayInfoList) {
        this.relayInfoList = relayInfoList;
    }

    /**
     * One relay: the relay signal of a device, its name and its value ("0" selected, "1" not).
     */
    public static class RelayInfo implements Serializable {
        private static final long serialVersionUID = 1L;

        private String devTypeId;

        private String devId;

        private String devName;

        private String relaySigId;

        private String relayName;

        private String relaySigValue;

        public RelayInfo() {
        }

        /**
         * Copies all six fields. They are Strings, so the copy shares nothing mutable with the
         * original. Throws NullPointerException if other is null.
         */
        public RelayInfo(RelayInfo other) {
            this.devTypeId = other.devTypeId;
            this.devId = other.devId;
            this.devName = other.devName;
            this.relaySigId = other.relaySigId;
            this.relayName = other.relayName;
            this.relaySigValue = other.relaySigValue;
        }

        /**
         * The relay's key among all relays: device type, device and relay signal, e.g. "1_5_100".
         */
        public String getUniqueID() {
            // A null part appears as the text "null", so device type "1", a null device and signal
            // "100" give "1_null_100".
            return devTypeId + "_" + devId + "_" + relaySigId;
        }

        public boolean isSameRelay(RelayInfo other) {
            // Each field is compared with Objects.equals, so two relays that both have a null
            // devId count as the same. A null argument gives false, and name, device name and
            // value are ignored.
            return other != null && Objects.equals(devTypeId, other.devTypeId) && Objects.equals(devId, other.devId)
                && Objects.equals(relaySigId, other.relaySigId);
        }

        public String getDevTypeId() {
            return devTypeId;
        }

        public void setDevTypeId(String devTypeId) {
            this.devTypeId = devTypeId;
        }

        public String getDevId() {
            return devId;
        }

        public void setDevId(String devId) {
            this.devId = devId;
        }

        public String getDevName() {
            return devName;
        }

        public void setDevName(String devName) {
            this.devName = devName;
        }

        public String getRelaySigId() {
            return relaySigId;
        }

        public void setRelaySigId(String relaySigId) {
            this.relaySigId = relaySigId;
        }

        public String getRelayName() {
            return relayName;
        }

        public void setRelayName(String relayName) {
            this.relayName = relayName;
        }

        public String getRelaySigValue() {
            return relaySigValue;
        }

        public void setRelaySigValue(String relaySigValue) {
            this.relaySigValue = relaySigValue;
        }
    }
}
