/*
 * Holds the eight string fields of an update query, each bound by Jackson to a JSON property of
 * the same name and null until set or read. The getters and setters only store and return values,
 * with no checks, and toString lists all eight fields in declaration order.
 */
package com.velrotia.comp.houp.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Unknown JSON properties are skipped instead of failing deserialisation, so a payload with extra
 * fields still maps onto the eight known ones. Absent properties leave the field at null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class QueryUpdateParam {

    /**
     * Each annotation fixes the JSON name explicitly, so renaming a Java field does not change the
     * name used in JSON.
     */
    @JsonProperty("productFamilyId")
    private String productFamilyId = null;

    @JsonProperty("firmwareId")
    private String firmwareId = null;

    @JsonProperty("productId")
    private String productId = null;

    @JsonProperty("patchId")
    private String patchId = null;

    @JsonProperty("productFamily")
    private String productFamily = null;

    @JsonProperty("productType")
    private String productType = null;

    @JsonProperty("firmware")
    private String firmware = null;

    @JsonProperty("patch")
    private String patch = null;

    public String getFirmware() {
        return firmware;
    }

    public String getFirmwareId() {
        return firmwareId;
    }

    public String getPatch() {
        return patch;
    }

    public String getPatchId() {
        return patchId;
    }

    public String getProductFamily() {
        return productFamily;
    }

    public String getProductFamilyId() {
        return productFamilyId;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductType() {
        return productType;
    }

    public void setFirmware(String firmware) {
        this.firmware = firmware;
    }

    public void setFirmwareId(String firmwareId) {
        this.firmwareId = firmwareId;
    }

    public void setPatch(String patch) {
        this.patch = patch;
    }

    public void setPatchId(String patchId) {
        this.patchId = patchId;
    }

    public void setProductFamily(String productFamily) {
        this.productFamily = productFamily;
    }

    public void setProductFamilyId(String productFamilyId) {
        this.productFamilyId = productFamilyId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    /**
     * Each value is wrapped in single quotes, and a null field prints as 'null' because
     * StringBuilder appends the text null. For example, with only firmware set to "1.0", the
     * output ends with firmware='1.0', patch='null'}.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("QueryUpdateParam{");
        sb.append("productFamilyId='").append(productFamilyId).append('\'');
        sb.append(", firmwareId='").append(firmwareId).append('\'');
        sb.append(", productId='").append(productId).append('\'');
        sb.append(", patchId='").append(patchId).append('\'');
        sb.append(", productFamily='").append(productFamily).append('\'');
        sb.append(", productType='").append(productType).append('\'');
        sb.append(", firmware='").append(firmware).append('\'');
        sb.append(", patch='").append(patch).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
