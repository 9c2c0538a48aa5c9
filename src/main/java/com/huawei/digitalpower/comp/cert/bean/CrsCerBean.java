package com.huawei.digitalpower.comp.cert.bean;

/**
 * A generated certificate signing request (PEM text) and the PEM private key that goes with it.
 */
public class CrsCerBean {
    private final String crsContent;

    private final String key;

    public CrsCerBean(String crsContent, String key) {
        this.crsContent = crsContent;
        this.key = key;
    }

    public String getCrsContent() {
        return crsContent;
    }

    public String getKey() {
        return key;
    }
}
