package com.huawei.digitalpower.comp.cert.constant;

/**
 * 证书管理器常量
 *
 */
public interface CertManagerConstant {
    /**
     * key，值为bean
     */
    String KEY_BEAN = "KEY_BEAN";
    /**
     * key
     */
    String KEY_CONFIG = "KEY_CONFIG";

    /**
     * KEY_CONFIG_LIST
     */
    String KEY_CONFIG_LIST = "KEY_CONFIG_LIST";

    /**
     * key
     */
    String KEY_STYLE = "KEY_STYLE";

    /**
     * LAYOUT_ID
     */
    String LAYOUT_ID = "LAYOUT_ID";

    /**
     * 成功
     */
    int OK = 0;
    /**
     * 证书过期
     */
    int CERT_EXPIRED = 3001;

    /**
     * 证书格式错误
     */
    int CERT_INVALID = 3002;

    /**
     * 证书吊消
     */
    int CERT_REVOKED = 3003;
    /**
     * 请求更新证书
     *
     */
    int CODE_REQUEST_CERT_REPLACE = 2001;

    /**
     * 证书替换成功
     *
     */
    String CODE_CERT_REPLACE_SUCCESS = "CODE_CERT_REPLACE_SUCCESS";

    /**
     * key
     */
    String KEY_CODE = "KEY_CODE";
}
