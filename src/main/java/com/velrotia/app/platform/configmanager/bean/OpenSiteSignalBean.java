/*
 * Maps one signal read from JSON: its name, its numeric value, the display name of that value, and
 * the list of enum options. Jackson fills the private fields directly, so signalEnumList and
 * signalVal need no setters.
 */
package com.velrotia.app.platform.configmanager.bean;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import java.util.List;

@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
public class OpenSiteSignalBean {
    private SiteInfo info;
    private List<SignalItemEnum> signalEnumList;
    private String signalName;
    /**
     * Primitive value that stays 0 when it is absent from the JSON.
     */
    private int signalVal;
    private String valueName;

    public SiteInfo getInfo() {
        return info;
    }

    public void setInfo(SiteInfo info) {
        this.info = info;
    }

    public List<SignalItemEnum> getSignalEnumList() {
        return signalEnumList;
    }

    public String getSignalName() {
        return signalName;
    }

    public void setSignalName(String signalName) {
        this.signalName = signalName;
    }

    public int getSignalVal() {
        return signalVal;
    }

    public void setValueName(String valueName) {
        this.valueName = valueName;
    }

    @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
    public static class SignalItemEnum {
        private String enumName;
        private int enumVal;

        public String getEnumName() {
            return enumName;
        }

        public int getEnumVal() {
            return enumVal;
        }
    }
}
