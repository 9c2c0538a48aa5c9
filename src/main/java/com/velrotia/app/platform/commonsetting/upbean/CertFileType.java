/*
 * Five certificate kinds, each with a lowercase tag read through getSuffix; there is no lookup
 * from a tag back to its constant here.
 */
package com.velrotia.app.platform.commonsetting.upbean;

/**
 * 上传证书文件类型, suffix 为文件类型标识
 */
public enum CertFileType {
    CA("ca"),
    CER("cer"),
    KEY("key"),
    CRL("crl"),
    TLS("tls");

    private final String suffix;

    CertFileType(String suffix) {
        this.suffix = suffix;
    }

    public String getSuffix() {
        return suffix;
    }
}
