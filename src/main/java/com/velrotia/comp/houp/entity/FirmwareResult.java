package com.velrotia.comp.houp.entity;

/**
 * One upgrade package that the upgrade server offers for a queried device, or a compatible package
 * the app downloads directly: where to fetch it and its signature, where it goes, and how its download
 * went.
 */
public class FirmwareResult {
    private String productType;

    private String firmware;

    private String pkgFileName;

    private long pkgFileSize;

    private String pkgDownloadUrl;

    private String signFileName;

    private String signDownloadUrl;

    private String compatDownloadDir;

    private boolean deleteZip;

    private boolean unZipPackage;

    private boolean downloadSuccess;

    private int downloadCount;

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

    public String getPkgFileName() {
        return pkgFileName;
    }

    public void setPkgFileName(String pkgFileName) {
        this.pkgFileName = pkgFileName;
    }

    public void setPkgFileSize(long pkgFileSize) {
        this.pkgFileSize = pkgFileSize;
    }

    public String getPkgDownloadUrl() {
        return pkgDownloadUrl;
    }

    public void setPkgDownloadUrl(String pkgDownloadUrl) {
        this.pkgDownloadUrl = pkgDownloadUrl;
    }

    public String getSignFileName() {
        return signFileName;
    }

    public String getSignDownloadUrl() {
        return signDownloadUrl;
    }

    public String getCompatDownloadDir() {
        return compatDownloadDir;
    }

    public void setCompatDownloadDir(String compatDownloadDir) {
        this.compatDownloadDir = compatDownloadDir;
    }

    public boolean isDeleteZip() {
        return deleteZip;
    }

    public void setDeleteZip(boolean deleteZip) {
        this.deleteZip = deleteZip;
    }

    public boolean isUnZipPackage() {
        return unZipPackage;
    }

    /**
     * A compatible package is done once it is written; a signed one once both of its tasks, the
     * signature file and the package, have succeeded.
     */
    public boolean isDownloadSuccess() {
        return downloadSuccess || downloadCount >= 2;
    }

    public void setDownloadSuccess(boolean downloadSuccess) {
        this.downloadSuccess = downloadSuccess;
    }

    public void setDownloadCount(int downloadCount) {
        this.downloadCount = downloadCount;
    }

    public void addCount() {
        downloadCount++;
    }
}
