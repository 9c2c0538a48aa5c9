/*
 * Holds the state of one export-and-download task for a device, as an expandable node of a tree
 * list: device identity, the files to fetch and which one is current, progress and state with a
 * message, the start and end of the date range, binary query settings, and two timing values for
 * generating and polling the export. The class only stores values, and callers move the task on
 * through its setters. clone gives them a copy to change without sharing the same ExportFileInfo
 * reference.
 */
package com.velrotia.app.configuration.bean;

import androidx.annotation.Nullable;

import com.velrotia.app.base.util.Kits;
import com.velrotia.app.configuration.R;
import com.velrotia.app.platform.generalmanager.bean.ExportFileInfo;

import java.util.List;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

/**
 * 文件下载项
 */
public class ExportFileDownloadItem extends BaseExpandNode implements Cloneable {
    /**
     * filePathList holds several paths while filePath holds one, and the class ties neither to
     * curFileIndex, so callers keep them in step.
     */
    private List<String> filePathList;
    private String filePath;
    private String deviceId;
    private String deviceTypeId;
    private String deviceName;
    private String curFileName;
    // 当前下载的文件的index
    private int curFileIndex;
    /**
     * No range is enforced: setProgress stores any int as given, and getProgressText shows it
     * unchanged.
     */
    private int progress;
    private int state;
    /**
     * Only stored here, because the class never increments or resets it; any retry counting is
     * done by the caller through setQueryFileRetryCount.
     */
    private int queryFileRetryCount;
    private boolean check;
    private boolean isNewProcess;
    private ExportFileInfo exportFileInfo;
    /**
     * Starts as the text of R.string.export_file_fail_message, read through Kits.getString when
     * the item is constructed, so an item reports that text until setStateMessage replaces it.
     */
    private String stateMessage = Kits.getString(R.string.export_file_fail_message);
    // 生成时长
    private int exportTime = 2;
    // 查询间隔
    private int exportCycle = 60;
    /**
     * Not tied to curFileIndex or filePathList, and nothing here keeps curFileIndex below this
     * count.
     */
    private int totalFileCount;
    private boolean collectLogOver;
    private List<BaseNode> childNode;
    /**
     * The range start and end are each stored as a date string with an int region address and a
     * long region index, all set independently; the class does not check that the start comes
     * before the end.
     */
    private String startDate;
    private int startDateRegionAddress;
    private long startDateRegionIndex;
    private String endDate;
    private int endDateRegionAddress;
    private long endDateRegionIndex;
    private long binaryQueryIndex;
    /**
     * Defaults to 5, not 0, so an item never given a type through setBinaryQueryFileType still
     * reports 5.
     */
    private int binaryQueryFileType = 5;
    private long downloadTotalNumber;
    /**
     * 是否是二进制方式查询
     */
    private boolean isBinaryQuery;
    private String paramPageUrl;
    /**
     * 当前日期
     */
    private String currentDate;


    public int getBinaryQueryFileType() {
        return binaryQueryFileType;
    }

    public long getBinaryQueryIndex() {
        return binaryQueryIndex;
    }

    /**
     * Null until setChildNode is called, because nothing in this class creates the list.
     */
    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
        return childNode;
    }

    public int getCurFileIndex() {
        return curFileIndex;
    }

    public String getCurFileName() {
        return curFileName;
    }

    public String getCurrentDate() {
        return currentDate;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceTypeId() {
        return deviceTypeId;
    }

    public long getDownloadTotalNumber() {
        return downloadTotalNumber;
    }

    public String getEndDate() {
        return endDate;
    }

    public int getEndDateRegionAddress() {
        return endDateRegionAddress;
    }

    public long getEndDateRegionIndex() {
        return endDateRegionIndex;
    }

    public int getExportCycle() {
        return exportCycle;
    }

    public ExportFileInfo getExportFileInfo() {
        return exportFileInfo;
    }

    public int getExportTime() {
        return exportTime;
    }

    public String getFilePath() {
        return filePath;
    }

    public List<String> getFilePathList() {
        return filePathList;
    }

    public String getParamPageUrl() {
        return paramPageUrl;
    }

    public int getProgress() {
        return progress;
    }

    /**
     * Appends a percent sign to the raw value: progress 45 gives "45%", and 0 gives "0%".
     */
    public String getProgressText() {
        return progress + "%";
    }

    public int getQueryFileRetryCount() {
        return queryFileRetryCount;
    }

    public String getStartDate() {
        return startDate;
    }

    public int getStartDateRegionAddress() {
        return startDateRegionAddress;
    }

    public long getStartDateRegionIndex() {
        return startDateRegionIndex;
    }

    public int getState() {
        return state;
    }

    public String getStateMessage() {
        return stateMessage;
    }

    public int getTotalFileCount() {
        return totalFileCount;
    }

    public boolean isBinaryQuery() {
        return isBinaryQuery;
    }

    public boolean isCheck() {
        return check;
    }

    public boolean isCollectLogOver() {
        return collectLogOver;
    }

    public boolean isNewProcess() {
        return isNewProcess;
    }

    public void setBinaryQuery(boolean binaryQuery) {
        isBinaryQuery = binaryQuery;
    }

    public void setBinaryQueryFileType(int binaryQueryFileType) {
        this.binaryQueryFileType = binaryQueryFileType;
    }

    public void setBinaryQueryIndex(long binaryQueryIndex) {
        this.binaryQueryIndex = binaryQueryIndex;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public void setChildNode(List<BaseNode> childNode) {
        this.childNode = childNode;
    }

    public void setCollectLogOver(boolean collectLogOver) {
        this.collectLogOver = collectLogOver;
    }

    public void setCurFileIndex(int curFileIndex) {
        this.curFileIndex = curFileIndex;
    }

    public void setCurFileName(String curFileName) {
        this.curFileName = curFileName;
    }

    public void setCurrentDate(String currentDate) {
        this.currentDate = currentDate;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDeviceTypeId(String deviceTypeId) {
        this.deviceTypeId = deviceTypeId;
    }

    public void setDownloadTotalNumber(long downloadTotalNumber) {
        this.downloadTotalNumber = downloadTotalNumber;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setEndDateRegionAddress(int endDateRegionAddress) {
        this.endDateRegionAddress = endDateRegionAddress;
    }

    public void setEndDateRegionIndex(long endDateRegionIndex) {
        this.endDateRegionIndex = endDateRegionIndex;
    }

    public void setExportCycle(int exportCycle) {
        this.exportCycle = exportCycle;
    }

    public void setExportFileInfo(ExportFileInfo exportFileInfo) {
        this.exportFileInfo = exportFileInfo;
    }

    public void setExportTime(int exportTime) {
        this.exportTime = exportTime;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setFilePathList(List<String> filePathList) {
        this.filePathList = filePathList;
    }

    public void setNewProcess(boolean newProcess) {
        isNewProcess = newProcess;
    }

    public void setParamPageUrl(String paramPageUrl) {
        this.paramPageUrl = paramPageUrl;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setQueryFileRetryCount(int queryFileRetryCount) {
        this.queryFileRetryCount = queryFileRetryCount;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setStartDateRegionAddress(int startDateRegionAddress) {
        this.startDateRegionAddress = startDateRegionAddress;
    }

    public void setStartDateRegionIndex(long startDateRegionIndex) {
        this.startDateRegionIndex = startDateRegionIndex;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setStateMessage(String stateMessage) {
        this.stateMessage = stateMessage;
    }

    public void setTotalFileCount(int totalFileCount) {
        this.totalFileCount = totalFileCount;
    }

    /**
     * super.clone copies the fields one by one, so the copy shares filePathList, childNode and the
     * other references with this item; only exportFileInfo is replaced below.
     */
    @Override
    public ExportFileDownloadItem clone() {
        ExportFileDownloadItem exportFileDownloadItem;
        try {
            exportFileDownloadItem = (ExportFileDownloadItem) super.clone();
        } catch (CloneNotSupportedException e) {
            // Reached only if super.clone throws, and then the copy starts from field defaults and
            // keeps only the exportFileInfo assigned next.
            exportFileDownloadItem = new ExportFileDownloadItem();
        }
        // Gives the copy the result of exportFileInfo.clone() instead of the shared reference, and
        // a null exportFileInfo stays null.
        exportFileDownloadItem.exportFileInfo = exportFileInfo == null ? null : exportFileInfo.clone();
        return exportFileDownloadItem;
    }
}
