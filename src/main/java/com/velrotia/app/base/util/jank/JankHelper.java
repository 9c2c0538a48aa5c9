/*
 * Watches the main thread for stalls. initJank starts a JankWatcher with a 1000 ms threshold, and
 * its callbacks forward to an optional caller listener and then log: in debug builds the main
 * thread's current stack, otherwise a plain warning. Debug builds also install a main-Looper
 * message printer, so handleMessage can time each dispatched message between its start and finish
 * log lines. msgStartTime is the static state shared between those two lines.
 */
package com.velrotia.app.base.util.jank;

import android.annotation.SuppressLint;
import android.os.Looper;
import android.util.Log;

import com.velrotia.app.base.util.Kits;

import java.util.concurrent.TimeoutException;

import app.log.AppLogger;

/**
 * 耗时操作监测工具类
 *
 */
public class JankHelper {
    private static final String TAG = "JankHelper";
    private static final long SLOW_MSG_TIME = 200;
    private static final long JANK_TIME = 1000;
    private static final String MSG_START = "Dispatching to";
    private static final String MSG_END = "Finished to";
    /**
     * Set on each "Dispatching to" line and read on the next "Finished to" line, so it relies on
     * the main looper logging each start before its finish.
     */
    private static long msgStartTime;

    /**
     * 初始化监测项，主线程耗时，接受message监听
     *
     * @param jankListener 主线程卡顿时间监听
     */
    public static void initJank(JankWatcher.JankListener jankListener) {
        // Each call to initJank builds and starts another watcher.
        new JankWatcher(JANK_TIME, new JankWatcher.JankListener() {
            @Override
            @SuppressLint("WrongThread")
            public void onJank() {
                // The caller's listener is optional; with null, the callbacks only log.
                if (jankListener != null) {
                    jankListener.onJank();
                }
                if (Kits.isDebug()) {
                    printJankStack();
                } else {
                    AppLogger.warn(TAG, "jank start");
                }
            }

            @Override
            public void onJankEnd(long jankTime) {
                AppLogger.warn(TAG, "jank finished " + jankTime + "ms");
                if (jankListener != null) {
                    jankListener.onJankEnd(jankTime);
                }
            }
        }).start();
        // Per-message timing is installed only in debug builds; release builds get only the
        // watcher.
        if (Kits.isDebug()) {
            initJankMsg();
        }
    }

    private static void initJankMsg() {
        // A Looper holds a single message-logging printer, so this replaces any printer set
        // earlier on the main looper.
        Looper.getMainLooper().setMessageLogging(JankHelper::handleMessage);
    }

    /**
     * The main Looper logs a line containing "Dispatching to" before each message and one
     * containing "Finished to" after it. Example: start at 1000 ms and finish at 1250 ms gives a
     * cost of 250, which is more than 200 and is logged; a cost of exactly 200 is not.
     */
    public static void handleMessage(String currentMsg) {
        if (currentMsg.contains(MSG_START)) {
            msgStartTime = System.currentTimeMillis();
        } else if (currentMsg.contains(MSG_END)) {
            long cost = System.currentTimeMillis() - msgStartTime;
            if (cost > SLOW_MSG_TIME) {
                AppLogger.warn(TAG, "Slow message cost " + cost + "ms " + currentMsg);
            }
        }
    }

    private static void printJankStack() {
        Thread thread = Looper.getMainLooper().getThread();
        // The exception only carries a trace: its stack is replaced with the main thread's, so the
        // log shows where the main thread was at the time, not where this callback runs.
        TimeoutException e = new TimeoutException("Detect jank");
        e.setStackTrace(thread.getStackTrace());
        AppLogger.warn(TAG, Log.getStackTraceString(e));
    }
}
