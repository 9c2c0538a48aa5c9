package com.velrotia.app.base.constant;

/**
 * 隐私协议常量类
 */
public class PrivacyConstants {
    /**
     * 隐私政策
     */
    public static final String PRIVACY_POLICY = "privacy-policy";

    /**
     * 使用声明
     */
    public static final String USE_STATEMENT = "usage-statement";

    /**
     * 使用条款
     */
    public static final String USER_TERMS = "user-terms";

    /**
     * 个人信息保护声明
     */
    public static final String PERSONAL_INFO = "personal-info";

    /**
     * 用户协议
     */
    public static final String USER_AGREEMENT = "user-agreement";

    /**
     * 服务协议
     */
    public static final String TERMS_SERVICE = "terms-service";

    /**
     * 隐私声明
     */
    public static final String PRIVACY_STATEMENT = "privacy-statement";

    /**
     * SDK 隐私声明
     */
    public static final String PRIVACY_STATEMENT_SDK = "privacy-statement-sdk";
}
