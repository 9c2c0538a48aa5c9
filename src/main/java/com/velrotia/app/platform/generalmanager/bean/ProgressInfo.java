/*
 * Serves as a generic result envelope for a long-running task. It carries a state, a progress
 * figure, a result code, a message, a payload of type T, an optional per-device breakdown and a
 * restart flag. Each constructor sets only the state plus a message or a payload. Every other
 * field keeps its Java default until its setter runs.
 */
package com.velrotia.app.platform.generalmanager.bean;

/**
 * 升级/传输进度: state -1 失败, 1 成功, 2 进行中(progress 为百分比).
 *
 * @param <T> 结果数据类型
 */
public class ProgressInfo<T> {
    public static final int STATE_FAILED = -1;
    public static final int STATE_SUCCEED = 1;
    public static final int STATE_RUNNING = 2;

    /**
     * With the no-argument constructor, state starts at 0, which matches none of the three
     * constants. It must be set before readers branch on it.
     */
    private int state;
    private int progress;
    private int resultCode;
    private String message;
    private T data;
    /**
     * detailData is null unless setDetailData is called. It holds the per-device breakdown.
     */
    private ProgressInfoBean detailData;
    /**
     * restartApp is false unless set.
     */
    private boolean restartApp;

    public ProgressInfo() {
    }

    public ProgressInfo(int state) {
        this.state = state;
    }

    public ProgressInfo(int state, String message) {
        this.state = state;
        this.message = message;
    }

    public ProgressInfo(int state, T data) {
        this.state = state;
        this.data = data;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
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

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public ProgressInfoBean getDetailData() {
        return detailData;
    }

    public void setDetailData(ProgressInfoBean detailData) {
        this.detailData = detailData;
    }

    public boolean isRestartApp() {
        return restartApp;
    }

    public void setRestartApp(boolean restartApp) {
        this.restartApp = restartApp;
    }
}
