/*
 * Holds the options for an app update check: the callback to report to, the minimum interval
 * between update prompts, and whether the download should run in the background. Until set, these
 * fields are null, 0 and false.
 */
package com.velrotia.upgrade.app.api;

import androidx.annotation.Keep;

import callback.UpdateCheckCallback;

/**
 * APP更新检查传参对象
 */
@Keep
public class UpdateInputParams {
    private long minInterval;

    private boolean downloadBackground;

    private UpdateCheckCallback callback;

    public UpdateCheckCallback getCallback() {
        return callback;
    }

    public long getMinInterval() {
        return minInterval;
    }

    public boolean isDownloadBackground() {
        return downloadBackground;
    }

    public void setCallback(UpdateCheckCallback callback) {
        this.callback = callback;
    }

    public void setDownloadBackground(boolean downloadBackground) {
        this.downloadBackground = downloadBackground;
    }

    public void setMinInterval(long minInterval) {
        this.minInterval = minInterval;
    }
}
