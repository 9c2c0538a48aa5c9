/*
 * Keeps the CPU awake with one shared partial wake lock. setApplication must run first, because
 * keepCpuRunning needs the stored Application to reach PowerManager. releaseCpu releases the lock
 * and clears the field, so a later keepCpuRunning can acquire again. All three methods synchronize
 * on the class, so the checks and updates of the static fields do not interleave.
 */
package app.modbus.bytes;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.os.PowerManager;

import app.log.AppLogger;

public class SystemUtils {
    public static final String tag = "SystemUtil";

    public static PowerManager.WakeLock wakeLock;

    public static Application application;

    public static synchronized void setApplication(Application app) {
        application = app;
    }

    @SuppressLint("InvalidWakeLockTag")
    public static synchronized void keepCpuRunning() {
        // A call made while a lock is held, or before setApplication, only logs.
        if (application != null && wakeLock == null) {
            PowerManager pm = (PowerManager) application.getSystemService(Context.POWER_SERVICE);
            wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "CPUKeepRunning");
            wakeLock.acquire();
            AppLogger.info(tag, "keepCpuRun");
        } else {
            AppLogger.info(tag, "keepCpuRun, application error");
        }
    }

    public static synchronized void releaseCpu() {
        if (wakeLock != null) {
            wakeLock.release();
            wakeLock = null;
            AppLogger.info(tag, "releaseCpuRun");
        }
    }
}
