/*
 * Holds the reply of a rule match: a code and description, a serial number, a total and a list of
 * matched devices, each a RuleMatchDeviceInfo with product type, type identifiers, version and a
 * list of ESNs. Every member only stores and returns values.
 */
package com.velrotia.app.platform.renbedor.bean;

import java.util.List;

/**
 * 规则匹配结果
 */
public class RuleMatchResult {
    private int code;

    private String description;

    private String sn;

    /**
     * Null until setDevice is called; the setter keeps the caller's list itself.
     */
    private List<RuleMatchDeviceInfo> device;

    /**
     * Stored apart from device, so nothing here makes it equal the list's size.
     */
    private int total;

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public List<RuleMatchDeviceInfo> getDevice() {
        return device;
    }

    public String getSn() {
        return sn;
    }

    public int getTotal() {
        return total;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDevice(List<RuleMatchDeviceInfo> device) {
        this.device = device;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * 匹配到的设备
     */
    public static class RuleMatchDeviceInfo {
        private String productType;

        private int mocId;

        private int mocTypeId;

        private String version;

        /**
         * Holds several ESNs under one set of productType, mocId, mocTypeId and version values;
         * null until set.
         */
        private List<String> esnList;

        public List<String> getEsnList() {
            return esnList;
        }

        public int getMocId() {
            return mocId;
        }

        public int getMocTypeId() {
            return mocTypeId;
        }

        public String getProductType() {
            return productType;
        }

        public String getVersion() {
            return version;
        }

        public void setEsnList(List<String> esnList) {
            this.esnList = esnList;
        }

        public void setMocId(int mocId) {
            this.mocId = mocId;
        }

        public void setMocTypeId(int mocTypeId) {
            this.mocTypeId = mocTypeId;
        }

        public void setProductType(String productType) {
            this.productType = productType;
        }

        public void setVersion(String version) {
            this.version = version;
        }
    }
}
