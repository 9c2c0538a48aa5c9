package com.velrotia.comp.houp.entity;

/**
 * One device to ask the upgrade server about (product family, product type, firmware); the list of
 * them is the body of the current/updates queries. defaultSelected marks its packages preselected on
 * the page.
 */
public class QueryFirmwareInfo {
    private String productFamily;

    private String productType;

    private String firmware;

    private boolean defaultSelected;

    public QueryFirmwareInfo() {
    }

    public QueryFirmwareInfo(String productFamily, String productType, String firmware) {
        this.productFamily = productFamily;
        this.productType = productType;
        this.firmware = firmware;
    }

    public String getProductFamily() {
        return productFamily;
    }

    public void setProductFamily(String productFamily) {
        this.productFamily = productFamily;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getFirmware() {
        return firmware;
    }

    public void setFirmware(String firmware) {
        this.firmware = firmware;
    }

    public boolean isDefaultSelected() {
        return defaultSelected;
    }

    public void setDefaultSelected(boolean defaultSelected) {
        this.defaultSelected = defaultSelected;
    }
}
