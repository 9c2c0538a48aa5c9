package app.modbus.callback;

/**
 * 步骤名称的常量类
 *
 */
public class PowerOnStepNames {
    /**
     * 逆变器上电开始
     */
    public static final String STEP_INVERTER_START = "POWER_ON_CLOUD_INVERTER_START";

    /**
     * 获取逆变器信息
     */
    public static final String STEP_GET_INVERTER_INFO = "POWER_ON_CLOUD_GET_INVERTER_INFO";

    /**
     * 扫描电池信息步骤第一遍
     */
    public static final String STEP_GET_BATTERY_INFO_FIRST = "POWER_ON_CLOUD_GET_BATTERY_INFO_FIRST";

    /**
     * 扫描电池信息的第二遍
     */
    public static final String STEP_GET_BATTERY_INFO_SECOND = "POWER_ON_CLOUD_GET_BATTERY_INFO_SECOND";

    /**
     * hems扫描开始步骤
     */
    public static final String STEP_HEMS_START = "POWER_ON_CLOUD_HEMS_START";

    /**
     * 获取逆变器设备信息
     */
    public static final String STEP_GET_INVERTER_DEV_INFO = "POWER_ON_CLOUD_GET_INVERTER_DEV_INFO";

    /**
     * 读取PCS设备的个数
     */
    public static final String STEP_GET_PCS_AMOUNT_INFO = "POWER_ON_CLOUD_GET_PCS_AMOUNT_INFO";

    /**
     * 读取PCS的设备信息
     */
    public static final String STEP_GET_PCS_DEV_INFO = "POWER_ON_CLOUD_GET_PCS_DEV_INFO";

    /**
     * 读取PID设备的个数
     */
    public static final String STEP_GET_PID_AMOUNT_INFO = "POWER_ON_CLOUD_GET_PID_AMOUNT_INFO";

    /**
     * 读取PID设备的信息
     */
    public static final String STEP_GET_PID_DEV_INFO = "POWER_ON_CLOUD_GET_PID_DEV_INFO";

    /**
     * 读取充电设备的信息
     */
    public static final String STEP_GET_CHARGE_DEV_INFO = "POWER_ON_CLOUD_GET_CHARGE_DEV_INFO";

    /**
     * 读取备份盒的信息
     */
    public static final String STEP_GET_BACKUP_BOX_DEV_INFO = "POWER_ON_CLOUD_GET_BACKUP_BOX_DEV_INFO";

    /**
     * 读取STS设备的个数
     */
    public static final String STEP_GET_STS_AMOUNT_INFO = "POWER_ON_CLOUD_GET_STS_AMOUNT_INFO";

    /**
     * 读取STS的设备的信息
     */
    public static final String STEP_GET_STS_DEV_INFO = "POWER_ON_CLOUD_GET_STS_DEV_INFO";

    /**
     * 获取ibcu设备的信息
     */
    public static final String STEP_GET_IBCU_DEV_INFO = "POWER_ON_CLOUD_GET_IBCU_DEV_INFO";

    /**
     * 获取ESS设备的信息
     */
    public static final String STEP_GET_ESS_DEV_INFO = "POWER_ON_CLOUD_GET_ESS_DEV_INFO";

    /**
     * 获取ESU设备的信息
     */
    public static final String STEP_GET_ESU_DEV_INFO = "POWER_ON_CLOUD_GET_ESU_DEV_INFO";

    /**
     * 获取ESM设备的信息
     */
    public static final String STEP_GET_ESM_DEV_INFO = "POWER_ON_CLOUD_GET_ESM_DEV_INFO";

    /**
     * 获取DONGLE设备的信息
     */
    public static final String STEP_GET_DONGLE_DEV_INFO = "POWER_ON_CLOUD_GET_DONGLE_DEV_INFO";

    /**
     * 完成了能流判断
     */
    public static final String MINIMAL_QS_ENERGY_FLOW_DONE = "MINIMAL_QS_COMPLETE_ENERGY_FLOW";

    /**
     * 完成了自检
     */
    public static final String MINIMAL_QS_SELF_CHECK_DONE = "MINIMAL_QS_COMPLETE_SELF_CHECK";
}
