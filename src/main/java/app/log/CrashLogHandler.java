/*
 * Records uncaught exceptions in a crash log file and then passes them on to the handler that was
 * the default before this one. register makes the single instance the process-wide default and
 * keeps the earlier handler in defaultHandler. When a thread dies, uncaughtException appends a
 * timestamped header and the stack trace to the file from LogFileUtil, then delegates so any
 * earlier handling still runs.
 */
package app.log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 功能描述：
 * <p>
 * Crash Log Handler
 * </p>
 *
 */
public class CrashLogHandler implements Thread.UncaughtExceptionHandler {
    /**
     * TAG
     */
    public static final String TAG = "b";

    /**
     * The default handler from before register ran; if it is null, uncaughtException stops after
     * writing the log.
     */
    public Thread.UncaughtExceptionHandler defaultHandler;

    /**
     * 静态内部类：持有单例对象
     */
    public static class InstanceHolder {
        /**
         * Built when InstanceHolder is first loaded, so construction waits for the first
         * getInstance call and class loading makes it happen once.
         */
        public static final CrashLogHandler INSTANCE = new CrashLogHandler();

        public static CrashLogHandler getInstance() {
            return INSTANCE;
        }
    }

    /**
     * 静态方法：获取单例
     * @return 单例
     */
    public static CrashLogHandler getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * 注册
     */
    public void register() {
        Thread.UncaughtExceptionHandler defaultUExHandler = Thread.getDefaultUncaughtExceptionHandler();
        // Without this check, a second register call would store this object as the previous
        // handler, and uncaughtException would then call itself without end.
        if (defaultUExHandler != this) {
            defaultHandler = defaultUExHandler;
        }
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    public final void writeCrashLog(Throwable throwable) {
        PrintStream printer = null;
        try {
            File crashLogFile = new File(LogFileUtil.getCrashLogPath());
            // If the file is missing and cannot be created, the crash is dropped with no log
            // entry.
            if (!crashLogFile.exists() && !crashLogFile.createNewFile()) {
                return;
            }
            printer = new PrintStream(new FileOutputStream(crashLogFile, true), true, "UTF-8");
            DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS", Locale.getDefault());
            String timestamp = sdf.format(new Date());
            final String head = String.format(Locale.ROOT, "%s----[%s]", timestamp, TAG);
            printer.println(head);
            throwable.printStackTrace(printer);
            printer.flush();
        } catch (IOException ex) {
            // An IOException is only logged and not rethrown, so uncaughtException still delegates
            // afterwards.
            AppLogger.error(TAG, "IOException", ex);
        } finally {
            if (printer != null) {
                printer.close();
            }
        }
    }

    /**
     * 程序崩溃时，会调用该方法回调
     * @param thread 线程
     * @param throwable 异常
     */
    @Deprecated
    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        if (throwable == null) {
            return;
        }
        writeCrashLog(throwable);
        Thread.UncaughtExceptionHandler handler = defaultHandler;
        if (handler != null) {
            handler.uncaughtException(thread, throwable);
        }
    }
}
