/*
 * Enumerates device kinds, each bound to a fixed hex string id such as "0xb241" that callers read
 * through the public field or getTypeId(). allValues() hands out the same constants in declaration
 * order.
 */
package app.device.signal;

/**
 * 设备类型
 */
public enum DeviceType {
    /**
     * 充电主机
     */
    CHARGE_HOST("0xb241"),
    /**
     * 充电主机控制板
     */
    CHARGE_HOST_CONTROLLER("0xb242"),
    /**
     * 能量路由板
     */
    ENERGY_ROUTING_BOARD("0xb20f"),
    /**
     * 核心控制板
     */
    CORE_CONTROLLER("0xb23d"),
    /**
     * 温度检测单元
     */
    TEMPERATURE_DETECTION_UNIT("0xb25f"),
    /**
     * 温度检测板
     */
    TEMPERATURE_DETECTION_BOARD("0x8001"),
    /**
     * 烟感传感器
     */
    SMOKE_SENSOR("0x8082"),
    /**
     * 直流充电枪
     */
    DC_CHARGING_GUN("0xb20d"),
    /**
     * 直流充电灯板
     */
    DC_CHARGING_LAMP_BOARD("0xb24b"),
    /**
     * 绝缘检测模块
     */
    INSULATION_DETECTION_MODULE("0x9024"),
    /**
     * 功率检测板
     */
    POWER_DETECTION_BOARD("0x8001"),
    /**
     * 无线通信设备
     */
    WIRELESS_COMMUNICATION_EQUIPMENT("0xb20b"),
    /**
     * 直流功率模块
     */
    DC_POWER_MODULE("0xb249"),
    /**
     * 功率检测板单元
     */
    POWER_DETECTION_BOARD_UNIT("0xb24a");


    /**
     * Ids are not unique: TEMPERATURE_DETECTION_BOARD and POWER_DETECTION_BOARD both hold
     * "0x8001", so matching on this string alone cannot tell those two apart.
     */
    public final String typeId;

    DeviceType(String typeId) {
        this.typeId = typeId;
    }

    /**
     * 获取设备的类型列表
     *
     * @return 设备的类型列表
     */
    public static DeviceType[] allValues() {
        // Builds a fresh array on every call, in the same order as the declarations, so a caller
        // may reorder or overwrite it without affecting other callers.
        return new DeviceType[]{
            CHARGE_HOST,
            CHARGE_HOST_CONTROLLER,
            ENERGY_ROUTING_BOARD,
            CORE_CONTROLLER,
            TEMPERATURE_DETECTION_UNIT,
            TEMPERATURE_DETECTION_BOARD,
            SMOKE_SENSOR,
            DC_CHARGING_GUN,
            DC_CHARGING_LAMP_BOARD,
            INSULATION_DETECTION_MODULE,
            POWER_DETECTION_BOARD,
            WIRELESS_COMMUNICATION_EQUIPMENT,
            DC_POWER_MODULE,
            POWER_DETECTION_BOARD_UNIT
        };
    }

    /**
     * 获取设备类型标识符。
     *
     * @return 设备类型标识符
     */
    public String getTypeId() {
        return typeId;
    }
}
