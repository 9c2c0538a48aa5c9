package com.velrotia.app.login.data.bean;

import java.io.Serializable;

/**
 * 服务器地址信息: the entries of the "addresses" list a server-config screen is opened with (JSON),
 * or an address taken from the login history. The port is kept as text, as the screen edits it.
 */
public class SeverInfoBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String name;

    private String ip;

    private String port;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getPort() {
        return port;
    }

    public void setPort(String port) {
        this.port = port;
    }
}
