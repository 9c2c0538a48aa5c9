/*
 * Enumerates device features, each with a Chinese display name, an index and a length. Indexes run
 * from 1 to 28 in declaration order with no gaps. FEATURE_CELL_TYPE has length 2 and every other
 * constant has length 1. allFeatures returns a new array on each call, so a caller that changes it
 * does not affect other callers.
 */
package app.alarm;

public enum FeatureType {
    FEATURE_CELL_TYPE("电芯类型", 1, 2),
    FEATURE_ANTI_THEFT("防盗分钟设置", 2, 1),
    FEATURE_5G("5G特性", 3, 1),
    FEATURE_CHARGE_LIMIT_COEFT("默认充电限电点设置", 4, 1),
    FEATURE_EXPORT_SHORT_CIRCUIT_LOGS("内短路日志导出功能", 5, 1),
    FEATURE_DIFF_CONFIG("差异化配置能力", 6, 1),
    FEATURE_SERVER_YEAR("服务年限能力", 7, 1),
    FEATURE_INNER_TEM("内部环境温度上报", 8, 1),
    FEATURE_SETTING_MODE("主备用模式设置", 9, 1),
    FEATURE_RECOVER_SET("默认设置功能", 10, 1),
    FEATURE_MAX_POWER("实时最大放电功率上报", 11, 1),
    FEATURE_SELF_HEATING("自加热功能", 12, 1),
    FEATURE_GYROSCOPE_CHANNEL("陀螺仪撤防增强能力通道", 13, 1),
    FEATURE_SHORT_TIME_POWER_SETTING("短时大功率放电设置", 14, 1),
    FEATURE_EQUIVALENT_BATTERY_MODE("电池模式等效串数设置", 15, 1),
    FEATURE_DISCHARGE_VOLTAGE_OFFSET("放电电压偏移量设置", 16, 1),
    FEATURE_ACTIVATION_DISCHARGE_ENABLE("锂电激活放电使能", 17, 1),
    FEATURE_COUNTING_CYCLES("计循环次数能力功能", 18, 1),
    FEATURE_FREE_FLOW("自由流特性", 19, 1),
    FEATURE_EOL("EOL功能", 20, 1),
    FEATURE_VPP_INSTRUCTION("VPP指令功能", 21, 1),
    FEATURE_SOFTWARE_LOCK("软件锁离线解锁功能", 22, 1),
    FEATURE_2G_4G_RESET("2G/4G远程复位功能", 23, 1),
    FEATURE_EUROPEAN_BATTERY_ACT_REPORTING("欧洲电池法案上报功能", 24, 1),
    FEATURE_POS_SATELLITE_SYSTEM("定位卫星系统设置", 25, 1),
    FEATURE_DUAL_CERTIFICATES("双证书", 26, 1),
    FEATURE_DUAL_VPP("VPP不可调度原因上报", 27, 1),
    FEATURE_DUAL_FACTORY_SETTING("恢复出厂设置", 28, 1);

    /**
     * getName returns displayName, not the enum's name(): FEATURE_5G.getName() gives "5G特性" while
     * FEATURE_5G.name() gives "FEATURE_5G".
     */
    public final String displayName;
    public final int index;
    public final int length;

    FeatureType(String name, int index, int length) {
        this.displayName = name;
        this.index = index;
        this.length = length;
    }

    /**
     * Lists the constants by hand in declaration order, the same as values(); a new constant must
     * be added here too or allFeatures will leave it out.
     */
    public static FeatureType[] allFeatures() {
        return new FeatureType[]{FEATURE_CELL_TYPE, FEATURE_ANTI_THEFT, FEATURE_5G, FEATURE_CHARGE_LIMIT_COEFT, FEATURE_EXPORT_SHORT_CIRCUIT_LOGS, FEATURE_DIFF_CONFIG, FEATURE_SERVER_YEAR, FEATURE_INNER_TEM, FEATURE_SETTING_MODE, FEATURE_RECOVER_SET, FEATURE_MAX_POWER, FEATURE_SELF_HEATING, FEATURE_GYROSCOPE_CHANNEL, FEATURE_SHORT_TIME_POWER_SETTING, FEATURE_EQUIVALENT_BATTERY_MODE, FEATURE_DISCHARGE_VOLTAGE_OFFSET, FEATURE_ACTIVATION_DISCHARGE_ENABLE, FEATURE_COUNTING_CYCLES, FEATURE_FREE_FLOW, FEATURE_EOL, FEATURE_VPP_INSTRUCTION, FEATURE_SOFTWARE_LOCK, FEATURE_2G_4G_RESET, FEATURE_EUROPEAN_BATTERY_ACT_REPORTING, FEATURE_POS_SATELLITE_SYSTEM, FEATURE_DUAL_CERTIFICATES, FEATURE_DUAL_VPP, FEATURE_DUAL_FACTORY_SETTING};
    }

    public int getIndex() {
        return this.index;
    }

    public String getName() {
        return this.displayName;
    }

    public int getLength() {
        return this.length;
    }
}
