/*
 * Holds VLAN settings as pairs of strings: a display name and a value for the IPv4 setting, VLAN
 * id and VLAN priority, plus an enable tag and a title name. All values are text, so the VLAN id
 * and priority must be parsed before any numeric use.
 */
package com.velrotia.app.platform.generalmanager.bean;

public class VlanResponseEnity {
    private String ipv4Name;
    private String ipv4Value;
    /**
     * vlanEnableTag is a String, not a boolean, so readers compare its text.
     */
    private String vlanEnableTag;
    private String vlanIdName;
    private String vlanIdValue;
    private String vlanPriorityName;
    /**
     * The field and its accessors spell VaLue with a capital L. Name-based mapping such as
     * Jackson's getter detection uses that exact spelling, so the data key must match it.
     */
    private String vlanPriorityVaLue;
    private String vlanTitleName;

    public String getIpv4Name() {
        return ipv4Name;
    }

    public void setIpv4Name(String ipv4Name) {
        this.ipv4Name = ipv4Name;
    }

    public String getIpv4Value() {
        return ipv4Value;
    }

    public void setIpv4Value(String ipv4Value) {
        this.ipv4Value = ipv4Value;
    }

    public String getVlanEnableTag() {
        return vlanEnableTag;
    }

    public void setVlanEnableTag(String vlanEnableTag) {
        this.vlanEnableTag = vlanEnableTag;
    }

    public String getVlanIdName() {
        return vlanIdName;
    }

    public void setVlanIdName(String vlanIdName) {
        this.vlanIdName = vlanIdName;
    }

    public String getVlanIdValue() {
        return vlanIdValue;
    }

    public void setVlanIdValue(String vlanIdValue) {
        this.vlanIdValue = vlanIdValue;
    }

    public String getVlanPriorityName() {
        return vlanPriorityName;
    }

    public void setVlanPriorityName(String vlanPriorityName) {
        this.vlanPriorityName = vlanPriorityName;
    }

    public String getVlanPriorityVaLue() {
        return vlanPriorityVaLue;
    }

    public void setVlanPriorityVaLue(String vlanPriorityVaLue) {
        this.vlanPriorityVaLue = vlanPriorityVaLue;
    }

    public String getVlanTitleName() {
        return vlanTitleName;
    }

    public void setVlanTitleName(String vlanTitleName) {
        this.vlanTitleName = vlanTitleName;
    }
}
