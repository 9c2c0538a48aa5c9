package com.velrotia.app.platform.filemanager;

import java.util.Map;

/**
 * 证书信息响应体实体类
 */
public class CertificateResponse {
    /**
     * 结果码
     */
    private int code;
    /**
     * 是否成功
     */
    private boolean success;
    /**
     * 证书编号映射
     */
    private Map<String, Integer> certificateNoMap;
    private String message;

    /**
     * NMS接入checkbox是否勾选
     */
    private boolean connectionTestForNMS;

    /**
     * 证书列表
     */
    private CertificateListBean certificateListBean;

    /**
     * 获取 CertificateListBean
     *
     * @return CertificateListBean
     */
    public CertificateListBean getCertificateListBean() {
        // Null until set; check it before reading the list inside.
        return certificateListBean;
    }

    /**
     * 设置 CertificateListBean
     *
     * @param certificateListBean certificateListBean
     */
    public void setCertificateListBean(CertificateListBean certificateListBean) {
        this.certificateListBean = certificateListBean;
    }

    /**
     * 获取 code
     *
     * @return int
     */
    public int getCode() {
        // code and success are separate fields and nothing keeps them consistent, so read the one
        // the producer fills in.
        return code;
    }

    /**
     * 设置 code
     *
     * @param code code
     */
    public void setCode(int code) {
        this.code = code;
    }

    /**
     * 获取 success
     *
     * @return boolean
     */
    public boolean isSuccess() {
        return success;
    }

    /**
     * 设置 success
     *
     * @param success success
     */
    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * 获取 certificateNoMap
     *
     * @return Map<String, Integer>
     */
    public Map<String, Integer> getCertificateNoMap() {
        // Held by reference and null until set. Missing keys come back as null Integer values, so
        // unboxing them directly throws NullPointerException.
        return certificateNoMap;
    }

    /**
     * 设置 certificateNoMap
     *
     * @param certificateNoMap certificateNoMap
     */
    public void setCertificateNoMap(Map<String, Integer> certificateNoMap) {
        this.certificateNoMap = certificateNoMap;
    }

    /**
     * 获取 message
     *
     * @return String
     */
    public String getMessage() {
        return message;
    }

    /**
     * 设置 message
     *
     * @param message message
     */
    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * 获取 connectionTestForNMS
     *
     * @return boolean
     */
    public boolean isConnectionTestForNMS() {
        // false by default, so an unset response reads as the checkbox not being ticked.
        return connectionTestForNMS;
    }

    /**
     * 设置 connectionTestForNMS
     *
     * @param connectionTestForNMS connectionTestForNMS
     */
    public void setConnectionTestForNMS(boolean connectionTestForNMS) {
        this.connectionTestForNMS = connectionTestForNMS;
    }
}
