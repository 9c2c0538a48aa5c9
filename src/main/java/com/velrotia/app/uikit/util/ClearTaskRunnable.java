/*
 * Runnable that, when run, calls FloatingDetectUtil.showToastTip and nothing else.
 */
package com.velrotia.app.uikit.util;

public final class ClearTaskRunnable implements Runnable {
    @Override
    public void run() {
        FloatingDetectUtil.showToastTip();
    }
}
