/*
 * Enumerates signal operations such as device resets, start/stop charging control, cloud
 * connection settings, keys and maintenance actions, each bound to a hex string signal id read
 * through the public field or getSignalId(). allValues() returns all constants as a new array in
 * declaration order.
 */
package app.device.signal;

/**
 * 信号类型
 */
public enum SignalType {
    /**
     * 充电主机控制板复位
     */
    CHARGE_HOST_CONTROLLER_RESET("0x200b"),
    /**
     * 能量路由板复位
     */
    ENERGY_ROUTING_BOARD_RESET("0x2009"),
    /**
     * 核心控制板复位
     */
    CORE_CONTROLLER_RESET("0x200c"),
    /**
     * 温度检测单元复位
     */
    TEMPERATURE_DETECTION_UNIT_RESET("0x2012"),
    /**
     * 温度检测板复位
     */
    TEMPERATURE_DETECTION_BOARD_RESET("0x201c"),
    /**
     * 烟感传感器复位
     */
    SMOKE_SENSOR_RESET("0x2149"),
    /**
     * 直流充电枪复位
     */
    DC_CHARGING_GUN_RESET("0x2050"),
    /**
     * 水冷枪头复位
     */
    DC_CHARGING_GUN_RESET_LIQUID_COOLED_GUN_HEAD("0x2075"),
    /**
     * 启停充控制
     */
    DC_CHARGING_GUN_CTRL_START_STOP_CHARGING("0x203C"),
    /**
     * 直流充电灯板复位
     */
    DC_CHARGING_LAMP_BOARD_RESET("0x2005"),
    /**
     * 绝缘检测模块复位
     */
    INSULATION_DETECTION_MODULE_RESET("0x2001"),
    /**
     * 功率检测板复位
     */
    POWER_DETECTION_BOARD_RESET("0x2001"),
    /**
     * 充电主机控制板刷新秘钥
     */
    CHARGE_HOST_CONTROLLER_REFRESH_KEY("0x200c"),
    /**
     * 充电主机带电维护
     */
    CHARGE_HOST_MAINTAIN_WITH_POWER("0x2a13"),

    /**
     * 充电主机充电资格状态复位
     */
    CHARGE_HOST_RESET_QUALIFICATION_STATUS("0x2a39"),
    /**
     * 充电主机连接云平台的IP地址Signal Id
     */
    CONNECT_IP_SIGNAL_ID("0x2036"),
    /**
     * 充电主机连接云平台的域名Signal Id
     */
    CONNECT_DOMAIN_SIGNAL_ID("0x2034"),
    /**
     * 充电主机配置连接云平台类型Signal Id
     */
    CONNECT_TYPE_SIGNAL_ID("0x2033"),
    /**
     * 充电主机删除设备Signal Id
     */
    DELETE_DEVICE_SIGNAL_ID("0x201f"),
    /**
     * 无线通信设备APN/PWD
     */
    WIRELESS_COMMUNICATION_APN_PWD("0x2243"),
    /**
     * 直流功率模块冷却液流量保护
     */
    DC_MODULE_COOLANT_FLOW_PROTECTION("0x2007"),
    /**
     * 功率检测板单元复位
     */
    POWER_DETECTION_BOARD_UNIT_RESET("0x2035"),
    /**
     * 充电主机SM4密钥
     */
    CHARGE_HOST_KEY_SM4("0x204d"),
    /**
     * 充电主机恢复出厂设置
     */
    CHARGE_HOST_RESTORE_FACTORY_SETTINGS("0x2094"),
    /**
     * 重置PMS挑战认证信息
     */
    RESET_PMS_BIN_CHALLENGE_AUTH_INFO("0x206c");

    /**
     * Ids are not unique: CORE_CONTROLLER_RESET and CHARGE_HOST_CONTROLLER_REFRESH_KEY both hold
     * "0x200c", and INSULATION_DETECTION_MODULE_RESET and POWER_DETECTION_BOARD_RESET both hold
     * "0x2001", so the string alone does not identify one constant.
     */
    public final String signalId;

    /**
     * The string is stored exactly as given, with no case folding, so
     * DC_CHARGING_GUN_CTRL_START_STOP_CHARGING keeps its uppercase "0x203C" while the rest are
     * lowercase, and a case-sensitive equals against "0x203c" would not match it.
     */
    SignalType(String signalId) {
        this.signalId = signalId;
    }

    /**
     * 获取所有信号类型值。
     *
     * @return 所有信号类型值组成的 SignalType 数组
     */
    public static SignalType[] allValues() {
        // Lists all 25 constants in the same order as values(), building a new array each time so
        // callers may change it freely.
        return new SignalType[]{
            CHARGE_HOST_CONTROLLER_RESET,
            ENERGY_ROUTING_BOARD_RESET,
            CORE_CONTROLLER_RESET,
            TEMPERATURE_DETECTION_UNIT_RESET,
            TEMPERATURE_DETECTION_BOARD_RESET,
            SMOKE_SENSOR_RESET,
            DC_CHARGING_GUN_RESET,
            DC_CHARGING_GUN_RESET_LIQUID_COOLED_GUN_HEAD,
            DC_CHARGING_GUN_CTRL_START_STOP_CHARGING,
            DC_CHARGING_LAMP_BOARD_RESET,
            INSULATION_DETECTION_MODULE_RESET,
            POWER_DETECTION_BOARD_RESET,
            CHARGE_HOST_CONTROLLER_REFRESH_KEY,
            CHARGE_HOST_MAINTAIN_WITH_POWER,
            CHARGE_HOST_RESET_QUALIFICATION_STATUS,
            CONNECT_IP_SIGNAL_ID,
            CONNECT_DOMAIN_SIGNAL_ID,
            CONNECT_TYPE_SIGNAL_ID,
            DELETE_DEVICE_SIGNAL_ID,
            WIRELESS_COMMUNICATION_APN_PWD,
            DC_MODULE_COOLANT_FLOW_PROTECTION,
            POWER_DETECTION_BOARD_UNIT_RESET,
            CHARGE_HOST_KEY_SM4,
            CHARGE_HOST_RESTORE_FACTORY_SETTINGS,
            RESET_PMS_BIN_CHALLENGE_AUTH_INFO
        };
    }

    /**
     * 获取信号标识(16进制)
     *
     * @return 信号标识
     */
    public String getSignalId() {
        // Returns the stored string unchanged, including its "0x" prefix; to get the number a
        // caller strips the prefix and parses with radix 16, e.g. "0x2001" gives 8193.
        return signalId;
    }
}
