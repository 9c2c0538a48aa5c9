/*
 * Describes one entry of a log list: its ids, name, file data and display text, with ints for
 * progress, result and visibility, and a check flag. Only progress, the visibility flags for
 * progress and result, result and check can be changed through setters.
 */
package com.velrotia.app.platform.generalmanager.bean;

import com.fasterxml.jackson.annotation.JsonAutoDetect;

/**
 * Field visibility ANY lets Jackson read and write the private fields directly. That is how
 * childId, displayExp, fileName, fileType, groupId, name and visible get their values, since they
 * have getters but no setters.
 */
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
public class LogItemInfo {
    private int childId;
    private String displayExp;
    private String fileName;
    private int fileType;
    private int groupId;
    private String name;
    private int progress;
    private int progressVisible;
    private int result;
    private int resultVisible;
    private int visible;
    /**
     * check is the only boolean here and the only field meant to be toggled directly, through
     * setCheck.
     */
    private boolean check;

    public int getChildId() {
        return childId;
    }

    public String getDisplayExp() {
        return displayExp;
    }

    public String getFileName() {
        return fileName;
    }

    public int getFileType() {
        return fileType;
    }

    public int getGroupId() {
        return groupId;
    }

    public String getName() {
        return name;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getProgressVisible() {
        return progressVisible;
    }

    public void setProgressVisible(int progressVisible) {
        this.progressVisible = progressVisible;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public int getResultVisible() {
        return resultVisible;
    }

    public void setResultVisible(int resultVisible) {
        this.resultVisible = resultVisible;
    }

    public int getVisible() {
        return visible;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
