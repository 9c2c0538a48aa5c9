package com.velrotia.comp.houp.entity;

/**
 * One firmware version of a product in the upgrade chain that the package download page builds and
 * keeps in houp_version_information.json: its id (family + type + version + package type), the package
 * type and the versions before and after it.
 */
public class UpgradeVersion {
    private String id;

    private String productFamily;

    private String productType;

    private String packageType;

    private String curVersion;

    private String preVersion;

    private String nextVersion;

    public UpgradeVersion() {
    }

    public UpgradeVersion(String productFamily, String productType, String curVersion) {
        this.productFamily = productFamily;
        this.productType = productType;
        this.curVersion = curVersion;
        this.id = productFamily + productType + curVersion;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProductFamily() {
        return productFamily;
    }

    public String getProductType() {
        return productType;
    }

    public String getPackageType() {
        return packageType;
    }

    public void setPackageType(String packageType) {
        this.packageType = packageType;
    }

    public String getCurVersion() {
        return curVersion;
    }

    public void setPreVersion(String preVersion) {
        this.preVersion = preVersion;
    }

    public String getNextVersion() {
        return nextVersion;
    }

    public void setNextVersion(String nextVersion) {
        this.nextVersion = nextVersion;
    }
}
