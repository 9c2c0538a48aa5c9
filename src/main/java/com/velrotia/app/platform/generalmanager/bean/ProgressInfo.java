package com.velrotia.app.platform.generalmanager.bean;

public class ProgressInfo {
    private boolean data;
    private ProgressInfoBean detailData;
    private String message;
    private int progress;
    private int resultCode;
    private int state;
    private boolean restartApp;

    public boolean getData() {
        return data;
    }

    public void setData(boolean data) {
        this.data = data;
    }

    public ProgressInfoBean getDetailData() {
        return detailData;
    }

    public void setDetailData(ProgressInfoBean detailData) {
        this.detailData = detailData;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getResultCode() {
        return resultCode;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public boolean isRestartApp() {
        return restartApp;
    }

    public void setRestartApp(boolean restartApp) {
        this.restartApp = restartApp;
    }
}
