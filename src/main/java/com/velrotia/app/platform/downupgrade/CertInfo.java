/*
 * Carries one certificate request file value as text; @Keep stops code shrinking from removing or
 * renaming the class.
 */
package com.velrotia.app.platform.downupgrade;

import androidx.annotation.Keep;

@Keep
public class CertInfo {
    /**
     * 证书请求文件
     */
    private String certReqFile;

    public String getCertReqFile() {
        return certReqFile;
    }

    public void setCertReqFile(String certReqFile) {
        this.certReqFile = certReqFile;
    }
}
