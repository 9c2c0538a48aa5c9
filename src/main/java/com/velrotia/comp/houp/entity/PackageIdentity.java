/*
 * Pairs a package's fixed identity, given once to the constructor, with download state that
 * callers fill in as the download runs. Until set, destFilePath is null, downloadSuccess is false,
 * and responseCode, errorCode and downloadProgress are 0, so a 0 read back may mean it was never
 * set.
 */
package com.velrotia.comp.houp.entity;

/**
 * One upgrade package to download: what it is (product type, firmware, version), where it goes and
 * how its download went.
 */
public class PackageIdentity {
    /**
     * The three identity fields are final, so only the download fields below can change after
     * construction.
     */
    private final String productType;

    private final String firmware;

    private final String version;

    private String destFilePath;

    private boolean downloadSuccess;

    private int responseCode;

    private int errorCode;

    /**
     * Stored as given; nothing here bounds it to a range or keeps it in step with downloadSuccess.
     */
    private int downloadProgress;

    public PackageIdentity(String productType, String firmware, String version) {
        this.productType = productType;
        this.firmware = firmware;
        this.version = version;
    }

    public String getProductType() {
        return productType;
    }

    public String getFirmware() {
        return firmware;
    }

    public String getDestFilePath() {
        return destFilePath;
    }

    public void setDestFilePath(String destFilePath) {
        this.destFilePath = destFilePath;
    }

    public boolean isDownloadSuccess() {
        return downloadSuccess;
    }

    public void setDownloadSuccess(boolean downloadSuccess) {
        this.downloadSuccess = downloadSuccess;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getDownloadProgress() {
        return downloadProgress;
    }

    public void setDownloadProgress(int downloadProgress) {
        this.downloadProgress = downloadProgress;
    }
}
