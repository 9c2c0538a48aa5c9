package app.format;

import com.velrotia.app.base.util.DecimalUtil;

import java.text.DecimalFormat;

public class NumberFormatter {

    public static final int RANGE_SIZE = 65536;
    public static final int RANGE_LIMIT = 67000;

    /**
     * Static global: a change affects every later formatDecimal call on any thread.
     */
    public static boolean internationalFormat = false;

    /**
     * 将字符串中的逗号替换为点
     *
     * @param data 目标字符串
     * @return 字符串
     */
    public static String replaceCommaWithDot(String data) {
        // replaceAll takes a regex, but "," has no special meaning there, so every comma is
        // replaced: "1,5" becomes "1.5". Null data throws.
        return data.replaceAll(",", ".");
    }

    /**
     * Function 对外提供接口，进行小数点后的位数进行格式化，防止溢出
     *
     * @param data  转换的值
     * @param valMM 与多变量的乘积 eg. 乘以一百报文传过来是 1234，多乘一百转化成小数时需要变成 12.34
     * @return 格式化后的值
     */
    public static String formatDecimal(String data, int valMM) {
        // valMM only picks the number of decimals and is never divided into the value: "1234" with
        // HUNDRED gives "1234.00", not "12.34". SIXTY gives no decimals, like ONE, and unknown
        // scales fall back to two.
        String str;
        switch (valMM) {
            case ScaleUnit.ONE:
                str = "###0";
                break;
            case ScaleUnit.HUNDRED:
                str = "###0.00";
                break;
            case ScaleUnit.THOUSAND:
                str = "###0.000";
                break;
            case ScaleUnit.TEN:
                str = "###0.0";
                break;
            case ScaleUnit.SIXTY:
                str = "###0";
                break;
            case ScaleUnit.TEN_THOUSAND:
                str = "###0.0000";
                break;
            case ScaleUnit.TEN_MILLION:
                str = "###0.0000000";
                break;
            default:
                str = "###0.00";
                break;
        }
        double value = 0.0;
        try {
            // Null or unparseable data formats as zero: with HUNDRED the international branch
            // gives "0.00".
            value = Double.parseDouble(data);
        } catch (Exception exception) {
            value = 0.0;
        }
        // The international branch uses new DecimalFormat, whose symbols follow the default
        // locale.
        DecimalFormat format = internationalFormat ? new DecimalFormat(str) : DecimalUtil.getCommonDecimalFormat(str);
        return format.format(value);
    }

    /**
     * 配置是否使用非通用样式格式化数字
     *
     * @param isNeedInternational 是否需要国际化
     */
    public static void setInternationalFormat(boolean isNeedInternational) {
        NumberFormatter.internationalFormat = isNeedInternational;
    }

    /**
     * 阈值比较类型
     */
    public interface CompareMode {
        int COMPARE_TYPE_ZERO = 0;
        int COMPARE_TYPE_ONE = 1;
        int COMPARE_TYPE_TWO = 2;
    }

    public interface ScaleUnit {
        int ONE = 1;
        int TEN = 10;
        int SIXTY = 60;
        int HUNDRED = 100;
        int THOUSAND = 1000;
        int TEN_THOUSAND = 10000;
        int TEN_MILLION = 10000000;
    }

    /**
     * SpecialSignalId
     */
    public interface SignalId {
        /**
         * 含义 解释
         * 字符 单位
         * 正常 NORMAL Regular
         */
        int NORMAL = 1;
        /**
         * 恢复 RESUME
         * 恢复运行
         */
        int RESUME = 2;
        /**
         * 模式 MODE 工作模式
         * 装错 IQC
         * 具体子状态：0-未检测 1-检测正常 2-检测异常
         * 开关 SWITCH 开关
         * 使用 ON / OFF
         * 亮灭 LIGHT
         * 使用 ON / OFF
         */
        int MODE = 3;
        int SIGNAL_ID_4 = 4;
        /**
         * 当前指示灯状态 (0-常灭,1-ON,2-闪烁,3-无效)
         */
        int INDICATOR_STATUS = 5;
        int SIGNAL_ID_6 = 6;
        /**
         * SW升级：装备自身升级
         * 0：VRC通道未配置
         * 1：开始装备自身升级本
         * 2：开始装备自身升级Flash
         * 3：查询装备升级结果失败
         * 4：升级结果未出现翻转
         * 5：升级成功
         */
        int SELF_UPGRADE_STATUS = 7;
        /**
         * DC/AC在线升级下发失败
         * 0：复位命令请求失败
         * 1：操作存储子板请求
         */
        int ONLINE_UPGRADE_DELIVERY_FAILURE = 8;
        /**
         * LXI连接状态
         * 0 未启用
         * 1 未连接
         * 2 已连接
         */
        int LXI_CONNECTION_STATUS = 9;

        int SIGNAL_ID_10 = 10;
        /**
         * 模块状态
         */
        int MODULE_STATUS = 13;
        /**
         * 过压保护
         * 0 正常
         * 1 过压
         */
        int OVER_VOLTAGE_PROTECTION = 14;
        /**
         * 电池放电管理，0 正常，1 放电使能，2 放电禁止
         */
        int BATTERY_DISCHARGE_MANAGEMENT = 18;
        /**
         * 存储设备状态 0 正常 1 故障 2 空闲
         * 同上 registerFlag 0 初始不用注册 1 外设中断 2 主设备中断
         */
        int STORAGE_DEVICE_STATUS = 19;
        int SIGNAL_ID_20 = 20;
        int SIGNAL_ID_21 = 21;
        /**
         * 0:无异常
         * 1：EEPROM异常
         * 2： FLASH异常
         * 3：EEPROM和FLASH都异常
         */
        int MEMORY_FAULT_STATUS = 22;
        /**
         * E2PROM状态
         * 配合枚举
         * 0-操作成功  1-操作失败
         */
        int E2PROM_OPERATION_STATUS = 23;
        /**
         * Duplicate values: 21 matches SIGNAL_ID_21, and SIGNAL_ID_22 and SIGNAL_ID_23 equal
         * MEMORY_FAULT_STATUS and E2PROM_OPERATION_STATUS. One switch cannot list both names of a
         * pair.
         */
        int SIGNAL_ID_21_ALT = 21;
        int SIGNAL_ID_22 = 22;
        int SIGNAL_ID_23 = 23;
        int SIGNAL_ID_25 = 25;
        int SIGNAL_ID_26 = 26;
        int SIGNAL_ID_27 = 27;
        /**
         * 电池可用状态(电池电量/SOC小于下线，不可用则禁止充电)
         */
        int BATTERY_AVAILABLE_STATUS = 28;
        /**
         * DC/AC在线升级
         * 升级状态描述
         * 0：开始检查版本兼容性
         * 1：该设备不属于某组名
         * 2：该设备实际硬件类型不匹配
         * 3：该设备模块数量不匹配
         * 4：该设备模块组名与上传文件匹配
         * 5：文件校验错误
         * 6：找不到有效的VRC通道
         * 7：切换通道错误
         * 8：软件版本一致，无需升级
         * 9：开始复位
         * 10：复位成功
         * 11：复位失败
         * 99：版本兼容性检查成功
         */
        int ONLINE_UPGRADE_STATUS = 29;
        /**
         * 当前模式
         * 1 浮充
         * 2 均充
         * 3 静置
         * 4 充电保护
         * -1 未定义
         */
        int CHARGE_MODE = 30;
        /**
         * 充电启动条件
         * 1 交流已经上电
         * 2 交流未上电
         */
        int CHARGE_START_CONDITION = 31;
    }

    /**
     * 转化的type
     */
    public interface FlagType {
        // 转成数值
        int TO_NUMBER = 0;
        // 把值直接转成枚举
        int TO_ENUM = 1;
    }


    /**
     * 状态码
     */
    public interface StatusCode {
        // 未上报或失败
        int FAILED = 0;
        // 成功
        int SUCCESS = 1;
        // 超数，定时器超时
        int TIMER_TIMEOUT = 2;
        // 异常返回
        int ABNORMAL_RETURN = 3;
        // 超时
        int TIMEOUT = 4;
        // 超频
        int OVER_FREQUENCY = 5;
        // 功能不可用
        int UNAVAILABLE = 6;
    }

    public enum SignalTable {
        BASE_SIG_TABLE,
        /**
         * 信号配置的设置
         */
        SET_SIG_TABLE,
        RES_SIG_ID
    }
}
