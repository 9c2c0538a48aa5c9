package com.huawei.torrevia;

/**
 * Keys for values passed around during the co-login flow. Readers look values up by the string,
 * not by the constant name. TORREVIA_AUTH_CODE_URL holds "TORREVIA_LOGIN_URL", and changing any
 * string breaks every place that reads it.
 */
public class TorreviaKeys {
    /*协同登录页面参数*/
    public static final String TORREVIA_AUTH_CODE_URL = "TORREVIA_LOGIN_URL";

    /**
     * Key for the authorization code obtained during co-login.
     */
    public static final String TORREVIA_AUTH_CODE = "TORREVIA_AUTH_CODE";

    /*协同登录后，redirect_url*/
    public static final String TORREVIA_REDIRECT_URL = "TORREVIA_REDIRECT_URL";

    /*协同登录后，获取的cookie*/
    public static final String TORREVIA_COOKIE = "TORREVIA_COOKIE";

    /*协同登录页面，w3的登录地址*/
    public static final String TORREVIA_W3_LOGIN_URL = "TORREVIA_W3_LOGIN_URL";

    /*协同登录成功后所有子业务的访问地址*/
    public static final String TORREVIA_URL = "TORREVIA_URL";

    /*协同登录时对url进行正则表达式过滤的正则规则*/
    public static final String TORREVIA_REGEX_URL = "TORREVIA_REGEX_URL";

    /*协同登录时对url进行替换的正则规则*/
    public static final String TORREVIA_REPLACEMENT_URL = "TORREVIA_REPLACEMENT_URL";

    /*协同登录时state共用*/
    public static final String TORREVIA_STATE = "TORREVIA_STATE";

}
