/*
 * Holds the state of one file-selection entry: a title and type, the chosen file's path, directory
 * and name, a key value, and boolean flags for upload state and the options the entry needs. It
 * has no logic, and every field is read and written directly through its own getter and setter.
 */
package com.velrotia.app.configuration.bean;

/**
 * FileSelectItem
 */
public class FileSelectItem {

    private String title;
    private String type;
    private String filePath;
    /**
     * Kept as a plain String with no checks, and setting it does not change changeKeyValue or
     * hasUploadKeyValue.
     */
    private String keyValue;
    private String fileDir;
    private String fileName;
    /**
     * hasUploadFile and hasUploadKeyValue are separate flags, so a file and its key value can be
     * marked uploaded independently of each other.
     */
    private boolean hasUploadFile;
    private boolean hasUploadKeyValue;
    private boolean changeKeyValue;
    /**
     * isSecretRequired and needActive start true, unlike every other flag, so a new item has both
     * set until a caller clears them with setSecretRequired(false) or setNeedActive(false).
     */
    private boolean isSecretRequired = true;
    private boolean isUploadSingleCaCer;
    private boolean liteCa;
    private boolean multiCa;
    private boolean needActive = true;

    /**
     * Leaves every String null, while the two-argument constructor sets only title and type; the
     * path, directory, name and key value always come from setters.
     */
    public FileSelectItem() {
    }

    public FileSelectItem(String title, String type) {
        this.title = title;
        this.type = type;
    }

    public String getFileDir() {
        return fileDir;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getKeyValue() {
        return keyValue;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public boolean isChangeKeyValue() {
        return changeKeyValue;
    }

    public boolean isHasUploadFile() {
        return hasUploadFile;
    }

    public boolean isHasUploadKeyValue() {
        return hasUploadKeyValue;
    }

    public boolean isLiteCa() {
        return liteCa;
    }

    public boolean isMultiCa() {
        return multiCa;
    }

    public boolean isNeedActive() {
        return needActive;
    }

    public boolean isSecretRequired() {
        return isSecretRequired;
    }

    public boolean isUploadSingleCaCer() {
        return isUploadSingleCaCer;
    }

    public void setChangeKeyValue(boolean changeKeyValue) {
        this.changeKeyValue = changeKeyValue;
    }

    public void setFileDir(String fileDir) {
        this.fileDir = fileDir;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setHasUploadFile(boolean hasUploadFile) {
        this.hasUploadFile = hasUploadFile;
    }

    public void setHasUploadKeyValue(boolean hasUploadKeyValue) {
        this.hasUploadKeyValue = hasUploadKeyValue;
    }

    public void setKeyValue(String keyValue) {
        this.keyValue = keyValue;
    }

    public void setLiteCa(boolean liteCa) {
        this.liteCa = liteCa;
    }

    public void setMultiCa(boolean multiCa) {
        this.multiCa = multiCa;
    }

    public void setNeedActive(boolean needActive) {
        this.needActive = needActive;
    }

    public void setSecretRequired(boolean secretRequired) {
        isSecretRequired = secretRequired;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUploadSingleCaCer(boolean uploadSingleCaCer) {
        isUploadSingleCaCer = uploadSingleCaCer;
    }
}
