package app.battery.excel;

/**
 * BatteryTestConstants
 *
 */
public class BatteryTestConstants {
    /**
     * 8004电池类型
     */
    public static final String BATTERY_TYPE_CODE_8004 = "0x8004";

    /**
     * 8018电池类型
     */
    public static final String BATTERY_TYPE_CODE_8018 = "0x8018";
}
