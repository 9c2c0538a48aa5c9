package com.huawei.digitalpower.comp.cert.bean;

/**
 * A certificate file offered for replacement: its file name and path.
 */
public class CertInfo {
    private final String name;

    private final String path;

    public CertInfo(String name, String path) {
        this.name = name;
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }
}
