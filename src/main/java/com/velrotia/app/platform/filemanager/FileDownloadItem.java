/*
 * Tracks one step of a file transfer, and FileManagerApi and ElvomexFileApi emit these items
 * through their Observables. The status takes one of the constants below: 1, 0, -1 or -999 for
 * downloads, 11, 10 or a negative failure code for uploads, and 99 for none. Each item also
 * carries progress, byte counts, the file index and count, a result code, a message, the device,
 * the file type and the binary-query position. The transfer setters return this, so a producer can
 * write new FileDownloadItem().setStatus(DOWN_LOADING).setProgress(40). The file content is copied
 * whenever it is set or read, but every other reference is shared.
 */
package com.velrotia.app.platform.filemanager;

import androidx.annotation.Keep;

/**
 * 远程下载模块 实体对象
 */
@Keep
public class FileDownloadItem {
    /** 下载结束（成功）标志 */
    public static final int DOWN_LOAD_SUCCESS = 0;
    /** 正在下载标志 */
    public static final int DOWN_LOADING = 1;
    /** 下载结束（失败）标志 */
    public static final int DOWN_LOAD_FAIL = -1;
    /** 下载超时 */
    public static final int DOWN_LOAD_TIME_OUT = -999;
    /** 上传结束（成功）标志 */
    public static final int UP_LOAD_SUCCESS = 10;
    /** 正在上传标志 */
    public static final int UP_LOADING = 11;
    /** 无状态 */
    public static final int NONE = 99;
    /** 上传结束（失败）标志 */
    public static final int UP_LOAD_FAIL = -11;
    /** 上传结束（超时）标志 */
    public static final int UP_LOAD_TIME_OUT = -12;
    /** 上传文件检查失败标识 */
    public static final int UP_LOAD_FILE_CHECK_FAILED = -101;
    /** 升级包的新版本与当前设备版本一致，禁止升级 */
    public static final int UP_LOAD_NO_NEED_UPGRADE = -102;
    /** 其他用户正在升级 */
    public static final int UP_LOAD_UPGRADING_BY_ANOTHER = -103;

    /**
     * 下载进度
     */
    int progress;
    /**
     * 下载状态
     */
    int status;
    /**
     * 文件路径(全)
     */
    String filePath;
    /**
     * 文件名
     */
    String fileName;
    /**
     * 文件当前长度
     */
    long currentLen;
    /**
     * 文件总长度
     */
    long totalLen;
    /**
     * 当前文件索引
     */
    int fileIndex;
    /**
     * 文件总数
     */
    int fileCount;
    /**
     * 结果码
     */
    int resultCode;
    /**
     * 消息
     */
    String message;
    /**
     * 文件内容数组
     */
    byte[] fileContent;

    /**
     * 设备ID
     */
    private String deviceId;

    /**
     * 文件类型
     */
    private int fileType;

    /**
     * Keeps the binary-query time in three forms (text, raw bytes and milliseconds), and no code
     * here keeps the three in step with each other.
     */
    private String binaryQueryTime;
    private byte[] binaryQueryTimeByte;
    private long binaryQueryTimeMills;
    /**
     * The index and region address use the same names as the fields in ExportParams, so a caller
     * can copy them across one to one.
     */
    private long binaryQueryIndex;
    private int binaryQueryRegionAddress;
    // 当前文件是否需要被激活，默认需要
    private boolean needActive = true;

    /**
     * Holds any extra payload without a type, so callers must cast it back to whatever type they
     * stored.
     */
    private Object obj;

    /**
     * 下载进度
     *
     * @param progress int
     * @param status   int
     */
    public FileDownloadItem(int progress, int status) {
        // Shortcut for progress updates: every other field keeps its default of zero or null, and
        // needActive stays true.
        this.progress = progress;
        this.status = status;
    }

    /**
     * With this constructor status starts at 0, which is the same value as DOWN_LOAD_SUCCESS, so
     * set the status explicitly before the item is emitted.
     */
    public FileDownloadItem() {
    }

    public byte[] getFileContent() {
        // Returns a copy so that callers cannot change the stored bytes, and a null array is
        // returned as null.
        return fileContent == null ? null : fileContent.clone();
    }

    public FileDownloadItem setFileContent(byte[] fileContent) {
        // Copies the argument, so later writes to the caller's array do not change this item, and
        // passing null clears the content.
        this.fileContent = fileContent == null ? null : fileContent.clone();

        return this;
    }

    public int getFileIndex() {
        return fileIndex;
    }

    public FileDownloadItem setFileIndex(int fileIndex) {
        this.fileIndex = fileIndex;
        return this;
    }

    public int getFileCount() {
        return fileCount;
    }

    public FileDownloadItem setFileCount(int fileCount) {
        this.fileCount = fileCount;
        return this;
    }

    public long getCurrentLen() {
        return currentLen;
    }

    public FileDownloadItem setCurrentLen(long currentLen) {
        this.currentLen = currentLen;
        return this;
    }

    public long getTotalLen() {
        return totalLen;
    }

    public FileDownloadItem setTotalLen(long totalLen) {
        this.totalLen = totalLen;
        return this;
    }

    public String getFileName() {
        return fileName;
    }

    public FileDownloadItem setFileName(String fileName) {
        this.fileName = fileName;
        return this;
    }

    public int getProgress() {
        return progress;
    }

    /**
     * Does not check the range, so any int is stored exactly as given.
     */
    public FileDownloadItem setProgress(int progress) {
        this.progress = progress;
        return this;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Does not check the value against the status constants, so any int is kept.
     */
    public FileDownloadItem setStatus(int status) {
        this.status = status;
        return this;
    }

    public String getFilePath() {
        return filePath;
    }

    public FileDownloadItem setFilePath(String filePath) {
        this.filePath = filePath;
        return this;
    }

    public int getResultCode() {
        return resultCode;
    }

    public FileDownloadItem setResultCode(int resultCode) {
        this.resultCode = resultCode;
        return this;
    }

    public String getMessage() {
        return message;
    }

    public FileDownloadItem setMessage(String message) {
        this.message = message;
        return this;
    }

    public String getDeviceId() {
        return deviceId;
    }

    /**
     * Returns void, unlike the transfer setters above, so a chain of calls has to end before this
     * one.
     */
    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public String getBinaryQueryTime() {
        return binaryQueryTime;
    }

    public void setBinaryQueryTime(String binaryQueryTime) {
        this.binaryQueryTime = binaryQueryTime;
    }

    public byte[] getBinaryQueryTimeByte() {
        // Returns the stored array itself rather than a copy as getFileContent does, so a caller's
        // edits change this item.
        return binaryQueryTimeByte;
    }

    public void setBinaryQueryTimeByte(byte[] binaryQueryTimeByte) {
        // Keeps the caller's array without copying it.
        this.binaryQueryTimeByte = binaryQueryTimeByte;
    }

    public long getBinaryQueryTimeMills() {
        return binaryQueryTimeMills;
    }

    public void setBinaryQueryTimeMills(long binaryQueryTimeMills) {
        this.binaryQueryTimeMills = binaryQueryTimeMills;
    }

    public long getBinaryQueryIndex() {
        return binaryQueryIndex;
    }

    public void setBinaryQueryIndex(long binaryQueryIndex) {
        this.binaryQueryIndex = binaryQueryIndex;
    }

    public int getBinaryQueryRegionAddress() {
        return binaryQueryRegionAddress;
    }

    public void setBinaryQueryRegionAddress(int binaryQueryRegionAddress) {
        this.binaryQueryRegionAddress = binaryQueryRegionAddress;
    }

    public boolean isNeedActive() {
        return needActive;
    }

    /**
     * The default is true, so an item whose content should not be activated needs an explicit
     * false.
     */
    public void setNeedActive(boolean needActive) {
        this.needActive = needActive;
    }

    public Object getObj() {
        return obj;
    }

    public void setObj(Object obj) {
        this.obj = obj;
    }
}
