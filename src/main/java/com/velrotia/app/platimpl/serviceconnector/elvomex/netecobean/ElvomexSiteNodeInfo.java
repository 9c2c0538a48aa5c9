/*
 * One node of the site tree: DN, name, type, type and moc ids, coordinates, address, domain path,
 * status and icon path, all read-only.
 */
package com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean;

/**
 * 站点树节点
 */
public class ElvomexSiteNodeInfo {
    private String nodeDn;

    private String nodeName;

    private String nodeType;

    /**
     * typeId, mocId and solutionMocId are ints that are 0 when the reply omits them.
     */
    private int typeId;

    private int mocId;

    private int solutionMocId;

    /**
     * latitude and longitude are strings, so callers must parse them to use them as numbers;
     * nothing here validates them.
     */
    private String latitude;

    private String longitude;

    private String address;

    private String domainPath;

    private String status;

    private String iconPath;

    public String getNodeDn() {
        return nodeDn;
    }

    public String getNodeName() {
        return nodeName;
    }

    public String getNodeType() {
        return nodeType;
    }

    public int getTypeId() {
        return typeId;
    }

    public int getMocId() {
        return mocId;
    }

    public int getSolutionMocId() {
        return solutionMocId;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getAddress() {
        return address;
    }

    public String getDomainPath() {
        return domainPath;
    }

    public String getStatus() {
        return status;
    }

    public String getIconPath() {
        return iconPath;
    }
}
