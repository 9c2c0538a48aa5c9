/*
 * Gathers the app's shared constants in one class with no methods: flavor names, package names,
 * preference and cache keys, H5 URL paths and a validation regex. Callers compare against the
 * string values, and several values differ from their constant names, so code should always use
 * the constant, not retyped text. The auto-update interval is the only computed value: 3 days is
 * cast to long before multiplying, so 3 × 24 × 60 × 60 × 1000 = 259,200,000 ms is computed in long
 * arithmetic. The network-name regex accepts the empty string, or 1 to 128 characters drawn from
 * the listed ASCII letters, digits, symbols and whitespace, or any character outside the 0x00 to
 * 0xff range.
 */
package com.velrotia.app.base.constant;

/**
 * app公共常量设置入口
 * 所有公用常量全部添加到此处
 *
 */
public class AppConstants {
    /**
     * 蚂蚁开屏10s倒计时
     */
    public static final int ANTOHILL_LAUNCHER_TIME_OUT = 10;

    /**
     * 协议3
     */
    public static final String APP_PROTOCOL_BIN3 = "bin3";

    /**
     * 协议4
     */
    public static final String APP_PROTOCOL_BIN4 = "bin4";

    /**
     * 客户端自动检测的天数间隔
     */
    public static final int APP_AUTO_CHECK_UPDATE_DAYS_INTERVAL = 3;

    /**
     * 客户端自动检测间隔（毫秒）
     */
    public static final long APP_AUTO_CHECK_UPDATE_INTERVAL = (long) APP_AUTO_CHECK_UPDATE_DAYS_INTERVAL * 24 * 60 * 60 * 1000;

    /**
     * This value uses underscores while SYNEREL_MGR and SYNEREL_PUBLIC use hyphens.
     * Compare each one exactly as written.
     */
    public static final String FUSION_CHARGE_OP = "synerel_op";

    /**
     * Shares its "synerel" prefix with SYNEREL_PUBLIC, so telling the two apart needs the full
     * value, not a prefix test.
     */
    public static final String SYNEREL_MGR = "synerel-mgr";

    /**
     * Both this value and FUSION_SOLAR_CHARGER begin with "fusion_", so a prefix check alone does
     * not tell them apart.
     */
    public static final String FUSION_MODULE = "fusion_module";

    /**
     * Same "fusion_" prefix as FUSION_MODULE; only the full text distinguishes them.
     */
    public static final String FUSION_SOLAR_CHARGER = "fusion_solar_charger";

    /**
     * Hyphenated like SYNEREL_MGR and unlike FUSION_CHARGE_OP, which shares neither the prefix nor
     * the separator.
     */
    public static final String SYNEREL_PUBLIC = "synerel-public";

    /**
     * 默认类型的app id
     */
    public static final String KEY_APP_ID = "app-id";

    /**
     * 下载升级包页面
     */
    public static final String KEY_UPGRADE_PACKAGE_DOWNLOAD_PAGE = "key_upgrade_package_download_page";

    /**
     * Key text equals the lower-cased constant name, with no "key_" prefix.
     */
    public static final String AUTO_AUTH = "auto_auth";

    /**
     * Flavor 名称
     */
    public static final String FLAVORS_NAME_FM = "fm";

    /**
     * This is the plain "site" flavor value. It differs from SITE_APP, SITE_ELVOMEX and SITE_POWER,
     * which carry other text.
     */
    public static final String FLAVORS_NAME_SITE = "site";

    /**
     * The value is "fusionsolar", which shares no text with the SITE_POWER value "iSitePower-M";
     * comparing one against the other never matches.
     */
    public static final String FLAVORS_NAME_SITE_POWER_M = "fusionsolar";

    /**
     * The value is "energy", not "elvomex". Keep it as is even if the constant is renamed.
     */
    public static final String FLAVORS_NAME_ELVOMEX = "energy";

    /**
     * LIVE_C 主Flavor
     */
    public static final String LIVE_C = "live_c";

    /**
     * 智能电池
     */
    public static final String SMART_BATTERY = "smart_li";

    /**
     * 锂电Flavor
     */
    public static final String LIVE_LI_BATTERY = "live_c_li_battery";

    /**
     * Live Flavor
     */
    public static final String LIVE = "live";

    /**
     * UPS售后整机调试主Flavor
     */
    public static final String UPS_MACHINE_HS = "ups_machine_hs";

    /**
     * UPS整机调试鸿蒙主Flavor
     */
    public static final String UPS_MACHINE_HARMONY = "ups_machine_harmony";

    /**
     * UPS整机调试主Flavor
     */
    public static final String UPS_MACHINE = "ups_machine";

    /**
     * UPS模块主Flavor
     */
    public static final String TORREVIA = "torrevia";

    /**
     * 设备部署信息
     */
    public static final String DEPLOYMENT_INFO = "deployment_info";

    /**
     * SITE 主程序FlavorName
     */
    public static final String SITE_APP = "SiteApp";

    /**
     * 充电桩默认 target
     */
    public static final String CHARGE_ONE = "charge_one";

    /**
     * 充电桩默认 target
     */
    public static final String CHARGE_PILE = "charge_pile";

    /**
     * 连接App信息类型
     */
    public static final String CONNECTED_APP_INFO_TYPE = "connected_app_info_type";

    /**
     * 设备部署SN
     */
    public static final String DEVICE_DEPLOYMENT_SN = "device_deployment_sn";

    /**
     * 网管
     */
    public static final String SITE_ELVOMEX = "site_elvomex";

    /**
     * 安装调试助手 主程序Flavor
     */
    public static final String SMART_SITE_LIVE_C = "smart_site_live_c";

    /**
     * TORREVIA UPGRADE Flavor
     */
    public static final String TORREVIA_UPGRADE = "torrevia_upgrade";

    /**
     * The stored text has no underscore between "sun" and "2000", unlike the constant name.
     */
    public static final String SUN_2000 = "sun2000";

    /**
     * Value is the lower-cased constant name.
     */
    public static final String EDGE_DATA_CENTER = "edge_data_center";

    /**
     * Value is the lower-cased constant name.
     */
    public static final String COMMISSIONING_ENTRY = "commissioning_entry";

    /**
     * The stored value is "houp_down_upgrade"; the "load" in the constant name does not appear in
     * it.
     */
    public static final String HOUP_DOWN_LOAD_UPGRADE = "houp_down_upgrade";

    /**
     * The stored text spells "befor", so only this constant or that exact text will match the key.
     */
    public static final String UNI_ACCOUNT_BEFORE_SELECT_APP = "uni_account_befor_select_app";

    /**
     * Value is the lower-cased constant name.
     */
    public static final String CHARGE_UPGRADE_ROLLBACK_SWITCH_STATUS = "charge_upgrade_rollback_switch_status";

    /**
     * The value carries a "key_" prefix that the constant name lacks.
     */
    public static final String REMOTE_DOWNLOAD_SUPPORT = "key_remote_download_support";

    /**
     * The reverse of REMOTE_DOWNLOAD_SUPPORT: the name has the "KEY_" prefix, the value
     * "have_login" does not.
     */
    public static final String KEY_HAVE_LOGIN = "have_login";

    /** 能源云账号体系 start **/

    /**
     * 能源云包名
     */
    public static final String ENERGY_CLOUD_PACKAGE_NAME = "com.velrotia.app.energycloud";

    /**
     * 能源云体系包flavors名
     */
    public static final String ENERGY_CLOUD_FLAVORS_NAME = "energyCloud";

    /**
     * 所用能源云账号体系本地缓存的key
     */
    public static final String ENERGY_ACCOUNT = "energy_account";

    /**
     * Differs from ENERGY_CLOUD_FLAVORS_NAME ("energyCloud") in case and separator, so the two
     * never compare equal.
     */
    public static final String ENERGY_CLOUD = "energy_cloud";

    /**
     * 存储语言的文件
     */
    public static final String LANGUAGE = "energy_language";

    /**
     * 存储语言下国家的文件
     */
    public static final String LANGUAGE_COUNTRY = "energy_country";

    /** 能源云账号体系 end **/

    /**
     * 当前app流程中flavor为dmaas
     */
    public static final String DMAAS = "dmaas";

    /**
     * 当前app流程中flavor为pms的站点
     */
    public static final String PMS_SITE = "pms_site";

    /**
     * 包名 常量
     */
    public static final String PACKAGE_NAME_SITE = "com.velrotia.app.site";

    /**
     * Uses a different package root from PACKAGE_NAME_SITE, so checks written against one package
     * name do not match the other.
     */
    public static final String PACKAGE_NAME_SMART_SITE = "com.brand.smartsite";

    /**
     * EDCM 预埋
     */
    public static final String EDCM_EXPERIENCE = "edcm_experience";

    /** 关于跳转smartpvms的URL start **/

    /**
     * smartpvms的动态url子域
     */
    public static final String URL_H5_BASE_PATH = "/fusionsolar/m/";

    /**
     * smartpvms的静态url子域
     */
    public static final String URL_H5_SERVICE_PATH = "/fusionsolar/m/index.html#/";

    /**
     * 包含app-id的smartpvms地址
     */
    public static final String URL_H5_SERVICE_PATH_ADD_APP_ID = "/fusionsolar/m/index.html?app-id=smartpvms#/";

    /**
     * 能源云账号体系缓存 start
     */

    /**
     * 缓存用的zoneId
     */
    public static final String SHARED_PRE_KEY_CURRENT_ZONE_ID = "cacheCurrentZoneId";

    /**
     * 缓存当前所有的zone列表
     */
    public static final String SHARED_PRE_KEY_ZONE_LIST = "cacheZoneList";

    /**
     * 缓存banner列表
     */
    public static final String SHARED_PRE_KEY_BANNER_LIST = "cacheBannerList";

    /**
     * 缓存当前登录状态的值
     */
    public static final String SHARED_PRE_KEY_LOGIN_STATE = "loginState";

    /**
     * 缓存设备列表
     */
    public static final String SHARED_PRE_KEY_DEVICE_LIST = "cacheDeviceList";

    /**
     * 缓存服务列表
     */
    public static final String SHARED_PRE_KEY_SERVICE_LIST = "cacheServiceList";

    /**
     * 缓存当前zoneName的值
     */
    public static final String SHARED_PRE_KEY_CURRENT_ZONE_NAME = "cacheCurrentZoneName";

    /**
     * 缓存区号
     */
    public static final String SHARED_PRE_KEY_AREA_CODE = "shared_pre_key_area_code";

    /**
     * 能源云账号体系缓存 end
     */

    /**
     * 深度调试产品启动Activity
     */
    public static final String INVERTER_LAUNCHER_NAME = "com.huawei.inverterapp.solar.activity.start.StartActivity";

    /**
     * 深度调试产品包名
     */
    public static final String INVERTER_PACKAGE_NAME = "com.huawei.inverterapp";

    /**
     * power_cube 深度调试产品
     */
    public static final String POWER_CUBE_M = "power_cube_m";

    /**
     * SitePower-M 设备类型
     */
    public static final String DEVICE_TYPE_SITE_POWER_M = "device_type_site_power_m";

    /**
     * 充电桩设备类型
     */
    public static final String DEVICE_TYPE_CHARGE_PILE = "device_type_charge_pile";

    /**
     * 充电桩SN
     */
    public static final String CHARGE_PILE_SN = "charge_pile_sn";

    /**
     * 充电桩用户名
     */
    public static final String CHARGE_PILE_USERNAME = "charge_pile_username";

    /**
     * 光伏调试助手包名
     */
    public static final String PV_INVERTER_PACKAGE_NAME = "com.huawei.pv.inverterapp";

    /**
     * ElvoMex base package
     */
    public static final String NET_ECO_PACKAGE = "com.velrotia.app";

    /**
     * ElvoMex 主模块
     */
    public static final String NET_ECO = "net_eco";

    /**
     * 充电绿电引导
     */
    public static final String CHARGE_GREEN_POWER_GUIDE = "charge_green_power_guide";

    /**
     * 是否跳转服务专家
     */
    public static final String SERVICE_EXPERT = "service_expert";

    /**
     * 首页是否加载服务专家模块
     */
    public static final String APP_SERVICE_EXPERT = "app_service_expert";

    /**
     * Value is the lower-cased constant name, alongside APP_SERVICE_EXPERT with the same "app_"
     * prefix.
     */
    public static final String APP_ALL_SERVICE = "app_all_service";

    /**
     * 升级包是否自动下载
     */
    public static final String AUTO_DOWNLOAD_UPGRADE_PACKAGE = "auto_download_upgrade_package";

    /**
     * Charge One key 下次显示充电桩背景运行弹窗时间
     */
    public static final String KEY_TIME_NEXT_SHOW_BACKGROUND_RUN_DIALOG = "Charge_One_key_time_next_show_background_run_dialog";

    /**
     * Charge One key 是否已经跳转到允许后台运行设置页面
     */
    public static final String KEY_HAD_GO_TO_SET_BACKGROUND_RUN = "Charge_One_key_had_go_to_set_background_run";

    /**
     * Charge One key 下次显示忽略电池优化弹窗时间
     */
    public static final String KEY_TIME_NEXT_SHOW_IGNORE_BATTERY_OPTIMIZE_DIALOG = "Charge_One_key_time_next_show_ignore_optimize_dialog";

    /**
     * 证书管理权限
     */
    public static final String CER_MANAGER_PERMISSION = "cer_manager_permission";

    /**
     * ModBus协议变更标志
     */
    public static final String MODBUS_TRANSFORM = "modbus_transform";

    /**
     * 边缘数据中心网络名称校验正则
     */
    public static final String EDGE_DATA_CENTER_NETWORK_NAME = "^$|^([A-Za-z0-9#@!_.*~`:;“”‘’\\'\\$\\￥\\^\\{\\}\\?\\|\\-\\(\\)\\s" +
            "\\[\\]/]|[^\\x00-\\xff——])" +
            "{1,128}$";

    /**
     * 站点运维Flavor
     */
    public static final String SITE_POWER = "iSitePower-M";

    /**
     * 加入用户增值服务
     */
    public static final String JOIN_USER_ADDED_SERVICE = "join_user_added_service";

    /**
     * PV 光伏
     */
    public static final String FUSIONSOLAR_PACKAGE_NAME = "com.huawei.smartpvms";

    /**
     * Same text as FUSIONSOLAR_PACKAGE_NAME; since Java compares string values with equals, either
     * constant matches the same package.
     */
    public static final String FUSION_SOLAR_PACKAGE_NAME = "com.huawei.smartpvms";

    /**
     * FusionSolar 启动完成标记
     */
    public static final String FUSIONSOLAR_START_COMPLETE = "start_complete";

    /**
     * 连接页面
     */
    public static final String KEY_CONNECT_PAGE = "key_connect_page";

    /**
     * 是否混合场景
     */
    public static final String KEY_APP_MIXED_SCENES_FLAG = "isMixedScenes";

    /**
     * 升级通知上次确认时间
     */
    public static final String KEY_APP_UPGRADE_LAST_NOTICE_TIME = "app_upgrade_last_notice_time";

    /**
     * 检查App更新红点
     */
    public static final String KEY_CHECK_APP_UPDATE_RED_DOT = "check_app_update_red_dot";

    /**
     * 检查App更新证书
     */
    public static final String KEY_CHECK_APP_UPDATE_CER = "key_check_app_update_cer";

    /**
     * 首页非强制升级弹窗间隔
     */
    public static final String KEY_HOME_APP_UPGRADE_NO_COMPULSION_DIALOG_INTERVAL =
            "home_app_upgrade_no_compulsion_dialog_interval";

    /**
     * co-om 是否显示IC同步
     */
    public static final String KEY_CHECK_CO_OM_SHOW_IC_SYNC = "check_co_om_show_ic_sync";

    /**
     * 开源声明页面地址
     */
    public static final String KEY_OPEN_SOURCE_URL = "file:///android_asset/all_app_open_source_notice.html";

    /**
     * The value drops the "KEY_" part of the constant name; the same holds for the guide and
     * help-bubble keys below.
     */
    public static final String KEY_MENTIONED_CARD_ADD = "mentioned_card_add";

    /**
     * Value is the constant name after "KEY_", lower-cased.
     */
    public static final String KEY_CHARGE_SHOWED_GUIDE_MASK = "charge_showed_guide_mask";

    /**
     * Value is the constant name after "KEY_", lower-cased.
     */
    public static final String KEY_PHYSICS_SHOWED_GUIDE_MASK = "physics_showed_guide_mask";

    /**
     * Value is the constant name after "KEY_", lower-cased.
     */
    public static final String KEY_PHYSICS_SHOWED_HELP_BUBBLE = "physics_showed_help_bubble";

    /**
     * Value is the constant name after "KEY_", lower-cased.
     */
    public static final String KEY_HOUSE_SHOWED_GUIDE_MASK = "house_showed_guide_mask";
}
