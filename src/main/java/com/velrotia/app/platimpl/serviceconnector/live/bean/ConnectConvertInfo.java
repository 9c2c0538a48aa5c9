package com.velrotia.app.platimpl.serviceconnector.live.bean;

/**
 * One entry of the live connection conversion file (LIVE/live_convert_server.json): a connection of
 * the given type to the given address is redirected to ip and port (-1 keeps the caller's port)
 * over the given protocol. target is the address prefix of the master device (ralbetec_server.json).
 */
public class ConnectConvertInfo {
    private String type;

    private String address;

    private String ip;

    private int port = -1;

    private String protocol;

    private String target;

    public String getType() {
        return type;
    }

    /**
     * Whether this entry converts connections to the given address.
     */
    public boolean isConvert(String connectAddress) {
        return address != null && address.equals(connectAddress);
    }

    public String getIp() {
        return ip;
    }

    public int getPort() {
        return port;
    }

    public String getProtocol() {
        return protocol;
    }

    public String getTarget() {
        return target;
    }
}
