/*
 * Holds the settings for one file download: a source URL, a target file name and directory, an
 * integer type code and a progress flag, each stored and returned through plain accessors without
 * any checks.
 */
package com.velrotia.app.platform.powerm.bean;

public class ElvomexDownloadFileCfg {
    private String downloadUrl;
    private String fileName;
    private String filePath;
    /**
     * Integer code with no range defined here; 0 when never set.
     */
    private int fileType;
    /**
     * Defaults to false and can only be changed through setShowProgress.
     */
    private boolean showProgress;

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public void setShowProgress(boolean showProgress) {
        this.showProgress = showProgress;
    }
}
