/*
 * Collects string key constants, in one class with no methods, for shared values such as
 * master/slave protocol login state, Wi-Fi state, config and log download flags, and charging pile
 * connection status. Only the string values count when keys are matched, and several differ from
 * their constant names; for example, KEY_SITE_APP_HTTPS_LOGIN holds "key_site_app_http_login" and
 * KEY_MASTER_SLAVE_PROTOCOL_LOGIN_NORMAL holds "..._login_type".
 */
package com.velrotia.app.base.constant;

public class ContentProviderKey {

    /**
     * 处于主备协议下的key
     */
    public static final String KEY_MASTER_SLAVE_PROTOCOL = "key_master_slave_protocol";

    /**
     * 主备查询是否走二次认证 true 为二次认证 false 为明文模式
     */
    public static final String KEY_MASTER_SLAVE_PROTOCOL_LOGIN_NORMAL = "key_master_slave_protocol_login_type";

    /**
     * 主备查询是否可继续进行登录认证
     */
    public static final String KEY_MASTER_SLAVE_PROTOCOL_CAN_LOGIN = "key_master_slave_protocol_can_login";

    /**
     * 主备查询是否一次登录
     */
    public static final String KEY_MASTER_SLAVE_IS_SUPPORT_FIRST_LOGIN = "key_master_slave_is_support_first_login";

    /**
     * SiteApp单页工程自动登录标记
     */
    public static final String KEY_SITE_APP_HTTPS_LOGIN = "key_site_app_http_login";

    /**
     * 数采历史缓存账号密码信息
     */
    public static final String KEY_CACHE_INFO = "key_cache_info";

    /**
     * 数采自主带出IP address的key
     */
    public static final String KEY_DEFAULT_IP = "default_ip";

    /**
     * 查询当前应用wifi开关状态
     */
    public static final String KEY_OPEN_WIFI_STATE = "wifi_state";

    /**
     * 关于手机状态切换
     */
    public static final String KEY_NO_OPERATION = "operation";

    /**
     * 是否已经登录
     */
    public static final String KEY_LOGIN = "login";

    /**
     * MasterSlave 底层版本
     */
    public static final String KEY_MASTER_SLAVE_PROTOCOL_NE_VERSION = "key_master_slave_protocol_ne_version";


    /**
     * 配置文件路径
     */
    public static final String KEY_CONFIG_FILE_PATH = "key_config_file_path";

    /**
     * 是否开始下载配置文件
     */
    public static final String KEY_IS_START_DOWNLOAD_CONFIG_FILE = "key_is_start_download_config_file";

    /**
     * 是否开始下载日志文件
     */
    public static final String KEY_IS_START_DOWNLOAD_LOG_FILE = "key_is_start_download_log_file";


    /**
     * 充电桩连接服务或远程部署后连接路由器是否完成
     */
    public static final String KEY_IS_PILE_CONNECT_ROUTER_FINISH = "key_is_pile_connect_router_finish";
    /**
     * Unlike most keys here, this value has no "key_" prefix.
     */
    public static final String KEY_IS_CONNECT_BREAK = "is_connect_break";
    /**
     * Value is the lower-cased constant name, including the "key_" prefix.
     */
    public static final String KEY_USER_NAME = "key_user_name";

    public static final String KEY_IS_4G_IOT = "key_is_4g_iot";

    public static final String KEY_UPGRADE_ACTION = "key_upgrade_action";

    public static final String KEY_IS_SUPPORT_FE = "key_is_support_fe";

    /**
     * The value says "soh_checking_health", not "calibration" as the name does; match against the
     * value.
     */
    public static final String KEY_IS_HAD_SHOW_SOH_CALIBRATION_IN_PROGRESS = "is_had_show_soh_checking_health_in_progress";


    /**
     * The value "key_auth_by_twice_challenge" does not follow the constant name word for word.
     */
    public static final String KEY_TWICE_CHALLENGE_CAN_LOGIN = "key_auth_by_twice_challenge";

    public static final String KEY_LOG_EXPORT_RESUMPTION_SUPPORTED = "key_log_export_resumption_supported";

    /**
     * Stored in camelCase, unlike the snake_case keys around it.
     */
    public static final String KEY_IS_SHOW_LOGOUT_DIALOG = "isShowLogoutDialog";

    public static final String KEY_SCAN_CODE_SITE_CONSTRUCTION_POWER_M = "key_scan_code_site_construction_power_m";

    public static final String KEY_POWER_M_OPEN_SITE_LAST_STEP = "key_power_m_open_site_last_step";

    public static final String KEY_BROKEN_RECONNECTING = "key_broken_reconnecting";

    /**
     * Value is the lower-cased constant name.
     */
    public static final String KEY_IS_USE_V2_CA = "key_is_use_v2_ca";
}
