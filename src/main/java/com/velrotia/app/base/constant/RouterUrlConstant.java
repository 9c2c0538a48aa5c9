/*
 * Holds the route strings for the app's screens, fragments and a few helpers and services, as
 * public static final String fields with no methods and no other state. Most values have the
 * '/group/Name' shape: a leading slash, one group segment and a class-like final segment. Some add
 * extra folder-like segments, some are package-style paths with no leading slash, and a few
 * contain no slash at all. Each field is a compile-time constant, so javac copies its text into
 * every class that reads it, and a changed value reaches a caller only after that caller is
 * recompiled.
 */
package com.velrotia.app.base.constant;

/**
 * Router url
 * 统一UI模块路由路径
 */
public class RouterUrlConstant {
    /**
     * The group segment is 'configuration'. UP_LOAD_FILE_ACTIVITY, just below, has a
     * near-identical constant name but points to '/ui/config/up/UpLoadCertActivity', so the two
     * are separate routes and not aliases of one string.
     */
    public static final String UPLOAD_FILE_ACTIVITY = "/configuration/UploadFileActivity";
    /**
     * 权威机构认证
     */
    public static final String UP_LOAD_FILE_ACTIVITY = "/ui/config/up/UpLoadCertActivity";
    /**
     * This value is a package-style path with no leading slash, unlike the '/group/Name' entries
     * around it. Its last segment is 'ConnectListActivity', which shares no words with the
     * constant's name, so search for the whole string when tracing where it is used.
     */
    public static final String PV_DEVICE_CUSTOMER_CONTACT_DETAILS_ACTIVITY = "com/huawei/inverterapp/solar/activity/tools/ConnectListActivity";
    /**
     * 个人信息收集清单
     */
    public static final String PERSONAL_INFO_COLLECT_ACTIVITY = "com/huawei/inverterapp/solar/activity/tools/PersonalInfoCollectActivity";
    /**
     * 隐私声明
     */
    public static final String PRIVACY_STATEMENT_ACTIVITY = "com/huawei/inverterapp/solar/activity/tools/PrivacyStatementActivity";
    /**
     * 开源资源
     */
    public static final String PV_OPNN_RESOURCE_ACTIVITY = "com/huawei/inverterapp/solar/activity/tools/OpenSourceActivity";
    /**
     * 用户手册
     */
    public static final String USER_MANUAL_ACTIVITY = "/uikit/UserManualActivity";
    /**
     * 配置选项Item点击事件
     */
    public static final String COMMON_GROUP_FRAGMENT = "/configuration/CommonClickItemActivity";

    /**
     * This route is in the 'uikit' group. SMART_SITE_SELECT_BLUETOOTH_ACTIVITY ('/st/...') and
     * SUN_NEW_BLUETOOTH_ACTIVITY ('/sun/...') are separate strings for other Bluetooth screens, so
     * editing this value leaves them unchanged.
     */
    public static final String SELECT_BLUETOOTH_ACTIVITY = "/uikit/SelectBluetoothActivity";

    /**
     * 逆变器连接智能模块WiFi
     */
    public static final String SELECT_WIFI_ACTIVITY = "/login/SelectWifiActivity";

    /**
     * 告警过滤
     */
    public static final String ALARM_FILTER_ACTIVITY = "/alarm/alarmFilterActivity";

    /**
     * 单验收 Activity
     */
    public static final String ACCEPTANCE_ACTIVITY = "/configuration/AcceptanceActivity";
    /**
     * 单验收 Activity
     */
    public static final String ACCEPTANCE_HM_ACTIVITY = "/configuration/AcceptanceHMActivity";
    /**
     * 验收巡检 Activity
     */
    public static final String ACCEPTANCE_INSPECTION_ACTIVITY = "/configuration/AcceptanceInspectionActivity";
    /**
     * 验收巡检 HM Activity
     */
    public static final String ACCEPTANCE_INSPECTION_HM_ACTIVITY = "/configuration/AcceptanceInspectionHMActivity";
    /**
     * 段码下载 Activity
     */
    public static final String META_DATA_DOWNLOAD_ACTIVITY = "/login/MetaDataDownloadActivity";
    /**
     * 其他界面
     */
    public static final String DISPLAY_CONFIG_ACTIVITY = "/configuration/DisplayConfigActivity";
    /**
     * app升级 Activity
     */
    public static final String UPGRADE_ACTIVITY = "/upgrade/UpgradeActivity";
    /**
     * 新用户 Activity
     */
    public static final String QUICK_SETTING_ACTIVITY = "/configuration/QuickSettingActivity";
    /**
     * 手机连接逆变器wlan Activity
     */
    public static final String CONNECT_WLAN_SETTING_ACTIVITY = "/configuration/ConnectWlanSettingActivity";

    /**
     * The value has no leading slash, so the text before the first '/' is 'activity' rather than a
     * module group such as 'configuration'. CDC_POWER_ON_ACTIVITY is a different route,
     * '/commissioning/PowerOnActivity', and shares nothing with this string beyond the words
     * 'PowerOn'.
     */
    public static final String POWER_ON_AUTHORIZATION_ACTIVITY = "activity/common/PowerOnAuthorizationActivity";

    /**
     * This route heads a family: SITE_CONFIG_FRAGMENT shares its 'configuration' group, while
     * SITE_CONFIG_V2_ACTIVITY and SITE_CONFIG_V2_FRAGMENT insert an extra 'uiv2' segment. Nothing
     * in this class chooses between the plain and V2 forms; that choice is made wherever the
     * constants are read.
     */
    public static final String SITE_CONFIG_ACTIVITY = "/configuration/SiteConfigActivity";

    /**
     * 联合配置 Activity
     */
    public static final String UNITED_SETTING_ACTIVITY = "/configuration/UnitedSettingActivity";

    /**
     * 联合配置 Fragment
     */
    public static final String UNITED_SETTING_FRAGMENT = "/configuration/UnitedSettingFragment";

    /**
     * 联合配置 Activity
     */
    public static final String UNITED_SETTING_V2_ACTIVITY = "/configuration/UnitedSettingV2Activity";

    /**
     * 联合配置 Fragment
     */
    public static final String UNITED_SETTING_V2_FRAGMENT = "/configuration/UnitedSettingV2Fragment";


    /**
     * 逆变器配置 Activity
     */
    public static final String SITE_CONFIG_V2_ACTIVITY = "/configuration/uiv2/SiteConfigV2Activity";

    /**
     * 逆变器配置 Fragment
     */
    public static final String SITE_CONFIG_V2_FRAGMENT = "/configuration/uiv2/SiteConfigV2Fragment";

    /**
     * Split on '/', '/configuration/SiteConfigFragment' gives three elements: an empty one,
     * 'configuration' and 'SiteConfigFragment'. The V2 fragment above gives four elements, with
     * 'uiv2' at index 2, so code that reads a fixed index gets different parts from the two
     * values.
     */
    public static final String SITE_CONFIG_FRAGMENT = "/configuration/SiteConfigFragment";

    /**
     * 智能电表导入的 Activity
     */
    public static final String SUN_POWER_METER_IMPORT_ACTIVITY = "/sun/PowerMeterImportActivity";

    /**
     * 调试 入口
     */
    public static final String COMMON_SOLAR_DEVCONN_CONNECT_ACTIVITY = "ECSDeviceDebugViewController";

    /**
     * 蓝牙搜索H5 页面
     */
    public static final String SUN_OPT_SEARCH_ACTIVITY = "com/huawei/inverterapp/solar/activity/minimal/OptSearchActivity";

    /**
     * H5 页面
     */
    public static final String SUN_WEBVIEW_ACTIVITY = "com/huawei/inverterapp/solar/activity/tools/SunWebViewActivity";

    /**
     * This is one of the 'sun' group entries. SUN_OPT_SEARCH_ACTIVITY and SUN_WEBVIEW_ACTIVITY
     * share the SUN_ prefix but hold package-style values, so the prefix of a constant's name does
     * not tell which shape its value has.
     */
    public static final String SUN_START_ACTIVITY = "/sun/StartActivity";

    /**
     * This route is in the same 'sun' group as SUN_START_ACTIVITY. Its final segment,
     * 'NewBluetoothActivity', differs from the 'uikit' SelectBluetoothActivity route, so the two
     * screens are keyed independently.
     */
    public static final String SUN_NEW_BLUETOOTH_ACTIVITY = "/sun/NewBluetoothActivity";

    /**
     * The last segment has no Activity or Fragment suffix, so the value alone does not show what
     * kind of target it names. SITE_CONFIG_HM_DEVICE_PORT is the 'HMSetDevicePort' counterpart in
     * the same 'configuration' group.
     */
    public static final String SITE_CONFIG_DEVICE_PORT = "/configuration/SetDevicePort";

    /**
     * SITE_CONFIG_EXPORT_HM_FRAGMENT and SMART_SITE_SITE_CONFIG_EXPORT_FRAGMENT share this
     * 'configuration' group and differ only in the final segment ('SiteConfigExportHMFragment',
     * 'StSiteConfigExportFragment'). A slip of a few letters there changes which target a value
     * points to.
     */
    public static final String SITE_CONFIG_EXPORT_FRAGMENT = "/configuration/SiteConfigExportFragment";

    /**
     * 日志下载 Activity
     */
    public static final String LOG_DOWN_LOAD_ACTIVITY = "/configuration/LogDownloadActivity";

    /**
     * 网络配置 Activity
     */
    public static final String NETWORK_CONFIG_MENU_ACTIVITY = "/configuration/netconfig/NetWorkConfigMenuActivity";
    /**
     * LOGIN_MODIFY_WIFI_SECRET_ACTIVITY ends in the same 'ModifyWifiSecretActivity' but sits under
     * '/login/', while this one has the extra 'netconfig' segment. The final segment alone
     * therefore does not identify a route; compare the full strings.
     */
    public static final String MODIFY_WIFI_SECRET_ACTIVITY = "/configuration/netconfig/ModifyWifiSecretActivity";
    /**
     * 网络配置 Activity
     */
    public static final String OM_NETWORK_CONFIG_ACTIVITY = "/configuration/netconfig/NetWorkConfigActivity";

    /**
     * This fragment is in 'configuration', while the battery entries just below,
     * FRAGMENT_LI_BATTERY_CONFIG and LITHIUM_BATTERY_MONITOR_FRAGMENT, use 'monitor'. A shared LI_
     * wording in constant names does not fix the group.
     */
    public static final String LI_UNITED_SETTING_FRAGMENT = "/configuration/LiUnitedSettingFragment";
    /**
     * 电池保护 Fragment
     */
    public static final String FRAGMENT_LI_BATTERY_CONFIG = "/monitor/LiBatteryConfigFragment";
    /**
     * SMART_LI_LITHIUM_BATTERY_MONITOR_FRAGMENT and SITE_HM_LITHIUM_BATTERY_MONITOR_FRAGMENT are
     * separate strings under '/libattery/' and '/home/'. Each variant can be edited without
     * touching this one, and none of them is derived from another.
     */
    public static final String LITHIUM_BATTERY_MONITOR_FRAGMENT = "/monitor/LithiumBatteryMonitorFragment";
    /**
     * 电池概览
     */
    public static final String FRAGMENT_LI_BATTERY_OVERVIEW = "/monitor/LiBatteryOverviewFragment";

    /**
     * 修改告警参数 Activity
     */
    public static final String ALARM_PARAM_SETTING_ACTIVITY = "/configuration/AlarmParamSettingActivity";
    /**
     * This V2 route inserts 'V2' before the type word, so 'AlarmParamSettingActivity' becomes
     * 'AlarmParamSettingV2Activity', and it keeps the 'configuration' group. The V1 constant above
     * remains defined beside it as its own string.
     */
    public static final String ALARM_PARAM_SETTING_V2_ACTIVITY = "/configuration/AlarmParamSettingV2Activity";
    /**
     * This pairs with ALARM_SETTING_LIST_ACTIVITY, declared further down in the same
     * 'configuration' group. SITE_HM_ALARM_SETTING_LIST_ACTIVITY is a further, unrelated string
     * under '/alarm/'.
     */
    public static final String ALARM_SETTING_LIST_V2_ACTIVITY = "/configuration/AlarmSettingListV2Activity";

    /**
     * The final segment has no type suffix, unlike most of its neighbours. The value does not show
     * whether an Activity, a Fragment or a service sits behind it.
     */
    public static final String CONFIGURATION_ROUTER_SETTING = "/configuration/RouterSetting";


    /**
     * 签名
     */
    public static final String CDC_SIGNATURE_ACTIVITY = "/commissioning/SignatureActivity";
    /**
     * 电子标签
     */
    public static final String ELECTRONICS_LABEL_ACTIVITY = "/configuration/ElectronicsLabelActivity";
    /**
     * Three electronic-label routes share the 'configuration' group: the plain one above, this V2
     * one and the HM one below. They differ only in the text placed before 'Activity'.
     */
    public static final String ELECTRONICS_LABEL_V2_ACTIVITY = "/configuration/ElectronicsLabelV2Activity";
    /**
     * 电子标签hm
     */
    public static final String ELECTRONICS_LABEL_HM_ACTIVITY = "/configuration/ElectronicsLabelHMActivity";

    /**
     * 告警设置列表
     */
    public static final String ALARM_SETTING_LIST_ACTIVITY = "/configuration/AlarmSettingListActivity";
    /**
     * This route is kept in the 'configuration' group, although most charging-related routes
     * further down use '/ChargeOne/' or '/ChargeOneOm/'. The group is part of the string, so
     * moving the screen to another group changes the value every reader receives.
     */
    public static final String START_STOP_CHARGING_ACTIVITY = "/configuration/StartStopChargingActivity";

    /**
     * 升级包忽略警告页面
     */
    public static final String CHECK_DEVICE_UPGRADE_ACTIVITY = "/configuration/CheckDeviceUpgradeActivity";
    /**
     * 开局引导
     */
    public static final String OPEN_SITE_GUIDE_ACTIVITY = "/configuration/OpenSiteGuideActivity";

    /**
     * The final segment starts with 'Item', while the constant's name says COMMON. Search for
     * 'ItemPackageDownloadActivity' when tracing the target, since the constant name will not
     * match it.
     */
    public static final String COMMON_PACKAGE_DOWNLOAD_ACTIVITY = "/ui/ItemPackageDownloadActivity";

    /**
     * 密钥修改
     */
    public static final String CHANGE_SITE_CHANGE_PWD_ACTIVITY = "/profile/ChargeSiteChangePasswordActivity";

    /**
     *  Wi-Fi 修改
     */
    public static final String CHARGE_SITE_MODIFY_WIFI_SECRET_ACTIVITY = "/login/ChargeSiteModifyWifiSecretActivity";

    /**
     * 修改密码
     */
    public static final String CHANGE_PVALUE_ACTIVITY = "/profile/ChangePasswordActivity";
    /**
     * Like CHANGE_PVALUE_ACTIVITY, the value spells the screen 'ChangePassword' rather than using
     * the constant's PVALUE wording. The V2 form only inserts 'V2' before 'Activity', in the same
     * '/profile/' group.
     */
    public static final String CHANGE_PVALUE_V2_ACTIVITY = "/profile/ChangePasswordV2Activity";

    /**
     * 安全问题回答
     */
    public static final String QUESTION_ANSWER_ACTIVITY = "/profile/QuestionAnswerActivity";
    /**
     * This is one of several question-answer routes spread over the '/profile/', '/ups/', '/hm/',
     * '/st/' and '/mine/' groups. Each group has its own string, and this V2 one stays in
     * '/profile/' beside the unversioned route.
     */
    public static final String QUESTION_ANSWER_V2_ACTIVITY = "/profile/QuestionAnswerV2Activity";

    /**
     * 安全问题回答
     */
    public static final String CHARGE_SITE_QUESTION_ANSWER_ACTIVITY = "/profile/ChargeSiteQuestionAnswerActivity";

    /**
     * 销售服务
     */
    public static final String SALE_SUPPORT_ACTIVITY = "/profile/SaleSupportActivity";

    /**
     * 时区设置
     */
    public static final String TIMEZONE_SELECT_ACTIVITY = "/configuration/TimeZoneSelectActivity";
    /**
     * This route is separate from PV_TIMEZONE_SELECT_ACTIVITY ('/setting/ui/...', with an extra
     * segment) and SMART_SITE_TIMEZONE_SELECT_ACTIVITY ('/st/...'). Here the 'V2' suffix sits
     * before 'Activity'.
     */
    public static final String TIMEZONE_SELECT_V2_ACTIVITY = "/configuration/TimeZoneSelectV2Activity";

    /**
     * 日期时间
     */
    public static final String CHARGE_ONE_DEVICE_TIME_DATE = "/ChargeOne/DeviceDateTime";
    /**
     * OCPP配置
     */
    public static final String CHARGE_INSTALLER_OCPP_CONFIG = "/ChargeOne/OCPPActivity";

    /**
     * OCPP配置
     */
    public static final String CHARGE_INSTALLER_COMMUNICATION_PARAMETERS = "/ChargeOne/OCPPCommunicationParametersActivity";

    /**
     * Four folder-like segments, 'configuration', 'ui', 'config' and 'service', precede the
     * class-like name. CHARGE_SECURITY_CONFIGURATION_ACTIVITY starts the same way with
     * 'configuration/ui/config', so code matching on that start covers both routes.
     */
    public static final String CHARGE_SERVICE_MANAGE_ACTIVITY = "/configuration/ui/config/service/ServiceManageActivity";

    /**
     * This is the only value whose first segment is 'pms'. CHARGE_ONE_OPERATION_PLATFORM_ACTIVITY,
     * with a similar name, is a different route under '/ui/om/operation/'.
     */
    public static final String CHARGE_OM_PLATFORM_ACTIVITY = "/pms/OmPlatformActivity";

    /**
     * This string is distinct from CHARGE_ONE_OM_ALARM_MESSAGE_FRAGMENT ('AlarmMessageFragment')
     * and CHARGE_ONE_OM_ACTIVE_ALARMS_FRAGMENT, though all three are in '/ChargeOneOm/'. The group
     * is mixed case, and String.equals is case-sensitive, so '/chargeoneom/...' would not be equal
     * to it.
     */
    public static final String CHARGE_ONE_OM_ACTVIVE_ALARM_MESSAGE_FRAGMENT =
            "/ChargeOneOm/ChargeOmAlarmMessageFragment";

    /**
     * 云平台Activity
     */
    public static final String CHARGE_NET_COMMUNICATIONS_ACTIVITY = "/ui/om/operation/NetCommunicationsActivity";

    /**
     * 权威机构证书 Activity
     */
    public static final String CHARGE_ONE_TRUST_CERTIFICATE_ACTIVITY = "/ui/om/operation/TrustCertificateActivity";

    /**
     * 升级管理 Activity
     */
    public static final String UPGRADE_MANAGEMENT = "/configuration/UpgradeManagementActivity";

    /**
     * The group is 'houp'. Its V2 counterpart below puts 'V2' at the start of the final segment,
     * not before 'Activity', so the two strings differ from the character right after the group.
     */
    public static final String HOUP_UPGRADE_PACKAGE_DOWNLOAD = "/houp/UpgradePackageDownloadActivity";

    /**
     * Here 'V2' leads the final segment ('V2UpgradePackageDownloadActivity'), while most other V2
     * entries place it just before the type word. A search pattern built on one placement misses
     * the other.
     */
    public static final String V2_HOUP_UPGRADE_PACKAGE_DOWNLOAD = "/houp/V2UpgradePackageDownloadActivity";

    /**
     * This is a package-style value with no leading slash, and its last segment reads as a class
     * name. REMOTE_UPGRADE_PACKAGE_DOWNLOAD and the 'houp' entries above use the '/group/Name'
     * shape instead.
     */
    public static final String CHARGE_PILE_UPGRADE_PACKAGE_DOWNLOAD_ACTIVITY = "com/velrotia/app/chargeone/ui/download/ChargePileUpgradePackageDownloadActivity";

    /**
     * The value's final segment is the generic 'DownloadActivity' in the 'download' group. The
     * remote and upgrade-package meaning exists only in the constant name, not in the string.
     */
    public static final String REMOTE_UPGRADE_PACKAGE_DOWNLOAD = "/download/DownloadActivity";
    /**
     * FRAGMENT_DC_MAIN_BUSINESS is '/dc/BusinessFragment', which has the same final segment as
     * this route. The two values differ only in their group, so the group segment is what keeps
     * them apart.
     */
    public static final String BUSINESS_FRAGMENT = "/configuration/BusinessFragment";
    /**
     * This route keeps the 'configuration' group of BUSINESS_FRAGMENT and adds 'V2' before
     * 'Fragment'. SITE_HM_BUSINESS_FRAGMENT and SMART_SITE_BUSINESS_FRAGMENT use '/business/' and
     * '/st/' instead.
     */
    public static final String BUSINESS_V2_FRAGMENT = "/configuration/BusinessV2Fragment";

    /**
     * Cfg操作平台 Activity
     */
    public static final String CHARGE_ONE_OPERATION_PLATFORM_ACTIVITY =
            "/ui/om/operation/OperationPlatformActivity";

    /**
     * 修改服务密钥
     */
    public static final String CHARGE_ONE_MODIFY_SECRET_CODE_ACTIVITY =
            "/ChargeOne/ModifySecretCodeActivity";

    /**
     * 云平台通信参数 Activity
     */
    public static final String CHARGE_NET_COMMUNICATION_PARAM_ACTIVITY = "/ui/om/operation/GalvaRexActivity";

    /**
     * SPCT型号云平台通信参数 Activity
     */
    public static final String CHARGE_SPCT_COMMUNICATION_PARAM_ACTIVITY = "/ui/om/operation/SpctGalvaRexActivity";

    /**
     * MQTT云平台通信参数 Activity
     */
    public static final String CHARGE_MQTT_COMMUNICATION_PARAM_ACTIVITY = "/ui/om/operation/CommMQTTParamActivity";

    /**
     * 高级设置 Activity
     */
    public static final String CHARGE_NET_ADVANCED_PARAM_ACTIVITY = "/ui/om/operation/CHARGE_NET_COMMUNICATION_PARAM_ACTIVITY";

    /**
     * 私有云平台通信参数 Activity
     */
    public static final String CHARGE_PROPRIETARY_COMMUNICATION_PARAM_ACTIVITY = "/ui/om/operation/CommProprietaryParamActivity";

    /**
     * 版本信息
     */
    public static final String CHARGE_ONE_VERSION_ACTIVITY = "/ui/config/version/VersionInfoActivity";

    /**
     * Radio 配置
     */
    public static final String CHARGE_ONE_WLAN_CONFIG_ACTIVITY = "/ui/cloudification/wlan/WlanConfigActivity";

    /**
     * 已接入端口
     */
    public static final String CHARGE_ONE_PORT_LIST_ACTIVITY = "/ui/config/port/PortListActivity";

    /**
     * 添加端口(仅支持IEC61850, 半固态电池 协议)
     */
    public static final String CHARGE_ONE_ADD_PORT_ACTIVITY = "/ui/config/port/AddPortActivity";

    /**
     * 添加协议( 仅支持IEC61850, 半固态电池之外的协议)
     */
    public static final String CHARGE_ONE_ADD_PROTOCOL_ACTIVITY = "/ui/config/port/AddProtocolActivity";

    /**
     * 配置动环参数
     */
    public static final String CHARGE_ONE_CONFIG_DRY_ACTIVITY = "/configuration/ui/om/OmTorleTiaActivity";

    /**
     * 配置neteco参数
     */
    public static final String CHARGE_ONE_CONFIG_ELVOMEX_ACTIVITY = "/ui/config/elvomex/ElvoMexConfigActivity";

    /**
     * 通信参数
     */
    public static final String CHARGE_ONE_CONFIG_ELVOMEX_ACTIVITY_COMMUNICATE_PARAM =
            "/ui/config/elvomex/ElvoMexCommunicationParamActivity";

    /**
     * 端口配置
     */
    public static final String CHARGE_ONE_PORT_CONFIG_ACTIVITY = "/ui/config/port/PortDeviceConfigActivity";

    /**
     * 登录配置 Activity
     */
    public static final String CHARGE_LOGIN_CONFIG_ACTIVITY = "/ui/om/operation/UserLoginConfigActivity";

    /**
     * The group is '/ChargeOne/'. The '/ChargeOneOm/' entries form a different group even though
     * 'ChargeOne' is a prefix of 'ChargeOneOm', because a segment runs to the next '/'. For
     * example, '/ChargeOneOm/X'.startsWith("/ChargeOne/") is false.
     */
    public static final String CHARGE_ONE_PILE_UNBIND_ACTIVITY = "/ChargeOne/PileUnbindActivity";

    /**
     * 分组枪号设置 Activity
     */
    public static final String CHARGE_ONE_GUN_NUMBER_CONFIG_ACTIVITY = "/ui/GunNumberConfigActivity";

    /**
     * 桩二维码设置 Activity
     */
    public static final String CHARGE_ONE_GUN_QRCODE_CONFIG_ACTIVITY = "/ui/GunQrcodeConfigActivity";

    /**
     * 修改桩设置密码 Activity
     */
    public static final String CHARGE_ONE_MODIFY_DEVICE_SECRET_ACTIVITY = "/ChargeOne/ModifyDeviceSecretActivity";

    /**
     * 告警设备列表类型 Activity
     */
    public static final String DEVICE_TYPE_LIST_ACTIVITY = "/monitor/DeviceTypeListActivity";
    /**
     * This V2 route keeps the 'monitor' group of DEVICE_TYPE_LIST_ACTIVITY.
     * SITE_HM_DEVICE_TYPE_LIST_ACTIVITY, by contrast, is under '/alarm/'.
     */
    public static final String DEVICE_TYPE_LIST_V2_ACTIVITY = "/monitor/DeviceTypeListV2Activity";

    /**
     * 操作日志
     */
    public static final String LOG_MANAGEMNT_OPERATION_LOG_ACTIVITY = "/logmanagement/OperationLogActivity";
    /**
     * Modbus配置
     */
    public static final String MODBUS_CONFIG_ACTIVITY = "/ui/config/modbus/ModbusConfigActivity";
    /**
     * 北向Modbus配置
     */
    public static final String NORTHBOUND_MODBUS_CONFIG_ACTIVITY = "/ui/config/modbus/NorthboundModbusConfigActivity";
    /**
     * 南向配置
     */
    public static final String SOUTHBOUND_MODBUS_CONFIG_ACTIVITY = "/ui/config/modbus/SouthboundModbusConfigActivity";
    /**
     * The value begins with the two-level 'ui/signal' prefix. CHARGE_SIGNAL_CONFIG_FRAGMENT
     * ('/monitor/ChargeSignalConfigFragment') is a separate route with different words in both
     * group and name.
     */
    public static final String SIGNAL_CONFIG_REALTIME_INFO_FRAGMENT = "/ui/signal/SignalConfigRealtimeInfoFragment";


    /**
     * This is the counterpart of SITE_CONFIG_DEVICE_PORT, with 'HM' prefixed to the final segment.
     * Like that route, it carries no Activity or Fragment suffix.
     */
    public static final String SITE_CONFIG_HM_DEVICE_PORT = "/configuration/HMSetDevicePort";
    /**
     * 升级管理
     */
    public static final String SITE_DOWNLOAD_UPGRADE_ACTIVITY = "/upgrade/LanleRioDownUpgradeActivity";

    /**
     * 登录--配置WIFI (Fragment)
     */
    public static final String CONNECT_NET_FRAGMENT = "/quickset/ConnectNetFragment";

    /**
     * 参数配置 (Fragment)
     */
    public static final String PARAM_CONFIG_FRAGMENT = "/quickset/ParamConfigFragment";

    /**
     * 完成配置 (Fragment)
     */
    public static final String FINISH_SET_FRAGMENT = "/quickset/FinishSetFragment";

    /**
     * 扫描并创建管理逆变器设备 (Fragment)
     */
    public static final String DEVICES_MANAGER_FRAGMENT = "/quickset/DevicesManagerFragment";

    /**
     * 参数配置
     */
    public static final String QUICK_SET_ACTIVITY = "/quickset/QuickSetActivity";
    /**
     * 日志
     */
    public static final String EXPORT_FILE_ACTIVITY = "/configuration/ExportFileActivity";
    /**
     * 日志导出
     */
    public static final String SMART_SITE_EXPORT_FILE_ACTIVITY = "/ui/StExportFileActivity";

    /**
     * 文件管理 Activity uikit
     */
    public static final String FILE_MANAGER_ACTIVITY = "/uikit/FILE_MANAGER_ACTIVITY";

    /**
     * 文件管理 Activity uikit
     */
    public static final String FILE_MANAGER_ACTIVITY_V2 = "/uikit/FILE_MANAGER_ACTIVITY_V2";

    /**
     * 退出登录
     */
    public static final String LOGIN_OUT_ACTIVITY = "/app/disconnectOutDialog";

    /**
     * The value is in the 'configuration' group, and its final segment ends in 'Activity'. No V2
     * or group variant of it is declared in this class.
     */
    public static final String CITY_CODE_SELECT_ACTIVITY = "/configuration/CityCodeSelectActivity";

    /**
     * Device-tree routes are spread over groups: this one is under '/ui/', while
     * DEVICE_TREE_ACTIVITY, DEVICE_TREE_V2_ACTIVITY, SITE_HM_DEVICE_TREE_ACTIVITY and
     * CHARGE_DEVICE_TREE_ACTIVITY are all under '/monitor/'.
     */
    public static final String SMART_SITE_DEVICE_TREE_ACTIVITY = "/ui/StSiteDeviceTreeActivity";

    /**
     * 系统配置
     */
    public static final String CONFIG_FRAGMENT = "/configuration/ConfigFragment";

    /**
     * 版本信息
     */
    public static final String VERSION_INFO_ACTIVITY = "/profile/VersionInfoActivity";
    /**
     * The final segment 'VersionInfoActivity' ends values in '/profile/', '/dc/' and
     * '/ui/config/version/', so only the full string tells them apart. This V2 form adds 'V2'
     * before 'Activity' in '/profile/'.
     */
    public static final String VERSION_INFO_V2_ACTIVITY = "/profile/VersionInfoV2Activity";

    /**
     * 功率管理
     */
    public static final String INTELLIGENT_POWER_DISTRIBUTION_CONFIG_ACTIVITY = "/configuration/IpdConfigActivity";

    /**
     * 设置支路名称
     */
    public static final String IPD_BRANCH_SETTINGS_ACTIVITY = "/configuration/BranchSettingsActivity";

    /**
     * 设置支路组名称
     */
    public static final String IPD_BRANCH_DEFINITION_ACTIVITY = "/configuration/BranchDefinitionActivity";
    /**
     * 设置支路名称 V2
     */
    public static final String IPD_BRANCH_GROUP_SETTINGS_ACTIVITY = "/configuration/BranchGroupSettingsActivity";

    /**
     * 同步配置给其它设备
     */
    public static final String IPD_SYNC_OTHERS_ACTIVITY = "/configuration/SyncOthersActivity";

    /**
     * This route sits with the IPD branch routes in 'configuration'. Topology management and
     * identification use 'TopologyManagementActivity' and 'TopologyIdentifyActivity', which are
     * different final segments in the same group.
     */
    public static final String CHARGE_POWER_TOPOLOGY_ACTIVITY = "/configuration/PowerTopologyActivity";

    /**
     * 证书管理 Activity
     */
    public static final String CONFIGURATION_CERTIFICATE_MANAGEMENT_LIST = "/configuration/cer/CertificateManagementListActivity";

    /**
     * 证书管理 Activity
     */
    public static final String CONFIGURATION_CERTIFICATE_MANAGEMENT_SYSTEM = "/configuration/cer/CertificateManageSystemActivity";

    /**
     * 电子防护设置
     */
    public static final String CHARGE_SECURITY_CONFIGURATION_ACTIVITY = "/configuration/ui/config/security/SecurityConfigurationActivity";

    /**
     * 关于 Activity
     */
    public static final String PROFILE_ABOUT_ACTIVITY = "/profile/AboutActivity";
    /**
     * 充电设备 关于 Activity
     */
    public static final String PROFILE_CHARGE_ABOUT_ACTIVITY = "/profile/ChargeOneAboutActivity";

    /**
     * 密码修改 Activity
     */
    public static final String PROFILE_DETAIL_ACTIVITY = "/profile/ProfileDetailActivity";
    /**
     * 密码修改 Activity
     */
    public static final String HM_UPS_PROFILE_DETAIL_ACTIVITY = "/hm/HmUpsProfileDetailActivity";

    /**
     * 密码修改 Activity
     */
    public static final String UPS_PROFILE_DETAIL_ACTIVITY = "/ups/UpsProfileDetailActivity";
    /**
     * ups, 智能锂 密码修改 Activity
     */
    public static final String UPS_AND_SMARTLI_PROFILE_DETAIL_ACTIVITY =
            "/profile/UpsAndSmartLiProfileActivity";

    /**
     * ups, 智能锂 忘记密码修改 Activity
     */
    public static final String UPS_AND_LI_PW_FORGET_ACTIVITY = "/profile/UpsAndLiForgotPwActivity";
    /**
     * ups, 智能锂 用户授权协议修改 Activity
     */
    public static final String PROFILE_AGREEMENT_DETAIL_ACTIVITY = "/profile/AgreementDetailActivity";

    /**
     * UPS 证书更新 页面
     */
    public static final String UPS_REPLACE_CER_ACTIVITY = "/ups/UpsReplaceCerActivity";

    /**
     * 安全问题回答
     */
    public static final String UPS_QUESTION_ANSWER_ACTIVITY = "/ups/UpsQuestionAnswerActivity";
    /**
     * 'upshs' is a single lowercase segment, not 'ups' followed by 'hs'.
     * UPS_HS_BATTERY_TEST_LOG_ACTIVITY and UPS_HS_LOGIN_HISTORY_ACTIVITY use '/ups/', and
     * UPS_HS_LOGIN_ACTIVITY uses '/login/', so the UPS_HS_ name prefix does not fix the group.
     */
    public static final String UPS_HS_PRE_ABOUT_ACTIVITY = "/upshs/UpsHsPreAboutActivity";

    /**
     * '/profile/' holds several profile views: this one, PROFILE_ME_FRAGMENT, PROFILE_V2_FRAGMENT
     * and others. They differ only after the second slash, so each is a separate key.
     */
    public static final String PROFILE_FRAGMENT = "/profile/ProfileFragment";

    public static final String PROFILE_ME_FRAGMENT = "/profile/ProfileMeFragment";

    /**
     * 版本信息
     */
    public static final String UPS_VERSION_INFO_ACTIVITY = "/ups/UpsVersionInfoActivity";

    /**
     * MONITOR_HOME_MORE ('/monitor/MonitorHomeMoreActivity') and
     * SITE_HM_MONITOR_HOME_MORE_ACTIVITY ('/home/...') are related "more" screens, each in a
     * different group from this '/ups/' one.
     */
    public static final String UPS_MONITOR_MORE_ACTIVITY = "/ups/UpsMonitorMoreActivity";

    /**
     * 网络配置
     */
    public static final String UPS_NETWORK_CONFIG_ACTIVITY = "/ups/UpsNetworkConfigActivity";

    /**
     * ups 找电池
     */
    public static final String ACTIVITY_LITHIUM_BATTERY_INFO = "/monitor/LiBatteryInfoActivity";
    /**
     * 铁锂电池拆分icon
     */
    public static final String SMART_LI_LITHIUM_BATTERY_MONITOR_FRAGMENT =
            "/libattery/StLiBatteryMonitorFragment";
    /**
     * 找电池 barChart
     */
    public static final String LITHIUM_BATTERY_BAR_CHART_FRAGMENT = "/monitor/LiBatteryBarChartFragment";
    /**
     * ups 找电池 barChart
     */
    public static final String SMART_LI_LITHIUM_BATTERY_BAR_CHART_FRAGMENT =
            "/libattery/StLiBatteryBarChartFragment";
    /**
     * 诊断
     */
    public static final String UPS_MONITOR_FRAGMENT = "/ups/UpsMonitorFragment";

    /**
     * 日志下载
     */
    public static final String UPS_LOG_DOWN_LOAD_ACTIVITY = "/ups/UpsLogDownloadActivity";

    /**
     * This is the 'smartli' twin of UPS_LOG_DOWN_LOAD_ACTIVITY. It follows the same final-segment
     * pattern, with 'SmartLi' in place of 'Ups' and '/smartli/' in place of '/ups/', and is kept
     * as a separate string.
     */
    public static final String SMARTLI_LOG_DOWN_LOAD_ACTIVITY = "/smartli/SmartLiLogDownloadActivity";

    /**
     * ups 快速配置
     */
    public static final String UPS_QUICK_SETTING_ACTIVITY = "/ups/UpsQuickSettingActivity";

    /**
     * QUICK_SETTING_ACTIVITY, UPS_QUICK_SETTING_ACTIVITY, this one and QUICK_SET_ACTIVITY
     * ('/quickset/QuickSetActivity') are all different strings. Note the difference between
     * 'QuickSet' and 'QuickSetting' when matching by text.
     */
    public static final String SMARTLI_QUICK_SETTING_ACTIVITY = "/smartli/SmartLiQuickSettingActivity";
    /**
     * ups Wi-Fi 设置
     */
    public static final String UPS_SELECT_WIFI_ACTIVITY = "/login/UpsSmartLiSelectWifiActivity";

    /**
     * The value ends in 'Activity' although the constant's name does not. UPS_HS_LOG_MANAGER
     * ('/upshs/...') and HM_UPS_LOG_MANAGER ('/hy/...') follow the same naming style.
     */
    public static final String UPS_LOG_MANAGER = "/ups/UpsLogManagerActivity";

    /**
     * This route is not the same as ACTIVITY_LITHIUM_BATTERY_INFO
     * ('/monitor/LiBatteryInfoActivity'). That route shares the 'monitor' group but has 'Li' at
     * the start of its final segment.
     */
    public static final String BATTERY_INFO_ACTIVITY = "/monitor/BatteryInfoActivity";

    /**
     * 铁锂电池配置（ups、smartli逻辑一致）
     */
    public static final String SMART_LI_CONFIG_FRAGMENT = "/smartli/SmartLiConfigFragment";
    /**
     * This is the Activity counterpart of SMART_LI_CONFIG_FRAGMENT. Both are under '/smartli/' and
     * differ only in the type word at the end.
     */
    public static final String SMART_LI_CONFIG_ACTIVITY = "/smartli/SmartLiConfigActivity";
    /**
     * 铁锂电池升级
     */
    public static final String SMART_LI_CERT_UPDATE_ACTIVITY = "/smartli/SmartLiUpdateCertActivity";

    /**
     * 'upshm' is a single group segment, parallel to 'upshs'. The HM_UPS_ entries elsewhere use
     * '/hm/', '/hy/' or '/ui/', so the UPS_HM and HM_UPS name prefixes lead to different groups.
     */
    public static final String UPS_HM_MONITOR_FRAGMENT = "/upshm/UpsHmMonitorFragment";

    /**
     * 帮助
     */

    public static final String UPS_HELP_ACTIVITY = "/ups/UpsHelpActivity";
    /**
     * 帮助
     */

    public static final String HM_UPS_HELP_ACTIVITY = "/hy/HyUpsHelperActivity";

    /**
     * The final segment begins lowercase ('twoFactorActivity'), as do 'loginActivity',
     * 'loginHistoryActivity' and 'selectAppActivity' in this group.
     * SITE_HM_LOGIN_TOW_FACTORY_ACTIVITY uses 'LanleRioTwoFactorActivity', with a capital T.
     */
    public static final String LOGIN_TOW_FACTORY_ACTIVITY = "/login/twoFactorActivity";

    /**
     * 登录后选择app页面
     */

    public static final String SELECT_APP_ACTIVITY = "/login/selectAppActivity";

    /**
     * new bluetooth activity
     */
    public static final String SELECT_BLUETOOTH_WIFI_ACTIVITY = "/login/SelectBluetoothWifiActivity";

    /**
     * new bluetooth activity
     */
    public static final String SCAN_SELECT_WIFI_ACTIVITY = "/login/ScanSelectWifiActivity";

    /**
     * scan activity
     */
    public static final String UPS_SCAN_ACTIVITY = "/ups/UpsScanActivity";

    /**
     * This value names a helper rather than a screen. With SUN_CONNECT_IMPL, SUN_DB_SERVICE and
     * PARSE_XML_COMMON_UTILS_SERVICE, it is one of the '/solar/...' values whose last segment has
     * no Activity or Fragment suffix.
     */
    public static final String CONNECT_RECORD_HELPER = "/solar/connectrecord/ConnectRecordHelper";

    /**
     * 扫描
     */
    public static final String SCAN_ACTIVITY = "/scan/ScanActivity";

    /**
     * 扫描
     */
    public static final String SCAN_ACTIVITY_V2 = "/scan/ScanActivityV2";

    /**
     * 搜索
     */
    public static final String SEARCH_ACTIVITY = "/uikit/SearchActivity";


    /**
     * 登录历史
     */
    public static final String LOGIN_HISTORY_ACTIVITY = "/login/loginHistoryActivity";

    /**
     * 服务器登录
     */

    public static final String LOGIN_ACTIVITY = "/login/loginActivity";

    /**
     * 销毁设备
     */

    public static final String LOGIN_DEREGISTER = "/login/DeregisterActivity";

    /**
     * The V2 pair below differs only by 'V2' before 'Activity'.
     * CHARGE_SITE_MODIFY_WIFI_SECRET_ACTIVITY is a further '/login/' Wi-Fi secret route with its
     * own final segment.
     */
    public static final String LOGIN_MODIFY_WIFI_SECRET_ACTIVITY = "/login/ModifyWifiSecretActivity";

    public static final String LOGIN_MODIFY_WIFI_SECRET_V2_ACTIVITY = "/login/ModifyWifiSecretV2Activity";

    /**
     * server URL 配置
     */

    public static final String SERVER_CONFIG_ACTIVITY = "/login/serverConfigActivity";

    /**
     * 拓扑管理
     */
    public static final String OPEN_SITE_CORE_MANAGEMENT_ACTIVITY = "/configuration/TopologyManagementActivity";

    /**
     * 系统时间
     */
    public static final String OPEN_SITE_SYSTEM_TIME_ACTIVITY = "/configuration/SystemTimeActivity";

    /**
     * 拓扑识别
     */
    public static final String OPEN_SITE_CORE_IDENTIF_ACTIVITY = "/configuration/TopologyIdentifyActivity";

    /**
     * The final segment begins 'RennoRel', following the group rather than the UNI_ACCOUNT_ words
     * of the constant. Tracing by constant name will not find the value's text.
     */
    public static final String UNI_ACCOUNT_AUTO_LOGIN_ACTIVITY = "/rennorel/RennoRelAutoLoginActivity";

    public static final String UNI_ACCOUNT_FAIL_ACTIVITY = "/rennorel/RennoRelFailActivity";

    /**
     * The final segment ends in 'Service', not 'Activity' or 'Fragment'. A reader of this value
     * therefore gets a non-screen target in the same group as the login screens.
     */
    public static final String UNI_ACCOUNT_SERVICE = "/rennorel/RennoRelService";

    /**
     * Named UNI_ACCOUNT like its neighbours but placed in the "/antohill/" group. Moving it to
     * "/rennorel/" would produce a different key.
     */
    public static final String UNI_ACCOUNT_SWITCH_SAAS_ACTIVITY = "/antohill/SwitchSaasActivity";

    /**
     * ANTOHILL_LOGIN_TO_SUBSCRIPTION_FRAGMENT is also under '/rennorel/', despite its ANTOHILL_
     * name. Subscription-related routes therefore share this group across both name prefixes.
     */
    public static final String UNI_ACCOUNT_SUBSCRIPTION_ACTIVITY = "/rennorel/SubscriptionActivity";

    /**
     * 选择地域
     */
    public static final String SMART_SITE_SELECT_REGION = "/st/StSelectRegionActivity";

    /**
     * Profile-detail routes exist for the '/profile/', '/hm/', '/ups/', '/mine/' and, here, '/st/'
     * groups. Each is its own string, so changing one leaves the others as they are.
     */
    public static final String SMART_SITE_PROFILE_DETAIL_ACTIVITY = "/st/StSiteProfileDetailActivity";
    /**
     * Region selection also has '/st/', '/step/' and '/uikit/' versions: SMART_SITE_SELECT_REGION,
     * SITE_HM_SELECT_REGION_ACTIVITY and LOGIN_SELECT_REGION. This one uses the 'fm' group, which
     * it shares with ACTIVITY_FM_LAUNCHER and ACTIVITY_FM_STEP_PRIVACY.
     */
    public static final String FM_SELECT_REGION = "/fm/FmSelectRegionActivity";

    /**
     * 时区选择
     */
    public static final String SMART_SITE_TIMEZONE_SELECT_ACTIVITY = "/st/StTimeZoneSelectActivity";

    public static final String RENNOREL_LOGIN_ACTIVITY = "/rennorel/RennoRelLoginActivity";

    /**
     * This is the only value whose first segment is 'grs', and its final segment has no type
     * suffix.
     */
    public static final String GRS_ACCOUNT_PICKER = "/grs/AccountPicker";

    /**
     * The segment starts with "Edcm" while the name starts with DMAAS.
     * CHARGE_ONE_RENNOREL_ZONE_MANAGEMENT_ACTIVITY is "ZoneManagementActivity" in the same
     * group, a separate key.
     */
    public static final String DMAAS_RENNOREL_ZONE_MANAGEMENT_ACTIVITY = "/rennorel/EdcmZoneManagementActivity";

    public static final String RENNOREL_USER_INFO_ACTIVITY = "/rennorel/UserInfoActivity";

    public static final String RENNOREL_INVITE_GUIDE_ACTIVITY = "/rennorel/InviteGuideActivity";

    /**
     * 创建站点
     */
    public static final String CDC_ADD_SITE_ACTIVITY = "/commissioning/AddSiteActivity";

    /**
     * Every CDC_ constant in this class uses the 'commissioning' group, from
     * CDC_SIGNATURE_ACTIVITY to the task and startup routes further down. CDC_ADD_SITE_ACTIVITY
     * above is the create counterpart of this associate route.
     */
    public static final String CDC_ASSOCIATE_SITE_ACTIVITY = "/commissioning/AssociateSiteActivity";

    /**
     * 选择资源
     */
    public static final String SELECT_RESOURCE_ACTIVITY = "/rennorel/SelectResourceActivity";

    public static final String RENNOREL_EDIT_NAME_ACTIVITY = "/rennorel/EditNameActivity";

    /**
     * device name initial Activity
     */
    public static final String RENNOREL_EDIT_DEVICE_NAME_ACTIVITY =
            "/rennorel/ModifyDeviceNameActivity";

    /**
     * name initial Activity
     */
    public static final String RENNOREL_INITIAL_NAME_ACTIVITY = "/rennorel/InitialNameActivity";

    /**
     * This is the Fragment form. CDC_TASK_LIST_ACTIVITY, near the end of the class, has the same
     * group and stem with 'Activity' in place of 'Fragment'.
     */
    public static final String CDC_TASK_LIST_FRAGMENT = "/commissioning/TaskListFragment";

    /**
     * 是否替换证书 Activity
     */
    public static final String PM_CHANGE_CER_ACTIVITY = "/power/PmReplaceCertActivity";
    /**
     * The value's final segment says 'Monitor' where the constant says OM. Search for
     * 'PmMonitorFragment' to find the target.
     */
    public static final String PM_OM_FRAGMENT = "/power/PmMonitorFragment";
    public static final String PM_FORGET_PSW_ACTIVITY = "/power/PmForgetPassActivity";
    /**
     * Unlike its '/power/' neighbours, the final segment has no 'Pm' prefix. It reads as a generic
     * 'UserManagementFragment' inside the 'power' group.
     */
    public static final String PM_USER_MANAGEMENT_FRAGMENT = "/power/UserManagementFragment";

    public static final String PM_SITE_OVERVIEW_FRAGMENT = "/power/PmSiteOverviewFragment";

    public static final String PM_SITE_STATISTICS_FRAGMENT = "/power/PmSiteStatisticsFragment";

    public static final String PM_DEVICE_FRAGMENT = "/power/PmDeviceFragment";

    public static final String PM_DEVICE_REAL_TIME_INFO = "/power/PmDeviceRealTimeInfoFragment";

    public static final String PM_ME_FRAGMENT = "/power/PmMeFragment";

    /**
     * PM_ names mostly map to '/power/'. PM_CHECK_UPDATE_ACTIVITY below sits in '/monitor/', and
     * ACTIVITY_PM_LOGIN in '/login/'. The value here orders its words as 'RoleSelection' rather
     * than the constant's SELECT_ROLE.
     */
    public static final String PM_SELECT_ROLE_ACTIVITY = "/power/PmRoleSelectionActivity";

    /**
     * pm main界面 activity
     */
    public static final String PM_MAIN_ACTIVITY = "/power/PmMainActivity";

    /**
     * pm升级 activity
     */
    public static final String PM_CHECK_UPDATE_ACTIVITY = "/monitor/PmCheckUpdateActivity";

    /**
     * pm 创建 电站
     */
    public static final String PM_CREATE_SITE_ACTIVITY = "/power/PmCreateSiteActivity";

    /**
     * pm 交接
     */
    public static final String OPEN_SITE_PM_ACTIVITY = "/configuration/OpenSitePmActivity";

    /**
     * The SITE_HM_ values have final segments starting 'LanleRio', but their groups vary: 'common'
     * here, and 'login', 'monitor', 'home', 'battery', 'alarm' and others elsewhere. The group has
     * to be read from each value.
     */
    public static final String SITE_HM_DES_LOCAL_ACTIVITY = "/common/LanleRioLocalDescriptionActivity";

    public static final String SITE_HM_APP_LOGIN_HISTORY_ACTIVITY = "/login/LanleRioLoginHistoryActivity";

    /**
     * The order is group first, then 'ui', the reverse of the '/ui/config/...' values. Splitting
     * on '/' gives 'setting' at index 1 and 'ui' at index 2.
     */
    public static final String PV_TIMEZONE_SELECT_ACTIVITY = "/setting/ui/PvTimeZoneSelectActivity";

    /**
     * 设置Wlan
     */
    public static final String PV_SELF_WLAN_SETTING_ACTIVITY = "/setting/ui/SelfWlanParamSettingActivity";
    public static final String HM_UPS_SELECT_WIFI_ACTIVITY = "/hm/HmUpsSelectWifiActivity";

    /**
     * The HM_UPS_ entries are split across '/hm/', '/hy/' and, here, '/ui/'. UPS_HM_MAIN_ACTIVITY
     * also uses '/ui/', with a final segment beginning 'HmUps'.
     */
    public static final String HM_UPS_LOGIN_ACTIVITY = "/ui/HmUpsLoginActivity";

    /**
     * The final segment repeats the constant's own upper-case name rather than a class-like name,
     * as FILE_MANAGER_ACTIVITY and ST_FILE_MANAGER_ACTIVITY also do. Renaming the constant alone
     * leaves this value unchanged.
     */
    public static final String HM_FILE_MANAGER_ACTIVITY = "/hm/HM_FILE_MANAGER_ACTIVITY";

    public static final String SITE_HM_MONITOR_BENCH_ACTIVITY = "/monitor/LanleRioMonitorBenchActivity";

    public static final String SITE_HM_MONITOR_HOME_FRAGMENT = "/home/LanleRioMonitorHomeFragment";

    /**
     * This is the only value whose first segment is 'om'. Other values contain 'om' as a later
     * segment, such as '/ui/om/operation/...', where it comes second.
     */
    public static final String SITE_HM_RESTORING_FACTOR_SETTING_FRAGMENT =
            "/om/LanleRioRestoringFactorSettingFragment";

    /**
     * This parallels FRAGMENT_LI_BATTERY_CONFIG ('/monitor/...') and
     * SMART_LI_FRAGMENT_LI_BATTERY_CONFIG ('/libattery/...'). The HM form sits under '/battery/'.
     */
    public static final String SITE_HM_BATTERY_CONFIG = "/battery/LanleRioLiBatteryConfigFragment";

    /**
     * 验证码
     */
    public static final String SITE_HM_BATTERY_VERIFICATION_CODE = "/battery/LanleRioBatteryVerificationCodeFragment";
    /**
     * The bar-chart fragments use '/monitor/' for the base route, '/libattery/' for the SMART_LI
     * one and '/home/' for this SITE_HM one. All three final segments end in
     * 'LiBatteryBarChartFragment'.
     */
    public static final String SITE_HM_LITHIUM_BATTERY_BAR_CHART_FRAGMENT =
            "/home/LanleRioLiBatteryBarChartFragment";

    /**
     * 锂电厂家授权
     */
    public static final String SITE_HM_FRAGMENT_LI_BATTERY_AUTH_CODE = "/battery/LanleRioBatteryAuthCodeFragment";
    /**
     * 电池概览
     */
    public static final String SITE_HM_FRAGMENT_LI_BATTERY_OVERVIEW = "/battery/LanleRioLiBatteryOverviewFragment";
    /**
     * 更多Monitor
     */
    public static final String SITE_HM_MONITOR_HOME_MORE_ACTIVITY = "/home/LanleRioMonitorHomeMoreActivity";


    public static final String SITE_HM_LITHIUM_BATTERY_MONITOR_FRAGMENT =
            "/home/LanleRioLiBatteryMonitorFragment";

    /**
     * hm文件列表
     */
    public static final String SITE_HM_EXPORT_FILE_ACTIVITY = "/file/LanleRioExportFileActivity";

    /**
     * The monitor-overview fragments for the base route, the V2 route, SITE_HM and this 'St' form
     * all share the 'monitor' group. They differ only in the final segment.
     */
    public static final String SMART_SITE_MONITOR_OVERVIEW_FRAGMENT = "/monitor/StMonitorOverviewFragment";

    /**
     * hm设备树View
     */
    public static final String SITE_HM_MONITOR_DEVICES_FRAGMENT = "/monitor/LanleRioMonitorDeviceFragment";
    /**
     * Unlike SITE_CONFIG_FRAGMENT in 'configuration', the HM site-config fragment and its activity
     * below are both in 'monitor'.
     */
    public static final String SITE_HM_SITE_CONFIG_FRAGMENT = "/monitor/LanleRioSiteConfigFragment";

    /**
     * MONITOR_BENCH_ACTIVITY, CHARGE_MONITOR_BENCH_ACTIVITY and SITE_HM_MONITOR_BENCH_ACTIVITY are
     * bench routes in the same 'monitor' group. Only the prefix of the final segment separates
     * them.
     */
    public static final String SMART_SITE_MONITOR_BENCH_ACTIVITY = "/monitor/StMonitorBenchActivity";

    public static final String SITE_HM_SITE_CONFIG_ACTIVITY = "/monitor/LanleRioSiteConfigActivity";

    public static final String HM_UPS_QUESTION_ANSWER_ACTIVITY = "/hm/HmUpsQuestionAnswerActivity";

    /**
     * 首次登录设置页面
     */
    public static final String HM_UPS_FIRST_LOGIN_SETTING_ACTIVITY = "/hm/HmUpsFirstLoginSettingActivity";
    /**
     * 首次登录设置页面
     */
    public static final String UPS_HS_FIRST_LOGIN_SETTING_ACTIVITY = "/upshs/UpsHsFirstLoginSettingActivity";

    /**
     * ups smartli首次登录设置页面
     */
    public static final String UPS_FIRST_LOGIN_SETTING_ACTIVITY = "/ups/UpsFirstLoginSettingActivity";

    /**
     * 版本信息
     */
    public static final String HM_UPS_VERSION_INFO_ACTIVITY = "/hm/HmUpsVersionInfoActivity";
    /**
     * 升级
     */
    public static final String UPS_SMARTLI_UPGRADE_ACTIVITY = "/configuration/UPSAndSmartLiUpgradeActivity";
    /**
     * 日志管理
     */
    public static final String UPS_HS_LOG_MANAGER = "/upshs/UpsHsLogManagerActivity";

    /**
     * 诊断报告
     */
    public static final String HM_UPS_HARMONIC_ACTIVITY = "/hm/HmUpsHarmonicActivity";
    /**
     * 诊断报告
     */
    public static final String UPS_HARMONIC_ACTIVITY = "/ups/UpsHarmonicActivity";

    /**
     * The final segment's words come in a different order from the constant's ('CertSubBusiness'
     * against SUB_CERT_MENU), and MENU has no match. Trace this route by its value.
     */
    public static final String SITE_HM_SUB_CERT_MENU_ACTIVITY = "/business/LanleRioCertSubBusinessActivity";

    /**
     * 登录首页
     */
    public static final String SITE_HM_LOGIN_ACTIVITY = "/login/LanleRioLoginActivity";

    /**
     * ups 关于
     */
    public static final String HM_UPS_PROFILE_FRAGMENT = "/hm/HmUpsProfileFragment";

    /**
     * Wi-Fi 首页
     */
    public static final String SITE_HM_SELECT_BLUETOOTH_WIFI_ACTIVITY = "/login/LanleRioConnectActivity";

    /**
     * Wi-Fi 首页
     */
    public static final String SMART_SITE_SELECT_BLUETOOTH_WIFI_ACTIVITY =
            "/ui/login/StSiteSelectBluetoothWifiActivity";

    /**
     * HM 关于
     */
    public static final String SITE_HM_PROFILE_FRAGMENT = "/profile/LanleRioProfileFragment";

    /**
     * This is the only SITE_HM_ value in '/hm/'. Other web routes are WEB_ACTIVITY in '/uikit/',
     * WEB_VIEW_ACTIVITY in '/profile/' and SITE_HM_WEB_LOCAL_ACTIVITY in '/common/'.
     */
    public static final String SITE_HM_WEB_ACTIVITY = "/hm/LanleRioWebActivity";

    public static final String SITE_HM_BLUETOOTH_ACTIVITY = "/login/LanleRioBluetoothActivity";

    /**
     * SELECT_APP_ACTIVITY ('selectAppActivity', lowercase s), SITE_HM_APP_SELECT_APP_ACTIVITY and
     * this route are all in '/login/'. Their final segments differ in text and case, so no two of
     * them compare equal.
     */
    public static final String SMART_SITE_SELECT_APP_ACTIVITY = "/login/StSiteSelectAppActivity";

    /**
     * 控制中心
     */
    public static final String SITE_HM_MAIN_ACTIVITY = "/LanleRioMainActivity";

    /**
     * SITE_HM_MAIN_ACTIVITY just above has a single segment, '/LanleRioMainActivity', with no
     * group before the name. This fragment and SITE_HM_UNITED_SETTING_ACTIVITY both use the
     * 'configuration' group.
     */
    public static final String SITE_HM_UNITED_FRAGMENT = "/configuration/LanleRioUnitedSettingFragment";

    /**
     * The value says 'ChangePwd', while other change-password routes say 'ChangePassword' or
     * 'ChangePassWord'. A text search for one spelling does not find the others.
     */
    public static final String SITE_HM_CHANGE_PVALUE_ACTIVITY = "/login/LanleRioChangePwdActivity";

    public static final String SITE_HM_OPEN_SITE_ACTIVITY = "/business/LanleRioOpenSiteActivity";

    /**
     * SITE_HM_OPEN_SITE_ACTIVITY uses '/business/', while this home variant uses '/opensite/'. The
     * pair therefore do not share a group, unlike OPEN_SITE_ACTIVITY and OPEN_SITE_ACTIVITY_HOME,
     * which are both in '/configuration/'.
     */
    public static final String SITE_HM_OPEN_SITE_ACTIVITY_HOME = "/opensite/LanleRioOpenSiteHomeActivity";

    /**
     * 锂电大电
     */
    public static final String FRAGMENT_LI_BATTERY_VERIFICATION_CODE =
            "/configuration/LiBatteryVerificationCodeFragment";

    /**
     * The auth-code fragments are this one in 'configuration',
     * SITE_HM_FRAGMENT_LI_BATTERY_AUTH_CODE in 'battery' and
     * SMART_LI_FRAGMENT_LI_BATTERY_AUTH_CODE in 'dialog'. FRAGMENT_LI_BATTERY_CHANGE_AUTH_CODE is
     * a separate 'configuration' route.
     */
    public static final String FRAGMENT_LI_BATTERY_AUTH_CODE = "/configuration/LiBatteryAuthCodeFragment";
    /**
     * 新系统 iUnited
     */
    public static final String SITE_HM_UNITED_SETTING_ACTIVITY = "/configuration/LanleRioUnitedSettingActivity";

    /**
     * The HM IPD routes sit under '/business/', the base ones under '/configuration/' and the St
     * ones under '/st/'. The final segments keep the same stem, with a 'LanleRio' or 'St' prefix
     * added.
     */
    public static final String SITE_HM_IPD_SYNC_OTHERS_ACTIVITY = "/business/LanleRioSyncOthersActivity";

    public static final String SITE_HM_IPD_BRANCH_SETTINGS_ACTIVITY = "/business/LanleRioBranchSettingsActivity";

    public static final String SITE_HM_IPD_BRANCH_GROUP_SETTINGS_ACTIVITY = "/business/LanleRioBranchGroupSettingsActivity";

    /**
     * 日志
     */
    public static final String SITE_HM_LOG_FILE_MANAGER_ACTIVITY = "/file/LanleRioLogManagerActivity";

    /**
     * 证书
     */
    public static final String SITE_HM_FILE_ACTIVITY = "/file/LanleRioCerManageActivity";

    /**
     * 设备树
     */
    public static final String SITE_HM_DEVICE_TREE_ACTIVITY = "/monitor/LanleRioDeviceTreeActivity";

    /**
     * 铁锂电池配置
     */
    public static final String SITE_HM_BATTERY_INFO = "/configuration/LanleRioBatteryInfoFragment";

    /**
     * 锂电大电（logo,芯片格式）
     */
    public static final String SITE_HM_LI_UNITED_FRAGMENT = "/battery/LanleRioLiConfigUnitedSettingFragment";

    /**
     * 锂电大电找电池
     */
    public static final String SITE_HM_ACTIVITY_LITHIUM_BATTERY_INFO =
            "/libattery/LanleRioLiBatteryInfoActivity";

    /**
     * 锂电大电找电池
     */
    public static final String SITE_HM_ACTIVITY_LI_BATTERY_FIND = "/monitor/LanleRioLiBatteryFindActivity";

    public static final String SITE_HM_DEVICE_TYPE_LIST_ACTIVITY = "/alarm/LanleRioDeviceTypeListActivity";

    /**
     * 业务 Fragment
     */
    public static final String SITE_HM_BUSINESS_FRAGMENT = "/business/LanleRioBusinessFragment";

    /**
     * 挑选LOG
     */
    public static final String SUN2000_SELECT_FILE_LIST = "/sun2000/LogSelectFileFragment";

    /**
     * u盘导出到APP
     */
    public static final String SUN2000_U_FLASH_LOG_TASK = "/sun2000/LogTaskFragment";

    public static final String SUN2000_MOUNT_DEVICE_LIST = "/sun2000/LogSelectDeviceFragment";

    /**
     * This route shares '/mine/' with SITE_HM_QUESTION_ANSWER_ACTIVITY and
     * SITE_HM_PROFILE_DETAIL_ACTIVITY. The base VERSION_INFO_ACTIVITY is under '/profile/'.
     */
    public static final String SITE_HM_VERSION_INFO_ACTIVITY = "/mine/LanleRioVersionInfoActivity";

    /**
     * The battery active-alarm and main-alarm fragments both sit under '/battery/'.
     * SITE_HM_ALARM_FRAGMENT and the HM history and active alarm fragments use '/alarm/'.
     */
    public static final String SITE_HM_BATTERY_ACTIVE_ALARM_FRAGMENT = "/battery/LanleRioLiBatteryActiveAlarmFragment";


    public static final String SITE_HM_BATTERY_ALARM_FRAGMENT = "/battery/LanleRioLiBatteryMainAlarmFragment";

    public static final String SITE_HM_ALARM_FRAGMENT = "/alarm/LanleRioMainAlarmFragment";

    public static final String SITE_HM_ALARM_SETTING_LIST_ACTIVITY = "/alarm/LanleRioAlarmSettingListActivity";

    public static final String SITE_HM_ALARM_PARAM_SETTING_ACTIVITY = "/alarm/LanleRioAlarmParamSettingActivity";

    /**
     * Alarm-detail routes include '/alarm/alarmDetailActivity', its V2 form, and versions in
     * '/ups/', '/antohill/', '/ChargeOneOm/', '/st/' and, here, '/alarm/' with 'LanleRio'.
     * FUSION_ALARM_DETAIL_ACTIVITY is package-style.
     */
    public static final String SITE_HM_ALARM_DETAIL_ACTIVITY = "/alarm/LanleRioAlarmDetailActivity";

    /**
     * 安全问题回答
     */
    public static final String SITE_HM_QUESTION_ANSWER_ACTIVITY = "/mine/LanleRioQuestionAnswerActivity";


    public static final String SITE_HM_HISTORY_ALARM_FRAGMENT = "/alarm/LanleRioHistoryAlarmFragment";

    public static final String SITE_HM_ACTIVE_ALARM_FRAGMENT = "/alarm/LanleRioActiveAlarmFragment";

    public static final String SITE_HM_SELECT_REGION_ACTIVITY = "/step/LanleRioSelectRegionActivity";

    /**
     * The step-privacy screens are under '/step/' here, '/st/' for SMARTS_SITE_ACTIVITY_PRIVACY
     * and '/fm/' for ACTIVITY_FM_STEP_PRIVACY.
     */
    public static final String SITE_HM_STEP_PRIVACY_ACTIVITY = "/step/LanleRioStepPrivacyActivity";
    public static final String SMARTS_SITE_ACTIVITY_PRIVACY = "/st/StStepPrivacyActivity";
    /**
     * The group is 'smartSite' with a capital S, while SMART_SITE_APP_MAIN_ACTIVITY uses
     * 'smartsite'. Since "smartSite".equals("smartsite") is false, the two are different groups by
     * text.
     */
    public static final String SMART_SITE_APP_LAUNCHER_ACTIVITY = "/smartSite/SmartSiteLauncherActivity";

    /**
     * main 界面
     */
    public static final String SMART_SITE_APP_MAIN_ACTIVITY = "/smartsite/main/SmartSiteMainActivity";

    /**
     * main monitor 界面
     */
    public static final String SMART_SITE_MONITOR_HOME_FRAGMENT = "/smartsite/main/SmartTortaNiaHomeFragment";

    public static final String LOGIN_SELECT_REGION = "/uikit/SelectRegionActivity";

    public static final String ACTIVITY_FM_LAUNCHER = "/fm/launcherActivity";

    public static final String ACTIVITY_FM_STEP_PRIVACY = "/fm/StepPrivacyActivity";

    /**
     * This route shares the 'upgrade' group with UPGRADE_ACTIVITY and
     * SITE_DOWNLOAD_UPGRADE_ACTIVITY. UPGRADE_MANAGEMENT is in 'configuration' instead.
     */
    public static final String CHARGE_HOST_UPGRADE_ACTIVITY = "/upgrade/ChargeHostUpgradeActivity";

    public static final String CHARGE_SITE_DEVICE_WIFI_SCAN_ACTIVITY = "/ChargeOneOm/ChargeSiteWifiScanActivity";

    public static final String CDC_DEVICE_LIST_FOR_TASK_ACTIVITY =
            "/commissioning/DeviceListForTaskActivity";


    /**
     * The value orders its words as 'TaskHistoryList', while the constant reads HISTORY_TASK_LIST.
     * Search by the value text.
     */
    public static final String CDC_HISTORY_TASK_LIST_ACTIVITY =
            "/commissioning/TaskHistoryListActivity";

    /**
     * UPLOAD_FILE_ACTIVITY is in '/configuration/', while this 'St' form uses '/ui/', so the two
     * upload screens do not share a group.
     */
    public static final String SMART_SITE_UPLOAD_FILE_ACTIVITY = "/ui/StUploadFileActivity";

    public static final String CDC_COMMISSIONING_TASK_DETAIL_ACTIVITY =
            "/commissioning/CommissioningTaskDetailActivity";

    public static final String CDC_CUSTOMER_AUTHORIZATION_ACTIVITY =
            "/commissioning/CustomerAuthorizationActivity";

    public static final String CDC_POWER_ON_ACTIVITY = "/commissioning/PowerOnActivity";

    public static final String CDC_REPLACED_SUCCEED_ACTIVITY =
            "/commissioning/ReplacedSucceedActivity";

    /**
     * The value writes 'Startup' as one word, while the constant splits it as START_UP. The
     * CDC_STARTUP_* neighbours use the joined form in both the name and the value.
     */
    public static final String CDC_START_UP_CHECK_ACTIVITY = "/commissioning/StartupCheckActivity";

    public static final String CDC_STARTUP_DEVICE_SELECTED_ACTIVITY =
            "/commissioning/StartupDeviceSelectActivity";

    public static final String CDC_STARTUP_REPORT_ACTIVITY = "/commissioning/StartupReportActivity";

    /**
     * The 'monitor' group holds many routes. This one is the bare 'MonitorActivity', distinct from
     * MONITOR_FRAGMENT and from the home, overview and bench variants.
     */
    public static final String MONITOR_ACTIVITY = "/monitor/MonitorActivity";

    /**
     * 文件管理 Activity
     */
    public static final String ST_FILE_MANAGER_ACTIVITY = "/st/ST_FILE_MANAGER_ACTIVITY";

    /**
     * The final segment has no 'St' prefix, unlike most '/st/' values. ACTIVITY_DATA_EXPORT_PARAM
     * is the related 'configuration' route with a different stem.
     */
    public static final String ST_EXPORT_FILE_PARAM_ACTIVITY = "/st/BatteryExportFileParamActivity";
    /**
     * Despite the ST_ prefix, the group is 'configuration', not 'st'. SITE_HM_BATTERY_INFO is in
     * the same group, with a 'LanleRio' final segment.
     */
    public static final String ST_SITE_BATTERY_INFO = "/configuration/SiteBatteryInfoFragment";

    /**
     * 联合配置 Fragment
     */
    public static final String SMART_SITE_UNITED_SETTING_FRAGMENT = "/configuration/StUnitedSettingFragment";
    /**
     * 联合配置 Activity
     */
    public static final String SMART_SITE_UNITED_SETTING_ACTIVITY = "/configuration/StUnitedSettingActivity";
    public static final String SMART_SITE_SELECT_BLUETOOTH_ACTIVITY = "/st/StSelectBluetoothActivity";
    /**
     * 版本信息
     */
    public static final String SMART_SITE_VERSION_INFO_ACTIVITY = "/st/StVersionInfoActivity";
    public static final String WEB_ACTIVITY = "/uikit/WebActivity";

    /**
     * 快速登录 Activity
     */
    public static final String SMART_SITE_LOGIN_ACTIVITY = "/ui/login/StSiteLoginActivity";

    /**
     * 访问登录历史 Activity
     */
    public static final String SMART_SITE_LOGIN_HISTORY_ACTIVITY = "/ui/login/StSiteLoginHistoryActivity";

    /**
     * 本地访问登录 Activity
     */
    public static final String SMART_SITE_LOCAL_WEB_ACTIVITY = "/ui/login/StSiteLocalActivity";

    /**
     * find电池
     */
    public static final String SMART_SITE_ACTIVITY_LI_BATTERY_FIND = "/st/StLiBatteryFindActivity";

    public static final String SMART_LI_ACTIVITY_LITHIUM_BATTERY_INFO = "/libattery/StLiBatteryInfoActivity";

    /**
     * The SMART_LI_ names here use '/libattery/' or '/dialog/', and this one uses '/st/'. The
     * final segment does not repeat the constant's ACTIVE_ALARM words.
     */
    public static final String SMART_LI_ACTIVE_ALARM_FRAGMENT = "/st/StBatteryLiFragment";

    /**
     * 锂电大电（logo,芯片格式）
     */
    public static final String SMART_LI_FRAGMENT_LI_BATTERY_CONFIG = "/libattery/StLiBatteryConfigFragment";

    /**
     * 开局界面常用
     */

    public static final String OPEN_SITE_PM_WIFI_LIST_ACTIVITY = "/configuration/WifiListActivity";


    public static final String SMART_SITE_IPD_SYNC_OTHERS_ACTIVITY = "/st/StSyncOthersActivity";

    /**
     * 设置支路名称
     */
    public static final String SMART_SITE_IPD_BRANCH_SETTINGS_ACTIVITY = "/st/StBranchSettingsActivity";

    /**
     * 设置支路组名称
     */
    public static final String SMART_SITE_IPD_BRANCH_DEFINITION_ACTIVITY = "/st/StBranchDefinitionActivity";

    /**
     * 设置支路名称 V2
     */
    public static final String SMART_SITE_IPD_BRANCH_GROUP_SETTINGS_ACTIVITY = "/st/StBranchGroupSettingsActivity";

    /**
     * 系统配置 Fragment
     */
    public static final String SMART_SITE_COMMON_GROUP_FRAGMENT = "/configuration/StCommonGroupFragment";

    public static final String SMART_SITE_ALARM_FRAGMENT = "/st/StAlarmFragment";

    public static final String SMART_SITE_ALARM_DETAIL_ACTIVITY = "/st/StAlarmDetailActivity";

    public static final String SMART_SITE_BUSINESS_FRAGMENT = "/st/StBusinessFragment";

    public static final String SMART_SITE_PROFILE_FRAGMENT = "/st/StProfileFragment";


    public static final String SMART_SITE_QUESTION_ANSWER_ACTIVITY = "/st/StQuestionAnswerActivity";

    /**
     * The common-group fragments SMART_SITE_COMMON_GROUP_FRAGMENT ('StCommonGroupFragment') and
     * this one ('LanleRioCommonGroupFragment') are both in 'configuration'. They differ only in
     * the prefix of the final segment.
     */
    public static final String SITE_HM_GROUP_FRAGMENT = "/configuration/LanleRioCommonGroupFragment";
    public static final String SMART_SITE_APP_DEV_PORT_MAIN_ACTIVITY = "/st/StDevicePortMainActivity";

    /**
     * The DC_ entries share the 'dc' group: the offline, version, feature and common-problem
     * activities, and the FRAGMENT_DC_MAIN_* fragments.
     */
    public static final String DC_OFFLINE_ACTIVITY = "/dc/OfflineFunctionActivity";

    /**
     * 告警  --HS
     */
    public static final String UPS_ALARM_FRAGMENT = "/ups/UpsAlarmFragment";

    /**
     * 设置  --HS （离线模式）
     */
    public static final String UPS_CONFIG_FRAGMENT = "/ups/UpsConfigFragment";



    /**
     * 诊断 --HS
     */
    public static final String UPS_HS_MONITOR_FRAGMENT = "/upshs/UpsHsMonitorFragment";

    /**
     * There are three UPS config fragments: '/ups/UpsConfigFragment', '/hm/HmUpsConfigFragment'
     * and this '/upshs/HsUpsConfigFragment'. The name order 'HsUps' inverts the group's 'upshs'.
     */
    public static final String HS_UPS_CONFIG_FRAGMENT = "/upshs/HsUpsConfigFragment";



    /**
     * ups 配置 --HS普通
     */
    public static final String UPS_CONFIG_ACTIVITY = "/ups/UpsConfigActivity";


    /**
     * 版本信息
     */
    public static final String DC_VERSION_INFO_ACTIVITY = "/dc/VersionInfoActivity";

    /**
     * The final segment 'FeatureIntroductionActivity' resembles ACTIVITY_PMS_SITE_FUNCTION's
     * '/site/PsFeatureIntroductionActivity'. The two are kept as separate strings in separate
     * groups.
     */
    public static final String DC_FUNCTION_ACTIVITY = "/dc/FeatureIntroductionActivity";

    public static final String DC_COMMON_PROBLEM_ACTIVITY = "/dc/CommonProblemActivity";

    /**
     * The final segment ends in 'DC' after 'Fragment'. A check such as value.endsWith("Fragment")
     * returns false for '/dc/MainFragmentDC', although the constant's name starts with FRAGMENT.
     */
    public static final String FRAGMENT_DC_MAIN_KPI = "/dc/MainFragmentDC";

    public static final String FRAGMENT_DC_MAIN_MINE = "/dc/MeFragment";

    /**
     * 业务
     */
    public static final String FRAGMENT_DC_MAIN_BUSINESS = "/dc/BusinessFragment";

    /**
     * Other launcher routes are APP_LAUNCHER_ACTIVITY ('/app/'), ACTIVITY_FM_LAUNCHER ('/fm/'),
     * SMART_SITE_APP_LAUNCHER_ACTIVITY and ANTOHILL_LAUNCHER_ACTIVITY, each in its own group.
     */
    public static final String UPS_HS_LAUNCHER_ACTIVITY = "/upshs/UpsHsLauncherActivity";

    public static final String CHARGE_ONE_OM_MAIN_ACTIVITY = "/ChargeOneOm/ChargeOneOmMainActivity";

    /**
     * The Fragment and Activity forms of owner setting share '/ChargeOne/' and differ only in the
     * type word at the end of the final segment.
     */
    public static final String CHARGE_ONE_OWNER_SETTING_FRAGMENT =
            "/ChargeOne/OwnerSettingFragment";
    public static final String CHARGE_SIGNAL_CONFIG_FRAGMENT =
            "/monitor/ChargeSignalConfigFragment";

    public static final String CHARGE_DEVICE_TREE_ACTIVITY =
            "/monitor/ChargeDeviceTreeActivity";

    public static final String CHARGE_ONE_OWNER_SETTING_ACTIVITY =
            "/ChargeOne/OwnerSettingActivity";

    /**
     * New charge site Home Fragment
     */
    public static final String CHARGE_ONE_OWNER_HOME_FRAGMENT =
            "/ChargeOne/ChargeHomeFragment";

    /**
     * Charge site Monitor  fragment
     */
    public static final String CHARGE_MONITOR_DEVICES_FRAGMENT =
            "/monitor/ChargeMonitorDevicesFragment";

    /**
     * Charge site Pile Maintainance Monitor  fragment
     */
    public static final String CHARGE_ONE_PILE_MAINTAINANCE =
            "/ChargeOne/InstallerOperateFragment";

    /**
     * CHARGE_ONE_OWNER_HOME_FRAGMENT ('/ChargeOne/ChargeHomeFragment') and this '/monitor/' route
     * are distinct. Both final segments contain 'Charge' and 'Home', but the groups and full names
     * differ.
     */
    public static final String CHARGE_MONITOR_HOME_FRAGMENT =
            "/monitor/ChargeMonitorHomeFragment";

    /**
     * ChargeOneOm Home Fragment
     */
    public static final String CHARGE_ONE_OM_HOMEPAGE_FRAGMENT =
            "/ChargeOneOm/HomepageFragment";

    /**
     * ChargeOneOmaintance Site Onverview Fragment
     */
    public static final String CHARGE_ONE_OM_SITE_OVERVIEW_FRAGMENT =
            "/ChargeOneOm/SiteOverViewFragment";

    public static final String CHARGE_ONE_OM_BULLETIN_MESSAGE_FRAGMENT =
            "/ChargeOneOm/BulletinMessageFragment";

    /**
     * Charge One om device List  Fragment
     */
    public static final String CHARGE_ONE_OM_DEVICE_LIST_FRAGMENT =
            "/ChargeOneOm/DeviceListFragment";

    /**
     * Charge One om pile Real Data Fragment
     */
    public static final String CHARGE_ONE_OM_REAL_DATA_FRAGMENT =
            "/ChargeOneOm/RealDataFragment";

    /**
     * ChargeOneOmSites List  Fragment
     */
    public static final String CHARGE_ONE_OM_SITE_LIST_FRAGMENT =
            "/ChargeOneOm/SiteListFragment";

    /**
     * Charge One om device List activity
     */
    public static final String CHARGE_ONE_OM_DEVICE_LIST_ACTIVITY =
            "/ChargeOneOm/DeviceListActivity";

    /**
     * ChargeOneOm sites List activity
     */
    public static final String CHARGE_ONE_OM_SITE_LIST_ACTIVITY =
            "/ChargeOneOm/SiteListActivity";

    /**
     * The SIM card list exists as this Activity and as CHARGE_ONE_OM_SIM_CARD_LIST_FRAGMENT
     * further down. The detail route below has only an Activity form.
     */
    public static final String CHARGE_ONE_OM_SIM_CARD_LIST_ACTIVITY =
            "/ChargeOneOm/SimCardListActivity";

    public static final String CHARGE_ONE_OM_SIM_CARD_DETAIL_ACTIVITY =
            "/ChargeOneOm/SimCardDetailActivity";

    /**
     * ChargeOneOm sites scan activity
     */
    public static final String CHARGE_ONE_OM_CHARGE_DEVICE_SCAN_ACTIVITY =
            "/ChargeOneOm/ChargeDeviceScanActivity";

    /**
     * ChargeOneOm DevDetails activity
     */
    public static final String CHARGE_ONE_OM_DEV_DETAILS_ACTIVITY =
            "/ChargeOneOm/DeviceDetailsActivity";

    public static final String CHARGE_ONE_OM_SCAN_RESULT_ACTIVITY =
            "/ChargeOneOm/ScanResultActivity";

    /**
     * Other help routes are HELP_ACTIVITY ('/login/'), UPS_HELP_ACTIVITY ('/ups/') and
     * HM_UPS_HELP_ACTIVITY ('/hy/'). Each carries its own group and final segment.
     */
    public static final String CHARGE_ONE_OM_HELP_CENTER_ACTIVITY =
            "/ChargeOneOm/HelpCenterActivity";

    public static final String CHARGE_ONE_OM_SIM_CARD_LIST_FRAGMENT =
            "/ChargeOneOm/SimCardListFragment";

    public static final String CHARGE_ONE_OM_SUBSCRIPTION_NOTICE_ACTIVITY =
            "/ChargeOneOm/SubscriptionNoticeActivity";

    /**
     * Charge One om device List Child  Fragment
     */
    public static final String CHARGE_ONE_OM_DEVICE_LIST_CHILD_FRAGMENT =
            "/ChargeOneOm/DeviceListChildFragment";

    public static final String CHARGE_ONE_OM_ALARM_MESSAGE_FRAGMENT =
            "/ChargeOneOm/AlarmMessageFragment";

    /**
     * Site Intermediate Activity
     */
    public static final String INTERMEDIATE_ACTIVITY =
            "/power/IntermediateActivity";

    /**
     * hs 离线模式
     */
    public static final String UPS_DIALOG_FRAGMENT =
            "/ups/UpsDialogFragment";
    /**
     * 站点 admin 系统配置 Fragment
     */
    public static final String SITE_CONFIG_EXPORT_HM_FRAGMENT = "/configuration/SiteConfigExportHMFragment";



    /**
     * Connectors List  Fragment
     */
    public static final String FUSION_CHARGE_OP_CONNECTORS_FRAGMENT =
            "/syneRelOp/SyneRelOpConnectorsFragment";

    /**
     * 数据分析 List Fragment
     */
    public static final String FUSION_CHARGE_OP_DATA_ANALYSIS_FRAGMENT =
            "/syneRelOp/SyneRelOpDataAnalysisFragment";

    /**
     * Stations List  Fragment
     */
    public static final String FUSION_CHARGE_OP_STATIONS_FRAGMENT =
            "/syneRelOp/SyneRelOpStationsFragment";

    /**
     * The FUSION_CHARGE_OP_ fragments and activities use the camel-case group 'syneRelOp'. The
     * decoupling routes use 'opdecoupling', and the business platform route uses
     * '/ui/cloudification/'.
     */
    public static final String FUSION_CHARGE_OP_OVERVIEW_FRAGMENT =
            "/syneRelOp/SyneRelOpOverviewFragment";

    /**
     * 我的 Fragment
     */
    public static final String FUSION_CHARGE_OP_ME_FRAGMENT =
            "/syneRelOp/SyneRelOpMeFragment";

    /**
     * 第一级Activity
     */
    public static final String FUSION_CHARGE_OP_MAIN_ACTIVITY =
            "/syneRelOp/SyneRelOpMainActivity";

    public static final String FUSION_CHARGE_OP_STATION_MAIN_ACTIVITY =
            "/syneRelOp/SyneRelOpStationMainActivity";

    /**
     * 电站概览
     */
    public static final String FUSION_CHARGE_OP_STATION_OVERVIEW_FRAGMENT =
            "/syneRelOp/SyneRelOpStationOverviewFragment";

    public static final String FUSION_CHARGE_OP_STATION_INFO_ACTIVITY =
            "/syneRelOp/SyneRelOpStationInfoActivity";

    /**
     * The final segment is the generic 'MainActivity'. APP_MAIN_ACTIVITY is '/app/mainActivity',
     * with a lowercase m, so both the group and the case differ.
     */
    public static final String FUSION_SOLAR_MAIN = "/fusion/MainActivity";

    /**
     * pv 升级页面
     */
    public static final String PV_DEVICE_UPDATE_ACTIVITY = "com/velrotia/smartpvms/pv/upgrade/ui/PvDeviceUpdateActivity";

    /**
     * The values in '/edcm/' mostly begin their final segment with 'Edcm', but not all do.
     * SearchAccountActivity, IntelligentCustomerServiceActivity and several others below have no
     * such prefix.
     */
    public static final String PROACTIVE_FAULT_EPORTING_ACTIVITY =
            "/edcm/EdcmProactiveFaultReportingActivity";

    public static final String SEARCH_ACCOUNT_ACTIVITY = "/edcm/SearchAccountActivity";

    public static final String NOTIFICATION_SETTING_ACTIVITY = "/edcm/EdcmNotificationSettingActivity";

    /**
     * 消息通知
     */
    public static final String MESSAGE_NOTIFICATION_ACTIVITY =
            "/edcm/EdcmMessageNotificationActivity";

    /**
     * 系统消息
     */
    public static final String SYSTEM_NOTIFICATION_ACTIVITY =
            "/edcm/EdcmSystemNotificationActivity";

    /**
     * 智能客服
     */
    public static final String INTELLIGEN_CUSTOMER_ACTIVITY = "/edcm/IntelligentCustomerServiceActivity";

    /**
     * This is the only value whose first segment is 'gis'. EDCM_MAP_DISTRIBUTION_ACTIVITY is a
     * map-related route in '/edcm/'.
     */
    public static final String SELECT_MAP_LOCATION_ACTIVITY = "/gis/SelectMapLocationActivity";

    /**
     * The email, phone, message, system and general notification settings are separate '/edcm/'
     * routes. Changing one value does not affect the others.
     */
    public static final String EMAIL_NOTIFICATION_ACTIVITY =
            "/edcm/EdcmEmailNotificationActivity";

    public static final String EDCM_MAP_DISTRIBUTION_ACTIVITY = "/edcm/EdcmMapDistributionActivity";

    public static final String SERVICE_PROVIDER_AUTHORIZATION_ACTIVITY = "/edcm/ServiceProviderAuthorizationActivity";

    public static final String PHONE_NOTIFICATION_ACTIVITY =
            "/edcm/EdcmPhoneNotificationActivity";

    /**
     * 服务人员附近的
     */
    public static final String SELECT_SERVICE_PROVIDER_ACTIVITY = "/edcm/SelectServiceProviderActivity";

    /**
     * The value has no leading slash and no type suffix. For example,
     * "solar/activity/utils/CommonUtils".startsWith("/solar") is false, while
     * PARSE_XML_COMMON_UTILS_SERVICE's '/solar/parsexml/...' returns true.
     */
    public static final String SUN_COMMON_UTILS = "solar/activity/utils/CommonUtils";


    /**
     * PM_SOCIAL_CONTRIBUTION_SHARE_ACTIVITY is a separate '/power/' route with a related name.
     * This fragment is in '/fusion/'.
     */
    public static final String FUSION_SOLAR_SOCIAL_CONTRIBUTION =
            "/fusion/SocialContributionFragment";

    public static final String WX_PUSH_ACTIVITY = "/edcm/WxPushActivity";

    /**
     * The final segment ends in 'Impl', not in a screen suffix. Like UNI_ACCOUNT_SERVICE, this
     * value names a non-screen target.
     */
    public static final String FUSION_SOLAR_PUSH_IMPL = "/fusion/FusionSolarPushJumpImpl";

    /**
     * The domain list is an Activity here under '/domain/', while DOMAIN_LIST_FRAGMENT sits under
     * '/edcm/'. The two forms do not share a group.
     */
    public static final String DOMAIN_LIST_ACTIVITY = "/domain/DomainListActivity";

    public static final String CDC_TASK_LIST_ACTIVITY =
            "/commissioning/TaskListActivity";


    /**
     * Despite the PROFILE_ prefix, the group is 'rennorel', and the value says 'Inviting' where
     * the constant says ADD. CHARGE_ONE_ADD_MEMBER is a separate '/ChargeOne/' route.
     */
    public static final String PROFILE_MEMBER_ADD_ACTIVITY = "/rennorel/MemberInvitingActivity";

    public static final String PROFILE_MEMBER_LIST_ACTIVITY = "/rennorel/MemberManagementActivity";



    /**
     * 修改密码
     */
    public static final String SMART_SITE_CHANGE_PVALUE_ACTIVITY = "/st/StChangePasswordActivity";

    public static final String JUMP_MEDIATOR_ACTIVITY = "/uikit/JumpMediatorActivity";
    /**
     * Both mediator routes are in '/uikit/' and differ only by 'Op' inserted before 'Activity'.
     */
    public static final String JUMP_MEDIATOR_OP_ACTIVITY = "/uikit/JumpMediatorOpActivity";

    /**
     * In the 'galroren' group, the register, login, verify-code and account-center screens begin
     * their final segment with 'Dp'. AddValueDetailActivity has no such prefix.
     */
    public static final String ENERGY_ACCOUNT_REGISTER = "/galroren/DpRegisterActivity";

    public static final String ENERGY_ACCOUNT_LOGIN = "/galroren/DpLoginActivity";

    /**
     * ENERGY_ACCOUNT_MANAGER and ENERGY_ACCOUNT_SERVICES end in "Manager" and "Services", unlike
     * the Activity entries of the same "/galroren/" group.
     */
    public static final String ENERGY_ACCOUNT_MANAGER = "/galroren/GalroRenManager";

    public static final String ENERGY_ACCOUNT_SERVICES = "/galroren/GalroRenServices";

    public static final String ENERGY_ACCOUNT_CHECK_VERIFY_CODE = "/galroren/DpCheckVerifyCodeActivity";

    public static final String ENERGY_ACCOUNT_ACCOUNT_CENTER = "/galroren/DpAccountCenterActivity";

    public static final String ENERGY_ACCOUNT_ADD_VALUE_DETAIL = "/galroren/AddValueDetailActivity";

    public static final String PV_STATISTICS_CHART_MODE = "/fusion/ChartModeFragment";

    /**
     * The installer variant adds 'Installer' before 'Fragment', and both chart-mode routes are in
     * '/fusion/'.
     */
    public static final String PV_STATISTICS_CHART_MODE_INSTALLER = "/fusion/ChartModeInstallerFragment";

    /**
     * The final segment ends in 'View', which is neither Activity nor Fragment.
     */
    public static final String PV_STATION_VIEW = "/fusion/StationView";

    /**
     * INVERTER_APP_GUIDE_ACTIVITY
     */
    public static final String FUSION_SOLAR_APP_GUIDE = "/fusion/AppGuideActivity";

    /**
     * The group has extra text compared with the '/fusion/' group of the neighbouring entries.
     * This value is therefore not in that group, even though its first segment starts with the
     * same letters.
     */
    public static final String FUSION_SOLAR_FUSION_WEBVIEW_ACTIVITY = "/fusionsolar/FusionWebViewActivity";

    /**
     * INVERTER_APP_PUBLIC_NOTICE_ACTIVITY
     */
    public static final String FUSION_SOLAR_PUBLIC_NOTICE = "/fusion/PublicNoticeActivity";

    /**
     * INVERTER_APP_PV_STATISTICS_ACTIVITY
     */
    public static final String FUSION_SOLAR_PV_STATISTICS = "/fusion/PhotovoltaicStatisticsActivity";

    /**
     * INVERTER_APP_DEVICE_UPDATE_ACTIVITY
     */
    public static final String FUSION_SOLAR_DEVICE_UPDATE = "/fusion/DeviceUpdateVersionListActivity";

    /**
     * INVERTER_STATIONDETAIL_ACTIVITY
     */
    public static final String FUSION_SOLAR_STATION_HOME = "fusion/StationHomeFragment";

    /**
     * INVERTER_STATIONDETAIL_ACTIVITY
     */
    public static final String FUSION_SOLAR_STATION_DETAIL_HOME_ACTIVITY =
            "/fusion/StationDetailHomeActivity";

    public static final String FUSION_SOLAR_STATION_HOME_OWNER_HOUSEHOLD =
            "/fusion/StationHomeOwnerHouseholdFragment";


    public static final String UPS_HS_LOGIN_ACTIVITY = "/login/UpsHsLoginActivity";

    /**
     * 锂电池 hs聚合
     */
    public static final String LI_BATTERY_ALARM_LIST_FRAGMENT = "/alarm/LiBatteryAlarmListFragment";


    /**
     * INVERTER_PENDING_TASK_ACTIVITY
     */
    public static final String FUSION_SOLAR_PENDING_TASK = "/fusion/PendingTaskActivity";

    /**
     * Like FUSION_SOLAR_STATION_HOME and the station-setting fragments near it, this value has no
     * leading slash, so it reads 'fusion/...'. FUSION_SOLAR_MAIN_OM and most other entries read
     * '/fusion/...', and the two forms are different strings.
     */
    public static final String FUSION_SOLAR_HOME_LIFECYCLE = "fusion/HomeLifeCycleFragment";

    public static final String FUSION_SOLAR_STATION_CONNECT_DEVICE = "fusion/ChangeConnectDeviceFragment";

    public static final String FUSION_SOLAR_STATION_GROUP_SETTING = "fusion/GroupStringSettingFragment";



    /**
     * This is a package-style value ending in LoginActivity. The '/login/' screens and
     * PV_SOLAR_LOGIN_ACTIVITY ('/pv/login/PVLoginActivity') are separate strings.
     */
    public static final String FUSION_SOLAR_LOGIN_ACTIVITY = "com/huawei/smartpvms/view/login/LoginActivity";

    public static final String FUSION_SOLAR_STATION_DETAIL_STATISTICS = "fusion/StationDetailStatisticsFragment";

    public static final String FUSION_SOLAR_MAIN_OM = "/fusion/MaintenanceFragment";

    /**
     * INVERTER_DEVICE_MANAGEMENT_FRAGMENT
     */
    public static final String FUSION_SOLAR_MAIN_DEVICE = "/fusion/DeviceManagementFragment";

    /**
     * INVERTER_MY_FRAGMENT
     */
    public static final String FUSION_SOLAR_MAIN_MY_INFO = "/fusion/MyInfoFragment";

    /**
     * INVERTER_MULTIPLE_STATION_FRAGMENT
     */
    public static final String FUSION_SOLAR_MAIN_STATION_LIST = "/fusion/MultipleStationFragment";


    public static final String FUSION_SOLAR_STATION_BASE_INFO = "fusion/ChangeStationBaseInfoFragment";

    public static final String FUSION_SOLAR_STATION_PRICE_SETTING = "fusion/PriceSettingFragment";

    public static final String FUSION_SOLAR_MAIN_DEVICE_V2 = "/fusion/DeviceManagementV2Fragment";

    public static final String FUSION_SOLAR_DEVICE_INSERT = "/fusion/NewDeviceInsertActivity";

    public static final String FUSION_SOLAR_DEVICE_COED = "/fusion/DeviceCodeForSun2000Activity";


    public static final String FUSION_SOLAR_POWER_USE_DEVICE = "/fusion/DeviceManagementPowerUseFragment";


    /**
     * 纯充电站
     */
    public static final String FUSION_SOLAR_PURE_CHARGE_DEVICE = "/fusion/StationPureChargeDetailFragment";
    /**
     * 上报安装结果
     */
    public static final String EDCM_INSTALL_REPORT_ACTIVITY = "/edcm/InstallReportActivity";

    /**
     * 服务单
     */
    public static final String EDCM_SERVICE_ACTIVITY = "/edcm/EdcmServiceActivity";

    /**
     * 运维记录
     */
    public static final String EDCM_DEVICES_CARE_ACTIVITY = "/edcm/EdcmDevicesCareActivity";

    /**
     * 设备故障处理进展列表
     */
    public static final String EDCM_FAULT_REPAIR_ACTIVITY = "/edcm/FaultRepairActivity";

    /**
     * 上报运维记录
     */
    public static final String EDCM_SEND_LOG_ACTIVITY = "/edcm/EdcmSendLogActivity";

    /**
     * 运维记录
     */
    public static final String EDCM_LOG_MANAGEMENT_ACTIVITY = "/edcm/LogManagementActivity";

    /**
     * 首页
     */
    public static final String PV_HOME_ACTIVITY = "/smartpvms/pv/home/PVHomeActivity";

    public static final String FUSION_SOLAR_H5_PAGES = "/fusion/H5PagesActivity";

    /**
     * 消息
     */
    public static final String EDCM_MESSAGE_FRAGMENT = "/edcm/EdcmMessageFragment";

    /**
     * ESN码
     */
    public static final String COMMON_SOLAR_DEVCONN_ESN_ACTIVITY = "com/huawei/inverterapp/solar/activity/tools/EsnFileActivity";

    /**
     * 开局界面常用
     */
    public static final String OPEN_SITE_ACTIVITY =
            "/configuration/OpenSiteActivity";
    /**
     * 开局界面常用
     */
    public static final String OPEN_SITE_ACTIVITY_HOME =
            "/configuration/OpenSiteHomeActivity";

    /**
     * The Fragment and Activity forms share '/domain/' and the stem 'ChildrenDomainList',
     * differing only in the type word.
     */
    public static final String DOMAIN_CHILDREN_LIST_FRAGMENT = "/domain/ChildrenDomainListFragment";

    public static final String DOMAIN_CHILDREN_LIST_ACTIVITY = "/domain/ChildrenDomainListActivity";

    /**
     * 域列表
     */
    public static final String DOMAIN_LIST_FRAGMENT = "/edcm/DomainListFragment";

    /**
     * 活动告警
     */
    public static final String EDCM_ACTIVE_ALARMS_FRAGMENT = "/edcm/EdcmActiveAlarmFragment";

    /**
     * 历史告警
     */
    public static final String EDCM_HISTORY_ALARMS_FRAGMENT = "/edcm/EdcmHistoryAlarmFragment";
    /**
     * This route sits among the '/edcm/' entries, but its value uses the '/profile/' group.
     */
    public static final String PROFILE_ACTIVITY = "/profile/ProfileActivity";
    /**
     * 安全防护
     */
    public static final String EDCM_SECURITY_PROTECTION = "/edcm/SecurityProtectionFragment";


    public static final String EDCM_ME_FRAGMENT = "/edcm/EdcmMeFragment";

    /**
     * The multi-device and single-device home fragments, EDCM_MAIN_HOME_FRAGMENT and
     * EDCM_SITE_MAIN_HOME_FRAGMENT are separate '/edcm/' home fragments with different final
     * segments.
     */
    public static final String EDCM_MULTI_DEV_HOME_FRAGMENT = "/edcm/EdcmMultiDevHomeFragment";
    public static final String EDCM_SINGLE_DEV_HOME_FRAGMENT = "/edcm/EdcmSingleDevHomeFragment";

    /**
     * The constant has the UPS_HM prefix, but the value uses 'HmUps' and the 'ui' group.
     * UPS_HM_MONITOR_FRAGMENT is in 'upshm'.
     */
    public static final String UPS_HM_MAIN_ACTIVITY = "/ui/HmUpsMainActivity";

    public static final String ENERGY_SAVING_FEATURES_ACTIVITY =
            "/edcm/EnergySavingFeaturesActivity";

    /**
     * The value ends in 'Activity' although the constant's name does not.
     * CHARGE_ONE_OM_SUBSCRIPTION_NOTICE_ACTIVITY is an unrelated notice route in '/ChargeOneOm/'.
     */
    public static final String ENERGY_SAVING_ACTIVATION_NOTICE =
            "/edcm/ActivationNoticeActivity";


    public static final String EDCM_INTRODUCTION_CLOUD_ACTIVITY =
            "/edcm/IntroductionCloudActivity";

    /**
     * 节能界面
     */
    public static final String ENERGY_SAVING_WEB_ACTIVITY =
            "/edcm/EnergySavingWebActivity";

    /**
     * 节能表格
     */
    public static final String ENERGY_SAVING_CHART_FRAGMENT =
            "/edcm/EnergySavingChartFragment";

    /**
     * 服务商设置
     */
    public static final String EDCM_SERVICE_FRAGMENT = "/edcm/EdcmServiceFragment";

    /**
     * 监控
     */
    public static final String EDCM_MONITOR_FRAGMENT = "/edcm/EdcmMonitorFragment";

    /**
     * 创建站点
     */
    public static final String EDCM_CREATE_SITE_ACTIVITY = "/edcm/CreateSiteActivity";

    public static final String EDCM_MAIN_HOME_FRAGMENT = "/edcm/EdcmMainHomeFragment";

    /**
     * 故障记录
     */
    public static final String EDCM_FAULT_LOG_ACTIVITY = "/edcm/EdcmFaultLogActivity";

    public static final String EDCM_MAIN_ACTIVITY = "/edcm/EdcmMainActivity";

    public static final String EDCM_EMPTY_DEV_FRAGMENT = "/edcm/EdcmDevEmptyFragment";

    /**
     * The detail value says 'Health', while the list value below says 'Healthy'. The word differs
     * across the pair, so one search term does not find both.
     */
    public static final String EDCM_HEALTHY_REPORT_DETAIL_ACTIVITY = "/edcm/HealthReportDetailActivity";

    /**
     * 健康报告
     */
    public static final String EDCM_HEALTHY_REPORT_DEVICES_LIST_ACTIVITY =
            "/edcm/HealthyReportListActivity";

    /**
     * There are two empty-state fragments in '/edcm/', 'EdcmDevEmptyFragment' and
     * 'EdcmEmptyFragment'. SE_EMPTY_ENGINEER_FRAGMENT is another one, under '/ServiceExpert/'.
     */
    public static final String EDCM_EMPTY_FRAGMENT = "/edcm/EdcmEmptyFragment";

    /**
     * The final segment starts with lowercase 'rennorel', unlike 'RennoRel' in the other values of
     * this group. Because String.equals is case-sensitive, the two spellings never match each
     * other.
     */
    public static final String RENNOREL_ME_FRAGMENT = "/rennorel/rennorelMeFragment";

    /**
     * The ANTOHILL_ routes mostly use '/antohill/'. ANTOHILL_ALARM_ACTIVE_ACTIVITY is in
     * '/alarm/', and ANTOHILL_LOGIN_TO_SUBSCRIPTION_FRAGMENT is in '/rennorel/'.
     */
    public static final String ANTOHILL_SETTINGS_ACTIVITY = "/antohill/SettingsActivity";


    public static final String ANTOHILL_BASE_WEBVIEW_ACTIVITY = "/antohill/AntohillBaseWebViewActivity";

    public static final String ANTOHILL_ALARM_ACTIVE_ACTIVITY = "/alarm/AntohillAlarmActiveActivity";

    public static final String ANTOHILL_APPLICATION_SERVICE_SETTINGS_ACTIVITY = "/antohill/ApplicationServiceSettingsActivity";

    public static final String ANTOHILL_PRIVACY_MANAGEMENT = "/antohill/PrivacyManagementActivity";

    public static final String ANTOHILL_INPUT_SN_ACTIVITY = "/antohill/AntohillInputSnActivity";

    public static final String ANTOHILL_ABOUT = "/antohill/AntohillAboutActivity";

    /**
     * The constant's name ends in SERVICE, but the value is an Activity in '/antohill/', the same
     * group as UNI_ACCOUNT_SWITCH_SAAS_ACTIVITY.
     */
    public static final String SAAS_STOP_SERVICE = "/antohill/StopServiceActivity";

    public static final String ANTOHILL_BASE_SERVICE_LAUNCHER_ACTIVITY = "/antohill/AntohillBaseServiceLauncherActivity";

    public static final String ANTOHILL_LAUNCHER_ACTIVITY = "/antohill/AntohillLauncherActivity";

    /**
     * This has the same final segment, 'DomainMainActivity', as DOMAIN_MAIN_ACTIVITY, which is in
     * '/domain/'. Only the group tells the two apart.
     */
    public static final String ANTOHILL_DOMAIN_MAIN_ACTIVITY = "/antohill/DomainMainActivity";

    /**
     * The base battery-detail fragment is in 'monitor'. The SmartLi one on the next line is in
     * 'smartli', with 'SmartLi' at the start of its final segment.
     */
    public static final String BATTERY_MONITOR_FRAGMENT = "/monitor/BatteryDetailInfoFragment";
    public static final String SMARTLI_BATTERY_MONITOR_FRAGMENT = "/smartli/SmartLiBatteryDetailInfoFragment";



    public static final String ANTOHILL_COLLECTED_PERSONAL_INFO_ACTIVITY = "/antohill/CollectedPersonalInfoActivity";
    public static final String ANTOHILL_COLLECTION_INFO_DETAIL_ACTIVITY = "/antohill/CollectionInfoDetailActivity";

    /**
     * 选择日志日期
     */
    public static final String LOG_MANAGEMENT_DAILY_RECORD_ACTIVITY = "/logmanagement/DailyRecordExportActivity";


    /**
     * 日志下载结果
     */
    public static final String LOG_MANAGEMENT_DAILY_RECORD_RESULT_ACTIVITY = "/logmanagement/DailyRecordExportResultActivity";


    public static final String ANTOHILL_ALARM_DETAIL_ACTIVITY = "/antohill/AntohillAlarmDetailActivity";

    public static final String PM_SITE_DETAIL_ACTIVITY = "/power/PmSiteDetailActivity";

    /**
     * Here 'V2' follows 'Activity' ('alarmDetailActivityV2'), as in ALARM_ACTIVE_ACTIVITY_V2. Most
     * other V2 routes place it before the type word, so the placement has to be read from each
     * value.
     */
    public static final String ALARM_DETAIL_ACTIVITY_V2 = "/alarm/alarmDetailActivityV2";

    /**
     * 历史列表页面
     */
    public static final String ANTOHILL_ALARM_HISTORY_ACTIVITY = "/antohill/AntohillAlarmHistoryActivity";

    public static final String FUSION_ALARM_DETAIL_ACTIVITY = "com/huawei/smartpvms/view/devicemanagement/alarm/FusionAlarmDetailActivity";

    /**
     * This route is distinct from ENERGY_ACCOUNT_ACCOUNT_CENTER
     * ('/galroren/DpAccountCenterActivity'). The two account-center routes are in different
     * groups.
     */
    public  static final String ACCOUNT_CENTER_ACTIVITY =  "/rennorel/AccountCenterActivity" ;

    /**
     * The constant name has no LIST, yet the value is ACTIVE_ALARM_LIST_FRAGMENT's value plus
     * 'V2'. Thus "/alarm/ActiveAlarmListFragmentV2".startsWith("/alarm/ActiveAlarmListFragment")
     * is true, and a prefix test on the shorter value matches both.
     */
    public static final String ACTIVE_ALARM_FRAGMENT = "/alarm/ActiveAlarmListFragmentV2";
    public static final String ACTIVE_ALARM_LIST_FRAGMENT = "/alarm/ActiveAlarmListFragment";
    public static final String ACTIVITY_DATA_EXPORT_PARAM = "/configuration/DataExportParamActivity";
    public static final String ACTIVITY_LI_BATTERY_DEVICE_LIST = "/configuration/LiBatteryDeviceListActivity";
    /**
     * The battery-find routes are this one in 'monitor', SITE_HM_ACTIVITY_LI_BATTERY_FIND also in
     * 'monitor' with 'LanleRio', and SMART_SITE_ACTIVITY_LI_BATTERY_FIND in 'st'.
     */
    public static final String ACTIVITY_LI_BATTERY_FIND = "/monitor/LiBatteryFindActivity";
    public static final String ACTIVITY_LI_BATTERY_TEST = "/monitor/LiBatteryTestActivity";
    public static final String ACTIVITY_LI_BATTERY_UPGRADE_LIST = "/configuration/LiBatteryUpgradeListActivity";
    /**
     * ACTIVITY_PMS_SITE_*, FRAGMENT_SITE_* and ACTIVITY_SITE_OFFLINE_LOCK share the 'site' group.
     * Their final segments start with 'Ps' or 'Nk' rather than with the constant's words.
     */
    public static final String ACTIVITY_PMS_SITE_FAQ = "/site/PsCommonProblemActivity";
    public static final String ACTIVITY_PMS_SITE_FUNCTION = "/site/PsFeatureIntroductionActivity";
    public static final String ACTIVITY_PM_LOGIN = "/login/PowerMateLoginActivity";
    public static final String ACTIVITY_SITE_OFFLINE_LOCK = "/site/NkLockOfflineVerifyActivity";
    public static final String ALARM_ACTIVE_ACTIVITY_V2 = "/alarm/AlarmActiveActivityV2";
    public static final String ALARM_ACTIVITY = "/alarm/alarmActivity";
    public static final String ALARM_DETAIL_ACTIVITY = "/alarm/alarmDetailActivity";
    public static final String ALARM_FRAGMENT = "/alarm/AlarmFragment";
    public static final String ALARM_HISTORY_ACTIVITY = "/alarm/AlarmHistoryActivity";
    /**
     * These final segments begin 'AntoHill', with a capital H, as does ANTOHILL_SCAN_ACTIVITY.
     * Other values in this group use 'Antohill', and the two spellings are different strings.
     */
    public static final String ANTOHILL_ACTIVE_ALARMS_FRAGMENT = "/antohill/AntoHillActiveAlarmsFragment";
    public static final String ANTOHILL_HISTORY_ALARMS_FRAGMENT = "/antohill/AntoHillHistoryAlarmsFragment";
    public static final String ANTOHILL_LOGIN_TO_SUBSCRIPTION_FRAGMENT = "/rennorel/LoginToSubscriptionFragment";
    public static final String ANTOHILL_SCAN_ACTIVITY = "/antohill/AntoHillScanActivity";
    public static final String ANTOHILL_SCAN_HELP_FRAGMENT = "/antohill/AntohillScanHelpFragment";
    public static final String ANTOHILL_SEARCH_ACTIVITY = "/antohill/AntohillSearchActivity";
    public static final String APP_LAUNCHER_ACTIVITY = "/app/launcherActivity";
    public static final String APP_MAIN_ACTIVITY = "/app/mainActivity";
    /**
     * The '/app/' values start their final segment in lowercase: 'launcherActivity',
     * 'mainActivity', 'mainMixedActivity' and LOGIN_OUT_ACTIVITY's 'disconnectOutDialog'.
     */
    public static final String APP_MAIN_MIXED_ACTIVITY = "/app/mainMixedActivity";
    public static final String BATTERY_TEST_LOG_ACTIVITY = "/configuration/BatteryTestLogActivity";
    public static final String CALLHOME_SERVICE_MESSAGE_DETAIL_ACTIVITY = "/edcm/EdcmCallHomeServiceMessageDetailActivity";
    public static final String CHANGE_ONE_LOGIN_CHARGE_ONE_ACTIVITY = "/login/ChargeOneLoginActivity";
    public static final String CHARGE_FAQ_ACTIVITY = "/profile/ChargeFaqActivity";
    public static final String CHARGE_INSTALLER_OCPP_REVOKING_CERTIFICATE = "/ChargeOne/OCPPRevokingCertificateActivity";
    public static final String CHARGE_INSTALLER_OCPP_TRUST_CER = "/ChargeOne/OcppTrustCertificateActivity";
    public static final String CHARGE_INSTALLER_SECURITY_SETTINGS = "/ChargeOne/InstallerSecuritySettingsActivity";
    /**
     * Every CHARGE_INSTALLER_ route in this class lives in '/ChargeOne/', including the OCPP
     * config and communication-parameter routes declared earlier.
     */
    public static final String CHARGE_INSTALLER_THIRD_PARTY_MANAGEMENT_SYSTEM = "/ChargeOne/ThirdPartyManagementSystemActivity";
    public static final String CHARGE_MONITOR_BENCH_ACTIVITY = "/monitor/ChargeMonitorBenchActivity";
    public static final String CHARGE_ONE_ABOUT_ACTIVITY = "/ChargeOne/AboutChargeOneActivity";
    public static final String CHARGE_ONE_ADD_MEMBER = "/ChargeOne/AddMemberActivity";
    /**
     * Like CHARGE_ONE_AFTER_SERVICES, CHARGE_ONE_DEVICE_INFO, CHARGE_ONE_NETWORK_MANAGE,
     * CHARGE_ONE_TCP_MODBUS_CONFIG and CHARGE_ONE_TIMED_CHARGE, this value ends without an
     * Activity or Fragment suffix. The target's type is not visible from here.
     */
    public static final String CHARGE_ONE_ADVANCED_SETTING = "/ChargeOne/AdvancedSetting";
    public static final String CHARGE_ONE_AFTER_SERVICES = "/ChargeOne/AfterServices";
    public static final String CHARGE_ONE_CARD_ADD_ACTIVITY = "/ChargeOne/CardAddActivity";
    public static final String CHARGE_ONE_CARD_MANAGE_ACTIVITY = "/ChargeOne/CardManageActivity";
    public static final String CHARGE_ONE_DEVICE_INFO = "/ChargeOne/DeviceInfo";
    /**
     * 'login' appears as both the first and the third segment. Splitting on '/' gives '', 'login',
     * 'ui', 'login', 'EngineerSubmitActivity', so a search for the 'login' segment finds two
     * positions.
     */
    public static final String CHARGE_ONE_ENGINEER_SUBMIT_ACTIVITY = "/login/ui/login/EngineerSubmitActivity";
    public static final String CHARGE_ONE_GREEN_POWER_CONFIG = "/ChargeOne/GreenPowerConfigActivity";
    /**
     * The final segment 'SaleMsgManageActivity' shares no words with INSTALLER_INFO. Search by the
     * value to find the target.
     */
    public static final String CHARGE_ONE_INSTALLER_INFO_ACTIVITY = "/ChargeOne/SaleMsgManageActivity";
    public static final String CHARGE_ONE_INSTALLER_MAIN_FRAGMENT = "/ChargeOne/InstallerMainFragment";
    public static final String CHARGE_ONE_MEMBER_MANAGEMENT = "/ChargeOne/MemberManagementActivity";
    public static final String CHARGE_ONE_NETWORK_MANAGE = "/ChargeOne/NetworkManage";
    public static final String CHARGE_ONE_OM_ACTIVE_ALARMS_FRAGMENT = "/ChargeOneOm/ChargeOmActiveAlarmsFragment";
    public static final String CHARGE_ONE_OM_ADD_DEVICE_ACTIVITY = "/ChargeOneOm/AddDeviceActivity";
    public static final String CHARGE_ONE_OM_ADD_STATION_ACTIVITY = "/ChargeOneOm/AddStationActivity";
    public static final String CHARGE_ONE_OM_ALARM_DETAIL_ACTIVITY = "/ChargeOneOm/ChargeOmAlarmDetailActivity";
    public static final String CHARGE_ONE_OM_ALARM_HISTORY_ACTIVITY = "/ChargeOneOm/ChargeOmAlarmHistoryActivity";
    public static final String CHARGE_ONE_OM_ALARM_HISTORY_FRAGMENT = "/ChargeOneOm/ChargeOmAlarmHistoryFragment";
    public static final String CHARGE_ONE_OM_HISTORY_ALARM_MESSAGE_FRAGMENT = "/ChargeOneOm/ChargeOmHistoryAlarmMessageFragment";
    public static final String CHARGE_ONE_OM_INPUT_SN_ACTIVITY = "/ChargeOneOm/ChargeOneOmInputSnActivity";
    /**
     * The final segment 'IntermediateActivity' is the same as INTERMEDIATE_ACTIVITY's in
     * '/power/'. Only the group separates the two.
     */
    public static final String CHARGE_ONE_OM_INTERMEDIATE_ACTIVITY = "/ChargeOneOm/IntermediateActivity";
    /**
     * The constant is named CHARGE_ONE_OM_ but its value is in '/uikit/'.
     * CHARGE_ONE_OM_INPUT_SN_ACTIVITY and ANTOHILL_INPUT_SN_ACTIVITY are the group-specific
     * input-SN routes.
     */
    public static final String CHARGE_ONE_OM_MANUAL_INPUT_SN_ACTIVITY = "/uikit/ManualInputSnActivity";
    public static final String CHARGE_ONE_OM_MESSAGE_FRAGMENT = "/ChargeOneOm/ChargeOmMessageFragment";
    /**
     * The values in this OTA set spell out 'OverTheAir'. OTA_DEV_UPGRADE_* under '/monitor/' keep
     * 'Ota' in their final segments.
     */
    public static final String CHARGE_ONE_OM_OTA_BATCH_UPGRADE_ACTIVITY = "/ChargeOneOm/OverTheAirTaskBatchUpgradeActivity";
    public static final String CHARGE_ONE_OM_OTA_DETAIL_ACTIVITY = "/ChargeOneOm/OverTheAirTaskDetailActivity";
    public static final String CHARGE_ONE_OM_OTA_LIST_ACTIVITY = "/ChargeOneOm/OverTheAirTaskListActivity";
    public static final String CHARGE_ONE_OM_OTA_LIST_FRAGMENT = "/ChargeOneOm/OverTheAirTaskListFragment";
    public static final String CHARGE_ONE_OM_OTA_UPGRADE_MODE_ACTIVITY = "/ChargeOneOm/OverTheAirUpgradeModeActivity";
    public static final String CHARGE_ONE_OWNER_MAIN_FRAGMENT = "/ChargeOne/OwnerMainFragment";
    public static final String CHARGE_ONE_PILE_DETAIL_ACTIVITY = "/ChargeOne/PileDetailActivity";
    public static final String CHARGE_ONE_PILE_LIST_ACTIVITY = "/ChargeOne/PileListActivity";
    public static final String CHARGE_ONE_QR_CODE_ACTIVITY = "/ChargeOne/QRCodeActivity";
    public static final String CHARGE_ONE_REGISTER_ACTIVITY = "/ChargeOne/RegisterActivity";
    public static final String CHARGE_ONE_RETRIEVE_SECRET_CODE_ACTIVITY = "/ChargeOne/RetrieveSecretCodeActivity";
    public static final String CHARGE_ONE_SECRET_MANAGE_ACTIVITY = "/ChargeOne/SecretManageActivity";
    public static final String CHARGE_ONE_TCP_MODBUS_CONFIG = "/ChargeOne/TcpModbusConfig";
    public static final String CHARGE_ONE_TIMED_CHARGE = "/ChargeOne/TimedCharge";
    public static final String CHARGE_ONE_RENNOREL_ZONE_MANAGEMENT_ACTIVITY = "/rennorel/ZoneManagementActivity";
    public static final String CHARGE_ONE_USER_CENTER = "/ChargeOne/UserCenterActivity";
    public static final String CHARGE_STARTUP_CONTROL_ACTIVITY = "/ChargeOneOm/StartupControlActivity";
    public static final String COMMON_DOWNLOAD_SETTING_ACTIVITY = "/ui/DownloadSettingActivity";
    /**
     * This is a package-style value without a leading slash. The three COMP_SOLAR_DEVCONN_ values
     * share the same parent path ending in 'logmanager/ui' and differ only in the last segment.
     */
    public static final String COMP_SOLAR_DEVCONN_DOWNLOAD_LOG_ACTIVITY = "com/velrotia/smartpvms/devconn/logmanager/ui/CompSolarDownloadLogActivity";
    public static final String COMP_SOLAR_DEVCONN_FILE_MANAGER_ACTIVITY = "com/velrotia/smartpvms/devconn/logmanager/ui/CompSolarFileManagerActivity";
    public static final String COMP_SOLAR_DEVCONN_SETTING_SECRET_ACTIVITY = "com/velrotia/smartpvms/devconn/logmanager/ui/CompSettingSecretActivity";
    public static final String CONFIGURATION_ELECTRICITY_METER_MANAGE_ACTIVITY = "/configuration/ElectricityMeterManageActivity";
    public static final String CONFIG_ACTIVITY = "/configuration/ConfigActivity";
    /**
     * There is no slash at all, as with COMMON_SOLAR_DEVCONN_CONNECT_ACTIVITY and
     * FEED_BACK_ACTIVITY. "ECSContactListController".split("/") yields the whole string as its
     * single element, so there is no group part.
     */
    public static final String CONTACT_TO_US = "ECSContactListController";
    public static final String CO_SCAN_HELP_CHARGING_STATION = "/ChargeOne/ChargingStationHelpFragment";
    public static final String CO_SCAN_HELP_FRAGMENT = "/ChargeOne/ScanHelpFragment";
    /**
     * The domain-group KPI, detail and device-list fragments have '/edcm/' twins with 'Edcm'
     * prefixed to the final segment. DOMAIN_NODE_DEV_LIST_FRAGMENT has no such twin in this class.
     */
    public static final String DEVICE_LIST_KPI_FRAGMENT = "/domain/DomainDevKpiFragment";
    public static final String DEVICE_TREE_ACTIVITY = "/monitor/DeviceTreeActivity";
    public static final String DEVICE_TREE_V2_ACTIVITY = "/monitor/DeviceTreeV2Activity";
    public static final String DMAAS_RENNOREL_ZONE_TRANSFER_ACTIVITY = "/rennorel/EdcmZoneTransferActivity";
    public static final String DOMAIN_AMP_ACTIVITY = "/domain/DomainMapActivity";
    public static final String DOMAIN_DETAIL_FRAGMENT = "/domain/DomainDetailFragment";
    public static final String DOMAIN_DEV_LIST_FRAGMENT = "/domain/DomainDevListFragment";
    public static final String DOMAIN_DEV_SYNC_PROGRESS_LIST_ACTIVITY = "/domain/DomainDevSyncProgressListActivity";
    public static final String DOMAIN_DEV_TASK_RREMINDER_ACTIVITY = "/domain/DomainDevTaskReminderActivity";
    public static final String DOMAIN_MAIN_ACTIVITY = "/domain/DomainMainActivity";
    public static final String DOMAIN_NODE_DEV_LIST_FRAGMENT = "/domain/DomainNodeDevFragment";
    public static final String EDCM_AFTER_SALES_SERVICE_ACTIVITY = "/edcm/AfterSalesServiceActivity";
    public static final String EDCM_BASE_WEBVIEW_ACTIVITY = "/edcm/EdcmBaseWebViewActivity";
    public static final String EDCM_DEVICE_ALARM_FRAGMENT = "/edcm/EdcmDevAlarmFragment";
    public static final String EDCM_DEVICE_LIST_KPI_FRAGMENT = "/edcm/EdcmDomainDevKpiFragment";
    public static final String EDCM_DOMAIN_DETAIL_FRAGMENT = "/edcm/EdcmDomainDetailFragment";
    public static final String EDCM_DOMAIN_DEV_LIST_FRAGMENT = "/edcm/EdcmDomainDevListFragment";
    public static final String EDCM_EMERGENCY_DRILL_ACTIVITY = "/edcm/EdcmEmergencyDrillActivity";
    /**
     * The final segment begins 'EdcCard', not 'Edcm'. EDCM_SITE_MAIN_HOME_FRAGMENT's
     * 'EdcMainSiteFragment' also uses 'Edc' without the 'm'.
     */
    public static final String EDCM_SETTING_ACTIVITY = "/edcm/EdcCardSettingActivity";
    public static final String EDCM_SITE_MAIN_HOME_FRAGMENT = "/edcm/EdcMainSiteFragment";
    public static final String EDCM_SUB_DEV_MONITOR_FRAGMENT = "/edcm/EdcmSubDevMonitorFragment";
    public static final String EDCM_UPGRADE_PACKAGE_ACTIVITY = "/edcm/UpgradePackageActivity";
    public static final String EDCM_VIDEO_FULLSCREEN_ACTIVITY = "/edcm/EdcmVideoFullScreenActivity";
    public static final String FASHIONS_STORE_BASIC_INFO_ACTIVITY = "/FusionSolar/StoreBaseInfoActivity";
    /**
     * This value adds a lowercase 'me' segment under '/ChargeOneOm/', giving three segments where
     * every other entry of that group has two.
     */
    public static final String FCOM_ME_FRAGMENT = "/ChargeOneOm/me/FcomMeFragment";
    public static final String FEED_BACK_ACTIVITY = "ECSFeedBackViewController";
    public static final String FRAGMENT_LI_BATTERY_CHANGE_AUTH_CODE = "/configuration/LiBatteryChangeAuthCodeFragment";
    public static final String FRAGMENT_SITE_ACCESS = "/site/PsHomeAccessFragment";
    public static final String FRAGMENT_SITE_HOME = "/site/PsHomeFragment";
    public static final String FUSION_CHARGE_BUSINESS_PLATFORM_ACTIVITY = "/ui/cloudification/BusinessPlatformActivity";
    public static final String FUSION_CHARGE_OP_DECOUPLING_ACTIVITY = "/opdecoupling/OpDecouplingActivity";
    public static final String FUSION_CHARGE_OP_SECOND_LEVEL_ACTIVITY = "/opdecoupling/OpSecondLevelActivity";
    public static final String FUSION_CHARGE_OP_UPLOAD_CERT_ACTIVITY = "/opdecoupling/OpUploadCertActivity";
    public static final String HELP_ACTIVITY = "/login/HelpActivity";
    /**
     * The constant name has no LIST, but its value ends 'HistoryAlarmListFragmentV2', the same
     * pattern as ACTIVE_ALARM_FRAGMENT. The unversioned list fragment is
     * HISTORY_ALARM_LIST_FRAGMENT.
     */
    public static final String HISTORY_ALARM_FRAGMENT = "/alarm/HistoryAlarmListFragmentV2";
    public static final String HISTORY_ALARM_LIST_FRAGMENT = "/alarm/HistoryAlarmListFragment";
    public static final String HM_UPS_ALARM_FRAGMENT = "/hm/HmUpsAlarmFragment";
    public static final String HM_UPS_CHANGE_PVALUE_ACTIVITY = "/hm/HmUpsChangePassWordActivity";
    public static final String HM_UPS_CONFIG_FRAGMENT = "/hm/HmUpsConfigFragment";
    public static final String HM_UPS_LOG_MANAGER = "/hy/HyUpsLogManagerActivity";
    public static final String HUAWEI_LOCATION_PROVIDER = "/huaweiLocation/huaweiServices";
    public static final String INQUIRE_CASE_NUMBER_ACTIVITY = "/antohill/InquireCaseNumberActivity";
    public static final String LANDSCAPE_ACTIVITY = "/uikit/MVVMLandscapeActivity";
    public static final String LOGIN_CHARGE_DOWNLOAD_ACTIVITY = "/login/ChargeDownloadActivity";
    public static final String MONITOR_BENCH_ACTIVITY = "/monitor/MonitorBenchActivity";
    public static final String MONITOR_DEVICES_FRAGMENT = "/monitor/MonitorDeviceFragment";
    public static final String MONITOR_DEVICES_V2_FRAGMENT = "/monitor/MonitorDeviceV2Fragment";
    public static final String MONITOR_FRAGMENT = "/monitor/MonitorFragment";
    public static final String MONITOR_HOME_FRAGMENT = "/monitor/MonitorHomeFragment";
    public static final String MONITOR_HOME_MORE = "/monitor/MonitorHomeMoreActivity";
    /**
     * The base and V2 pairs for monitor home, overview and devices sit side by side in
     * '/monitor/'. The devices values use the singular 'MonitorDevice', while their constants say
     * DEVICES.
     */
    public static final String MONITOR_HOME_V2_FRAGMENT = "/monitor/MonitorHomeV2Fragment";
    public static final String MONITOR_OVERVIEW_FRAGMENT = "/monitor/MonitorOverviewFragment";
    public static final String MONITOR_OVERVIEW_V2_FRAGMENT = "/monitor/MonitorOverviewV2Fragment";
    /**
     * This value spells 'SiteConfiguration' in full and sits under '/ui/config/site/'. It shares
     * neither its group nor its final segment with SITE_CONFIG_ACTIVITY.
     */
    public static final String OM_SITE_CONFIG_ACTIVITY = "/ui/config/site/SiteConfigurationActivity";
    public static final String OPEN_SITE_CHARGING_HOST_ACTIVITY = "/configuration/OpenSiteChargingHostActivity";
    public static final String OPEN_SITE_CHECK_CHARGING_ACTIVITY = "/configuration/CheckChargingStateActivity";
    public static final String OPEN_SITE_CORE_CTRL_ACTIVITY = "/configuration/OpenSiteCoreCtrlActivity";
    public static final String OTA_DEV_UPGRADE_STATUS_TASK_LIST_ACTIVITY = "/monitor/OtaDevUpgradeStatusTaskListActivity";
    public static final String OTA_DEV_UPGRADE_UNCONFIRMED_TASK_LIST_ACTIVITY = "/monitor/OtaDevUpgradeUnconfirmedTaskListActivity";
    public static final String PARSE_XML_COMMON_UTILS_SERVICE = "/solar/parsexml/ParseXMLCommonUtils";
    public static final String PM_MULTIPLE_SITE_HOME_FRAGMENT = "/power/PmMultipleSiteHomeFragment";
    public static final String PM_SITE_MANAGER_LIST_ACTIVITY = "/power/PmSiteManagerListActivity";
    public static final String PM_SOCIAL_CONTRIBUTION_SHARE_ACTIVITY = "/power/PmSocialContributionShareActivity";
    public static final String PM_UPGRADE_TASK_LIST_ACTIVITY = "/power/PmUpgradeTaskListActivity";
    public static final String PROFILE_SETTING_FRAGMENT = "/profile/ProfileSettingActivity";
    public static final String PROFILE_V2_FRAGMENT = "/profile/ProfileV2Fragment";
    /**
     * This route shares its package-style parent path with PV_DEVICE_UPDATE_ACTIVITY. The
     * class-like names differ: 'SingleDeviceUpgradeActivity' against 'PvDeviceUpdateActivity'.
     */
    public static final String PV_DEVICE_SINGLE_UPDATE_ACTIVITY = "com/velrotia/smartpvms/pv/upgrade/ui/SingleDeviceUpgradeActivity";
    public static final String PV_SOLAR_LOGIN_ACTIVITY = "/pv/login/PVLoginActivity";
    public static final String SE_EMPTY_ENGINEER_FRAGMENT = "/ServiceExpert/SeEmptyEngineerFragment";
    public static final String SE_ENGINEER_MAIN_FRAGMENT = "/ServiceExpert/SeEngineerMainFragment";
    public static final String SE_ENGINEER_ME_FRAGMENT = "/ServiceExpert/SeEngineerMeFragment";
    public static final String SE_MAIN_ACTIVITY = "/ServiceExpert/SeMainActivity";
    /**
     * The SE_ routes share the mixed-case '/ServiceExpert/' group. This value says 'Finish' where
     * the constant says SUCCEED.
     */
    public static final String SE_REGISTER_SUCCEED_ACTIVITY = "/ServiceExpert/RegisterFinishActivity";
    public static final String SITE_HM_APP_SELECT_APP_ACTIVITY = "/login/LanleRioSelectAppActivity";
    public static final String SITE_HM_LOGIN_TOW_FACTORY_ACTIVITY = "/login/LanleRioTwoFactorActivity";
    public static final String SITE_HM_MONITOR_OVERVIEW_FRAGMENT = "/monitor/LanleRioMonitorOverviewFragment";
    public static final String SITE_HM_PROFILE_DETAIL_ACTIVITY = "/mine/LanleRioProfileDetailActivity";
    public static final String SITE_HM_WEB_LOCAL_ACTIVITY = "/common/LanleRioLocalWebActivity";
    public static final String SMART_LI_FRAGMENT_LI_BATTERY_AUTH_CODE = "/dialog/StLiBatteryAuthCodeFragment";
    public static final String SMART_LI_FRAGMENT_LI_BATTERY_OVERVIEW = "/libattery/StLiBatteryOverviewFragment";
    /**
     * The SMART_LI auth-code and verification-code fragments sit in the 'dialog' group, while the
     * SMART_LI overview fragment is in 'libattery'.
     */
    public static final String SMART_LI_FRAGMENT_LI_BATTERY_VERIFICATION_CODE = "/dialog/StLiBatteryVerificationCodeFragment";
    public static final String SMART_SITE_MONITOR_DEVICES_FRAGMENT = "/monitor/StMonitorDevicesFragment";
    /**
     * The St site-config activity, fragment and export fragment share 'configuration' with the
     * base SITE_CONFIG_* routes. Each final segment is prefixed with 'St'.
     */
    public static final String SMART_SITE_SITE_CONFIG_ACTIVITY = "/configuration/StSiteConfigActivity";
    public static final String SMART_SITE_SITE_CONFIG_EXPORT_FRAGMENT = "/configuration/StSiteConfigExportFragment";
    public static final String SMART_SITE_SITE_CONFIG_FRAGMENT = "/configuration/StSiteConfigFragment";
    public static final String SUN_CONNECT_IMPL = "/solar/login/presenter/ConnectDevicePresenterImpl";
    /**
     * This value has six segments after the leading slash and ends in 'RecordDataTool', with no
     * screen suffix. The SUN_ values mix package-style and '/solar/' shapes, so the prefix says
     * nothing about shape.
     */
    public static final String SUN_CONNECT_RECORD = "/inverterapp/solar/activity/start/tools/RecordDataTool";
    public static final String SUN_DB_SERVICE = "/solar/datastorage/DataStoreOfRecord";
    public static final String SUN_LANGUAGE_UTIL = "com/huawei/inverterapp/solar/utils/FiSunLanguageUtil";
    public static final String SWITCH_LANGUAGE_ACTIVITY = "/ChargeOneOm/SwitchLanguageActivity";
    public static final String UIKIT_COMMON_FINISH_ACTIVITY = "/uikit/CommonFinishActivity";
    /**
     * The value says 'ResponseResult' where the constant says MODIFY_SUCCESS. Search by the value
     * when tracing the target.
     */
    public static final String UIKIT_MODIFY_SUCCESS_ACTIVITY = "/uikit/ResponseResultActivity";
    public static final String UIKIT_PIC_PREVIEW_VIEW_ACTIVITY = "/uikit/PicPreviewActivity";
    public static final String UPS_ACTIVE_ALARM_LIST_FRAGMENT = "/ups/UpsActiveAlarmListFragment";
    public static final String UPS_ALARM_DETAIL_ACTIVITY = "/ups/UpsAlarmDetailActivity";
    /**
     * This route is in the 'alarm' group beside ALARM_FILTER_ACTIVITY
     * ('/alarm/alarmFilterActivity'). This final segment starts with upper-case 'Ups', while the
     * base one starts with lowercase 'alarm'.
     */
    public static final String UPS_ALARM_FILTER_ACTIVITY = "/alarm/UpsAlarmFilterActivity";
    public static final String UPS_CHANGE_PASS_WORD_ACTIVITY = "/ups/UpsChangePassWordActivity";
    public static final String UPS_HS_BATTERY_TEST_LOG_ACTIVITY = "/ups/UpsHsBatteryTestLogActivity";
    public static final String UPS_HS_LOGIN_HISTORY_ACTIVITY = "/ups/UpsHsLoginHistoryActivity";
    public static final String UPS_PROFILE_FRAGMENT = "/ups/UpsProfileFragment";
    /**
     * This is the V2 of UP_LOAD_FILE_ACTIVITY, under the same '/ui/config/up/' path. The final
     * segment reads 'UpLoadCertV2Activity', with 'V2' before the type word.
     */
    public static final String UP_LOAD_FILE_V2_ACTIVITY = "/ui/config/up/UpLoadCertV2Activity";
    public static final String WEB_VIEW_ACTIVITY = "/profile/WebViewActivity";
    public static final String WEB_VIEW_ACTIVITY_LOCAL = "/profile/WebLocalActivity";
    public static final String WEB_VIEW_ACTIVITY_PRIVACY = "/profile/PrivacySpiltActivity";
    /**
     * Four web-view routes share '/profile/': WebViewActivity, WebLocalActivity,
     * PrivacySpiltActivity and ProWebActivity. WEB_ACTIVITY in '/uikit/' is a separate string.
     */
    public static final String WEB_VIEW_ACTIVITY_PRO = "/profile/ProWebActivity";

    /**
     * This empty private constructor is the only constructor, so code outside the class can
     * neither create an instance nor extend it. Every field is therefore reached through the class
     * name.
     */
    private RouterUrlConstant() {}
}
