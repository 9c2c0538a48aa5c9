/*
 * Public connection fields: address and port as strings, plus three int flags.
 */
package com.velrotia.app.platform.renbedor.bean;

public class NorthBoundModbusBean {
    public String connectIp;
    public String connectPort;
    public int connectEnable;
    public int networkMode;
    public int certificationEnable;
}
