/*
 * Holds three IP strings for a conflict check: operation platform, O&M platform and network
 * configuration. It is Serializable with a fixed serialVersionUID. getOperationAndOmPlatformIps
 * gathers the first two when they are non-empty.
 */
package com.velrotia.app.platform.renbedor.bean;

import com.velrotia.app.base.util.Kits;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 冲突IP实体
 */
public class ConflictIpBean implements Serializable {
    /**
     * A fixed serialVersionUID keeps previously serialized instances readable as long as the field
     * changes stay compatible.
     */
    private static final long serialVersionUID = 8494104134460961129L;

    /**
     * 运营IP
     */
    private String operationPlatformIp;

    /**
     * 运维平台IP
     */
    private String omPlatformIp;

    /**
     * 网络配置IP
     */
    private String networkConfigIp;

    public String getNetworkConfigIp() {
        return networkConfigIp;
    }

    public String getOmPlatformIp() {
        return omPlatformIp;
    }

    /**
     * 获取非空IP列表
     *
     * @return IP列表
     */
    public List<String> getOperationAndOmPlatformIps() {
        // A new list is built on each call, operation platform IP first and O&M IP second;
        // networkConfigIp is never included, so with only the O&M IP set the result has one
        // element.
        List<String> ipList = new ArrayList<>();
        if (!Kits.isEmptySting(operationPlatformIp)) {
            ipList.add(operationPlatformIp);
        }
        if (!Kits.isEmptySting(omPlatformIp)) {
            ipList.add(omPlatformIp);
        }
        return ipList;
    }

    public String getOperationPlatformIp() {
        return operationPlatformIp;
    }

    public void setNetworkConfigIp(String networkConfigIp) {
        this.networkConfigIp = networkConfigIp;
    }

    public void setOmPlatformIp(String omPlatformIp) {
        this.omPlatformIp = omPlatformIp;
    }

    public void setOperationPlatformIp(String operationPlatformIp) {
        this.operationPlatformIp = operationPlatformIp;
    }
}
