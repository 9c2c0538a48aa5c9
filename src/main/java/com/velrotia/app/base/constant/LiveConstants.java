/*
 * Collects the shared constant values of the app: signal IDs written as hex strings such as
 * "0x2005" or decimal strings such as "8193", a few int IDs, device and equipment type codes, menu
 * and feature codes, result codes, map keys, placeholder strings and relative directory paths. The
 * class has no methods and keeps no state, and every field is public static final, so callers read
 * the values directly. Fields set from literals are compile-time constants that javac copies into
 * the classes that use them, so those classes must be recompiled after a value changes. The paths
 * built with File.separator and the unmodifiable list are set when the class is initialized. Many
 * values repeat under different names, so a value alone does not show which name it came from.
 */
package com.velrotia.app.base.constant;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * C版本, C版本常量类
 */
public class LiveConstants {
    /**
     * 成功
     */
    public static final String OK = "OK";

    /**
     * 失败
     */
    public static final String ERROR = "ERR";

    /**
     * 返回值为空
     */
    public static final String NAN = "NaN";
    /**
     * A string sentinel, not an int, so it matches only by String.equals on the exact text "-999";
     * "-999.0" or the int -999 do not match. The NAN text above is the same text Double.toString
     * gives for Double.NaN, and Double.parseDouble("NaN") reads it back as NaN.
     */
    public static final String INVALID_VALUE = "-999";
    /**
     * Two different success values: SUCCESS_CODE is 200 and RESULT_CODE_SUCCESS is 0, so a check
     * must use the one that belongs to the field it reads.
     */
    public static final int SUCCESS_CODE = 200;
    public static final int RESULT_CODE_SUCCESS = 0;
    public static final String KEY_DEV_ID = "devid";
    /**
     * Hex IDs here mix letter case, and String.equals is case-sensitive. "0x201c" below and
     * SIGNAL_ID_HTTPS_FSU_REBOOT_TIME_INTERVAL "0x201C" are unequal with equals and equal with
     * equalsIgnoreCase.
     */
    public static final String SIGNAL_ID_SPC_LEFT_GUN_QRCODE = "0x201b";
    public static final String SIGNAL_ID_SPC_RIGHT_GUN_QRCODE = "0x201c";
    public static final String SIGNAL_ID_HTTPS_SC_REGISTER_TIME = "0x2013";
    public static final String SIGNAL_ID_SSU = "0x2015";
    public static final String SIGNAL_ID_I_RELAY = "0x2003";
    public static final String SIGNAL_ID_HTTPS_VPN_NAME = "0x2008";
    public static final String SIGNAL_ID_HTTPS_VPN = "0x2009";
    public static final String SIGNAL_ID_HTTPS_VPN_PORT = "0x2012";
    public static final String SIGNAL_ID_HTTPS_SC_NAME = "0x2004";
    public static final String SIGNAL_ID_HTTPS_SC = "0x2005";
    public static final String SIGNAL_ID_HTTPS_SC_SERVICE_PORT = "0x2006";
    /**
     * FSU_CODE "0x200B" and FSU_ID "0x200A" use upper-case hex letters, while SIGNAL_ID_PORT_SIZE
     * is "0x200a" in lower case, so an exact comparison keeps these apart.
     */
    public static final String SIGNAL_ID_HTTPS_FSU_CODE = "0x200B";
    public static final String SIGNAL_ID_HTTPS_FSU_ID = "0x200A";
    public static final String SIGNAL_ID_HTTPS_FSU_OFF_LINE_TIME = "0x2048";
    public static final String SIGNAL_ID_HTTPS_EQUIP_CODE = "0x219C";
    public static final String SIGNAL_ID_HTTPS_FSU_REBOOT_TIME_INTERVAL = "0x201C";
    /**
     * The latitude and longitude IDs are adjacent, with longitude one lower ("0x2058" and
     * "0x2059"). The same "0x2059" text is also
     * SINGLE_ID_CHARGE_HOST_NORTH_TCP_MODBUS_CONNECT_ENABLE.
     */
    public static final String SIG_LATITUDE_I_IOT = "0x2059";
    public static final String SIG_LONGITUDE_I_IOT = "0x2058";
    public static final String SIG_SUPPORT_4G_I_IOT = "0x1755";

    /**
     * "live_c" is a prefix of "live_c_v2", so a startsWith("live_c") test matches both tab types,
     * and only equals tells them apart.
     */
    public static final String BOTTOM_TAB_TYPE_LIVE_C = "live_c";
    public static final String BOTTOM_TAB_TYPE_LIVE_C_V2 = "live_c_v2";
    public static final String BOTTOM_TAB_FLAG_IOT_DEVICE = "live_iot";
    public static final String BOTTOM_TAB_FLAG_POWER_M_DEVICE_OPERATOR = "live_power_m_operator";

    /**
     * Plain text, not a regular expression. A search with indexOf or contains finds it only when
     * the spacing and case are exactly "var judgeSceneInfoStr".
     */
    public static final String SCENE_CONFIG_PARSE_TAG = "var judgeSceneInfoStr";
    public static final String PARAMS_SITE_TYPE_ID = "3";

    /**
     * DPS_C30监控单元类型
     */
    public static final String MONITOR_TYPE_DPS_C30 = "4";

    /**
     * DPS_C30智能组串单元类型
     */
    public static final String SMU_TYPE_DPS_C30 = "16";

    /**
     * 11d智能组串单元类型
     */
    public static final String MONITOR_TYPE_11D = "2";

    /**
     * 11d智能组串单元类型
     */
    public static final String SMU_TYPE_DPS_11D = "18";

    /**
     * 11c智能组串单元类型 和 11取电单元
     */
    public static final String MONITOR_TYPE_11C = "1";

    /**
     * 10675信号ID
     */
    public static final String SIGNAL_ID_10675 = "10675";

    /**
     * Sheet titles and cell values. SHEET_VALUE_NA has the same text "NA" as NA further down,
     * while N_A is "N/A", which is a different string.
     */
    public static final String SHEET_TITLE_NET_ECO = "ElvoMex";
    public static final String SHEET_TITLE_NET_WORK = "NetWork";
    public static final String SHEET_VALUE_PASS = "Pass";
    public static final String SHEET_VALUE_FAIL = "Fail";
    public static final String SHEET_VALUE_NA = "NA";

    /**
     * Kept as an int, unlike most signal IDs, which are strings here. To compare it with a hex
     * string, convert it first: Integer.toHexString(6591) gives "19bf", with no "0x" prefix and in
     * lower case.
     */
    public static final int SIGNAL_ID_PVPU_2_CONTROLLER_TYPE = 6591;

    /**
     * A bare file name with no directory part, so the caller has to join it to a directory.
     */
    public static final String FILE_SCC800_CONFIG = "SetupConfig.xml";
    /**
     * The same number 3816 appears as the string DEV_ID_SCC800_S, the int DEV_ID_CONTROLLER_TYPE
     * and the string DEVICE_ID_UPGRADE.
     * String.valueOf(DEV_ID_CONTROLLER_TYPE).equals(DEV_ID_SCC800_S) is true. In hex, 3816 is
     * 0xEE8 (14·256 + 14·16 + 8), which is the number written as GPS_DEVICE_ID_I_IOT "0xEE8" and
     * EQUIP_ID_HTTPS_VPN_CONFIG "0x0EE8".
     */
    public static final String DEV_ID_SCC800_S = "3816";
    public static final int DEV_ID_PVPU_2_CONTROLLER_TYPE = 1;
    public static final int DEV_ID_CONTROLLER_TYPE = 3816;
    /**
     * Key strings are matched letter for letter, so they must stay spelled exactly as written,
     * including "brigeipEnable" and "BackpDHCPEn".
     */
    public static final String FIRMWARE_KEY = "firmware";
    public static final int FACTORY_SETTING = 40201;
    public static final String PRODUCT_TYPE_KEY = "productType";
    public static final String PRODUCT_FAMILY_KEY = "productFamily";
    public static final String IP_ENABLE_KEY = "ipEnable";
    /**
     * "DHCPEnable" (BRIDGE_DHCP_ENABLE) is a prefix of "DHCPEnableNew", so only an exact key match
     * keeps the two settings apart.
     */
    public static final String DHCP_ENABLE_NEW_KEY = "DHCPEnableNew";
    public static final String BACK_DHCP_ENABLE_KEY = "BackpDHCPEn";
    public static final String BRIDGE_IP_ENABLE = "brigeipEnable";
    public static final String BRIDGE_DHCP_ENABLE = "DHCPEnable";
    public static final String DEVICE_ID_UPGRADE = "3816";
    /**
     * Lower-case result keys, looked up by exact text.
     */
    public static final String RESULT_KEY_TABLE = "table";
    public static final String RESULT_KEY_ALERT = "alert";
    public static final String RESULT_KEY_EQUIP_LIST = "equiplist";
    public static final String RESULT_KEY_ERR_CODE = "errcode";

    // 操作日志
    public static final int SUB_TYPE_OPEN_SITE_STATION_0 = 0;

    /**
     * 打开调测弹框 - 打开
     */
    public static final int SUB_TYPE_OPEN_SITE_STATION_1 = 1;

    /**
     * 打开调测弹框 - 关闭
     */
    public static final int SUB_TYPE_OPEN_SITE_STATION_2 = 2;

    /**
     * 打开调测弹框 - 查询状态
     */
    public static final int SUB_TYPE_OPEN_SITE_STATION_3 = 3;

    /**
     * 打开调测弹框 - 接口调取成功
     */
    public static final int TYPE_OPEN_SITE_STATION_10 = 10;

    /**
     * 打开调测弹框 - 设置确认键
     */
    public static final int TYPE_OPEN_SITE_STATION_20 = 20;

    /**
     * 打开调测弹框 - 设置取消
     */
    public static final int TYPE_OPEN_SITE_STATION_30 = 30;

    /**
     * 联调时，默认时区
     */
    public static final int DEFAULT_TIME_ZONE = 80;

    /**
     * The four connection-status values form the gap-free range 0 to 3.
     */
    public static final int SMART_SITE_GPRS_CONNECT_STATUS = 0;
    public static final int SMART_SITE_SIM1_CONNECT_STATUS = 1;
    public static final int SMART_SITE_SIM2_CONNECT_STATUS = 2;
    public static final int SMART_SITE_NET_ECO_CONNECT_STATUS = 3;

    /**
     * English is 0, Chinese 1 and Japanese 9, so these codes are not contiguous. Code that goes
     * from a code to a language needs a switch or a map rather than an array index.
     */
    public static final int LANGUAGE_TYPE_ZH = 1;

    public static final int LANGUAGE_TYPE_EN = 0;
    public static final int LANGUAGE_TYPE_JA = 9;

    // 开站方式
    public static final int OPEN_SITE_WIZARD_BASED = 301;// 向导式开站
    /**
     * Open-site modes 301 and 302, after WIZARD_BASED; they don't overlap the 2xx system menu
     * codes below.
     */
    public static final int OPEN_SITE_SCENES_BASED = 302;// 场景式开站

    /**
     * System menu codes written as numeric strings. Several values are defined twice under other
     * names: "210", "211", "212", "213" and "214" also appear as SYSTEM_CHARGE_ONE_NETWORK_CONFIG,
     * SYSTEM_SERVICE_MANAGE_CONFIG, SYSTEM_SECURITY_EVENT_CONFIG, SYSTEM_NET_ECO_CONFIG and
     * SYSTEM_NORTH_PLAT, so a received "213" matches both its names.
     */
    public static final String SYSTEM_MODIFY_PSW = "201";
    public static final String SYSTEM_ELVOMEX_SETTING = "202";
    public static final String SYSTEM_MOBILE_SETTING = "203";
    public static final String SYSTEM_IP_SETTING = "204";
    /**
     * A flag name among the numeric menu codes, not a menu code itself.
     */
    public static final String FLAG_ALARM_PARAM_SETTING_DELIVERY = "isSettingAlarmParam";
    public static final String SYSTEM_MBUS_COMMUNICATION_CONFIG = "205";
    public static final String SYSTEM_IOT_GETWAY = "206";
    public static final String SYSTEM_CIPHER_SUITE_CONFIGURATION = "207";
    public static final String SYSTEM_MANAGER_SYSTEM_PARAMETERS = "208";
    public static final String SYSTEM_SITE_CONFIG = "209";
    public static final String SYSTEM_SECURITY_CONFIG = "210";
    public static final String SYSTEM_NETWORK_CONFIG_NORTH = "211";
    public static final String SYSTEM_NETWORK_CONFIG_SOUTH = "212";
    public static final String SYSTEM_CONNECT_WLAN_SETTING = "213";
    public static final String SYSTEM_OCPP_CONFIG = "214";
    public static final String SYSTEM_TPC_MODBUS_CONFIG = "215";
    public static final String SYSTEM_PORT_DEVICE_CONFIG = "216";
    public static final String SYSTEM_DRY_CONTACT = "217";
    /**
     * OCPP_SINGLE_CA and IS_OCPP_SINGLE_CA below are two different strings; only the "is_" prefix
     * sets them apart.
     */
    public static final String OCPP_SINGLE_CA = "ocpp_single_ca";
    /**
     * "219" follows "217"; "218" is not given to any name in this class.
     */
    public static final String SYSTEM_MODIYF_WIFI = "219";
    /**
     * The same text "modify_password" as FEATURE_MODIFY_PVALUE, while the Wi-Fi variant below is a
     * separate string.
     */
    public static final String FLAG_CHANGE_PVALUE = "modify_password";
    /**
     * The plain and triplet TLS signals are adjacent IDs, "0x2070" and "0x2071".
     */
    public static final String SIGNAL_ID_CHARGE_HOST_ENABLE_TLS_ENCRYPT = "0x2070";
    public static final String SIGNAL_ID_CHARGE_HOST_TRIPLET_ENABLE_TLS_ENCRYPT = "0x2071";
    public static final String FLAG_CHANGE_WIFI_PVALUE = "modify_wifi_password";
    public static final String TYPE_CONTRL_SIGNAL_HTTPS = "7";
    public static final String IS_OCPP_SINGLE_CA = "is_ocpp_single_ca";
    /**
     * The decimal "8239" and the hex "0x202f" on the next line name the same number: 0x202F = 8192
     * + 47 = 8239. They are still unequal as strings.
     */
    public static final String SIGNAL_ID_SITE_FLAG_CHARGE_HOST_HTTPS = "8239";
    public static final String SIGNAL_ID_SITE_FLAG_CHARGE_HOST_BIN = "0x202f";
    /**
     * Transport choice values: "1" for TLS basic auth and "0" for the unsafe way, compared as
     * text.
     */
    public static final String TLS_BASIC_AUTH_ENUM_VALUE = "1";
    public static final String UNSAFE_TRANS_WAY_ENUM_VALUE = "0";
    public static final String OPEN_SITE_KEY_SETTING_RESULT = "OpenSiteSettingResult";
    public static final String OPEN_SITE_KEY_PARAMS = "open_site_key_params";
    public static final String PARAMS_TYPE_MODIFY_SET_INFO = "2";

    /**
     * IP_SETTING_ENABLE_MODE_NO and IP_SETTING_ENABLE_MODE_SERVER both hold "0", so a stored "0"
     * matches both names.
     */
    public static final String IP_SETTING_ENABLE_MODE_CLIENT = "1";
    public static final String IP_SETTING_ENABLE_MODE_NO = "0";
    public static final String IP_SETTING_ENABLE_MODE_SERVER = "0";

    /**
     * 点击本地调试页面，可以进行开站(交采、逆变、电池)
     */
    public static final int TYPE_SAMPLE_SINGLE = 0;
    /**
     * The int TYPE_SET_SINGLE 1 pairs with TYPE_SAMPLE_SINGLE 0 above. The HTTPS set type below is
     * the string "5" and the HTTPS control type above is "7".
     */
    public static final int TYPE_SET_SINGLE = 1;
    public static final String TYPE_SET_SIGNAL_HTTPS = "5";

    /**
     * LA电池
     */
    public static final String EQUIP_TYPE_ID_LA = "0x8004";

    /**
     * LA-battery status has its own ID, "0x1055", apart from the general SIGNAL_ID_BATTERY_STATUS
     * "0x1001". Battery voltage likewise has SIGNAL_ID_BATTERY_VOLTAGE_LA "0x1364".
     */
    public static final String SIGNAL_ID_BATTERY_STATUS_LA = "0x1055";

    /**
     * PSUGROUP电源模块组
     */
    public static final String EQUIP_TYPE_ID_PSUGROUP = "0x8003";

    /**
     * PSU电源模块
     */
    public static final String EQUIP_TYPE_ID_PSU = "0x8002";

    /**
     * ACBGROUP电池组
     */
    public static final String EQUIP_TYPE_ID_ACBGROUP = "0x8018";

    /**
     * ACB智能电池
     */
    public static final String EQUIP_TYPE_ID_ACB = "0x8019";
    /**
     * Per-device software-version signals. "0x1013" here is also SIGNAL_ID_CHARGE_HOST_BSP_VERSION
     * and SIGNAL_ID_CELL_FOUR_TEMPERATURE.
     */
    public static final String SIGNAL_ID_ACB_SOFTWARE_VERSION = "0x1034";
    public static final String SIGNAL_ID_PSU_SOFTWARE_VERSION = "0x100b";
    public static final String SIGNAL_ID_DCDB_SOFTWARE_VERSION = "0x1013";
    /**
     * Version, product family and product type are read through separate signals.
     * SIGNAL_BIN4_ID_VERSION_CODE "0x1001" is one of several names for that text.
     */
    public static final String SIGNAL_ID_VERSION_CODE = "0x1174";
    public static final String SIGNAL_ID_PRODUCT_FAMILY = "0x1745";
    public static final String SIGNAL_ID_PRODUCT_TYPE = "0x1746";
    public static final String SIGNAL_LB_ID_VERSION_CODE = "0x1118";
    public static final String SIGNAL_BIN4_ID_VERSION_CODE = "0x1001";
    /**
     * "0x2142" is the same number as the decimal SIGNAL_LOCAL_IP_SIGNAL_ID "8514": 0x2142 = 8192 +
     * 256 + 64 + 2 = 8514.
     */
    public static final String SIGNAL_ID_2142 = "0x2142";
    public static final String SIGNAL_ID_2141 = "0x2141";
    public static final String SIGNAL_ID_2143 = "0x2143";
    public static final String SIGNAL_ID_2144 = "0x2144";
    public static final String SIGNAL_ID_IDCMETR_1_ELECTRIC_CLEARING = "0x2301";
    /**
     * Charge-host operation address signals: domain "0x2034", path "0x2035", IP "0x2036", port
     * "0x2037".
     */
    public static final String SIGNAL_ID_CHARGE_HOST_OPERATION_DOMAIN = "0x2034";
    public static final String SIGNAL_ID_CHARGE_HOST_OPERATION_IP = "0x2036";
    public static final String SIGNAL_ID_CHARGE_HOST_PATH = "0x2035";
    public static final String SIGNAL_ID_CHARGE_HOST_OPERATION_PORT = "0x2037";
    public static final String SIGNAL_ID_CHARGE_HOST_VENDOR_CODE = "0x2039";
    /**
     * "0x2047" is also SINGLE_ID_CHARGE_HOST_PLATFORM_DEVICE_CODE.
     */
    public static final String SIGNAL_ID_CHARGE_HOST_FACTORY_CODE = "0x2047";
    public static final String SIGNAL_ID_2140 = "0x2140";
    public static final String SIGNAL_ID_2139 = "0x2139";
    /**
     * Written in decimal while the neighbouring IDs are hex. For example, 8289 = 8192 + 97 =
     * 0x2061, the text of SINGLE_ID_CHARGE_HOST_NORTH_TCP_MODBUS_PORT, yet "8289" and "0x2061" are
     * unequal strings.
     */
    public static final String SIGNAL_ID_8289 = "8289";
    /**
     * Separate time signals are kept for DPS reading, DPS setting and non-DPS devices, so the
     * caller must choose by device kind.
     */
    public static final String SIGNAL_ID_DPS_VERSION_FOR_TIME = "0x1188";
    public static final String SIGNAL_ID_DPS_VERSION_FOR_SET_TIME = "0x2532";
    public static final String SIGNAL_ID_NOT_DPS_VERSION_FOR_TIME = "0x2182";
    public static final String SIGNAL_ID_8284 = "8284";
    public static final String SIGNAL_ID_8286 = "8286";
    public static final String SIGNAL_ID_8232 = "8232";
    public static final String SIGNAL_ID_8230 = "8230";
    public static final String SIGNAL_ID_8231 = "8231";
    public static final String SIG_HARD_VERSION_LI = "258";
    /**
     * "0x2062" is also SINGLE_ID_CHARGE_HOST_NORTH_TCP_MODBUS_NETWORK_MODE.
     */
    public static final String SIGNAL_0X2062 = "0x2062";
    public static final String SIGNAL_ID_0X2B01 = "0x2b01";
    public static final String SIGNAL_ID_0X2B28 = "0x2b28";
    public static final int SIGNAL_NORTH_DOCK_PLAT = 10687;
    /**
     * "0x206a" is also SINGLE_ID_CHARGE_HOST_PMS_OPERATION_ENABLED.
     */
    public static final String SIGNAL_BRAND = "0x206a";
    /**
     * An int signal ID. The related login values are DEV_TYPE_ID_1ST_TIME_LOGIN 36913,
     * DEV_ID_1ST_TIME_LOGIN 0x0D41 and the string flags FLAG_1ST_TIME_LOGIN_YES and
     * FLAG_1ST_TIME_LOGIN_NO.
     */
    public static final int SIGNAL_ID_1ST_TIME_LOGIN = 11545;

    /**
     * An int written as a hex literal, equal to 11570. Integer.toHexString gives "2d32", in lower
     * case and without "0x", so it matches the string IDs only after a prefix and case are
     * handled.
     */
    public static final int SIGNAL_ID_0X2D32 = 0x2D32;
    public static final String SIGNAL_0X160C = "0x160c";
    public static final String SIGNAL_ID_0X219B = "0x219b";
    public static final String SIGNAL_ID_0X262D = "0x262D";
    public static final String SIGNAL_ID_9876 = "9876";

    /**
     * SIGNAL_0X224B to SIGNAL_0X224E and SIGNAL_0X25D1 to SIGNAL_0X25D4 are two runs of
     * consecutive IDs.
     */
    public static final String SIGNAL_ID_9633 = "9633";
    public static final String SIGNAL_0X224B = "0x224b";
    public static final String SIGNAL_0X224C = "0x224c";
    public static final String SIGNAL_0X224D = "0x224d";
    public static final String SIGNAL_0X224E = "0x224e";
    public static final String SIGNAL_0X25D1 = "0x25d1";
    public static final String SIGNAL_0X25D2 = "0x25d2";
    public static final String SIGNAL_0X25D3 = "0x25d3";

    public static final String SIGNAL_0X25D4 = "0x25d4";
    /**
     * 1001-充电枪编码
     */
    public static final String SIGNAL_ID_CHARGER_NUMBER = "0x1001";
    /**
     * The device type and the controller type for the charge host are both "24".
     */
    public static final String DEVICE_TYPE_CHARGE_HOST = "24";
    public static final String CONTROLLER_TYPE_CHARGE_HOST = "24";
    /**
     * The decimal device types "32849", "33256" and "33259" are repeated by TYPE_DEVICE_TYPE_ID_*
     * below. Four of these types, with DEV_TYPE_SOUND_LIGHT, make up
     * UNSUPPORTED_ALARM_CFG_DEV_TYPE_LIST.
     */
    public static final String DEV_TYPE_ATE = "32848";
    public static final String DEV_TYPE_SYS_DIFF = "32849";
    public static final String DEV_TYPE_WIRELESS = "33256";
    public static final String DEV_TYPE_STATISTICS = "33259";

    public static final String SHEET_KEY_NAME = "name";
    public static final String SHEET_KEY_SURE_VALUE = "sure_value";
    public static final String SHEET_KEY_VALUE = "value";

    /**
     * B request types are 0, 1, 2, 3 and 9, and BG types are 4, 5, 6, 7 and 10, so the BG value is
     * not B plus a fixed offset (list 0→4, precise 9→10), and 8 is unused.
     */
    public static final int IPD_REQ_TYPE_B_LIST = 0;
    public static final int IPD_REQ_TYPE_B_BACKUP = 1;
    public static final int IPD_REQ_TYPE_B_PLAN = 2;
    public static final int IPD_REQ_TYPE_B_EXEMPT = 3;
    public static final int IPD_REQ_TYPE_B_PRECISE = 9;
    public static final int IPD_REQ_TYPE_BG_LIST = 4;
    public static final int IPD_REQ_TYPE_BG_BACKUP = 5;
    public static final int IPD_REQ_TYPE_BG_EXEMPT = 7;
    public static final int IPD_REQ_TYPE_BG_PLAN = 6;
    public static final int IPD_REQ_TYPE_BG_PRECISE = 10;
    public static final int IPD_REQ_CODE_SUCCEEDED = 0;
    /**
     * "1" for enabled and "0" for disabled, the same text as the pay-way and default enum values
     * below.
     */
    public static final String IPD_SIG_VALUE_ENABLED = "1";
    public static final String IPD_SIG_VALUE_DISABLED = "0";
    public static final String PAY_WAY_ENABLE_SIGNAL_VALUE_ENABLE = "1";
    public static final String PAY_WAY_ENABLE_SIGNAL_VALUE_UNABLE = "0";
    /**
     * Branch setting flag names, matched by exact text.
     */
    public static final String IPD_SET_ID_FLAG_BRANCH_DEF = "branch_definition";
    public static final String IPD_SET_ID_FLAG_BRANCH_SET = "branch_settings";
    public static final String IPD_SET_ID_FLAG_BRANCH_GROUP_SET = "branch_group_settings";
    /**
     * With TYPE_SOFTWARE_VERSION "0" and TYPE_HARDWARE_VERSION "1" further down, the four version
     * types take the values "0" to "3" without overlap.
     */
    public static final String TYPE_BSP_VERSION = "2";
    public static final String TYPE_APP_VERSION = "3";

    /**
     * 通信正常的信号量
     */
    public static final String NORMAL_COMMUNICATION_IN_SIG_200E = "1";

    /**
     * 通信正常的信号量
     */
    public static final String NORMAL_COMMUNICATION_IN_SIG_1023 = "0";

    /**
     * 数字电源版本号升级历史文件路径
     */
    public static final String HOUP_DOWN_LOAD_PATH = "upgradePackage";

    /**
     * i-iot类型
     */
    public static final String EQUIP_TYPE_ID_POWERSYS = "0x8001";
    /**
     * Equipment type IDs in the "0x80xx" and "0x81xx" ranges, next to EQUIP_TYPE_ID_POWERSYS
     * "0x8001". 0x8001 = 32768 + 1 = 32769, the number written in decimal as
     * DEVICE_TYPE_ID_POWER_SYS.
     */
    public static final String EQUIP_TYPE_ID_OIL_ENGINE = "0x8016";
    public static final String EQUIP_TYPE_ID_COLLECTION_DEVICE = "0x81AC";
    /**
     * Equipment IDs padded to four hex digits. "0x0EE8" and GPS_DEVICE_ID_I_IOT "0xEE8" are the
     * same number but different strings.
     */
    public static final String EQUIP_ID_HTTPS_FSU_SC = "0x005E";
    public static final String EQUIP_ID_HTTPS_VPN_CONFIG = "0x0EE8";
    /**
     * A relative path with no leading separator, built at class initialization. On a '/' system it
     * reads "LiveC/http/open_site/csv", and the caller prepends a base directory. It repeats
     * "LiveC" and "http" as literals instead of using LIVE_HTTP_DIR_PARTIAL_PATH, so renaming that
     * directory means editing each path.
     */
    public static final String OPEN_SITE_CSV_DIR_PARTIAL_PATH = "LiveC" + File.separator + "http" + File.separator
            + "open_site" + File.separator + "csv";
    /**
     * The same layout as the open-site path, giving "LiveC/http/acceptance/csv" on a '/' system.
     */
    public static final String ACCEPTANCE_CSV_DIR_PARTIAL_PATH = "LiveC" + File.separator + "http" + File.separator
            + "acceptance" + File.separator + "csv";

    /**
     * C公共远程升级通道标识
     */
    public static final String NOTIFY_JUMP_UPGRADE_PAGE = "notify_jump_upgrade_page";

    /**
     * 整站设备
     */
    public static final String EQUIP_ID_POWERSYS = "0x0001";

    /**
     * 电池设备ID
     */
    public static final String EQUIP_TYPE_BATTERY_ID = "0x0060";

    /**
     * GPS 信息
     */
    // 经纬度
    public static final String SIGNAL_ID_GPS_LAT = "0x2787";
    /**
     * Longitude "0x2786" and latitude "0x2787" are adjacent. These GPS IDs differ from the i-IoT
     * ones, "0x2058" and "0x2059".
     */
    public static final String SIGNAL_ID_GPS_LNG = "0x2786";

    // gps 经纬度文本长度限制
    public static final int DEFAULT_GPS_LAT_MAX_LENTH = 14;
    /**
     * Longitude allows one more character than latitude because its degrees can have three digits.
     * "-89.1234567890" is 14 characters and "-179.1234567890" is 15.
     */
    public static final int DEFAULT_GPS_LNG_MAX_LENTH = 15;
    /**
     * The site-name input is limited to 8 characters.
     */
    public static final int DEFAULT_SITE_NAME_MAX_LENTH = 8;
    /**
     * "0x8019" is also EQUIP_TYPE_ID_ACB. In decimal, 0x8019 = 32768 + 25 = 32793, which is the
     * int DEVICE_TYPE_ID_CORE_CONTROLLER_AC_METER.
     */
    public static final String DEVICE_TYPE_ID_LI_BATTERY = "0x8019";

    /**
     * A negative type ID, unlike the other device type IDs in this class.
     */
    public static final String DEVICE_TYPE_ID_SAMPLE = "-10000";
    /**
     * The pass result "255" has the same text as TYPE_SIGNAL_VAULE_255 and HTTP_DATA_TYPE_STRING.
     * The flag "256" is one higher.
     */
    public static final String CHECK_ALARM_RESULT_PASS = "255";
    public static final String CHECK_ALARM_FLAG = "256";
    public static final String DEVICE_TYPE_ID_OLD_VERSION_SMART_SITE = "33284";

    /**
     * "0x101d" is also SIGNAL_ID_SPC_LEFT_GUN_NUM and SIGNAL_ID_CELL_FOURTEEN_TEMPERATURE.
     */
    public static final String SIGNAL_ID_CHARGER_ESN = "0x101d";
    public static final String SIGNAL_ID_WIRELESS_SIGNAL_STRENGTH = "0x136D";
    /**
     * Factory reset with data clear uses a different ID for DPS devices ("0x2FC8") than for others
     * ("0x29B4").
     */
    public static final String SIGNAL_ID_CONTROL_RETURN_FACTORY_CLEAR_DATA = "0x29B4";
    public static final String SIGNAL_ID_DPS_CONTROL_RETURN_FACTORY_CLEAR_DATA = "0x2FC8";
    /**
     * The build-site ID has an older signal, "0x2AB3", and a newer one,
     * SIGNAL_ID_BUILD_SITE_ID_NEW "0x2FE1".
     */
    public static final String SIGNAL_ID_BUILD_SITE_ID = "0x2AB3";
    public static final String DEV_TYPE_SOUND_LIGHT = "33004";
    /**
     * 0xb242 = 45056 + 512 + 66 = 45634, the decimal text of DEVICE_ID_CHAREGE_HOST_SITE_INFO.
     * 0xb241 is 45633, the int DEVICE_TYPE_ID_CORE_CONTROLLER_AC_CHARGING_STACK.
     */
    public static final String DEVICE_TYPE_ID_CHARGE_HOST_CONTROLLER = "0xb242";
    public static final String DEVICE_TYPE_ID_CHARGE_HOST = "0xb241";

    /**
     * 设备列表
     */
    public static final String TYPE_DEVICE_LIST = "0";

    /**
     * 信号量集合
     */
    public static final String TYPE_SIGNAL_VAULE_0 = "0";
    public static final String TYPE_SIGNAL_VAULE_255 = "255";
    /**
     * Only "42405" means open and only "0" means closed; any other value matches neither.
     */
    public static final String SIGNAL_VALUE_SWITCH_OPEN = "42405";
    public static final String SIGNAL_VALUE_SWITCH_CLOSE = "0";
    public static final String SIGNAL_VALUE_UI_FEATURE_SUPPORT = "1";
    /**
     * Three of these decimal types repeat DEV_TYPE_SYS_DIFF, DEV_TYPE_WIRELESS and
     * DEV_TYPE_STATISTICS. "32824" has no other name here.
     */
    public static final String TYPE_DEVICE_TYPE_ID_32824 = "32824";
    public static final String TYPE_DEVICE_TYPE_ID_32849 = "32849";
    public static final String TYPE_DEVICE_TYPE_ID_33256 = "33256";
    public static final String TYPE_DEVICE_TYPE_ID_33259 = "33259";
    /**
     * 设备类型ID
     */
    public static final String DEVICE_TYPE_ID_SSU = "0x8012";

    /**
     * 设备类型--充电终端
     */
    public static final String DEVICE_TYPE_ID_CHARGE_TERMINAL = "0xb20c";

    /**
     * 设备类型--充电枪
     */
    public static final String DEVICE_TYPE_ID_CHARGE_GUN = "0xb20d";

    /**
     * 设备类型--充电主机
     */
    public static final String DEVICE_TYPE_ID_CHARGING_CONTROLLER = "0xb243";

    /**
     * The charge-related type IDs run from 0xb20c to 0xb2e6; "0xb2e6" is the dispenser controller.
     */
    public static final String DEVICE_TYPE_ID_DISPENSER_CONTROLLER = "0xb2e6";

    /**
     * --充电管理
     */
    public static final String DEVICE_ID_CHARGE_HOST = "0x5037";

    /**
     * --充电控制器
     */
    public static final String DEVICE_ID_CHARGE_HOST_CONTROLLER = "0x5028";
    /**
     * 0x1003 = 4096 + 3 = 4099, the decimal text of DEVICE_ID_DIGITAL_POWER_LOAD. It is also the
     * text of SIGNAL_ID_BATTERY_CURRENT.
     */
    public static final String DEVICE_ID_CHARGE_HOST_WIRELESS_COMMUNICATION_DEVICE = "0x1003";

    /**
     * The power-system device ID is "1" here, while EQUIP_ID_POWERSYS writes the same number as
     * "0x0001".
     */
    public static final String DEVICE_ID_POWER_SYS = "1";
    public static final String TYPE_HARDWARE_VERSION = "1";
    public static final String TYPE_SOFTWARE_VERSION = "0";
    /**
     * The default device ID is the string "0".
     */
    public static final String DB_DEFAULT_DEVICE_ID = "0";
    public static final String SIGNAL_ID_CHARGER_CUSTOM_GUN_NUM = "0x2095";
    public static final String SIGNAL_ID_CHARGER_CONFIG_ENABLE = "0x2099";
    public static final String SIGNAL_ID_CHARGER_CONNECT_OK = "0x207c";
    /**
     * Charge-host display settings: display language "0x2a43", UI features "0x2a48", currency
     * "0x2a49" and pay ways "0x2a4d".
     */
    public static final String SIGNAL_ID_CHARGE_HOST_CURRENCY_TYPE = "0x2a49";
    public static final String SIGNAL_ID_CHARGE_HOST_PAY_WAY_SUPPORT = "0x2a4d";
    public static final String SIGNAL_ID_CHARGE_HOST_UI_FEATURE_SUPPORT = "0x2a48";
    public static final String SIGNAL_ID_CHARGE_HOST_DISPLAY_LANGUAGE = "0x2a43";
    public static final String SIGNAL_ID_BUILD_SITE_ID_NEW = "0x2FE1";
    /**
     * "0x2060" is also SINGLE_ID_CHARGE_HOST_NORTH_TCP_MODBUS_IP.
     */
    public static final String SIGNAL_ID_CHARGER_ATTR = "0x2060";
    public static final String SIGNAL_ID_CHARGER_START_STOP_CHARGING = "0x203c";
    public static final String SIGNAL_ID_CHARGE_HOST_SOFT_VERSION = "0x1001";
    public static final String SIGNAL_ID_CHARGE_HOST_HARD_VERSION = "0x1002";
    public static final String SIGNAL_ID_DCDC_SOFTWARE_VERSION = "0x100a";
    /**
     * "0x200a" is also SIGNAL_ID_CHARGE_TERMINAL_DISPLAY_LANGUAGE.
     */
    public static final String SIGNAL_ID_PORT_SIZE = "0x200a";
    /**
     * Each port has three consecutive IDs: index, number and attribute. Port two is port one plus
     * 3, for example index 0x2076 + 3 = 0x2079.
     */
    public static final String SIGNAL_ID_PORT_ONE_INDEX = "0x2076";

    public static final String SIGNAL_ID_PORT_ONE_NUMBER = "0x2077";
    public static final String SIGNAL_ID_PORT_ONE_ATTR = "0x2078";
    public static final String SIGNAL_ID_PORT_TWO_INDEX = "0x2079";
    public static final String SIGNAL_ID_PORT_TWO_NUMBER = "0x207a";
    public static final String SIGNAL_ID_PORT_TWO_ATTR = "0x207b";
    /**
     * The left and right gun numbers are adjacent ("0x101d", "0x101e"), as are the QR codes
     * ("0x201b", "0x201c").
     */
    public static final String SIGNAL_ID_SPC_LEFT_GUN_NUM = "0x101d";
    public static final String SIGNAL_ID_SPC_RIGHT_GUN_NUM = "0x101e";
    public static final String SINGLE_ID_CHARGE_HOST_OPEN_SITE_FLAG = "0x1023";
    public static final String SIGNAL_ID_CHARGE_HOST_COMPLICATED_RANK = "0x2005";

    /**
     * The certificate-profiles ID "0x207d" is followed by the OCPP username "0x207e" and the OCPP
     * password "0x207f".
     */
    public static final String SIGNAL_ID_CHARGE_HOST_CERTIFICATE_PROFILES = "0x207d";
    public static final String SIGNAL_ID_SYS_CTRL_MODE = "0x2101";

    public static final String SINGLE_ID_CHARGE_HOST_PMS_OPERATION_ENABLED = "0x206a";
    /**
     * 8193 = 8192 + 1 = 0x2001. REMAIN_CAPACITY also holds "8193".
     */
    public static final String SIGNAL_ID_SITE_FLAG_HTTPS2 = "8193";
    public static final String SIGNAL_ID_SITE_FLAG_HTTPS = "8328";
    public static final String SIGNAL_ID_SITE_FLAG = "0x2180";
    public static final String SIGNAL_ID_OCPP_WEBSOCKET_PROTOCOL = "0x209a";
    /**
     * The over-voltage and under-voltage limits are adjacent int IDs, 9886 and 9887.
     */
    public static final int SIG_ID_AC_INPUT_OVER_VOLTAGE = 9886;
    public static final int SIG_ID_AC_INPUT_LOWER_VOLTAGE = 9887;
    public static final String SIGNAL_ID_0X2166 = "0x2166";
    public static final String SIGNAL_ID_2A35 = "0x2a35";
    /**
     * Year to seconds are the consecutive IDs 4096 to 4101, so year + 5 gives the seconds ID.
     */
    public static final String LI_BATTERY_SIGNAL_ID_SYSTEM_TIME_YEAR = "4096";
    public static final String LI_BATTERY_SIGNAL_ID_SYSTEM_TIME_MONTH = "4097";
    public static final String LI_BATTERY_SIGNAL_ID_SYSTEM_TIME_DAY = "4098";
    public static final String LI_BATTERY_SIGNAL_ID_SYSTEM_TIME_HOURS = "4099";
    public static final String LI_BATTERY_SIGNAL_ID_SYSTEM_TIME_MINUTES = "4100";

    public static final String LI_BATTERY_SIGNAL_ID_SYSTEM_TIME_SECONDS = "4101";

    /**
     * 信号量类型
     */
    public static final String DATA_TYPE_ENUM = "ENUM";
    /**
     * Upper-case type names, compared as exact text.
     */
    public static final String DATA_TYPE_STRING = "STRING";
    public static final String DATA_TYPE_DTSHORT = "DTSHORT";
    public static final String DATA_TYPE_DATE = "DATE";
    public static final String DATA_TYPE_TIME = "TIME";
    public static final String DATA_TYPE_FLOAT = "FLOAT";
    public static final String DATA_TYPE_MEMORY = "MEMORY";
    public static final String DATA_TYPE_IP = "IP";
    public static final String DATA_TYPE_UINT32 = "UINT32";

    /**
     * Numeric type codes with gaps: "0", "3", "5", "8", "9", "10", and "255" for string.
     */
    public static final String HTTPS_DATA_TYPE_ENUM = "0";
    public static final String HTTPS_DATA_TYPE_INT = "3";
    public static final String HTTPS_DATA_TYPE_DOUBLE = "5";

    public static final String HTTPS_DATA_TYPE_FLOAT = "8";
    public static final String HTTPS_DATA_TYPE_TIME = "9";
    public static final String HTTPS_DATA_TYPE_DATE = "10";
    public static final String HTTP_DATA_TYPE_STRING = "255";

    /**
     * 36913 = 36864 + 49 = 0x9031, the value of DEVICE_TYPE_ID_0X9031 and of the string
     * DEVICE_TYPE_ID_WIRED_SENSOR.
     */
    public static final int DEV_TYPE_ID_1ST_TIME_LOGIN = 36913;
    /**
     * 8214 = 8192 + 22 = 0x2016. DEV_TYPE_ID_SCC800_S holds the same int, and
     * DEVICE_TYPE_ID_UPGRADE and GPS_DEVICE_TYPE_I_IOT hold "0x2016".
     */
    public static final int DEV_TYPE_ID_CONTROLLER_TYPE = 8214;

    /**
     * PVPU_2控制器
     */
    public static final int DEV_TYPE_ID_PVPU_2_CONTROLLER_TYPE = 8001;
    public static final int DEV_TYPE_ID_SCC800_S = 8214;
    public static final String CONTROLLER_TYPE_SCC800_S = "7";
    public static final int WIRING_CONFIG_DEFAULT_EQUIP_CODE = 1;

    public static final String LI_BATTERY_SIGNAL_ID_SYSTEM_TIME_CONSUMER = "9999999";
    // 设备id
    public static final int DEV_ID_1ST_TIME_LOGIN = 0x0D41;
    /**
     * 0x0D41 = 13·256 + 65 = 3393, the decimal text of DEVICE_ID_WIRED_SENSOR.
     * DEV_ID_1ST_TIME_LOGIN holds the same int.
     */
    public static final int DEVICE_ID_0XD41 = 0x0D41;

    /**
     * The name gives the hex form and the value is decimal: 0x2F10 = 2·4096 + 15·256 + 16 = 12048.
     */
    public static final int SIGNAL_ID_0X2F10 = 12048;

    public static final int REQUEST_CODE_ALARM_SETTING_LIST = 1000;

    /**
     * 页码
     */
    public static final int REQUEST_ALARM_PAGE_COUNT = 5000;

    /**
     * 索引
     */
    public static final int REQUEST_ALARM_PAGE_INDEX = 1;

    /**
     * System voltage "0x1101", total DC load current "0x1102" and AC voltage "0x1103" are
     * consecutive.
     */
    public static final String SIGNAL_ID_AC_VOLT = "0x1103";
    public static final String SIGNAL_ID_SYSVOLT = "0x1101";
    public static final String SIGNAL_ID_TOTAL_DC_LOAD_CURRENT = "0x1102";

    /**
     * 主用电源模块输出功率
     */
    public static final String SIGNAL_ID_MAIN_POWER_MODULE_OUTPUT = "12224";
    /**
     * Mains consumption "0x1328" and DC load consumption "0x132a" are two apart.
     */
    public static final String SIGNAL_ID_MAINS_PWR_CONS = "0x1328";
    public static final String SIGNAL_ID_DC_LOAD_PWR_CONS = "0x132a";
    /**
     * "0x1029" is also SIGNAL_ID_CELL_TEN_VOLTAGE.
     */
    public static final String SIGNAL_ID_TOTAL_BATTERY_CURRENT = "0x1029";

    /**
     * 电池SOC，剩余容量
     */
    public static final String SIGNAL_ID_REMAIN_CAPACITY = "0x1005";

    /**
     * 电池SOH
     */
    public static final String SIGNAL_ID_BATTERY_SOH = "0x1032";

    /**
     * 总固定容量(Ah)
     */
    public static final String SIGNAL_ID_TOTAL_FIXED_CAPACITY = "0x10c0";

    /**
     * 逆变输出电压
     */
    public static final String SIGNAL_ID_AC_OUTPUT_VOLTAGE = "0x1066";

    /**
     * 总交流输出电流
     */
    public static final String SIGNAL_ID_TOTAL_AC_OUTPUT_CURRENT = "0x1073";

    /**
     * 功率变换器
     */
    public static final String SIGNAL_ID_POWER_CONVERSION = "12223";

    /**
     * 返回值为空
     */
    public static final String NA = "NA";
    /**
     * NA "NA", N_A "N/A" and NAN "NaN" are three different placeholder texts, so equals against
     * one does not match the others.
     */
    public static final String N_A = "N/A";

    /**
     * The i-Relay device type is decimal "33239", and its signal SIGNAL_ID_I_RELAY is hex
     * "0x2003".
     */
    public static final String DEVICE_TYPE_ID_I_RELAY = "33239";

    public static final String DEVICE_TYPE_ID_DIGITAL_POWER_LOAD = "33286";

    /**
     * 设备类型
     * 设备类型-系统
     */
    public static final String DEVICE_TYPE_ID_POWER_SYS = "32769";

    /**
     * 控制器类型 SMU06T2
     */
    public static final String CONTROLLER_TYPE_SMU06T2 = "9";
    /**
     * The old smart-site device ID "3958" pairs with the type "33284" above.
     */
    public static final String DEVICE_ID_OLD_VERSION_SMART_SITE = "3958";

    /**
     * 20520 = 20480 + 40 = 0x5028, the text of DEVICE_ID_CHARGE_HOST_CONTROLLER.
     */
    public static final String TYPE_CHAREGE_HOST_SITE_INFO = "20520";

    /**
     * Category names that all begin with "iname".
     */
    public static final String SIGNAL_CATEGORY2_CHARGE_HOST_SOFTWARE_VERSION = "inameSoftwareVersion";
    public static final String SIGNAL_CATEGORY2_CHARGE_HOST_HARDWARE_VERSION = "inameHardwareVersion";
    public static final String SIGNAL_CATEGORY2_CHARGE_HOST_ELABLE = "inameElabel";

    // 充电终端显示语言
    public static final String SIGNAL_ID_CHARGE_TERMINAL_DISPLAY_LANGUAGE = "0x200a";
    // 充电终端mbus签名-是否支持的语言
    public static final String SIGNAL_ID_CHARGE_TERMINAL_UI_FEATURE_SUPPORT = "0x2010";

    // 充电终端支持的支付方式
    public static final String SIGNAL_ID_CHARGE_TERMINAL_DISPLAY_PAY_WAY_SUPPORT = "0x2012";

    /**
     * 设备类型--空调测试
     */
    public static final String TCUC_DEV_TYPE_ID = "0x8023";

    public static final int SIGNAL_ID_MACHINE = 12256;

    public static final int SIGNAL_ID_MACHINE_STATUS = 4723;

    /**
     * PVPU实时告警和历史告警展示隐藏标志
     */
    public static final String MONITOR_TYPE_PVPU_ALARM_RELATION = "pvpu";

    public static final String SIGNAL_ID_CHARGE_HOST_MANUALLY_REFRESHING_KEY = "0x200c";

    /**
     * The same "0x2062" as SIGNAL_0X2062.
     */
    public static final String SINGLE_ID_CHARGE_HOST_NORTH_TCP_MODBUS_NETWORK_MODE = "0x2062";
    /**
     * "0x1005" is also SIGNAL_ID_REMAIN_CAPACITY.
     */
    public static final String SIGNAL_ID_CHARGE_HOST_SMU_TYPE = "0x1005";

    /**
     * The monitor types run from "1" (11C) to "6" (MS-protocol PVPU). MONITOR_TYPE_DPS is "3".
     */
    public static final String MONITOR_TYPE_IOT = "5";

    /**
     * MS协议下的PVPU类型
     */
    public static final String MONITOR_TYPE_MS_PROTOCOL_PVPU = "6";

    public static final String SIGNAL_ID_0X2022 = "0x2022";
    public static final int SIGNAL_ID_CONTROLLER_TYPE = 5425;
    /**
     * Whole version strings. equals needs the exact text, while startsWith("V300R003C10") would
     * also accept longer codes that begin with it.
     */
    public static final String VERSIONCODE_V500R002C00SPC003 = "V500R002C00SPC003";
    public static final String VERSIONCODE_V3C10 = "V300R003C10";
    public static final String SIGNAL_ID_IDMU_ELVOMEX_NETWORKING_NODE = "0x2f88";
    public static final String SIGNAL_ID_SMU_TYPE = "0x269d";
    /**
     * Written with an upper-case "0X" prefix, so it is not equal to "0x225B" or "0x225b" under
     * String.equals.
     */
    public static final String SIGNAL_ID_LI_GROUP_HYBRID_MODE = "0X225B";

    /**
     * 充电管理——协议互斥状态
     */
    public static final String SIGNAL_ID_MBUS_ENABLE = "0x2b4c";

    /**
     * 用户权限
     */
    public static final String USER_ROLE_OPERATOR = "1";
    /**
     * Roles rise from operator "1" through engineer "2" to admin "3".
     */
    public static final String USER_ROLE_ENGINEER = "2";
    public static final String USER_ROLE_ADMIN = "3";

    public static final String SIGNAL_LOCAL_IP_SIGNAL_ID = "8514";

    /**
     * DC 协议类型
     */
    public static final String OP_CONNECTION_TYPE_IP = "1";
    /**
     * Connection by IP is "1" and by domain is "2".
     */
    public static final String OP_CONNECTION_TYPE_DOMAIN = "2";

    /**
     * A fixed five-entry list of decimal device types. Because it wraps Arrays.asList in
     * Collections.unmodifiableList, add, remove and set throw UnsupportedOperationException.
     * contains uses String.equals, so "32849" is found but a hex form of the same type is not.
     */
    public static final List<String> UNSUPPORTED_ALARM_CFG_DEV_TYPE_LIST = Collections.unmodifiableList(
            Arrays.asList(TYPE_DEVICE_TYPE_ID_32849, TYPE_DEVICE_TYPE_ID_33256, TYPE_DEVICE_TYPE_ID_33259,
                    DEV_TYPE_SOUND_LIGHT, DEV_TYPE_ATE));

    /**
     * for nb-iot
     */
    // 查看信号量值是否在设置范围：0-可设置，1-不可设置,
    public static final String PARAMS_SITE_TOPOLOGY_RF_TYPE = "0";
    // 查看是否具有工头：0-不具备， 1-具备，
    public static final String PARAMS_SITE_TOPOLOGY_OPERATOR_TYPE = "1";

    public static final String PARAM_KEY_DEVICE_ID = "param_key_device_id";
    public static final String PARAM_KEY_DEVICE_TYPE_ID = "param_key_device_type_id";

    /**
     * "type" is a prefix of "typeId", so these keys need exact matching.
     */
    public static final String PARAM_KEY_NAME_OPERATOR_TYPE = "operatortype";
    public static final String PARAM_KEY_NAME_TYPE = "type";
    public static final String PARAM_KEY_NAME_TYPE_ID = "typeId";

    /**
     * Request type codes "10", "7" and "6", next to PARAMS_TYPE_MODIFY_SET_INFO "2".
     */
    public static final String PARAMS_TYPE_GET_VERSION = "10";
    public static final String PARAMS_TYPE_GET_WIM_SWITCH_STATUS = "7";
    public static final String PARAMS_TYPE_UPDATE_WIM_SWITCH_STATUS = "6";
    /**
     * The controller type codes are distinct strings: "1", "4", "6", "7", "9", "11", "12", "24",
     * "29" and "30". MONITOR_TYPE_11C is also "1", so the two code sets must not be mixed.
     */
    public static final String CONTROLLER_TYPE_SMU_02C = "1";
    public static final String CONTROLLER_TYPE_11B = "4";
    public static final String CONTROLLER_TYPE_SMU_02X = "6";
    public static final String CONTROLLER_TYPE_12KW_BLADE = "11";

    /**
     * The base for the config paths below. On a '/' system CONFIG_FILE_PARTIAL_PATH becomes
     * "LiveC/http/config/config.xml". It must stay declared above them, because a forward
     * reference in their initializers does not compile.
     */
    public static final String LIVE_HTTP_DIR_PARTIAL_PATH = "LiveC" + File.separator + "http";
    public static final String CONFIG_FILE_PARTIAL_PATH = LIVE_HTTP_DIR_PARTIAL_PATH + File.separator + "config"
            + File.separator + "config.xml";
    /**
     * Differs from CONFIG_FILE_PARTIAL_PATH only in the file name, "config_download.xml".
     */
    public static final String CONFIG_FILE_PARTIAL_PATH_DOWNLOAD = LIVE_HTTP_DIR_PARTIAL_PATH + File.separator
            + "config" + File.separator + "config_download.xml";

    /**
     * The same text as FLAG_CHANGE_PVALUE.
     */
    public static final String FEATURE_MODIFY_PVALUE = "modify_password";

    // 有线传感器
    public static final String DEVICE_ID_WIRED_SENSOR = "3393";
    /**
     * A hex control ID, "0x2AAA", for collecting wireless-sensor logs.
     */
    public static final String SIGNAL_ID_CONTROL_WIRELESS_SENSOR_LOG_COLLECTION = "0x2AAA";

    public static final String ACCEPTANCE_CLASS_TYPE_DEVICE_COLLECTION = "DeviceInfoCollection";
    public static final String ACCEPTANCE_CLASS_TYPE_DYNAMIC_COLLECTION = "DynamicDataCollection";
    /**
     * Check types "0" to "5", compared as text.
     */
    public static final String ACCEPTANCE_CHECK_TYPE_ALARM = "0";
    public static final String ACCEPTANCE_CHECK_TYPE_COMPARE = "1";
    public static final String ACCEPTANCE_CHECK_TYPE_AUTO = "2";

    public static final String ACCEPTANCE_CHECK_TYPE_MANUAL = "3";
    public static final String ACCEPTANCE_CHECK_TYPE_MANUAL_AUTO = "4";
    public static final String ACCEPTANCE_CHECK_TYPE_NO_CHECK = "5";
    public static final String SYSTEM_NET_ECO_CONFIG = "213";
    public static final String SYSTEM_NORTH_PLAT = "214";
    public static final String SYSTEM_SERVICE_MANAGE_CONFIG = "211";
    public static final String SYSTEM_SECURITY_EVENT_CONFIG = "212";
    /**
     * A decimal string equal to SIGNAL_ID_SITE_FLAG_HTTPS2. The hex SIGNAL_ID_REMAIN_CAPACITY
     * "0x1005" is a separate value.
     */
    public static final String REMAIN_CAPACITY = "8193";

    /**
     * 充电终端
     */
    public static final String SIGNAL_ID_CHARGE_HOST_WORKING_STATUS = "0x1025";

    /**
     * 可设的0
     */
    public static final String DEFAULT_DISABLE_ENUM_ID = "0";

    /**
     * 可设的1
     */
    public static final String DEFAULT_ENABLE_ENUM_ID = "1";
    /**
     * "0x2079" is also SIGNAL_ID_PORT_TWO_INDEX.
     */
    public static final String SIGNAL_ID_LI_BATTERY_BLACK_BOX = "0x2079";
    public static final String SIGNAL_ID_DG_SET_ON_OFF_CONTROL = "8961";

    /**
     * 验收告警清除结果
     */
    public static final int ACCEPTANCE_ALARM_CLEAR_RESULT_PASS = 0;
    /**
     * Clear results are 0 to 2. Pass 0 and failed 1 match the same numbers in ACCEPTANCE_RESULT_*.
     */
    public static final int ACCEPTANCE_ALARM_CLEAR_RESULT_FAILED = 1;
    public static final int ACCEPTANCE_ALARM_CLEAR_RESULT_REMARK = 2;

    /**
     * 验收结果
     */
    public static final int ACCEPTANCE_RESULT_OTHER = -1;
    /**
     * Results run from -1 (other) to 3 (equals). Only "other" is negative.
     */
    public static final int ACCEPTANCE_RESULT_PASS = 0;
    public static final int ACCEPTANCE_RESULT_FAILED = 1;
    public static final int ACCEPTANCE_RESULT_NA = 2;
    public static final int ACCEPTANCE_RESULT_EQUALS = 3;

    /**
     * 告警级别
     */
    public static final int ALARM_LEVEL_CRITICAL = 0;
    /**
     * By these names a lower number is more severe, so an ascending sort puts CRITICAL 0 first and
     * WARNING 3 last.
     */
    public static final int ALARM_LEVEL_MAJOR = 1;
    public static final int ALARM_LEVEL_MINOR = 2;
    public static final int ALARM_LEVEL_WARNING = 3;

    /**
     * Controller types: i-IoT "29", power "12", PVPU2 "30". SMU_TYPE_MS_PROTOCOL_PVPU is also
     * "30".
     */
    public static final String CONTROLLER_TYPE_I_IOT = "29";
    public static final String CONTROLLER_TYPE_I_POWER_M = "12";
    public static final String CONTROLLER_TYPE_PVPU2 = "30";

    public static final String DEVICE_ID_CHAREGE_HOST_SITE_INFO = "45634";
    public static final String DEVICE_ID_DIGITAL_POWER_LOAD = "4099";
    /**
     * Device type IDs kept as ints, whereas most of the types above are strings.
     */
    public static final int DEVICE_TYPE_ID_0X9031 = 36913;
    public static final int DEVICE_TYPE_ID_CORE_CONTROLLER_AC_CHARGING_STACK = 45633;
    public static final int DEVICE_TYPE_ID_CORE_CONTROLLER_AC_INVERTER = 33856;
    public static final int DEVICE_TYPE_ID_CORE_CONTROLLER_AC_METER = 32793;
    public static final String DEVICE_TYPE_ID_UPGRADE = "0x2016";
    public static final String DEVICE_TYPE_ID_WIRED_SENSOR = "36913";

    /**
     * 首次登录标志
     */
    public static final String FLAG_1ST_TIME_LOGIN_NO = "1";
    /**
     * YES is "0" and NO is "1", the reverse of DEFAULT_ENABLE_ENUM_ID "1", so don't read "1" as
     * yes here.
     */
    public static final String FLAG_1ST_TIME_LOGIN_YES = "0";

    /**
     * Assemble flags 1 to 3, for signal, alarm and clear-alarm.
     */
    public static final int FLAG_ASSMBLE_ACCEPTANCE_SIGNAL = 1;
    public static final int FLAG_ASSMBLE_ACCEPTANCE_ALARM_SIGNAL = 2;
    public static final int FLAG_ASSMBLE_ACCEPTANCE_CLEAR_ALARM_SIGNAL = 3;

    // 去除回车、换行、制表符
    public static final String FORMAT_REGEX = "\r|\n|\t";
    /**
     * With FORMAT_REGEX, replaceAll removes each carriage return, line feed or tab one character
     * at a time: "a\r\n\tb" becomes "ab".
     */
    public static final String FORMAT_REPLACEMENT = "";

    /**
     * Not padded, unlike EQUIP_ID_HTTPS_VPN_CONFIG "0x0EE8", although both are the same number.
     */
    public static final String GPS_DEVICE_ID_I_IOT = "0xEE8";
    public static final String GPS_DEVICE_TYPE_I_IOT = "0x2016";
    public static final String GROUP_ID_OPERATOR_PARAMETERS = "23";
    public static final String KEY_PM_LATEST_CONNECTED_ROUTER_SSID = "key_pm_latest_connected_router_ssid";

    /**
     * 锂电池
     */
    public static final String LI_BATTERY_FACTOR_SETTINGS = "124";
    /**
     * Feature indices 23 and 25 sit apart from their signal IDs, LI_BATTERY_SIGNAL_ID_MODULE_RESET
     * "47103" and LI_BATTERY_SIGNAL_ID_MODULE_SATELLITE_SET "47102".
     */
    public static final int LI_BATTERY_FEATURE_INDEX_MODULE_RESET = 23;
    public static final int LI_BATTERY_FEATURE_INDEX_MODULE_SATELLITE = 25;
    /**
     * Upper-case "G" module names, matched exactly.
     */
    public static final String LI_BATTERY_MODULE_TYPE_2G = "2G";
    public static final String LI_BATTERY_MODULE_TYPE_4G = "4G";
    /**
     * The EOL start is "47097" and the constant-voltage signals run "47099" to "47101"; "47098" is
     * not named here.
     */
    public static final String LI_BATTERY_SIGNAL_EOL_PROTECTION_ENABLED_START = "47097";
    public static final String LI_BATTERY_SIGNAL_ID_3RD_PHASE2_CONSTANT_VOLTAGE_DURATION = "47099";
    public static final String LI_BATTERY_SIGNAL_ID_3RD_PHASE2_CONSTANT_VOLTAGE_VALUE = "47100";
    public static final String LI_BATTERY_SIGNAL_ID_3RD_PHASE3_CONSTANT_VOLTAGE_DURATION = "47101";
    public static final String LI_BATTERY_SIGNAL_ID_APN_CONFIGURATION_NAME = "4505";
    public static final String LI_BATTERY_SIGNAL_ID_APN_CONFIGURATION_PWOD = "4533";
    public static final String LI_BATTERY_SIGNAL_ID_APN_CONFIGURATION_USER_NAME = "4519";
    public static final String LI_BATTERY_SIGNAL_ID_CHARGING_CURRENT_LIMIT_POINT = "4109";
    public static final String LI_BATTERY_SIGNAL_ID_CONNECTING_GPS_TO_NMS = "4492";
    public static final String LI_BATTERY_SIGNAL_ID_DEFAULT_CHARGING_CURRENT_LIMIT = "4123";
    public static final String LI_BATTERY_SIGNAL_ID_DEFAULT_DISCHARGE_VOLTAGE_FUNCTION = "4121";
    public static final String LI_BATTERY_SIGNAL_ID_DEFAULT_DISCHARGE_VOLTAGE_SETTING = "4122";
    public static final String LI_BATTERY_SIGNAL_ID_DISCHARGE_CURRENT_LIMIT_POINT = "4107";
    public static final String LI_BATTERY_SIGNAL_ID_FEATURE = "816";
    public static final String LI_BATTERY_SIGNAL_ID_GPS_QUALITY = "41011";
    public static final String LI_BATTERY_SIGNAL_ID_GYROSCOPE_FUNCTION_ENABLE = "4376";
    public static final String LI_BATTERY_SIGNAL_ID_GYROSCOPE_SENSITIVITY_LEVEL_SETTING = "4377";
    public static final String LI_BATTERY_SIGNAL_ID_INTELLIGENT_AND_ORDINARY_MIX_AND_MATCH = "47071";
    public static final String LI_BATTERY_SIGNAL_ID_IOT_MODULE_STATUS = "41012";
    public static final String LI_BATTERY_SIGNAL_ID_MODIFYING_AN_AUTHENTICATION_CODE_NAME = "47039";
    public static final String LI_BATTERY_SIGNAL_ID_MODULE_HIBERNATION_CONTROL = "12299";
    public static final String LI_BATTERY_SIGNAL_ID_MODULE_RESET = "47103";
    public static final String LI_BATTERY_SIGNAL_ID_MODULE_SATELLITE_SET = "47102";
    public static final String LI_BATTERY_SIGNAL_ID_NUMBER_OF_EQUIVALENT_CELLS = "4385";
    public static final String LI_BATTERY_SIGNAL_ID_NUMBER_USED_CONNECT_NMS = "4502";
    /**
     * Phone-number slots one to five are 10 apart, from "4410" to "4450".
     */
    public static final String LI_BATTERY_SIGNAL_ID_PHONE_NUMBER_ONE = "4410";
    public static final String LI_BATTERY_SIGNAL_ID_PHONE_NUMBER_TWO = "4420";
    public static final String LI_BATTERY_SIGNAL_ID_PHONE_NUMBER_THREE = "4430";
    public static final String LI_BATTERY_SIGNAL_ID_PHONE_NUMBER_FOUR = "4440";
    public static final String LI_BATTERY_SIGNAL_ID_PHONE_NUMBER_FIVE = "4450";
    public static final String LI_BATTERY_SIGNAL_ID_REMAINING_CAPACITY_ALARM = "41020";
    public static final String LI_BATTERY_SIGNAL_ID_REMAINING_CAPACITY_ALARM_ENABLE = "47095";
    public static final String LI_BATTERY_SIGNAL_ID_REMAINING_CAPACITY_ALARM_THRESHOLD = "4770";
    public static final String LI_BATTERY_SIGNAL_ID_RESTORING_FACTORY_SETTINGS = "12298";
    public static final String LI_BATTERY_SIGNAL_ID_SCENE_CONFIGURATION = "47092";
    public static final String LI_BATTERY_SIGNAL_ID_SET_THE_DO1_DRY = "4111";
    public static final String LI_BATTERY_SIGNAL_ID_SET_THE_DO2_DRY = "4112";
    public static final String LI_BATTERY_SIGNAL_ID_SITE_ID_REPORTING = "47006";
    public static final String LI_BATTERY_SIGNAL_ID_SMART_MIX_AND_MATCH_MODE = "47000";
    public static final String LI_BATTERY_SIGNAL_ID_SMSC_GPRS_SERVICE = "4400";
    public static final String LI_BATTERY_SIGNAL_ID_THIRD_PARTY_DOD_MODE = "47001";
    public static final String LI_BATTERY_SIGNAL_ID_TIME_ZONE = "47005";

    public static final String MONITOR_TYPE_DPS = "3";

    /**
     * 运维菜单
     */
    public static final String OM_DATA_DOWNLOAD = "101";
    /**
     * Operations menu codes "101" to "125", with "121" and "124" unused.
     * LI_BATTERY_FACTOR_SETTINGS holds "124", and OM_CER_CRL_UPLOAD sits at "220".
     */
    public static final String OM_CER_MANAGE = "102";
    public static final String OM_UPGRADE_MANAGE = "103";
    public static final String OM_OPEN_SITE = "104";
    public static final String OM_ACCEPTANCE = "105";
    public static final String OM_BATTERY_TEST = "106";
    public static final String OM_BATTERY_TEST_REPORTS = "107";
    public static final String OM_BATTERY_EXPORT_DATA = "108";
    public static final String OM_BATTERY_UPLOAD_CER = "109";
    public static final String OM_BATTERY_UPLOAD_DIFF = "110";
    public static final String OM_BATTERY_CHANGE_AUTH_CODE = "111";
    public static final String OM_INTELLIGENT_POWER_DISTRIBUTION = "112";
    public static final String OM_ELECTRONIC_LABEL = "113";
    public static final String OM_VERSION_CONFIG = "114";
    public static final String OM_TOPOLOGY_MANAGEMENT = "115";
    public static final String OM_OPERATION_LOG = "116";
    public static final String OM_SYSTEM_TIME = "117";
    public static final String OM_POWER_TOPOLOGY = "118";
    public static final String OM_START_STOP_CHARGING = "119";
    public static final String OM_BATTERY_UPLOAD_LITE_CER = "120";
    public static final String OM_RESTORING_FACTOR_SETTINGS = "122";
    public static final String OM_CER_MULTI_CA = "123";
    public static final String OM_CER_MANAGE_MENU = "125";
    public static final String OM_CER_CRL_UPLOAD = "220";

    /**
     * Result codes as hex text: "0x00" for success and "0x01" for failure, unlike the int
     * RESULT_SUCCESS 0.
     */
    public static final String RESULT_CODE_FAIL_STRING = "0x01";
    public static final String RESULT_CODE_SUCCESS_STRING = "0x00";
    /**
     * Int results: success 0, password error -1, auth not supported 2, locked 5.
     */
    public static final int RESULT_NOT_SUPPORT_AUTH = 2;
    public static final int RESULT_PWD_ERROR = -1;
    public static final int RESULT_PWD_LOCKED = 5;
    public static final int RESULT_SUCCESS = 0;
    public static final String RESULT_VALUE_UNDEFINE = "undefine";
    public static final String RETURN_CODE_KEY = "returnCode";

    /**
     * SIGNAL_ID_2C37 to SIGNAL_ID_2C3B is a run of consecutive IDs. "0x2c3b" is also
     * SIGNAL_ID_USER_PVALUE.
     */
    public static final String SIGNAL_ID_0X2D75 = "0x2d75";
    public static final String SIGNAL_ID_0X2D7E = "0x2d7e";
    public static final String SIGNAL_ID_0X2D82 = "0x2d82";
    public static final String SIGNAL_ID_0X2D8D = "0x2d8d";
    public static final String SIGNAL_ID_2A3F = "0x2a3f";
    public static final String SIGNAL_ID_2C37 = "0x2c37";
    public static final String SIGNAL_ID_2C38 = "0x2c38";
    public static final String SIGNAL_ID_2C39 = "0x2c39";
    public static final String SIGNAL_ID_2C3A = "0x2c3a";
    public static final String SIGNAL_ID_2C3B = "0x2c3b";
    public static final String SIGNAL_ID_2C41 = "0x2c41";
    public static final String SIGNAL_ID_2E02 = "0x2e02";

    /**
     * 电池信号量
     */
    public static final String SIGNAL_ID_BACKUP_TIME = "0x1006";
    /**
     * The general battery IDs are consecutive: status 0x1001, voltage 0x1002, current 0x1003,
     * temperature 0x1004, remaining capacity 0x1005 and backup time 0x1006.
     */
    public static final String SIGNAL_ID_BATTERY_CURRENT = "0x1003";
    public static final String SIGNAL_ID_BATTERY_STATUS = "0x1001";
    public static final String SIGNAL_ID_BATTERY_TEMPERATURE = "0x1004";
    public static final String SIGNAL_ID_BATTERY_VOLTAGE = "0x1002";
    public static final String SIGNAL_ID_BATTERY_VOLTAGE_LA = "0x1364";

    /**
     * 电芯温度和电压
     */
    public static final String SIGNAL_ID_CELL_ONE_TEMPERATURE = "0x1010";
    /**
     * Cell n temperature is 0x1010 + (n − 1) and voltage is 0x1020 + (n − 1), for n from 1 to 16.
     * Cell 11 gives "0x101a" and "0x102a".
     */
    public static final String SIGNAL_ID_CELL_ONE_VOLTAGE = "0x1020";
    public static final String SIGNAL_ID_CELL_TWO_TEMPERATURE = "0x1011";
    public static final String SIGNAL_ID_CELL_TWO_VOLTAGE = "0x1021";
    public static final String SIGNAL_ID_CELL_THREE_TEMPERATURE = "0x1012";
    public static final String SIGNAL_ID_CELL_THREE_VOLTAGE = "0x1022";
    public static final String SIGNAL_ID_CELL_FOUR_TEMPERATURE = "0x1013";
    public static final String SIGNAL_ID_CELL_FOUR_VOLTAGE = "0x1023";
    public static final String SIGNAL_ID_CELL_FIVE_TEMPERATURE = "0x1014";
    public static final String SIGNAL_ID_CELL_FIVE_VOLTAGE = "0x1024";
    public static final String SIGNAL_ID_CELL_SIX_TEMPERATURE = "0x1015";
    public static final String SIGNAL_ID_CELL_SIX_VOLTAGE = "0x1025";
    public static final String SIGNAL_ID_CELL_SEVEN_TEMPERATURE = "0x1016";
    public static final String SIGNAL_ID_CELL_SEVEN_VOLTAGE = "0x1026";
    public static final String SIGNAL_ID_CELL_EIGHT_TEMPERATURE = "0x1017";
    public static final String SIGNAL_ID_CELL_EIGHT_VOLTAGE = "0x1027";
    public static final String SIGNAL_ID_CELL_NINE_TEMPERATURE = "0x1018";
    public static final String SIGNAL_ID_CELL_NINE_VOLTAGE = "0x1028";
    public static final String SIGNAL_ID_CELL_TEN_TEMPERATURE = "0x1019";
    public static final String SIGNAL_ID_CELL_TEN_VOLTAGE = "0x1029";
    public static final String SIGNAL_ID_CELL_ELEVEN_TEMPERATURE = "0x101a";
    public static final String SIGNAL_ID_CELL_ELEVEN_VOLTAGE = "0x102a";
    public static final String SIGNAL_ID_CELL_TWELVE_TEMPERATURE = "0x101b";
    public static final String SIGNAL_ID_CELL_TWELVE_VOLTAGE = "0x102b";
    public static final String SIGNAL_ID_CELL_THIRTEEN_TEMPERATURE = "0x101c";
    public static final String SIGNAL_ID_CELL_THIRTEEN_VOLTAGE = "0x102c";
    public static final String SIGNAL_ID_CELL_FOURTEEN_TEMPERATURE = "0x101d";
    public static final String SIGNAL_ID_CELL_FOURTEEN_VOLTAGE = "0x102d";
    public static final String SIGNAL_ID_CELL_FIFTEEN_TEMPERATURE = "0x101e";
    public static final String SIGNAL_ID_CELL_FIFTEEN_VOLTAGE = "0x102e";
    public static final String SIGNAL_ID_CELL_SIXTEEN_TEMPERATURE = "0x101f";
    public static final String SIGNAL_ID_CELL_SIXTEEN_VOLTAGE = "0x102f";

    /**
     * 充电管理信号量
     */
    public static final String SIGNAL_ID_CHARGE_HOST_BSP_VERSION = "0x1013";
    /**
     * The OCPP username and password are adjacent, "0x207e" then "0x207f".
     */
    public static final String SIGNAL_ID_CHARGE_HOST_CONNECT_TYPE = "0x2033";
    public static final String SIGNAL_ID_CHARGE_HOST_OCPP_PWD = "0x207f";
    public static final String SIGNAL_ID_CHARGE_HOST_OCPP_USERNAME = "0x207e";
    public static final String SIGNAL_ID_CHARGE_HOST_OM_CONNECT_STATE = "0x200E";
    public static final String SIGNAL_ID_CHARGE_HOST_SOFT_PKG_NAME_VERSION = "0x1014";

    public static final String SIGNAL_ID_CLK_INDEX = "0x104a";
    public static final String SIGNAL_ID_CURRENT_LIMIT_STATUS = "0x1052";
    public static final String SIGNAL_ID_FIRMWARE = "0x1748";
    public static final String SIGNAL_ID_PACKAGE_NAME = "0x19aa";
    public static final String SIGNAL_ID_PVPU_OVERLAY_SCENARIO_CONFIGURATION2 = "0x2f2a";
    public static final String SIGNAL_ID_PVPU_OVERLAY_SCENARIO_CONFIGURATION_LAST = "0x2f89";
    public static final String SIGNAL_ID_SYS_TYPE = "0x1195";
    /**
     * The same "0x2c3b" as SIGNAL_ID_2C3B.
     */
    public static final String SIGNAL_ID_USER_PVALUE = "0x2c3b";
    /**
     * An int feature signal, separate from the string LI_BATTERY_SIGNAL_ID_FEATURE "816".
     */
    public static final int SIGNAL_LI_FEATURE = 47104;
    public static final int SIGNAL_VERIFICATION_RULE_ID = 9377;

    /**
     * 充电管理北向及平台配置
     */
    public static final String SINGLE_ID_CHARGE_HOST_BUSINESS_HOLDER = "0x207c";
    /**
     * Charge-host northbound and platform settings, all hex strings in the "0x204x" to "0x206x"
     * range.
     */
    public static final String SINGLE_ID_CHARGE_HOST_NETWORKING_MODE = "0x204f";
    public static final String SINGLE_ID_CHARGE_HOST_NORTH_TCP_MODBUS_CERTIFICATION_ENABLE = "0x2063";
    public static final String SINGLE_ID_CHARGE_HOST_NORTH_TCP_MODBUS_CONNECT_ENABLE = "0x2059";
    public static final String SINGLE_ID_CHARGE_HOST_NORTH_TCP_MODBUS_IP = "0x2060";
    public static final String SINGLE_ID_CHARGE_HOST_NORTH_TCP_MODBUS_PORT = "0x2061";
    public static final String SINGLE_ID_CHARGE_HOST_OPERATION_ENTERPRISE = "0x2046";
    public static final String SINGLE_ID_CHARGE_HOST_PLATFORM_DEVICE_CODE = "0x2047";
    public static final String SINGLE_ID_CHARGE_HOST_PLATFORM_SM4_KEY = "0x204d";
    /**
     * The platform timeouts T0 to T3 are the consecutive IDs "0x2049" to "0x204c".
     */
    public static final String SINGLE_ID_CHARGE_HOST_PLATFORM_TIMEOUT_T0 = "0x2049";
    public static final String SINGLE_ID_CHARGE_HOST_PLATFORM_TIMEOUT_T1 = "0x204a";
    public static final String SINGLE_ID_CHARGE_HOST_PLATFORM_TIMEOUT_T2 = "0x204b";
    public static final String SINGLE_ID_CHARGE_HOST_PLATFORM_TIMEOUT_T3 = "0x204c";
    public static final String SINGLE_ID_CHARGE_HOST_PLAT_FORM_TYPE = "0x2043";
    public static final String SINGLE_ID_CHARGE_HOST_STA_ADDR = "0x2048";

    /**
     * SMU types "19" and "30". The "30" shares its text with CONTROLLER_TYPE_PVPU2.
     */
    public static final String SMU_TYPE_IOT = "19";
    public static final String SMU_TYPE_MS_PROTOCOL_PVPU = "30";

    /**
     * "210" is also SYSTEM_SECURITY_CONFIG.
     */
    public static final String SYSTEM_CHARGE_ONE_NETWORK_CONFIG = "210";
    public static final String SYSTEM_UI_FEATURE = "222";
    public static final String SYSTEM_DEVICE_PORT_SET = "230";

    /**
     * Transfer kinds: upload 0, upgrade 1.
     */
    public static final int TYPE_UPLOAD = 0;
    public static final int TYPE_UPGRADE = 1;

}
