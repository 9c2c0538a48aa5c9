/*
 * Describes one Wi-Fi network or interface: its channel, signal strength, SSID, password,
 * encryption and DHCP types, address settings, status and connect start time. Jackson reads and
 * writes the private fields directly, so JSON names follow the field names. WifiResultBean holds
 * one instance for the access point and lists of instances for station networks.
 */
package com.velrotia.app.platform.renbedor.bean;

import com.fasterxml.jackson.annotation.JsonAutoDetect;

@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
public class WifiBean {
    /**
     * Several small values are stored as bytes, so they hold only -128 to 127; an int above 127
     * cast in wraps to a negative value.
     */
    private byte channel;
    private long connectRouteStartTime;
    private byte dhcpType;
    private byte encryptionType;
    private String gateway;
    private String ip;
    private String mask;
    private int operationType;
    private String passWd;
    private byte rssi;
    private String ssid;
    private byte status;
    /**
     * Has a getter but no setter, so it is assigned only through Jackson field binding or inside
     * the class.
     */
    private byte weakPwdCheck;
    /**
     * Has a setter but no getter, though Jackson's field visibility still includes it when
     * serializing.
     */
    private String mac;

    public byte getChannel() {
        return channel;
    }

    public void setChannel(byte channel) {
        this.channel = channel;
    }

    public long getConnectRouteStartTime() {
        return connectRouteStartTime;
    }

    public void setConnectRouteStartTime(long connectRouteStartTime) {
        this.connectRouteStartTime = connectRouteStartTime;
    }

    public byte getDhcpType() {
        return dhcpType;
    }

    public void setDhcpType(byte dhcpType) {
        this.dhcpType = dhcpType;
    }

    public byte getEncryptionType() {
        return encryptionType;
    }

    public void setEncryptionType(byte encryptionType) {
        this.encryptionType = encryptionType;
    }

    public String getGateway() {
        return gateway;
    }

    public void setGateway(String gateway) {
        this.gateway = gateway;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getMask() {
        return mask;
    }

    public void setMask(String mask) {
        this.mask = mask;
    }

    public int getOperationType() {
        return operationType;
    }

    public void setOperationType(int operationType) {
        this.operationType = operationType;
    }

    public String getPassWd() {
        return passWd;
    }

    public void setPassWd(String passWd) {
        this.passWd = passWd;
    }

    public byte getRssi() {
        return rssi;
    }

    public void setRssi(byte rssi) {
        this.rssi = rssi;
    }

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public byte getStatus() {
        return status;
    }

    public void setStatus(byte status) {
        this.status = status;
    }

    public byte getWeakPwdCheck() {
        return weakPwdCheck;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }
}
