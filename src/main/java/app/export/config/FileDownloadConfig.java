/*
 * Mutable settings for one file download: equipment, application and session ids, paths, the frame
 * window (start index, step length, maximum count), retry timings and a set of boolean flags, all
 * read and written through plain accessors. Beyond storage it has two helpers for a frame space
 * split into five regions. getNextRegionAddress walks the region addresses 5, 8, 9, 10, 11 and
 * then wraps back to 5. getCurrentTotalFrameIndex turns a frame index that counts within one
 * region into a global index by adding 65536 frames for each region that comes before it. Custom
 * data is cloned on the way in and on the way out, so the stored array is never shared with
 * callers.
 */
package app.export.config;

import app.log.AppLogger;

/**
 * 文件下载配置
 */
public class FileDownloadConfig {
    /**
     * Log tag used by the two region helpers below.
     */
    public static final String TAG = "DownloadFileCfg";
    // 默认忙时的重试时间间隔（以毫秒为单位）
    public static final int DEFAULT_BUSY_RETRY_INTERVAL = 10 * 1000;
    // 默认重试准备的时间间隔（以毫秒为单位）
    public static final int DEFAULT_PREPARE_RETRY_INTERVAL = 3 * 1000;
    /** 默认忙时的重试次数 */
    public static final int DEFAULT_RETRY_COUNT = 10;
    /**
     * Region addresses in the order getNextRegionAddress walks them: 5, 8, 9, 10, 11. A region's
     * position in that order (0 to 4) is the multiplier of FRAME_REGION_SIZE in
     * getCurrentTotalFrameIndex.
     */
    public static final int REGION_ADDRESS_5 = 0x5;
    public static final int REGION_ADDRESS_8 = 0x8;
    public static final int REGION_ADDRESS_9 = 0x9;
    public static final int REGION_ADDRESS_10 = 0xa;
    public static final int REGION_ADDRESS_11 = 0xb;
    /**
     * Frames per region: 0x10000 = 65536. It is the offset step between consecutive regions when
     * building a global frame index.
     */
    public static final long FRAME_REGION_SIZE = 0x10000L;
    /**
     * 自定义数据
     */
    public byte[] customData;
    /** 设备ID */
    public int equipId;
    /** 文件路径 */
    public String filePath;
    /**
     * 存放的路径
     */
    public String savePath;
    /** 压缩文件名 */
    public String zipFileName;
    /** 是否按标签使用长帧 */
    public boolean longFrameByTag;
    /** 要下载的文件的类型 */
    public int fileType;
    /** 重试准备的时间间隔（以毫秒为单位） */
    public int retryIntervalPrepare = DEFAULT_PREPARE_RETRY_INTERVAL;
    /** 忙时的重试时间间隔（以毫秒为单位） */
    public int retryIntervalBusy = DEFAULT_BUSY_RETRY_INTERVAL;
    /** 忙时的重试次数 */
    public int retryCountBusy = DEFAULT_RETRY_COUNT;
    /** 请求开始第一帧的重试次数 */
    public int startFrameRetryTime = 10;
    /** 帧的起始索引 */
    public long frameIndex;
    /** 每次下载文件所要下载的帧的数量 */
    public long frameStepLen = 1;
    // 最大帧数
    public long frameMaxCount = 0x7FFFFFFFL;
    // 接收数据请求的应用程序ID
    public int applicationId = -1;
    // 请求的会话ID
    public int sessionId = -1;
    /** 导出类型 */
    public int exportType;
    /** 是否已收到B0 */
    public boolean received;
    public boolean showProgress;
    /** 是否添加CRC16码 */
    public boolean addCrc;
    /** 是否长帧 */
    public boolean longFrame;
    /** 是否启用压缩 */
    public boolean compressed;
    public boolean binaryQuery;
    public boolean performanceDataCustomTime;
    public boolean downloadPerformanceData;
    /** 文件名 */
    public String name;

    /**
     * All fields start at their declared defaults: prepare retry 3000 ms, busy retry 10000 ms, 10
     * busy retries, 10 start-frame retries, step length 1, maximum count 0x7FFFFFFF, and
     * application and session ids of -1.
     */
    public FileDownloadConfig() {
    }

    public boolean isReceived() {
        return received;
    }

    public boolean isShowProgress() {
        return showProgress;
    }

    public void setAddCrc(boolean isAddCrc) {
        this.addCrc = isAddCrc;
    }

    public void setApplicationId(int applicationId) {
        this.applicationId = applicationId;
    }

    public void setBinaryQuery(boolean binaryQuery) {
        this.binaryQuery = binaryQuery;
    }

    public void setCompressed(boolean compressed) {
        this.compressed = compressed;
    }

    public void setCustomData(byte[] customData) {
        // Cloning keeps later edits by the caller out of the config. The argument must be
        // non-null, because clone is called on it directly.
        this.customData = customData.clone();
    }

    public void setDownloadPerformanceData(boolean performanceData) {
        this.downloadPerformanceData = performanceData;
    }

    public void setEquipId(int equipId) {
        this.equipId = equipId;
    }

    public void setExportType(int exportType) {
        this.exportType = exportType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public void setZipFileName(String zipFileName) {
        this.zipFileName = zipFileName;
    }

    public void setFrameIndex(long frameIndex) {
        this.frameIndex = frameIndex;
    }

    public void setFrameMaxCount(long frameMaxCount) {
        this.frameMaxCount = frameMaxCount;
    }

    public void setFrameStepLen(long frameStepLen) {
        this.frameStepLen = frameStepLen;
    }

    public void setLongFrame(boolean isLongFrame) {
        this.longFrame = isLongFrame;
    }

    public void setLongFrameByTag(boolean longFrameByTag) {
        this.longFrameByTag = longFrameByTag;
    }

    public void setPerformanceDataCustomTime(boolean customTime) {
        this.performanceDataCustomTime = customTime;
    }

    public void setReceived(boolean isReceved) {
        this.received = isReceved;
    }

    public void setRetryCountBusy(int retryCountBusy) {
        this.retryCountBusy = retryCountBusy;
    }

    public void setRetryIntervalBusy(int retryIntervalBusy) {
        this.retryIntervalBusy = retryIntervalBusy;
    }

    /**
     * 请求的会话ID
     *
     * @param sessionId 请求的会话ID
     */
    public void setSessionId(int sessionId) {
        this.sessionId = sessionId;
    }

    public void setShowProgress(boolean isShowProgress) {
        this.showProgress = isShowProgress;
    }

    /**
     * 获取应用程序ID
     *
     * @return 接收数据请求的应用程序ID
     */
    public int getApplicationId() {
        // Returns -1 until setApplicationId has been called.
        return applicationId;
    }

    public void setStartFrameRetryTime(int startFrameRetryTime) {
        // Zero is replaced by the field's initial value of 10, so passing 0 restores the default.
        // Negative values are stored as given.
        this.startFrameRetryTime = startFrameRetryTime == 0 ? 10 : startFrameRetryTime;
    }

    /**
     * 是否长帧
     *
     * @return 是否长帧
     */
    public boolean isLongFrame() {
        return longFrame;
    }

    /**
     * 是否使用压缩
     *
     * @return 是否使用压缩
     */
    public boolean isCompressed() {
        return compressed;
    }

    public void setRetryIntervalPrepare(int retryIntervalPrepare) {
        this.retryIntervalPrepare = retryIntervalPrepare;
    }

    public byte[] getCustomData() {
        // Null passes straight through when no custom data was set. Otherwise a clone is returned,
        // so callers cannot change the stored bytes.
        return customData == null ? null : customData.clone();
    }

    public int getEquipId() {
        return equipId;
    }

    public int getExportType() {
        return exportType;
    }

    public String getName() {
        return name;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getSavePath() {
        return savePath;
    }

    public int getFileType() {
        return fileType;
    }

    public String getZipFileName() {
        return zipFileName;
    }

    public long getFrameIndex() {
        return frameIndex;
    }

    public long getFrameMaxCount() {
        return frameMaxCount;
    }

    public long getFrameStepLen() {
        return frameStepLen;
    }

    /**
     * 获取要跳转到的地区的下一个地址
     * 根据当前地址序列为：5 --> 8 --> 9 --> 10 --> 11
     *
     * @param currentRegionAddress 当前区域地址
     * @return 下一个区域地址
     */
    public int getNextRegionAddress(int currentRegionAddress) {
        // Starts at 5 so that address 11 and any unlisted address both wrap back to region 5. For
        // example, 10 gives 11, 11 gives 5, and 7 gives 5.
        int nextRegionAddress = REGION_ADDRESS_5;
        // Region 5 is tested before the switch, but the result is the same as a switch case would
        // give: 5 moves to 8.
        if (currentRegionAddress == REGION_ADDRESS_5) {
            nextRegionAddress = REGION_ADDRESS_8;
        } else {
            switch (currentRegionAddress) {
                case REGION_ADDRESS_8:
                    nextRegionAddress = REGION_ADDRESS_9;
                    break;
                case REGION_ADDRESS_9:
                    nextRegionAddress = REGION_ADDRESS_10;
                    break;
                case REGION_ADDRESS_10:
                    nextRegionAddress = REGION_ADDRESS_11;
                    break;
                case REGION_ADDRESS_11:
                // Address 11 shares the default branch, so it keeps the initial value of 5 and the
                // walk starts over.
                default:
                    break;
            }
        }
        // Logs both addresses at info level on every call, so a full region walk leaves one line
        // per step.
        AppLogger.info(TAG, "getNextRegionAddress currentRegionAddress = "
                + currentRegionAddress + " nextRegionAddress = " + nextRegionAddress);
        return nextRegionAddress;
    }

    /**
     * 获取相应区域地址的当前总帧数索引
     *
     * @param regionAddress 区域地址索引
     * @param frameIndex 要查询区域的帧的索引
     * @return 总帧数的索引
     */
    public long getCurrentTotalFrameIndex(int regionAddress, long frameIndex) {
        // Starts from the region-local index, which is the result for region 5 and for any
        // unlisted address. Each listed region adds its position times 65536. For example, region
        // 9 with local frame 3 gives 2 × 65536 + 3 = 131075.
        long totalFrameIndex = frameIndex;
        switch (regionAddress) {
            case REGION_ADDRESS_5:
                break;
            case REGION_ADDRESS_8:
                totalFrameIndex = FRAME_REGION_SIZE + frameIndex;
                break;
            case REGION_ADDRESS_9:
                totalFrameIndex = FRAME_REGION_SIZE * 2 + frameIndex;
                break;
            case REGION_ADDRESS_10:
                totalFrameIndex = FRAME_REGION_SIZE * 3 + frameIndex;
                break;
            case REGION_ADDRESS_11:
                // The last region adds 4 × 65536. For example, region 11 with local frame 0 gives
                // 262144.
                totalFrameIndex = FRAME_REGION_SIZE * 4 + frameIndex;
                break;
            // An unlisted region address returns the local index unchanged, the same as region 5.
            default:
                break;
        }
        AppLogger.info(TAG, "getCurrentTotalFrameIndex nextRegionAddress = "
                + regionAddress + " nextFrameIndex = " + frameIndex + " nextTotalFrameIndex = " + totalFrameIndex);
        return totalFrameIndex;
    }

    public int getRetryCountBusy() {
        return retryCountBusy;
    }

    public int getRetryIntervalBusy() {
        return retryIntervalBusy;
    }

    /**
     * 获取请求的终端会话ID
     *
     * @return 请求的会话ID
     */
    public int getSessionId() {
        return sessionId;
    }

    public int getStartFrameRetryTime() {
        return startFrameRetryTime;
    }

    public int getRetryIntervalPrepare() {
        return retryIntervalPrepare;
    }

    public boolean isAddCrc() {
        return addCrc;
    }

    public boolean isBinaryQuery() {
        return binaryQuery;
    }

    public boolean isDownloadPerformanceData() {
        return downloadPerformanceData;
    }

    public boolean isLongFrameByTag() {
        return longFrameByTag;
    }

    public boolean isPerformanceDataCustomTime() {
        return performanceDataCustomTime;
    }
}
