/*
 * Maps level-two device type ids 2001 through 2015 to named constants, with UNKNOWN carrying -1.
 */
package com.velrotia.app.platform.cloud;

/**
 * 设备类型(mocTypeId)枚举, 未知的 id 对应 UNKNOWN.
 */
public enum DeviceLevelTwoMocTypeEnum {
    CHARGING_TERMINAL(2001),
    SMOKE(2002),
    FLOODING(2003),
    AC_METER(2004),
    DOOR_SENSOR(2005),
    POWER_DISTRIBUTION_DETECTION_BOARD(2006),
    TEMPERATURE_HUMIDITY(2007),
    WIRELESS_COMMUNICATION_EQUIPMENT(2008),
    CHARGE_STACK_CONTROLLER(2009),
    DCDC_GROUP(2010),
    ACDC_GROUP(2011),
    PV_INVERTER(2012),
    DISTRIBUTION_CABINET(2013),
    TEMPERATURE_CONTROL(2014),
    DIRECT_METER(2015),
    UNKNOWN(-1);

    private final int mocTypeId;

    DeviceLevelTwoMocTypeEnum(int mocTypeId) {
        this.mocTypeId = mocTypeId;
    }

    public int getMocTypeId() {
        return mocTypeId;
    }

    /**
     * Scans values() in declaration order and returns the first constant whose id matches, so 2012
     * returns PV_INVERTER. Any id outside 2001 to 2015 gets UNKNOWN from the fallback, so callers
     * test for UNKNOWN rather than null.
     */
    public static DeviceLevelTwoMocTypeEnum getMocTypeEnumByID(int mocTypeId) {
        for (DeviceLevelTwoMocTypeEnum value : values()) {
            if (value.mocTypeId == mocTypeId) {
                return value;
            }
        }
        return UNKNOWN;
    }
}
