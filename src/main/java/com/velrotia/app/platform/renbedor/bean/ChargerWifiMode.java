package com.velrotia.app.platform.renbedor.bean;

/**
 * 充电桩 WiFi 扫描模式: AP 热点, STA 站点, STA_CACHE 站点缓存的扫描结果
 */
public enum ChargerWifiMode {
    AP,
    STA,
    STA_CACHE
}
