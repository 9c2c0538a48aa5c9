/*
 * Maps level-three device type ids 3001 to 3006 to named constants, with UNKNOWN carrying -1.
 */
package com.velrotia.app.platform.cloud;

/**
 * 设备类型(mocTypeId)枚举, 未知的 id 对应 UNKNOWN.
 */
public enum DeviceLevelThreeMocTypeEnum {
    CHARGING_PILE(3001),
    ELECTRIC_VEHICLE_BATTERY(3002),
    DCDC_ITEM(3003),
    ACDC_ITEM(3004),
    LIGHT_CONTROL_UNIT(3005),
    RFID_CARD_READER(3006),
    UNKNOWN(-1);

    private final int mocTypeId;

    DeviceLevelThreeMocTypeEnum(int mocTypeId) {
        this.mocTypeId = mocTypeId;
    }

    public int getMocTypeId() {
        return mocTypeId;
    }

    /**
     * Does a linear search over values(). 3004 returns ACDC_ITEM, while an id outside the list,
     * such as 3007, falls through to UNKNOWN without throwing.
     */
    public static DeviceLevelThreeMocTypeEnum getMocTypeEnumByID(int mocTypeId) {
        for (DeviceLevelThreeMocTypeEnum value : values()) {
            if (value.mocTypeId == mocTypeId) {
                return value;
            }
        }
        return UNKNOWN;
    }
}
