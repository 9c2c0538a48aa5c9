/*
 * Holds connection settings as strings, each with a plain getter and setter: where to connect by
 * domain or ip and port, a connect type, several timeouts, a device code, a station address and a
 * key. No value is parsed, validated or derived, so a port or a timeout stays text, and empty or
 * malformed input is kept exactly as given until a caller converts it.
 */
package com.velrotia.app.platform.renbedor.bean;

public class IecSignalData {
    /**
     * The timeout fields carry no unit in this class, so code that converts them to numbers must
     * handle null and non-numeric text.
     */
    private String apduTimeout;
    private String connectType;
    private String connectionTimeout;
    private String deviceCode;
    private String domain;
    private String freeTimeout;
    private String ip;
    private String noDataTimeout;
    private String port;
    /**
     * sm4Key is stored and returned as the same String, with no encoding or decoding applied here.
     */
    private String sm4Key;
    private String staAddr;

    public String getApduTimeout() {
        return apduTimeout;
    }

    public void setApduTimeout(String apduTimeout) {
        this.apduTimeout = apduTimeout;
    }

    public String getConnectType() {
        return connectType;
    }

    public void setConnectType(String connectType) {
        this.connectType = connectType;
    }

    public String getConnectionTimeout() {
        return connectionTimeout;
    }

    public void setConnectionTimeout(String connectionTimeout) {
        this.connectionTimeout = connectionTimeout;
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public String getFreeTimeout() {
        return freeTimeout;
    }

    public void setFreeTimeout(String freeTimeout) {
        this.freeTimeout = freeTimeout;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getNoDataTimeout() {
        return noDataTimeout;
    }

    public void setNoDataTimeout(String noDataTimeout) {
        this.noDataTimeout = noDataTimeout;
    }

    public String getPort() {
        return port;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public String getSm4Key() {
        return sm4Key;
    }

    public void setSm4Key(String sm4Key) {
        this.sm4Key = sm4Key;
    }

    public String getStaAddr() {
        return staAddr;
    }

    public void setStaAddr(String staAddr) {
        this.staAddr = staAddr;
    }
}
