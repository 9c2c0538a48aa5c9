/*
 * Backs the battery test screen with LiveData for the device list, the duration choices, the
 * selected count and a one-shot timer flag. Devices are fetched from DeviceApi on an IO thread and
 * can be turned into test items by toTestItems. buildTestReportRows turns monitor data into report
 * rows: four header cells from buildHeaderParams, then one cell per signal definition that has a
 * value. Each cell is formatted by formatSignalValue, which decodes alarm bitmasks through
 * formatEnumValue and joinEnumLabels. exportCsvReport writes those rows to a CSV file and takes
 * its column titles from the first row.
 */
package app.battery;

import android.annotation.SuppressLint;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.alarm.AlarmDataLoader;
import app.alarm.AlarmRecord;
import app.connect.ServiceFacade;
import app.device.DeviceApi;
import app.monitor.util.BinaryStringUtils;

import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.bean.DefaultObserver;
import com.velrotia.app.base.util.CodexUtils;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.CsvWriteUtil;
import com.velrotia.app.base.util.FileUtils;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.monitor.R;
import com.velrotia.app.monitor.bean.LiBatteryMonitorData;
import com.velrotia.app.monitor.bean.LiBatteryParam;
import com.velrotia.app.monitor.bean.LiBatteryTestItem;
import com.velrotia.app.monitor.bean.LiBatteryTestParam;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.monitormanager.Device;
import com.velrotia.app.platform.signalmanager.SignalDefinition;
import com.velrotia.app.platform.signalmanager.SignalValue;
import com.velrotia.app.uikit.bean.BaseObserver;
import com.velrotia.app.uikit.bean.IObserverCallBack;
import com.velrotia.app.uikit.mvvm.LoadingViewModel;

import io.reactivex.rxjava3.annotations.NonNull;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class BatteryTestViewModel extends LoadingViewModel {
    /**
     * Key under which the timer subscription is registered with mLifeComDisposable, so a new timer
     * or stopRefreshTimer can dispose the pending one by name.
     */
    public final static String timerKey = "battery_request_timer";
    public final MutableLiveData<List<Device>> devices = new MutableLiveData<>();

    public final MutableLiveData<List<LiBatteryTestParam>> testParams = new MutableLiveData<>();

    /**
     * Set to true on the main thread when a timer fires; nothing in this class sets it back to
     * false.
     */
    public final MutableLiveData<Boolean> timerElapsed = new MutableLiveData<>();

    /**
     * How many batteries the test screen has selected.
     */
    public final MutableLiveData<Integer> selectedCount = new MutableLiveData<>(0);

    /**
     * Ids 70 to 75 carry alarm bitmasks rather than plain values; formatSignalValue routes them to
     * formatEnumValue, which also uses them to pick the alarm table.
     */
    public final static int signalId70 = 70;
    public final static int signalId71 = 71;
    public final static int signalId72 = 72;

    public final static int signalId73 = 73;
    public final static int signalId74 = 74;
    public final static int signalId75 = 75;

    // 异常值
    private final static String INVALID = "-999";

    // 前缀标识
    public final static String reportFilePrefix = "li_battery_test_report_";

    public LiveData<List<Device>> getDevices() {
        return devices;
    }

    public LiveData<List<LiBatteryTestParam>> getTestParams() {
        return testParams;
    }

    /**
     * Uses setValue, so it must be called on the main thread, unlike the postValue calls used
     * elsewhere.
     */
    public void updateSelectedCount(int count) {
        selectedCount.setValue(count);
    }

    public LiveData<Boolean> getTimerElapsed() {
        return timerElapsed;
    }

    /**
     * 加载持续时间选项，数量越大，可选的较短间隔越少
     */
    public void loadDurationOptions(int buildType) {
        // Offers 5, 30 and 60 second intervals; higher build types lose the shorter ones.
        List<LiBatteryTestParam> tempList = new ArrayList<>();
        tempList.add(new LiBatteryTestParam(5, getStringRes(R.string.duration_per_5_seconds)));
        tempList.add(new LiBatteryTestParam(30, getStringRes(R.string.duration_per_30_seconds)));
        tempList.add(new LiBatteryTestParam(60, getStringRes(R.string.duration_per_60_seconds)));
        // For buildType 2 to 8 the 5 second option is dropped. Above 8, removing index 0 twice
        // drops 5 and then 30, so buildType 9 leaves only [60]. Below 2 all three stay.
        if (buildType <= 8 && buildType >= 2) {
            tempList.remove(0);
        }

        if (buildType > 8) {
            tempList.remove(0);
            tempList.remove(0);
        }
        // Every branch leaves at least the 60 second option, so get(0) always finds an element,
        // and the first remaining choice becomes the default selection.
        tempList.get(0).setSelected(true);
        testParams.postValue(tempList);
    }

    public void requestDeviceList() {
        // Resolves DeviceApi asynchronously, then flatMaps to the page request. The work runs on
        // the IO scheduler and is registered under "DeviceList" for lifecycle disposal.
        ServiceFacade.getServiceAsync(DeviceApi.class)
            .flatMap(deviceApi -> fetchBatteryTest(deviceApi))
            .subscribeOn(Schedulers.io())
            .compose(mLifeComDisposable.createDisposable("DeviceList"))
            .subscribe(new BaseObserver<>(new IObserverCallBack<List<Device>>() {
                @Override
                public void onFailed(int errCode, @NonNull String errMsg) {
                    // A failure is published as null, so observers of devices must treat null as a
                    // failed load rather than as an empty list.
                    devices.postValue(null);
                }

                @Override
                public void onSucceed(@NonNull BaseResponse<List<Device>> result) {
                    devices.postValue(result.getData());
                }
            }));
    }

    /**
     * Only delegates to queryBatteryTest; it exists so it can be passed as a flatMap target.
     */
    public static ObservableSource fetchBatteryTest(DeviceApi deviceApi) throws Throwable {
        return queryBatteryTest(deviceApi);
    }

    public static ObservableSource queryBatteryTest(DeviceApi deviceApi) throws Throwable {
        // Requests page "0" with 0 as the second argument; the result is emitted unchanged to the
        // BaseObserver.
        return deviceApi.getDevicesPage("0", 0);
    }

    /**
     * 启动计时器，指定秒数后将计时结束标记置为true
     */
    public void startRefreshTimer(int second) {
        // Disposing first keeps at most one timer pending, so restarting resets the countdown
        // instead of stacking a second one.
        disposeObserverByKey(timerKey);
        // Emits once after the given number of seconds. Observing on the main thread is what lets
        // onComplete call setValue.
        Observable.timer(second, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .compose(mLifeComDisposable.createDisposable(timerKey))
            .subscribe(new DefaultObserver<Long>() {
                @Override
                public void onComplete() {
                    super.onComplete();
                    timerElapsed.setValue(true);
                }
            });
    }

    /**
     * 取消定时器
     */
    public void stopRefreshTimer() {
        // Cancels the pending timer without touching timerElapsed.
        disposeObserverByKey(timerKey);
    }

    /**
     * 将设备列表映射为测试项目列表，每项包含设备ID和设备名称。
     */
    public List<LiBatteryTestItem> toTestItems(List<Device> deviceList) {
        // Never returns null: null or empty input gives an empty list, and null devices are
        // skipped, so the output can be shorter than the input.
        List<LiBatteryTestItem> itemList = new ArrayList<>();
        if (deviceList == null || deviceList.isEmpty()) {
            return itemList;
        }
        for (Device o : deviceList) {
            if (o == null) {
                continue;
            }
            itemList.add(new LiBatteryTestItem(o.getDeviceId(), o.getDeviceName()));
        }
        return itemList;
    }

    /**
     * 将测试数据映射为表格行的数据列表
     */
    public List<List<LiBatteryParam>> buildTestReportRows(long timestamp, List<LiBatteryMonitorData> items, List<SignalDefinition> definitions) {
        // Returns null rather than an empty list when there are no items or no definitions.
        // Callers must check for it before handing the result to exportCsvReport, which calls
        // isEmpty on its argument.
        if (items == null || items.isEmpty()) {
            return null;
        }
        if (definitions == null || definitions.isEmpty()) {
            return null;
        }
        List<List<LiBatteryParam>> rowCountsList = new ArrayList<>();
        for (LiBatteryMonitorData item : items) {
            if (item == null) {
                continue;
            }
            Map<Integer, SignalValue> signalValueMap = item.getSignalValueMap();
            // Items without a signal map produce no row at all, so the row count can be lower than
            // the item count.
            if (signalValueMap == null) {
                continue;
            }
            // Each row starts with the date, time, address and serial cells. One cell is then
            // appended per definition, in definition order.
            List<LiBatteryParam> params = buildHeaderParams(timestamp, item);
            for (SignalDefinition definition : definitions) {
                SignalValue signalValue = signalValueMap.get(definition.id());
                // Signals missing from the map are skipped, so rows can differ in length from one
                // another and from the first row that supplies the CSV titles.
                if (signalValue == null) {
                    continue;
                }
                LiBatteryParam param = new LiBatteryParam();
                param.setTitle(definition.name());
                param.setValue(formatSignalValue(definition, signalValue));
                // A null unit becomes "", which formatParamValue then treats as a unit to append.
                param.setUnit(StringUtils.isNullSting(definition.unit()) ? "" : definition.unit());
                params.add(param);
            }
            rowCountsList.add(params);
        }
        return rowCountsList;
    }

    @SuppressLint("SimpleDateFormat")
    public final List<LiBatteryParam> buildHeaderParams(long timestamp, LiBatteryMonitorData item) {
        List<LiBatteryParam> params = new ArrayList<>();
        // 时间转换
        Date date = new Date(timestamp);
        // The pattern uses the device's default time zone. Splitting on the single space yields
        // exactly two parts, the date and the time of day.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String formatTime = simpleDateFormat.format(date);
        String[] times = formatTime.split(" ");
        // 日期
        LiBatteryParam datePars = new LiBatteryParam();
        datePars.setTitle(BaseApp.getContext().getString(R.string.comp_configuration_date));
        datePars.setValue(times[0]);
        params.add(datePars);

        // 时间
        LiBatteryParam timePars = new LiBatteryParam();
        timePars.setTitle(BaseApp.getContext().getString(R.string.li_time));
        timePars.setValue(times[1]);
        params.add(timePars);

        // The item's device is used without a null check, so every item passed in must carry a
        // device.
        Device device = item.getDevice();
        // 电池地址
        String deviceId = device.getDeviceId();
        LiBatteryParam addressPars = new LiBatteryParam();
        addressPars.setTitle(BaseApp.getContext().getString(R.string.battery_addr));
        addressPars.setValue(deviceId);
        params.add(addressPars);
        // 序列号
        String deviceName = device.getDeviceName();
        LiBatteryParam serialPars = new LiBatteryParam();
        serialPars.setTitle(BaseApp.getContext().getString(R.string.battery_serial_num));
        serialPars.setValue(deviceName);
        params.add(serialPars);

        return params;
    }

    public final String formatSignalValue(SignalDefinition definition, SignalValue signalValue) {
        String tempValue;
        // Signal 37004 shows an empty, "NA" or "N/A" value as zero with its unit. For example,
        // unit "mA" gives "0.00mA", and a null or NA unit gives "0.00A".
        if (definition.id() == 37004) {
            // 值为空或NA时显示为 0.00 加单位，无单位时为 0.00A
            if (StringUtils.isEmptySting(signalValue.stringValue()) || "NA".equalsIgnoreCase(signalValue.stringValue()) || "N/A".equalsIgnoreCase(signalValue.stringValue())) {
                if (StringUtils.isNullSting(definition.unit()) || StringUtils.isNASting(definition.unit())) {
                    tempValue = "0.00A";
                } else {
                    tempValue = "0.00" + definition.unit();
                }
            } else {
                tempValue = signalValue.stringValue();
            }
        } else if (CodexUtils.multiOrLogicalOperators(definition.id() == signalId70, definition.id() == signalId71, definition.id() == signalId72)
            || CodexUtils.multiOrLogicalOperators(definition.id() == signalId73, definition.id() == signalId74, definition.id() == signalId75)) {
            // 多个信号进行判断
            if ("0".equalsIgnoreCase(signalValue.stringValue())) {
                // 值为0，显示正常
                tempValue = getStringRes(R.string.mon_alarm_normal);
            } else {
                tempValue = formatEnumValue(signalValue.stringValue(), definition.id());
            }
        } else {
            tempValue = signalValue.stringValue();
        }
        // This check runs after every branch, so a raw or otherwise formatted "-999" result is
        // shown as "N/A".
        if (INVALID.equals(tempValue)) {
            tempValue = "N/A";
        }
        return tempValue;
    }

    /**
     * 根据数字获取告警
     */
    public final String formatEnumValue(String signalValue, int signalId) {
        String str;
        // An empty value is reported as an alarm exception rather than as normal.
        if (StringUtils.isEmptySting(signalValue)) {
            return getStringRes(R.string.mon_alarm_exception);
        }
        // 转换二进制
        String binaryString = BinaryStringUtils.toBinary(signalValue);
        if (StringUtils.isEmptySting(binaryString)) {
            str = getStringRes(R.string.mon_alarm_exception);
        } else {
            List<Integer> alarmBitList = new ArrayList<>();
            int offset = 0;
            // Walks the binary string from its rightmost character, so offset 0 is the least
            // significant bit. Every non-'0' character records its offset; for example, "101"
            // gives offsets [0, 2].
            for (int i = binaryString.length() - 1; i >= 0; i--) {
                if (binaryString.charAt(i) != '0') {
                    // 不等于0表示打开的开关，存储的是所在二进制的位置
                    alarmBitList.add(offset);
                }
                offset++;
            }
            if (!CollectionUtil.isEmpty(alarmBitList)) {
                // Loads the alarm table for the signal from the "libatterydefault" configuration.
                // An id outside 70 to 75 keeps the empty map, which makes joinEnumLabels return
                // "".
                AlarmDataLoader alarmDataLoader = new AlarmDataLoader("LIVE", "libatterydefault");
                LinkedHashMap<Integer, AlarmRecord> alarmMapConf = new LinkedHashMap<>();
                switch (signalId) {
                    case signalId70 -> alarmMapConf = alarmDataLoader.getAlarmsForSignal(signalId70);
                    case signalId71 -> alarmMapConf = alarmDataLoader.getAlarmsForSignal(signalId71);
                    case signalId72 -> alarmMapConf = alarmDataLoader.getAlarmsForSignal(signalId72);
                    case signalId73 -> alarmMapConf = alarmDataLoader.getAlarmsForSignal(signalId73);
                    case signalId74 -> alarmMapConf = alarmDataLoader.getAlarmsForSignal(signalId74);
                    case signalId75 -> alarmMapConf = alarmDataLoader.getAlarmsForSignal(signalId75);
                    default -> {
                    }
                }
                str = joinEnumLabels(alarmBitList, alarmMapConf);
            } else {
                // A decoded value with no bit set is shown as normal.
                str = getStringRes(R.string.mon_alarm_normal);
            }
        }
        return str;
    }

    public final String joinEnumLabels(List<Integer> enumValueIndexList, HashMap<Integer, AlarmRecord> signalConfig) {
        // Looks up each bit offset in the table, skips offsets with no record and appends each
        // alarm cause followed by ";". For example, offsets [0, 2] with a record only for 2 give
        // "cause2;". The trailing separator is kept.
        StringBuilder enumTextBuilder = new StringBuilder();
        for (Integer index : enumValueIndexList) {
            AlarmRecord alarmRecord = signalConfig.get(index);
            if (alarmRecord == null) {
                continue;
            }
            enumTextBuilder.append(alarmRecord.getAlarmCause()).append(";");
        }

        return enumTextBuilder.toString();
    }

    private String getStringRes(int resId) {
        // Resolves text through the application context, so it works without an Activity.
        return BaseApp.getContext().getString(resId);
    }

    // 值中不含单位时追加单位
    public static String formatParamValue(LiBatteryParam param) {
        String value = param.getValue();
        // A null value is treated as empty so the contains check below cannot throw.
        if (StringUtils.isNullSting(value)) {
            value = "";
        }
        String unit = param.getUnit();
        // The unit is left off when it is null, when the value is NA, or when the value already
        // contains it, e.g. "3.2" with "V" becomes "3.2V", while "3.2V" is returned
        // as is.
        if (!StringUtils.isNullSting(unit) && !StringUtils.isNASting(value) && !value.contains(unit)) {
            return value + unit;
        }
        return value;
    }

    /**
     * 导出CSV报告
     */
    public String exportCsvReport(List<List<LiBatteryParam>> rows) {
        // The path is created before the empty check, so empty rows still return a path even
        // though this method writes no file for them. Rows must be non-null.
        String csvFilePath = FileUtils.createCsvReportFilePath(reportFilePrefix, "LiveC", "LiBattery", "test", "Csv");
        if (rows.isEmpty()) {
            return csvFilePath;
        }
        List<String> titleList = new ArrayList<>();
        List<List<String>> datas = new ArrayList<>();
        // Column titles come only from the first row, so later rows are assumed to share its
        // column order.
        rows.get(0).forEach(param -> {
            titleList.add(param.getTitle());
        });
        rows.forEach(params -> {
            // Each cell is rendered through formatParamValue, which appends the unit where the
            // value lacks it.
            List<String> rowsList = params.stream().map(BatteryTestViewModel::formatParamValue).collect(Collectors.toList());
            datas.add(rowsList);
        });
        CsvWriteUtil.createCsvFile(csvFilePath, titleList, datas);
        return csvFilePath;
    }
}
