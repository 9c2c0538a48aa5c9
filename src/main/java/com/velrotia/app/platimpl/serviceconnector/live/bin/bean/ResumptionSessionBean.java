/*
 * Stores one resumable session's file transfer state: the session id, file path, progress, length,
 * export type, start time and stage. A new bean starts at stage STAGE_INIT with a start time of 0.
 * The STAGE constants mark the preparation and transmission phases.
 */
package com.velrotia.app.platimpl.serviceconnector.live.bin.bean;

import androidx.annotation.Keep;

/**
 * 用于断点缓存记录会话ID和相关信息
 */
@Keep
public class ResumptionSessionBean {
    /**
     * 初始状态
     */
    public static final int STAGE_INIT = 0;
    /**
     * 准备连接阶段
     */
    public static final int STAGE_PREPARATION = 1;
    /**
     * 文件传输阶段
     */
    public static final int STAGE_TRANSMISSION = 2;
    /**
     * sessionId and exportType are boxed and stay null until set.
     */
    private Integer sessionId;
    private String filePath;
    /**
     * Progress and length are plain ints, so both default to 0.
     */
    private int progress;
    private int length;
    private Integer exportType;
    private long startTime;
    /**
     * Expected to hold one of the STAGE constants, though setStage accepts any int.
     */
    private int stage;

    /**
     * Sets the starting stage and a zero start time explicitly.
     */
    public ResumptionSessionBean() {
        stage = STAGE_INIT;
        startTime = 0L;
    }

    public Integer getExportType() {
        return exportType;
    }

    public String getFilePath() {
        return filePath;
    }

    public int getLength() {
        return length;
    }

    public int getProgress() {
        return progress;
    }

    public Integer getSessionId() {
        return sessionId;
    }

    public int getStage() {
        return stage;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setExportType(Integer exportType) {
        this.exportType = exportType;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setSessionId(Integer sessionId) {
        this.sessionId = sessionId;
    }

    public void setStage(int stage) {
        this.stage = stage;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }
}
