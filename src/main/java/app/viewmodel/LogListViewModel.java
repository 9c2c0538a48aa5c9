/*
 * Gathers chosen log items into a temporary directory and packs them into one zip in the download
 * directory. start resets the run state, stops the heartbeat, prepares directories and passes the
 * first item to processItem, which copies the app log, writes alarms to CSV or downloads a device
 * log by file type. Each item ends in onItemDone or onItemSkipped, which advance currentIndex and
 * start the next, so items run one at a time through callbacks. After the last one zipLogs builds
 * the archive and the path, or null, is posted; error codes 1 and -128 end the run early.
 */
package app.viewmodel;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.configuration.functions.DefaultItemSupplier;
import app.connect.ConnectParam;
import app.connect.ServiceException;
import app.connect.ServiceFacade;
import app.equip.protocol.EquipInfo;
import app.export.config.FileDownloadConfig;
import app.log.AppLogger;
import app.log.LogFileUtil;
import app.startup.ConnParamMapper;

import cloud.CloudService;

import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.bean.DefaultObserver;
import com.velrotia.app.base.util.CsvWriteUtil;
import com.velrotia.app.base.util.DateUtils;
import com.velrotia.app.base.util.FileUtils;
import com.velrotia.app.base.util.JsonUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.configuration.R;
import com.velrotia.app.platform.alarmmanager.Alarm;
import com.velrotia.app.platform.alarmmanager.AlarmHelper;
import com.velrotia.app.platform.alarmmanager.AlarmItemBase;
import com.velrotia.app.platform.alarmmanager.AlarmParam;
import com.velrotia.app.platform.alarmmanager.AlarmService;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.filemanager.FileDownloadItem;
import com.velrotia.app.platform.filemanager.FileManagerApi;
import com.velrotia.app.platform.generalmanager.bean.LogItemInfo;
import com.velrotia.app.platform.legacy.logical.heartbeat.HeartBeatManager;
import com.velrotia.app.platform.signalmanager.SignalService;
import com.velrotia.app.uikit.bean.BaseObserver;
import com.velrotia.app.uikit.bean.IObserverCallBack;
import com.velrotia.app.uikit.mvvm.LoadingViewModel;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * 日志列表页的ViewModel
 * 记录ViewModel与View交互的关键数据，查询数据
 */
public class LogListViewModel extends LoadingViewModel {
    public static final String TAG = "LogListViewModel";
    /**
     * File type 0 is the app log, 161 and 162 select active and history alarm export; processItem
     * treats any other value as a device log type.
     */
    public static final int TYPE_FILE = 0;
    public static final int TYPE_ACTIVE_ALARM = 161;
    public static final int TYPE_HISTORY_ALARM = 162;
    /**
     * The error codes 1 (reusing TYPE_ACTIVE_ALARM_ONE) and -128 abort the whole run in
     * handleAlarmError and handleAlarmErrorCode.
     */
    public static final int ERROR_CODE_DELETE = -128;
    public static final int TYPE_ACTIVE_ALARM_ONE = 1;
    public static final String UPS_DEVICE_TYPE = "UPS";
    public static final String LOG_FILE_PREFIX = "Log_";
    /**
     * Source of the app log copy; computed once at class load from BaseApp's context, so that
     * context must exist before this class is first used.
     */
    public static final String logDirPath = Kits.getCanonicalPath(BaseApp.getContext().getFilesDir())
            + File.separator + "appLog" + File.separator;
    public static final String LOG_DIR_NAME = "/AppLog";
    /**
     * Staging directory that every item writes into; emptied by prepareDirectories and deleted
     * after zipping or on an aborting error.
     */
    public static final String tempDownloadDirPath = Kits.getCanonicalPath(BaseApp.getContext().getFilesDir())
            + File.separator + "download_temp"
            + File.separator;
    /**
     * Destination of the zip files; prepareDirectories creates it with mkdir, which makes only
     * this last level.
     */
    public static final String downloadDirPath = Kits.getCanonicalPath(BaseApp.getContext().getFilesDir())
            + File.separator + "download"
            + File.separator;
    /**
     * Receives the finished zip path, or null when no archive exists or no item succeeded.
     */
    public final MutableLiveData<String> zipPathLiveData = new MutableLiveData<>();

    public final MutableLiveData<List<LogItemInfo>> logListLiveData = new MutableLiveData<>();
    /**
     * Receives each item after its progress or result fields change; the same object is posted
     * repeatedly.
     */
    public final MutableLiveData<LogItemInfo> itemLiveData = new MutableLiveData<>();
    public final MutableLiveData<Integer> stopResultLiveData = new MutableLiveData<>();
    public final MutableLiveData<Integer> errorCodeLiveData = new MutableLiveData<>();
    /**
     * Run state shared by all callbacks: the list being processed, the index of the current item
     * and how many items ended through onItemDone.
     */
    public List<LogItemInfo> logItems;
    public int currentIndex = 0;
    public int successCount;

    /**
     * 从assets目录加载日志
     */
    public void loadLogsFromAssets() {
        // Optional.map yields empty when the connector is null or either mapper returns null, so
        // the prefix falls back to "" and the pattern becomes plain "log_*.json".
        String model = (String) Optional.ofNullable(ServiceFacade.getConnector()).map(new ConnParamMapper()).map(new SignalInfoMapper()).orElse("");
        List<LogItemInfo> logItems = JsonUtil.getListFromAssetFile(LogItemInfo.class, model + "log_*.json");
        // The asset entries are sent through CloudService.uploadLogs, and the list in the
        // successful response, not the asset list, is what the page shows.
        ServiceFacade.getServiceAsync(CloudService.class)
                .flatMap(cloudService -> cloudService.uploadLogs(logItems))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<>(new IObserverCallBack<List<LogItemInfo>>() {
                    @Override
                    public void onSucceed(@NonNull BaseResponse<List<LogItemInfo>> response) {
                        logListLiveData.postValue(response.getData());
                    }
                }));
    }

    public MutableLiveData<LogItemInfo> getItemLiveData() {
        return itemLiveData;
    }

    public MutableLiveData<List<LogItemInfo>> getLogListLiveData() {
        return logListLiveData;
    }

    public MutableLiveData<Integer> getStopResultLiveData() {
        return stopResultLiveData;
    }

    public MutableLiveData<String> getZipPathLiveData() {
        return zipPathLiveData;
    }

    /**
     * Appends a "/" to the connection type, e.g. a type rendering as "A" gives "A/".
     */
    public static String getPathWithSeparator(ConnectParam connectParam) {
        return connectParam.getType() + "/";
    }

    /**
     * 开始打包生成日志。
     *
     * @param logItems 日志列表
     */
    public void start(List<LogItemInfo> logItems) {
        // Counters are reset before the empty check, so an empty call still clears state from a
        // previous run.
        this.currentIndex = 0;
        this.successCount = 0;
        this.logItems = logItems;
        // On null or empty input nothing is posted and the heartbeat keeps running.
        if (logItems == null || logItems.isEmpty()) {
            return;
        }
        // The heartbeat stays off until onItemDone, onItemSkipped or an aborting error restarts
        // it.
        HeartBeatManager.getInstance().stopSending();
        // 删除旧的临时下载路径，创建下载路径
        prepareDirectories();
        // Only the first item is started here; each later one is started from the previous item's
        // completion callback.
        processItem(this.logItems.get(this.currentIndex));
    }

    public final void processItem(LogItemInfo itemInfo) {
        // A null item returns without advancing currentIndex, so the chain stops with no zip path
        // posted.
        if (itemInfo == null) {
            return;
        }
        AppLogger.error(TAG, "itemInfo:" + itemInfo.getName());
        int fileType = itemInfo.getFileType();
        if (fileType == TYPE_FILE) {
            // 应用日志
            downloadFile(itemInfo);
        } else if (fileType == TYPE_ACTIVE_ALARM) {
            // 活动告警
            AlarmParam param = new AlarmParam();
            // 活动告警 不能传时间参数
            param.clearTimeLimit();
            exportActiveAlarms(itemInfo, param, true);
        } else if (fileType == TYPE_HISTORY_ALARM) {
            // 历史告警
            AlarmParam param = new AlarmParam();
            // History queries get a time window built from -180 and a page count of 500; passing
            // false makes the CSV include a clear-time column.
            param.initStartAndEndTime(-180);
            param.setPageCount(500);
            exportHistoryAlarms(itemInfo, param, false);
        } else {
            // 设备日志
            downloadLogFile(itemInfo, fileType);
        }
    }

    /**
     * 将应用日志目录复制到临时下载目录
     *
     * @param itemInfo log信息
     */
    public final void downloadFile(LogItemInfo itemInfo) {
        // When the app log directory is missing the item is skipped rather than failed.
        File file = new File(logDirPath);
        if (file.exists() && file.isDirectory()) {
            // The second setStatus overrides the first, so the copy is reported as finished
            // (status 10) at 100% progress.
            FileDownloadItem fileDownloadItem = new FileDownloadItem();
            fileDownloadItem.setProgress(100);
            fileDownloadItem.setStatus(11);
            fileDownloadItem.setStatus(10);
            // The copy runs on an io thread; any exception from copying or sleeping reaches
            // onError and skips the item, otherwise onComplete marks it done and continues the
            // chain from that thread.
            Observable.<FileDownloadItem>create(emitter -> {
                        FileUtils.copy(file, new File(tempDownloadDirPath + LOG_DIR_NAME));
                        emitter.onNext(fileDownloadItem);
                        Thread.sleep(100L);
                        emitter.onComplete();
                    })
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Observer<FileDownloadItem>() {
                        @Override
                        public void onSubscribe(@io.reactivex.rxjava3.annotations.NonNull Disposable disposable) {
                        }

                        @Override
                        public void onNext(@NonNull FileDownloadItem downloadItem) {
                            onFileDownloadProgress(downloadItem, itemInfo);
                        }

                        @Override
                        public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {
                            onItemSkipped(itemInfo);
                        }

                        @Override
                        public void onComplete() {
                            onItemDone(itemInfo);
                        }
                    });
            return;
        }
        onItemSkipped(itemInfo);
    }


    /**
     * 设备日志
     *
     * @param itemInfo log信息
     * @param fileType 文件类型
     */
    public final void downloadLogFile(LogItemInfo itemInfo, int fileType) {

        // The device log is written into the staging directory under the item's file name, with
        // progress reporting requested.
        FileDownloadConfig config = new FileDownloadConfig();
        config.fileType = fileType;
        config.name = itemInfo.getFileName();
        config.filePath = tempDownloadDirPath;
        config.showProgress = true;

        // Resets the row to a visible progress bar at 0 before the download starts.
        itemInfo.setProgress(0);
        itemInfo.setProgressVisible(View.VISIBLE);
        itemInfo.setResultVisible(View.GONE);

        // FileFilterFunction turns the FileManagerApi into a stream of FileDownloadItem updates,
        // each passed to onFileDownloadProgress.
        ServiceFacade.getServiceAsync(FileManagerApi.class)
                .flatMap(new FileFilterFunction(config))
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FileDownloadItem>() {
                    @Override
                    public void onSubscribe(@io.reactivex.rxjava3.annotations.NonNull Disposable disposable) {
                    }

                    @Override
                    public void onNext(@NonNull FileDownloadItem fileDownloadItem) {
                        onFileDownloadProgress(fileDownloadItem, itemInfo);
                    }

                    @Override
                    public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {
                        // Download failures share handleAlarmError: codes 1 and -128 abort the
                        // run, other errors skip the item.
                        handleAlarmError(itemInfo, e);
                    }

                    @Override
                    public void onComplete() {
                        onItemDone(itemInfo);
                    }
                });
    }

    /**
     * 下载文件进度
     *
     * @param fileDownloadItem 文件信息
     * @param itemInfo         log信息
     */
    public final void onFileDownloadProgress(FileDownloadItem fileDownloadItem, LogItemInfo itemInfo) {
        // Status 11 shows progress, 10 shows a finished row with result 10, and any other status
        // shows result -11.
        if (fileDownloadItem.getStatus() == 11) {
            itemInfo.setProgress(fileDownloadItem.getProgress());
            itemInfo.setProgressVisible(View.VISIBLE);
            itemInfo.setResultVisible(View.GONE);
        } else if (fileDownloadItem.getStatus() == 10) {
            itemInfo.setProgress(fileDownloadItem.getProgress());
            itemInfo.setResult(10);
            itemInfo.setResultVisible(View.VISIBLE);
            itemInfo.setProgressVisible(View.GONE);
        } else {
            itemInfo.setResultVisible(View.VISIBLE);
            itemInfo.setResult(-11);
            itemInfo.setProgressVisible(View.GONE);
        }
        itemLiveData.postValue(itemInfo);
    }


    /**
     * 错误码为 1 或 -128 时通知界面的错误码
     */
    public LiveData<Integer> getErrorCodeLiveData() {
        return errorCodeLiveData;
    }

    /**
     * Aborting path: restarts the heartbeat, deletes the staging directory and posts the code, but
     * neither advances currentIndex nor posts a zip path, so the run ends here.
     * Non-ServiceException errors and other codes skip the item.
     */
    public final void handleAlarmError(LogItemInfo itemInfo, Throwable e) {
        if (e instanceof ServiceException) {
            int errorCode = ((ServiceException) e).getErrorCode();
            if (errorCode == TYPE_ACTIVE_ALARM_ONE || errorCode == ERROR_CODE_DELETE) {
                HeartBeatManager.getInstance().startSending();
                AppLogger.debug(TAG, "delete log directory = " + LogFileUtil.deleteFile(new File(tempDownloadDirPath)));
                errorCodeLiveData.postValue(errorCode);
            } else {
                onItemSkipped(itemInfo);
            }
        } else {
            onItemSkipped(itemInfo);
        }
    }

    /**
     * Same abort rule for history-alarm failures, but any other code goes through onItemDone, so
     * the item counts toward successCount while keeping result -1 set by the caller.
     */
    public final void handleAlarmErrorCode(int errorCode, LogItemInfo itemInfo) {
        if (errorCode == TYPE_ACTIVE_ALARM_ONE || errorCode == ERROR_CODE_DELETE) {
            HeartBeatManager.getInstance().startSending();
            AppLogger.debug(TAG, "delete log directory = " + LogFileUtil.deleteFile(new File(tempDownloadDirPath)));
            errorCodeLiveData.postValue(errorCode);
        } else {
            onItemDone(itemInfo);
        }
    }

    /**
     * On success the alarms become a CSV; on failure the row gets result -1 and still ends through
     * onItemDone. The error code is not examined here, unlike exportHistoryAlarms.
     */
    public final void exportActiveAlarms(LogItemInfo itemInfo, AlarmParam param, boolean isActive) {
        ServiceFacade.getServiceAsync(AlarmService.class)
                .flatMap(service -> service.getActiveAlarm(param))
                .subscribe(new BaseObserver<>(new IObserverCallBack<Alarm>() {
                    @Override
                    public void onSucceed(@io.reactivex.rxjava3.annotations.NonNull BaseResponse<Alarm> response) {
                        exportAlarmCsv(response, itemInfo, isActive);
                    }

                    @Override
                    public void onFailed(int errorCode, @io.reactivex.rxjava3.annotations.NonNull String msg) {
                        itemInfo.setResult(-1);
                        itemInfo.setProgress(0);
                        onItemDone(itemInfo);
                    }
                }, this));
    }

    public final void exportHistoryAlarms(LogItemInfo itemInfo, AlarmParam param, boolean isActive) {
        ServiceFacade.getServiceAsync(AlarmService.class)
                .flatMap(service -> service.getHistoryAlarm(param))
                .subscribe(new BaseObserver<>(new IObserverCallBack<Alarm>() {
                    @Override
                    public void onSucceed(@io.reactivex.rxjava3.annotations.NonNull BaseResponse<Alarm> response) {
                        exportAlarmCsv(response, itemInfo, isActive);
                    }

                    @Override
                    public void onFailed(int errorCode, @io.reactivex.rxjava3.annotations.NonNull String msg) {
                        itemInfo.setResult(-1);
                        itemInfo.setProgress(0);
                        handleAlarmErrorCode(errorCode, itemInfo);
                    }
                }, this));
    }

    public final void exportAlarmCsv(@io.reactivex.rxjava3.annotations.NonNull BaseResponse<Alarm> responseResult, LogItemInfo itemInfo, boolean isActive) {
        // Written into the staging directory under the item's file name, so zipLogs picks it up.
        String alarmCsvPath = tempDownloadDirPath + "/" + itemInfo.getFileName();
        // Result 10 with 100% when the CSV was written, otherwise -1 with 0%; both paths continue
        // via onItemDone.
        if (writeAlarmCsv(alarmCsvPath, responseResult.getData(), isActive)) {
            itemInfo.setResult(10);
            itemInfo.setProgress(100);
        } else {
            itemInfo.setResult(-1);
            itemInfo.setProgress(0);
        }

        onItemDone(itemInfo);
    }

    /**
     * Returns false only when the file cannot be created; after that it returns true whatever
     * createCsvFile does.
     */
    public final boolean writeAlarmCsv(String alarmCsvPath, Alarm responseData, boolean isActive) {
        // 生成告警内容的CSV文件
        List<AlarmItemBase> alarmList = responseData.getAlarmList();
        boolean createResult = FileUtils.createFile(alarmCsvPath);
        if (!createResult) {
            return false;
        }
        List<String> headers = Arrays.asList(BaseApp.getContext().getString(R.string.ups_alarm_name), "ID",
                BaseApp.getContext().getString(R.string.excel_title_alarm_level),
                BaseApp.getContext().getString(R.string.excel_title_alarm_activity_time));
        // Copied into an ArrayList because the list from Arrays.asList is fixed-size and add would
        // throw UnsupportedOperationException.
        List<String> clearTimeHeaders = new ArrayList<>(headers);
        List<List<String>> csvData;
        if (isActive) {
            // Active rows have four cells matching the four headers; history rows add a fifth for
            // the clear time.
            csvData = alarmList.stream().map(this::buildAlarmRow).collect(Collectors.toList());
        } else {
            clearTimeHeaders.add(BaseApp.getContext().getString(R.string.excel_title_alarm_clear_time));
            csvData = alarmList.stream().map(this::buildAlarmRowWithClearTime).collect(Collectors.toList());
        }
        CsvWriteUtil.createCsvFile(alarmCsvPath, clearTimeHeaders, csvData);
        return true;
    }

    /**
     * Builds name, source, localized level text and occurrence time formatted as yyyy-MM-dd
     * HH:mm:ss with a leading space.
     */
    public final List<String> buildAlarmRow(AlarmItemBase alarmItemBase) {
        return Arrays.asList(alarmItemBase.getName(),
                alarmItemBase.getAlarmSource(),
                AlarmHelper.getAlarmLevelText(getContext(), alarmItemBase.getLevel()).toString(),
                " " + DateUtils.getDatetime("yyyy-MM-dd HH:mm:ss", alarmItemBase.getOccurTime()));
    }

    /**
     * Same as buildAlarmRow plus the end time in the same format as a fifth cell.
     */
    public final List<String> buildAlarmRowWithClearTime(AlarmItemBase alarmItemBase) {
        return Arrays.asList(alarmItemBase.getName(),
                alarmItemBase.getAlarmSource(),
                AlarmHelper.getAlarmLevelText(getContext(), alarmItemBase.getLevel()).toString(),
                " " + DateUtils.getDatetime("yyyy-MM-dd HH:mm:ss", alarmItemBase.getOccurTime()),
                " " + DateUtils.getDatetime("yyyy-MM-dd HH:mm:ss", alarmItemBase.getEndTime()));
    }

    /**
     * 停止日志文件。
     */
    public void stopLogs() {
        // The stop result is published with setValue, which LiveData only allows on the main
        // thread, so this depends on the emission arriving there; errors are only logged.
        ServiceFacade.getServiceAsync(FileManagerApi.class)
                .flatMap(manager -> manager.stop())
                .subscribe(new DefaultObserver<Integer>() {
                    @Override
                    public void onNext(Integer integer) {
                        super.onNext(integer);
                        AppLogger.error(TAG, "" + integer);
                        stopResultLiveData.setValue(integer);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        AppLogger.error(TAG, "stop error.");
                    }
                });
    }

    /**
     * Marks the item with result -11, restarts the heartbeat and moves to the next item. After the
     * last one a zip is built only if at least one item ended through onItemDone; otherwise null
     * is posted.
     */
    public final void onItemSkipped(LogItemInfo itemInfo) {
        HeartBeatManager.getInstance().startSending();
        itemInfo.setResult(-11);
        itemInfo.setProgressVisible(View.GONE);
        itemInfo.setResultVisible(View.VISIBLE);
        itemLiveData.postValue(itemInfo);
        currentIndex++;

        if (currentIndex < logItems.size()) {
            processItem(logItems.get(currentIndex));
        } else {
            if (successCount > 0) {
                HeartBeatManager.getInstance().startSending();
                String zipLogsPath = zipLogs();
                // The zip path is posted only if the archive file exists.
                File pathFile = FileUtils.getFile(zipLogsPath);
                if (pathFile.exists()) {
                    zipPathLiveData.postValue(zipLogsPath);
                } else {
                    zipPathLiveData.postValue(null);
                }
            } else {
                zipPathLiveData.postValue(null);
            }
        }
    }

    /**
     * Increments successCount for every item that reaches here, including those marked -1. At the
     * end it always zips, and the item's own update is posted only after processItem or zipLogs
     * returns.
     */
    public final void onItemDone(LogItemInfo itemInfo) {
        itemInfo.setResultVisible(View.VISIBLE);
        itemInfo.setProgressVisible(View.GONE);
        successCount++;
        currentIndex++;

        if (currentIndex < logItems.size()) {
            processItem(logItems.get(currentIndex));
        } else {
            HeartBeatManager.getInstance().startSending();
            String zipLogsPath = zipLogs();
            File file = new File(zipLogsPath);
            if (file.exists()) {
                zipPathLiveData.postValue(zipLogsPath);
            } else {
                zipPathLiveData.postValue(null);
            }
        }
        itemLiveData.postValue(itemInfo);
    }

    /**
     * A null data provider is replaced by DefaultItemSupplier's item so Observable.just, which
     * rejects null, always gets a value.
     */
    public static Observable<EquipInfo> getSignalObservableSafe(SignalService signalService) {
        return Observable.just(Optional.ofNullable(signalService.getDataProvider())
                .orElseGet(new DefaultItemSupplier()));
    }

    /**
     * A null device name becomes "".
     */
    public static Observable<String> getStringSignalObservableSafe(SignalService signalService) {
        return Observable.just(Optional.ofNullable(signalService.getDeviceName()).orElse(""));
    }

    /**
     * blockingFirst waits on the calling thread until each SignalService lookup emits.
     */
    public final String zipLogs() {
        // 打包生成日志
        EquipInfo equipInfo = ServiceFacade.getServiceAsync(SignalService.class)
                .flatMap(LogListViewModel::getSignalObservableSafe)
                .blockingFirst();

        String upsName = ServiceFacade.getServiceAsync(SignalService.class)
                .flatMap(LogListViewModel::getStringSignalObservableSafe)
                .blockingFirst();

        String zipFilePath;

        // The device name goes into the file name only for equipment whose type contains "UPS" and
        // whose name passes isNullSting; e.g. name "A1" gives Log_A1_<yyyyMMddHHmmss>.zip,
        // otherwise Log_<yyyyMMddHHmmss>.zip.
        if (equipInfo != null && equipInfo.getEquipType() != null
                && equipInfo.getEquipType().contains(UPS_DEVICE_TYPE) && !StringUtils.isNullSting(upsName)) {
            zipFilePath = downloadDirPath + LOG_FILE_PREFIX + upsName + "_" + DateUtils.getDatetime("yyyyMMddHHmmss",
                    new Date().getTime()) + ".zip";
        } else {
            zipFilePath = downloadDirPath + LOG_FILE_PREFIX + DateUtils.getDatetime("yyyyMMddHHmmss", new Date().getTime()) + ".zip";
        }

        // 压缩临时文件目录
        LogFileUtil.zipFolder(tempDownloadDirPath, zipFilePath);
        // 删除临时文件目录
        AppLogger.debug(TAG, "delete log directory = " + LogFileUtil.deleteFile(new File(tempDownloadDirPath)));
        // The path is returned even if zipping produced no file; callers check existence before
        // posting it.
        return zipFilePath;
    }

    public final void prepareDirectories() {
        File tempFile = new File(tempDownloadDirPath);
        // Removes any staging tree left by an earlier run so old files do not end up in the new
        // zip.
        if (tempFile.exists()) {
            AppLogger.debug(TAG, "isDeleteSuccess = " + LogFileUtil.deleteFile(tempFile));
        }
        // 创建下载路径
        File downloadFile = new File(downloadDirPath);
        if (!downloadFile.exists()) {
            // Plain mkdir relies on the app files directory already existing.
            AppLogger.debug(TAG, "isCreateDirSuccess = " + downloadFile.mkdir());
        }
    }
}
