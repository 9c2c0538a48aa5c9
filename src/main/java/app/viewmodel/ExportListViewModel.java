/*
 * Backs the export screen. It lists exportable files, downloads them from devices with progress,
 * zips finished downloads and sends log-collection signals. It also fetches per-device data totals
 * and finds the frame indices that bound a user-chosen time window in device performance data.
 * Every result reaches the UI only through the MutableLiveData fields, posted from main-thread
 * observers. The frame search is a three-probe bisection: querySignalFrames handles one device at
 * a time through queryDeviceFrames, which resets the shared search fields before
 * binaryQueryPerformanceData searches for the start time and then the end time. Each round reads
 * the start, middle and end frames, classifies the target time with compareTime, then settles,
 * narrows through checkBuildNextRequestList, retries failed reads or records an error.
 */
package app.viewmodel;

import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.connect.ServiceFacade;

import com.velrotia.app.base.bean.DefaultObserver;
import com.velrotia.app.base.provider.ContProviderUtils;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.DateUtils;
import com.velrotia.app.base.util.FileUtils;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.base.util.ZipUtils;
import com.velrotia.app.base.util.bytes.ByteUtil;
import com.velrotia.app.configuration.R;
import com.velrotia.app.configuration.bean.ExportFileDownloadItem;
import com.velrotia.app.configuration.bean.ExportFileMultiTypeItem;
import com.velrotia.app.configuration.bean.PerformanceDataQueryErrorResult;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.filemanager.ExportParams;
import com.velrotia.app.platform.filemanager.FileDownloadItem;
import com.velrotia.app.platform.filemanager.FileManagerApi;
import com.velrotia.app.platform.generalmanager.bean.ExportFileInfo;
import com.velrotia.app.platform.monitormanager.Device;
import com.velrotia.app.platform.signalmanager.LiveSignalInfo;
import com.velrotia.app.uikit.bean.BaseObserver;
import com.velrotia.app.uikit.bean.IObserverCallBack;
import com.velrotia.app.uikit.mvvm.LoadingViewModel;

import app.log.AppLogger;
import app.charge.signal.ChargerRecordParsingHelper;
import app.export2.PerformanceLogExport;
import app.resumption.ResumptionCacheUtils;
import app.device.DeviceApi;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.TreeMap;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * 导出LiveData
 */
public class ExportListViewModel extends LoadingViewModel {
    /**
     * Also used as the log tag by DeliverSignalObserver, so both classes log under one tag.
     */
    public static final String TAG = "ExportListViewModel";
    /**
     * Limit on consecutive failed reads at any one probe position in dealTriplePerformanceResults.
     * Once the start, middle or end counter reaches it, retries stop for that device.
     */
    public static final int MAX_ERROR_COUNT = 100;
    /**
     * TYPE_ONE to TYPE_EIGHT are the result codes of compareTime and compareUserSelectionTime.
     * TYPE_ONE and TYPE_TWO also serve as list and array indices 1 and 2, and TYPE_TWO is the
     * divisor when midpoints are computed.
     */
    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    public static final int TYPE_THREE = 3;
    public static final int TYPE_FOUR = 4;
    public static final int TYPE_FIVE = 5;
    public static final int TYPE_SIX = 6;
    public static final int TYPE_SEVEN = 7;
    public static final int TYPE_EIGHT = 8;

    /**
     * Used only by createBiggerRangeOfCustomDate, which widens the user's window by this amount on
     * each side: 8 × 60 × 60 × 1000 = 28,800,000 ms, i.e. 8 hours.
     */
    public static final long TIMEZONE_OFFSET_MILLIS = 8 * 60 * 60 * 1000L;

    /**
     * Filled by dealExportFileList with setValue. It holds null after a failed query.
     */
    public final MutableLiveData<List<ExportFileInfo>> exportFileListLiveData = new MutableLiveData<>();

    /**
     * Not final, like customTimeLiveData and progressLiveData, because resetLiveData swaps in new
     * instances. After a reset, observers must fetch them again through the getters or they will
     * miss updates.
     */
    public MutableLiveData<ExportFileDownloadItem> downloadItemLiveData = new MutableLiveData<>();
    public MutableLiveData<Long> customTimeLiveData = new MutableLiveData<>();

    public final MutableLiveData<BaseResponse<String>> downloadResultLiveData = new MutableLiveData<>();

    public MutableLiveData<Number> progressLiveData = new MutableLiveData<>();
    /**
     * Single-device total from getPerformanceTotalNumber. It holds 0 when the query failed.
     */
    public final MutableLiveData<Long> performanceTotalLiveData = new MutableLiveData<>();
    public final MutableLiveData<List<ExportFileMultiTypeItem>> multiTypeItemsLiveData = new MutableLiveData<>();
    /**
     * Outcome lists of deliverSouthDevLogCollect. getSelectionLiveData(true) picks this start list
     * and false picks endSelectionLiveData.
     */
    public final MutableLiveData<List<Boolean>> startSelectionLiveData = new MutableLiveData<>();
    public final MutableLiveData<List<Boolean>> endSelectionLiveData = new MutableLiveData<>();

    /**
     * Frame search results keyed by device id, in the order devices first appear. An empty map
     * means no devices, no results or a failed search.
     */
    public final MutableLiveData<Map<String, List<FileDownloadItem>>> groupedResultsLiveData = new MutableLiveData<>();
    public final MutableLiveData<List<PerformanceDataQueryErrorResult>> errorResultsLiveData = new MutableLiveData<>();

    /**
     * The three probe items of the current search round, always in start, middle, end order.
     * handleQueryItemResult waits until resultItems holds as many entries as this list.
     */
    public List<ExportFileDownloadItem> queryItems;
    /**
     * Reads of the current round in arrival order. buildTimeQuery uses concat, which keeps this
     * order equal to queryItems; compareTime and dealBinaryQueryResult index into it by position
     * 0, 1 and 2.
     */
    public List<FileDownloadItem> resultItems;
    /**
     * Reads already fetched, keyed by the probe item that produced them. querySpecifiedIndexData
     * scans the entries and compares region address and index, not key equality, so a rebuilt
     * probe that points at the same frame reuses the read.
     */
    public HashMap<ExportFileDownloadItem, FileDownloadItem> cachedResultMap;
    /**
     * Frames found for the start and end of the window on the current device. dealNextRequestList
     * emits them, and handleQueryItemResult requires startResultItem before an end search may
     * proceed.
     */
    public FileDownloadItem startResultItem;
    public FileDownloadItem endResultItem;
    /**
     * Device of the search in progress. queryDeviceFrames sets it per device; it goes into the
     * request parameters of every probe and is stamped on each result, which
     * dealBinaryQueryResultList groups by.
     */
    public String deviceId;
    /**
     * Error record of the current device. It is appended to errorResults with code 1 when probe
     * times are disordered, or code 2 when the window lies outside the probed frames.
     */
    public PerformanceDataQueryErrorResult errorResult;
    public List<PerformanceDataQueryErrorResult> errorResults = new ArrayList<>();
    /**
     * Held so the multi-device search can be disposed. QueryFrameObserver sets it in onSubscribe
     * and clears it on completion or error.
     */
    public Disposable frameSubscription;
    /**
     * Write cursor used by recordQueryTime. compareUserSelectionTime resets it to 0 before each
     * fill of the time array.
     */
    public int itemIndex = 0;

    public final MutableLiveData<Map<String, Long>> performanceTotalsLiveData = new MutableLiveData<>();
    public final MutableLiveData<Map<String, Long>> alarmTotalsLiveData = new MutableLiveData<>();
    public Disposable performanceTotalSubscription;
    public Disposable alarmTotalSubscription;

    /**
     * Consecutive failed reads at the start, middle and end probe positions. A successful read
     * resets the matching counter; reaching MAX_ERROR_COUNT at any position ends retries.
     */
    public int startErrorCount;
    public int middleErrorCount;
    public int endErrorCount;

    /**
     * deliverSouthDevLogCollectSignal
     *
     * @param fileDownloadItems fileDownloadItems
     * @param flag              true为开始时间的结果，false为结束时间的结果
     */
    public void deliverSouthDevLogCollect(List<ExportFileDownloadItem> fileDownloadItems, boolean flag) {
        // An empty or null list still answers with a single false, so the screen waiting on the
        // selection LiveData receives a result instead of nothing.
        if (CollectionUtil.isEmpty(fileDownloadItems)) {
            // 首次赋值判空，无效请求
            getSelectionLiveData(flag).postValue(Collections.singletonList(Boolean.FALSE));
            AppLogger.error(TAG, "deliverSouthDevLogCollectSignal fileDownloadItem = null.");
            return;
        }
        // flatMap merges the per-item signal submissions, so the list that toList gathers follows
        // completion order, not item order. DeliverSignalObserver then posts the booleans to the
        // LiveData that flag selects, or all false on error.
        Observable.fromIterable(fileDownloadItems)
                .flatMap(this::queryDownloadFileByItem)
                .toList(16)
                .toObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifeComDisposable.createDisposable("deliverSouthDevLogCollectSignal"))
                .subscribe(new DeliverSignalObserver(this, flag, fileDownloadItems));
    }


    /**
     * Does nothing if the search was never subscribed or is already disposed. It nulls the field
     * after disposing, so repeated calls are harmless.
     */
    public final void disposeFrameSubscription() {
        if (frameSubscription != null && !frameSubscription.isDisposed()) {
            frameSubscription.dispose();
            frameSubscription = null;
        }
    }

    /**
     * 下载南向日志
     *
     * @param deviceId          deviceId
     * @param exportFileDownloadItem exportFileDownloadItem
     */
    public void downloadFileFromDevice(String deviceId, ExportFileDownloadItem exportFileDownloadItem) {
        // Parameters are built on the calling thread from the item's current fields. onNext may be
        // called several times, and each call folds the reported status into
        // exportFileDownloadItem, which is mutated in place and re-posted as the same instance.
        ExportParams exportParams = buildFileQuery(deviceId, exportFileDownloadItem);
        ServiceFacade.getServiceAsync(FileManagerApi.class)
                .flatMap((fileManagerService) -> exportBinaryFileSelf(exportFileDownloadItem, exportParams, fileManagerService))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<FileDownloadItem>() {

                    @Override
                    public void onNext(@NonNull FileDownloadItem fileDownloadItem) {
                        Object[] argv = new Object[1];
                        // The status is copied before the branches below. A message from the
                        // device replaces the item's state message only when it is not empty, so
                        // an earlier message survives later updates that carry none.
                        int status = fileDownloadItem.getStatus();
                        exportFileDownloadItem.setState(status);
                        String message = fileDownloadItem.getMessage();
                        if (!TextUtils.isEmpty(message)) {
                            exportFileDownloadItem.setStateMessage(message);
                        }
                        // 更新当前下载的索引和文件总数
                        updateFileCounts(status, exportFileDownloadItem, fileDownloadItem);
                        exportFileDownloadItem.setCurFileName(fileDownloadItem.getFileName());

                        int progress = fileDownloadItem.getProgress();
                        // Status 1 posts only when the percentage changed, which avoids repeated
                        // UI updates for the same value. Statuses -1 and -999 reset progress to 0.
                        // Status 0 sets progress to 100 and records the finished path. Any other
                        // status is only logged.
                        if (status == 1 && exportFileDownloadItem.getProgress() != progress) {
                            // 下载进度
                            exportFileDownloadItem.setProgress(progress);

                            // UI更新
                            downloadItemLiveData.postValue(exportFileDownloadItem);
                        } else if (status == -1 || status == -999) {
                            exportFileDownloadItem.setProgress(0);
                            downloadItemLiveData.postValue(exportFileDownloadItem);
                        } else if (status == 0) {
                            // 下载成功
                            exportFileDownloadItem.setProgress(100);

                            // For items expecting several files, every finished file's path is
                            // appended to the path list so getFileStream can zip them all later. A
                            // single-file item relies on filePath alone.
                            appendDownloadPath(exportFileDownloadItem, fileDownloadItem);
                            exportFileDownloadItem.setFilePath(fileDownloadItem.getFilePath());

                            // UI更新
                            downloadItemLiveData.postValue(exportFileDownloadItem);
                        } else {
                            AppLogger.debug(TAG, "do nothing");
                        }

                        // An item without ExportFileInfo counts as file type 0, so it never
                        // triggers the time estimate below.
                        int fileType = exportFileDownloadItem.getExportFileInfo() != null
                                ? exportFileDownloadItem.getExportFileInfo().getFileType() : 0;
                        // 锂电池连接下载性能数据时，根据总长度通知用户预计耗时
                        if (ServiceFacade.isConnectType("live_c_li_battery") && status == 1 && fileType == 5) {

                            // Estimate from the total length reported by the device. For example,
                            // totalLen 3000 gives 609 through calculatePerformanceDownloadTime;
                            // the value is posted for the UI to show.
                            long cust = calculatePerformanceDownloadTime(fileDownloadItem.getTotalLen());
                            argv[0] = "downloadFile update time cust:" + cust;
                            AppLogger.info(TAG, argv);
                            customTimeLiveData.postValue(cust);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // A stream failure forces state -1 and progress 0, the same as a -1 status
                        // update, so the UI handles both cases alike.
                        AppLogger.error(TAG, "downloadFile failed. ", e);
                        exportFileDownloadItem.setProgress(0);
                        exportFileDownloadItem.setState(-1);

                        downloadItemLiveData.postValue(exportFileDownloadItem);
                    }
                });
    }

    /**
     * doNextBinaryQuery
     *
     * @param exportFileDownloadItem exportFileDownloadItem
     * @param isQueryStartTime       isQueryStartTime
     * @return Observable<FileDownloadItem>
     */
    public final Observable<FileDownloadItem> queryNextBinaryData(ExportFileDownloadItem exportFileDownloadItem, boolean isQueryStartTime) {
        AppLogger.info(TAG, "doNextBinaryQuery isQueryStartTime:" + isQueryStartTime);
        // Starts another round with the three probes that checkBuildNextRequestList or
        // retryBinaryQuery just placed in queryItems. queryItems must hold at least three entries
        // here.
        return buildTimeQuery(queryItems.get(0),
                queryItems.get(TYPE_ONE), queryItems.get(TYPE_TWO), exportFileDownloadItem, isQueryStartTime);
    }

    /**
     * 按查询结果的时间先后返回开始或结束时间的结果
     *
     * @param fileDownloadItem       fileDownloadItem
     * @param exportFileDownloadItem exportFileDownloadItem
     * @param isQueryStartTime       isQueryStartTime
     * @return Observable<FileDownloadItem>
     */
    public final Observable<FileDownloadItem> getResultByTimeOrder(FileDownloadItem[] fileDownloadItem, ExportFileDownloadItem exportFileDownloadItem, boolean isQueryStartTime) {
        // Used when the two bracketing frames are adjacent. It orders them by frame time: the
        // start search keeps the earlier frame and the end search the later one, so the chosen
        // range covers the target. For example, times 500 and 400 are swapped and the start search
        // takes the 400 frame. With equal times the array order stands.
        long binaryQueryTimeMills0 = fileDownloadItem[0].getBinaryQueryTimeMills();
        long binaryQueryTimeMills1 = fileDownloadItem[1].getBinaryQueryTimeMills();
        FileDownloadItem fileDownloadItemA = fileDownloadItem[0];
        FileDownloadItem fileDownloadItemB = fileDownloadItem[TYPE_ONE];
        if (binaryQueryTimeMills0 > binaryQueryTimeMills1) {
            fileDownloadItemA = fileDownloadItem[1];
            fileDownloadItemB = fileDownloadItem[0];
        }
        setResultItem(isQueryStartTime, isQueryStartTime ? fileDownloadItemA : fileDownloadItemB);
        if (isQueryStartTime) {
            AppLogger.info(TAG, "doNextBinaryQuery isContinuesBinaryQuery is false, return start time binaryQueryIndex = "
                    + startResultItem.getBinaryQueryIndex());
            startResultItem.setDeviceId(StringUtils.isEmptySting(deviceId) ? "" : deviceId);
            return Observable.just(startResultItem);
        } else {
            AppLogger.info(TAG, "doNextBinaryQuery isContinuesBinaryQuery is false, return end time binaryQueryIndex = "
                    + endResultItem.getBinaryQueryIndex());
            endResultItem.setDeviceId(StringUtils.isEmptySting(deviceId) ? "" : deviceId);
            return Observable.just(endResultItem);
        }
    }

    /**
     * setResultItem
     *
     * @param isQueryStartTime isQueryStartTime
     * @param fileDownloadItem fileDownloadItem
     */
    public final void setResultItem(boolean isQueryStartTime, FileDownloadItem fileDownloadItem) {
        // Stamps the device id, or an empty string when none is set, so dealBinaryQueryResultList
        // files the item under the right device.
        fileDownloadItem.setDeviceId(StringUtils.isEmptySting(deviceId) ? "" : deviceId);

        if (isQueryStartTime) {
            startResultItem = fileDownloadItem;
        } else {
            endResultItem = fileDownloadItem;
        }
    }

    /**
     * Called for code 7 (disordered probe times). Clearing both results makes dealNextRequestList
     * emit nothing for this device, and error code 1 is recorded in the device's errorResult,
     * which queryDeviceFrames created.
     */
    public final void markResultsDisordered() {
        AppLogger.error(TAG, "getBinaryQueryResultDisordered");
        startResultItem = null;
        endResultItem = null;
        errorResult.setErrorCode(1);
        errorResults.add(errorResult);
    }

    /**
     * getGroupedResultsLiveData
     *
     * @return LiveData
     */
    public LiveData<Map<String, List<FileDownloadItem>>> getGroupedResultsLiveData() {
        return groupedResultsLiveData;
    }

    public LiveData<List<PerformanceDataQueryErrorResult>> getErrorResultsLiveData() {
        return errorResultsLiveData;
    }

    /**
     * 下载文件
     *
     * @param downloadItemList downloadItemList
     */
    public void downloadExportFiles(List<ExportFileDownloadItem> downloadItemList) {
        // Both lists are filtered from the same input, and a null input counts as empty. Items
        // passing ExportItemFilter2 are zipped; the list filtered by ExportItemFilter supplies
        // only the failure message.
        List<ExportFileDownloadItem> succeededItemList = Optional.ofNullable(downloadItemList).orElse(new ArrayList<>())
                .stream().filter(new ExportItemFilter2()::test).collect(Collectors.toList());
        List<ExportFileDownloadItem> failedItemList = Optional.ofNullable(downloadItemList).orElse(new ArrayList<>())
                .stream().filter(new ExportItemFilter()).collect(Collectors.toList());
        // With nothing to zip, the UI gets code -1 and the state message of the last item in the
        // ExportItemFilter list, or an empty message when that list is empty. The resumption cache
        // is still notified.
        if (CollectionUtil.isEmpty(succeededItemList)) {

            BaseResponse<String> responseSelf = new BaseResponse<>();
            responseSelf.setCode(-1);
            responseSelf.setMsg(Kits.isNotEmpty(failedItemList)
                    ? failedItemList.get(failedItemList.size() - 1).getStateMessage() : "");
            downloadResultLiveData.postValue(responseSelf);
            AppLogger.error(TAG, "downloadItemList is empty");

            notifyResumptionSupport();
            return;
        }
        // zipDownloadFiles runs on the io thread when subscribed. Anything it throws reaches
        // onError.
        Observable.fromCallable(() -> zipDownloadFiles(succeededItemList))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {

                    @Override
                    public void onNext(@NonNull String exportFilePath) {
                        BaseResponse<String> badResponse = new BaseResponse<>();
                        // An empty path means no archive was produced, so the code is -1;
                        // otherwise the code is 0 and the path is the data. Both callbacks notify
                        // the resumption cache, so it is handled whatever the outcome.
                        badResponse.setCode(TextUtils.isEmpty(exportFilePath) ? -1 : 0);
                        badResponse.setData(exportFilePath);
                        AppLogger.info(TAG, "notifyDownloadFinish succeed");

                        downloadResultLiveData.postValue(badResponse);

                        notifyResumptionSupport();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        AppLogger.error(TAG, "notifyDownloadFinish failed. ", e);
                        BaseResponse<String> badResponse = new BaseResponse<>();
                        badResponse.setCode(-1);
                        downloadResultLiveData.postValue(badResponse);

                        notifyResumptionSupport();
                    }
                });
    }

    /**
     * 如果只导出应用日志，直接返回其文件路径，不再压缩。其他内容压缩包加时间戳
     * checkJustExportAppLog
     *
     * @param exportFileDownloadItems exportFileDownloadItems
     * @return Pair<Boolean, String>
     */
    public final Pair<Boolean, String> checkJustExportAppLog(List<ExportFileDownloadItem> exportFileDownloadItems) {
        // Returns (true, path) only when there is exactly one non-null item with non-null file
        // info of file type 12. Every other case, including empty or multiple items, yields
        // (false, "").
        Pair<Boolean, String> result = new Pair<>(false, "");
        if (CollectionUtil.isEmpty(exportFileDownloadItems)) {
            AppLogger.error(TAG, "checkJustExportAppLog list = null.");
            return result;
        }
        if (exportFileDownloadItems.size() > 1) {
            AppLogger.error(TAG, "checkJustExportAppLog list size more than 1.");
            return result;
        }
        ExportFileDownloadItem exportFileDownloadItem = exportFileDownloadItems.get(0);
        if (exportFileDownloadItem == null) {
            AppLogger.error(TAG, "checkJustExportAppLog exportFileDownloadItem == null.");
            return result;
        }
        ExportFileInfo exportFileInfo = exportFileDownloadItem.getExportFileInfo();
        if (exportFileInfo == null) {
            AppLogger.error(TAG, "checkJustExportAppLog exportFileInfo == null.");
            return result;
        }
        AppLogger.info(TAG, "checkJustExportAppLog getFileType = " + exportFileInfo.getFileType());
        return exportFileInfo.getFileType() == 12
                ? new Pair<>(true, exportFileDownloadItem.getFilePath()) : result;
    }

    public final String zipDownloadFiles(List<ExportFileDownloadItem> exportFileDownloadItems) {
        // Runs on the io thread from downloadExportFiles. A single file-type-12 item returns its
        // own path, so no archive is built.
        Pair<Boolean, String> checkResult = checkJustExportAppLog(exportFileDownloadItems);
        if (checkResult.first) {
            return checkResult.second;
        }
        // An empty return means no archive. downloadExportFiles maps it to code -1.
        String fileDir = getExportFileDir();
        if (StringUtils.isEmptySting(fileDir)) {
            AppLogger.error(TAG, "zipFiles fileDir = null.");
            return "";
        }
        // 按文件名去重，文件名相同时保留后者
        TreeMap<String, String> fileMap = new TreeMap<>();
        // For each item, the path list is used when it holds more than one entry, otherwise the
        // single path. StringCheckPredicate filters the paths and distinct drops repeated ones.
        // The TreeMap keyed by base file name keeps the last path for each name and orders entries
        // by name, so /a/x.log followed by /b/x.log leaves only /b/x.log.
        exportFileDownloadItems.stream().flatMap(ExportListViewModel::getFileStream)
                .filter(new StringCheckPredicate()::test).distinct()
                .collect(Collectors.toList()).forEach((it) -> putZipEntry(fileMap, it));
        ArrayList<String> resultCache = new ArrayList<>(fileMap.values());
        if (resultCache.isEmpty()) {
            AppLogger.error(TAG, "Export file list is empty in the view model.");
            return "";
        }
        // 只有单个导出项时，压缩包名称追加其文件名前缀
        String fileTypeText = exportFileDownloadItems.size() == 1 ? getFileNamePrefix(exportFileDownloadItems.get(0).getCurFileName()) : "";
        if (!TextUtils.isEmpty(fileTypeText)) {
            fileTypeText = "_" + fileTypeText;
        }
        // "export_file_" + 时间戳 + 文件名前缀 + ".zip"
        String exportFileName = fileDir + File.separator + "export_file_"
                + DateUtils.getDatetime("yyyyMMddHHmmss", System.currentTimeMillis())
                + fileTypeText + ".zip";
        // When ZipUtils reports failure, an empty path is returned instead of the archive name.
        if (!ZipUtils.zipFiles(resultCache, exportFileName)) {
            exportFileName = "";
        }
        return exportFileName;
    }

    /**
     * putZipEntry
     *
     * @param fileMap  fileMap
     * @param filePath filePath
     */
    public static void putZipEntry(TreeMap<String, String> fileMap, String filePath) {
        // Files that FileUtils cannot resolve are skipped. If resolving the canonical path throws,
        // the failure is logged and the entry is left out.
        File file = FileUtils.getFile(filePath);
        if (file == null) {
            return;
        }
        try {
            fileMap.put(file.getName(), file.getCanonicalPath());
        } catch (IOException e) {
            AppLogger.error(TAG, "zipFiles IOException");
        }
    }

    /**
     * getFileStream
     *
     * @param exportFileDownloadItem exportFileDownloadItem
     * @return Stream
     */
    public static Stream<String> getFileStream(ExportFileDownloadItem exportFileDownloadItem) {
        // A list of only one entry falls back to getFilePath. This matches appendDownloadPath,
        // which fills the list only when more than one file is expected.
        Collection<String> filePathList = exportFileDownloadItem.getFilePathList();
        if (CollectionUtil.getSize(filePathList) > 1) {
            return filePathList.stream();
        } else {
            return Stream.of(exportFileDownloadItem.getFilePath());
        }
    }

    public static boolean isNotEmptyPath(String filePath) {
        return !TextUtils.isEmpty(filePath);
    }

    /**
     * State 0 is read as success here and state -1 as failure in isFailedStatus, the same values
     * downloadFileFromDevice writes.
     */
    public static boolean isSucceededStatus(ExportFileDownloadItem exportFileDownloadItem) {
        return exportFileDownloadItem.getState() == 0;
    }

    public static boolean isFailedStatus(ExportFileDownloadItem exportFileDownloadItem) {
        return exportFileDownloadItem.getState() == -1;
    }

    /**
     * 从下载的压缩文件名称中获取第一个"."之前的部分，并去掉路径分隔符
     *
     * @param curFileName curFileName
     * @return 文件名称前缀
     */
    public final String getFileNamePrefix(String curFileName) {
        // Returns an empty prefix for null, empty or dot-free names. Otherwise it keeps the text
        // before the first dot and strips backslashes and slashes; for example, logs/dev.1.zip
        // gives logsdev.
        if (TextUtils.isEmpty(curFileName)) {
            return "";
        }
        String suffixSign = ".";
        if (!curFileName.contains(suffixSign)) {
            return "";
        }
        String[] split = curFileName.split("\\" + suffixSign);
        return split[0].replaceAll("\\\\", "").replaceAll("/", "");
    }

    public void postProgress(int curProgress) {
        // postValue lets this be called from any thread. Rapid calls may coalesce, so observers
        // see only the latest value.
        progressLiveData.postValue(curProgress);
    }

    public LiveData<Number> getProgressLiveData() {
        return progressLiveData;
    }

    public LiveData<ExportFileDownloadItem> getDownloadItemLiveData() {
        return downloadItemLiveData;
    }

    public LiveData<Long> getCustomTimeLiveData() {
        return customTimeLiveData;
    }

    /**
     * resetLiveData
     */
    public void resetLiveData() {
        // Swapping in new instances stops new observers from receiving the previous download's
        // last value. Observers still attached to the old instances get no further updates.
        downloadItemLiveData = null;
        downloadItemLiveData = new MutableLiveData<>();

        progressLiveData = null;
        progressLiveData = new MutableLiveData<>();

        customTimeLiveData = null;
        customTimeLiveData = new MutableLiveData<>();
    }

    /**
     * buildFileParams
     *
     * @param deviceId               deviceId
     * @param exportFileDownloadItem exportFileDownloadItem
     * @return {@link ExportParams}
     */
    public final ExportParams buildFileQuery(String deviceId, ExportFileDownloadItem exportFileDownloadItem) {
        // Common fields are always copied. Binary-query position fields are added only for export
        // cycle -1, which buildQueryItem and buildBinaryQueryItem set on every probe.
        ExportParams exportParams = new ExportParams();
        exportParams.setDeviceId(deviceId);
        exportParams.setDeviceName(exportFileDownloadItem.getDeviceName());
        exportParams.setLogTime(exportFileDownloadItem.getExportTime());
        exportParams.setLogCycle(exportFileDownloadItem.getExportCycle());
        exportParams.setQueryFileRetryCount(exportFileDownloadItem.getQueryFileRetryCount());
        exportParams.setBinaryQuery(exportFileDownloadItem.isBinaryQuery());
        exportParams.setDownloadTotalNumber(exportFileDownloadItem.getDownloadTotalNumber());
        exportParams.setFileCount(exportFileDownloadItem.getTotalFileCount());
        exportParams.setFilePathList(exportFileDownloadItem.getFilePathList());
        if (exportFileDownloadItem.getExportCycle() == -1) {
            exportParams.setCurrentDate(exportFileDownloadItem.getCurrentDate());
            exportParams.setStartDate(exportFileDownloadItem.getStartDate());
            exportParams.setEndDate(exportFileDownloadItem.getEndDate());
            exportParams.setBinaryQueryIndex(exportFileDownloadItem.getBinaryQueryIndex());
            // The query item keeps its region address in the binaryQueryFileType field; here it
            // becomes the request's region address.
            exportParams.setBinaryQueryRegionAddress(exportFileDownloadItem.getBinaryQueryFileType());
            int startRegion = exportFileDownloadItem.getStartDateRegionAddress();
            int endRegion = exportFileDownloadItem.getEndDateRegionAddress();
            exportParams.setStartDateRegionAddress(startRegion);
            exportParams.setEndDateRegionAddress(endRegion);
            // Within one region the indices are sent in ascending order, so start 80 and end 20
            // become 20 and 80. Across regions they are passed as given.
            if (startRegion == endRegion) {
                long startIndex = exportFileDownloadItem.getStartDateRegionIndex();
                long endIndex = exportFileDownloadItem.getEndDateRegionIndex();
                exportParams.setStartDateRegionIndex(Math.min(startIndex, endIndex));
                exportParams.setEndDateRegionIndex(Math.max(startIndex, endIndex));
            } else {
                exportParams.setStartDateRegionIndex(exportFileDownloadItem.getStartDateRegionIndex());
                exportParams.setEndDateRegionIndex(exportFileDownloadItem.getEndDateRegionIndex());
            }
            exportParams.setNewProcess(exportFileDownloadItem.isNewProcess());
        }
        return exportParams;
    }

    /**
     * doNextBinaryQuery
     *
     * @param regionAddress          start total frame index
     * @param middle                 middle
     * @param end                    end
     * @param exportFileDownloadItem exportFileDownloadItem
     * @param isQueryStartTime       isQueryStartTime
     * @return Observable<FileDownloadItem>
     */
    public final Observable<FileDownloadItem> retryBinaryQuery(long regionAddress, long middle, long end,
                                                           ExportFileDownloadItem exportFileDownloadItem, boolean isQueryStartTime) {
        // Takes total frame indices, converts each one to a region address and index pair, and
        // replaces the round's probes and results. The next buildTimeQuery then reads the adjusted
        // positions, and reads cached by dealTriplePerformanceResults are reused when a rebuilt
        // probe lands on the same frame.
        Pair<Integer, Long> regionIndexStart = PerformanceLogExport.getRegionIndexForSpecifiedIndex(regionAddress);
        Pair<Integer, Long> regionIndexMiddle = PerformanceLogExport.getRegionIndexForSpecifiedIndex(middle);
        Pair<Integer, Long> regionIndexEnd = PerformanceLogExport.getRegionIndexForSpecifiedIndex(end);
        resultItems.clear();
        queryItems.clear();
        queryItems.add(buildBinaryQueryItem(regionIndexStart.first, regionIndexStart.second));
        queryItems.add(buildBinaryQueryItem(regionIndexMiddle.first, regionIndexMiddle.second));
        queryItems.add(buildBinaryQueryItem(regionIndexEnd.first, regionIndexEnd.second));
        AppLogger.info(TAG, "createNextRetryBinaryQueryParams");
        return queryNextBinaryData(exportFileDownloadItem, isQueryStartTime);
    }

    /**
     * 查询性能数据
     * <p>
     * 使用延长范围的方法判断查询结果是否正确
     * 将结果放cachedResultMap里
     * 启动三个起始地址进行查询
     */
    public void querySignalFrames(long binaryQueryIndex, int binaryQueryRegionAddress,
                                  Map<String, Long> totalNumbers,
                    ExportFileDownloadItem exportFileDownloadItem,
                    ArrayList<Device> devicesList) {
        // With no devices, empty errors and an empty result map are posted at once, so observers
        // are not left waiting.
        if (CollectionUtil.isEmpty(devicesList)) {
            handleEmptyDevices();
            return;
        }
        AppLogger.info(TAG, "querySignalFramePerformanceData currentIndex = " + binaryQueryIndex
                + " ,devicesList size = " + devicesList.size());
        // Fresh containers for this search. errorResults is reused and cleared, so a list posted
        // earlier through errorResultsLiveData is emptied as well, being the same instance.
        queryItems = new ArrayList<>();
        resultItems = new ArrayList<>();
        cachedResultMap = new HashMap<>();
        errorResults.clear();
        // 起始地址设置
        exportFileDownloadItem.setBinaryQueryIndex(binaryQueryIndex);
        exportFileDownloadItem.setBinaryQueryFileType(binaryQueryRegionAddress);
        // 将界面选定时间扩大时间范围用来判定结果是否在正确的范围内
        createBiggerRangeOfCustomDate(exportFileDownloadItem);
        // concatMap handles the devices one after another, which the shared search fields need,
        // since every device reads and writes them. toList gathers all found frames, and
        // QueryFrameObserver publishes them and stores the disposable.
        Observable.fromIterable(devicesList)
                .concatMap(device -> queryDeviceFrames(totalNumbers, exportFileDownloadItem, binaryQueryIndex, binaryQueryRegionAddress, device), 2)
                .toList(16)
                .toObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QueryFrameObserver());
    }

    /**
     * 重置单个设备的查询状态后，查询该设备的性能数据
     *
     * @param totalNumbers             totalNumbers
     * @param exportFileDownloadItem   exportFileDownloadItem
     * @param binaryQueryIndex         binaryQueryIndex
     * @param binaryQueryRegionAddress binaryQueryRegionAddress
     * @param device                   device
     * @return ObservableSource<FileDownloadItem>
     * @throws Throwable exception
     */
    public final ObservableSource<FileDownloadItem> queryDeviceFrames(Map<String, Long> totalNumbers,
            ExportFileDownloadItem exportFileDownloadItem, long binaryQueryIndex, int binaryQueryRegionAddress,
            Device device) throws Throwable {
        // Resets every piece of search state before the device's search is assembled, because
        // binaryQueryPerformanceData reads and writes these fields. A device missing from
        // totalNumbers is searched with a total of 0.
        deviceId = device.getDeviceId();
        startResultItem = null;
        endResultItem = null;
        cachedResultMap.clear();
        startErrorCount = 0;
        middleErrorCount = 0;
        endErrorCount = 0;
        errorResult = new PerformanceDataQueryErrorResult(deviceId);
        Long totalNumber = totalNumbers.get(deviceId);
        AppLogger.info(TAG, "querySignalFramePerformanceData current binaryQuery deviceId = " + deviceId
                + " totalNumber = " + totalNumber);
        return binaryQueryPerformanceData(exportFileDownloadItem, binaryQueryIndex, binaryQueryRegionAddress,
                totalNumber == null ? 0L : totalNumber).doOnNext(ExportListViewModel::logBinaryQueryResult);
    }

    /**
     * Observer for the whole multi-device search. onNext publishes errors and grouped results,
     * onError publishes the errors gathered so far plus an empty map, and both terminal callbacks
     * dispose frameSubscription.
     */
    public class QueryFrameObserver implements Observer<List<FileDownloadItem>> {

        @Override
        public void onNext(@NonNull List<FileDownloadItem> fileDownloadItems) {
            dealBinaryQueryResultList(fileDownloadItems);
        }

        @Override
        public void onComplete() {
            AppLogger.info(TAG, "querySignalFramePerformanceData onComplete.");
            disposeFrameSubscription();
        }

        @Override
        public void onError(@NonNull Throwable throwable) {
            AppLogger.error(
                    TAG,
                    "querySignalFramePerformanceData onError throwable = " + throwable.getMessage());
            disposeFrameSubscription();
            // Errors recorded before the failure are still published, next to an empty result map,
            // so the UI can explain partial failures.
            errorResultsLiveData.postValue(errorResults);
            groupedResultsLiveData.postValue(new HashMap<>());
        }

        @Override
        public void onSubscribe(@NonNull Disposable disposable) {
            frameSubscription = disposable;
        }
    }

    /**
     * Posts the same empty outputs as a failed search and leaves no current error record;
     * queryDeviceFrames creates a new one for the next device.
     */
    public final void handleEmptyDevices() {
        AppLogger.error(TAG, "querySignalFramePerformanceData devicesList is empty.");
        errorResults.clear();
        errorResultsLiveData.postValue(errorResults);
        groupedResultsLiveData.postValue(new HashMap<>());
        errorResult = null;
    }

    public LiveData<List<Boolean>> getEndSelectionLiveData() {
        return endSelectionLiveData;
    }

    public LiveData<List<Boolean>> getStartSelectionLiveData() {
        return startSelectionLiveData;
    }

    /**
     * Single place that maps the start/end flag to a LiveData, shared with DeliverSignalObserver.
     */
    public final MutableLiveData<List<Boolean>> getSelectionLiveData(boolean flag) {
        return flag ? startSelectionLiveData : endSelectionLiveData;
    }

    /**
     * querySpecifiedIndexPerformanceData
     *
     * @param binaryQueryIndex     ExportFileDownloadItem
     * @param regionAddressCompose String
     * @return Observable<FileDownloadItem>
     */
    public final Observable<FileDownloadItem> querySpecifiedIndexData(ExportFileDownloadItem binaryQueryIndex, String regionAddressCompose) {
        // The cache is consulted when this method is called, that is, while buildTimeQuery
        // assembles its chain. A cached entry with the same region address and index is returned
        // without a device request.
        if (!cachedResultMap.isEmpty()) {
            for (Map.Entry<ExportFileDownloadItem, FileDownloadItem> entry : cachedResultMap.entrySet()) {
                ExportFileDownloadItem item = entry.getKey();
                FileDownloadItem exportItem = entry.getValue();
                if (item.getBinaryQueryFileType() == binaryQueryIndex.getBinaryQueryFileType()
                        && item.getBinaryQueryIndex() == binaryQueryIndex.getBinaryQueryIndex()) {
                    AppLogger.info(TAG, "querySpecifiedIndexPerformanceData find cached item, binaryQueryIndex "
                            + binaryQueryIndex.getBinaryQueryIndex() + " composeTag " + regionAddressCompose);
                    return Observable.just(exportItem);
                }
            }
        }
        AppLogger.info(TAG, "querySpecifiedIndexPerformanceData binaryQueryIndex " + binaryQueryIndex.getBinaryQueryIndex()
                + " composeTag " + regionAddressCompose);
        ExportFileDownloadItem exportFileDownloadItem = binaryQueryIndex;
        ExportFileInfo exportFileInfo = exportFileDownloadItem.getExportFileInfo();
        // Items without file info are queried as file type 5. The request uses the current
        // deviceId, and applySpecifiedIndexResult copies the probe's position onto the returned
        // read.
        int fileType = exportFileInfo != null ? exportFileInfo.getFileType() : 5;
        ExportParams exportParams = buildFileQuery(deviceId, exportFileDownloadItem);
        return ServiceFacade.getServiceAsync(FileManagerApi.class)
                .flatMap(fileManagerService -> queryDownloadFile(fileType, exportParams, fileManagerService))
                .flatMap(fileDownloadItem -> applySpecifiedIndexResult(binaryQueryIndex, regionAddressCompose, fileDownloadItem));
    }

    public static ObservableSource<FileDownloadItem> applySpecifiedIndexResult(ExportFileDownloadItem binaryQueryIndex, String regionAddressCompose, FileDownloadItem fileDownloadItem) throws Throwable {
        AppLogger.info(
                TAG,
                "querySpecifiedIndexPerformanceData composeTag = " + regionAddressCompose + ", status = " + fileDownloadItem.getStatus()
                        + ", binaryQueryRegionAddress = " + binaryQueryIndex.getBinaryQueryFileType() +
                        ", binaryQueryIndex = " + binaryQueryIndex.getBinaryQueryIndex());
        // Overwrites the read's position fields with the probe's, so reads can be matched back to
        // probes by isBinaryRegionMatch and isSameBinaryItem and turned into total frame indices
        // later.
        fileDownloadItem.setBinaryQueryIndex(binaryQueryIndex.getBinaryQueryIndex());
        fileDownloadItem.setBinaryQueryRegionAddress(binaryQueryIndex.getBinaryQueryFileType());
        return Observable.just(fileDownloadItem);
    }

    /**
     * buildExportFileMultiTypeItemList
     *
     * @param deviceList deviceList
     * @return List<ExportFileMultiTypeItem>
     */
    public final List<ExportFileMultiTypeItem> buildMultiTypeItems(List<Device> deviceList) {
        // An empty list, or a null first element, gives an empty list without looking further.
        // Null elements after the first are filtered out.
        if (CollectionUtil.isEmpty(deviceList)) {
            AppLogger.error(TAG, "getExportFileMultiTypeItemList deviceList size = 0.");
            return new ArrayList<>();
        }
        if (deviceList.get(0) != null) {
            return deviceList.stream().filter(Objects::nonNull)
                    .map(ExportListViewModel::buildMultiTypeItem).collect(Collectors.toList());
        } else {
            AppLogger.error(TAG, "getExportFileMultiTypeItemList device = null.");
            return new ArrayList<>();
        }
    }

    public static ExportFileMultiTypeItem buildMultiTypeItem(Device device) {
        int deviceType;
        String deviceTypeId = device.getDeviceTypeId();

        AppLogger.info(TAG, "getExportFileMultiTypeItemList deviceTypeId: " + deviceTypeId);
        // The type id may arrive as the hex text or as the text of Kits.parseLong's value for it.
        // "0x8019" gives type 13 and "0x8012" gives 14; the second check runs last and wins. Any
        // other id gives 0.
        if ("0x8019".equals(deviceTypeId) || Objects.equals("" + Kits.parseLong("0x8019"), deviceTypeId)) {
            deviceType = 13;
        } else {
            deviceType = 0;
        }
        if ("0x8012".equals(deviceTypeId) || Objects.equals("" + Kits.parseLong("0x8012"), deviceTypeId)) {
            deviceType = 14;
        }
        // The item carries the device id and type id, which queryDownloadFileByItem later uses to
        // address the log-collection signal.
        ExportFileDownloadItem exportFileDownloadItem = new ExportFileDownloadItem();
        ExportFileInfo exportFileInfo = new ExportFileInfo(deviceType, device.getDeviceName(), 120L, "", true);
        exportFileDownloadItem.setExportFileInfo(exportFileInfo);
        exportFileDownloadItem.setDeviceId(device.getDeviceId());
        exportFileDownloadItem.setDeviceTypeId(device.getDeviceTypeId());
        return new ExportFileMultiTypeItem(178, exportFileDownloadItem);
    }

    public LiveData<List<ExportFileMultiTypeItem>> getMultiTypeItemsLiveData() {
        return multiTypeItemsLiveData;
    }

    public void requestLiBatteryFaults(@NonNull List<String> deviceIdList) {
        // A successful lookup posts the built items. A failure posts null, which observers of
        // multiTypeItemsLiveData must handle.
        ServiceFacade.getServiceAsync(DeviceApi.class)
                .flatMap(deviceService -> selectDeviceQuery(deviceIdList, deviceService))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifeComDisposable.createDisposable("requestLiBatteryFaultList"))
                .subscribe(new BaseObserver<>(new IObserverCallBack<List<Device>>() {
                    @Override
                    public void onSucceed(BaseResponse<List<Device>> response) {
                        AppLogger.info(TAG, "requestLiBatteryFaultList onSucceed.");
                        multiTypeItemsLiveData.postValue(buildMultiTypeItems(response.getData()));
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMessage) {
                        multiTypeItemsLiveData.postValue(null);
                        AppLogger.error(TAG, "requestLiBatteryFaultList onFailed, code = " + errorCode + " msg = " + errorMessage);
                    }
                }, false));
    }

    public static ObservableSource<BaseResponse<List<Device>>> selectDeviceQuery(List<String> deviceIdList, DeviceApi deviceService) throws Throwable {
        // Exactly one id uses the single-type request. Every other count, including zero, uses the
        // list request.
        return CollectionUtil.getSize(deviceIdList) == 1
                ? deviceService.getDevicesByTypeId(deviceIdList.get(0))
                : deviceService.getDevicesByTypeIds(deviceIdList);
    }

    /**
     * 传入deviceId和 ExportFileDownloadItem.实现查询该设备性能数导出文件的总数
     *
     * @param deviceId               deviceId
     * @param exportFileDownloadItem FileDownloadItem
     * @return Observable<Map < String, Long>>.
     */
    public final Observable<Map<String, Long>> queryPerformanceTotalNumber(String deviceId, ExportFileDownloadItem exportFileDownloadItem) {
        // Requests the file size for the item's file type and wraps it as a one-entry map
        // {deviceId: total}, so maps from several devices can be merged by mergeTotalMaps.
        return ServiceFacade.getServiceAsync(FileManagerApi.class)
                .flatMap(fileManagerService ->
                        queryPerformanceFileTotal(deviceId, exportFileDownloadItem, fileManagerService))
                .subscribeOn(Schedulers.io())
                .compose(mLifeComDisposable.createDisposable("getPerformanceDataTotalNumber"))
                .observeOn(AndroidSchedulers.mainThread())
                .concatMap(totalNumber -> logPerformanceTotalNumber(deviceId, totalNumber), 2);
    }

    /**
     * Requires exportFileDownloadItem to carry ExportFileInfo, whose file type selects the data
     * queried.
     */
    public static ObservableSource<Long> queryPerformanceFileTotal(String deviceId, ExportFileDownloadItem exportFileDownloadItem, FileManagerApi fileManagerService) throws Throwable {
        return fileManagerService.queryFileSize(deviceId,
                exportFileDownloadItem.getExportFileInfo().getFileType());
    }

    /**
     * getAlarmTotalsLiveData
     *
     * @return LiveData
     */
    public LiveData<Map<String, Long>> getAlarmTotalsLiveData() {
        return alarmTotalsLiveData;
    }

    public final Observable<Map<String, Long>> queryAlarmTotalNumber(String deviceId) {
        // Same shape as queryPerformanceTotalNumber, but it asks for the file length of fixed file
        // type 6 and needs no export item.
        return ServiceFacade.getServiceAsync(FileManagerApi.class)
                .flatMap(fileManagerService -> queryAlarmFile(deviceId, fileManagerService))
                .subscribeOn(Schedulers.io())
                .compose(mLifeComDisposable.createDisposable("getLiHistoryAlarmDataTotalNumber"))
                .observeOn(AndroidSchedulers.mainThread())
                .concatMap(totalNumber -> logAlarmTotalNumber(deviceId, totalNumber), 2);
    }

    public final ObservableSource<Map<String, Long>> queryAlarmTotalByDevice(Device device) throws Throwable {
        String deviceId = device.getDeviceId();
        // The device name is masked before logging; only the id is passed on.
        AppLogger.info(TAG, "getLiHisAlarmDataTotalNumber device sn:" + AppLogger.maskText(device.getDeviceName()));
        return queryAlarmTotalNumber(deviceId);
    }

    public static ObservableSource<Long> queryAlarmFile(String deviceId, FileManagerApi fileManagerService) throws Throwable {
        return fileManagerService.queryFileLength(deviceId, 6);
    }

    /**
     * getLiHisAlarmDataTotalNumber
     *
     * @param deviceList deviceList
     */
    public void getAlarmTotalNumbers(ArrayList<Device> deviceList) {
        // An empty device list posts an empty map, so observers still receive a value.
        if (CollectionUtil.isEmpty(deviceList)) {
            AppLogger.error(TAG, "getLiHisAlarmDataTotalNumber deviceList is empty.");
            alarmTotalsLiveData.postValue(new HashMap<>());
            return;
        }
        AppLogger.info(TAG, "getLiHisAlarmDataTotalNumber deviceList size = " + deviceList.size());
        // concatMap queries one device at a time, and the single-entry maps are merged into one.
        // On error every listed device reports 0, and totals already fetched are discarded.
        Observable.fromIterable(deviceList)
                .concatMap(this::queryAlarmTotalByDevice, 2)
                .toList(16)
                .toObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<Map<String, Long>>>() {
                    @Override
                    public void onNext(@io.reactivex.rxjava3.annotations.NonNull List<Map<String, Long>> mapList) {
                        AppLogger.info(TAG, "getLiHisAlarmDataTotalNumber onNext postValue.");
                        alarmTotalsLiveData.postValue(mergeTotalMaps(mapList));
                    }

                    @Override
                    public void onSubscribe(@io.reactivex.rxjava3.annotations.NonNull Disposable disposable) {
                        alarmTotalSubscription = disposable;
                    }

                    @Override
                    public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable throwable) {
                        AppLogger.error(TAG,
                                "getLiHisAlarmDataTotalNumber onError throwable = " + throwable.getMessage());
                        Map<String, Long> totals = new HashMap<>();
                        deviceList.forEach(device -> totals.put(device.getDeviceId(), 0L));
                        alarmTotalsLiveData.postValue(totals);
                        disposeAlarmSubscription();
                    }

                    @Override
                    public void onComplete() {
                        AppLogger.info(TAG, "getLiHisAlarmDataTotalNumber onComplete.");
                        disposeAlarmSubscription();
                    }
                });
    }


    /**
     * Safe to call repeatedly. It disposes only a live subscription and nulls the field
     * afterwards.
     */
    public final void disposeAlarmSubscription() {
        if (alarmTotalSubscription != null && !alarmTotalSubscription.isDisposed()) {
            alarmTotalSubscription.dispose();
            alarmTotalSubscription = null;
        }
    }

    public static ObservableSource<Map<String, Long>> logAlarmTotalNumber(String deviceId, Long totalNumber) throws Throwable {
        AppLogger.info(TAG,
                "requestSinglesDeviceLiHisAlarmNumber apply moId = " + deviceId + " totalNumber = " + totalNumber);
        Map<String, Long> totals = new HashMap<>();
        totals.put(deviceId, totalNumber);

        return Observable.just(totals);
    }

    /**
     * getPerformanceDataTotalNumber
     *
     * @param devicesList            devicesList
     * @param exportFileDownloadItem FileDownloadItem
     */
    public void getPerformanceTotalNumbers(ArrayList<Device> devicesList,
            ExportFileDownloadItem exportFileDownloadItem) {
        // An empty device list posts an empty map, mirroring getAlarmTotalNumbers.
        if (CollectionUtil.isEmpty(devicesList)) {
            AppLogger.error(TAG, "getPerformanceDataTotalNumber deviceList is empty.");
            performanceTotalsLiveData.postValue(new HashMap<>());
            return;
        }
        AppLogger.info(TAG, "getPerformanceDataTotalNumber deviceList size = " + devicesList.size());
        // Per-device sizes are fetched in sequence and merged. On error every device reports 0, so
        // the UI always gets an entry for each device.
        Observable.fromIterable(devicesList)
                .concatMap(device -> queryPerformanceTotalOfDevice(exportFileDownloadItem, device), 2)
                .toList(16)
                .toObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<Map<String, Long>>>() {
                    @Override
                    public void onNext(@NonNull List<Map<String, Long>> mapList) {
                        AppLogger.info(TAG, "getPerformanceDataTotalNumber onNext postValue.");
                        performanceTotalsLiveData.postValue(mergeTotalMaps(mapList));
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {
                        performanceTotalSubscription = disposable;
                    }

                    @Override
                    public void onError(@NonNull Throwable throwable) {
                        AppLogger.error(TAG,
                                "getPerformanceDataTotalNumber onError throwable = " + throwable.getMessage());
                        Map<String, Long> totals = new HashMap<>();
                        devicesList.forEach(device -> totals.put(device.getDeviceId(), 0L));
                        performanceTotalsLiveData.postValue(totals);
                        disposePerformanceSubscription();
                    }

                    @Override
                    public void onComplete() {
                        AppLogger.info(TAG, "getPerformanceDataTotalNumber onComplete.");
                        disposePerformanceSubscription();
                    }
                });
    }

    public final ObservableSource<Map<String, Long>> queryPerformanceTotalOfDevice(ExportFileDownloadItem exportFileDownloadItem,
            Device device) throws Throwable {
        String deviceId = device.getDeviceId();
        AppLogger.info(TAG, "getPerformanceDataTotalNumber device sn:" + AppLogger.maskText(device.getDeviceName()));
        return queryPerformanceTotalNumber(deviceId, exportFileDownloadItem);
    }

    /**
     * Called from both terminal callbacks. It disposes only a live subscription and clears the
     * field.
     */
    public final void disposePerformanceSubscription() {
        if (performanceTotalSubscription != null && !performanceTotalSubscription.isDisposed()) {
            performanceTotalSubscription.dispose();
            performanceTotalSubscription = null;
        }
    }

    /**
     * getPerformanceTotalNumber
     *
     * @param moId     moId
     * @param fileType fileType
     */
    public void getPerformanceTotalNumber(String moId, int fileType) {
        // Single-device variant that posts a plain Long. A failure posts 0, so the UI shows no
        // data instead of waiting.
        AppLogger.info(TAG, "getPerformanceDataTotalNumber moId = " + moId + " fileType = " + fileType);
        ServiceFacade.getServiceAsync(FileManagerApi.class)
                .flatMap(fileManagerApi -> queryPerformanceFileByType(moId, fileType, fileManagerApi))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<Long>() {

                    @Override
                    public void onNext(@NonNull Long totalNumber) {
                        AppLogger.info(TAG, "getPerformanceDataTotalNumber onNext totalNumber = " + totalNumber);
                        performanceTotalLiveData.postValue(totalNumber);
                    }

                    @Override
                    public void onError(@NonNull Throwable throwable) {
                        AppLogger.error(TAG,
                                "getPerformanceDataTotalNumber onError throwable = " + throwable.getMessage());
                        performanceTotalLiveData.postValue(0L);
                    }
                });
    }

    public static ObservableSource<Long> queryPerformanceFileByType(String deviceId, int fileType, FileManagerApi fileManagerApi) throws Throwable {
        return fileManagerApi.queryFileSize(deviceId, fileType);
    }

    /**
     * getDownloadResultLiveData
     *
     * @return LiveData
     */
    public LiveData<BaseResponse<String>> getDownloadResultLiveData() {
        return downloadResultLiveData;
    }

    /**
     * Wraps one device's total as a one-entry map for merging. A null total stays null in the map.
     */
    public static ObservableSource<Map<String, Long>> logPerformanceTotalNumber(String deviceId, Long totalNumber) throws Throwable {
        AppLogger.info(TAG,
                "requestSinglesDevicePerformanceDataNumber apply moId = " + deviceId + " totalNumber = " + totalNumber);
        Map<String, Long> totals = new HashMap<>();
        totals.put(deviceId, totalNumber);
        return Observable.just(totals);
    }

    public LiveData<Map<String, Long>> getPerformanceTotalsLiveData() {
        return performanceTotalsLiveData;
    }

    public LiveData<Long> getPerformanceTotalLiveData() {
        return performanceTotalLiveData;
    }

    public LiveData<List<ExportFileInfo>> getExportFileListLiveData() {
        return exportFileListLiveData;
    }

    /**
     * 查询可导出的文件列表
     */
    public void dealExportFileList() {
        // setValue is usable here because observeOn delivers the callbacks on the main thread. A
        // failure sets null.
        ServiceFacade.getServiceAsync(FileManagerApi.class)
                .flatMap(FileManagerApi::queryExportFiles)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<List<ExportFileInfo>>() {

                    @Override
                    public void onNext(@NonNull List<ExportFileInfo> exportFileInfos) {
                        exportFileListLiveData.setValue(exportFileInfos);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        AppLogger.error(TAG, "dealExportFileList failed. ", e);
                        exportFileListLiveData.setValue(null);
                    }
                });
    }

    /**
     * stopDownloadFile
     */
    public void stopDownloadFile() {
        AppLogger.info(TAG, "stopDownloadFile");
        // Sends the stop request and only logs the outcome; nothing is posted to the UI.
        ServiceFacade.getServiceAsync(FileManagerApi.class)
                .flatMap(FileManagerApi::stop)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<Integer>() {

                    @Override
                    public void onNext(Integer response) {
                        super.onNext(response);
                        AppLogger.info(TAG, "stopDownloadFile response:" + response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        AppLogger.error(TAG, "stopDownloadFile error:" + e.getMessage());
                    }
                });
    }

    /**
     * buildSignalList
     *
     * @param smuDeviceTypeId       String
     * @param exportFileDownloadItem exportFileDownloadItem
     * @return List<LiveSignalInfo>
     */
    public final List<LiveSignalInfo> buildSignalList(String smuDeviceTypeId, ExportFileDownloadItem exportFileDownloadItem) {
        // Always a one-element list with value "1". The signal id is "0x2015" when the type id
        // equals "0x8012" as hex text or as Kits.parseInt's value for it, otherwise "0x2079".
        List<LiveSignalInfo> connSignalInfos = new ArrayList<>();
        LiveSignalInfo connSignalInfo = new LiveSignalInfo();
        connSignalInfo.setDeviceTypeId(smuDeviceTypeId);
        connSignalInfo.setDeviceId(exportFileDownloadItem.getDeviceId());
        if (Objects.equals(Kits.parseInt("0x8012") + "", smuDeviceTypeId)
                || "0x8012".equals(smuDeviceTypeId)) {
            connSignalInfo.setSignalId("0x2015");
        } else {
            connSignalInfo.setSignalId("0x2079");
        }
        connSignalInfo.setSigValue("1");
        connSignalInfos.add(connSignalInfo);
        return connSignalInfos;
    }

    /**
     * createBiggerRangeOfCustomDate
     *
     * @param exportFileDownloadItem exportFileDownloadItem
     */
    public final void createBiggerRangeOfCustomDate(ExportFileDownloadItem exportFileDownloadItem) {
        // Mutates the item: the start moves 8 hours earlier and the end 8 hours later. For
        // example, 10:00:00 to 12:00:00 becomes 02:00:00 to 20:00:00. The widened bounds are what
        // compareUserSelectionTime and dealOutOfRangeQueryResult compare with.
        String startDate = exportFileDownloadItem.getStartDate();
        long startTimeMills = DateUtils.formatDataToLong("yyyy/MM/dd HH:mm:ss", startDate);
        String endDate = exportFileDownloadItem.getEndDate();
        long endTimeMills = DateUtils.formatDataToLong("yyyy/MM/dd HH:mm:ss", endDate);
        AppLogger.info(TAG, "createBiggerRangeOfCustomDate  before:" + startDate + " to " + endDate);
        startDate = DateUtils.getDatetime("yyyy/MM/dd HH:mm:ss", startTimeMills - TIMEZONE_OFFSET_MILLIS);
        endDate = DateUtils.getDatetime("yyyy/MM/dd HH:mm:ss", endTimeMills + TIMEZONE_OFFSET_MILLIS);
        AppLogger.info(TAG, "createBiggerRangeOfCustomDate  after:" + startDate + " to " + endDate);
        exportFileDownloadItem.setStartDate(startDate);
        exportFileDownloadItem.setEndDate(endDate);
    }

    public final Observable<FileDownloadItem> binaryQueryPerformanceData(ExportFileDownloadItem exportFileDownloadItem,
                                                                     long binaryQueryIndex, int binaryQueryFileType,
                                                                     long totalNumbers) {
        AppLogger.info(TAG, "binaryQueryPerformanceData method start.");
        // Start-time search, then end-time search. concat subscribes the second only after the
        // first completes, so startResultItem is set before the end search checks it. Both inner
        // chains are built here, so the setup in binaryQuerySignalDevicePerformanceData runs twice
        // before either search starts.
        return Observable.concat(binaryQuerySignalDevicePerformanceData(exportFileDownloadItem, binaryQueryIndex,
                                binaryQueryFileType, totalNumbers, true),
                        binaryQuerySignalDevicePerformanceData(exportFileDownloadItem, binaryQueryIndex,
                                binaryQueryFileType, totalNumbers, false))
                .subscribeOn(Schedulers.io()).flatMap(ExportListViewModel::handleLastBinaryResult);
    }

    /**
     * Logs the position of each frame found and passes it on unchanged.
     */
    public static ObservableSource<FileDownloadItem> handleLastBinaryResult(FileDownloadItem fileDownloadItem) throws Throwable {
        if (fileDownloadItem != null) {
            AppLogger.info(TAG, "binaryQueryPerformanceData last result binary queryIndex = " + fileDownloadItem.getBinaryQueryIndex());
        } else {
            AppLogger.error(TAG, "binaryQueryPerformanceData fileDownloadItem is empty.");
        }
        return fileDownloadItem == null ? Observable.empty() : Observable.just(fileDownloadItem);
    }

    public final Observable<FileDownloadItem> binaryQuerySignalDevicePerformanceData(ExportFileDownloadItem exportFileDownloadItem,
                                                                                 long binaryQueryIndex,
                                                                                 int binaryQueryFileType,
                                                                                 long totalNumbers,
                                                                                 boolean isQueryStartTime) {
        // Clears this round's reads and both found frames, rebuilds the first-round probes, then
        // searches. These steps run while the chain is being built, not when it is subscribed.
        resultItems.clear();
        startResultItem = null;
        endResultItem = null;
        AppLogger.info(TAG, "binaryQuerySignalDevicePerformanceData isQueryStartTime = " + isQueryStartTime);
        buildRequestBinaryQueryExportFileList(exportFileDownloadItem, binaryQueryIndex, binaryQueryFileType, totalNumbers);
        return buildTimeQuery(queryItems.get(0), queryItems.get(TYPE_ONE),
                queryItems.get(TYPE_TWO), exportFileDownloadItem, isQueryStartTime);
    }


    /**
     * getExportFileDir
     *
     * @return String
     */
    public String getExportFileDir() {
        // The connected device type is only logged. The returned directory is always the app files
        // directory plus export_file.
        AppLogger.info(TAG, "getExportFileDir smuType = " + Optional.ofNullable(ServiceFacade.getConnector())
                .map(connector -> connector.getSupportFeature())
                .map(feature -> feature.getConnDeviceType())
                .orElse(""));
        return Kits.getFilesDir().toString() + File.separator + "export_file";
    }

    /**
     * updateFileCounts
     *
     * @param state                  state
     * @param exportFileDownloadItem exportFileDownloadItem
     * @param fileDownloadItem       fileDownloadItem
     */
    public final void updateFileCounts(int state, ExportFileDownloadItem exportFileDownloadItem, FileDownloadItem fileDownloadItem) {
        // The total only grows: it is set when unknown (0) or when a report exceeds it. For
        // example, a total of 3 followed by a report of 2 stays 3. State 0 skips the index update;
        // otherwise the current index also only grows.
        if (exportFileDownloadItem.getTotalFileCount() == 0
                || exportFileDownloadItem.getTotalFileCount() < fileDownloadItem.getFileCount()) {
            exportFileDownloadItem.setTotalFileCount(fileDownloadItem.getFileCount());
        }

        if (state == 0) {
            return;
        }
        if (exportFileDownloadItem.getCurFileIndex() == 0
                || fileDownloadItem.getFileIndex() > exportFileDownloadItem.getCurFileIndex()) {
            exportFileDownloadItem.setCurFileIndex(fileDownloadItem.getFileIndex());
        }
    }

    /**
     * 添加下载的文件地址到缓存指定文件列表，用于合并文件
     */
    public final void appendDownloadPath(ExportFileDownloadItem exportFileDownloadItem, FileDownloadItem fileDownloadItem) {
        // Applies only to items expecting several files. It creates the list on first use and
        // stores it back on the item.
        if (exportFileDownloadItem.getTotalFileCount() > 1) {
            List<String> filePathList = exportFileDownloadItem.getFilePathList();
            if (filePathList == null) {
                filePathList = new ArrayList<>();
            }

            filePathList.add(fileDownloadItem.getFilePath());
            exportFileDownloadItem.setFilePathList(filePathList);
        }
    }

    /**
     * 支持日志导出断点续传时，通知续传缓存
     */
    public final void notifyResumptionSupport() {
        // Reads a stored flag that defaults to false. When set, the resumption cache is cleared
        // after every export attempt, whether it succeeded or failed.
        Boolean isOpen = ContProviderUtils.get("key_log_export_resumption_supported", Boolean.FALSE);
        if (isOpen) {
            ResumptionCacheUtils.clearCache(true);
        }
    }

    /**
     * 向设备下发南向日志收集信号
     *
     * @param exportFileDownloadItem 导出项
     * @return 信号下发结果
     */
    public final ObservableSource<BaseResponse<Boolean>> queryDownloadFileByItem(
            ExportFileDownloadItem exportFileDownloadItem) throws Throwable {
        // Sends the one log-collection signal built by buildSignalList to the item's device. The
        // response tells whether the device accepted it.
        String deviceId = exportFileDownloadItem.getDeviceId();
        String deviceTypeId = exportFileDownloadItem.getDeviceTypeId();
        return ServiceFacade.getServiceAsync(FileManagerApi.class)
                .flatMap((fileManagerService) -> queryFileByDevice(deviceTypeId, deviceId,
                        exportFileDownloadItem, fileManagerService));
    }

    public static ObservableSource<FileDownloadItem> queryDownloadFile(int fileType, ExportParams exportParams,
            FileManagerApi fileManagerService) throws Throwable {
        // Passes false as the last argument, while exportBinaryFileSelf, used by
        // downloadFileFromDevice, passes true.
        return fileManagerService.exportFileWithProgress(fileType, exportParams, false);
    }

    public static ObservableSource<FileDownloadItem> exportBinaryFileSelf(ExportFileDownloadItem exportFileDownloadItem,
            ExportParams exportParams, FileManagerApi fileManagerService) throws Throwable {
        return fileManagerService.exportFileWithProgress(exportFileDownloadItem.getExportFileInfo().getFileType(),
                exportParams, true);
    }

    public final ObservableSource<BaseResponse<Boolean>> queryFileByDevice(String smuDeviceTypeId, String deviceId,
            ExportFileDownloadItem exportFileDownloadItem, FileManagerApi fileManagerService) throws Throwable {
        return fileManagerService.submitLiveSignals(smuDeviceTypeId, deviceId,
                buildSignalList(smuDeviceTypeId, exportFileDownloadItem));
    }

    public final Observable<FileDownloadItem> dealOutOfRangeQueryResult(FileDownloadItem[] exportFileAry,
                                                                    ExportFileDownloadItem exportFileDownloadItem,
            boolean isQueryStartTime) {
        // Reached for code 6, when the target lies outside the first and last probes. isNormalSort
        // is true when the first probe is the earlier one.
        resultItems.clear();
        long fileBinaryQueryTime0 = exportFileAry[0].getBinaryQueryTimeMills();
        long fileBinaryQueryTime1 = exportFileAry[1].getBinaryQueryTimeMills();
        long queryStartTime = DateUtils.formatDataToLong("yyyy/MM/dd HH:mm:ss", exportFileDownloadItem.getStartDate());
        long queryEndTime = DateUtils.formatDataToLong("yyyy/MM/dd HH:mm:ss", exportFileDownloadItem.getEndDate());
        boolean isNormalSort = fileBinaryQueryTime0 < fileBinaryQueryTime1;
        AppLogger.info(TAG,
                "dealOutOfRangeQueryResult isNormalSort:" + isNormalSort + " isQueryStartTime:" + isQueryStartTime);
        // Start search: if the target start is later than the later probe, error code 2 is
        // recorded and nothing is emitted. Otherwise the earlier probe is taken. For example, with
        // probes at 100 and 300, target 50 takes the 100 frame and target 400 fails.
        if (isQueryStartTime) {
            if ((isNormalSort && queryStartTime > fileBinaryQueryTime1)
                    || (!isNormalSort && queryStartTime > fileBinaryQueryTime0)) {
                AppLogger.warn(TAG, "dealOutOfRangeQueryResult, start time out of range");
                errorResult.setErrorCode(2);
                errorResults.add(errorResult);
                return Observable.empty();
            }
            setResultItem(isQueryStartTime, isNormalSort ? exportFileAry[0] : exportFileAry[1]);
        } else {
            // End search: it fails the same way when the target end is before the earlier probe or
            // no start frame was found. Otherwise the later probe is taken.
            if ((isNormalSort && queryEndTime < fileBinaryQueryTime0)
                    || (!isNormalSort && queryEndTime < fileBinaryQueryTime1) || startResultItem == null) {
                AppLogger.warn(TAG, "dealOutOfRangeQueryResult, end time out of range");
                errorResult.setErrorCode(2);
                errorResults.add(errorResult);
                return Observable.empty();
            }
            setResultItem(isQueryStartTime, isNormalSort ? exportFileAry[1] : exportFileAry[0]);
        }

        if (isQueryStartTime) {
            AppLogger.info(TAG,
                    "dealOutOfRangeQueryResult return start time binaryQueryIndex = " + startResultItem.getBinaryQueryIndex());
            startResultItem.setDeviceId(StringUtils.isEmptySting(deviceId) ? "" : deviceId);
            return Observable.just(startResultItem);
        } else {
            AppLogger.info(TAG,
                    "dealOutOfRangeQueryResult return end time binaryQueryIndex = " + endResultItem.getBinaryQueryIndex());
            endResultItem.setDeviceId(StringUtils.isEmptySting(deviceId) ? "" : deviceId);
            return Observable.just(endResultItem);
        }
    }

    /**
     * buildBinaryQueryItem
     *
     * @param createBinaryQueryRegionAddress int
     * @param startIndex                     long
     * @return ExportFileDownloadItem
     */
    public final ExportFileDownloadItem buildBinaryQueryItem(int createBinaryQueryRegionAddress, long startIndex) {
        // A probe item without dates, unlike buildQueryItem. Export time 2, cycle -1 and the
        // binary-query flag make buildFileQuery send the position fields; the file info is type 5.
        ExportFileDownloadItem oneExportSelfFileDownloadItem = new ExportFileDownloadItem();
        oneExportSelfFileDownloadItem.setExportTime(2);
        oneExportSelfFileDownloadItem.setExportCycle(-1);
        oneExportSelfFileDownloadItem.setBinaryQuery(true);
        oneExportSelfFileDownloadItem.setBinaryQueryIndex(startIndex);
        // The region address is stored in the binaryQueryFileType field. Every match in this class
        // compares that field with a read's region address.
        oneExportSelfFileDownloadItem.setBinaryQueryFileType(createBinaryQueryRegionAddress);
        oneExportSelfFileDownloadItem
                .setExportFileInfo(new ExportFileInfo(5,
                        Kits.getString(R.string.export_performance_data), 120L));
        return oneExportSelfFileDownloadItem;
    }

    /**
     * 查询性能数据
     * <p>
     * 依次查询开始、中间、结束三个索引的数据，收齐后与用户选择的时间比较
     *
     * @param queryStartItem         queryStartItem
     * @param queryMiddleItem        queryMiddleItem
     * @param queryEndItem           queryEndItem
     * @param exportFileDownloadItem exportFileDownloadItem
     * @param isQueryStartTime       isQueryStartTime
     * @return Observable<FileDownloadItem>
     */
    public final Observable<FileDownloadItem> buildTimeQuery(ExportFileDownloadItem queryStartItem,
                                                         ExportFileDownloadItem queryMiddleItem,
                                                         ExportFileDownloadItem queryEndItem,
                                                         ExportFileDownloadItem exportFileDownloadItem,
                                                         boolean isQueryStartTime) {
        // concat subscribes the three probes one by one, so reads enter resultItems in start,
        // middle, end order. The three querySpecifiedIndexData calls, and their cache lookups, run
        // now while the chain is built.
        AppLogger.info(TAG,
                "binaryQuerySignalTimePerformanceData method start, isQueryStartTime = " + isQueryStartTime);
        return Observable.concat(
                querySpecifiedIndexData(queryStartItem, "queryStartIndexPerformanceData"),
                querySpecifiedIndexData(queryMiddleItem, "queryMiddleIndexPerformanceData"),
                querySpecifiedIndexData(queryEndItem, "queryEndIndexPerformanceData")
        ).subscribeOn(Schedulers.io()).flatMap((fileDownloadItem) -> handleQueryItemResult(isQueryStartTime, exportFileDownloadItem, fileDownloadItem));
    }

    /**
     * Collects the query results and processes them once all queries returned
     *
     * @param isQueryStartTime isQueryStartTime
     * @param exportFileDownloadItem exportFileDownloadItem
     * @param fileDownloadItem fileDownloadItem
     * @return ObservableSource<FileDownloadItem>
     * @throws Throwable exception
     */
    public final ObservableSource<FileDownloadItem> handleQueryItemResult(boolean isQueryStartTime, ExportFileDownloadItem exportFileDownloadItem, FileDownloadItem fileDownloadItem) throws Throwable {
        // Every read is appended first. An end search without a start frame drops the round.
        // Otherwise nothing is emitted until resultItems reaches queryItems' size; then
        // dealBinaryQueryResult's output, possibly a whole further round, becomes this round's
        // output.
        AppLogger.info(TAG, "binaryQuerySignalTimePerformanceData isQueryStartTime = " + isQueryStartTime + " binaryQueryRegionAddress = " +
                fileDownloadItem.getBinaryQueryRegionAddress() + " binaryQueryIndex = " + fileDownloadItem.getBinaryQueryIndex());
        resultItems.add(fileDownloadItem);
        if (!isQueryStartTime && startResultItem == null) {
            AppLogger.error(TAG, "binaryQuerySignalTimePerformanceData mStartBinaryQueryResultFileItem is null");
            resultItems.clear();
            return Observable.empty();
        }
        if (CollectionUtil.isNotEmpty(resultItems) && queryItems.size() == resultItems.size()) {
            return dealBinaryQueryResult(exportFileDownloadItem, isQueryStartTime);
        } else {
            return Observable.empty();
        }
    }

    /**
     * buildBinaryQueryParams
     *
     * @param exportFileDownloadItem exportFileDownloadItem
     * @param binaryQueryIndex       binaryQueryIndex
     * @param binaryQueryFileType    binaryQueryFileType
     * @param totalNumbers           totalNumbers
     */
    public final void buildRequestBinaryQueryExportFileList(ExportFileDownloadItem exportFileDownloadItem,
                                                       long binaryQueryIndex, int binaryQueryFileType, long totalNumbers) {
        AppLogger.info(TAG, "buildRequestBinaryQueryExportFileList reginAddress = " + binaryQueryFileType +
                " regionFrameIndex = " + binaryQueryIndex);
        // First-round probes are the given start position, the middle (start index + total) / 2,
        // and the end at the total, each converted to a region address and index. For example,
        // start 0 and total 1000 give 500 and 1000 before conversion. The start index comes from
        // the item, which querySignalFrames set.
        ExportFileDownloadItem queryStartItem = buildQueryItem(exportFileDownloadItem, binaryQueryFileType, binaryQueryIndex);
        long queryMiddleIndex = (exportFileDownloadItem.getBinaryQueryIndex() + totalNumbers) / TYPE_TWO;
        Pair<Integer, Long> middleRegionIndex = PerformanceLogExport.getRegionIndexForSpecifiedIndex(queryMiddleIndex);
        ExportFileDownloadItem queryMiddleItem = buildQueryItem(exportFileDownloadItem, middleRegionIndex.first, middleRegionIndex.second);
        Pair<Integer, Long> endRegionIndex = PerformanceLogExport.getRegionIndexForSpecifiedIndex(totalNumbers);
        ExportFileDownloadItem queryEndItem = buildQueryItem(exportFileDownloadItem, endRegionIndex.first, endRegionIndex.second);
        AppLogger.info(TAG, "buildRequestBinaryQueryExportFileList first time query, startIndex = " +
                exportFileDownloadItem.getBinaryQueryIndex() + " middleIndex = " + queryMiddleIndex +
                " endIndex = " + totalNumbers);
        queryItems.clear();
        queryItems.add(queryStartItem);
        queryItems.add(queryMiddleItem);
        queryItems.add(queryEndItem);
    }

    /**
     * buildQueryItem
     *
     * @param exportFileDownloadItem    exportFileDownloadItem
     * @param exportSelfAddress exportSelfAddress
     * @param frameIndex        frameIndex
     * @return ExportFileDownloadItem
     */
    public final ExportFileDownloadItem buildQueryItem(ExportFileDownloadItem exportFileDownloadItem, int exportSelfAddress, long frameIndex) {
        // Copies the widened dates and the current date into the probe. Position and file info are
        // set as in buildBinaryQueryItem.
        ExportFileDownloadItem queryItem = new ExportFileDownloadItem();
        queryItem.setStartDate(exportFileDownloadItem.getStartDate());
        queryItem.setEndDate(exportFileDownloadItem.getEndDate());
        queryItem.setCurrentDate(exportFileDownloadItem.getCurrentDate());
        queryItem.setExportTime(2);
        queryItem.setExportCycle(-1);
        queryItem.setBinaryQuery(true);
        queryItem.setBinaryQueryIndex(frameIndex);
        queryItem.setBinaryQueryFileType(exportSelfAddress);
        queryItem.setExportFileInfo(new ExportFileInfo(5,
                Kits.getString(R.string.export_performance_data), 120L));
        return queryItem;
    }

    /**
     * dealBinaryQueryResult
     *
     * @param exportFileDownloadItem exportFileDownloadItem
     * @param isQueryStartTime       isQueryStartTime
     * @return Observable<FileDownloadItem>
     */
    public final Observable<FileDownloadItem> dealBinaryQueryResult(
            ExportFileDownloadItem exportFileDownloadItem, boolean isQueryStartTime) {
        // Codes 1, 3 and 5 are exact hits on the start, middle or end probe. Codes 2 and 4 pick
        // the bracketing pair to narrow into. Code 6 goes to dealOutOfRangeQueryResult, code 7
        // clears the results with error 1, and code 8 retries failed reads. After a hit or code 7,
        // dealNextRequestList gets a null pair and emits the stored frame or nothing.
        FileDownloadItem[] fileDownloadItemAry = null;
        int compareResult = compareUserSelectionTime(exportFileDownloadItem, isQueryStartTime);
        AppLogger.info(TAG, "binaryQuerySignalTimePerformanceData compareResult = "
                + compareResult + " isQueryStartTime = " + isQueryStartTime);
        switch (compareResult) {
            case TYPE_ONE:
                // result matches the first queried item
                setResultItem(isQueryStartTime, resultItems.get(0));
                break;
            case TYPE_TWO:
                fileDownloadItemAry = new FileDownloadItem[]{resultItems.get(0), resultItems.get(1)};
                break;
            case TYPE_THREE:
                setResultItem(isQueryStartTime, resultItems.get(1));
                break;
            case TYPE_FOUR:
                fileDownloadItemAry = new FileDownloadItem[]{resultItems.get(1), resultItems.get(2)};
                break;
            case TYPE_FIVE:
                setResultItem(isQueryStartTime, resultItems.get(2));
                break;
            case TYPE_SIX:
                return dealOutOfRangeQueryResult(new FileDownloadItem[]{
                        resultItems.get(0), resultItems.get(2)
                }, exportFileDownloadItem, isQueryStartTime);
            case TYPE_SEVEN:
                markResultsDisordered();
                break;
            case TYPE_EIGHT:
                return dealTriplePerformanceResults(exportFileDownloadItem, isQueryStartTime);
            default:
        }
        return dealNextRequestList(fileDownloadItemAry, exportFileDownloadItem, isQueryStartTime);
    }


    /**
     * compareUserSelectionTime
     *
     * @param exportFileDownloadItem exportFileDownloadItem
     * @param isQueryStartTime       isQueryStartTime
     * @return int
     */
    public final int compareUserSelectionTime(ExportFileDownloadItem exportFileDownloadItem, boolean isQueryStartTime) {
        // Any missing read, or one failing FileDownloadFilter3's test, gives 8 before any time is
        // parsed, so times are read only from usable reads.
        if (Kits.isEmpty(resultItems) || !resultItems.stream().allMatch(new FileDownloadFilter3()::test)) {
            AppLogger.warn(TAG, "compareUserSelectionTime query result has failed results or empty");
            return TYPE_EIGHT;
        }
        String startDate = exportFileDownloadItem.getStartDate();
        long userSelectionStartTimeMills = DateUtils.formatDataToLong("yyyy/MM/dd HH:mm:ss", startDate);
        AppLogger.info(TAG, "compareUserSelectionTime selectStartTime = " + startDate + ", selectStartTimeMills = " + userSelectionStartTimeMills);
        String endDate = exportFileDownloadItem.getEndDate();
        long userSelectionEndTimeMills = DateUtils.formatDataToLong("yyyy/MM/dd HH:mm:ss", endDate);
        AppLogger.info(TAG, "compareUserSelectionTime selectEndTime = " + endDate + ", selectEndTimeMills = " + userSelectionEndTimeMills);

        // recordQueryTime fills this array in resultItems order through itemIndex, which must be
        // reset first.
        FileDownloadItem[] resultTimeMillsAry = new FileDownloadItem[resultItems.size()];
        itemIndex = 0;
        resultItems.forEach(it -> recordQueryTime(resultTimeMillsAry, it));
        // Records the frame time span once per device, on the first start-time round, from the
        // first and last probes. frameStartTimeMills of 0 means it is not yet set.
        if (errorResult.getFrameStartTimeMills() == 0L && isQueryStartTime && resultTimeMillsAry.length > 1) {
            AppLogger.info(TAG, "set up error result max frame time range");
            errorResult.setFrameStartTimeMills(resultTimeMillsAry[0].getBinaryQueryTimeMills());
            errorResult.setFrameEndTimeMills(resultTimeMillsAry[resultTimeMillsAry.length - 1].getBinaryQueryTimeMills());
        }
        long compareTimeMills;
        // The start search compares the widened start date and the end search the widened end
        // date.
        if (isQueryStartTime) {
            compareTimeMills = userSelectionStartTimeMills;
        } else {
            compareTimeMills = userSelectionEndTimeMills;
        }
        int compareResult = compareTime(compareTimeMills, resultTimeMillsAry);
        AppLogger.info(TAG, "compareUserSelectionTime compareResult = " + compareResult);
        return compareResult;
    }

    /**
     * Status 0 counts as a successful read.
     */
    public static boolean isDownloadSucceeded(FileDownloadItem fileDownloadItem) {
        return fileDownloadItem.getStatus() == 0;
    }

    /**
     * 比较目标时间与三个查询结果的时间：
     * 1/3/5 与开始/中间/结束结果相同，2 在开始与中间之间，4 在中间与结束之间，6 超出范围，7 结果无序
     *
     * @param compareTimeMills   compareTimeMills
     * @param resultTimeMillsAry resultTimeMillsAry
     * @return int
     */
    public final int compareTime(long compareTimeMills, FileDownloadItem[] resultTimeMillsAry) {
        // Needs at least three entries. Equal neighbouring times count as disordered (7).
        // Ascending 100, 200, 300: target 100 gives 1, 150 gives 2, 200 gives 3, 250 gives 4, 300
        // gives 5, and 50 or 350 gives 6. Descending 300, 200, 100: 250 gives 2 and 150 gives 4.
        long startTimeMills = resultTimeMillsAry[0].getBinaryQueryTimeMills();
        int compareResult = TYPE_ONE;
        long middleTimeMills = resultTimeMillsAry[1].getBinaryQueryTimeMills();
        long endTimeMills = resultTimeMillsAry[2].getBinaryQueryTimeMills();
        boolean isAscending = startTimeMills < middleTimeMills && middleTimeMills < endTimeMills;
        boolean isDescending = startTimeMills > middleTimeMills && middleTimeMills > endTimeMills;
        if (!isAscending && !isDescending) {
            AppLogger.error(TAG, "compareTime query results are disordered");
            return TYPE_SEVEN;
        }
        if (compareTimeMills != startTimeMills) {
            if (compareTimeMills == middleTimeMills) {
                compareResult = TYPE_THREE;
            } else if (compareTimeMills == endTimeMills) {
                compareResult = TYPE_FIVE;
            } else if (compareTimeMills < middleTimeMills && compareTimeMills > startTimeMills
                    || compareTimeMills > middleTimeMills && compareTimeMills < startTimeMills) {
                compareResult = TYPE_TWO;
            } else if (compareTimeMills > middleTimeMills && compareTimeMills < endTimeMills
                    || compareTimeMills < middleTimeMills && compareTimeMills > endTimeMills) {
                compareResult = TYPE_FOUR;
            } else {
                compareResult = TYPE_SIX;
            }
        }
        AppLogger.info(TAG, "compareTime compareResult = " + compareResult);
        return compareResult;
    }


    /**
     * 记录当前查询结果解析到的时间与查询索引
     *
     * @param resultTimeMillsAry   resultTimeMillsAry
     * @param fileDownloadItemElem fileDownloadItemElem
     */
    public final void recordQueryTime(FileDownloadItem[] resultTimeMillsAry, FileDownloadItem fileDownloadItemElem) {
        // Reads a 4-byte segment of the file content with readBytesSegment(content, 4, 4, true)
        // and converts it with bytesToInt. Multiplying by 1000 treats the value as seconds, so
        // 1000 becomes 1,000,000 ms. The bytes, text and milliseconds are stored on the read for
        // later comparisons.
        byte[] timeAry = ChargerRecordParsingHelper.readBytesSegment(fileDownloadItemElem.getFileContent(), 4, 4, true);
        AppLogger.debug(TAG, "compareUserSelectionTime timeAry = " + Arrays.toString(timeAry));
        long currentQueryTimeMills = ByteUtil.bytesToInt(timeAry) * 1000L;
        String currentQueryTime = DateUtils.getDatetime("yyyy/MM/dd HH:mm:ss", currentQueryTimeMills);
        AppLogger.info(TAG, "compareUserSelectionTime" + "  binaryQueryRegionAddress = "
                + fileDownloadItemElem.getBinaryQueryRegionAddress()
                + " binaryQueryIndex = " + fileDownloadItemElem.getBinaryQueryIndex()
                + " currentQueryTimeMills = " + currentQueryTimeMills
                + " currentQueryTime = " + currentQueryTime);
        fileDownloadItemElem.setBinaryQueryTimeByte(timeAry);
        fileDownloadItemElem.setBinaryQueryTime(currentQueryTime);
        fileDownloadItemElem.setBinaryQueryTimeMills(currentQueryTimeMills);
        resultTimeMillsAry[itemIndex++] = fileDownloadItemElem;
    }


    /**
     * doNextRequestBinaryQueryList
     *
     * @param appendItemAry          appendItemAry
     * @param exportFileDownloadItem exportFileDownloadItem
     * @param isQueryStartTime       isQueryStartTime
     * @return Observable<FileDownloadItem>
     */
    public final Observable<FileDownloadItem> dealNextRequestList(
            FileDownloadItem[] appendItemAry, ExportFileDownloadItem exportFileDownloadItem, boolean isQueryStartTime) {
        // A null pair means the round settled or failed. The results are cleared and the stored
        // frame for this search is emitted, if one exists.
        if (appendItemAry == null) {
            AppLogger.error(TAG, "dealNextRequestBinaryQueryList resultExportFileAry is empty. isQueryStartTime " + isQueryStartTime);
            // 没有需要继续查询的区间，清空本轮结果并返回已记录的结果
            resultItems.clear();
            if (isQueryStartTime) {
                return startResultItem == null ? Observable.empty()
                        : Observable.just(startResultItem);
            } else {
                return endResultItem == null ? Observable.empty()
                        : Observable.just(endResultItem);
            }
        }
        // checkBuildNextRequestList either prepares a narrower round (true) or finds the pair
        // adjacent (false). An adjacent pair ends the search through getResultByTimeOrder.
        boolean isContinuesBinaryQuery = checkBuildNextRequestList(appendItemAry);
        AppLogger.info(TAG, "dealNextRequestBinaryQueryList isContinuesBinaryQuery = "
                + isContinuesBinaryQuery + " isQueryStartTime = " + isQueryStartTime + " deviceId = " + deviceId);
        if (!isContinuesBinaryQuery) {
            resultItems.clear();
            return getResultByTimeOrder(appendItemAry, exportFileDownloadItem, isQueryStartTime);
        }
        return queryNextBinaryData(exportFileDownloadItem, isQueryStartTime);
    }


    /**
     * 从恶劣情况中返回正确的结果
     *
     * @param exportFileDownloadItem exportFileDownloadItem
     * @param isQueryStartTime       isQueryStartTime
     * @return Observable<FileDownloadItem>
     */
    public final Observable<FileDownloadItem> dealTriplePerformanceResults(ExportFileDownloadItem exportFileDownloadItem,
                                                                       boolean isQueryStartTime) {
        // Converts each probe to a total frame index. A failed start moves one frame later, and a
        // failed middle or end one frame earlier. Successful reads are cached for reuse. For
        // example, start 10 failed, middle 50 ok and end 90 failed give a retry of 11, 50 and 89,
        // with 50 served from the cache.
        FileDownloadItem startFile = resultItems.get(0);
        FileDownloadItem middleFile = resultItems.get(1);
        FileDownloadItem endFile = resultItems.get(2);
        long previousTotalFrameIndex = startFile.getBinaryQueryIndex();
        previousTotalFrameIndex = PerformanceLogExport.toTotalFrameIndex(
                startFile.getBinaryQueryRegionAddress(), Kits.parseLong(String.valueOf(previousTotalFrameIndex)));
        long middleTotalFrameIndex = middleFile.getBinaryQueryIndex();
        middleTotalFrameIndex = PerformanceLogExport.toTotalFrameIndex(
                middleFile.getBinaryQueryRegionAddress(), Kits.parseLong(String.valueOf(middleTotalFrameIndex)));
        long afterTotalFrameIndex = endFile.getBinaryQueryIndex();
        afterTotalFrameIndex = PerformanceLogExport.toTotalFrameIndex(
                endFile.getBinaryQueryRegionAddress(), Kits.parseLong(String.valueOf(afterTotalFrameIndex)));
        if (startFile.getStatus() != 0) {
            previousTotalFrameIndex = previousTotalFrameIndex + 1;
            startErrorCount++;
            AppLogger.warn(TAG, " start load failed, try new onw start: " + previousTotalFrameIndex + " errorCount: " + startErrorCount);
        } else {
            startErrorCount = 0;
            cacheMatchedItem(startFile);
        }
        if (middleFile.getStatus() != 0) {
            middleErrorCount++;
            middleTotalFrameIndex = middleTotalFrameIndex - 1;
            AppLogger.warn(TAG, " middle load failed, try new onw middle: " + middleTotalFrameIndex + " errorCount: " + middleErrorCount);
        } else {
            middleErrorCount = 0;
            cacheMatchedItem(middleFile);
        }
        if (endFile.getStatus() != 0) {
            endErrorCount++;
            afterTotalFrameIndex = afterTotalFrameIndex - 1;
            AppLogger.warn(TAG, " end load failed, try new onw end: " + afterTotalFrameIndex + " errorCount: " + endErrorCount);
        } else {
            endErrorCount = 0;
            cacheMatchedItem(endFile);
        }
        // 检查重新构建新的查询列表的条件是否达成
        if (previousTotalFrameIndex < middleTotalFrameIndex
                && afterTotalFrameIndex > middleTotalFrameIndex && !isErrorLimitReached()) {
            // 重新构建新的查询列表的条件达成
            return retryBinaryQuery(previousTotalFrameIndex, middleTotalFrameIndex, afterTotalFrameIndex, exportFileDownloadItem, isQueryStartTime);
        } else {
            // Reached when the positions no longer satisfy start < middle < end, or a failure
            // counter reached MAX_ERROR_COUNT. This search then yields no frame for the device.
            AppLogger.error(TAG, " no more index available startIndexOfAllRange");
            return Observable.empty();
        }
    }

    /**
     * Any one position reaching the limit stops retries, even if the other positions are still
     * reading.
     */
    public final boolean isErrorLimitReached() {
        return startErrorCount >= MAX_ERROR_COUNT
                || middleErrorCount >= MAX_ERROR_COUNT
                || endErrorCount >= MAX_ERROR_COUNT;
    }

    /**
     * 计算锂电历史告警数据的预计下载耗时
     *
     * @param totalCount totalCount
     * @return 预计耗时
     */
    public long calculateLiHisAlarmDownloadTime(long totalCount) {
        // base = count / 3, plus half of (base / 30 − 1) floored at 0. For example, 900 gives base
        // 300, then (10 − 1) / 2 = 4, so 304. Negative counts yield 0 through the outer max.
        long baseTime = totalCount / 3L;
        long cust = Math.max(Math.max(baseTime / 30L - 1L, 0L) / 2L + baseTime, 0L);
        AppLogger.info(TAG, "calculateLiHisAlarmDownloadTime totalCount:" + totalCount + "update time cust:" + cust);
        return cust;
    }

    /**
     * 计算性能数据的预计下载耗时
     *
     * @param totalCount totalCount
     * @return 预计耗时
     */
    public long calculatePerformanceDownloadTime(long totalCount) {
        // Same formula with base = count / 5. For example, 3000 gives base 600, then (20 − 1) / 2
        // = 9, so 609.
        long baseTime = totalCount / 5L;
        long cust = Math.max(Math.max(baseTime / 30L - 1L, 0L) / 2L + baseTime, 0L);
        AppLogger.info(TAG, "calculatePerformanceDataDownloadTime totalCount:" + totalCount + "update time cust:" + cust);
        return cust;
    }

    /**
     * 发布查询错误结果，并按设备分组发布查询结果
     *
     * @param fileDownloadItems fileDownloadItems
     */
    public final void dealBinaryQueryResultList(List<FileDownloadItem> fileDownloadItems) {
        // Errors are posted first, even when frames were found. Frames are grouped by device id in
        // first-seen order, and each group is passed to StringListConsumer before the map is
        // posted.
        errorResultsLiveData.postValue(errorResults);
        errorResults.forEach(ExportListViewModel::logErrorResult);
        if (CollectionUtil.isEmpty(fileDownloadItems)) {
            AppLogger.error(TAG, "dealBinaryQueryResult list is empty. ");
            groupedResultsLiveData.postValue(new HashMap<>());
            return;
        }
        AppLogger.info(TAG, "dealBinaryQueryResult list size = " + fileDownloadItems.size());
        Map<String, List<FileDownloadItem>> groupedResults = fileDownloadItems.stream()
                .collect(Collectors.groupingBy(FileDownloadItem::getDeviceId, LinkedHashMap::new, Collectors.toList()));
        groupedResults.forEach(new StringListConsumer());
        groupedResultsLiveData.postValue(groupedResults);
    }

    public static void logErrorResult(PerformanceDataQueryErrorResult result) {
        AppLogger.info(TAG, "dealBinaryQueryResult errCode:" + result.getErrorCode() + " start time:"
                + result.getFrameStartTimeMills() + " end time:" + result.getFrameEndTimeMills());
    }

    public static void logBinaryQueryResult(FileDownloadItem fileDownloadItem) {
        AppLogger.info(TAG, "dealBinaryQueryResult deviceId = " + fileDownloadItem.getDeviceId() + " queryRegionAddress = "
                + fileDownloadItem.getBinaryQueryRegionAddress() + " queryIndex = " + fileDownloadItem.getBinaryQueryIndex()
                + " binaryQueryTime = " + fileDownloadItem.getBinaryQueryTime());
    }

    public static void logGroupedResults(String deviceId, List<FileDownloadItem> fileDownloadItems) {
        fileDownloadItems.forEach(ExportListViewModel::logBinaryQueryResult);
    }

    /**
     * mergeMaps
     *
     * @param targetMap targetMap
     * @return Map<String, Long>
     */
    public final Map<String, Long> mergeTotalMaps(List<Map<String, Long>> targetMap) {
        // Later maps overwrite earlier entries with the same device id. For example, [{a:1}, {a:2,
        // b:3}] gives {a:2, b:3}.
        Map<String, Long> allTotalNumbers = new HashMap<>();
        targetMap.forEach(allTotalNumbers::putAll);
        return allTotalNumbers;
    }

    /**
     * 两个结果不相邻时，在两者之间构建下一轮查询列表
     *
     * @param args two adjacent query results
     * @return boolean
     */
    public final boolean checkBuildNextRequestList(FileDownloadItem[] args) {
        // Converts both reads to total frame indices. A difference of exactly 1 means the target
        // lies between adjacent frames, so there is no further round. Otherwise the new round
        // probes the first read's own position, the midpoint and the second read's converted
        // index; for example, 100 and 140 give 100, 120 and 140.
        long convertStartIndex = args[0].getBinaryQueryIndex();
        int startRegionAddress = args[0].getBinaryQueryRegionAddress();
        long convertEndIndex = args[1].getBinaryQueryIndex();
        int endRegionAddress = args[1].getBinaryQueryRegionAddress();
        convertStartIndex = PerformanceLogExport.toTotalFrameIndex(startRegionAddress, Kits.parseLong(String.valueOf(convertStartIndex)));
        convertEndIndex = PerformanceLogExport.toTotalFrameIndex(endRegionAddress, Kits.parseLong(String.valueOf(convertEndIndex)));
        AppLogger.info(TAG, "checkBuildNextRequestBinaryQueryList convertToFifthRegionIndex tempStartIndex = "
                + convertStartIndex + " convertToFifthRegionIndex tempEndIndex = " + convertEndIndex);
        if ((Math.abs(convertEndIndex - convertStartIndex) == 1L)) {
            AppLogger.info(TAG, "checkBuildNextRequestBinaryQueryList return false, nextStartRegionAddress = "
                    + startRegionAddress + " nextStartIndex = " + args[0].getBinaryQueryIndex()
                            + " convertToFifthRegionIndex tempStartIndex = " + convertStartIndex
                            + " ,nextEndRegionAddress = " + endRegionAddress
                            + " nextEndIndex = " + args[1].getBinaryQueryIndex()
                            + " convertToFifthRegionIndex tempEndIndex = " + convertEndIndex);
            return false;
        }
        ExportFileDownloadItem[] resultExportFileAry = new ExportFileDownloadItem[3];
        long startIndex = args[0].getBinaryQueryIndex();
        ExportFileDownloadItem oneRequestItem = buildBinaryQueryItem(startRegionAddress, startIndex);
        long nextMiddleIndex = (convertStartIndex + convertEndIndex) / TYPE_TWO;
        Pair<Integer, Long> regionIndexMiddle = PerformanceLogExport.getRegionIndexForSpecifiedIndex(nextMiddleIndex);
        ExportFileDownloadItem twoRequestItem =
                buildBinaryQueryItem(regionIndexMiddle.first, regionIndexMiddle.second);
        long endIndex = convertEndIndex;
        Pair<Integer, Long> regionIndexEnd = PerformanceLogExport.getRegionIndexForSpecifiedIndex(endIndex);
        ExportFileDownloadItem threeRequestItem =
                buildBinaryQueryItem(regionIndexEnd.first, regionIndexEnd.second);
        AppLogger.info(TAG, "checkBuildNextRequestBinaryQueryList nextStartRegionAddress = "
                + startRegionAddress + " nextStartIndex = " + startIndex +
                ", nextMiddleRegionAddress = " + regionIndexMiddle.first + " nextMiddleIndex = " + regionIndexMiddle.second
                + ", nextEndRegionAddress = " + endRegionAddress
                + " nextEndIndex = " + args[1].getBinaryQueryIndex());
        resultExportFileAry[0] = oneRequestItem;
        resultExportFileAry[1] = twoRequestItem;
        resultExportFileAry[TYPE_TWO] = threeRequestItem;
        // Runs before queryItems is cleared, so old probes and their reads can be paired with
        // matching new probes, sparing repeated device reads.
        cacheRetryResults(resultExportFileAry);
        resultItems.clear();
        queryItems.clear();
        queryItems.add(oneRequestItem);
        queryItems.add(twoRequestItem);
        queryItems.add(threeRequestItem);
        return true;
    }

    public final void cacheMatchedItem(FileDownloadItem regionFile) {
        // Maps the first probe at the same position to the read. A read with no matching probe is
        // not cached.
        queryItems.stream().filter(it -> isSameBinaryItem(regionFile, it)).findFirst().ifPresent(param -> putCachedResult(regionFile, param));
    }

    public final void putCachedResult(FileDownloadItem regionFile, ExportFileDownloadItem param) {
        cachedResultMap.put(param, regionFile);
    }

    /**
     * cacheSpecifiedIndexData
     *
     * @param items items
     */
    public final void cacheRetryResults(ExportFileDownloadItem... items) {
        // For each current probe that has a read in resultItems, the read is cached under that old
        // probe when a new item has the same index and region address. querySpecifiedIndexData
        // later finds it by those fields. Empty arguments do nothing.
        if (Kits.isEmpty(Arrays.asList(items))) {
            return;
        }
        for (int i = 0; i < queryItems.size(); i++) {
            ExportFileDownloadItem item = queryItems.get(i);
            long queryIndex = item.getBinaryQueryIndex();
            int regionAddress = item.getBinaryQueryFileType();
            FileDownloadItem regionFile = resultItems.stream().filter(param ->
                    isBinaryRegionMatch(regionAddress, queryIndex, param)).findFirst().orElse(null);
            if (regionFile == null) {
                continue;
            }
            for (ExportFileDownloadItem newItem : items) {
                if (queryIndex == newItem.getBinaryQueryIndex()
                        && newItem.getBinaryQueryFileType() == regionAddress) {
                            cachedResultMap.put(item, regionFile);
                        }
            }
        }
    }

    public static boolean isBinaryRegionMatch(int regionAddress, long queryIndex, FileDownloadItem param) {
        return param.getBinaryQueryRegionAddress() == regionAddress
                && param.getBinaryQueryIndex() == queryIndex;
    }

    /**
     * Matches a probe's index and its region address, kept in the binaryQueryFileType field,
     * against a read's position fields.
     */
    public static boolean isSameBinaryItem(FileDownloadItem regionFile, ExportFileDownloadItem param) {
        return param.getBinaryQueryIndex() == regionFile.getBinaryQueryIndex()
                && param.getBinaryQueryFileType() == regionFile.getBinaryQueryRegionAddress();
    }
}
