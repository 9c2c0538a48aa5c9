/*
 * A daemon thread that measures main-thread stalls. Each round it posts a heartbeat to the main
 * looper and sleeps jankTime. If the heartbeat has not run by then, it calls onJank, polls every
 * 100 ms until the heartbeat runs, and then calls onJankEnd with the delay since posting. Listener
 * calls run on this thread, and interrupting the thread ends it.
 */
package com.velrotia.app.base.util.jank;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * 主线程卡顿监测线程: 定时向主线程投递一个心跳, 心跳超过阈值未执行即为卡顿
 */
public class JankWatcher extends Thread {
    private static final long CHECK_INTERVAL = 100;

    private final long jankTime;
    private final JankListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile long beatTime;

    public JankWatcher(long jankTime, JankListener listener) {
        super("JankWatcher");
        this.jankTime = jankTime;
        this.listener = listener;
        setDaemon(true);
    }

    @Override
    public void run() {
        while (!isInterrupted()) {
            final long posted = SystemClock.uptimeMillis();
            // Zero marks the heartbeat as not run yet; the field is volatile so the main thread's
            // write is seen here.
            beatTime = 0;
            mainHandler.post(() -> beatTime = SystemClock.uptimeMillis());
            try {
                Thread.sleep(jankTime);
                if (beatTime == 0) {
                    listener.onJank();
                    while (beatTime == 0) {
                        Thread.sleep(CHECK_INTERVAL);
                    }
                    // Posted at 1000 ms with the heartbeat run at 1750 ms gives 750, which
                    // includes the jankTime sleep.
                    listener.onJankEnd(beatTime - posted);
                }
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /**
     * 卡顿监听
     */
    public interface JankListener {
        void onJank();

        void onJankEnd(long jankTime);
    }
}
