/*
 * Describes one upgrade package entry: name, new version, file size, directory, rules, lists and
 * flags, all exposed through getters only. The package size and the file version are static, so
 * every instance shares them and sees whichever value was set last. Values read through one entry
 * therefore change as soon as the setters run for the next file.
 */
package com.velrotia.app.platform.fusionsolar.bean;

public class UpgradeVersionInfo {
    private String blackList;
    /**
     * Static, so one call to setChargePackageSize changes the value seen through every entry.
     */
    private static String chargePackageSize;
    private String dirname;
    private boolean end;
    private String fileSize;
    private String mustUpgrade;
    private String newVersion;
    private String offeringName;
    private String optList;
    private String rule;
    private String start;
    private String supportUrl;
    /**
     * Static like chargePackageSize, and replaced by each call to setXmlVersion.
     */
    private static String xmlVersion;
    private boolean houpSupport;
    private boolean ifhasBeenUpgrade;

    public String getBlackList() {
        return blackList;
    }

    /**
     * The package size of the version file read last (shared by its entries).
     */
    public static String getChargePackageSize() {
        return chargePackageSize;
    }

    public static void setChargePackageSize(String packageSize) {
        chargePackageSize = packageSize;
    }

    public String getDirname() {
        return dirname;
    }

    /**
     * Named getEnd rather than isEnd, unlike the other boolean getters.
     */
    public boolean getEnd() {
        return end;
    }

    public String getFileSize() {
        return fileSize;
    }

    public String getMustUpgrade() {
        return mustUpgrade;
    }

    public String getNewVersion() {
        return newVersion;
    }

    public String getOfferingName() {
        return offeringName;
    }

    public String getOptList() {
        return optList;
    }

    public String getRule() {
        return rule;
    }

    public String getStart() {
        return start;
    }

    public String getSupportUrl() {
        return supportUrl;
    }

    /**
     * The version of the version file read last (shared by its entries).
     */
    public static String getXmlVersion() {
        return xmlVersion;
    }

    public static void setXmlVersion(String version) {
        xmlVersion = version;
    }

    public boolean isHoupSupport() {
        return houpSupport;
    }

    public boolean isIfhasBeenUpgrade() {
        return ifhasBeenUpgrade;
    }
}
