/*
 * Runs one periodic heartbeat on a background HandlerThread owned by a lazily created singleton. A
 * start method records a pending HeartBeat and an interval, then posts activateTask, which swaps
 * them in on the worker thread. startSending then begins a self-rescheduling task that sends a
 * frame and posts itself again after computeNextDelay. Replies come back through
 * processHeartResult, which counts consecutive errors, resends at once, and stops sending on the
 * third error or on -128 when a delegate is set. All swaps and schedule changes are posted to the
 * same handler, so they run in the order they were posted.
 */
package com.velrotia.app.platform.legacy.logical.heartbeat;

import android.os.Handler;
import android.os.HandlerThread;

import format.StringFormatter;
import app.log.AppLogger;
import pelviren.PelviRen;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

public class HeartBeatManager {
    public static final String TAG = "HeartBeatManager";
    public HeartBeat activeHeartBeat; // 当前使用的心跳
    public HeartBeat pendingHeartBeat; // 目标心跳
    public Handler handler; // 发送心跳的线程
    /**
     * Counts consecutive failed replies; it is reset to 0 by a success, by start, stop and
     * activation, and after the error limit or -128 is reached.
     */
    public volatile AtomicInteger errorCount = new AtomicInteger(0);
    public int sendInterval; // 发送时间间隔
    /**
     * Written only in activateTask on the worker, so a new sendInterval takes effect only after
     * that task has run.
     */
    public volatile int heartInterval; // 当前生效的发送时间间隔
    public boolean needChangeWhenFileDownload;
    public HeartBeatStatusDelegate statusDelegate;
    public static final int DEFAULT_INTERVAL_MS = 10000;
    public static final int MAX_INTERVAL_MS = 120000;
    public static final int MAX_ERROR_COUNT = 3;
    public static volatile HeartBeatManager instance;
    /**
     * A value of 0 means nothing has been sent since the last start or stop, which suppresses the
     * gap log on the first send.
     */
    public long lastSendTime = 0;
    public boolean pvHeart;
    public boolean sendStopped = false;

    /**
     * 获取实例
     *
     * @return 实例
     */
    public static HeartBeatManager getInstance() {
        // Double-checked locking on the volatile field; the first caller also starts the worker
        // thread through initHandler.
        if (instance == null) {
            synchronized (HeartBeatManager.class) {
                if (instance == null) {
                    instance = new HeartBeatManager();
                    instance.initHandler();
                }
            }
        }
        return instance;
    }

    /**
     * 设置当前线程为后台线程优先级，不能和界面线程抢占CPU资源
     */
    public static void setBackgroundPriority() {
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
    }

    /**
     * 设置请求状态代理
     *
     * @param statusDelegate 代理
     */
    public void setStatusDelegate(HeartBeatStatusDelegate statusDelegate) {
        this.statusDelegate = statusDelegate;
    }

    public void setNeedChangeWhenFileDownload(boolean needChangeWhenFileDownload) {
        this.needChangeWhenFileDownload = needChangeWhenFileDownload;
    }

    public final void postPriorityTask() {
        // PriorityRunnable runs on the worker thread, so it is the worker's priority that drops to
        // background, not the caller's.
        handler.post(new PriorityRunnable());
    }

    /**
     * 正在运行心跳时，改变心跳间隔
     *
     * @param newInterval 新心跳间隔
     */
    public void restartSending(int newInterval) {
        // All three steps are posted in order, so on the worker the old schedule is cleared first,
        // the new interval is copied into heartInterval next, and sending restarts with it last.
        stopSending();
        this.sendInterval = newInterval;
        handler.post(activateTask);
        startSending();
    }

    public Runnable heartBeatTimeoutTask = new Runnable() {
        @Override
        public void run() {
            if (activeHeartBeat != null) {
                long log = System.currentTimeMillis();
                // Logs only when the gap exceeds the interval by more than one second: with
                // heartInterval 10000 and the last send 11500 ms ago, time out is logged.
                if ((lastSendTime != 0) && (log - lastSendTime) > (heartInterval + 1000)) {
                    AppLogger.info(TAG, StringFormatter.format("time out: ", log - lastSendTime));
                }
                lastSendTime = System.currentTimeMillis();
                activeHeartBeat.sendHeartBeat();
                handler.removeCallbacks(heartBeatTimeoutTask);
                final int next = computeNextDelay();
                handler.postDelayed(heartBeatTimeoutTask, next);
            }
        }
    };

    /**
     * 启用心跳
     */
    public void startSending() {
        AppLogger.info(TAG, "start send heartbeat");
        lastSendTime = 0;
        // Runs on the worker after any stop or activateTask posted earlier; setting sendStopped to
        // false lets processHeartResult react to replies again.
        handler.post(() -> {
            errorCount.set(0);
            sendStopped = false;
            handler.removeCallbacks(heartBeatTimeoutTask);
            handler.post(heartBeatTimeoutTask);
        });
    }

    /**
     * 停止心跳
     */
    public void stopSending() {
        AppLogger.info(TAG, "stop send heartbeat");
        lastSendTime = 0;
        handler.post(() -> {
            errorCount.set(0);
            sendStopped = true;
            // Only the queued tick is removed. A reply that arrives later finds sendStopped true,
            // so processHeartResult only clears the counter.
            handler.removeCallbacks(heartBeatTimeoutTask);
        });
    }

    public final void initHandler() {
        final HandlerThread workThread = new HandlerThread("heartBeat");
        workThread.start();
        handler = new Handler(workThread.getLooper());
        postPriorityTask();
    }

    /**
     * 获取当前心跳的数据
     *
     * @return 心跳的数据
     */
    public byte[] getHeartBytes() {
        if (activeHeartBeat == null) {
            // Returns an empty array, not null, when nothing has been activated yet.
            return new byte[0];
        }
        return activeHeartBeat.buildHeartBytes();
    }

    public final int computeNextDelay() {
        // After any error the next tick uses DEFAULT_INTERVAL_MS: heartInterval 30000 gives 10000
        // with one error and 30000 with none.
        return errorCount.get() == 0 ? heartInterval : DEFAULT_INTERVAL_MS;
    }

    /**
     * 初始化心跳线程
     *
     * @param heartBeat    心跳
     * @param processParam 周期参数（控制心跳
     * @param signalDriver 信号驱动
     */
    public void startHeartBeat(HeartBeat heartBeat, int processParam, HeartBeatInterface signalDriver) {
        // 先停掉之前的心跳，再启用
        stopSending();
        // stopSending is already queued, so a null heartBeat leaves sending stopped and the
        // previous active heartbeat in place.
        if (heartBeat == null) {
            AppLogger.error(TAG, "init err");
            return;
        }
        heartBeat.init(handler, signalDriver);
        this.pendingHeartBeat = heartBeat;
        pvHeart = false;
        this.sendInterval = processParam;
        // Sending does not resume here; callers still need to call startSending, as restartSending
        // does.
        handler.post(activateTask);
    }

    /**
     * 初始化心跳线程
     *
     * @param heartBeat    心跳
     * @param processParam 周期参数（控制心跳
     * @param signalDriver 信号驱动
     * @param isPvHeart    是否兼容光伏逆变器心跳
     */
    public void startPvHeartBeat(HeartBeat heartBeat, int processParam, HeartBeatInterface signalDriver,
            boolean isPvHeart) {
        // 先停掉之前的心跳，再启用
        stopSending();
        if (heartBeat == null) {
            AppLogger.error(TAG, "init err");
            return;
        }
        heartBeat.init(handler, signalDriver);
        // pvHeart makes activateTask call enableSecondary on the new heartbeat; the other two
        // start methods reset it to false.
        this.pvHeart = isPvHeart;
        this.pendingHeartBeat = heartBeat;
        this.sendInterval = processParam;
        handler.post(activateTask);
    }

    /**
     * 初始化心跳线程
     *
     * @param heartBeat    心跳
     * @param processParam 周期参数（控制心跳
     * @param signalDriver 信号驱动
     */
    public void startHeartBeatWithBytes(HeartBeat heartBeat, int processParam, HeartBeatInterface signalDriver,
            byte[] bytes) {
        // 先停掉之前的心跳，再启用
        stopSending();
        if (heartBeat == null) {
            AppLogger.error(TAG, "init err");
            return;
        }
        // For ModbusHeartBeat this also creates its signal driver and overwrites its default frame
        // with the given bytes.
        heartBeat.initWithBytes(handler, signalDriver, bytes);
        this.pendingHeartBeat = heartBeat;
        pvHeart = false;
        this.sendInterval = processParam;
        handler.post(activateTask);
    }

    /**
     * 是否在文件下载时使用普通心跳
     *
     * @return 真则文件下载时普通心跳 假则文件下载时长心跳
     */
    public boolean isNeedChangeWhenFileDownload() {
        return needChangeWhenFileDownload;
    }

    /**
     * 以及时心跳模式发送心跳
     */
    public void sendPrimaryHeartBeat() {
        // Runs on the handler thread, after the activateTask that a start just queued sets activeHeartBeat.
        handler.post(() -> {
            activeHeartBeat.enablePrimary();
            activeHeartBeat.sendHeartBeat();
        });
    }

    // done in handler thread
    public Runnable activateTask = new Runnable() {
        @Override
        public void run() {
            errorCount.set(0);
            activeHeartBeat = pendingHeartBeat;
            if (pvHeart) {
                activeHeartBeat.enableSecondary();
            }
            heartInterval = sendInterval;
        }
    };

    /**
     * 多线程环境下处理心跳包返回结果
     *
     * @param result 返回值
     */
    public void processHeartResult(int result) {
        AppLogger.info(TAG, "procHeartResult result = " + result + " isStopSend = " + sendStopped);
        if (result != 0 && !sendStopped) {
            // Without a status delegate, -128 is counted like any other error.
            if (statusDelegate != null && result == -128) {
                // 校验失败时，通知界面校验失败，并停止发送心跳包
                statusDelegate.onHeartBeatFailed(result);
                HeartBeatManager.getInstance().stopSending();
                errorCount.set(0);
                return;
            }
            AppLogger.info("HeartBeatModbus", String.format(Locale.ROOT, "recv heart beat err:0x%02X", result));
            // A count of 1 or 2 triggers an immediate resend; the third consecutive error reports
            // HEART_BEAT_TIME_OUT with err times:3 and stops sending.
            if (errorCount.incrementAndGet() < MAX_ERROR_COUNT) {
                handler.removeCallbacks(heartBeatTimeoutTask);
                handler.post(heartBeatTimeoutTask);
            } else {
                PelviRen.getInstance().reportAbnormal(PelviRen.AbnormalType.HEART_BEAT_TIME_OUT,
                        "err times:" + errorCount.get());
                HeartBeatManager.getInstance().stopSending();
                errorCount.set(0);
            }
        } else {
            // A result of 0, or any result after stopSending, clears the error count.
            errorCount.set(0);
        }
    }
}
