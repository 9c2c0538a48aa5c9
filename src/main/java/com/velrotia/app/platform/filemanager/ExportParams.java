package com.velrotia.app.platform.filemanager;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

/**
 * 下载数据模型
 */
public class ExportParams {
    /**
     * 小周期
     */
    public static final int SMALL_CYCLE_OPTION = 2;

    /**
     * 中周期
     */
    public static final int MEDIUM_CYCLE_OPTION = 4;

    /**
     * 大周期
     */
    public static final int LARGE_CYCLE_OPTION = 10;

    /**
     * 下载文件数量不限
     */
    public static final int NO_LIMIT = Integer.MAX_VALUE;

    /**
     * 无效值
     */
    public static final int INVALID_VALUE = -1;

    /**
     * 1小时的分钟数
     */
    public static final int MINUTES_PER_HOUR = 60;

    /**
     * 1天的分钟数
     */
    public static final int MINUTES_PER_DAY = 24 * MINUTES_PER_HOUR;

    /**
     * 30天的分钟数
     */
    public static final int MINUTES_PER_MONTH = MINUTES_PER_DAY * 30;

    /**
     * 设备ID
     */
    private String deviceId;
    /**
     * 设备名称
     */
    private String deviceName;
    /**
     * 起始日期
     */
    private String startDate;

    /**
     * 结束日期
     */
    private String endDate;

    /**
     * 当前日期
     */
    private String currentDate;

    /**
     * 文件总数
     */
    private int fileCount;

    /**
     * 同步标志
     */
    private int synNo;

    /**
     * 重试次数
     */
    private int queryFileRetryCount;

    /**
     * 文件路径
     */
    private List<String> filePathList;

    /**
     * 下载总数
     */
    private long downloadTotalNumber;

    /**
     * 2进制文件起始日期对应的Region
     */
    private int startDateRegionAddress;

    /**
     * 2进制文件起始日期对应的Region的Index
     */
    private long startDateRegionIndex;

    /**
     * 2进制文件结束日期对应的Region
     */
    private int endDateRegionAddress;

    /**
     * 2进制文件结束日期对应的Region的Index
     */
    private long endDateRegionIndex;

    /**
     * 是否2进制接口查询
     */
    private boolean binaryQuery;

    /**
     * 导出功能类型
     */
    private int exportFunctionType;

    /**
     * Same types as the matching fields in FileDownloadItem (int address, long index), so values
     * can be copied across without conversion.
     */
    private int binaryQueryRegionAddress;

    private long binaryQueryIndex;

    /**
     * The default is MINUTES_PER_HOUR, which puts logCycle in minutes: 60 is one hour,
     * MINUTES_PER_DAY is 24 × 60 = 1440, and MINUTES_PER_MONTH is 1440 × 30 = 43200, which still
     * fits in an int.
     */
    private int logCycle = MINUTES_PER_HOUR;

    /**
     * Defaults to 2 and is stored unchecked.
     */
    private int logTime = 2;

    /**
     * false unless set, so new instances take the other path.
     */
    private boolean newProcess;

    /**
     * 获取 binaryQueryIndex
     *
     * @return long
     */
    public long getBinaryQueryIndex() {
        return binaryQueryIndex;
    }

    /**
     * 设置 binaryQueryIndex
     *
     * @param binaryQueryIndex binaryQueryIndex
     */
    public void setBinaryQueryIndex(long binaryQueryIndex) {
        this.binaryQueryIndex = binaryQueryIndex;
    }

    /**
     * 获取 binaryQueryRegionAddress
     *
     * @return int
     */
    public int getBinaryQueryRegionAddress() {
        return binaryQueryRegionAddress;
    }

    /**
     * 设置 binaryQueryRegionAddress
     *
     * @param binaryQueryRegionAddress binaryQueryRegionAddress
     */
    public void setBinaryQueryRegionAddress(int binaryQueryRegionAddress) {
        this.binaryQueryRegionAddress = binaryQueryRegionAddress;
    }

    /**
     * 获取 deviceId
     *
     * @return String
     */
    public String getDeviceId() {
        return deviceId;
    }

    /**
     * 设置 deviceId
     *
     * @param deviceId deviceId
     */
    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * 获取 deviceName
     *
     * @return String
     */
    public String getDeviceName() {
        return deviceName;
    }

    /**
     * 设置 deviceName
     *
     * @param deviceName deviceName
     */
    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    /**
     * 获取 startDate
     *
     * @return String
     */
    public String getStartDate() {
        return startDate;
    }

    /**
     * 设置 startDate
     *
     * @param startDate startDate
     */
    public void setStartDate(String startDate) {
        // Dates are plain strings; no format is checked here, and startDate is not checked to come
        // before endDate.
        this.startDate = startDate;
    }

    /**
     * 获取 endDate
     *
     * @return String
     */
    public String getEndDate() {
        return endDate;
    }

    /**
     * 设置 endDate
     *
     * @param endDate endDate
     */
    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    /**
     * 获取 currentDate
     *
     * @return String
     */
    public String getCurrentDate() {
        return currentDate;
    }

    /**
     * 设置 currentDate
     *
     * @param currentDate currentDate
     */
    public void setCurrentDate(String currentDate) {
        this.currentDate = currentDate;
    }

    /**
     * 获取 fileCount
     *
     * @return FileCount
     */
    public int getFileCount() {
        return fileCount;
    }

    /**
     * 设置 fileCount
     *
     * @param fileCount fileCount
     */
    public void setFileCount(int fileCount) {
        // NO_LIMIT is Integer.MAX_VALUE, so adding anything to it wraps to a negative number;
        // compare against it rather than doing arithmetic with it.
        this.fileCount = fileCount;
    }

    /**
     * 获得同步标志
     *
     * @return 同步标志
     */
    public int getSynNo() {
        return synNo;
    }

    /**
     * 设置同步标志
     *
     * @param synNo 同步标志
     */
    public void setSynNo(int synNo) {
        this.synNo = synNo;
    }

    /**
     * 获取 queryFileRetryCount
     *
     * @return int
     */
    public int getQueryFileRetryCount() {
        return queryFileRetryCount;
    }

    /**
     * 设置 queryFileRetryCount
     *
     * @param queryFileRetryCount queryFileRetryCount
     */
    public void setQueryFileRetryCount(int queryFileRetryCount) {
        // Not bounded here; whatever count is set is returned as is.
        this.queryFileRetryCount = queryFileRetryCount;
    }

    /**
     * 获取 filePathList
     *
     * @return List<String>
     */
    public List<String> getFilePathList() {
        // Returns the held list, not a copy; null until set.
        return filePathList;
    }

    /**
     * 设置 filePathList
     *
     * @param filePathList filePathList
     */
    public void setFilePathList(List<String> filePathList) {
        this.filePathList = filePathList;
    }

    /**
     * 获取 downloadTotalNumber
     *
     * @return long
     */
    public long getDownloadTotalNumber() {
        return downloadTotalNumber;
    }

    /**
     * 设置 downloadTotalNumber
     *
     * @param downloadTotalNumber downloadTotalNumber
     */
    public void setDownloadTotalNumber(long downloadTotalNumber) {
        // A long, unlike the int fileCount, so totals above Integer.MAX_VALUE fit.
        this.downloadTotalNumber = downloadTotalNumber;
    }

    /**
     * 获取 startDateRegionAddress
     *
     * @return int
     */
    public int getStartDateRegionAddress() {
        return startDateRegionAddress;
    }

    /**
     * 设置 startDateRegionAddress
     *
     * @param startDateRegionAddress startDateRegionAddress
     */
    public void setStartDateRegionAddress(int startDateRegionAddress) {
        // Each region is an int address with a long index, for the start date and the end date
        // alike.
        this.startDateRegionAddress = startDateRegionAddress;
    }

    /**
     * 获取 startDateRegionIndex
     *
     * @return long
     */
    public long getStartDateRegionIndex() {
        return startDateRegionIndex;
    }

    /**
     * 设置 startDateRegionIndex
     *
     * @param startDateRegionIndex startDateRegionIndex
     */
    public void setStartDateRegionIndex(long startDateRegionIndex) {
        this.startDateRegionIndex = startDateRegionIndex;
    }

    /**
     * 获取 endDateRegionAddress
     *
     * @return int
     */
    public int getEndDateRegionAddress() {
        return endDateRegionAddress;
    }

    /**
     * 设置 endDateRegionAddress
     *
     * @param endDateRegionAddress endDateRegionAddress
     */
    public void setEndDateRegionAddress(int endDateRegionAddress) {
        this.endDateRegionAddress = endDateRegionAddress;
    }

    /**
     * 获取 endDateRegionIndex
     *
     * @return long
     */
    public long getEndDateRegionIndex() {
        return endDateRegionIndex;
    }

    /**
     * 设置 endDateRegionIndex
     *
     * @param endDateRegionIndex endDateRegionIndex
     */
    public void setEndDateRegionIndex(long endDateRegionIndex) {
        this.endDateRegionIndex = endDateRegionIndex;
    }

    /**
     * 获取 binaryQuery
     *
     * @return boolean
     */
    public boolean isBinaryQuery() {
        return binaryQuery;
    }

    /**
     * 设置 binaryQuery
     *
     * @param binaryQuery binaryQuery
     */
    public void setBinaryQuery(boolean binaryQuery) {
        // Only a flag. The region address and index fields are set on their own and are not
        // cleared when this is false.
        this.binaryQuery = binaryQuery;
    }

    /**
     * 获取 exportFunctionType
     *
     * @return int
     */
    public int getExportFunctionType() {
        return exportFunctionType;
    }

    /**
     * 设置 exportFunctionType
     *
     * @param exportFunctionType exportFunctionType
     */
    public void setExportFunctionType(int exportFunctionType) {
        this.exportFunctionType = exportFunctionType;
    }

    /**
     * 获取 logCycle
     *
     * @return int
     */
    public int getLogCycle() {
        return logCycle;
    }

    /**
     * 设置 logCycle
     *
     * @param logCycle logCycle
     */
    public void setLogCycle(int logCycle) {
        this.logCycle = logCycle;
    }

    /**
     * 获取 logTime
     *
     * @return int
     */
    public int getLogTime() {
        return logTime;
    }

    /**
     * 设置 logTime
     *
     * @param logTime logTime
     */
    public void setLogTime(int logTime) {
        this.logTime = logTime;
    }

    /**
     * 获取 newProcess
     *
     * @return boolean
     */
    public boolean isNewProcess() {
        return newProcess;
    }

    /**
     * 设置 newProcess
     *
     * @param newProcess boolean
     */
    public void setNewProcess(boolean newProcess) {
        this.newProcess = newProcess;
    }

    /**
     * 导出类型
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ExportTypeDef {

    }

    /**
     * 日志周期
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface LogCycleDef {

    }

}
