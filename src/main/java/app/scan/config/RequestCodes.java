/*
 * Defines named integer request codes as public static final fields, one per flow, covering
 * scanning, updates, stations, devices, charging, assets, privacy and other pages. The values run
 * from 0 to 259 in declaration order, one per constant, with no gaps. A new code should therefore
 * take the next unused number, so it cannot collide with an existing one. All fields are
 * initialized in their declarations except SEARCH_BMS_SN and BIND_ASSET_STATION, which are blank
 * finals assigned in the static block at the end. Several constants share the same description but
 * hold different values, so callers must compare against the exact constant and not its meaning.
 */
package app.scan.config;

/**
 * 扫码跳转码
 */
public class RequestCodes {
    /**
     * 打开扫码组件请求码
     */
    public static final int OPEN_SCAN = 0;

    /**
     * 检查更新
     */
    public static final int CHECK_UPDATE = 1;

    /**
     * 升级
     */
    public static final int UPDATE = 2;

    /**
     * 协议
     */
    public static final int AGREEMENT = 3;

    /**
     * 清除升级缓存
     */
    public static final int CLEAR_CACHE_UPDATE = 4;

    /**
     * 清除数据库缓存
     */
    public static final int CLEAR_CACHE_DB = 5;

    /**
     * 选择连接方式
     */
    public static final int DEVICE_CONNECT_TYPE = 6;

    /**
     * 选择产品型号
     */
    public static final int DEVICE_CHOOSE_PRODUCT_TYPE = 7;

    /**
     * 编辑电站
     */
    public static final int EDIT_STATION = 8;

    /**
     * 选择电站图片
     */
    public static final int SELECT_STATION_IMG = 9;

    /**
     * 编辑子设备
     */
    public static final int EDIT_CHILD_DEVICE = 10;

    /**
     * 消息详情
     */
    public static final int MESSAGE_DETAIL = 11;

    /**
     * 编辑智能告警联动
     */
    public static final int EDIT_INTELLIGENT_ALARM_LINKAGE = 12;

    /**
     * 修改信息
     */
    public static final int MODIFY_INFO = 13;

    /**
     * KPI数据移交
     */
    public static final int KPI_DATA_HANDOVER = 14;

    /**
     * 选择产品信息
     */
    public static final int SELECT_PRODUCT_INFO = 15;

    /**
     * 分享二维码跳转页面
     */
    public static final int SHARE_QR_CODE = 16;

    /**
     * 分享二维码扫描页面
     */
    public static final int SHARE_SCAN_CODE = 17;

    /**
     * 弹框中显示的数据
     */
    public static final int SHOW_DATA_IN_DIALOG = 18;

    /**
     * 设置字段id
     */
    public static final int SET_FIELD_ID = 19;

    /**
     * 显示字段数据
     */
    public static final int SHOW_FIELD_DATA = 20;

    /**
     * 图标选择界面请求码
     */
    public static final int REQUEST_CODE_CHOOSE_ICON = 21;

    /**
     * 采集提示
     */
    public static final int COLLECTION_PROMPT = 22;

    /**
     * 短信发送信息
     */
    public static final int SMS_SENDING_INFO = 23;

    /**
     * 创建电站信息
     */
    public static final int REQUEST_CREATE_STATION_INFO = 24;

    /**
     * 采集设备信息导出
     */
    public static final int COLLECTION_DEVICE_INFO_EXPORT = 25;

    /**
     * 自动升级
     */
    public static final int AUTO_UPDATE = 26;

    /**
     * 充电桩新增枪数据返回
     */
    public static final int CHARGE_ADD_GUN_DATA = 27;

    /**
     * 充电桩新增时选择产品
     */
    public static final int CHARGE_ADD_CHOOSE_PRODUCT = 28;

    /**
     * 充电桩重启选择设备
     */
    public static final int CHARGE_REBOOT_CHOOSE_DEV = 29;

    /**
     * 任务中心添加下载的选项选择事件
     */
    public static final int TASK_FILE_DOWNLOAD_OPTIONS_EVENT = 30;

    /**
     * 更新扩频
     */
    public static final int UPDATE_EXPAND_FREQUENCY = 31;

    /**
     * 导入登录租户账号
     */
    public static final int IMPORT_LOGIN_VENANTS = 32;

    /**
     * 修改告警值
     */
    public static final int CHARGING_AC_CLOUD_MODIFY_ALARM_VALUE = 33;

    /**
     * 批量设置值
     */
    public static final int CHARGING_AC_CLOUD_BATCH_VALUE = 34;

    /**
     * 直流云充电桩-特征告警提示信息
     */
    public static final int DC_TRANCE_CHARACTERISTIC_ALARM_PROMPT = 35;

    /**
     * 编辑设备可见性的页面初始响应码
     */
    public static final int EDIT_DEVICE_VISIBILITY = 36;

    /**
     * 补充通知方式请求码
     */
    public static final int SUPPLEMENT_NOTIFY_METHOD = 37;

    /**
     * 限制容量配置
     */
    public static final int RESTRICT_CAPACITY_CONFIG_CODE = 38;

    /**
     * 私有云户用智能
     */
    public static final int PRIVATE_CLOUD_HOUSE_HOLD_SMART = 39;

    /**
     * 直流分组数据交付信息返回码
     */
    public static final int DC_GROUP_DATA_DELIVERY_CODE = 40;

    /**
     * 私有云户用系统
     */
    public static final int PRIVATE_CLOUD_HOUSE_HOLD_SYSTEM = 41;

    /**
     * 云智能阵列
     */
    public static final int CLOUD_SMART_ARRAY_CODE = 42;

    /**
     * 编辑私有云电池分组名称
     */
    public static final int PRIVATE_CLOUD_BATTERY_GRP_NAME_EDIT = 43;

    /**
     * 光伏统计策略
     */
    public static final int PV_STATISTICAL_STRATEGY = 44;

    /**
     * 本地上传
     */
    public static final int UPLOAD_LOCAL = 45;

    /**
     * 子设备升级
     */
    public static final int SUB_DEVICE_UPDATE = 46;

    /**
     * 私有云导入包
     */
    public static final int PRIVATE_CLOUD_IMPORT_PACKAGE = 47;

    /**
     * 操作安全策略
     */
    public static final int OPERATE_SAFE_POLICY = 48;

    /**
     * 批量操作安全IP
     */
    public static final int OPERATE_SAFE_IP_BATCH = 49;

    /**
     * 检查升级结果
     */
    public static final int CHECK_UPDATE_RESULT = 50;

    /**
     * 组串采样动态部件
     */
    public static final int STRING_SAMPLING_DYNAMIC_PART = 51;

    /**
     * 角色更新
     */
    public static final int ROLE_UPDATE = 52;

    /**
     * 直流云新增
     */
    public static final int DC_CLOUD_ADD = 53;

    /**
     * 直流告警
     */
    public static final int DC_ALARM = 54;

    /**
     * 钥匙归还
     */
    public static final int KEY_RETURN = 55;

    /**
     * 新增设备
     */
    public static final int ADD_DEVICE = 56;

    /**
     * 编辑子设备加载
     */
    public static final int EDIT_CHILD_DEVICE_LOAD = 57;

    /**
     * 移动修改电站
     */
    public static final int MOVE_MODIFY_STATION = 58;

    /**
     * 移动闪断
     */
    public static final int MOVE_FLASH_DOWN = 59;

    /**
     * 高清视觉
     */
    public static final int HIGH_DEFINITION_VISION = 60;

    /**
     * 编辑型号
     */
    public static final int EDIT_PRODUCT_MODEL = 61;

    /**
     * 选择品牌
     */
    public static final int SELECT_BRAND = 62;

    /**
     * 布局添加智能设备
     */
    public static final int LAYOUT_ADD_SMART_DEVICES = 63;

    /**
     * 上传bin文件
     */
    public static final int UPLOAD_BIN = 64;

    /**
     * 切换SmartLogger IP
     */
    public static final int SWITCH_SMART_LOGGER_IP = 65;

    /**
     * 添加电站
     */
    public static final int ADD_STATION = 66;

    /**
     * 设备信息变化
     */
    public static final int DEVICE_INFO_CHANGED = 67;

    /**
     * 查看BIOS上电延时
     */
    public static final int MOVE_VIEW_BIOS_POWER_ON_DELAY = 68;

    /**
     * 私有云新增逆变器
     */
    public static final int PRIVATE_CLOUD_ADD_INVERTER = 69;

    /**
     * 私有云BMS数据
     */
    public static final int PRIVATE_CLOUD_BMS_DATA = 70;

    /**
     * 扩频
     */
    public static final int EXPAND_FREQUENCY = 71;

    /**
     * 充电热线设置
     */
    public static final int CHARGING_HOTLINE_SETTING = 72;

    /**
     * 微能网扩频
     */
    public static final int EXPAND_FREQUENCY_MICRO = 73;

    /**
     * 私有云选择厂家
     */
    public static final int PRIVATE_CLOUD_SELECT_FACTORY = 74;

    /**
     * 直流智能扩频
     */
    public static final int DC_INTEL_EXPAND_FREQUENCY = 75;

    /**
     * 私有云BMS
     */
    public static final int PRIVATE_CLOUD_BMS = 76;

    /**
     * 私有云继电器
     */
    public static final int PRIVATE_CLOUD_RELAY = 77;

    /**
     * 短信转发
     */
    public static final int PRIVATE_SMS_FORWARDING = 78;

    /**
     * 搜索BMS序列号
     */
    public static final int SEARCH_BMS_SN;

    /**
     * 充电桩限制绑定IP
     */
    public static final int CHARGING_PILE_LIMIT_BIND_IP = 80;

    /**
     * 私有云微型逆变器
     */
    public static final int PRIVATE_CLOUD_MICRO_INVERTER = 81;

    /**
     * 编辑私有云微型逆变器
     */
    public static final int PRIVATE_CLOUD_MICRO_INVERTER_EDDIT = 82;

    /**
     * 移除用户
     */
    public static final int TOP_MOBILE_REMOVE_USERS = 83;

    /**
     * 编辑联动告警
     */
    public static final int LINKAGE_ALARM_EDIT = 84;

    /**
     * 修改客户编号
     */
    public static final int MODIFY_CUSTOMER_NUMBER = 85;

    /**
     * 配电名称返回
     */
    public static final int DISTRIBUTION_NAME_RESULT = 86;

    /**
     * 储能单元选择名称返回
     */
    public static final int ENERGY_STORAGE_UNIT_RESULT = 87;

    /**
     * 刷新设备扫码
     */
    public static final int REFRESH_DEVICE_SCAN = 88;

    /**
     * 提交订单回调
     */
    public static final int SUBMIT_ORDER_CALL_BACK = 89;

    /**
     * PPC 供电点选择返回
     */
    public static final int PPC_SUPPLPPOINTS_SELECT = 90;

    /**
     * 相位选择
     */
    public static final int PHASE_SELECT = 91;

    /**
     * 电表绑定选择返回
     */
    public static final int METER_BIND_SELECT = 92;

    /**
     * 布局添加智能设备扫码
     */
    public static final int LAYOUT_ADD_SMART_DEVICES_SCANE = 93;

    /**
     * 逆变器预防性防孤岛
     */
    public static final int PRIVATE_CLOUD_PREVENT_ISLAND_INVERTER = 94;

    /**
     * 逆变器预防性防孤岛 分组选择
     */
    public static final int PREVENT_ISLAND_GROUP_SELECT = 95;

    /**
     * 逆变器预防性防孤岛 设备选择
     */
    public static final int PREVENT_ISLAND_DEVICE_SELECT = 96;

    /**
     * 绑定的资产
     */
    public static final int ASSET_BINDING = 97;

    /**
     * 资产扫码选择型号
     */
    public static final int ASSET_SCANNING_SELECTION_MODEL = 98;

    /**
     * 布局添加设备扫码
     */
    public static final int LAYOUT_ADD_DEVICES_SCANE = 99;

    /**
     * 四象限配电 PCS选择页面
     */
    public static final int PCS_SELECT_FOUR_QUADRANT_POWER_DISTRIBUTION = 100;

    /**
     * 恒功率设置
     */
    public static final int CONSTANT_POWER_SET_CODE = 101;

    /**
     * 直流云充电解绑
     */
    public static final int CHARGING_DC_CLOUD_UNBIND = 102;

    /**
     * 微型储能单元
     */
    public static final int MICRO_ENERGY_STORAGE_UNIT = 103;

    /**
     * 设备SND
     */
    public static final int DEVICE_SND = 104;

    /**
     * 设备存储
     */
    public static final int DEVICE_STORAGE = 105;

    /**
     * EMS新增工作任务
     */
    public static final int EMS_ADD_WORK_TASK_CODE = 106;

    /**
     * 选择公司
     */
    public static final int SELECT_COMPANY = 107;

    /**
     * 告警故障码
     */
    public static final int ALARM_FAULT_CODE = 108;

    /**
     * 选择设备
     */
    public static final int MOBILE_SELECT_DEVICES = 109;

    /**
     * 绑定新模式
     */
    public static final int BUDDING = 110;

    /**
     * 大屏
     */
    public static final int LARGE_SCREEN = 111;

    /**
     * 数据迁移站点
     */
    public static final int DATA_MIGRATION_STATION = 112;

    /**
     * 资产管理绑定选择 公司
     */
    public static final int ASSET_MANAGEMENT_SELECT_COMPANY = 113;

    /**
     * 私有云直流遥控闭锁
     */
    public static final int PRIVATE_CLOUD_DC_RC_LOCK = 114;

    /**
     * 资产管理绑定选择 子公司
     */
    public static final int ASSET_MANAGEMENT_SELECT_CHILD_COMPANY = 115;

    /**
     * 资产管理能量调度
     */
    public static final int ASSET_MANAGEMENT_ENERGY_SCHEDULE = 116;

    /**
     * 功率预测修改
     */
    public static final int POWER_PREDICTION_CHANGE = 117;

    /**
     * 绑定资产
     */
    public static final int BIND_ASSET = 118;

    /**
     * 高清视觉选择资产
     */
    public static final int HIGH_DEFINITION_VISION_SELECT_ASSET = 119;

    /**
     * 本地SVG克隆二维码扫描
     */
    public static final int LOCAL_SVG_CLONE_SCAN = 120;

    /**
     * 选择设备
     */
    public static final int SELECT_DEVICES = 121;

    /**
     * 绑定用户
     */
    public static final int BIND_USER = 122;

    /**
     * 新增IP段
     */
    public static final int ADD_IP_SECTION = 123;

    /**
     * 电池类型选择
     */
    public static final int HSS_BATTERY_TYPE_SELECT = 124;

    /**
     * 补充力调控-多逆变器注册
     */
    public static final int SUPPLEMENTARY_FORCE_CONTROL_MULTI_INVERTER_REGISTRATION_ID = 125;

    /**
     * 补充力调控-偏差校正
     */
    public static final int SUPPLEMENTARY_FORCE_CONTROL_DEVIATION_CORRECTION_ID = 126;

    /**
     * 设备注册
     */
    public static final int EQUIPMENT_REGISTRATION = 127;

    /**
     * 充电桩简易云-拷贝策略
     */
    public static final int CHARGE_SIMPLE_CLOUD_COPY_STRATEGY = 128;

    /**
     * 被克隆型号
     */
    public static final int BE_CLONE_MODEL = 129;

    /**
     * 初始配置注册
     */
    public static final int INITIAL_CONFIGURATION_REGISTRATION = 130;

    /**
     * 初始配置
     */
    public static final int INITIAL_CONFIGURATION = 131;

    /**
     * 初始配置下载
     */
    public static final int INITIAL_CONFIGURATION_DOWNLOAD = 132;

    /**
     * 创建刀片型电站
     */
    public static final int CREATED_BLADE_TYPE_STATION = 133;

    /**
     * 数字接入码
     */
    public static final int DIGITAL_ACCESS_CODE = 134;

    /**
     * 拆分接入码
     */
    public static final int SPLIT_ACCESS_CODE = 135;

    /**
     * 错误码
     */
    public static final int ERROR_CODE = 136;

    /**
     * 无线AP产品信息选择
     */
    public static final int HSS_WIRELESS_AP_PRODUCT_INFO_SELECT = 137;

    /**
     * 日志清理
     */
    public static final int LOG_CLEAR = 138;

    /**
     * 逆变器四象限配电
     */
    public static final int INV_FOUR_QUADRANT_ELECTRIC = 139;

    /**
     * 移动云编辑电站
     */
    public static final int MOVE_CLOUD_EDIT_STATION = 140;

    /**
     * 无线AP历史数据提示
     */
    public static final int HSS_WIRELESS_AP_HISTORY_DATA_PROMPT = 141;

    /**
     * 逆变器四象限配电关闭
     */
    public static final int INV_FOUR_QUADRANT_ELECTRIC_OFF = 142;

    /**
     * NE微电网控制器遥调
     */
    public static final int NE_MICROGRID_CONTROLLER_REMOTE = 143;

    /**
     * 配电在线升级-配电型号选择
     */
    public static final int HSS_DISTRIBUTION_ONLINE_PRODUCT_INFO_SELECT = 144;

    /**
     * 历史数据提示
     */
    public static final int HSS_HISTORY_DATA_PROMPTING_TOWNHIST = 145;

    /**
     * 快捷方式新建电站
     */
    public static final int NEW_STATION_SHORTCUT_MODE = 146;

    /**
     * 电源监视器故障码
     */
    public static final int POWER_MONITOR_FAULT_CODE = 147;

    /**
     * 配电在线升级-历史数据提示
     */
    public static final int HSS_DISTRIBUTION_ONLINE_HISTORY_DATA_PROMPT = 148;

    /**
     * 修改产品型号
     */
    public static final int MODIFY_PRODUCT_MODEL = 149;

    /**
     * 选择设备
     */
    public static final int PO_SELECT_DEVICE = 150;

    /**
     * 资产-逆变器
     */
    public static final int ASSET_INVERTER = 151;

    /**
     * 资产-功率优化器
     */
    public static final int ASSET_OPTIMIZES = 152;

    /**
     * 资产-配电箱
     */
    public static final int ASSET_POWER_BOX = 153;

    /**
     * 资产-智能采集器
     */
    public static final int ASSET_INTELLIGENT_COLLECTOR = 154;

    /**
     * 资产-光伏智能后台
     */
    public static final int ASSET_PHOTOVOLTAIC_INTELLIGENT_BACKGROUND = 155;

    /**
     * SmartLogger在线升级-型号选择
     */
    public static final int HSS_SMARTLOGGER_ONLINE_PRODUCT_INFO_SELECT = 156;

    /**
     * SmartLogger在线升级-module0
     */
    public static final int HSS_SMARTLOGGER_ONLINE_MODULE_0 = 157;

    /**
     * SmartLogger在线升级-module1
     */
    public static final int HSS_SMARTLOGGER_ONLINE_MODULE_1 = 158;

    /**
     * SmartLogger在线升级-module2
     */
    public static final int HSS_SMARTLOGGER_ONLINE_MODULE_2 = 159;

    /**
     * 资产-电池
     */
    public static final int ASSET_BATTERY = 160;

    /**
     * BMS级联从节点-电池系统
     */
    public static final int HSS_BMS_CASCADE_FROM_SYSTEM_NODE = 161;

    /**
     * 北向复用接口
     */
    public static final int NORTHBOUND_REUSE_INTERFACE_ID = 162;

    /**
     * 光伏智能后台
     */
    public static final int PHOTOVOLTAIC_INTELLIGENT_BACKGROUND = 163;

    /**
     * 选择位置
     */
    public static final int SELECT_LOCATION = 164;

    /**
     * 配电被克隆
     */
    public static final int HSS_POWER_DISTRIBUTION_BE_CLONE = 165;

    /**
     * IP安全
     */
    public static final int HSS_IP_SAFETY = 166;

    /**
     * 计量对应缆线选择返回码
     */
    public static final int STATION_CREATE_METERING_CABLE_SELECTION = 167;

    /**
     * 智能组串选择
     */
    public static final int SMART_STRING_SELECTION = 168;

    /**
     * 能源基站选择
     */
    public static final int ENERGY_BASE_SELECTION = 169;

    /**
     * 资产列表-扫码
     */
    public static final int ASSET_LIST_SCANNING = 170;

    /**
     * NPO智能分时投资功率
     */
    public static final int NPO_INTELLIGENT_TIME_SHARING_INVESTMENT_POWER = 171;

    /**
     * NPO智能分时投资功率编辑
     */
    public static final int NPO_INTELLIGENT_TIME_SHARING_INVESTMENT_POWER_EDIT = 172;

    /**
     * SUN PPC供电点调整
     */
    public static final int SUN_PPC_SUPPLY_POINT_ADJUSTMENT_ID = 173;

    /**
     * SUN PPC供电点调整clone
     */
    public static final int SUN_PPC_SUPPLY_POINT_ADJUSTMENT_ID_KLONE = 174;

    /**
     * 风机健康检查
     */
    public static final int WIND_HEALTH_CHECK = 175;

    /**
     * 风机性能检查
     */
    public static final int WIND_PERFORMANCE_CHECK = 176;

    /**
     * 资产文件仓库
     */
    public static final int ASSET_FILE_WAREHOUSE = 177;

    /**
     * 数据中心
     */
    public static final int DATA_CENTER = 178;

    /**
     * ICCID 绑定
     */
    public static final int ICCID = 179;

    /**
     * 创建模板
     */
    public static final int CREATE_TEMPLATE = 180;

    /**
     * 资产管理模型
     */
    public static final int ASSET_MODEL = 181;

    /**
     * 直流智能模型
     */
    public static final int DC_INTEL_MODEL = 182;

    /**
     * 用户站点信息
     */
    public static final int USER_STATION_INFO_ID = 183;

    /**
     * 检查统计
     */
    public static final int CHECK_STATISTICS = 184;

    /**
     * 推流设置数据
     */
    public static final int STREAMING_SETTINGS_DATA = 185;

    /**
     * 组串采样
     */
    public static final int STRING_SAMPLING = 186;

    /**
     * SmartLogger计划设备
     */
    public static final int SMARTLOGGER_PLANS_DEVICE = 187;

    /**
     * 恢复配置项
     */
    public static final int RECOVERY_CONFIGURATION_ITEMS = 188;

    /**
     * 登录成功添加账户跳转
     */
    public static final int LOGIN_SUCCESSFUL_ADDITION = 189;

    /**
     * 传感器设备扫码
     */
    public static final int SENSOR_DEVICE_SCANNING_EQUIPMENT = 190;

    /**
     * 能量调度
     */
    public static final int STRATEGY_ENERGY_DISPATCH = 191;

    /**
     * 能量调度选择控制器
     */
    public static final int STRATEGY_ENERGY_DISPATCH_CHOICE_CONTROLS = 192;

    /**
     * 设备适配列表
     */
    public static final int DEVICE_ADAPT_LIST = 193;

    /**
     * 电站资产绑定
     */
    public static final int BIND_ASSET_STATION;

    /**
     * 补光灯
     */
    public static final int CHARGING_AC_CLOUD_FILL_LIGHT = 195;

    /**
     * 电源告警数据采集
     */
    public static final int POWER_ALARM_DATA_ACQUISITION = 196;

    /**
     * 传感器管理
     */
    public static final int SENSOR_MANAGEMENT = 197;

    /**
     * 黑启动名称匹配
     */
    public static final int BLACK_START_NAME_MATCHING = 198;

    /**
     * 选择供电点
     */
    public static final int CHOOSE_POWER_SUPPLY_POINT = 199;

    /**
     * 交流监控-二维码直连
     */
    public static final int AC_QR_CODE_DIRECT = 200;

    /**
     * 修改IP地址
     */
    public static final int MODIFY_IP_ADDRESS = 201;

    /**
     * 一级模型配置
     */
    public static final int FIRST_LEVEL_MODEL_CONFIGURATION = 202;

    /**
     * 电子客户相机
     */
    public static final int ELECTRONIC_CUSTOMER_CAMERA = 203;

    /**
     * 数字接入id
     */
    public static final int DIGITAL_ACCESS_ID = 204;

    /**
     * 初始化界面扫码
     */
    public static final int INIT_SCAN = 205;

    /**
     * 单站自上电新增充电设备(部件)
     */
    public static final int SINGLE_STATION_SELF_POWER_ON_CHARGING_DEVICES = 206;

    /**
     * 扫码添加充电设备
     */
    public static final int ADD_CHARGING_DEVICE_VIA_QR_CODE = 207;

    /**
     * 单站自上电主设备，扫码添加部件
     */
    public static final int SINGLE_STATION_SELF_EXCITATION_MAIN_DEVICE_SCANNING_TO_ADD_COMPONENTS = 208;

    /**
     * TAPE设备选择
     */
    public static final int TAPE_DEVICE_SELECTION = 209;

    /**
     * 单站自上电主设备
     */
    public static final int SINGLE_STATION_SELF_EXCITATION_MAIN_DEVICE = 210;

    /**
     * 部件选择
     */
    public static final int UNDER = 211;

    /**
     * 同步IT设备
     */
    public static final int SYN_IT_DEVICE = 212;

    /**
     * 充电设备开关机-选择设备
     */
    public static final int CHARGE_REBOOT_CHOOSE_DEV_OPEN_OFF = 213;

    /**
     * 电池参数单位设置
     */
    public static final int HSS_BATTERY_PARAMETERS_UNITS = 214;

    /**
     * 电池参数类型设置
     */
    public static final int HSS_BATTERY_PARAMETERS_TYPE = 215;

    /**
     * 外部绑定
     */
    public static final int BIND_EXTERNAL = 216;

    /**
     * 扫码添加充电设备(不带二维码界面)
     */
    public static final int ADD_CHARGING_DEVICE_ONLY_MODEL = 217;

    /**
     * 充电站转到选择充电设备
     */
    public static final int CHARGING_STATION_CONVERT_TO_CHOOSE_DEVICE = 218;

    /**
     * 云智能门禁绑定用户
     */
    public static final int CLOUD_ACCESS_CONTROL_BINDING = 219;

    /**
     * 数字视频存储仓库
     */
    public static final int DIGITAL_VIDEO_MEMORY_WAREHOUSE = 220;

    /**
     * 查看历史告警
     */
    public static final int VIEW_HISTORICAL_ALARMS = 221;

    /**
     * 数据报表-过滤数据
     */
    public static final int DATA_REPORT_FILTERING_DATA = 222;

    /**
     * 服务器归属
     */
    public static final int SERVER_OWNER = 223;

    /**
     * 钥匙申请归还
     */
    public static final int KEY_APPLY_RETURN = 224;

    /**
     * 电力容量
     */
    public static final int POWER_CAPACITY = 225;

    /**
     * 添加策略
     */
    public static final int ADD_STRATEGY = 226;

    /**
     * 修改补充保修
     */
    public static final int MODIFY_SUPPLEMENTARY_WARRANT_T = 227;

    /**
     * SmartLogger在线升级
     */
    public static final int SMARTLOGGER = 228;

    /**
     * 新增告警阈值
     */
    public static final int ADD_ALARM_THRESHOLD = 229;

    /**
     * 已添加工单
     */
    public static final int ADDED_WORK_ORDER = 230;

    /**
     * 站点基础信息-编辑
     */
    public static final int EDIT_STATION_BASIC_INFO = 231;

    /**
     * 储能单元选择名称返回
     */
    public static final int NEW_ENERGY_STORAGE_UNIT_RESULT = 232;

    /**
     * 储能单元类型
     */
    public static final int NEW_ENERGY_STORAGE_UNIT_TYPE = 233;

    /**
     * 产品库藏
     */
    public static final int PRODUCT_LIBRARY_COLLECTION = 234;

    /**
     * 请求码
     */
    public static final int REQUEST_CODE_235 = 235;

    /**
     * 请求码
     */
    public static final int REQUEST_CODE_236 = 236;

    /**
     * 请求码
     */
    public static final int REQUEST_CODE_237 = 237;

    /**
     * 请求码
     */
    public static final int REQUEST_CODE_238 = 238;

    /**
     * 请求码
     */
    public static final int REQUEST_CODE_239 = 239;

    /**
     * 请求码
     */
    public static final int REQUEST_CODE_240 = 240;

    /**
     * 请求码
     */
    public static final int REQUEST_CODE_241 = 241;

    /**
     * 请求码
     */
    public static final int REQUEST_CODE_242 = 242;

    /**
     * 请求码
     */
    public static final int REQUEST_CODE_243 = 243;

    /**
     * 请求码
     */
    public static final int REQUEST_CODE_244 = 244;

    /**
     * 请求码
     */
    public static final int REQUEST_CODE_245 = 245;

    /**
     * 请求码
     */
    public static final int REQUEST_CODE_246 = 246;

    /**
     * 请求码
     */
    public static final int REQUEST_CODE_247 = 247;

    /**
     * 请求码
     */
    public static final int REQUEST_CODE_248 = 248;

    /**
     * 请求码
     */
    public static final int REQUEST_CODE_249 = 249;

    /**
     * 请求码
     */
    public static final int REQUEST_CODE_250 = 250;

    /**
     * 请求码
     */
    public static final int REQUEST_CODE_251 = 251;

    /**
     * 请求码
     */
    public static final int REQUEST_CODE_252 = 252;

    /**
     * 请求码
     */
    public static final int REQUEST_CODE_253 = 253;

    /**
     * 请求码
     */
    public static final int REQUEST_CODE_254 = 254;

    /**
     * 请求码
     */
    public static final int REQUEST_CODE_255 = 255;

    /**
     * 请求码
     */
    public static final int REQUEST_CODE_256 = 256;

    /**
     * 请求码
     */
    public static final int REQUEST_CODE_257 = 257;

    /**
     * 请求码
     */
    public static final int REQUEST_CODE_258 = 258;

    /**
     * 请求码
     */
    public static final int REQUEST_CODE_259 = 259;

    static {
        // SEARCH_BMS_SN is a blank final, so Java requires exactly one assignment here before
        // class initialization ends. The value 79 fills the slot between PRIVATE_SMS_FORWARDING
        // (78) and CHARGING_PILE_LIMIT_BIND_IP (80). Because it is assigned in a static block, it
        // is not a compile-time constant. It cannot appear as a case label in a switch over
        // request codes, though comparing with == works normally. Other classes read it at run
        // time rather than inlining it, and that first read triggers initialization of
        // RequestCodes.
        SEARCH_BMS_SN = 79;
        // BIND_ASSET_STATION follows the same blank-final rule, taking 194 between
        // DEVICE_ADAPT_LIST (193) and CHARGING_AC_CLOUD_FILL_LIGHT (195). Moving either assignment
        // into its declaration would make the field a constant expression and allow it as a switch
        // case label. Deleting the assignment would stop compilation, because a blank final must
        // be definitely assigned. The two statements can be reordered freely, since neither reads
        // the other.
        BIND_ASSET_STATION = 194;
    }
}
