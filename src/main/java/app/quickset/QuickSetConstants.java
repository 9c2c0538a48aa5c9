/*
 * Holds the constants for the construction quick-setup flow. It has the step numbers 1 to 5, the
 * route names for its screens, and the numeric and "FS…" signal codes the flow reads or writes,
 * each tagged by its comment. It also has small string literals for indexes, flags and options.
 * The class has no methods or state. Every field is a compile-time constant that the compiler
 * copies into callers, so a changed value needs those callers recompiled.
 */
package app.quickset;

/**
 * 施工快捷设置常量类
 *
 */
public class QuickSetConstants {
    /**
     * The only FS code with no description. Use it by value as it stands.
     */
    public static final String CODE_FS8000030700000 = "FS8000030700000";

    /**
     * STRING_ZERO, INDEX_ZERO and FLAG_ZERO all hold "0". String.equals cannot tell them apart, so
     * the name chosen only documents intent.
     */
    public static final String STRING_ZERO = "0";

    // 1 设置基本参数
    public static final int STEP_1 = 1;

    // 2 配置网络
    public static final int STEP_2 = 2;

    // 3 连接网络
    public static final int STEP_3 = 3;

    // 4 设备管理
    public static final int STEP_4 = 4;

    // 5 设置完成
    public static final int STEP_5 = 5;

    // 该信号点为是否支持铅酸电池扩展配置
    public static final String CODE_59986 = "59986";
    // 该信号点为是否支持锂电池扩展配置
    public static final String CODE_60080 = "60080";

    /**
     * 模块路由地址
     */
    public static final String QUICK_SET = "QuickSet";

    /**
     * 路由地址
     */
    public static final String QUICK_SET_BASIC_PARAM = "QuickSetBasicParam";

    /**
     * 路由地址
     */
    public static final String QUICK_SET_NETWORK_CONFIG = "QuickSetNetworkConfig";

    /**
     * 路由地址
     */
    public static final String QUICK_SET_FINISH_SET = "QuickSetFinishSet";

    /**
     * 路由地址
     */
    public static final String QUICK_SET_DEVICE_CONFIG = "QuickSetDeviceConfig";

    /**
     * 路由地址
     */
    public static final String QUICK_SET_DEVICE_MANAGE = "QuickSetDeviceManage";

    /**
     * 路由地址
     */
    public static final String CONNECT_NETWORK = "ConnectNetwork";

    /**
     * 运维-设备连接-快捷配置结果
     */
    public static final String QUICK_SET_RESULT = "QuickSetResult";

    /**
     * 运维-设备连接-设备接入界面
     */
    public static final String DEVICE_CONNECT = "DeviceConnect";

    /**
     * Indexes are kept as strings, not ints. Compare them with equals against string data, not
     * with == against numbers.
     */
    public static final String INDEX_ZERO = "0";
    public static final String INDEX_ONE = "1";
    public static final String INDEX_TWO = "2";
    public static final String INDEX_THREE = "3";
    public static final String INDEX_FOUR = "4";

    /**
     * 获取机器类型信号码
     */

    public static final String CODE_60001 = "60001";

    /**
     * FLAG_ONE, INDEX_ONE and OPTION_ONE all hold "1". Changing one of them does not change the
     * others.
     */
    public static final String FLAG_ZERO = "0";
    public static final String FLAG_ONE = "1";

    /**
     * 自定义设备代码
     */
    public static final String CODE_FS8060210100000 = "FS8060210100000";

    /**
     * 设置UPS时域获取二次设备型号数量信号码
     */
    public static final String CODE_60002 = "60002";

    /**
     * 自定义设备代码
     */
    public static final String CODE_FS8060220200000 = "FS8060220200000";

    /**
     * OPTION_ONE to OPTION_THREE match INDEX_ONE to INDEX_THREE in value but are separate fields,
     * so each can be edited on its own.
     */
    public static final String OPTION_ONE = "1";

    /**
     * 设备code修改通知信号码
     */
    public static final String CODE_FS8060212000000 = "FS8060212000000";

    public static final String OPTION_TWO = "2";

    /**
     * 设置电池数量获取锂电池数量信号码
     */
    public static final String CODE_FS8060222100000 = "FS8060222100000";

    public static final String OPTION_THREE = "3";

    /**
     * 设置UPS时域获取额定功率信号码
     */
    public static final String CODE_FS8060242200000 = "FS8060242200000";

    /**
     * 设置UPS时域获取额定功率信号码
     */
    public static final String CODE_20822 = "20822";

    /**
     * 设置UPS时域是否为低功耗信号码
     */
    public static final String CODE_FS8060210400000 = "FS8060210400000";

    /**
     * 设置UPS时域是否为低功耗信号码
     */
    public static final String CODE_20819 = "20819";

    /**
     * 对旁路参数校准信号码
     */
    public static final String CODE_FS8060220500000 = "FS8060220500000";

    /**
     * 对旁路参数校准信号码
     */
    public static final String CODE_20821 = "20821";

    /**
     * 设置UPS时域获取电池数量信号码
     */
    public static final String CODE_FS8060230600000 = "FS8060230600000";

    /**
     * 设置UPS时域是否为长延时信号码
     */
    public static final String CODE_20851 = "20851";

    /**
     * 设置UPS时域是否为低功耗信号码
     */
    public static final String CODE_FS8060210700000 = "FS8060210700000";

    /**
     * 设置电池数量获取铅酸电池数量信号码
     */
    public static final String CODE_FS8060220800000 = "FS8060220800000";

    /**
     * 设置UPS时域是否为失效防护信号码
     */
    public static final String CODE_FS8060211000000 = "FS8060211000000";

    /**
     * 设置电池数量获取电池参数信号码
     */
    public static final String CODE_FS8060221100000 = "FS8060221100000";

    /**
     * 添加电池监控信号码
     */
    public static final String CODE_FS8060211300000 = "FS8060211300000";

    /**
     * 设置电池数量获取电池散热方式信号码
     */
    public static final String CODE_FS8060221400000 = "FS8060221400000";

    /**
     * 电池柜锂电池设置信号码
     */
    public static final String CODE_FS8060241500000 = "FS8060241500000";

    /**
     * 设置电池数量获取电池容量信号码
     */
    public static final String CODE_FS8060241600000 = "FS8060241600000";

    /**
     * 设置电池数量获取带电池温度补偿信号码
     */
    public static final String CODE_FS8060241700000 = "FS8060241700000";

    /**
     * 电池设置获取UPS基本信息额定容量信号码
     */
    public static final String CODE_FS8060042000000 = "FS8060042000000";

    /**
     * 设置按发电机供电信号码
     */
    public static final String CODE_FS8060642200000 = "FS8060642200000";

    /**
     * 配置IO板信号码
     */
    public static final String CODE_FS8060542100000 = "FS8060542100000";

    /**
     * 电池柜铅酸电池设置信号码
     */
    public static final String CODE_FS8060242000000 = "FS8060242000000";

    /**
     * 设置自定义模块名称信号码
     */
    public static final String CODE_FS8060642300000 = "FS8060642300000";

    /**
     * 设置自定义模块编码信号码
     */
    public static final String CODE_FS8060642400000 = "FS8060642400000";

    /**
     * 快速配置
     */
    public static final String CODE_FS8040110100000 = "FS8040110100000";

    /**
     * 工作模式
     */
    public static final String CODE_FS8040120200000 = "FS8040120200000";

    /**
     * 设置电池数量获取锂电池数量信号码
     */
    public static final String CODE_FS8060242100000 = "FS8060242100000";
}
