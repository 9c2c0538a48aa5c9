/*
 * Holds the result of a version check for an upgrade package. It covers download and support URLs,
 * the new version, the package name, a must-upgrade value and an XML version. The other fields
 * (base URL, black list, directory name, file and package sizes, XML-file flag, regular expression
 * and supportHoup) have setters only. This class offers no way to read them back through a method.
 * Every value is stored as given, with no parsing or checks.
 */
package com.velrotia.app.platform.powerm.bean;

public class ElvoMexUpgradeVersionInfo {
    private String downloadUrl;
    private String houpOfferingName;
    /**
     * mustUpgrade is a String, not a boolean, so readers must compare its text.
     */
    private String mustUpgrade;
    private String newVersion;
    private String packageName;
    private String supportUrl;
    private String xmlVersion;
    private String baseUrl;
    private String blackList;
    private String dirname;
    /**
     * fileSize and packageSize are strings and must be parsed before any arithmetic or comparison.
     */
    private String fileSize;
    /**
     * flagXmlFile is the only int field and defaults to 0 when unset.
     */
    private int flagXmlFile;
    private String packageSize;
    /**
     * The pattern is kept as text and not compiled here, so an invalid expression only fails where
     * it is compiled.
     */
    private String regularExpression;
    /**
     * supportHoup defaults to false unless setSupportHoup is called.
     */
    private boolean supportHoup;

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getHoupOfferingName() {
        return houpOfferingName;
    }

    public void setHoupOfferingName(String houpOfferingName) {
        this.houpOfferingName = houpOfferingName;
    }

    public String getMustUpgrade() {
        return mustUpgrade;
    }

    public void setMustUpgrade(String mustUpgrade) {
        this.mustUpgrade = mustUpgrade;
    }

    public String getNewVersion() {
        return newVersion;
    }

    public void setNewVersion(String newVersion) {
        this.newVersion = newVersion;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getSupportUrl() {
        return supportUrl;
    }

    public void setSupportUrl(String supportUrl) {
        this.supportUrl = supportUrl;
    }

    public String getXmlVersion() {
        return xmlVersion;
    }

    public void setXmlVersion(String xmlVersion) {
        this.xmlVersion = xmlVersion;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public void setBlackList(String blackList) {
        this.blackList = blackList;
    }

    public void setDirname(String dirname) {
        this.dirname = dirname;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public void setFlagXmlFile(int flagXmlFile) {
        this.flagXmlFile = flagXmlFile;
    }

    public void setPackageSize(String packageSize) {
        this.packageSize = packageSize;
    }

    public void setRegularExpression(String regularExpression) {
        this.regularExpression = regularExpression;
    }

    public void setSupportHoup(boolean supportHoup) {
        this.supportHoup = supportHoup;
    }
}
