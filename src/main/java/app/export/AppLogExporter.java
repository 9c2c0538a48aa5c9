/*
 * Collects app log files, copies them into an export directory and zips them, reporting through
 * either of two flows. exportAppLog returns an Observable whose subscription starts a one-second
 * interval timer that raises a FileDownloadItem's progress by random steps, then calls copyAppLog,
 * which zips into a timestamped directory and emits the final status. startFusionSolarExport runs
 * a similar timer against a ProgressListener, then startCopyCommonLog zips the appLog directory
 * and calls notifyResult. The single shared instance holds the state both flows touch: copying
 * blocks a second exportAppLog, downTimer holds the running timer, fusionSolarMode picks the zip
 * name and cancelled stops the listener flow.
 */
package app.export;

import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.connect.ServiceFacade;
import app.converters.LiveHttpFileManager;
import app.export.config.FileDownloadConfig;
import app.log.AppLogger;
import app.log.LogFileInfo;
import app.log.LogFileUtil;
import app.siteconfig.support.ConfigItemValueFunction;
import app.startup.ConnDeviceTypeMapper;
import app.startup.ConnParamMapper;
import app.startup.SupportFeatureMapper;

import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.bean.DefaultObserver;
import com.velrotia.app.base.security.SecurityUtil;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.DateUtils;
import com.velrotia.app.base.util.FileUtils;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.LogFormatUtils;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.base.util.ZipUtils;
import com.velrotia.app.platform.filemanager.FileDownloadItem;
import com.velrotia.app.platform.platfacade.SupportFeature;
import com.velrotia.app.platimpl.R;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

/**
 * App logs导出
 *
 */
public class AppLogExporter {
    /**
     * 定时器次数的随机范围
     */
    public static final int TIMER_RANDOM_RANGE = 5;

    /**
     * 每次定时器的次数都会是这个基础值加上一个随机数
     */
    public static final int TIMER_BASE = 10;

    /**
     * 定时器每次执行时进度都会增加的基础值
     */
    public static final int STEP_BASE = 2;

    /**
     * 定时器每次执行时进度都会增加一个在这个范围内的随机数
     */
    public static final int STEP_RANDOM_RANGE = 5;

    public static final String TAG = "AppLogExport";

    public static final int INSTANCE_UNUSED_PLACEHOLDER = 100;

    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully constructed
     * exporter to other threads.
     */
    public static volatile AppLogExporter instance;

    /**
     * Set only through setCancelCopyLog. Within this class only the listener flow
     * (startCopyCommonLog and the common timer) reads it, so it does not stop an exportAppLog run.
     */
    public boolean cancelled;

    /**
     * Reset to false by exportAppLog and set to true by startFusionSolarExport. zipLogFiles reads
     * it to choose between the timestamped APP_..._Android.zip name and the log-derived name;
     * since it lives on the shared instance, the flow started last decides.
     */
    public boolean fusionSolarMode;

    /**
     * True while a timer or copy is running; exportAppLog returns a status -1 item with the
     * exporting message while it is set. It is cleared by copyAppLog, by notifyResult, or by
     * cancelDownTimer when a live timer is disposed.
     */
    public boolean copying;

    /**
     * Cleared by notifyResult after one result, so each listener receives at most one onResult.
     */
    public ProgressListener progressListener;

    /**
     * Holds the disposable of whichever timer subscribed last; both timers store into it, so
     * starting one replaces the reference to the other.
     */
    public Disposable downTimer;

    /**
     * Progress of the listener flow. startFusionSolarExport resets it to 0, and it advances only
     * through notifyProgress, which skips the update when no listener is set.
     */
    public int progress;

    public AppLogExporter() {
        AppLogger.info(TAG, "Created " + TAG + ".");
    }

    /**
     * 单例模式
     *
     * @return AppLogExporter
     */
    public static AppLogExporter getInstance() {
        // Double-checked locking: the unsynchronized check avoids locking once the instance
        // exists, and the second check inside the lock stops two threads that both saw null from
        // creating two instances.
        if (instance == null) {
            synchronized (AppLogExporter.class) {
                if (instance == null) {
                    instance = new AppLogExporter();
                }
            }
        }
        return instance;
    }

    /**
     * 获取文件目录下的逆变器日志目录
     *
     * @return 逆变器日志目录
     */
    public String getInverterLogDir() {
        // Resolves to <filesDir>/inverterapp/InverterLog; the getters below follow the same
        // pattern of fixed subpaths.
        return getFilesDir2() + File.separator + "inverterapp" + File.separator + "InverterLog";
    }

    /**
     * 获取文件目录下的现场测试目录
     *
     * @return 现场测试目录
     */
    public String getSiteTestDir() {
        return getFilesDir2() + File.separator + "inverterapp" + File.separator + "SiteTest";
    }

    /**
     * 获取文件目录下的导出文件目录
     *
     * @return 导出文件目录
     */
    public String getExportFileDir() {
        return getFilesDir2() + File.separator + "export_file";
    }

    /**
     * 获取文件目录下的导出所有日志的目录
     *
     * @return 导出所有日志的目录
     */
    public String getExportCompAppLogDir() {
        return getFilesDir2() + File.separator + "exportCompAppLog";
    }

    /**
     * Cache-directory counterparts of the four getters above, with identical relative paths.
     */
    public String getCacheInverterLogDir() {
        return getCacheDir2() + File.separator + "inverterapp" + File.separator + "InverterLog";
    }

    public String getCacheSiteTestDir() {
        return getCacheDir2() + File.separator + "inverterapp" + File.separator + "SiteTest";
    }

    public String getCacheExportFileDir() {
        return getCacheDir2() + File.separator + "export_file";
    }

    public String getCacheExportCompAppLogDir() {
        return getCacheDir2() + File.separator + "exportCompAppLog";
    }

    /**
     * Create app log file config.
     */
    @Nullable
    public FileDownloadConfig buildFileConfig() {
        // When FileTypeInfo.create(12) yields null, no config can be built and the caller gets
        // null; otherwise the config points at that type's directory with progress display on.
        LiveHttpFileManager.FileTypeInfo fileTypeInfo = LiveHttpFileManager.FileTypeInfo.create(12);
        if (fileTypeInfo == null) {
            return null;
        } else {
            FileDownloadConfig fileDownloadConfig = new FileDownloadConfig();
            fileDownloadConfig.filePath = fileTypeInfo.getDirPathValue();
            fileDownloadConfig.showProgress = true;
            return fileDownloadConfig;
        }
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public interface ProgressListener {
        /**
         * 更新进度.
         *
         * @param progress 进度 [0-100]
         */
        void onProgress(int progress);

        /**
         * 导出结果
         *
         * @param successful 是否成功
         * @param logFile    导出后的路径
         */
        void onResult(boolean successful, String logFile);
    }

    public final boolean isExtraFeatureEnabled() {
        // Same feature key that getExtraFilePath checks. When it is enabled, exportAppLog cleans
        // the log directory and copies extra files into it before listing the logs.
        return SupportFeature.dealCheckFeature("feature_export_app_log_extras");
    }

    public static boolean isValidFile(File file) {
        return isValidLogFile(file);
    }

    public static boolean isTrue(Boolean copyResult) {
        // Unboxing would throw NullPointerException for a null Boolean, but copyLogFile returns
        // only TRUE or FALSE, so the values from copyAllFiles always unbox.
        return copyResult;
    }

    public static Boolean copyLogFile(String targetDir, String filePath) {
        File originFile = new File(filePath);
        // Only the file name is kept, so files from different source directories land flat in
        // targetDir and equal names share a target path; for example, targetDir /x and
        // /a/b/log.txt give /x/log.txt.
        String newFilePath = targetDir + File.separator + originFile.getName();
        if (!FileUtils.copyFile(filePath, newFilePath)) {
            AppLogger.info(TAG, "zip files, The copy file failed. The copy failed file name = " + originFile.getName());
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    public static boolean isCopyResultTrue(Boolean copyResult) {
        return copyResult;
    }

    public static boolean isValidLogFile(File file) {
        // Accepts non-null, non-directory files with a non-empty name. Existence is not checked
        // here, since a missing path is not a directory.
        return file != null && !file.isDirectory() && !StringUtils.isEmptySting(file.getName());
    }

    public static String buildLogPath(boolean needPrefix, String logDir, File file) {
        // Example: dir /d and file a.txt give /d/a.txt when needPrefix is true. When it is false
        // the name is appended directly (/da.txt), so that case needs a logDir that already ends
        // in a separator, as getAppLogDir's does.
        return needPrefix ? logDir + File.separator + file.getName() : logDir + file.getName();
    }

    /**
     * These static accessors take the exporter explicitly; the timer observers call them with
     * AppLogExporter.this.
     */
    public static boolean isCancelledOf(AppLogExporter exporter) {
        return exporter.cancelled;
    }

    public static int getProgressOf(AppLogExporter exporter) {
        return exporter.progress;
    }

    public static void setDownTimerOf(AppLogExporter exporter, Disposable disposable) {
        exporter.downTimer = disposable;
    }

    public static void cancelDownTimerOf(AppLogExporter exporter) {
        exporter.cancelDownTimer();
    }

    public static void startCopyAppLogOf(AppLogExporter exporter, ObservableEmitter<FileDownloadItem> emitter,
                                         FileDownloadItem item, List<LogFileInfo> logFileList, String appLogPath) {
        exporter.copyAppLog(emitter, item, logFileList, appLogPath);
    }

    public static void startCopyCommonLogOf(AppLogExporter exporter, List<LogFileInfo> logFileList) {
        exporter.startCopyCommonLog(logFileList);
    }

    public static void notifyProgressOf(AppLogExporter exporter, int currentProgress) {
        exporter.notifyProgress(currentProgress);
    }

    /**
     * Zips the logs into files/export/<yyyyMMddHHmmss>, emits the item once and then completes.
     * The item gets status -1 when zipLogFiles returned an empty path; otherwise it gets status 0,
     * progress 100 and the zip's name and path. Both branches clear copying.
     */
    public final void copyAppLog(ObservableEmitter<FileDownloadItem> emitter, FileDownloadItem fileDownloadItem,
                                 List<LogFileInfo> logFileList, String appLogPath) {
        Pair<String, String> fileInfo;
        AppLogger.info(TAG, "start copy app log.");
        copying = true;
        // Only logs the connected device type; Optional yields an empty string when there is no
        // connector or a mapper returns null.
        AppLogger.info(TAG, "startCopyAppLog smuType = " + Optional.ofNullable(
                ServiceFacade.getConnector())
            .map(new SupportFeatureMapper())
            .map(new ConnDeviceTypeMapper())
            .orElse(""));
        // A timestamp down to the second gives each call its own directory; zipLogFiles names the
        // zip inside it.
        fileInfo = zipLogFiles(logFileList, appLogPath,
            getFilesDir2() + File.separator + "export"
                + File.separator + DateUtils.getDatetime("yyyyMMddHHmmss", System.currentTimeMillis()));
        // fileInfo.second is the zip path; zipLogFiles leaves it empty when there are no valid
        // logs, a copy fails or the zip fails.
        if (StringUtils.isEmptySting(fileInfo.second)) {
            AppLogger.error(TAG, "start export app log, the target file is empty.");
            fileDownloadItem.setStatus(-1);
            emitter.onNext(fileDownloadItem);
            copying = false;
            emitter.onComplete();
            return;
        }
        fileDownloadItem.setStatus(0).setFileName(fileInfo.first)
            .setFilePath(fileInfo.second).setProgress(100);
        emitter.onNext(fileDownloadItem);
        emitter.onComplete();
        copying = false;
    }

    /**
     * 设置进度监听
     *
     * @param backListener 进度监听
     */
    public void setProgressListener(ProgressListener backListener) {
        this.progressListener = backListener;
    }

    /**
     * Cancellation is checked first, so a cancelled run reports no result. Otherwise the appLog
     * directory's files are zipped into exportCompAppLog, and notifyResult reports either the zip
     * path or failure with an empty path, and clears copying.
     */
    public final void startCopyCommonLog(List<LogFileInfo> logFileList) {
        if (cancelled) {
            AppLogger.info(TAG, "startCopyCommonLog user cancel download app log.");
            return;
        }
        AppLogger.info(TAG, "execute startCopyCommonLog method.");
        copying = true;
        String compressLogFileName = getExportCompAppLogDir();
        Pair<String, String> fileInfo = zipLogFiles(logFileList, getAppLogDir(), compressLogFileName);
        if (StringUtils.isEmptySting(fileInfo.second)) {
            AppLogger.error(TAG, "start export app log, the target file is empty.");
            notifyResult(false, "");
        } else {
            notifyResult(true, fileInfo.second);
        }
    }

    /**
     * 导出app log文件
     *
     * @param fileCfg 文件配置
     */
    public Observable<FileDownloadItem> exportAppLog(@NonNull FileDownloadConfig fileCfg) {
        AppLogger.info(TAG, "start export app log.");
        fusionSolarMode = false;
        FileDownloadItem item = new FileDownloadItem().setStatus(1);
        // The parameter is annotated non-null, but a null still yields a single status -1 item
        // rather than an exception.
        if (fileCfg == null) {
            AppLogger.error(TAG, "fileCfg error.");
            return Observable.just(item.setStatus(-1));
        }
        // Refuses to start while another copy or timer is active, before any file is touched.
        if (copying) {
            return Observable.just(item.setStatus(-1).setMessage(Kits.getString(R.string.plf_app_log_exporting)));
        }
        String filePath = fileCfg.getFilePath();
        // Deletes every file in the directory not ending in txt or zip, then copies in the extra
        // files, so they are part of the list read next.
        if (isExtraFeatureEnabled()) {
            clearExtraFiles(filePath);
            copyExtraFiles(filePath);
        }
        List<LogFileInfo> logFileInfos = LogFileUtil.getLogFiles(filePath);
        if (CollectionUtil.isEmpty(logFileInfos)) {
            AppLogger.error(TAG, "start export app log, the file list is empty.");
            return Observable.just(item.setStatus(-1));
        }
        AppLogger.info(TAG, "start export app log, the file list size = " + logFileInfos.size());
        // Deferred: nothing runs until subscription, and each subscription disposes any live timer
        // before starting a new one. A NoSuchAlgorithmException from startDownTimer reaches the
        // subscriber as onError through Observable.create.
        return Observable.create(emitter -> {
            cancelDownTimer();
            AppLogger.info(TAG, "Export app log action, Start down timer.");
            startDownTimer(emitter, item, logFileInfos, filePath);
        });
    }

    public final void startDownTimer(ObservableEmitter<FileDownloadItem> emitter, FileDownloadItem item,
        List<LogFileInfo> appLogFiles, String appLogPath) throws NoSuchAlgorithmException {
        // The tick count is 10 to 14, since nextInt(5) gives 0..4 and TIMER_BASE adds 10.
        // intervalRange emits that many values on the io scheduler: the first at once, then one
        // per second.
        int randomTimerInterval = SecurityUtil.drbg().nextInt(TIMER_RANDOM_RANGE) + TIMER_BASE;
        copying = true;
        Observable.intervalRange(0, randomTimerInterval, 0, 1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .subscribe(new DefaultObserver<Long>() {
                @Override
                public void onSubscribe(Disposable disposable) {
                    super.onSubscribe(disposable);
                    // Stores the subscription so that cancelDownTimer can dispose this timer.
                    setDownTimerOf(AppLogExporter.this, disposable);
                }

                @Override
                public void onNext(Long response) {
                    super.onNext(response);
                    // Progress accumulates on the item itself, and each tick adds 2 to 6
                    // (nextInt(5) + STEP_BASE). If the generator fails, delta stays 0 and that
                    // tick adds nothing.
                    int currentProgress = item.getProgress();
                    int delta = 0;
                    try {
                        delta = SecurityUtil.drbg().nextInt(STEP_RANDOM_RANGE) + STEP_BASE;
                    } catch (NoSuchAlgorithmException e) {
                        AppLogger.error(TAG, "zip files, the random exception.");
                    }
                    currentProgress += delta;
                    // Starting from 0, even 14 ticks at the largest step reach only 84, so the
                    // copy can start from onComplete rather than here.
                    boolean isFinish = currentProgress >= 100;
                    item.setStatus(isFinish ? 0 : 1);
                    item.setProgress(Math.min(currentProgress, 100));
                    if (isFinish) {
                        // copyAppLog sets the final status, name and path on this same item, emits
                        // it and completes the emitter.
                        startCopyAppLogOf(AppLogExporter.this, emitter, item, appLogFiles, appLogPath);
                        emitter.onNext(item);
                        emitter.onComplete();
                        // Disposing stops further ticks, and also clears copying.
                        cancelDownTimer();
                        return;
                    }
                    emitter.onNext(item);
                }

                @Override
                public void onComplete() {
                    super.onComplete();
                    // Reached when all ticks pass without progress hitting 100; copyAppLog then
                    // sets progress to 100 itself.
                    startCopyAppLogOf(AppLogExporter.this, emitter, item, appLogFiles, appLogPath);
                }
            });
    }

    /**
     * Listener-flow timer with 10 to 19 ticks (nextInt(10) + 10) and the same 2..6 step, so
     * starting at 0 it can pass 100 only with at least 17 ticks. Unlike startDownTimer it does not
     * set copying; startCopyCommonLog does.
     */
    public final void startCommonLogDownTimer(List<LogFileInfo> appLogFiles) throws NoSuchAlgorithmException {
        AppLogger.info(TAG, "execute startExportCommonLogDownTimer method.");
        int randomTimerInterval = SecurityUtil.drbg().nextInt(10) + TIMER_BASE;
        Observable.intervalRange(0, randomTimerInterval, 0, 1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .subscribe(new DefaultObserver<Long>() {
                @Override
                public void onSubscribe(Disposable disposable) {
                    super.onSubscribe(disposable);
                    setDownTimerOf(AppLogExporter.this, disposable);
                }

                @Override
                public void onNext(Long response) {
                    super.onNext(response);
                    int delta = 0;
                    try {
                        delta = SecurityUtil.drbg().nextInt(STEP_RANDOM_RANGE) + STEP_BASE;
                    } catch (NoSuchAlgorithmException exception) {
                        AppLogger.error(
                            TAG, "startExportCommonLogDownTimer, "
                                + "the random exception = " + exception.getMessage());
                    }
                    // Reads the progress field, which notifyProgress updates only when a listener
                    // is set. With a null listener, every tick sees 0 and adds only 2..6, so the
                    // copy then happens from onComplete.
                    int currentProgress = getProgressOf(AppLogExporter.this) + delta;
                    // On cancel the timer is disposed and no progress or result is sent, so the
                    // listener never gets onResult.
                    if (cancelled) {
                        AppLogger.info(
                            TAG, "startExportCommonLogDownTimer onNext user cancel download app log.");
                        cancelDownTimerOf(AppLogExporter.this);
                        return;
                    }
                    // Reports 100 before copying, then disposes the timer so it stops ticking.
                    if (currentProgress >= 100) {
                        notifyProgressOf(AppLogExporter.this, 100);
                        startCopyCommonLogOf(AppLogExporter.this, appLogFiles);
                        cancelDownTimerOf(AppLogExporter.this);
                    } else {
                        notifyProgressOf(AppLogExporter.this, currentProgress);
                    }
                }

                @Override
                public void onComplete() {
                    super.onComplete();
                    // Cancelled runs end without a result here too, as in onNext.
                    if (isCancelledOf(AppLogExporter.this)) {
                        AppLogger.info(
                            TAG, "startExportCommonLogDownTimer onComplete user cancel download app log.");
                        cancelDownTimerOf(AppLogExporter.this);
                        return;
                    }
                    AppLogger.info(TAG, "startExportCommonLogDownTimer onComplete.");
                    startCopyCommonLogOf(AppLogExporter.this, appLogFiles);
                }
            });
    }

    /**
     * FusionSolar专用导出方法
     *
     * @param backListener 进度监听
     */
    public void startFusionSolarExport(ProgressListener backListener) {
        // The listener is set and progress reset before the timer starts, so the first tick counts
        // from 0.
        this.progressListener = backListener;
        progress = 0;
        fusionSolarMode = true;
        List<LogFileInfo> appLogFiles = LogFileUtil.getLogFiles(getAppLogDir());
        // With no logs the method returns without any callback, so the listener gets neither
        // progress nor a result.
        if (CollectionUtil.isEmpty(appLogFiles)) {
            AppLogger.error(TAG, "startExportFusionSolarCommonAppLog, the file list is empty.");
            return;
        }
        try {
            startCommonLogDownTimer(appLogFiles);
        } catch (NoSuchAlgorithmException exception) {
            AppLogger.error(
                TAG, "startExportFusionSolarCommonAppLog exception = "
                    + exception.getMessage());
            cancelDownTimer();
            notifyResult(false, "");
        }
    }

    /**
     * Returns (name, zip path), where an empty path means failure. Valid logs are first copied
     * from appLogPath into fileDir, and those copies are then zipped to a path inside fileDir.
     */
    public final Pair<String, String> zipLogFiles(List<LogFileInfo> logFileList, String appLogPath, String fileDir) {
        // 拿到有效的文件路径
        List<String> logPathList = getLogPaths(logFileList, appLogPath, false);
        // 判断有效文件是否为空
        if (logPathList.isEmpty()) {
            AppLogger.error(TAG, "zip files, The log file list is empty.");
            return new Pair<>("", "");
        }
        AppLogger.info(TAG, "zip files, The log file list size = " + logPathList.size());
        // Any failed copy aborts the zip, although copyAllFiles has attempted every file.
        if (!copyAllFiles(logPathList, fileDir)) {
            AppLogger.error(TAG, "zip files, The copy file not all success.");
            return new Pair<>("", "");
        }
        String destZipFilePath;
        String currentFileName = "APP_" + DateUtils.getDatetime("yyyyMMddHHmmss", System.currentTimeMillis())
            + "_Android.zip";

        String fileName;
        // Example outside FusionSolar mode: one log app.txt gives fileDir/app.zip named app.zip,
        // and several logs give fileDir/export_app_log.zip. In FusionSolar mode the zip is
        // APP_<yyyyMMddHHmmss>_Android.zip, though for a single log the returned name is still
        // derived from the log's own name.
        if (logPathList.size() == 1) {
            String filePath = logPathList.get(0);
            File originFile = new File(filePath);
            String targetFileName = fusionSolarMode ? currentFileName : originFile.getName();
            destZipFilePath = fileDir + File.separator + targetFileName;
            destZipFilePath = destZipFilePath.replace(".txt", ".zip");
            fileName = originFile.getName().replace(".txt", ".zip");
        } else {
            String targetFileName = fusionSolarMode ? currentFileName : "export_app_log.zip";
            destZipFilePath = fileDir + File.separator + targetFileName;
            fileName = targetFileName;
        }
        // Rebuilt with a separator because the fileDir values passed here have no trailing one;
        // these paths point at the copies made above.
        List<String> newLogPathList = getLogPaths(logFileList, fileDir, true);
        // A failed zip is reported by clearing the path, not by an exception.
        if (!ZipUtils.zipFiles(newLogPathList, destZipFilePath)) {
            destZipFilePath = "";
        }
        if (StringUtils.isEmptySting(destZipFilePath)) {
            AppLogger.error(TAG, "zipFiles get targetFile = null.");
        }
        return new Pair<>(fileName, destZipFilePath);
    }

    public final void notifyProgress(int currentProgress) {
        if (this.progressListener == null) {
            return;
        }
        // The stored value is what the common timer adds its next step to.
        progress = currentProgress;
        progressListener.onProgress(currentProgress);
    }

    public final void notifyResult(boolean isCopySuccess, String saveLogPath) {
        // copying is cleared even with no listener. The listener is dropped after one call, so
        // later notifyProgress calls do nothing until a new one is set.
        copying = false;
        if (this.progressListener == null) {
            return;
        }
        progressListener.onResult(isCopySuccess, saveLogPath);
        progressListener = null;
    }

    /**
     * Set cancel copy log.
     *
     * @param isCancelCopyLog cancel
     */
    public void setCancelCopyLog(boolean isCancelCopyLog) {
        this.cancelled = isCancelCopyLog;
    }

    public final void cancelDownTimer() {
        // copying is reset only when downTimer is set and isDisposed() returns false. With no timer,
        // copying keeps its value.
        if (downTimer != null && !downTimer.isDisposed()) {
            AppLogger.info(TAG, "export app log cancels the down timer.");
            downTimer.dispose();
            downTimer = null;
            copying = false;
        }
    }

    public final boolean copyAllFiles(List<String> logPathList, String fileDir) {
        // Results are collected into a list before the check, so every file is copied even after
        // one fails. allMatch then gives true only if all succeeded, and also true for an empty
        // list.
        List<Boolean> collect = logPathList.stream()
            .map(filePath -> copyLogFile(fileDir, filePath))
            .collect(Collectors.toList());
        return collect.stream().allMatch(new BooleanPredicate());
    }

    public final void clearExtraFiles(String logPath) {
        File dirFile = FileUtils.getFile(logPath);
        if (dirFile == null) {
            AppLogger.error(TAG, "clearExtraFiles, file is null.");
            return;
        }

        AtomicInteger size = new AtomicInteger();
        // listFiles returns null when the path is not a readable directory, and requireNonNull
        // then throws NullPointerException.
        Arrays.stream(Objects.requireNonNull(dirFile.listFiles()))
            .collect(Collectors.toList())
            .forEach(file -> {
                String suffix = FileUtils.getFileSuffixByName(file.getName());
                // Only files whose deletion succeeds are counted; files ending in txt or zip are
                // kept.
                if (!suffix.equals("txt") && !suffix.equals("zip") && file.delete()) {
                    size.getAndIncrement();
                }
            });
        AppLogger.info(TAG, "clearExtraFiles, clear files: ", size.get());
    }

    public final void copyExtraFiles(String logPath) {
        List<String> extraFiles = getExtraFiles();
        if (CollectionUtil.isEmpty(extraFiles)) {
            return;
        }
        // Copies flat into logPath by file name, so the extras' subdirectory layout is lost.
        boolean copyResult = copyAllFiles(extraFiles, logPath);
        AppLogger.info(TAG, "copyExtraFiles copy = ", copyResult);
    }

    public final void collectFile(ArrayList<String> fileList, File file) {
        // Non-file entries recurse through collectFiles, so the whole tree under the extras path
        // is gathered.
        if (file.isFile()) {
            fileList.add(file.getPath());
        } else {
            collectFiles(fileList, file.getPath());
        }
    }

    public final void collectFiles(ArrayList<String> files, String path) {
        File dir = FileUtils.getFile(path);
        if (dir == null || !dir.exists()) {
            AppLogger.error(TAG, "file is null or is not exists");
            return;
        }
        if (dir.isFile()) {
            files.add(dir.getPath());
        } else {
            Arrays.stream(Objects.requireNonNull(dir.listFiles()))
                .forEach(file -> collectFile(files, file));
        }
    }

    public final List<String> getExtraFiles() {
        String extraFilePath = getExtraFilePath();
        if (Kits.isEmptySting(extraFilePath)) {
            return LogFormatUtils.logAndCreateList(TAG, "getExtraFiles, path is empty.");
        }
        ArrayList<String> extraFiles = new ArrayList<>();
        collectFiles(extraFiles, extraFilePath);
        return extraFiles;
    }

    public final String getExtraFilePath() {
        if (!SupportFeature.dealCheckFeature("feature_export_app_log_extras")) {
            AppLogger.info(TAG, "getExtraFilePath, there is not need to extra files.");
            return "";
        }
        // Reads a config value from the connector's parameters; the result is "" when there is no
        // connector or a mapping yields null.
        String configValue = (String) Optional.ofNullable(ServiceFacade.getConnector())
            .map(new ConnParamMapper())
            .map(new ConfigItemValueFunction())
            .orElse("");
        String prefix = FileUtils.getFilePath("liveC") + File.separator;
        // Example: a value containing bin gives <liveC>/bin, and any other value, including "",
        // gives <liveC>/http/config.
        return configValue.contains("bin") ? prefix + "bin" : prefix + "http" + File.separator + "config";
    }

    public final List<String> getLogPaths(List<LogFileInfo> logFileList, String logPath, boolean isNeedSeparator) {
        // Maps each LogFileInfo to its File, drops invalid ones and rebuilds each path from
        // logPath and the file name, so the File's own directory is ignored.
        return (List<String>) logFileList.stream()
            .map(new LogFilePathMapper())
            .filter(new FileValidPredicate())
            .map(file -> buildLogPath(isNeedSeparator, logPath, (File) file))
            .collect(Collectors.toList());
    }

    public final File getFilesDir2() {
        return BaseApp.getContext().getFilesDir();
    }

    public final File getCacheDir2() {
        return BaseApp.getContext().getCacheDir();
    }

    public final String getAppLogDir() {
        // Ends with a separator, which getLogPaths relies on when called with isNeedSeparator
        // false.
        return getFilesDir2() + File.separator + "appLog" + File.separator;
    }
}
