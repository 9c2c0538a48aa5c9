/*
 * Gathers string keys and one int error code as static final constants, so every caller uses the
 * same spelling; the error code literal 1_000_0001 uses underscores only as digit separators and
 * equals 10000001.
 */
package com.velrotia.app.platform.usermanager.bean;

/**
 * 统一登录使用的常量
 */
public class RennoRelConstant {
    /**
     * These are compile-time constants that javac copies into each class that uses them, so
     * changing a value requires rebuilding those classes too.
     */
    public static final String USER_ID = "user_id";
    public static final String USER_NAME = "user_name";

    public static final String ACCESS_TOKEN = "access-token";
    public static final String DP_SESSION = "dp-session";

    public static final String GRAY_TAG = "x-gray-tag";

    public static final String LAST_SELECTED_ZONE = "lastSelectedZone";

    public static final String USER_IS_FOR_CHARGE_ONE = "user_id_for_charge_one";

    public static final String USER_PRIVACY_AGREEMENT = "user_privacy_agreement";

    public static final String USER_IS_INTRANET = "user_is_intranet";

    public static final String USER_FIRST_LOGIN_FOR_AUTOLOGIN_FLAG = "user_first_login_for_autologin_flag";

    public static final String IP_CONFIG = "last_ip_config";
    public static final String IP_CONFIGS = "ip_configs";

    public static final String PORT_CONFIG = "last_port_config";

    /**
     * 获取csrfToken的错误码
     */
    public static final int ERROR_CODE_GET_CSRF_FAIL = 1_000_0001;
}
