package com.velrotia.app.login.data.bean;

/**
 * UPS 发现信息: where the UDP discovery broadcast goes (ip, broadcastPort), the local port that
 * listens for answers (port), and an answer as received (data, with the sender's port). The
 * defaults come from the asset ups_default_info.json.
 */
public class UpsFindBean {
    private String ip;

    private int port;

    private int broadcastPort;

    private byte[] data;

    public String getIp() {
        return ip;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public int getBroadcastPort() {
        return broadcastPort;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }
}
