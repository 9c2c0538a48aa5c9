/*
 * Plain mutable bean pairing an int version code with a long last-notice time. It can be filled
 * through the no-argument constructor and setters, or in one step through the two-argument
 * constructor; @Keep stops code shrinking from removing or renaming it.
 */
package com.velrotia.upgrade.app.impl.bean;

import androidx.annotation.Keep;

/**
 * 升级通知记录表
 *
 */
@Keep
public class NoticeRecord {
    private int versionCode;

    private long lastNoticeTime;

    public NoticeRecord() {
    }

    public long getLastNoticeTime() {
        return lastNoticeTime;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setLastNoticeTime(long lastNoticeTime) {
        this.lastNoticeTime = lastNoticeTime;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public NoticeRecord(int versionCode, long lastNoticeTime) {
        this.versionCode = versionCode;
        this.lastNoticeTime = lastNoticeTime;
    }
}
