/*
 * Holds connection settings for an operation link: connect type, domain, ip, port, path, user and
 * password as strings, plus a SignalDataBean and a separate string value for the web socket
 * protocol. Getters and setters only store and return values, with no parsing or checks.
 */
package com.velrotia.app.platform.renbedor.bean;

import com.velrotia.app.platform.cloud.bean.SignalDataBean;

public class OperationInfoBean {
    private String connectType;
    private String domain;
    private String ip;
    /**
     * password is held as a String and returned unchanged by its getter.
     */
    private String password;
    private String path;
    private String port;
    private String user;
    /**
     * webSocketProtocolBean and webSocketProtocolValue are set independently, and changing one
     * does not update the other, so a caller that needs both must set both.
     */
    private SignalDataBean webSocketProtocolBean;
    private String webSocketProtocolValue;

    public String getConnectType() {
        return connectType;
    }

    public void setConnectType(String connectType) {
        this.connectType = connectType;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getPassword() {
        return password;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getPort() {
        return port;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public SignalDataBean getWebSocketProtocolBean() {
        return webSocketProtocolBean;
    }

    public void setWebSocketProtocolBean(SignalDataBean webSocketProtocolBean) {
        this.webSocketProtocolBean = webSocketProtocolBean;
    }

    public String getWebSocketProtocolValue() {
        return webSocketProtocolValue;
    }

    public void setWebSocketProtocolValue(String webSocketProtocolValue) {
        this.webSocketProtocolValue = webSocketProtocolValue;
    }
}
