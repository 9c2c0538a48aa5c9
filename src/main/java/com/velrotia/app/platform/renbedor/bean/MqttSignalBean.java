/*
 * Holds broker connection settings as strings, each with a plain getter and setter: the connection
 * address, port and type, two codes and two TLS flags. Nothing is parsed or checked, so the port
 * stays text and the flags are not booleans.
 */
package com.velrotia.app.platform.renbedor.bean;

public class MqttSignalBean {
    private String connectDomain;
    private String connectIp;
    private String connectPort;
    private String connectType;
    /**
     * Both TLS flags are strings, so callers compare text values; each reads null until set, and
     * the class does not tie one flag to the other.
     */
    private String enableTlsEncrypt;
    /**
     * factoryCode and vendorCode are independent strings with no format enforced.
     */
    private String factoryCode;
    private String tripletEnableTlsEncrypt;
    private String vendorCode;

    public String getConnectDomain() {
        return connectDomain;
    }

    public void setConnectDomain(String connectDomain) {
        this.connectDomain = connectDomain;
    }

    public String getConnectIp() {
        return connectIp;
    }

    public void setConnectIp(String connectIp) {
        this.connectIp = connectIp;
    }

    public String getConnectPort() {
        return connectPort;
    }

    public void setConnectPort(String connectPort) {
        this.connectPort = connectPort;
    }

    public String getConnectType() {
        return connectType;
    }

    public void setConnectType(String connectType) {
        this.connectType = connectType;
    }

    public String getEnableTlsEncrypt() {
        return enableTlsEncrypt;
    }

    public void setEnableTlsEncrypt(String enableTlsEncrypt) {
        this.enableTlsEncrypt = enableTlsEncrypt;
    }

    public String getFactoryCode() {
        return factoryCode;
    }

    public void setFactoryCode(String factoryCode) {
        this.factoryCode = factoryCode;
    }

    public String getTripletEnableTlsEncrypt() {
        return tripletEnableTlsEncrypt;
    }

    public void setTripletEnableTlsEncrypt(String tripletEnableTlsEncrypt) {
        this.tripletEnableTlsEncrypt = tripletEnableTlsEncrypt;
    }

    public String getVendorCode() {
        return vendorCode;
    }

    public void setVendorCode(String vendorCode) {
        this.vendorCode = vendorCode;
    }
}
