/*
 * A node of a domain tree. Jackson uses field access, so every private field maps to JSON whether
 * or not it has an accessor. The identity and display fields (dn, name, type name, status, alarm
 * status and the device-node flag) have both getters and setters. The GIS, guns, type, solution,
 * path and icon fields have setters only, so this class never reads them back.
 */
package com.velrotia.app.platform.sitenodemanager.bean;

import com.fasterxml.jackson.annotation.JsonAutoDetect;

@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
public class DomainNode {
    private String alarmStatus;
    /**
     * A boxed Boolean, so "not set" stays null and is kept apart from false.
     */
    private Boolean domainIsDevNode;
    private String nodeDn;
    private String nodeName;
    private String nodeTypeName;
    private String status;
    private String gisDescription;
    /**
     * Coordinates are kept as text, so callers must parse them before using them as numbers.
     */
    private String gisLatitude;
    private String gisLongitude;
    private String gunsAmount;
    private String nodeType;
    private String solutionMocName;
    private String totalDevice;
    /**
     * Primitive ints read as 0 when never set, unlike the String fields, which stay null.
     */
    private int mocId;
    private String nodeTypeParentId;
    private String nodeTypeParentName;
    private String nodePath;
    private String iconPath;
    private String typeId;
    private int solutionMocId;

    /**
     * No-argument constructor so Jackson can create instances before filling the fields.
     */
    public DomainNode() {
    }

    /**
     * Builds a node with only dn and name; every other field stays null, or 0 for the two ints.
     */
    public DomainNode(String nodeDn, String nodeName) {
        this.nodeDn = nodeDn;
        this.nodeName = nodeName;
    }

    public String getAlarmStatus() {
        return alarmStatus;
    }

    public void setAlarmStatus(String alarmStatus) {
        this.alarmStatus = alarmStatus;
    }

    public Boolean getDomainIsDevNode() {
        return domainIsDevNode;
    }

    public void setDomainIsDevNode(Boolean domainIsDevNode) {
        this.domainIsDevNode = domainIsDevNode;
    }

    public String getNodeDn() {
        return nodeDn;
    }

    public void setNodeDn(String nodeDn) {
        this.nodeDn = nodeDn;
    }

    public String getNodeName() {
        return nodeName;
    }

    public void setNodeName(String nodeName) {
        this.nodeName = nodeName;
    }

    public String getNodeTypeName() {
        return nodeTypeName;
    }

    public void setNodeTypeName(String nodeTypeName) {
        this.nodeTypeName = nodeTypeName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setGisDescription(String gisDescription) {
        this.gisDescription = gisDescription;
    }

    public void setGisLatitude(String gisLatitude) {
        this.gisLatitude = gisLatitude;
    }

    public void setGisLongitude(String gisLongitude) {
        this.gisLongitude = gisLongitude;
    }

    public void setGunsAmount(String gunsAmount) {
        this.gunsAmount = gunsAmount;
    }

    public void setNodeType(String nodeType) {
        this.nodeType = nodeType;
    }

    public void setSolutionMocName(String solutionMocName) {
        this.solutionMocName = solutionMocName;
    }

    public void setTotalDevice(String totalDevice) {
        this.totalDevice = totalDevice;
    }

    public void setMocId(int mocId) {
        this.mocId = mocId;
    }

    public void setNodeTypeParentId(String nodeTypeParentId) {
        this.nodeTypeParentId = nodeTypeParentId;
    }

    public void setNodeTypeParentName(String nodeTypeParentName) {
        this.nodeTypeParentName = nodeTypeParentName;
    }

    public void setNodePath(String nodePath) {
        this.nodePath = nodePath;
    }

    public void setIconPath(String iconPath) {
        this.iconPath = iconPath;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public void setSolutionMocId(int solutionMocId) {
        this.solutionMocId = solutionMocId;
    }
}
