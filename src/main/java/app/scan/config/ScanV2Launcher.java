/*
 * Wraps the static ScanActivityV2.moveCameraPrompt call in a stateless Runnable.
 */
package app.scan.config;

import com.velrotia.app.scan.ScanActivityV2;

/**
 * 在Runnable中执行扫码页面的提示任务
 */
public final class ScanV2Launcher implements Runnable {
    @Override
    public void run() {
        ScanActivityV2.moveCameraPrompt();
    }
}
