/*
 * Runnable that, when run, calls FloatingDetectUtil.showToastTipLong and nothing else.
 */
package com.velrotia.app.uikit.util;

public final class ResetTaskRunnable implements Runnable {
    @Override
    public void run() {
        FloatingDetectUtil.showToastTipLong();
    }
}
