/*
 * Exposes three public fields: an int support flag, a function id and raw parameter bytes. The
 * array is stored and handed out by reference, so changes through any holder are shared.
 */
package com.velrotia.app.platform.monitormanager.bean;

public class BinMultiLevelDeviceCapabilityBean {
    public int isSupport;
    public int funId;
    public byte[] params;
}
