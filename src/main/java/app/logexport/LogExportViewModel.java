/*
 * Backs a log export screen that lists the app log (type 999) and the device record (type 11) as
 * FileProgressInfo items; these are changed in place and then reposted through itemsLiveData.
 * exportCheckedItems stores the checked count in the static selectedCount and runs exportItem on
 * each checked item: the app log is zipped locally, and other types are downloaded through
 * FileManagerApi while a countdown text runs. Once every selected item has succeeded,
 * exportSelected copies one file or zips several into filePath and posts the outcome to
 * exportStatus. loadItems must have delivered its list first, as most methods require it non-null.
 */
package app.logexport;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.bin.BinCapabilityCache;
import app.connect.ServiceFacade;
import app.log.AppLogger;
import app.logfile.FileProgressInfo;
import app.resumption.ResumptionCacheUtils;
import com.velrotia.app.platimpl.serviceconnector.live.bin.bean.ResumptionApplicationBean;
import com.velrotia.app.platimpl.serviceconnector.live.bin.bean.ResumptionSessionBean;
import app.startup.OptionalListUtil;

import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.FileUtils;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.ZipUtils;
import com.velrotia.app.platform.filemanager.FileDownloadItem;
import com.velrotia.app.platform.filemanager.FileManagerApi;
import com.velrotia.app.uikit.bean.LoadState;
import com.velrotia.app.uikit.mvvm.LoadingViewModel;
import com.velrotia.app.uikit.util.FileArchiveUtils;
import com.velrotia.comp.logmanagement.R;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Flowable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * app日志/导出的记录文件 数据信息显示
 *
 */
public class LogExportViewModel extends LoadingViewModel {
    public static final String TAG = "t";

    public static final String EXPORT_TAG = "exportLogFile";

    public static final int MAX_PROGRESS = 100;

    /**
     * Status of an item whose export has started, which is also posted to exportStatus; failure is
     * written as the literal -1 throughout.
     */
    public static final int STATUS_PENDING = 1;

    public static final int STATUS_SUCCESS = 0;

    /**
     * Serves both as the starting value of countDown and as the number of ticks startCountDown
     * schedules.
     */
    public static final int COUNTDOWN_MINUTES = 20;

    public static final long ONE_MINUTE_MILLIS = 60_000L;

    /**
     * APP日志类型
     */
    public static final int APP_LOG_TYPE = 999;

    /**
     * 导出状态LiveData
     */
    public final MutableLiveData<Integer> exportStatus = new MutableLiveData<>();

    /**
     * 是否存在已选中条目LiveData
     */
    public final MutableLiveData<Boolean> hasChecked = new MutableLiveData<>(false);

    /**
     * 待处理的Log文件
     */
    public final MutableLiveData<List<FileProgressInfo>> itemsLiveData = new MutableLiveData<>();

    /**
     *  是否存在未选中条目
     */
    public final MutableLiveData<Boolean> hasUnchecked = new MutableLiveData<>();

    public final MutableLiveData<String> countDownText = new MutableLiveData<>();

    /**
     * Remaining minutes shown in the countdown text; startCountDown resets it and updateCountDown
     * lowers it.
     */
    public int countDown = COUNTDOWN_MINUTES;

    /**
     * 导出结果文件路径
     */
    public String filePath;

    public Disposable countDownDisposable;

    public volatile long startTime;

    /**
     * 是否存在已选中条目
     *
     * @return 已选中状态LiveData
     */
    public MutableLiveData<Boolean> getHasCheckedLiveData() {
        return hasChecked;
    }

    /**
     * 创建FileProgressInfo
     *
     * @param fileName 文件名
     * @param fileType 文件类型
     * @return FileProgressInfo
     */
    public final FileProgressInfo createItem(String fileName, int fileType) {
        FileProgressInfo file = new FileProgressInfo();
        file.setFileName(fileName);
        file.setFileType(fileType);
        return file;
    }

    /**
     * 日志/导出记录获取日志信息
     */
    public void loadItems() {
        List<FileProgressInfo> fileLists = new ArrayList<>();
        fileLists.add(createItem(Kits.getString(R.string.logm_daily_record_type_app), APP_LOG_TYPE));
        fileLists.add(createItem(Kits.getString(R.string.logm_daily_record_type_device), 11));
        // postValue delivers later, on the main thread, so on first load getValue stays null until
        // then, and any method that requires the list non-null throws NullPointerException in that
        // window.
        itemsLiveData.postValue(fileLists);
    }

    /**
     * app 日志/导出的记录文件的保存文件位置
     *
     * @return 获取导出的记录文件
     */
    public String getFilePath() {
        return filePath;
    }

    /**
     * 获取导出状态
     *
     * @return exportStatus
     */
    public MutableLiveData<Integer> getExportStatusLiveData() {
        return exportStatus;
    }

    /**
     *  选中待导出的条目数
     */
    public static int selectedCount;

    /**
     * 获取已经选择的文件路径
     *
     * @return  已选中条目的文件路径
     */
    public final List<String> getSelectedFilePaths() {
        // Keeps checked items in list order and maps each one to its path; the raw FilePathMapper
        // leaves the stream untyped, hence the cast.
        return (List<String>) Objects.requireNonNull(itemsLiveData.getValue()).stream()
                .filter(new IsChecked()::test)
                .map(new FilePathMapper())
                .collect(Collectors.toList());
    }

    /**
     * app 日志/导出的记录文件的剩余时间 format
     *
     * @return 文本view
     */
    public LiveData<String> getCountDownTextLiveData() {
        return countDownText;
    }

    /**
     * 生成剩余时间文本
     *
     * @param progress 导出进度
     * @return 倒计时文本
     */
    public final String buildCountDownText(int progress) {
        // Progress 0 gives the prepare message and any higher value gives the progress message.
        // The minute argument never drops below 1, so countDown 13 shows 13 but countDown -1 shows
        // 1.
        return Kits.getString(progress > 0 ? R.string.logm_daily_export_progress_msg : R.string.logm_daily_export_prepare_msg,
                Math.max(countDown, 1));
    }

    /**
     * 获取待导出条目LiveData
     *
     * @return 待导出条目
     */
    public MutableLiveData<List<FileProgressInfo>> getItemsLiveData() {
        return itemsLiveData;
    }

    /**
     *  是否存在未选中条目LiveData
     */
    public MutableLiveData<Boolean> getHasUncheckedLiveData() {
        return hasUnchecked;
    }

    public final void disposeCountDown() {
        if (countDownDisposable != null && !countDownDisposable.isDisposed()) {
            countDownDisposable.dispose();
        }
    }

    public void onCleared2() {
        // 停止倒计时
        disposeCountDown();
    }

    /**
     * 重设所有条目
     */
    public void resetAllItems() {
        // Zeroing selectedCount makes exportSelected return early until exportCheckedItems runs
        // again.
        selectedCount = 0;
        // Each item is unchecked, taken out of exporting and set to status -1 and progress 0 in
        // place; the same list is then reposted so observers redraw, while hasUnchecked is not
        // updated.
        Objects.requireNonNull(itemsLiveData.getValue()).forEach(new ResetItem()::accept);
        itemsLiveData.postValue(itemsLiveData.getValue());
        hasChecked.postValue(false);
    }

    /**
     * 设置状态
     */
    public void setAllChecked(boolean checked) {
        // Sets every item's flag in place and reposts the list; hasChecked follows the argument,
        // while hasUnchecked is left as it was.
        Objects.requireNonNull(itemsLiveData.getValue()).forEach(item -> item.setChecked(checked));
        itemsLiveData.postValue(itemsLiveData.getValue());
        hasChecked.postValue(checked);
    }

    /**
     * 切换条目
     */
    public void toggleItem(FileProgressInfo item) {
        // The item is flipped in place without reposting the list, and both flags are recomputed
        // from all items; e.g. checking one of two unchecked items posts true for both.
        item.setChecked(!item.isChecked());
        boolean hasUnchecked = Objects.requireNonNull(itemsLiveData.getValue())
                .stream()
                .anyMatch(new IsUnchecked()::test);
        this.hasUnchecked.postValue(hasUnchecked);
        boolean hasChecked = Objects.requireNonNull(itemsLiveData.getValue())
                .stream()
                .anyMatch(new IsChecked()::test);
        this.hasChecked.postValue(hasChecked);
    }

    /**
     * 更新检查项目事件
     *
     * @param checkedList app日志/导出的记录文件类
     */
    public void updateCheckState(List<FileProgressInfo> checkedList) {
        // Works on the list passed in, not on itemsLiveData; a null or empty list posts false for
        // both flags.
        hasChecked.postValue(OptionalListUtil.orElseEmptyList(Optional.ofNullable(checkedList)).stream()
                .anyMatch(new IsChecked()::test));
        hasUnchecked.postValue(OptionalListUtil.orElseEmptyList(Optional.ofNullable(checkedList)).stream()
                .anyMatch(new IsNotSelected()::test));
    }

    /**
     * 导出选择
     */
    public void exportSelected() {
        // Returns early before exportItem's first status has been delivered, or while
        // selectedCount is 0, e.g. after resetAllItems.
        if (exportStatus.getValue() == null || selectedCount == 0) {
            // 尚未开始导出
            return;
        }

        List<FileProgressInfo> selectedItems = Objects.requireNonNull(itemsLiveData.getValue())
                .stream()
                .filter(new IsChecked()::test)
                .collect(Collectors.toList());
        int successCount = (int) selectedItems.stream().filter(new IsSucceeded()::test).count();
        // Example: with two selected items that both succeeded, successCount is 2 and the files
        // are zipped; a single selected item that succeeded is copied as it is.
        if (selectedCount == successCount) {
            if (selectedCount == 1) {
                // 单个文件直接拷贝
                copyLogFileAsync();
            } else {
                // 多个文件压缩为一个压缩文件
                zipSelectedLogs();
            }
        } else {
            // 做失败判断提示
            List<FileProgressInfo> failedList = selectedItems.stream()
                    .filter(new IsFailed()::test)
                    .collect(Collectors.toList());
            // exportStatus turns to -1 only when a selected item failed; with two selected, one
            // succeeded and one still pending (status 1), nothing is posted.
            if (!CollectionUtil.isEmpty(failedList)) {
                // 存在导出失败的条目
                exportStatus.postValue(-1);
            }
        }
    }

    /**
     * 压缩文件
     */
    public final void zipSelectedLogs() {
        getLoadStateLiveData().postValue(LoadState.LOADING);
        Observable.<Boolean>create(this::zipLogFiles)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onZipResult);
    }

    /**
     * 拷贝文件
     */
    public final void copyLogFileAsync() {
        getLoadStateLiveData().postValue(LoadState.LOADING);
        Observable.<Boolean>create(this::copyLogFile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onCopyResult);
    }

    /**
     * 导出上述文件
     */
    public void exportCheckedItems() {
        List<FileProgressInfo> selectedItems = Objects.requireNonNull(itemsLiveData.getValue())
                .stream()
                .filter(new IsChecked()::test)
                .collect(Collectors.toList());
        // exportSelected compares successes against this count, not against the number of items
        // checked when the exports finish.
        selectedCount = selectedItems.size();
        selectedItems.forEach(this::exportItem);
    }

    public final void exportItem(FileProgressInfo item) {
        // 设置日志/导出的记录文件正在导出
        item.setExporting(true);
        // The item and the overall status both turn pending before any work starts, so isExporting
        // reads true once the post is delivered.
        item.setStatus(STATUS_PENDING);
        itemsLiveData.postValue(itemsLiveData.getValue());
        exportStatus.postValue(STATUS_PENDING);
        // The app log is zipped on the device with no countdown; every other type goes through
        // FileManagerApi.
        if (item.getFileType() == APP_LOG_TYPE) {
            exportZipFile(item);
        } else {
            startCountDown();
            // Fetches FileManagerApi asynchronously, switches to its downloadFileByType stream of
            // FileDownloadItem progress, registers that stream under EXPORT_TAG and handles its
            // emissions on the main thread.
            ServiceFacade.getServiceAsync(FileManagerApi.class)
                    .flatMap(fileManager -> queryFileManager(item, fileManager))
                    .compose(mLifeComDisposable.createDisposable(EXPORT_TAG))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DisposableObserver<FileDownloadItem>() {
                        @Override
                        public void onNext(@NonNull FileDownloadItem fileItem) {
                            // The first progress report stops the minute ticks; from then on the
                            // countdown text changes only through applyDownloadProgress.
                            disposeCountDown();
                            applyDownloadProgress(item, fileItem);
                            // 刷新文件列表
                            itemsLiveData.postValue(itemsLiveData.getValue());
                        }

                        @Override
                        public void onComplete() {
                            AppLogger.info(TAG, "export Log File onComplete. ");
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            disposeCountDown();
                            AppLogger.error(TAG, "export Log File failed.", e);
                            // A failed subscription marks only this item as failed; exportStatus
                            // stays pending and the countdown stops.
                            item.setStatus(-1);
                            itemsLiveData.postValue(itemsLiveData.getValue());
                            setPromptEnabled(true);
                        }
                    });
        }
    }

    /**
     * 按文件类型下载
     */
    public static ObservableSource queryFileManager(FileProgressInfo item, FileManagerApi fileManager) throws Throwable {
        return fileManager.downloadFileByType(item.getFileType(), true);
    }

    /**
     * 根据下载进度更新条目
     *
     * @param item app日志/导出的记录文件类
     * @param fileItem 文件下载进度
     */
    public final void applyDownloadProgress(FileProgressInfo item, FileDownloadItem fileItem) {
        // A null progress item marks the export as failed at progress 0 and passes true to
        // setPromptEnabled.
        if (fileItem == null) {
            AppLogger.info(TAG, "export Log File start. ");
            item.setProgress(0);
            item.setStatus(-1);
            setPromptEnabled(true);
            return;
        }
        // 更新倒计时
        updateCountDown(fileItem.getProgress());
        item.setProgress(fileItem.getProgress());
        // Status 0 means done and -1 means failed; any other value leaves the item pending with
        // the reported progress.
        if (fileItem.getStatus() == 0) {
            // 下载成功
            item.setFilePath(fileItem.getFilePath());
            item.setProgress(MAX_PROGRESS);
            item.setStatus(STATUS_SUCCESS);
            // Success passes false to setPromptEnabled; a null item or a subscription error passes
            // true, while status -1 here leaves it unchanged.
            setPromptEnabled(false);
        } else if (fileItem.getStatus() == -1) {
            item.setStatus(-1);
            AppLogger.error(TAG, "export Log File failed.");
        }
        AppLogger.info(TAG, "export Log File progress: " + fileItem.getProgress());
    }

    /**
     * app日志/导出的记录文件是否导出失败
     */
    public static boolean isFailed(FileProgressInfo item) {
        // resetItem also writes -1, so reset items count as failed too.
        return item.getStatus() == -1;
    }

    /**
     * 是否正在导出
     *
     * @return true 正在导出
     */
    public boolean isExporting() {
        // False before any status has been delivered; true only while the latest delivered status
        // is STATUS_PENDING.
        if (exportStatus.getValue() == null) {
            return false;
        }
        return exportStatus.getValue() == STATUS_PENDING;
    }

    /**
     * 导出APP日志压缩文件
     *
     * @param item APP日志条目
     */
    public final void exportZipFile(FileProgressInfo item) {
        // Builds the zip with exportZipLog on the computation scheduler and updates the item on
        // the main thread; on success it stores the zip's path for getSelectedFilePaths.
        Observable.<File>create(LogExportViewModel::exportZipLog)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<File>() {
                    @Override
                    public void onNext(@NonNull File file) {
                        if (file == null) {
                            item.setProgress(0);
                            item.setStatus(-1);
                        } else {
                            item.setProgress(MAX_PROGRESS);
                            item.setStatus(STATUS_SUCCESS);
                            item.setFilePath(file.getPath());
                        }
                        itemsLiveData.postValue(itemsLiveData.getValue());
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // An error from exportZipLog leaves the item failed at progress 0 and does
                        // not change exportStatus.
                        item.setProgress(0);
                        item.setStatus(-1);
                        itemsLiveData.postValue(itemsLiveData.getValue());
                    }
                });
    }

    /**
     * 重置条目的选中、导出状态和进度
     */
    public static void resetItem(FileProgressInfo item) {
        item.setChecked(false);
        item.setExporting(false);
        item.setStatus(-1);
        item.setProgress(0);
    }

    /**
     * 选中条目
     */
    public static void checkItem(FileProgressInfo item) {
        item.setChecked(true);
    }

    /**
     * 导出APP日志压缩文件
     *
     * @param emitter 结果发送器
     */
    public static void exportZipLog(ObservableEmitter emitter) throws Throwable {
        File logZip = new File(FileArchiveUtils.getInverterAppLogPath());
        // If the old file at the target path cannot be deleted, that file is emitted as the result
        // and no new zip is written.
        if (logZip.exists() && !logZip.delete()) {
            // 如果文件已存在，且删除失败，使用原文件
            emitter.onNext(logZip);
            return;
        }
        // A false result becomes onError, which exportZipFile turns into a failed item.
        if (Kits.exportZipLogFile(logZip.getPath())) {
            emitter.onNext(logZip);
        } else {
            emitter.onError(new Throwable("exportZipLog failed."));
        }
    }

    public static boolean isDeviceRecord(FileProgressInfo item) {
        return item.getFileType() == 11;
    }

    public static void selectItem(FileProgressInfo item) {
        item.setChecked(true);
    }

    public static boolean isNotSelected(FileProgressInfo item) {
        return !item.isChecked();
    }

    public static void setItemChecked(boolean isChecked, FileProgressInfo item) {
        item.setChecked(isChecked);
    }

    public static boolean isUnchecked(FileProgressInfo item) {
        return !item.isChecked();
    }

    public final void startCountDown() {
        // Each call restarts the clock and resets countDown to 20, then posts the prepare text
        // before the first tick.
        startTime = System.currentTimeMillis();
        AppLogger.info(TAG, "startCountDown, startTime: " + startTime);
        countDown = COUNTDOWN_MINUTES;
        countDownText.postValue(buildCountDownText(0));
        // intervalRange emits 20 values, 0 to 19, the first at once and the rest one minute apart,
        // so the ticks end after 19 minutes; each tick is handled on the main thread.
        countDownDisposable = Flowable.intervalRange(0, COUNTDOWN_MINUTES, 0, 1, TimeUnit.MINUTES)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(this::onCountDownTick)
                .subscribe();
    }

    /**
     * 倒计时的文本进度
     *
     * @param minute 倒计时分钟
     */
    public final void onCountDownTick(Long minute) throws Throwable {
        // The tick value is ignored: the minutes come from the clock, and progress 0 keeps the
        // prepare message.
        updateCountDown(0);
    }

    /**
     * 更新倒计时的进度的时间段
     *
     * @param progress 倒计时进度
     */
    public final void updateCountDown(int progress) {
        long currentTime = System.currentTimeMillis();
        // Elapsed time is the result of Kits.multiAddLong with now and the negated start, cut to
        // whole minutes; e.g. 450,000 ms gives 7.
        long passMinutes = Kits.multiAddLong(currentTime, -startTime) / ONE_MINUTE_MILLIS;
        AppLogger.info(TAG, "setCountDown, current countDown: " + passMinutes);
        // countDown is recomputed only while it is still positive: 7 minutes gives 13, 21 minutes
        // gives -1, and later calls leave that -1 in place.
        if (countDown > 0) {
            countDown = (int) (COUNTDOWN_MINUTES - passMinutes);
        }
        countDownText.postValue(buildCountDownText(progress));
    }

    /**
     * Lets ExportZipLogSource run exportZipLog from a method without a throws clause; any
     * Throwable is rethrown unchanged through rethrow.
     */
    public static void exportZipLogSafely(ObservableEmitter emitter) {
        try {
            exportZipLog(emitter);
        } catch (Throwable e) {
            // rethrow always throws, so this throw only satisfies the compiler.
            throw rethrow(e);
        }
    }

    public static boolean isSucceeded(FileProgressInfo item) {
        return item.getStatus() == STATUS_SUCCESS;
    }

    public final void copyLogFile(ObservableEmitter emitter) throws Throwable {
        // Runs on the io scheduler via copyLogFileAsync; an empty selection emits false.
        List<String> selectedFilePaths = getSelectedFilePaths();
        if (CollectionUtil.isEmpty(selectedFilePaths)) {
            emitter.onNext(false);
            return;
        }
        // Only the first path is copied; exportSelected calls this only when selectedCount is 1.
        String originalPath = selectedFilePaths.get(0);
        // The destination is derived from the source path and kept in filePath for getFilePath.
        filePath = FileArchiveUtils.getInverterLogFilePath(originalPath);
        // 如果文件已存在，则进行覆盖
        File destFile = new File(filePath);
        // If the old destination cannot be deleted, true is emitted without copying, and the
        // source is kept.
        if (destFile.exists() && !destFile.delete()) {
            emitter.onNext(true);
            return;
        }

        boolean copyResult = FileUtils.copyFile(originalPath, filePath);
        // Sources are deleted only after a successful copy; a failed copy leaves them in place.
        if (copyResult) {
            // 拷贝完成后删除日志记录文件
            selectedFilePaths.forEach(FileUtils::delete);
        }
        emitter.onNext(copyResult);
    }

    public final void zipLogFiles(ObservableEmitter emitter) throws Throwable {
        // Works like copyLogFile, but every selected path goes into one zip at the fixed
        // FileArchiveUtils.getLogFilePath location.
        List<String> filePaths = getSelectedFilePaths();
        if (CollectionUtil.isEmpty(filePaths)) {
            emitter.onNext(false);
            return;
        }
        filePath = FileArchiveUtils.getLogFilePath();
        File exportFile = new File(filePath);
        // An old zip that cannot be deleted is reported as success, and the sources are kept.
        if (exportFile.exists() && !exportFile.delete()) {
            // 文件已存在且删除失败，使用该文件
            emitter.onNext(true);
            return;
        }
        boolean zipResult = ZipUtils.zipFiles(filePaths, filePath);
        if (zipResult) {
            // 压缩完成后删除日志记录文件
            filePaths.forEach(FileUtils::delete);
        }
        emitter.onNext(zipResult);
    }

    public final void onCopyResult(Boolean copyResult) {
        // true posts STATUS_SUCCESS to exportStatus and false posts -1; either way the load state
        // ends as SUCCEED, replacing the LOADING posted when the work began.
        if (copyResult) {
            exportStatus.postValue(STATUS_SUCCESS);
        } else {
            exportStatus.postValue(-1);
        }
        getLoadStateLiveData().postValue(LoadState.SUCCEED);
    }

    public final void onZipResult(Boolean zipResult) throws Throwable {
        onCopyResult(zipResult);
    }

    /**
     * 选中第一个设备记录条目
     */
    public void selectFirstDeviceRecord() {
        if (itemsLiveData.getValue() == null) {
            return;
        }
        List<FileProgressInfo> fileList = itemsLiveData.getValue();
        // Checks only the first type-11 item, leaves the other items as they are, and does not
        // update hasChecked.
        fileList.stream()
                .filter(new IsDeviceRecord()::test)
                .findFirst()
                .ifPresent(new SelectItem()::accept);
        itemsLiveData.setValue(fileList);
    }

    /**
     * Checks again the files of the interrupted export kept in the resumption cache (one session
     * per export type), so that the next export takes them up. Nothing changes without a cached
     * export.
     */
    public void restoreResumptionData() {
        ResumptionApplicationBean application = ResumptionCacheUtils.loadCurrentApplication();
        List<FileProgressInfo> items = itemsLiveData.getValue();
        if (application == null || application.getSessions() == null || items == null) {
            return;
        }
        // Session export types are collected into a set, so a repeated type counts once.
        Set<Integer> exportTypes = application.getSessions().stream()
                .map(ResumptionSessionBean::getExportType)
                .collect(Collectors.toSet());
        // Replaces the whole selection: e.g. sessions of type 11 only check the device record and
        // uncheck the app log. hasChecked and hasUnchecked are not updated, and setValue must run
        // on the main thread.
        items.forEach(item -> item.setChecked(exportTypes.contains(item.getFileType())));
        itemsLiveData.setValue(items);
    }

    /**
     * 在支持该能力时设置提示状态
     *
     * @param enable 提示状态
     */
    public final void setPromptEnabled(boolean enable) {
        // Capability 114 gates the call; without it the flag is ignored.
        if (!BinCapabilityCache.isCapabilitySupported(114)) {
            return;
        }
        ResumptionCacheUtils.clearCache(enable);
    }

    /**
     * 不经包装地重新抛出异常
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Generic casts are erased, so the original Throwable is thrown whatever its type, while
        // callers infer T as unchecked and need no throws clause.
        throw (T) thrown;
    }
}
