/*
 * Collects the string keys that screens use to name values handed from one page to another, such
 * as route parameters and result extras, so the sender and the receiver share one constant instead
 * of repeating a literal. The class has no methods and no state; every member is a public static
 * final String. A value travels only when one side writes it under a key and the other reads it
 * under exactly the same string. Because each initializer is a compile-time constant, the Java
 * compiler copies the string into every class that refers to it, so a changed value reaches those
 * classes only after they are recompiled.
 */
package com.velrotia.app.base.constant;

/**
 * 路由跳转传参Key值
 */
public class IntentKey {
    /**
     * 参数 页面传递的数据--ActivityResultLauncher extra key
     */
    public static final String ACTIVITY_RESULT = "ACTIVITY_RESULT";
    /**
     * Keys are matched by exact string content, never by constant name. A receiver that reads
     * "key_input_hint" finds nothing if the sender used "key_search_hint", even though both carry
     * a hint text.
     */
    public static final String KEY_INPUT_HINT = "key_input_hint";
    public static final String KEY_SEARCH_HINT = "key_search_hint";
    /**
     * This key and the next form a pair for one time range. A sender writes both and a receiver
     * reads both. This class does not check that the start comes before the end or that either is
     * present, so the reading screen has to handle a missing or reversed value.
     */
    public static final String KEY_START_TIME = "key_start_time";
    public static final String KEY_END_TIME = "key_end_time";
    public static final String KEY_CONTENT = "key_content";
    public static final String KEY_TIPS = "key_tips";
    /**
     * The constant name is spelled OPETATION, but the stored string spells "operation". Only the
     * string travels with the data, so searching the code for the literal will not find this
     * constant by its name.
     */
    public static final String KEY_OPETATION_SUCCESS = "key_operation_success";
    public static final String KEY_SHOW_EYES_IMAGE = "key_show_eye_image";
    public static final String KEY_TIME_ZONE = "key_time_zone";
    /**
     * Short plain words such as "region" here, and "url", "type", "name" and "dn" below, are easy
     * to reuse by accident. Any other code that puts an extra under the same literal in the same
     * bundle overwrites the value stored under this key, or is overwritten by it.
     */
    public static final String KEY_REGION = "region";
    public static final String KEY_REGION_ID = "region_id";
    public static final String KEY_MESSAGE_ID = "key_message_id";
    public static final String KEY_DATA_LIST = "key_data_list";
    public static final String KEY_FAULT_REPAIR_ALARM_TRAN = "key_fault_repair_alarm_tran";
    public static final String KEY_FAULT_REPAIR_ORDER_ID = "key_fault_repair_order_id";
    public static final String KEY_FAULT_REPAIR_ORDER_STATUS = "key_fault_repair_order_status";

    /**
     * These three scan keys are independent. Setting KEY_IS_SCAN_CHARGE_HOST does not imply any
     * value for KEY_IS_NVR_MODEL or KEY_SCAN_TYPE; a reader gets only what the sender wrote under
     * each string.
     */
    public static final String KEY_IS_SCAN_CHARGE_HOST = "key_is_scan_charge_host";
    public static final String KEY_IS_NVR_MODEL = "key_is_nvr_model";
    public static final String KEY_SCAN_TYPE = "key_scan_type";
    /**
     * dmas 状态
     */
    public static final String KEY_DMAAAS_STATUS_CONNECTED = "key_dmaas_status_connected";
    public static final String KEY_ENABLE_CONNECTED_WIFI = "key_enable_connected_wifi";
    public static final String KEY_ENABLE_CONNECTED_BLUETOOTH = "key_enable_connected_bluetooth";
    /**
     * 是否显示 web socket 协议项
     */
    public static final String KEY_IS_SHOW_WEB_SOCKET_PROTOCOL = "key_is_show_web_socket_protocol";
    public static final String KEY_AUTHENTICATION_MODE = "key_authentication_mode";

    public static final String KEY_SEND_LOG_FROM = "key_send_log_from";
    public static final String KEY_IS_INIT = "key_is_init";
    public static final String KEY_PAGE_SOURCE = "key_page_source";

    public static final String KEY_OPEN_SITE = "key_open_site";

    public static final String KEY_SITE_VPP_OPEN_SITE = "key_site_vpp_open_site";

    /**
     * The deprecation mark only makes the compiler warn where the constant is used. The string
     * "key_title" is unchanged, so extras written under it are still read normally.
     */
    @Deprecated
    public static final String KEY_TITLE = "key_title";
    public static final String KEY_TAB_INDEX = "key_tab_index";
    public static final String KEY_INDEX = "key_index";
    /**
     * The values in this run mix camelCase ("htmlText") with bare lowercase words. A hard-coded
     * literal elsewhere must copy the exact case: "HtmlText" would miss the value stored under
     * this key.
     */
    public static final String KEY_HTML_TEXT = "htmlText";
    public static final String KEY_URL = "url";
    public static final String KEY_TYPE = "type";
    public static final String KEY_NAME = "name";
    public static final String KEY_DN = "dn";
    /**
     * IMAGE PICKER 最大可选照片数量
     */
    public static final String KEY_IMAGE_PICKER_COUNT = "key_image_picker_count";

    /**
     * IMAGE PICKER 返回照片的路径列表
     */
    public static final String KEY_IMAGE_PICKER_RETURN = "key_image_picker_return";

    /**
     * 包含有照片路径的列表
     */
    public static final String KEY_IMAGE_PICKER_PATHS = "key_image_picker_paths";

    /**
     * 控制自动跳转充电首页标志
     */
    public static final String KEY_SHOW_AUTO_CHARGE_HOME = "autoJumpChargeHome";
    public static final String KEY_SHOW_OTHER_TAB = "show_other_tab";
    public static final String KEY_SHOW_DELETE_FUN = "key_show_delete_fun";
    public static final String KEY_DEVICE_INFO = "info";
    public static final String KEY_LOGIN_FUSION_SOLAR_DEVICE_TYPE = "key_login_fusion_solar_device_type";
    public static final String KEY_SHOW_DEV_INFO = "key_show_dev_info";
    public static final String KEY_IS_CHARGE = "key_is_charge";
    public static final String TO_PILE_QUICK_SETTING = "to_pile_quick_setting";
    public static final String KEY_SUPPORT_OFF_CONTROL = "supportOffControl";
    public static final String KEY_REMOTE_SHOW_POWER_LIMIT = "remoteShowPowerLimit";
    public static final String KEY_ROUTER_URL = "key_router_url";
    public static final String KEY_UID = "key_uid";
    public static final String KEY_CARD_TYLE_LIST = "key_card_tyle_list";
    public static final String KEY_NODE = "domain_node";
    public static final String KEY_STATION_JUMP_FROM_INSTALLER = "jump_from_installer";

    /**
     * 站点跳转需要的父节点id
     */
    public static final String KEY_DOMAIN_DN = "domainDn";
    public static final String KEY_APPLICATION_BEAN = "key_application_bean";
    public static final String KEY_APPLICATION_ID = "key_application_id";
    /**
     * DEVICE_TYPE is "device_type", while COMMISSIONING_DEVICE_TYPE further down is "deviceType".
     * For example, a value put under DEVICE_TYPE and read with COMMISSIONING_DEVICE_TYPE comes
     * back absent, because the two strings differ.
     */
    public static final String DEVICE_TYPE = "device_type";
    public static final String KEY_IS_LOGIN_SOLAR_FROM_PROXIMAL = "key_is_login_solar_from_proximal";
    /**
     * 是否来自于光伏app
     */
    public static final String PARAM_KEY_IS_SOLAR_PACKAGE = "param_key_is_solar_package";
    public static final String KEY_IS_SHOW_SWITCHING_LANGUAGE_FUNCTION = "key_is_show_switching_language_function";
    /**
     * ota 升级，from 下载页面跳转
     */
    public static final String PARAM_KEY_IS_FROM_DOWNLOAD_PAGE = "param_key_is_from_download_page";
    public static final String ROUTER_AFTER_DOWNLOAD = "router_after_download";
    public static final String KEY_TRANSPARENT_CONTENT_BG = "transparentContentBg";
    /**
     * 站点列表
     */
    public static final String KEY_STATION_LIST = "station_list";
    public static final String KEY_STATION_TOTAL_NUMBER = "station_total_number";
    public static final String KEY_STATION_DETAIL_BEAN = "key_station_bean_detail";
    /**
     * KEY_DEVICE_NAME holds "deviceName" and DEVICE_NAME holds "device_name". They are separate
     * keys, so pick the one the receiving screen actually reads.
     */
    public static final String KEY_DEVICE_NAME = "deviceName";
    public static final String KEY_DEVICE_LIST = "key_device_list";
    /**
     * The value is upper case, unlike most keys here. Since matching is case-sensitive,
     * "key_is_privacy" would not find it.
     */
    public static final String KEY_IS_PRIVACY = "KEY_IS_PRIVACY";
    /**
     * 配置文件校验结果
     */
    public static final String KEY_CONFIG_FILE_VERIFY_RESULT = "configFileVerifyResult";
    public static final String FROM_CREATION_GUIDE = "from_creation_guide";
    public static final String IS_FROM_LOGIN = "is_from_login";
    public static final String ENTER_TYPE = "enterType";
    /**
     * 电池供电设备
     */
    public static final String LI_BATTERY_DEVICE = "li_battery_device";
    public static final String KEY_FORBIDDEN_SCREEN_POWER_M = "key_forbidden_screen";
    public static final String FIRST_POWER_ON_FLAG = "first_power_on_flag";
    /**
     * This key and KEY_POWER_M_MAIN_PAGE_FLAG below keep upper-case values without a KEY_ prefix,
     * even though their constant names have one. Any literal written elsewhere has to use these
     * exact strings.
     */
    public static final String KEY_POWER_M_CHECK_UPGRADE_PAGE_FLAG = "POWER_M_CHECK_UPGRADE_PAGE_FLAG";
    /**
     * The stored string ends in "ms", not "msg". A literal such as "is_push_msg" would miss the
     * value stored under this key.
     */
    public static final String KEY_IS_PUSH_MSG = "is_push_ms";
    public static final String KEY_POWER_M_MAIN_PAGE_FLAG = "POWER_M_MAIN_PAGE_FLAG";
    public static final String KEY_MODBUS_IBOX = "modbus_ibox";
    public static final String MODBUS_TCP_REVOKE_CER_ENABLE = "modbusTcpRevokeCerEnable";

    public static final String KEY_PRIVACY_CODE = "privacy_code";

    /**
     * "port" and "ip" are bare words, like "url" above. Keep them distinct from any other extra of
     * the same name in the same bundle.
     */
    public static final String PORT = "port";
    public static final String IP = "ip";
    public static final String IS_CHOICE_IP = "isChoiceIp";
    /**
     * 网络配置类型
     */
    public static final String NETWORK_CONFIG_TYPE = "network_config_type";

    public static final String START_SIGNAL_ID = "START_SIGNAL_ID";

    public static final String CHECK_MORE_VERSION = "check_more_version";

    public static final String DATA_EXPORT_DURATION = "data_export_duration";

    public static final String DATA_EXPORT_PERIOD = "data_export_period";

    /**
     * 登录的站点DN
     */
    public static final String KEY_STATION_DN = "stationDn";

    public static final String KEY_COMPANY_DN = "companyDn";

    /**
     * 登录的站点图片
     */
    public static final String KEY_STATION_IMAGE = "stationImage";

    /**
     * Station, device and HEMS each have a DN key and a separate DN-id key ("stationDn" vs
     * "stationDnId", and so on). The two are not derived from each other here, so a sender that
     * needs both must put both.
     */
    public static final String KEY_STATION_NAME = "stationName";
    public static final String KEY_STATION_MODE = "stationMode";
    public static final String KEY_STATION_BATTERY_STATUS = "battery_status";
    public static final String KEY_STATION_DN_ID = "stationDnId";
    public static final String KEY_DEVICE_DN = "deviceDn";
    public static final String KEY_DEVICE_DN_ID = "deviceDnId";
    public static final String KEY_HEMS_DN = "hemsDn";
    public static final String KEY_HEMS_DN_ID = "hemsDnId";

    public static final String KEY_UNLOCK_ORIGINAL_CODE = "key_unlock_original_code";

    public static final String KEY_IS_DEVICE_SOUTH_MODBUS = "isDeviceSouthModbus";
    public static final String SIGNAL_INFO_LIST = "signal_info_list";
    public static final String KEY_DATA_INFO_INTENT = "key_data_info_intent";
    /**
     * These toolbar keys share the "toolBar" camelCase prefix. Each one is read on its own, so
     * leaving one out affects only that setting, as the reading screen decides.
     */
    public static final String TOOL_BAR_TITLE = "toolBarTitle";
    public static final String TOOL_BAR_TITLE_SIZE = "toolBarTitleSize";
    public static final String TOOL_BAR_SUPPORTS_RADIUS = "toolBarSupportsRadius";
    public static final String TOOL_BAR_IN_LEGACY_STYLE = "toolBarInLegacyStyle";
    public static final String TOOL_BAR_ENABLE_APPLET_LEFT = "toolBarEnableAppletLeft";
    public static final String TOOL_BAR_ENABLE_ONE_KEY_CLOSE = "toolBarEnableOneKeyClose";
    public static final String TOOL_BAR_ENABLE_APPLET_CLOSE_ACTIVITY_URL = "toolBarAppletLeftActivityUrl";
    public static final String SHOW_ALARM_DETAIL_COMFIRM = "showAlarmDetailComfirm";
    public static final String SHOW_CHARGE_ONE_ALARM_MENU = "showChargeOneAlarmMenu";
    public static final String SHOW_ALARM_SOURCE = "showAlarmSource";
    public static final String RIGHT_TOP_MENU = "rightTopMenu";
    public static final String WEB_URL = "webUrl";

    /**
     * web view 数据加载器的完整类路径
     */
    public static final String KEY_WEB_VIEW_DATA_LOADER_CLASS = "webViewDataLoaderClass";

    /**
     * "legacyStyle" is a different string from TOOL_BAR_IN_LEGACY_STYLE ("toolBarInLegacyStyle").
     * Setting one does not set the other.
     */
    public static final String LEGACY_STYLE = "legacyStyle";

    /**
     * web 首页的页面数据加载器
     */
    public static final String DOMAIN_HELPER_CLASS = "domainHelperClass";

    /**
     * web 首页底部 TAB 配置
     */
    public static final String DOMAIN_BOTTOM_TAB_CONFIG = "domainBottomTabConfig";
    /**
     * The constant names use PVALUE and PD, but the stored strings spell PWD. Trace readers and
     * writers by the string value, for example "MODIFY_PWD_TYPE", not by the constant name.
     */
    public static final String MODIFY_PVALUE_TYPE = "MODIFY_PWD_TYPE";
    public static final String MODIFY_PVALUE_NEED_CHECK_DIFF = "MODIFY_PWD_NEED_CHECK_DIFF";
    public static final String MODIFY_PVALUE_NEED_OLD_PD = "MODIFY_PWD_NEED_OLD_PWD";
    public static final String MODIFY_PVALUE_NEED_VERIFY_USER_PD = "MODIFY_PWD_NEED_VERIFY_USER_PWD";
    public static final String FORCE_MODIFY_PASS = "FORCE_MODIFY_PASSWORD";

    /**
     * These keys pass target page identifiers, for the next page, the success page and the failure
     * page. Each is looked up separately, so a sender that wants both outcomes handled must supply
     * both SUCCEED_ACTIVITY_ID and FAILED_ACTIVITY_ID.
     */
    public static final String NEW_APP_NEXT_ACTIVITY = "newAppNextActivity";
    public static final String NEW_APP_CONFIG = "newAppConfig";
    public static final String NEXT_ACTIVITY_ID = "nextActivityId";
    public static final String SUCCEED_ACTIVITY_ID = "succeedActivityId";
    public static final String FAILED_ACTIVITY_ID = "failedActivityId";
    public static final String SCAN_RESULT = "scan_result";
    public static final String SCAN_WIFI_PWD_RESULT = "scan_wifi_pwd_result";
    public static final String TWO_FACTORY_ACTIVITY_ID = "twoFactoryActivityId";
    public static final String LOCAL_END_CLEAR_TOP_TO_MAIN_THEN_EXIT = "localEndClearTopToMainThenExit";
    public static final String HISTORY_VIEW_TYPE = "history_view_type";
    public static final String KEY_SUPPORT_POWER_USE = "supportPowerUse";
    public static final String PROFILE_INFO_EXTRA = "profile_info";
    public static final String PROFILE_EXTRA = "profile";
    public static final String SETTING_TITLE = "setting_title";
    public static final String SETTING_TYPE = "setting_type";
    public static final String SETTING_SINGLE = "setting_single";
    public static final String MAP_STATION_TYPE = "map_station_type";
    public static final String SIM_CARD_ICCID = "sim_card_iccid";
    public static final String KEY_INTENT_FLAG = "INTENT_FLAG";
    public static final String KEY_COUNTRY_INDEX = "key_country_index";

    /**
     * This key contains spaces. Any string is accepted as a key, and matching stays exact, so the
     * spaces are part of it.
     */
    public static final String FOUND_DEVICE_ACTIVATE = "found device activate";

    public static final String MAP_PARAM = "map_param";
    /**
     * Two independent coordinate pairs exist: "map_location_latitude"/"map_location_longitude"
     * here and "latitude"/"longitude" below. A value written under one pair is not visible under
     * the other.
     */
    public static final String MAP_LOCATION_LATITUDE = "map_location_latitude";
    public static final String MAP_LOCATION_LONGITUDE = "map_location_longitude";
    public static final String KEY_LATITUDE = "latitude";
    public static final String KEY_LONGITUDE = "longitude";
    public static final String KEY_LOCATION_NAME = "locationName";
    public static final String KEY_MAP_LOCATION_INFO = "mapLocationInfo";

    public static final String SIM_CARD_DETAIL = "sim_card_detail";
    public static final String DEVICE_ID = "device_id";
    public static final String DEVICE_NAME = "device_name";
    public static final String KEY_IS_SHARED_STATION = "key_is_shared_station";
    public static final String LI_BATTERY_MONITOR_LIST = "li_battery_monitor_list";

    /**
     * 通用逻辑地址
     */
    public static final String LOGIC_ADDRESS = "logic_address";
    public static final String FUN_CONFIG_INFO = "funConfigInfo";
    public static final String FEATURE_SWITCH = "feature_switch";
    public static final String DEVICE_TYPE_ID = "device_type_id";
    public static final String DEVICE_IS_SHARED = "device_is_shared";
    public static final String DEVICE_SHARE_INTENT_BEAN = "device_share_intent_bean";
    public static final String KEY_CHARGE_DN_ID = "key_charge_dn_id";
    public static final String KEY_MULTIPLE_CHARGE = "current_charge_multiple";
    public static final String SHARE_USER_CHARGE_NUMBER_ONE = "share_user_charge_number_one";
    public static final String EXTRA_SUFFIX = "extra_suffix";
    public static final String FULL_WINDOW = "full_window";
    public static final String IS_BIG_SCREEN = "IS_BIG_SCREEN";
    public static final String ALARM_FILTER_PARAM = "alarm_filter_param";
    public static final String ALARM_DOMAIN_TYPE = "key_alarm_domaintype";
    /**
     * 需要跳转到告警详情的告警code
     */
    public static final String ALARM_SN = "alarmSn";
    public static final String APP_ID = "appId";
    public static final String COLLECTION_INFO_ENUM = "collection_info_enum";
    public static final String ADDRESSES = "addresses";
    public static final String ALARM_EXTRA = "alarm";
    public static final String CONFIG_EXTRA = "config";
    public static final String CONFIG_ID = "config_id";
    public static final String MONITOR_EXTRA = "monitor";
    public static final String KEY_IS_ADMIN = "isAdmin";
    public static final String TARGET_FRAGMENT_URL = "target_fragment_url";
    public static final String KEY_TARGET_VIEW_PATH = "target_view_path";
    public static final String KEY_IS_FORCE_UPGRADE = "key_is_force_upgrade";
    public static final String KEY_UPGRADE_URI = "key_upgrade_uri";
    public static final String KEY_UPGRADE_PACKAGE = "key_upgrade_package";

    public static final String KEY_FILTER_PARAMS = "filterParams";

    public static final String KEY_ALARM_LEVEL = "key_alarm_level";

    public static final String KEY_ALARM_DETAIL_ACTIVITY_ID = "alarmDetailActivityId";

    public static final String AGREEMENT_DETAIL_ACTIVITY_ID = "agreementDetailActivityId";

    public static final String KEY_CHECKLIST_JSON = "checklistJson";

    public static final String CAN_GO_BACK = "canGoBack";

    public static final String KEY_ENABLE_FILTER = "enableFilter";

    public static final String KEY_CARD_ID = "card_id";

    /**
     * These numbered keys carry no meaning of their own. What each position holds is agreed
     * between the sender and the receiver that use them, so both sides must keep the same order,
     * for example PARAM_KEY_1 always carrying the same value.
     */
    public static final String PARAM_KEY = "PARAM_KEY";
    public static final String PARAM_KEY_1 = "PARAM_KEY_1";
    public static final String PARAM_KEY_2 = "PARAM_KEY_2";
    public static final String PARAM_KEY_3 = "PARAM_KEY_3";
    public static final String PARAM_KEY_4 = "PARAM_KEY_4";
    public static final String PARAM_KEY_5 = "PARAM_KEY_5";
    public static final String PARAM_KEY_6 = "PARAM_KEY_6";
    public static final String PARAM_VERSION = "PARAM_VERSION";
    public static final String PARAM_TOKEN = "PARAM_TOKEN";
    public static final String PARAM_OFFERING = "PARAM_OFFERING";
    public static final String PARAM_KEY_IS_HS = "IS_HS";
    public static final String OTA_DEV_SEN = "devESN";

    public static final String KEY_SUPPORT_SITE_OPERATOR = "supportSiteOperator";
    public static final String USER_NAME = "userName";

    /**
     * 用户Id
     */
    public static final String KEY_USER_ID = "userId";
    public static final String SETTING_UPLOAD_CA_TYPE = "setting_upload_ca_type";
    /**
     * The alias is initialized from SETTING_UPLOAD_CA_TYPE, so both names resolve to
     * "setting_upload_ca_type". An extra put under SUBSCRIPTION_APP_NAME is read back by
     * SETTING_UPLOAD_CA_TYPE. Changing the value of one changes both, so the two uses can never be
     * split apart by editing only this line.
     */
    public static final String SUBSCRIPTION_APP_NAME = SETTING_UPLOAD_CA_TYPE;

    public static final String KEY_UPGRADE_FILE_PATH = "key_upgrade_file_path";

    public static final String KEY_IS_COMMON = "isCommon";

    /**
     * "dataList" is distinct from KEY_DATA_LIST ("key_data_list") near the top. The two keys do
     * not reach each other's values.
     */
    public static final String DATA_LIST = "dataList";
    public static final String CURR_POSITION = "currPosition";
    public static final String KEY_UPLOADED_COMPONENT_ESN = "key_uploaded_component_esn";

    /**
     * PUSH 消息跳转参数
     */
    public static final String PUSH_APP_TYPE = "push_app_type";
    public static final String KEY_HAS_METER = "key_has_meter";

    /**
     * ota 升级设备
     */
    public static final String OTA_TASK_ID = "otaTaskId";
    public static final String OTA_DEV_UPGRADE_DEFAULT_STATUS = "otaDevUpgradeFilterStatus";

    /**
     * The file manager keys each carry one option. Keys that have no value fall back to whatever
     * default the reading screen uses; this class supplies no defaults.
     */
    public static final String FILE_MANAGER_IS_FOR_SHARE = "file_manager_is_for_share";
    public static final String FILE_MANAGER_IS_FOR_SHARE_MULTI = "file_manager_is_share_multi";
    public static final String FILE_MANAGER_IS_SHOW_PARENT = "file_manager_is_show_parent";

    public static final String FILE_MANAGER_PINNED_ON_TOP_FILE_PATH = "file_manager_pinned_on_top_file_path";
    public static final String FILE_MANAGER_FILTER_SUFFIX = "file_manager_filter_suffix";
    public static final String FILE_MANAGER_IS_OPEN_FILE = "file_manager_is_open_file";
    public static final String FILE_MANAGER_IS_FOR_DELETE = "file_manager_is_delete";
    public static final String FILE_MANAGER_DELETE_DIALOG_MESSAGE = "file_manager_delete_dialog_message";

    public static final String KEY_MOCID = "mocId";

    public static final String COMMISSIONING_DEVICE_TYPE = "deviceType";
    public static final String COMMISSIONING_PROJECT_ID = "projectId";
    public static final String COMMISSIONING_PROJECT_NAME = "projectName";

    /**
     * Several commissioning keys are very short words ("isDetail", "isStartup", "isHistory"). They
     * clash with any other extra of the same literal in the same bundle.
     */
    public static final String COMMISSIONING_STARTUP_TASK = "commissioningStartupTask";
    public static final String COMMISSIONING_IS_DETAIL_STARTUP_TASK = "isDetail";
    public static final String COMMISSIONING_IS_STARTUP = "isStartup";
    public static final String COMMISSIONING_IS_HISTORY_STARTUP_TASK = "isHistory";
    public static final String COMMISSIONING_IS_CHINA_STARTUP_TASK = "isDeployInChina";
    public static final String QUERY_COM_SET_SIGN = "query_com_set_sign";
    public static final String COMMISSIONING_SELECTED_SITE = "commissioningSelectedSite";
    public static final String USER_PERMISSION = "user_permission";

    public static final String NEED_SHOW_EXIT_DIALOG = "need_show_exit_dialog";
    public static final String IS_GROUP = "isGroup";
    public static final String GROUP_NAME = "groupName";

    public static final String NEED_TOOL_BAR_RIGHT = "need_tool_bar_right";
    public static final String NEED_SHOW_TOOL_BAR = "need_show_tool_bar";
    public static final String NEED_TOOL_BAR_BACK = "need_tool_bar_back";
    public static final String NEED_BOTTOM_TOOL_BAR = "need_bottom_tool_bar";
    public static final String NEED_APP_SELECT_AND_HISTORY = "need_app_select_and_history";
    public static final String NEED_RELOAD_ON_HIDDEN_CHANGE_SHOW = "needReloadOnHiddenChangeShow";

    /**
     * There are several user name keys with different strings: "login_user_name" here,
     * "loginUserName" for KEY_USER_NAME below, and "userName" for USER_NAME above. Each must be
     * read with the key it was written under.
     */
    public static final String LOGIN_USER_NAME = "login_user_name";
    public static final String LOGIN_TWO_FACTOR_PATH = "login_two_factor_path";
    public static final String LOGIN_TWO_FACTOR_TYPE = "login_two_factor_type";
    public static final String LOGIN_TENANT_NAME = "login_tenant_name";
    public static final String KEY_LOGIN_FROM_PAGE = "key_login_from_page";
    public static final String KEY_USER_NAME = "loginUserName";

    public static final String COMMISSIONING_TASK_MANAGER_CLEAR_FILTER = "commissioningTaskManagerClearFilter";
    public static final String IS_ALARM_AUTO_REFRESH = "isAlarmAutoRefresh";
    public static final String ENABLE_AUTO_REFRESH = "enableAutoRefresh";
    public static final String IS_REPORT = "isReport";

    public static final String IS_PWD_FREE = "isSupportPwdFree";

    /**
     * The constant name says first install, but the stored string is "key_not_first_install". What
     * a true or false value means under it is set by the code that reads and writes it, not here.
     */
    public static final String KEY_FIRST_INSTALL = "key_not_first_install";

    public static final String FROM_HISTORY = "from_history";

    /**
     * The bundle keys mix the "key_" prefix style ("key_fusion_solar_esn") with camelCase
     * ("deviceEsn"). Copy the exact value when reading them from another module.
     */
    public static final String KEY_BUNDLE_FUSION_SOLAR_ESN = "key_fusion_solar_esn";
    public static final String KEY_BUNDLE_TRANSFER_DN = "key_fusion_transfer_dn";
    public static final String KEY_BUNDLE_ARGS = "key_bundle";
    public static final String KEY_BUNDLE_DEVICE_ESN = "deviceEsn";
    public static final String KEY_BUNDLE_DEVICE_DATA = "deviceData";

    public static final String KEY_BUNDLE_FORCE_UPGRADE = "key_force_upgrade";
    /**
     * Begin and end are separate keys. As with the start and end time pair above, nothing here
     * checks that both are present or correctly ordered.
     */
    public static final String KEY_BUNDLE_I_COOLING_BEGIN = "key_i_cooling_begin";
    public static final String KEY_BUNDLE_I_COOLING_END = "key_i_cooling_end";
    public static final String KEY_BUNDLE_I_COOLING_TYPE = "key_i_cooling_type";

    /**
     * This is the last key in the class. A new key added after it must use a string that no
     * existing constant holds, unless it is meant as a deliberate alias like
     * SUBSCRIPTION_APP_NAME.
     */
    public static final String KEY_SURE_BTN_TEXT = "key_sure_btn_text";
}
