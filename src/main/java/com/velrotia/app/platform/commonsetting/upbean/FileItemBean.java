/*
 * Holds one file entry as four plain strings (name, path, time text and size text) with no parsing
 * or checks; UploadCertConfigBean keeps a list of these as an item's file value.
 */
package com.velrotia.app.platform.commonsetting.upbean;

public class FileItemBean {
    private String fileName;
    private String path;

    private String dateTime;
    private String sizeName;

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public String getSizeName() {
        return sizeName;
    }

    public void setSizeName(String sizeName) {
        this.sizeName = sizeName;
    }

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
}
