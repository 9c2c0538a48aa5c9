/*
 * Lazily creates one background HandlerThread named logicalTask and hands out a Handler bound to
 * its looper, so posted tasks run one after another off the main thread.
 */
package app.task;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * handler线程处理耗时任务，如数据库操作
 *
 */
public class LogicalTaskHandler {
    /**
     * volatile so that the double-checked lock in getInstance reads a fully published reference.
     */
    public static volatile LogicalTaskHandler INSTANCE;

    public HandlerThread handlerThread;
    public Handler handler;

    /**
     * getInstance
     *
     * @return LogicalTaskHandler instance
     */
    public static LogicalTaskHandler getInstance() {
        if (INSTANCE == null) {
            synchronized (LogicalTaskHandler.class) {
                if (INSTANCE == null) {
                    INSTANCE = new LogicalTaskHandler();
                    // The thread and handler are set up once, together with the instance that
                    // holds them, under the class lock.
                    INSTANCE.initThread();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * getHandler
     *
     * @return Handler instance
     */
    public Handler getHandler() {
        return handler;
    }

    public final void initThread() {
        handlerThread = new HandlerThread("logicalTask");
        handlerThread.start();
        // getLooper is called after start so that it returns the new thread's looper.
        handler = new Handler(handlerThread.getLooper());
    }
}
