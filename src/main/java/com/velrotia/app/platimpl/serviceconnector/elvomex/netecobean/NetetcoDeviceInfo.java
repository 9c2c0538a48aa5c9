/*
 * One device tree node: DN, name, parent DN, type id and name, status, a leaf flag and child nodes
 * of the same class, so the tree nests recursively.
 */
package com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean;

import java.util.List;

/**
 * 设备树节点
 */
public class NetetcoDeviceInfo {
    private String dn;

    private String name;

    private String parentDn;

    private int typeId;

    private String typeName;

    private String moStatus;

    /**
     * leaf is a boxed Boolean, so it is null when absent, and unboxing getLeaf() into a boolean
     * then throws NullPointerException.
     */
    private Boolean leaf;

    private List<NetetcoDeviceInfo> children;

    public String getDn() {
        return dn;
    }

    public String getName() {
        return name;
    }

    public String getParentDn() {
        return parentDn;
    }

    public int getTypeId() {
        return typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getMoStatus() {
        return moStatus;
    }

    public Boolean getLeaf() {
        return leaf;
    }

    public List<NetetcoDeviceInfo> getChildren() {
        return children;
    }
}
