/*
 * Carries the description of one upgrade package as a plain mutable bean that is filled through
 * setters and read back through getters, with no checks or logic in between. Unset strings stay
 * null and unset numbers stay 0. totalPackage starts false, while needShow and deleteEnabled start
 * true. There are two separate delete flags, canDelete and deleteEnabled, and nothing here ties
 * one to the other.
 */
package com.velrotia.app.platform.generalmanager.bean;

/**
 * 升级包信息
 */
public class UpgradePackageInfo {
    /**
     * 升级包是否能删除
     */
    private boolean canDelete;

    /**
     * 升级包分类
     */
    private String packageType;

    /**
     * 设备类型
     */
    private int equipType;

    /**
     * 设备名称
     */
    private String equipName;

    /**
     * 文件类型
     */
    private int fileType;

    /**
     * 文件类型名称
     */
    private String fileTypeName;

    /**
     * 版本名称
     */
    private String versionName;

    /**
     * 文件名称
     */
    private String fileName;

    /**
     * 设备连接方式
     */
    private int deviceConnectType;

    /**
     * 是否是完整包
     */
    private boolean totalPackage = false;

    /**
     * 是否需要显示
     */
    private boolean needShow = true;

    /**
     * 删除是否启用，默认启用
     */
    private boolean deleteEnabled = true;

    /**
     * info
     *
     * @param needShow 是否需要显示
     */
    public UpgradePackageInfo(boolean needShow) {
        // Only needShow is taken from the argument; totalPackage stays false and deleteEnabled
        // stays true.
        this.needShow = needShow;
    }

    /**
     * Keeps every field initialiser, so needShow and deleteEnabled are true and canDelete is
     * false.
     */
    public UpgradePackageInfo() {
    }

    public int getDeviceConnectType() {
        return deviceConnectType;
    }

    public String getEquipName() {
        return equipName;
    }

    public int getEquipType() {
        return equipType;
    }

    public String getFileName() {
        return fileName;
    }

    public int getFileType() {
        return fileType;
    }

    public String getFileTypeName() {
        return fileTypeName;
    }

    public String getPackageType() {
        return packageType;
    }

    public String getVersionName() {
        return versionName;
    }

    /**
     * canDelete has no initialiser, so it is false until setCanDelete(true) is called, unlike
     * deleteEnabled, which starts true.
     */
    public boolean isCanDelete() {
        return canDelete;
    }

    public boolean isDeleteEnabled() {
        return deleteEnabled;
    }

    public boolean isNeedShow() {
        return needShow;
    }

    public boolean isTotalPackage() {
        return totalPackage;
    }

    public void setCanDelete(boolean canDelete) {
        this.canDelete = canDelete;
    }

    public void setDeleteEnabled(boolean deleteEnabled) {
        this.deleteEnabled = deleteEnabled;
    }

    public void setDeviceConnectType(int deviceConnectType) {
        this.deviceConnectType = deviceConnectType;
    }

    public void setEquipName(String equipName) {
        this.equipName = equipName;
    }

    public void setEquipType(int equipType) {
        this.equipType = equipType;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public void setFileTypeName(String fileTypeName) {
        this.fileTypeName = fileTypeName;
    }

    public void setNeedShow(boolean needShow) {
        this.needShow = needShow;
    }

    public void setPackageType(String packageType) {
        this.packageType = packageType;
    }

    public void setTotalPackage(boolean totalPackage) {
        this.totalPackage = totalPackage;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    @Override
    public String toString() {
        // Built by string concatenation, so a null string field prints as null between its quotes,
        // e.g. fileName='null'. The prefix reads UploadPackageInfo, and deleteEnabled is quoted
        // like a string. deviceConnectType, totalPackage and needShow are not part of the text.
        return "UploadPackageInfo{"
                + "canDelete=" + canDelete
                + ", packageType='" + packageType + '\''
                + ", equipType=" + equipType
                + ", equipName='" + equipName + '\''
                + ", fileType=" + fileType
                + ", fileTypeName='" + fileTypeName + '\''
                + ", versionName='" + versionName + '\''
                + ", fileName='" + fileName + '\''
                + ", deleteEnabled='" + deleteEnabled + '\''
                + '}';
    }
}
