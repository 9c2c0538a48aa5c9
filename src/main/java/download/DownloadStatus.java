package download;

/**
 * 安装包下载状态码, 与 ApkDownloadTask 上报的一致: 4 下载完成 (已校验), 5 下载失败.
 */
public final class DownloadStatus {
    public static final int FINISHED = 4;

    public static final int FAILED = 5;

    private DownloadStatus() {
    }

    /**
     * Any status that is neither finished nor failed means the download is still running.
     */
    public static boolean isInProgress(int status) {
        return status != FINISHED && status != FAILED;
    }

    public static boolean isFailed(int status) {
        return status == FAILED;
    }
}
