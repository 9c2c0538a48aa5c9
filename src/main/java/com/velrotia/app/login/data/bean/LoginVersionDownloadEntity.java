/*
 * Holds one package's download state on top of VersionDownloadEntity: the source URL, the paths
 * for the archive and its unpacked files, the progress and the total size. The download code
 * updates it through the setters, and getTotalSizeByUnit turns the size into the text shown in the
 * row.
 */
package com.velrotia.app.login.data.bean;

import com.velrotia.app.base.util.FileUtils;
import com.velrotia.app.platform.fusionsolar.bean.VersionDownloadEntity;

/**
 * 版本包下载条目: one row of the version download page. Status: 0 waiting, 1 downloading,
 * 2 downloaded, 3 and 4 failed; progress is in percent.
 */
public class LoginVersionDownloadEntity extends VersionDownloadEntity {
    private int downLoadVersionProgress;

    private String downloadVersionName;

    private String downloadVersionUrl;

    private String downloadPath;

    private String unzipPath;

    /**
     * Stays 0 until setTotalSize is called, and getTotalSizeByUnit treats 0 as unknown.
     */
    private long totalSize;

    public int getDownLoadVersionProgress() {
        return downLoadVersionProgress;
    }

    public void setDownLoadVersionProgress(int downLoadVersionProgress) {
        this.downLoadVersionProgress = downLoadVersionProgress;
    }

    public String getDownloadVersionName() {
        return downloadVersionName;
    }

    public String getDownloadVersionUrl() {
        return downloadVersionUrl;
    }

    public void setDownloadVersionUrl(String downloadVersionUrl) {
        this.downloadVersionUrl = downloadVersionUrl;
    }

    public String getDownloadPath() {
        return downloadPath;
    }

    public void setDownloadPath(String downloadPath) {
        this.downloadPath = downloadPath;
    }

    public String getUnzipPath() {
        return unzipPath;
    }

    public void setUnzipPath(String unzipPath) {
        this.unzipPath = unzipPath;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    /**
     * 带单位的包大小, e.g. "1.50KB"; empty until the download has told the size.
     */
    public String getTotalSizeByUnit() {
        // A size of zero or less gives "", so a row never shows a size of 0; any positive size
        // goes to FileUtils.formatFileSize.
        return totalSize > 0 ? FileUtils.formatFileSize(totalSize) : "";
    }
}
