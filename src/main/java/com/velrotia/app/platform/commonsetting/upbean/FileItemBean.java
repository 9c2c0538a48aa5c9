package com.velrotia.app.platform.commonsetting.upbean;

public class FileItemBean {
    private String fileName;
    private String path;
    private String dateTime;
    private String sizeName;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public void setSizeName(String sizeName) {
        this.sizeName = sizeName;
    }
}
