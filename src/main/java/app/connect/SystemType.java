package app.connect;

/**
 * 服务定位系统类型
 */
public enum SystemType {
    // network management for local type
    NM,
    // NMS service type
    NMSAAS,
    //  U Account request type
    UACCOUNT,
    // 三合一近端连接
    EDCM_EXPERIENCE,
    FM,
    // 直连ups
    UPS,
    //直连live
    LIVE,
    //直连battery
    BATTERY,
    //直连fusion_solar_charger
    FUSION_SOLAR_CHARGER,
    /**
     * UNKNOWN is an ordinary key; createConnector throws for it unless a supplier is registered.
     */
    UNKNOWN,
    // 定位远端子设备
    NEAR_END_DEVICE,
    // 定位转发FM子设备
    MODBUS_TRANSFORM,
    //北向 ogd 底座
    HOUP,
    //torrevia
    TORREVIA,
    //网管 potal 连接
    SITE_ELVOMEX
}
