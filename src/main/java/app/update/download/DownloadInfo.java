/*
 * Describes one package to download: its URL, expected byte size, expected SHA-256 text and
 * version, plus package name and progress fields with plain accessors.
 */
package app.update.download;

public class DownloadInfo {
    public String version;
    /**
     * Compared with the file length to decide completion, and with the recorded total to decide
     * whether a saved resume point is accepted.
     */
    public long totalSize;
    public String packageName;
    public long progress;
    /**
     * ApkDownloadTask compares it with the computed hash ignoring case, while DownloadRecords
     * matches it against the saved hash exactly.
     */
    public String sha256;
    public String url;

    /**
     * DownloadInfo
     *
     * @param url       下载地址
     * @param totalSize 总大小
     * @param sha256    256 散列码
     * @param version   版本
     */
    public DownloadInfo(String url, long totalSize, String sha256, String version) {
        this.url = url;
        this.totalSize = totalSize;
        this.sha256 = sha256;
        this.version = version;
    }

    public long getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public String getSha256() {
        return sha256;
    }

    public void setSha256(String sha256) {
        this.sha256 = sha256;
    }
}
