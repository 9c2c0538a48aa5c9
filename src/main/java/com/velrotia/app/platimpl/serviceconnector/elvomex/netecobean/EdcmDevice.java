package com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean;

import com.velrotia.app.platform.sitenodemanager.bean.DomainNode;

/**
 * 站点下的设备 (experience-mode device list): shown as a device node of the site tree.
 */
public class EdcmDevice {
    private String dn;

    private String name;

    private String type;

    public String getDn() {
        return dn;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    /**
     * 转为站点树的设备节点
     *
     * @return node with this device's dn, name and type
     */
    public DomainNode convertToDomainNode() {
        DomainNode node = new DomainNode();
        node.setNodeDn(dn);
        node.setNodeName(name);
        node.setNodeType(type);
        node.setDomainIsDevNode(true);
        return node;
    }
}
