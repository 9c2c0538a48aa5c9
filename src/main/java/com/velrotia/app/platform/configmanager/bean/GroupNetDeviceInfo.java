/*
 * Models one node of a device network tree. Each node has its own nodeId, the parentNodeId of the
 * node above it, and a children list of further nodes, plus text for name, type, communication
 * state and equipment status. Every value is a String or a list, null until set, and nothing here
 * parses or checks them.
 */
package com.velrotia.app.platform.configmanager.bean;

import java.util.List;

public class GroupNetDeviceInfo {
    private String chanKouNum;
    /**
     * Same type as the enclosing class, so trees of any depth nest here; a leaf reads null rather
     * than an empty list unless a caller sets one.
     */
    private List<GroupNetDeviceInfo> children;
    private String chuanKouName;
    private String deviceCommState;
    private String deviceName;
    private String deviceType;
    private String equipStatus;
    /**
     * nodeId and parentNodeId are independent of children, and nothing in this class keeps the id
     * link and the list in agreement, so code that builds the tree sets both itself.
     */
    private String nodeId;
    private String parentNodeId;
    private String preNodeCommMode;
    private String sub1G;
    private String zigbee;
    private String criticalNum;
    private String deviceId;
    private String majorNum;
    private String minorNum;
    private String modbus;
    private String phyType;
    private String uartid;
    private String warningNum;

    public String getChanKouNum() {
        return chanKouNum;
    }

    public void setChanKouNum(String chanKouNum) {
        this.chanKouNum = chanKouNum;
    }

    public List<GroupNetDeviceInfo> getChildren() {
        return children;
    }

    /**
     * Stores the given list itself, so later changes the caller makes to it show up in
     * getChildren.
     */
    public void setChildren(List<GroupNetDeviceInfo> children) {
        this.children = children;
    }

    public String getChuanKouName() {
        return chuanKouName;
    }

    public void setChuanKouName(String chuanKouName) {
        this.chuanKouName = chuanKouName;
    }

    public String getDeviceCommState() {
        return deviceCommState;
    }

    public void setDeviceCommState(String deviceCommState) {
        this.deviceCommState = deviceCommState;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getEquipStatus() {
        return equipStatus;
    }

    public void setEquipStatus(String equipStatus) {
        this.equipStatus = equipStatus;
    }

    public String getNodeId() {
        return nodeId;
    }

    public void setNodeId(String nodeId) {
        this.nodeId = nodeId;
    }

    public String getParentNodeId() {
        return parentNodeId;
    }

    public void setParentNodeId(String parentNodeId) {
        this.parentNodeId = parentNodeId;
    }

    public String getPreNodeCommMode() {
        return preNodeCommMode;
    }

    public void setPreNodeCommMode(String preNodeCommMode) {
        this.preNodeCommMode = preNodeCommMode;
    }

    public String getSub1G() {
        return sub1G;
    }

    public void setSub1G(String sub1G) {
        this.sub1G = sub1G;
    }

    public String getZigbee() {
        return zigbee;
    }

    public void setZigbee(String zigbee) {
        this.zigbee = zigbee;
    }

    public void setCriticalNum(String criticalNum) {
        this.criticalNum = criticalNum;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setMajorNum(String majorNum) {
        this.majorNum = majorNum;
    }

    public void setMinorNum(String minorNum) {
        this.minorNum = minorNum;
    }

    public void setModbus(String modbus) {
        this.modbus = modbus;
    }

    public void setPhyType(String phyType) {
        this.phyType = phyType;
    }

    public void setUartid(String uartid) {
        this.uartid = uartid;
    }

    public void setWarningNum(String warningNum) {
        this.warningNum = warningNum;
    }
}
