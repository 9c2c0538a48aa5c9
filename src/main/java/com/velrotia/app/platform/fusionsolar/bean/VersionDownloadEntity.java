/*
 * Tracks one file in a download list: its name, an integer download status, whether it can be
 * selected and whether it is chosen. ifChoose has only a getter and starts false, while the other
 * three fields have setters.
 */
package com.velrotia.app.platform.fusionsolar.bean;

public class VersionDownloadEntity {
    private int downLoadStatus;
    private String fileName;
    private boolean ifCanSelect;
    private boolean ifChoose;

    public int getDownLoadStatus() {
        return downLoadStatus;
    }

    public String getFileName() {
        return fileName;
    }

    public boolean isIfCanSelect() {
        return ifCanSelect;
    }

    public boolean isIfChoose() {
        return ifChoose;
    }

    public void setDownLoadStatus(int downLoadStatus) {
        this.downLoadStatus = downLoadStatus;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setIfCanSelect(boolean ifCanSelect) {
        this.ifCanSelect = ifCanSelect;
    }
}
