/*
 * Holds one download status report: the DownState stage, an identity, a message and code, a
 * version and a progress value. It uses plain getters and setters. @Keep stops code shrinking from
 * renaming or removing the class and its members.
 */
package com.velrotia.app.platimpl.serviceconnector.houp.bean;

import androidx.annotation.Keep;

/**
 * houp下载bean
 *
 */
@Keep
public class DownLoadBean {

    /**
     * Holds one of the DownState stages, and stays null until it is set.
     */
    private DownState downState;
    private String identity;
    private String msg;
    private int code;
    private String version;
    /**
     * Stored as given, with no range check applied.
     */
    private int progress;

    public DownState getDownState() {
        return downState;
    }

    public void setDownState(DownState downState) {
        this.downState = downState;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}
