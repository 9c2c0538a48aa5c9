package com.velrotia.app.platform.renbedor.bean;

/**
 * 充电桩 WiFi 扫描模式: AP 热点, STA 站点, STA_CACHE 站点缓存的扫描结果; type 为下发给设备的模式值
 */
public enum ChargerWifiMode {
    AP(0),
    STA(1),
    STA_CACHE(2);

    private final int type;

    ChargerWifiMode(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
