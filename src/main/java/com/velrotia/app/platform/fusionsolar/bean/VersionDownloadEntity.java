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
}
