/*
 * Holds the state behind a performance-data export screen: per-device record totals, the largest
 * of those totals and the chosen download item, all shared through one lazily created instance.
 * requestTotalNumber checks its inputs and asks the view model for totals. dealTotalNumberMap then
 * stores a totals map and recomputes maxTotalNumber through accumulateDeviceTotal.
 * getStartDateAndTime reads that maximum, so it returns the default start until totals have been
 * stored. The two section builders return new option lists for the time-range and interval
 * choices.
 */
package app.export.performance;

import app.log.AppLogger;
import app.viewmodel.ExportListViewModel;

import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.DateUtils;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.configuration.R;
import com.velrotia.app.configuration.bean.ExportFileDownloadItem;
import com.velrotia.app.configuration.bean.LiBatteryDataExportParam;
import com.velrotia.app.configuration.bean.LiBatteryDataExportParamSection;
import com.velrotia.app.platform.monitormanager.Device;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * PerformanceDataParamHelper
 * 性能数据导出辅助类
 */
public class PerformanceDataParamHelper {
    public static final String TAG = "PerformanceDataParamHelper";
    public static final String DEFAULT_START_TIME = "2000/1/1 00:00:00";

    /**
     * Device ID to record total, replaced as a whole by dealTotalNumberMap. getTotalNumberMap
     * returns this same map, so callers see later updates.
     */
    public final Map<String, Long> totalNumberMap;
    public ExportFileDownloadItem downloadItem;
    /**
     * Largest single-device total from the last dealTotalNumberMap call that got past its checks;
     * stays 0 until then.
     */
    public long maxTotalNumber;

    public static volatile PerformanceDataParamHelper instance;

    public PerformanceDataParamHelper() {
        totalNumberMap = new HashMap<>();
    }

    /**
     * 获取实例
     *
     * @return PerformanceDataParamHelper
     */
    public static PerformanceDataParamHelper getInstance() {
        // Double-checked locking: the volatile field lets the unlocked check see a fully built
        // instance, and the second check under the lock stops two threads that both saw null from
        // each creating one.
        if (instance == null) {
            synchronized (PerformanceDataParamHelper.class) {
                if (instance == null) {
                    instance = new PerformanceDataParamHelper();
                }
            }
        }

        return instance;
    }

    /**
     * 保存各设备的性能数据总数，并更新最大总数
     *
     * @param map      设备ID与性能数据总数的映射
     * @param devices  设备列表
     */
    public void dealTotalNumberMap(Map<String, Long> map, ArrayList<Device> devices) {
        // Either early return leaves the previous totals and maximum untouched, so an older
        // maximum still feeds getStartDateAndTime.
        if (map.isEmpty()) {
            AppLogger.error(TAG, "dealPerformanceDataTotalMapObserver map is empty.");
            return;
        }

        if (CollectionUtil.isEmpty(devices)) {
            AppLogger.error(TAG, "dealPerformanceDataTotalMapObserver deviceList is empty.");
            return;
        }

        // Clearing first drops devices that are absent from the new map instead of keeping their
        // old totals.
        totalNumberMap.clear();
        totalNumberMap.putAll(map);
        maxTotalNumber = 0L;
        // Must follow putAll because accumulateDeviceTotal reads totalNumberMap. maxTotalNumber is
        // reset above, so it holds the largest total of this call only.
        devices.forEach(device -> accumulateDeviceTotal(device));
    }

    /**
     * 最新时间条目分离
     *
     * @return List<LiBatteryDataExportParamSection>
     */
    public List<LiBatteryDataExportParamSection> getLastTimeParamSections() {
        // Each call builds new objects, so callers may change selection state without affecting
        // later calls. The second value pairs with each label: 60, 1440 and 43200 minutes are one
        // hour, one day and thirty days, Integer.MAX_VALUE goes with the all-data label and -1
        // with the custom-time label. Only the first entry is built with true.
        List<LiBatteryDataExportParamSection> lastTimeList = new ArrayList<>();
        lastTimeList.add(new LiBatteryDataExportParamSection(new LiBatteryDataExportParam(0, 60,
                11, Kits.getString(R.string.cfg_param_last_1_hour), true)));
        lastTimeList.add(new LiBatteryDataExportParamSection(new LiBatteryDataExportParam(0, 1440,
                12, Kits.getString(R.string.cfg_param_last_1_day), false)));
        lastTimeList.add(new LiBatteryDataExportParamSection(new LiBatteryDataExportParam(0, 43200,
                13, Kits.getString(R.string.cfg_param_last_1_month), false)));
        lastTimeList.add(new LiBatteryDataExportParamSection(new LiBatteryDataExportParam(0, Integer.MAX_VALUE,
                14, Kits.getString(R.string.cfg_param_all), false)));
        lastTimeList.add(new LiBatteryDataExportParamSection(new LiBatteryDataExportParam(0, -1,
                15, Kits.getString(R.string.cfg_param_custom_time), false)));

        return lastTimeList;
    }

    public ExportFileDownloadItem getDownloadItem() {
        return downloadItem;
    }

    /**
     * 获取最大导出性能记录数量
     *
     * @return long
     */
    public long getMaxTotalNumber() {
        return maxTotalNumber;
    }

    public Map<String, Long> getTotalNumberMap() {
        return totalNumberMap;
    }

    /**
     * 获取导出性能总条目数
     *
     * @param viewModel      ExportListViewModel
     * @param deviceList     List<Device>
     * @param downloadItem   ExportFileDownloadItem
     */
    public void requestTotalNumber(ExportListViewModel viewModel, ArrayList<Device> deviceList,
                                   ExportFileDownloadItem downloadItem) {
        // A failed check only logs and returns, so no request reaches the view model and the
        // stored totals stay as they were.
        if (viewModel == null) {
            AppLogger.error(TAG, "getPerformanceDataTotalNumber viewModel is empty.");
            return;
        }

        if (CollectionUtil.isEmpty(deviceList)) {
            AppLogger.error(TAG, "getPerformanceDataTotalNumber deviceList is empty.");
            return;
        }

        if (downloadItem == null) {
            AppLogger.error(TAG, "getPerformanceDataTotalNumber downloadItem is empty.");
            return;
        }

        // The item passed here is not stored; setDownloadItem sets the item that getDownloadItem
        // returns.
        viewModel.getPerformanceTotalNumbers(deviceList, downloadItem);
    }

    /**
     * 获取间隔时间参数列表
     *
     * @return List<LiBatteryDataExportParamSection>
     */
    public List<LiBatteryDataExportParamSection> getIntervalParamSections() {
        // The second values 2, 4 and 10 match the minute spacing in the labels. The first value is
        // 1 here, against 0 in the time-range list, and only the two-minute entry is built with
        // true.
        List<LiBatteryDataExportParamSection> intervalParamSections = new ArrayList<>();
        intervalParamSections.add(new LiBatteryDataExportParamSection(
                new LiBatteryDataExportParam(1, 2, 21,
                        Kits.getString(R.string.cfg_param_per_2_minutes), true)));
        intervalParamSections.add(new LiBatteryDataExportParamSection(
                new LiBatteryDataExportParam(1, 4, 22,
                        Kits.getString(R.string.cfg_param_per_4_minutes), false)));
        intervalParamSections.add(new LiBatteryDataExportParamSection(
                new LiBatteryDataExportParam(1, 10, 23,
                        Kits.getString(R.string.cfg_param_per_10_minutes), false)));

        return intervalParamSections;
    }

    /**
     * 根据记录总数和当前时间，获取开始时间
     *
     * @param currentDateAndTime 当前日期和时间
     * @return String
     */
    public String getStartDateAndTime(String currentDateAndTime) {
        if (StringUtils.isEmptySting(currentDateAndTime)) {
            AppLogger.error(TAG, "getStartDateAndTimeByTotalNumber currentDateAndTime is empty.");
            return DEFAULT_START_TIME;
        }

        // Relies on dealTotalNumberMap having run first. A maximum of 0 means either no totals
        // were stored or every listed device reported none.
        long totalNumber = maxTotalNumber;
        if (totalNumber <= 0) {
            AppLogger.error(TAG, "getStartDateAndTimeByTotalNumber mMaxTotalNumberAllDevice <= 0.");
            return DEFAULT_START_TIME;
        }

        long startTimeLong = DateUtils.formatDataToLong("yyyy/MM/dd HH:mm:ss", currentDateAndTime);
        // Treats each record as two minutes of history, matching the two-minute interval option.
        // Example: a maximum of 30 gives 30 * 2 * 60 * 1000 = 3,600,000 ms, which is one hour
        // before the current time.
        long minutesTime = totalNumber * 2 * 60 * 1000;
        long startTime = startTimeLong - minutesTime;
        String startDateAndTime = DateUtils.getDatetime("yyyy/MM/dd HH:mm:ss", startTime);
        // The formatted start is split into date and time at the space, and the time is split at
        // the colons so only the hour is kept. A start of 09:45:30 becomes 09:00:00 on the start's
        // own date, so a range that reaches past midnight moves to the previous day.
        String[] startDateAndTimeArray = StringUtils.splitSpecialCharacters(startDateAndTime, " ");
        String[] columnTimeArray = StringUtils.splitSpecialCharacters(startDateAndTimeArray[1], ":");

        return startDateAndTimeArray[0] + " " + columnTimeArray[0] + ":00:00";
    }

    public void setDownloadItem(ExportFileDownloadItem downloadItem) {
        this.downloadItem = downloadItem;
    }

    public final void accumulateDeviceTotal(Device device) {
        // A device with no entry in the map counts as 0 and so never raises the maximum. Map
        // entries for devices that are not in the list stay stored but are not read here.
        Long deviceTotal = totalNumberMap.get(device.getDeviceId());
        long singlesDeviceTotalNumber = deviceTotal == null ? 0L : deviceTotal;
        AppLogger.info(TAG, "dealPerformanceDataTotalMapObserver singlesDeviceTotalNumber = " + singlesDeviceTotalNumber);
        maxTotalNumber = Math.max(maxTotalNumber, singlesDeviceTotalNumber);
    }
}
