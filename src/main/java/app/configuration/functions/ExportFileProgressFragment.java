/*
 * Exports files from a list of devices one device at a time in a full-screen dialog, showing
 * per-item progress and an estimated duration. The constructor takes the export templates, log
 * items, per-device binary query results, counts and error results, and adjusts template time
 * lengths before any view exists. Once the view exists, it observes an activity-scoped
 * ExportListViewModel and posts progress 0. Each progress value triggers startDownload, which
 * clones the templates for that device and hands them to the view model one by one through
 * dealDownloadNext. Each item update either advances the walk or, for type-1 items with pending
 * log items, starts a delayed collection round whose results arrive in onCollectResult, and after
 * the last device every collected item goes to downloadExportFiles.
 */
package app.configuration.functions;

import app.configuration.databinding.ExportFileProgressBinding;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.base.appinfo.AppUtils;
import com.velrotia.app.base.provider.ContProviderUtils;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.DateUtils;
import com.velrotia.app.base.util.JsonUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.base.util.ToastUtils;
import com.velrotia.app.configuration.R;
import com.velrotia.app.configuration.bean.ExportFileDownloadItem;
import com.velrotia.app.configuration.bean.PerformanceDataQueryErrorResult;
import com.velrotia.app.platform.filemanager.FileDownloadItem;
import com.velrotia.app.platform.generalmanager.bean.ExportFileInfo;
import com.velrotia.app.platform.monitormanager.Device;
import com.velrotia.app.uikit.adapter.DataBindingViewHolder;
import com.velrotia.app.uikit.adapter.SimpleListAdapter;
import com.velrotia.app.uikit.base.BaseDialogFragment2;
import com.huawei.uikit.hwprogressbar.widget.HwProgressBar;

import app.configuration.support.ConfigUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.function.BiFunction;
import java.util.stream.Collectors;

import app.export2.PerformanceLogExport;
import app.connect.ServiceFacade;
import app.opensite2.SizeTextUtil;
import app.startup.StringAppender;
import app.viewmodel.ExportListViewModel;

import app.log.AppLogger;

/**
 * 导出文件进度查看界面
 */
public class ExportFileProgressFragment extends BaseDialogFragment2 {
    public static final String TAG = "ExportFileProgressFragment";

    public static final int MAX_RETRY_COUNT = 10;

    /**
     * Devices exported in order; the progress value held by the view model is an index into this
     * list.
     */
    public final ArrayList<Device> devices;

    /**
     * Template items; initDownloadTime may raise their time lengths, and startDownload clones them
     * for each device instead of using them directly.
     */
    public final List<ExportFileDownloadItem> items;

    /**
     * Paged by ConfigUtils into collection rounds; their collect-over flags and file indexes are
     * cleared by resetCollectState after the final device.
     */
    public final List<ExportFileDownloadItem> logItems;

    /**
     * Keyed by device id; an entry counts as usable only when it holds exactly two results, read
     * as the two ends of the chosen range.
     */
    public final Map<String, List<FileDownloadItem>> binaryQueryResultMap;

    /**
     * Per-device totals, used by the estimate for the first type-5 template and as each current
     * item's download total, with 0 when a device is missing.
     */
    public final Map<String, Long> deviceTotalNumbers;
    /**
     * Per-device counts fed to the view model's time calculation for type-3 items when the connect
     * type is live_c_li_battery.
     */
    public final Map<String, Long> alarmFileCounts;

    /**
     * Receives each device's cloned items when that device finishes, so the final
     * downloadExportFiles call gets all devices' items together.
     */
    public final List<ExportFileDownloadItem> finishedItems = new ArrayList<>();

    /**
     * Replaced on each startDownload; its data list is the current device's item sequence that
     * dealDownloadNext walks by index.
     */
    public SimpleListAdapter<ExportFileDownloadItem> adapter;

    /**
     * Taken from the activity's ViewModelProvider in onCreate, so it is shared with anything else
     * using the same activity and stays null if no activity was attached then.
     */
    public ExportListViewModel viewModel;

    public RecyclerView recyclerView;

    public TextView hintText;

    public HwProgressBar progressBar;

    public TextView deviceNameText;

    public TextView titleText;

    /**
     * Last text passed to setHintText, used to skip repeated identical hints.
     */
    public String lastHint;

    /**
     * Item being downloaded; null means the next dealDownloadNext call starts at index 0 of the
     * current device's list.
     */
    public ExportFileDownloadItem currentItem;
    // 当前一轮正在收集的日志类导出项
    public List<ExportFileDownloadItem> currentDownloadList;

    /**
     * A matching entry with a nonzero code makes calculateCustomTime return -1, and
     * downloadItemWithNoData builds its message from the first entry with the current device id.
     */
    public final List<PerformanceDataQueryErrorResult> errorResults;

    /**
     * Set from the PARAM_KEY argument in initView and read by isPreparingState.
     */
    public boolean isPreparing;

    /**
     * Main-thread handler for the 4-second delayed steps; onDestroyView drops all its pending
     * callbacks.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public ExportFileProgressFragment(ArrayList<Device> devices, List<ExportFileDownloadItem> items,
                               List<ExportFileDownloadItem> logItems,
                               Map<String, List<FileDownloadItem>> binaryQueryResultMap,
                               Map<String, Long> performanceDataTotalNumber,
                               Map<String, Long> alarmFileCounts,
                               List<PerformanceDataQueryErrorResult> errorResults) {
        this.devices = devices;
        this.items = items;
        this.logItems = logItems;
        this.binaryQueryResultMap = binaryQueryResultMap;
        this.deviceTotalNumbers = performanceDataTotalNumber;
        this.errorResults = errorResults;
        this.alarmFileCounts = alarmFileCounts;
        // Runs last because it reads devices, items, deviceTotalNumbers and binaryQueryResultMap,
        // all assigned above; none of its paths touch the view model, which is still null at this
        // point.
        initDownloadTime();
    }

    public static boolean isSameDeviceError(ExportFileDownloadItem item, PerformanceDataQueryErrorResult result) {
        // True only when the ids match per StringUtils.hasEquals and the result carries a nonzero
        // error code; a zero-code result for the same device does not count.
        return StringUtils.hasEquals(item.getDeviceId(), result.getDeviceId()) && result.getErrorCode() != 0;
    }

    /**
     * 预估性能数据的导出时间，只处理第一个性能数据导出项
     */
    public final void estimateDownloadTime() {
        // Only the first non-null item whose info has type 5 is processed; the return after it
        // ends the loop, so later type-5 items keep their time lengths.
        for (int i = 0; i < items.size(); i++) {
            ExportFileDownloadItem fileDownloadItem = items.get(i);
            if (fileDownloadItem != null) {
                ExportFileInfo exportFileInfo = fileDownloadItem.getExportFileInfo();
                if (exportFileInfo != null && exportFileInfo.getFileType() == 5) {
                    int exportCycle = fileDownloadItem.getExportCycle();
                    int exportTime = fileDownloadItem.getExportTime();
                    // A cycle of Integer.MAX_VALUE takes the device-total path: a total of 10000
                    // with exportTime 10 gives 10000 / 5 = 2000 entries and a time length of 200,
                    // which replaces the old value even when it is smaller.
                    if (exportCycle == Integer.MAX_VALUE) {
                        // 按设备性能数据总数估算下载条数
                        String deviceId = fileDownloadItem.getDeviceId();
                        Long totalNumber = deviceTotalNumbers.get(deviceId);
                        long singlesPerformanceDataTotalNumber = totalNumber == null ? 0 : totalNumber;
                        long downloadNumber = singlesPerformanceDataTotalNumber / (exportTime / 2);
                        AppLogger.info(TAG, "buildDownloadPerformanceData singlesPerformanceDataTotalNumber = " + singlesPerformanceDataTotalNumber
                                + " exportTime = " + exportTime + " downloadNumber = " + downloadNumber);
                        long estTime = downloadNumber / 10L;
                        exportFileInfo.setTimeLen(Kits.parseLong(String.valueOf(estTime)));
                    } else {
                        // Integer division step by step, e.g. 3600 / 6 / 10 = 60; unlike the path
                        // above, the value is written only when it exceeds the existing time
                        // length.
                        long estTime = fileDownloadItem.getExportCycle() / fileDownloadItem.getExportTime() / 10;
                        AppLogger.info(TAG, "buildDownloadPerformanceData estimatedTime = " + estTime);
                        if (estTime > exportFileInfo.getTimeLen()) {
                            exportFileInfo.setTimeLen(Kits.parseLong(String.valueOf(estTime)));
                        }
                    }
                    return;
                }
            }
        }
    }

    /**
     * With no devices or no items nothing is estimated. When any type-5 template uses a custom
     * time (cycle -1) the binary query results decide the length, otherwise estimateDownloadTime
     * does.
     */
    public final void initDownloadTime() {
        if (!CollectionUtil.isEmpty(devices) && !CollectionUtil.isEmpty(items)) {
            if (!hasCustomTimeItem()) {
                estimateDownloadTime();
            } else {
                buildConsumerPerformanceDataTime();
            }
        }
    }

    /**
     * 计算性能数据自定义时间的选取范围
     *
     * @param exportFileDownloadItem 导出表单对象
     */
    public final long calculateCustomTime(ExportFileDownloadItem exportFileDownloadItem) {
        // Returns -1 when the item's device has a nonzero-code error result, the view model's time
        // for the frame span when the device has exactly two query results, and 0 otherwise. The
        // error check runs first, so it wins even when query results exist; viewModel must already
        // be set.
        List<FileDownloadItem> binaryQueryResultList = Kits.isEmpty(binaryQueryResultMap) ? null : binaryQueryResultMap.get(exportFileDownloadItem.getDeviceId());
        if (Kits.isNotEmpty(errorResults) && errorResults.stream().anyMatch(errorResult -> isSameDeviceError(exportFileDownloadItem, errorResult))) {
            AppLogger.error(TAG, "calculatePerformanceDataCustomTime -1 as error result");
            return -1L;
        }
        if (Kits.isNotEmpty(binaryQueryResultList) && binaryQueryResultList.size() == 2) {
            FileDownloadItem startDateRegionDownloadItem = binaryQueryResultList.get(0);
            FileDownloadItem endDateRegionDownloadItem = binaryQueryResultList.get(1);
            long startDateRegionIndex = startDateRegionDownloadItem.getBinaryQueryIndex();
            int startDateRegionAddress = startDateRegionDownloadItem.getBinaryQueryRegionAddress();
            long endDateRegionIndex = endDateRegionDownloadItem.getBinaryQueryIndex();
            int endDateRegionAddress = endDateRegionDownloadItem.getBinaryQueryRegionAddress();
            // Each end is turned into one index across all regions, and the absolute difference
            // lets the two results come in either order, e.g. totals 5200 and 4800 give 400
            // frames.
            long startIndexOfAllRange = PerformanceLogExport.toTotalFrameIndex(startDateRegionAddress, Kits.parseLong(String.valueOf(startDateRegionIndex)));
            long endIndexOfAllRange = PerformanceLogExport.toTotalFrameIndex(endDateRegionAddress, Kits.parseLong(String.valueOf(endDateRegionIndex)));
            long frameCount = Math.abs(endIndexOfAllRange - startIndexOfAllRange);
            long timeLenOfCustomRange = viewModel.calculatePerformanceDownloadTime(frameCount);
            AppLogger.info(TAG, "calculatePerformanceDataCustomTime "
                    + " startIndexOfAllRange:" + startIndexOfAllRange
                    + " endIndexOfAllRange:" + endIndexOfAllRange);
            return timeLenOfCustomRange;
        }
        AppLogger.info(TAG, "calculatePerformanceDataCustomTime 0s");
        return 0;
    }

    /**
     * True as soon as one non-null type-5 template has exportCycle -1; null items and items
     * without info are skipped.
     */
    public final boolean hasCustomTimeItem() {
        boolean hasCustomTime = false;
        for (int i = 0; i < items.size(); i++) {
            ExportFileDownloadItem fileDownloadItem = items.get(i);
            if (fileDownloadItem != null) {
                ExportFileInfo exportFileInfo = fileDownloadItem.getExportFileInfo();
                if (exportFileInfo != null && exportFileInfo.getFileType() == 5) {
                    if (fileDownloadItem.getExportCycle() == -1) {
                        hasCustomTime = true;
                        break;
                    }

                }
            }
        }
        return hasCustomTime;
    }

    /**
     * 空操作，仅打印日志
     */
    public void dealDoNothing() {
        AppLogger.debug(TAG, "---dealDoNothing---");
    }

    public final void dealDownloadNext(int offset) {
        // With currentItem null the offset is ignored and index is 0; otherwise offset 1 moves to
        // the next item and offset 0 reruns the current one, as onCollectResult does after a
        // successful round.
        final int index = currentItem == null ? 0 : adapter.getData().indexOf(currentItem) + offset;
        AppLogger.info(TAG, "dealDownloadNext index: " + index + " offset: " + offset);
        if (index >= adapter.getData().size()) {
            AppLogger.info(TAG, "dealDownloadNext index bigger than adapter size");
            // 下载完成
            finishedItems.addAll(adapter.getData());
            // getValue is read directly, so a progress value must already exist; onViewCreated
            // posts 0 before any item runs.
            int position = viewModel.getProgressLiveData().getValue().intValue();
            // At the last index all devices are done: with 3 devices position 2 triggers the
            // export, while position 0 or 1 posts the next index, whose observer calls
            // startDownload.
            if (position >= devices.size() - 1) {
                viewModel.downloadExportFiles(finishedItems);
                // 下载完毕重置操作
                resetCollectState();
            } else {
                // 下一台设备
                viewModel.postProgress(position + 1);
            }
            return;
        } else {
            currentItem = adapter.getData().get(index);
            // Cleared here and set again by setCurrentDownloadItem only when the device has a
            // usable two-entry query result.
            currentItem.setNewProcess(false);
            String deviceId = currentItem.getDeviceId();
            Long number = deviceTotalNumbers.get(deviceId);
            currentItem.setDownloadTotalNumber(number == null ? 0 : number);
            ExportFileInfo exportFileInfo = currentItem.getExportFileInfo();
            int fileType = exportFileInfo == null ? 0 : exportFileInfo.getFileType();
            AppLogger.info(TAG, "dealDownloadNext deviceId = " + deviceId + " ,current export file type = " + fileType);
            // 故障日志可能需要分多轮收集
            boolean currentFileIsLog = exportFileInfo != null && exportFileInfo.getFileType() == 1;
            // This runs before the skip check because it prepares the file counters; with an
            // offset of 0 it also advances the file index.
            handleFaultLog(currentFileIsLog, offset);
            // Type-5 custom-time items without a usable query result are not sent to the device;
            // they are marked failed and the recursive call moves one item further, repeating
            // until a downloadable item or the end is reached.
            if (isIgnoreCustomTimeDl()) {
                AppLogger.warn(TAG, "dealDownloadNext isIgnoreCustomTimePerformanceLogDl");
                downloadItemWithNoData(index);
                // 忽略自定义时间为空的情况，直接进行下一项
                dealDownloadNext(1);
                return;
            }
            List<FileDownloadItem> binaryQueryResultList = Kits.isEmpty(binaryQueryResultMap) ? null : binaryQueryResultMap.get(deviceId);
            // Both branches send the same item to the view model; the range branch first copies
            // the ordered region addresses and indexes onto it.
            if (!Kits.isEmpty(binaryQueryResultList) && binaryQueryResultList.size() == 2) {
                FileDownloadItem startDateRegionDownloadItem = binaryQueryResultList.get(0);
                FileDownloadItem endDateRegionDownloadItem = binaryQueryResultList.get(1);
                if (fileType == 5) {
                    AppLogger.info(TAG, "dealDownloadNext startDateRegionAddress = " + startDateRegionDownloadItem.getBinaryQueryRegionAddress() + " startDateRegionIndex = " + startDateRegionDownloadItem.getBinaryQueryIndex()
                            + " endDateRegionAddress = " + endDateRegionDownloadItem.getBinaryQueryRegionAddress() + " endDateRegionIndex = " + endDateRegionDownloadItem.getBinaryQueryIndex());
                }
                setCurrentDownloadItem(startDateRegionDownloadItem, endDateRegionDownloadItem);
                viewModel.downloadFileFromDevice(deviceId, currentItem);
            } else {
                AppLogger.info(TAG, "dealDownloadNext mBinaryQueryResultMap or binaryQueryResultList is empty, execute the original process.");
                viewModel.downloadFileFromDevice(deviceId, currentItem);
            }
        }
    }

    public final void deliverSouthDevLogCollectSignal() {
        // After 4 seconds, takes the next page of logItems and keeps it in currentDownloadList so
        // onCollectResult can pair each returned flag with the item at the same position.
        mainHandler.postDelayed(() -> {
            currentDownloadList = ConfigUtils.getPagedItems(logItems, ConfigUtils.getDefaultPageSizeMap());
            AppLogger.info(TAG, SizeTextUtil.buildSizeText(currentDownloadList, new StringBuilder("deliverSouthDevLogCollectSignal size: ")));
            viewModel.deliverSouthDevLogCollect(currentDownloadList, false);
        }, 4_000);
    }

    /**
     * 获取性能数据自定义时间为空时候的下载记录
     *
     * @param currentIndex 当前下载项索引
     */
    public final void downloadItemWithNoData(int currentIndex) {
        // Marks the current item with state -1 and no file path, builds a message from the first
        // error result with the current device id when one exists, and refreshes only that row.
        AppLogger.info(TAG, "downloadItemWithNoData item index:" + currentIndex);
        currentItem.setState(-1);
        currentItem.setFilePath(null);
        PerformanceDataQueryErrorResult errorResult = Kits.isEmpty(errorResults) ? null : errorResults.stream().filter(this::isSameDevice).findFirst().orElse(null);
        if (errorResult != null) {
            AppLogger.warn(TAG, "downloadItemWithNoData errorResult code:" + errorResult.getErrorCode()
                    + " start time:" + errorResult.getFrameStartTimeMills()
                    + " end time:" + errorResult.getFrameEndTimeMills());
            // The frame times are ordered before formatting, so start 2000 and end 1000 are shown
            // as 1000 to 2000.
            long selectTimeStart = Math.min(errorResult.getFrameStartTimeMills(), errorResult.getFrameEndTimeMills());
            long selectTimeEnd = Math.max(errorResult.getFrameStartTimeMills(), errorResult.getFrameEndTimeMills());
            String message;
            // The out-of-range message with both dates is used only when both times are positive
            // and the result reports out of range; every other case gets the generic query-failed
            // text.
            if (selectTimeStart <= 0
                    || selectTimeEnd <= 0
                    || !errorResult.isOutOfRange()) {
                message = Kits.getString(R.string.cfg_export_file_fail_message_query_failed);
            } else {
                String startTimeText = DateUtils.getDatetime(
                        "yyyy-MM-dd", selectTimeStart);
                String endTimeText = DateUtils.getDatetime(
                        "yyyy-MM-dd", selectTimeEnd);
                message = Kits.getString(R.string.cfg_export_file_fail_message_out_of_range,
                        startTimeText, endTimeText);
            }
            currentItem.setStateMessage(message);
        } else {
            AppLogger.warn(TAG, "downloadItemWithNoData errorResult is null");
        }
        adapter.notifyItemChanged(currentIndex);
    }

    /**
     * 下载失败错误文字
     *
     * @param fileDownloadItem 导出项对象
     */
    public final String buildItemErrorText(ExportFileDownloadItem fileDownloadItem) {
        // Joins device name, file name (empty when the item has no info or no name) and the
        // default error text with single spaces.
        ExportFileInfo exportFileInfo = fileDownloadItem.getExportFileInfo();
        String fileName = exportFileInfo == null ? "" : fileDownloadItem.getExportFileInfo().getName();
        String errorText = fileDownloadItem.getDeviceName() + " " + (Kits.isEmptySting(fileName) ? "" : fileName)
                + " " + Kits.getString(R.string.export_error_default);
        return errorText;
    }

    public final List<ExportFileDownloadItem> getPendingLogItems() {
        int size = CollectionUtil.getSize(logItems);
        // With zero or one log items nothing is pending, so a single log item never starts a
        // collection round; otherwise the items passing ExportFileDownloadPredicate are returned.
        if (size <= 1) {
            return new ArrayList<>();
        }
        return logItems.stream().filter(new ExportFileDownloadPredicate()::test).collect(Collectors.toList());
    }

    /**
     * 故障日志
     *
     * @param currentFileIsLog 是不是日志
     * @param value            下载偏移量
     */
    public final void handleFaultLog(boolean currentFileIsLog, int value) {
        // Acts only for type-1 items when the log items span more than one page. The total is set
        // once, the index starts at 1 and offset 0 adds one: with 3 pages the first visit sets
        // total 3 and index 1, and a rerun after a successful round moves the index to 2.
        if (!currentFileIsLog) {
            return;
        }
        int southDevLogCount = ConfigUtils.countPages(logItems, ConfigUtils.getDefaultPageSizeMap());
        AppLogger.info(TAG, "handleFaultLog southDevLogCount: " + southDevLogCount);
        if (southDevLogCount <= 1) {
            return;
        }
        if (currentItem.getTotalFileCount() < 1) {
            currentItem.setTotalFileCount(southDevLogCount);
        }
        if (currentItem.getCurFileIndex() == 0) {
            // 文件序号从1开始
            currentItem.setCurFileIndex(1);
        }
        if (value == 0) {
            currentItem.setCurFileIndex(currentItem.getCurFileIndex() + 1);
        }
    }

    public ExportFileAdapter createAdapter() {
        // A fresh adapter for each device, bound to the progress row layout.
        return new ExportFileAdapter(R.layout.item_export_file_progress, 0);
    }

    /**
     * 监听故障日志收集结果
     */
    public final void observeCollectResult() {
        // Tied to the view's lifecycle, so results arriving after the view is destroyed are not
        // delivered.
        viewModel.getEndSelectionLiveData().observe(getViewLifecycleOwner(),
                this::onCollectResult);
    }

    public final boolean isIgnoreCustomTimeDl() {
        AppLogger.info(TAG, "isIgnoreCustomTimePerformanceLogDl");
        int fileType = currentItem.getExportFileInfo().getFileType();
        // Uses the same usable-result rule as dealDownloadNext: exactly two entries for the
        // current item's device.
        List<FileDownloadItem> binaryQueryResultList = Kits.isEmpty(binaryQueryResultMap) ? null : binaryQueryResultMap.get(currentItem.getDeviceId());
        // 当前下载条目为自定义时间的性能数据，且没有有效的二分查询结果
        return fileType == 5
                && currentItem.getExportCycle() == -1
                && (Kits.isEmpty(binaryQueryResultList)
                || binaryQueryResultList.size() != 2);
    }

    /**
     * 是否需要阻塞当前下载项目并执行日志下载
     *
     * @return true-需要阻塞
     */
    public final boolean hasPendingLogItems() {
        List<ExportFileDownloadItem> unhandledLogList = getPendingLogItems();
        return !CollectionUtil.isEmpty(unhandledLogList);
    }

    public final boolean isSameDevice(PerformanceDataQueryErrorResult result) {
        // Compares device ids only, without the error-code condition of isSameDeviceError; the
        // result's device id is dereferenced, so it must not be null.
        return result.getDeviceId()
                .equals(currentItem.getDeviceId());
    }

    public final void onCollectResult(List<Boolean> resList) {
        AppLogger.info(TAG, "initFaultDeliverCollect resList: " + JsonUtil.objectToJson(resList));
        StringBuilder sb = new StringBuilder();
        int resListSize = CollectionUtil.getSize(resList);
        // Each flag is matched to currentDownloadList by position; when the list is missing or the
        // sizes differ, the toast shows only the generic failure and no item flag is set.
        int needSize = CollectionUtil.getSize(currentDownloadList);
        if (currentDownloadList == null || resListSize != needSize) {
            sb.append(getString(R.string.config_failed));
        } else {
            int lastIndex = resListSize - 1;
            for (int i = 0; i < resListSize; i++) {
                Boolean collectResult = resList.get(i);
                final ExportFileDownloadItem loaded = currentDownloadList.get(i);
                loaded.setCollectLogOver(collectResult);
                sb.append(getString(
                        collectResult ? R.string.pli_tips_set_li_battery_success : R.string.pli_tips_set_li_battery_failed,
                        loaded.getExportFileInfo().getName()));
                if (i != lastIndex) {
                    sb.append(System.lineSeparator());
                }
            }
        }
        // 全部成功或至少一个成功时，标记本轮日志收集完成并继续下载当前项
        boolean allOk = resList.stream().allMatch(new BooleanKeyPredicate()::test);
        boolean yesOrOk = resList.stream().anyMatch(new BooleanFlagPredicate()::test);
        if (allOk || yesOrOk) {
            markAllLogCollectOver();
            ToastUtils.show(sb.toString());
            // The delay gives the device time before the current item is rerun with offset 0,
            // which lets handleFaultLog move its file index to the next page.
            mainHandler.postDelayed(() -> dealDownloadNext(0), 4_000);
            return;
        }
        // Read before this round is marked over, so the choice reflects the flags as the round
        // left them; a pending round raises the file index and sends the next page.
        final boolean hasPendingLogItems = hasPendingLogItems();
        ToastUtils.show(sb.toString());
        if (hasPendingLogItems) {
            // 进行下一轮
            increaseCurFileIndex();
            markAllLogCollectOver();
            deliverSouthDevLogCollectSignal();
        } else {
            // 进行下一个项目
            dealDownloadNext(1);
        }
    }

    public final boolean readPreparingParam(Bundle bundle) {
        // Stores the flag as a side effect and returns it, so in initView's Optional chain a false
        // or missing flag stops the chain and no preparing title is set.
        isPreparing = bundle.getBoolean("PARAM_KEY", false);
        return isPreparing;
    }

    public final String getPreparingTitle(Bundle bundle) {
        return getString(R.string.cfg_long_time_log_exporting_and_preparing);
    }

    /**
     * 判断是否处于长时间日志准备中状态
     *
     * @param status        当前的导出状态
     * @param currentStatus 导出文件类型
     * @return true 正在导出准备中
     */
    public final boolean isPreparingState(int status, Integer currentStatus) {
        // True only when the PARAM_KEY flag was set, the item state is 1 and its file type is 1.
        return isPreparing && status == 1 && currentStatus == 1;
    }

    public final void showInProgressHint(Integer fileType) {
        String hint = getString(R.string.cfg_long_time_log_exporting_and_in_progress);
        setHintText(hint);
    }

    public final void onDownloadItemUpdate(ExportFileDownloadItem item) {
        // Called for each item update from the view model. All rows are refreshed first; state 1
        // then stops here, so the walk waits for a later update, while any other state advances.
        AppLogger.info(TAG, "getExportFileDownloadItemData " + item.getProgress());
        int status = item.getState();
        adapter.notifyDataSetChanged();
        ExportFileInfo exportFileInfo = item.getExportFileInfo();
        Optional.ofNullable(exportFileInfo)
                .map(ExportFileInfo::getFileType)
                .filter(fileType -> isPreparingState(status, fileType))
                .ifPresent(this::showInProgressHint);
        if (status == 1) {
            return;
        }
        if (status == -1 && !AppUtils.isSiteFamily()) {
            // For the live_c_li_battery connect type the toast uses the composed device-and-file
            // text, otherwise the item's own state message; no toast is shown when
            // AppUtils.isSiteFamily() is true.
            String errorText = ServiceFacade.isConnectType("live_c_li_battery")
                    ? buildItemErrorText(item) : item.getStateMessage();
            ToastUtils.show(errorText);
        }
        if (exportFileInfo != null) {
            AppLogger.info(TAG, "onViewCreated start dealDownloadNext, status = " + status +
                    " getFileType = " + exportFileInfo.getFileType());
        } else {
            AppLogger.info(TAG, "onViewCreated start dealDownloadNext, status = " + status);
        }
        boolean hasPendingLogs = hasPendingLogItems();
        // A finished type-1 item with log items still pending starts a collection round instead of
        // advancing; onCollectResult later reruns the item or moves past it.
        if (exportFileInfo != null && exportFileInfo.getFileType() == 1 && hasPendingLogs) {
            deliverSouthDevLogCollectSignal();
        } else {
            dealDownloadNext(1);
        }
    }

    public final void onPositionChanged(Number p) {
        // Progress observer: each posted device index restarts the walk for that device.
        startDownload(p.intValue());
    }

    public final void markAllLogCollectOver() {
        // Marks only the current round's page; an empty or null page is logged and ignored.
        if (CollectionUtil.isEmpty(currentDownloadList)) {
            AppLogger.error(TAG, "removeDownLogDevice mCurrentDownloadItemList is null");
            return;
        }
        for (ExportFileDownloadItem item : currentDownloadList) {
            item.setCollectLogOver(true);
        }
    }

    public static boolean isOk(Boolean result) {
        return result;
    }

    public static boolean isYes(Boolean result) {
        return result;
    }

    public static boolean isLogNotOver(ExportFileDownloadItem fileDownloadItem) {
        return !fileDownloadItem.isCollectLogOver();
    }

    /**
     * Recomputes the hint for the current device from its items. startDownload passes 0, and the
     * custom-time observer passes the view model's value; a positive value replaces the computed
     * time of each qualifying type-5 item.
     */
    public final void resetDownloadTimeOfAllItems(long performanceDataTime) {
        int position = viewModel.getProgressLiveData().getValue().intValue();
        // Checked before anything else so a progress value past the device list changes nothing.
        if (position >= devices.size()) {
            AppLogger.error(TAG, "resetDownloadTimeOfAllItems position bigger than devices list size");
            return;
        }

        if (Kits.isEmpty(adapter.getData())) {
            AppLogger.warn(TAG, "resetDownloadTimeOfAllItems download item is empty");
            return;
        }

        boolean isMasterSlaveProtocol = ContProviderUtils.get("key_master_slave_protocol", Boolean.FALSE).booleanValue();
        AppLogger.info(TAG, "resetDownloadTimeOfAllItems isMasterSlaveProtocol = " + isMasterSlaveProtocol + " performanceDataTime:"
                + performanceDataTime);

        long timeLen = 0;
        boolean hasLiPerformanceDataToDownload = false;
        // Under the master-slave protocol flag no time is summed and a fixed long-duration hint is
        // shown instead.
        if (!isMasterSlaveProtocol) {
            for (ExportFileDownloadItem exportFileDownloadItem : adapter.getData()) {
                int fileType = exportFileDownloadItem.getExportFileInfo() == null ? 0 : exportFileDownloadItem.getExportFileInfo().getFileType();
                // 下载时间累加
                if (ServiceFacade.isConnectType("live_c_li_battery") && fileType == 5) {
                    long timeLenOfCustomRange;
                    if (performanceDataTime > 0) {
                        timeLenOfCustomRange = performanceDataTime;
                    } else {
                        timeLenOfCustomRange = calculateCustomTime(exportFileDownloadItem);
                    }
                    // A negative time from an error result adds nothing; the flag keeps the
                    // outcome of the last qualifying type-5 item, since each one overwrites it.
                    timeLen += Math.max(timeLenOfCustomRange, 0);
                    // 查询出错时下载时间为负值
                    if (timeLenOfCustomRange >= 0) {
                        hasLiPerformanceDataToDownload = true;
                    } else {
                        hasLiPerformanceDataToDownload = false;
                    }
                } else {
                    timeLen += exportFileDownloadItem.getExportFileInfo().getTimeLen();
                }
            }
            // 分钟数为导出总时间除以60再上整
            long timeLenMinute = timeLen / 60 + (timeLen % 60 == 0 ? 0 : 1);
            AppLogger.info(TAG, "resetDownloadTimeOfAllItems timeLen " + timeLenMinute
                    + " hasLiPerformanceDataToDownload:" + hasLiPerformanceDataToDownload);
            final String hint;
            // The placeholder hint, which also shows the progress bar in setHintText, wins when a
            // type-5 time was computed here rather than passed in. Above 60 minutes hours are
            // shown: 90 minutes becomes 1.5 for live_c_li_battery and rounds up to 2 otherwise.
            if (hasLiPerformanceDataToDownload && performanceDataTime == 0) {
                hint = getString(R.string.export_file_hint_place_holder);
            } else if (timeLenMinute > 60) {
                String dTime;
                if (ServiceFacade.isConnectType("live_c_li_battery")) {
                    double minsPlusHalf = (double) timeLenMinute / 60;
                    dTime = String.format(Locale.ROOT, "%.1f", minsPlusHalf);
                } else {
                    dTime = String.valueOf(timeLenMinute / 60L + (timeLenMinute % 60 != 0 ? 1 : 0));
                }
                hint = String.format(Locale.ROOT, getString(R.string.export_file_hour_hint), dTime);
            } else {
                hint = String.format(Locale.ROOT, getString(R.string.export_file_hint), String.valueOf(timeLenMinute));
            }
            setHintText(hint);
        } else {
            setHintText(getString(R.string.export_file_hint_long));
        }
    }

    public final void resetCollectState() {
        // Runs after the final export, so a later pass over logItems starts with no round marked
        // over and file index 0.
        int size = CollectionUtil.getSize(logItems);
        if (size == 0) {
            return;
        }
        for (ExportFileDownloadItem item : logItems) {
            item.setCollectLogOver(false);
            item.setCurFileIndex(0);
        }
    }

    /**
     * 设置待下载项目
     *
     * @param startDateRegionDownloadItem 开始区起始点
     * @param endDateRegionDownloadItem   结束区起始点
     */

    public final void setCurrentDownloadItem(FileDownloadItem startDateRegionDownloadItem, FileDownloadItem endDateRegionDownloadItem) {
        // 按查询时间先后确定起止区域
        if (startDateRegionDownloadItem.getBinaryQueryTimeMills() < endDateRegionDownloadItem.getBinaryQueryTimeMills()) {
            // The item with the earlier query time becomes the start of the range; equal times
            // fall to the reverse branch below.
            AppLogger.info(TAG, "setCurrentDownloadItem normal order");
            currentItem.setStartDateRegionAddress(startDateRegionDownloadItem.getBinaryQueryRegionAddress());
            currentItem.setStartDateRegionIndex(startDateRegionDownloadItem.getBinaryQueryIndex());
            currentItem.setEndDateRegionAddress(endDateRegionDownloadItem.getBinaryQueryRegionAddress());
            currentItem.setEndDateRegionIndex(endDateRegionDownloadItem.getBinaryQueryIndex());
        } else {
            AppLogger.info(TAG, "setCurrentDownloadItem reverse order");
            currentItem.setStartDateRegionAddress(endDateRegionDownloadItem.getBinaryQueryRegionAddress());
            currentItem.setStartDateRegionIndex(endDateRegionDownloadItem.getBinaryQueryIndex());
            currentItem.setEndDateRegionAddress(startDateRegionDownloadItem.getBinaryQueryRegionAddress());
            currentItem.setEndDateRegionIndex(startDateRegionDownloadItem.getBinaryQueryIndex());
        }
        // Marks that this item carries a query range; dealDownloadNext clears the flag for items
        // without one.
        currentItem.setNewProcess(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_export_file_progress;
    }

    public void updateDeviceHeader(int index, Device device) {
        // index is 1-based; a single device shows only the prefix, otherwise the prefix plus index
        // and device count, e.g. 2 and 3.
        String devicePreStr = getString(R.string.battery_export_process) + (devices.size() == 1 ? "" :
                String.format(Locale.ENGLISH, getString(R.string.battery_export_process_pro), index + "", devices.size() + ""));
        titleText.setText(devicePreStr);
        deviceNameText.setText(Optional.ofNullable(device.getDeviceName()).orElse(""));
    }

    public final void startDownload(int position) {
        // Resetting currentItem makes the dealDownloadNext(1) call at the end start at index 0;
        // the layout manager and adapter are rebuilt for each device.
        currentItem = null;
        Device device = devices.get(position);
        AppLogger.info(TAG, "startDownload position = " + position + " deviceId = " + device.getDeviceId());
        updateDeviceHeader(position + 1, device);
        Context currentContext = getContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(currentContext));
        adapter = createAdapter();
        recyclerView.setAdapter(adapter);
        // 每台设备使用独立的导出项列表
        List<ExportFileDownloadItem> copiedList = items.stream().map((ExportFileDownloadItem e) ->
                e.clone()).collect(Collectors.toList());
        // Clones keep per-device state such as ids, states and file indexes off the templates, so
        // finishedItems holds a separate set for each device.
        adapter.updateData(copiedList);

        hintText.setVisibility(View.VISIBLE);

        boolean isMasterSlaveProtocol = ContProviderUtils.get("key_master_slave_protocol", Boolean.FALSE).booleanValue();

        AppLogger.info(TAG, StringAppender.appendBoolean("startDownload isMasterSlaveProtocol = ", isMasterSlaveProtocol));
        if (!isMasterSlaveProtocol) {
            for (ExportFileDownloadItem exportFileDownloadItem : adapter.getData()) {
                // Each clone gets the device id and name, which later lookups in the per-device
                // maps and error results depend on.
                exportFileDownloadItem.setDeviceId(device.getDeviceId());
                exportFileDownloadItem.setDeviceName(device.getDeviceName());
                BiFunction<ExportFileDownloadItem, Map<String, Long>, Long> calculateFunc = (item, fileCounts) -> {
                    // A null map or a missing device count makes the device-side time 0, leaving
                    // the configured time in place.
                    Long fileCount = fileCounts != null ? fileCounts.get(item.getDeviceId()) : null;
                    long timeLen = item.getExportFileInfo().getTimeLen();
                    long timeLenFromDevice = fileCount != null ?
                            viewModel.calculateLiHisAlarmDownloadTime(fileCount) : 0;
                    long timeFix = Math.max(timeLen, timeLenFromDevice);

                    AppLogger.info(TAG, "startDownload update li his alarm data number"
                            + " timelen:" + timeLen
                            + " fileCount:" + fileCount
                            + " timeLenFromDevice:" + timeLenFromDevice
                            + " timeFix:" + timeFix);

                    return timeFix;
                };
                if (ServiceFacade.isConnectType("live_c_li_battery") &&
                        exportFileDownloadItem.getExportFileInfo() != null &&
                        exportFileDownloadItem.getExportFileInfo().getFileType() == 3) {
                    // 取配置时长与按设备告警记录数计算的时长中的较大值
                    exportFileDownloadItem.getExportFileInfo().setTimeLen(calculateFunc.apply(exportFileDownloadItem, this.alarmFileCounts));
                }
            }
        }
        // The hint is set before the first item starts, then the walk begins at index 0 because
        // currentItem is null.
        resetDownloadTimeOfAllItems(0);
        dealDownloadNext(1);
    }

    @Override
    public void initView(View view) {
        // Binds the views, then sets the preparing title only when arguments exist and PARAM_KEY
        // is true.
        recyclerView = view.findViewById(R.id.contentRecycleView);
        hintText = view.findViewById(R.id.hintText);
        progressBar = view.findViewById(R.id.hintViewHolder);
        titleText = view.findViewById(R.id.export_title);
        deviceNameText = view.findViewById(R.id.export_device_name);
        Optional.ofNullable(getArguments())
                .filter(this::readPreparingParam)
                .map(this::getPreparingTitle)
                .ifPresent(this::setHintText);
    }

    public final void setHintText(String text) {
        // abandon same hint text
        if (StringUtils.hasEquals(lastHint, text)) {
            return;
        }
        lastHint = text;
        hintText.setText(text);
        if (progressBar != null) {
            progressBar.setVisibility(StringUtils.hasEquals(getString(R.string.export_file_hint_place_holder), text) ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);

        // Without an attached activity the method returns early and viewModel remains null.
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        ViewModelProvider mViewModelProvider = new ViewModelProvider(activity);
        viewModel = mViewModelProvider.get(ExportListViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState){
        // 加载布局，指定父布局为null
        View view = inflater.inflate(getLayoutId(), null);
        initView(view);
        initListener(view);
        return view;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        viewModel.getDownloadItemLiveData().removeObservers(getViewLifecycleOwner());
        viewModel.getCustomTimeLiveData().removeObservers(getViewLifecycleOwner());
        viewModel.getEndSelectionLiveData().removeObservers(getViewLifecycleOwner());
    }

    @Override
    public void onDestroyView() {
        // Cancels delayed collection signals and reruns before the view goes away, since those
        // callbacks use the adapter and the views.
        mainHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }


    @Override
    public void onResume() {
        // Makes the dialog window fill the screen with a transparent background and no dimming,
        // and keeps it open on outside touches.
        Dialog dialog = getDialog();
        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        int height = ViewGroup.LayoutParams.MATCH_PARENT;
        if (dialog != null) {
            Window window = dialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(0));
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = width;
            layoutParams.height = height;
            layoutParams.dimAmount = 0.0f;
            window.setAttributes((layoutParams));

            dialog.setCanceledOnTouchOutside(false);
        }
        super.onResume();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Clears the shared view model's values first, because LiveData hands its last value to
        // new observers and an earlier export's state would be replayed. Observers are added
        // before postProgress(0) so the first device index reaches onPositionChanged.
        viewModel.resetLiveData();
        viewModel.getDownloadItemLiveData().observe(getViewLifecycleOwner(), this::onDownloadItemUpdate);
        viewModel.getCustomTimeLiveData().observe(getViewLifecycleOwner(), this::resetDownloadTimeOfAllItems);
        viewModel.getProgressLiveData().observe(getViewLifecycleOwner(), this::onPositionChanged);
        viewModel.postProgress(0);
        observeCollectResult();
    }

    public final void increaseCurFileIndex() {
        // Does nothing when no item is current.
        if (currentItem != null) {
            currentItem.setCurFileIndex(currentItem.getCurFileIndex() + 1);
        }
    }

    /**
     * 计算性能数据自定义时间的长度
     */
    public final void buildConsumerPerformanceDataTime() {
        // For each device with exactly two results the span is |start - end| + 1 entries, e.g.
        // indexes 100 and 349 give 250 and a time of 25. Every type-5 template is raised to that
        // time if larger, so with several devices the templates end with the largest of their own
        // value and all estimates.
        if (CollectionUtil.isEmpty(binaryQueryResultMap)) {
            return;
        }
        for (Device device : devices) {
            String deviceId = device.getDeviceId();
            List<FileDownloadItem> binaryQueryResultList = binaryQueryResultMap.get(deviceId);
            if (CollectionUtil.isEmpty(binaryQueryResultList) || binaryQueryResultList.size() != 2) {
                continue;
            }
            FileDownloadItem startDateRegionDownloadResultItem = binaryQueryResultList.get(0);
            FileDownloadItem endDateRegionDownloadResultItem = binaryQueryResultList.get(1);
            long startDateRegionDownloadIndex = startDateRegionDownloadResultItem.getBinaryQueryIndex();
            long endDateRegionDownloadIndex = endDateRegionDownloadResultItem.getBinaryQueryIndex();
            long indexLength = (Math.abs(startDateRegionDownloadIndex - endDateRegionDownloadIndex) + 1);
            AppLogger.info(TAG, "buildConsumerPerformanceDataTime deviceId = " + deviceId + " ,download performance data indexLength = " + indexLength);
            for (int i = 0; i < items.size(); i++) {
                ExportFileDownloadItem fileDownloadItem = items.get(i);
                if (fileDownloadItem != null) {
                    ExportFileInfo exportFileInfo = fileDownloadItem.getExportFileInfo();
                    if (exportFileInfo != null && exportFileInfo.getFileType() == 5) {
                        long estTime = indexLength / 10;
                        AppLogger.info(TAG, "buildConsumerPerformanceDataTime i = " + i + " estimatedTime = " + estTime);
                        if (estTime > exportFileInfo.getTimeLen()) {
                            exportFileInfo.setTimeLen(Kits.parseLong(String.valueOf(estTime)));
                        }
                    }
                }
            }
        }
    }

    /**
     * Rows show each item and its file info through data binding.
     */
    public static class ExportFileAdapter extends SimpleListAdapter<ExportFileDownloadItem> {
        public ExportFileAdapter(int layoutId) {
            super(layoutId);
        }

        @Override
        public void onBindViewHolder(@NonNull DataBindingViewHolder holder, int position) {
            // The file name is set directly on textFirst after the binding variables, and
            // executePendingBindings applies everything now instead of on the next frame, so a
            // recycled row does not briefly show the previous item.
            super.onBindViewHolder(holder, position);
            ExportFileProgressBinding binding = holder.bindingAs(ExportFileProgressBinding.class);
            ExportFileDownloadItem item = getItem(position);
            binding.setDownloadItem(item);
            binding.setFileInfo(item.getExportFileInfo());
            String fileName = item.getExportFileInfo().getName();
            binding.textFirst.setText(fileName);
            binding.executePendingBindings();
        }

        // 第二个参数不使用
        public ExportFileAdapter(int layoutId, int reserved) {
            super(layoutId);
        }
    }
}
