/*
 * Groups the text values of one certificate operation: the certificate content, an action type,
 * the certificate name, and the CSR, private key and root certificate file values. Each field is a
 * plain String with a getter and setter, no checks and a null starting value. @Keep stops code
 * shrinking from removing or renaming the class.
 */
package com.velrotia.app.platform.downupgrade;

import androidx.annotation.Keep;

@Keep
public class HoupCertBean {
    /**
     * 证书文件内容
     */
    private String certContent;
    /**
     * 操作动作
     */
    private String reqType;
    /**
     * 证书名称
     */
    private String certName;
    /**
     * CSR文件
     */
    private String csrFile;
    /**
     * 私钥文件
     */
    private String privateFile;
    /**
     * 根证书文件
     */
    private String rootCertFile;

    public String getCertContent() {
        return certContent;
    }

    public String getCertName() {
        return certName;
    }

    public String getCsrFile() {
        return csrFile;
    }

    public String getPrivateFile() {
        return privateFile;
    }

    public String getReqType() {
        return reqType;
    }

    public String getRootCertFile() {
        return rootCertFile;
    }

    public void setCertContent(String certContent) {
        this.certContent = certContent;
    }

    public void setCertName(String certName) {
        this.certName = certName;
    }

    public void setCsrFile(String csrFile) {
        this.csrFile = csrFile;
    }

    public void setPrivateFile(String privateFile) {
        this.privateFile = privateFile;
    }

    /**
     * Any action string is accepted, because this class does not check which actions are valid.
     */
    public void setReqType(String reqType) {
        this.reqType = reqType;
    }

    public void setRootCertFile(String rootCertFile) {
        this.rootCertFile = rootCertFile;
    }
}
