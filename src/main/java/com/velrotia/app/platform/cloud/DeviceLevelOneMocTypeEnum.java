/*
 * Maps the level-one device type id to a constant. getMocTypeEnumByID walks values() in order and
 * returns the first match, so 1001 gives CHARGING_HOST and every other id gives UNKNOWN, never
 * null.
 */
package com.velrotia.app.platform.cloud;

/**
 * 设备类型(mocTypeId)枚举, 未知的 id 对应 UNKNOWN.
 */
public enum DeviceLevelOneMocTypeEnum {
    CHARGING_HOST(1001),
    UNKNOWN(-1);

    private final int mocTypeId;

    DeviceLevelOneMocTypeEnum(int mocTypeId) {
        this.mocTypeId = mocTypeId;
    }

    public int getMocTypeId() {
        return mocTypeId;
    }

    public static DeviceLevelOneMocTypeEnum getMocTypeEnumByID(int mocTypeId) {
        for (DeviceLevelOneMocTypeEnum value : values()) {
            if (value.mocTypeId == mocTypeId) {
                return value;
            }
        }
        return UNKNOWN;
    }
}
