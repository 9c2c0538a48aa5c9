package com.velrotia.app.login.data.bean;

/**
 * 设备网段配置: the address segment (asset JSON) by which an older device version is recognised
 * from the phone's Wi-Fi address.
 */
public class IpAddressSegmentBean {
    private String ipAddressSegment;

    public String getIpAddressSegment() {
        return ipAddressSegment;
    }
}
