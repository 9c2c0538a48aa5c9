/*
 * Maps a device type id, given as an int or a numeric string, to an Android drawable resource id
 * by trying several per-level enum tables in a fixed order. Each table method converts the id to
 * its level's enum and switches over a few cases. It returns 0 when that level has no icon, and
 * callers read that 0 as the signal to try the next table. The filled-icon path and the line-icon
 * path use separate tables. Only the string entry points substitute a default drawable, so the int
 * entry point can still return 0.
 */
package com.velrotia.app.uikit.util;

import com.velrotia.app.base.util.Kits;
import com.velrotia.app.platform.cloud.DeviceLevelOneMocTypeEnum;
import com.velrotia.app.platform.cloud.DeviceLevelThreeMocTypeEnum;
import com.velrotia.app.platform.cloud.DeviceLevelTwoMocTypeEnum;
import com.velrotia.app.uikit.R;

/**
 * 设备图标类
 */
public class DeviceIconMapper {
    /**
     * 通过设备类型Id获取对应的图表
     *
     * @param mocTypeId 设备的mocTypeId
     * @return 对应的设备资源图标
     */
    public static int getIconByMocType(int mocTypeId) {
        // Order decides which table answers. The level-one charging host is tried first, then the
        // level-two table, then level three, and the first nonzero result ends the search.
        int resourceId = getLevelOneDeviceIcon(mocTypeId);
        if (resourceId == 0) {
            resourceId = getLevelTwoIcon(mocTypeId);
        }
        if (resourceId == 0) {
            resourceId = getLevelThreeDeviceIcon(mocTypeId);
        }
        // Returns 0 when none of the three tables has an icon. getLevelTwoDeviceIcon is not
        // consulted here, so a PV_INVERTER id yields 0 from this method.
        return resourceId;
    }

    /**
     * 获取线型设备图标
     *
     * @param mocTypeIdStr 设备类型Id字符串
     * @return 对应的设备资源图标
     */
    public static int getLineDeviceIcon(String mocTypeIdStr) {
        // The line path never checks the level-one table; it tries the level-two line table first
        // and then the level-three line table.
        int mocTypeId = Kits.parseInt(mocTypeIdStr);
        int resourceId = getLevelTwoLineIcon(mocTypeId);
        if (resourceId == 0) {
            resourceId = getLevelThreeLineIcon(mocTypeId);
        }
        if (resourceId == 0) {
            // Reached for types missing from both line tables, such as DCDC_ITEM and ACDC_ITEM,
            // which have filled icons but no line icons.
            resourceId = R.drawable.uikit_ic_line_device_default;
        }
        return resourceId;
    }

    /**
     * 通过设备类型Id获取对应的图表
     *
     * @param mocTypeIdStr 设备类型Id字符串
     * @return 对应的设备资源图标
     */
    public static int getDeviceIcon(String mocTypeIdStr) {
        int mocTypeId = Kits.parseInt(mocTypeIdStr);
        // Runs the full level-one, level-two, level-three chain first and then the second
        // level-two table, so a PV_INVERTER id is resolved only at the second step.
        int resourceId = getIconByMocType(mocTypeId);
        if (resourceId == 0) {
            resourceId = getLevelTwoDeviceIcon(mocTypeId);
        }
        if (resourceId == 0) {
            // Fallback that keeps this method from ever returning 0, unlike getIconByMocType.
            resourceId = R.drawable.uikit_ic_default_device;
        }
        return resourceId;
    }

    /**
     * Second level-two table, holding types that getLevelTwoIcon leaves at 0. Of the methods
     * shown, only getDeviceIcon reaches it.
     */
    public static int getLevelTwoDeviceIcon(int mocTypeId) {
        DeviceLevelTwoMocTypeEnum mocTypeEnum = DeviceLevelTwoMocTypeEnum.getMocTypeEnumByID(mocTypeId);
        switch (mocTypeEnum) {
            case PV_INVERTER:
                return R.drawable.uikit_ic_pv_inverter;
            case DISTRIBUTION_CABINET:
                return R.drawable.uikit_ic_distribution_cabinet;
            case TEMPERATURE_CONTROL:
                return R.drawable.uikit_ic_temperature_control;
            case DIRECT_METER:
                return R.drawable.uikit_ic_direct_meter;
            default:
                return 0;
        }
    }

    /**
     * Only CHARGING_HOST has a level-one icon. equals is called on the constant, so a null lookup
     * result simply yields 0.
     */
    public static int getLevelOneDeviceIcon(int mocTypeId) {
        DeviceLevelOneMocTypeEnum mocTypeEnum = DeviceLevelOneMocTypeEnum.getMocTypeEnumByID(mocTypeId);
        if (DeviceLevelOneMocTypeEnum.CHARGING_HOST.equals(mocTypeEnum)) {
            return R.drawable.uikit_ic_charging_host;
        }
        return 0;
    }

    /**
     * Filled icons for level-three types; any other enum value gives 0 so the caller can fall
     * through.
     */
    public static int getLevelThreeDeviceIcon(int mocTypeId) {
        DeviceLevelThreeMocTypeEnum mocTypeEnum = DeviceLevelThreeMocTypeEnum.getMocTypeEnumByID(mocTypeId);
        switch (mocTypeEnum) {
            case CHARGING_PILE:
                return R.drawable.uikit_ic_charging_pile;
            case ELECTRIC_VEHICLE_BATTERY:
                return R.drawable.uikit_ic_electric_vehicle_battery;
            case DCDC_ITEM:
                return R.drawable.uikit_ic_dcdc_item;
            case ACDC_ITEM:
                return R.drawable.uikit_ic_acdc_item;
            case LIGHT_CONTROL_UNIT:
                return R.drawable.uikit_ic_light_control_unit;
            case RFID_CARD_READER:
                return R.drawable.uikit_ic_rfid_card_reader;
            default:
                return 0;
        }
    }

    /**
     * Line variant of the level-three table. It has no case for DCDC_ITEM or ACDC_ITEM, so those
     * give 0 here.
     */
    public static int getLevelThreeLineIcon(int mocTypeId) {
        DeviceLevelThreeMocTypeEnum mocTypeEnum = DeviceLevelThreeMocTypeEnum.getMocTypeEnumByID(mocTypeId);
        switch (mocTypeEnum) {
            case CHARGING_PILE:
                return R.drawable.uikit_ic_line_charging_pile;
            case ELECTRIC_VEHICLE_BATTERY:
                return R.drawable.uikit_ic_line_electric_vehicle_battery;
            case LIGHT_CONTROL_UNIT:
                return R.drawable.uikit_ic_line_light_control_unit;
            case RFID_CARD_READER:
                return R.drawable.uikit_ic_line_rfid_card_reader;
            default:
                return 0;
        }
    }

    /**
     * Main level-two filled table used by getIconByMocType. TEMPERATURE_CONTROL is absent here and
     * is found only through getLevelTwoDeviceIcon.
     */
    public static int getLevelTwoIcon(int mocTypeId) {
        DeviceLevelTwoMocTypeEnum mocTypeEnum = DeviceLevelTwoMocTypeEnum.getMocTypeEnumByID(mocTypeId);
        switch (mocTypeEnum) {
            case CHARGING_TERMINAL:
                return R.drawable.uikit_ic_charging_terminal;
            case SMOKE:
                return R.drawable.uikit_ic_smoke;
            case FLOODING:
                return R.drawable.uikit_ic_flooding;
            case AC_METER:
                return R.drawable.uikit_ic_ac_meter;
            case DOOR_SENSOR:
                return R.drawable.uikit_ic_door_sensor;
            case POWER_DISTRIBUTION_DETECTION_BOARD:
                return R.drawable.uikit_ic_power_distribution_detection_board;
            case TEMPERATURE_HUMIDITY:
                return R.drawable.uikit_ic_temperature_humidity;
            case WIRELESS_COMMUNICATION_EQUIPMENT:
                return R.drawable.uikit_ic_wireless_communication_equipment;
            case CHARGE_STACK_CONTROLLER:
                return R.drawable.uikit_ic_charge_stack_controller;
            case DCDC_GROUP:
                return R.drawable.uikit_ic_dcdc_group;
            case ACDC_GROUP:
                return R.drawable.uikit_ic_acdc_group;
            default:
                return 0;
        }
    }

    /**
     * Line-icon level-two table. It includes TEMPERATURE_CONTROL but has no case for
     * POWER_DISTRIBUTION_DETECTION_BOARD, TEMPERATURE_HUMIDITY, DCDC_GROUP, ACDC_GROUP,
     * PV_INVERTER, DISTRIBUTION_CABINET or DIRECT_METER. Those fall through to the level-three
     * line table or the default line icon.
     */
    public static int getLevelTwoLineIcon(int mocTypeId) {
        DeviceLevelTwoMocTypeEnum mocTypeEnum = DeviceLevelTwoMocTypeEnum.getMocTypeEnumByID(mocTypeId);
        switch (mocTypeEnum) {
            case CHARGING_TERMINAL:
                return R.drawable.uikit_ic_line_charging_terminal;
            case SMOKE:
                return R.drawable.uikit_ic_line_smoke;
            case FLOODING:
                return R.drawable.uikit_ic_line_flooding;
            case AC_METER:
                return R.drawable.uikit_ic_line_ac_meter;
            case DOOR_SENSOR:
                return R.drawable.uikit_ic_line_door_sensor;
            case WIRELESS_COMMUNICATION_EQUIPMENT:
                return R.drawable.uikit_ic_line_wireless_communication_equipment;
            case CHARGE_STACK_CONTROLLER:
                return R.drawable.uikit_ic_line_charge_stack_controller;
            case TEMPERATURE_CONTROL:
                return R.drawable.uikit_ic_line_temperature_control;
            default:
                return 0;
        }
    }
}
