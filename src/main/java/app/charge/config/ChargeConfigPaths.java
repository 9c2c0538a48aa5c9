/*
 * Holds the charger share page route and the relative paths of the charge page-config JSON files,
 * each built by joining directory prefixes. Proximal files resolve under
 * "pageconfig/proximal/charge/", remote ones under "pageconfig/remote/charge/", and most installer
 * settings under "config/". The proximal and remote providers in this package pick among these
 * paths by device type or by the stored login role. The preference key and role value used for
 * that role check are also kept here.
 */
package app.charge.config;

/**
 * 充电桩页面配置文件路径
 */
public class ChargeConfigPaths {
    /**
     * A page route with a hash fragment, not a config file path, so no directory prefix is
     * applied.
     */
    public static final String DP_CHARGER_SHARE_PAGE = "/fusionsolar/m/index.html#/dpChargerShare";

    public static final String PROXIMAL_DIR = "pageconfig/proximal/";

    public static final String REMOTE_DIR = "pageconfig/remote/";

    public static final String CHARGE_DIR = "charge/";

    public static final String CONFIG_DIR = "config/";

    /**
     * Resolves to "pageconfig/proximal/charge/"; each proximal charge file below appends only its
     * file name to this.
     */
    public static final String PROXIMAL_CHARGE_DIR = PROXIMAL_DIR + CHARGE_DIR;

    /**
     * Resolves to "pageconfig/remote/charge/", the base for every remote charge file.
     */
    public static final String REMOTE_CHARGE_DIR = REMOTE_DIR + CHARGE_DIR;

    /**
     * 业主设置近端配置
     */
    public static final String PROXIMAL_OWNER_SETTING = PROXIMAL_CHARGE_DIR + "charge_owner_setting_proximal_config.json";

    /**
     * V2类型充电桩配置
     */
    public static final String PROXIMAL_OWNER_SETTING_V2 = PROXIMAL_CHARGE_DIR + "charge_owner_setting_proximal_configV2.json";

    /**
     * HEMS 充电桩配置
     */
    public static final String PROXIMAL_OWNER_SETTING_HEMS =
            PROXIMAL_CHARGE_DIR + "charge_owner_setting_proximal_config_hems.json";

    /**
     * Returned by the remote provider's status lookup for every stored role other than
     * DEV_SHARER_ROLE, including an empty or missing role.
     */
    public static final String REMOTE_OWNER_SETTING = REMOTE_CHARGE_DIR + "charge_owner_setting_remote_config.json";

    /**
     * 登录用户角色的存储键
     */
    public static final String LOGIN_USER_ROLE_KEY = "login_user_role";

    /**
     * 角色类型 : 设备分享者
     */
    public static final String DEV_SHARER_ROLE = "DevSharer";

    /**
     * Chosen only when the stored login role equals DEV_SHARER_ROLE exactly.
     */
    public static final String REMOTE_SHARE_USER_SETTING = REMOTE_CHARGE_DIR + "charge_share_user_setting_remote_config.json";

    /**
     * Base advanced settings file, used by the proximal provider for device types 0 and 1 and for
     * any unknown type.
     */
    public static final String PROXIMAL_ADVANCED_SETTING = PROXIMAL_CHARGE_DIR + "charge_advanced_setting_proximal_config.json";

    /**
     * V2页面配置
     */
    public static final String PROXIMAL_ADVANCED_SETTING_V2 = PROXIMAL_CHARGE_DIR + "charge_advanced_setting_proximal_configV2.json";

    /**
     * HEMS页面配置
     */
    public static final String PROXIMAL_ADVANCED_SETTING_HEMS =
            PROXIMAL_CHARGE_DIR + "charge_advanced_setting_proximal_config_hems.json";

    /**
     * The remote provider returns this for every domainId.
     */
    public static final String REMOTE_ADVANCED_SETTING = REMOTE_CHARGE_DIR + "charge_advanced_setting_remote_config.json";

    // 绿色电量页面配置
    public static final String PROXIMAL_GREEN_POWER = ChargeConfigPaths.PROXIMAL_CHARGE_DIR + "charge_green_power_proximal_config.json";

    /**
     * Remote counterpart of PROXIMAL_GREEN_POWER, emitted by the remote provider's name lookup.
     */
    public static final String REMOTE_GREEN_POWER = ChargeConfigPaths.REMOTE_CHARGE_DIR + "charge_green_power_remote_config.json";

    /**
     * 运营配置文件路径
     */
    public static final String OPERATE_CONFIG = CONFIG_DIR + "charge_one_installer_operate_config.json";

    /**
     * V2功能设置配置
     */
    public static final String OPERATE_CONFIG_V2 = CONFIG_DIR + "charge_one_installer_operate_configV2.json";

    /**
     * hems充电桩功能设置配置
     */
    public static final String OPERATE_CONFIG_HEMS = CONFIG_DIR + "charge_one_installer_operate_config_hems.json";

    /**
     * 安全设置配置
     */
    public static final String SECURITY_SETTING_CONFIG = CONFIG_DIR + "charge_one_installer_security_setting_config.json";

    /**
     * 第三方运维系统配置
     */
    public static final String THIRD_MANAGEMENT_SYSTEM_CONFIG = CONFIG_DIR + "charge_one_installer_third_management_system_config.json";

    /**
     * OCPP配置
     */
    public static final String OCPP_CONFIG = CONFIG_DIR + "charge_one_installer_ocpp_config.json";

    /**
     * 业主安全设置配置
     */
    public static final String OWNER_SECURITY_SETTING_CONFIG = PROXIMAL_CHARGE_DIR + "charge_one_owner_security_setting_config.json";
}
