/*
 * Downloads a battery test log through the file manager service and turns its bytes into
 * BatteryTestInfo rows for observers of testInfoList. loadTestLog builds the download config, then
 * chains fetchBatteryTestLog and fetchTestLogChecked on the IO scheduler and reports the outcome
 * as a load state. fetchTestLogChecked hands the file bytes to parseTestInfos. That method reads a
 * big-endian header, then calls parseTestInfo once per record on one shared ByteBuffer, so each
 * call must consume exactly one record. Record fields are turned into text by formatValue,
 * getEndReasonText and isSameDate.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.connect.ServiceFacade;
import app.export.config.FileDownloadConfig;
import app.log.AppLogger;

import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.util.DateUtils;
import com.velrotia.app.configuration.bean.BatteryTestInfo;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.filemanager.FileDownloadItem;
import com.velrotia.app.platform.filemanager.FileManagerApi;
import com.velrotia.app.uikit.bean.BaseObserver;
import com.velrotia.app.uikit.bean.IObserverLoadStateCallBack;
import com.velrotia.app.uikit.bean.LoadState;
import com.velrotia.app.uikit.mvvm.LoadingViewModel;

import io.reactivex.rxjava3.core.ObservableSource;

import io.reactivex.rxjava3.schedulers.Schedulers;

import io.reactivex.rxjava3.annotations.NonNull;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

/**
 * 电池测试类
 *
 */
public class BatteryTestViewModel extends LoadingViewModel {
    public static final String TAG = "BatteryTestViewModel";

    /**
     * Header mode value meaning one battery; any other value makes parseTestInfo read a second set
     * of four floats per record.
     */
    public static final int SINGLE_BATTERY_MODE = 0;

    /**
     * Joins the first and second battery values into one string in dual mode, e.g. "25.00,26.50".
     */
    public static final String SEPARATOR = ",";

    public static final String RANGE_SEPARATOR = " - ";

    /**
     * Byte offset of the first record; all header fields read by parseTestInfos lie before it.
     */
    public static final int HEADER_SIZE = 22;

    /**
     * Holds the last list that was posted; an empty or missing result returns EMPTY without
     * posting, so earlier data stays in place.
     */
    public MutableLiveData<List<BatteryTestInfo>> testInfoList = new MutableLiveData<>();

    /**
     * 获取 testInfoList
     *
     * @return testInfoList
     */
    public MutableLiveData<List<BatteryTestInfo>> getTestInfoList() {
        return testInfoList;
    }

    /**
     * 加载电池测试日志
     *
     * @param fileType 文件类型
     */
    public void loadTestLog(int fileType) {
        // Asks for the log of the given type uncompressed and without a progress display, because
        // the raw bytes are parsed directly.
        FileDownloadConfig config = new FileDownloadConfig();
        config.fileType = fileType;
        config.compressed = false;
        config.showProgress = false;
        // Gets the service, downloads the file, parses it into a response and hands it to an
        // observer that also receives this view model for its load state; an exception thrown in
        // the map step ends the stream with an error instead of a result.
        ServiceFacade.getServiceAsync(FileManagerApi.class)
                .flatMap(api -> fetchBatteryTestLog(config, api))
                .map(item -> fetchTestLogChecked(fileType, item))
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<>(
                        new IObserverLoadStateCallBack<List<BatteryTestInfo>>() {
                            @Override
                            public LoadState handleSucceed(BaseResponse<List<BatteryTestInfo>> response) {
                                AppLogger.error(TAG, "load test log on success");
                                // An empty list, which fetchTestLogChecked returns when the
                                // download has no content, is reported as EMPTY and not posted.
                                if (response == null || response.getData() == null || response.getData().isEmpty()) {
                                    return LoadState.EMPTY;
                                }
                                // postValue may be called from any thread, which matters because
                                // the chain subscribes on the IO scheduler.
                                testInfoList.postValue(response.getData());
                                return LoadState.SUCCEED;
                            }

                            @Override
                            public void onFailed(int errCode, String errMsg) {
                                AppLogger.error(TAG, "load test log on error :" + errMsg);
                            }
                        }, this));
    }

    public static ObservableSource<FileDownloadItem> fetchBatteryTestLog(FileDownloadConfig config, FileManagerApi api) {
        return api.downloadFileByConfig(config);
    }

    /**
     * Always returns a response: with the parsed records and the download status as code when
     * content is present, otherwise with that status, an empty message and an empty list.
     */
    public final BaseResponse<List<BatteryTestInfo>> fetchTestLogChecked(int type, FileDownloadItem item)
            throws Throwable {
        int code = item.getStatus();
        BaseResponse<List<BatteryTestInfo>> result = null;
        byte[] data = item.getFileContent();
        if (Objects.nonNull(data)) {
            result = new BaseResponse<>(parseTestInfos(data, type));
            result.setCode(code);
        }
        return Optional.ofNullable(result)
                .orElse(new BaseResponse<>(code, "", new ArrayList<>()));
    }

    public final List<BatteryTestInfo> parseTestInfos(byte[] data, int fileType) {
        List<BatteryTestInfo> infos = new ArrayList<>();
        if (data == null || data.length == 0) {
            return infos;
        }

        ByteBuffer buffer = ByteBuffer.wrap(data);
        // Header fields are big-endian; the record count is the short at bytes 2 and 3.
        buffer.order(ByteOrder.BIG_ENDIAN);
        buffer.position(2);

        // Number of test records
        short num = buffer.getShort();
        AppLogger.error(TAG, "num:" + num);

        buffer.position(5);
        // The short at bytes 5 and 6, masked with 0xFF, keeps only byte 6, e.g. bytes 00 01 give
        // 1, which selects dual-battery records.
        int posOrNeg = buffer.getShort() & 0xFF;
        AppLogger.error(TAG, "posOrNeg:" + posOrNeg);

        // Skips the rest of the header; from here the position advances only through
        // parseTestInfo.
        buffer.position(HEADER_SIZE);

        // A count with its high bit set reads as negative and yields no records; a count larger
        // than the data makes a later getInt or getFloat throw BufferUnderflowException.
        for (int i = 0; i < num; i++) {
            BatteryTestInfo info = parseTestInfo(buffer, posOrNeg, fileType);
            AppLogger.error(TAG, "info:" + info);
            infos.add(info);
        }

        return infos;
    }

    /**
     * Parse single test info from buffer
     */
    @NonNull
    public final BatteryTestInfo parseTestInfo(ByteBuffer buffer, int posOrNeg, int fileType) {
        // Records are little-endian, unlike the header; the order set here stays on the shared
        // buffer for the following records.
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        // Record layout: an optional 4-byte type, then start time, end reason and duration as
        // ints, then four floats, plus four more in dual mode. That is 28 bytes, or 44 in dual
        // mode, with 4 more for file type 16.
        int testType = 0;
        // Records of file type 16 start with a test type
        if (fileType == 16) {
            testType = buffer.getInt();
            AppLogger.error(TAG, "testType:" + testType);
        }

        // Start time is in seconds and is multiplied by 1000 for the millisecond date formatter.
        long startTime = buffer.getInt();
        String startTimeStr = DateUtils.getDatetime("yyyy/MM/dd HH:mm:ss", startTime * 1000L);

        int endReason = buffer.getInt();

        int testDuration = buffer.getInt();
        // Duration is also in seconds, e.g. start 1000 and duration 5400 give end 6400.
        long endTime = startTime + testDuration;
        String endTimeStr = DateUtils.getDatetime("yyyy/MM/dd HH:mm:ss", endTime * 1000L);

        float temperatureValue = buffer.getFloat();
        String temperature = formatValue(temperatureValue);
        float currentValue = buffer.getFloat();
        String current = formatValue(currentValue);
        float voltageValue = buffer.getFloat();
        String voltage = formatValue(voltageValue);
        float capacityValue = buffer.getFloat();
        String capacity = formatValue(capacityValue);

        BatteryTestInfo info = new BatteryTestInfo();

        info.setTestType(String.valueOf(testType));
        info.setTestEndReason(getEndReasonText(endReason));

        // On the same date the end shows only its time, e.g. a start at 10:00:00 with 5400 seconds
        // gives "yyyy/MM/dd 10:00:00 - 11:30:00".
        if (isSameDate(startTimeStr, endTimeStr)) {
            info.setTimeRange(startTimeStr + RANGE_SEPARATOR + endTimeStr.split(" ")[1]);
        } else {
            info.setTimeRange(startTimeStr + RANGE_SEPARATOR + endTimeStr);
        }

        // In single mode the second-battery floats are not read, so the record stays 28 bytes.
        if (posOrNeg == SINGLE_BATTERY_MODE) {
            info.setEndVoltage(voltage);
            info.setAverageCurrent(current);
            info.setBatteryTemperature(temperature);
            info.setDischargeCapacity(capacity);
        } else {
            float secondTemperatureValue = buffer.getFloat();
            String secondTemperature = formatValue(secondTemperatureValue);
            float secondCurrentValue = buffer.getFloat();
            String secondCurrent = formatValue(secondCurrentValue);
            float secondVoltageValue = buffer.getFloat();
            String secondVoltage = formatValue(secondVoltageValue);
            float secondCapacityValue = buffer.getFloat();
            String secondCapacity = formatValue(secondCapacityValue);

            info.setBatteryTemperature(temperature + SEPARATOR + secondTemperature);
            info.setAverageCurrent(current + SEPARATOR + secondCurrent);
            info.setEndVoltage(voltage + SEPARATOR + secondVoltage);
            info.setDischargeCapacity(capacity + SEPARATOR + secondCapacity);
        }
        return info;
    }

    /**
     * Checks whether two date-time strings have the same date part
     *
     * @param sameDateTime1  same date time 1
     * @param sameDateTime2 same date time 2
     * @return whether both are on the same date
     */
    public final boolean isSameDate(String sameDateTime1, String sameDateTime2) {
        // Compares the text before the first space, which under the yyyy/MM/dd HH:mm:ss pattern is
        // the date; a null argument gives false.
        if (sameDateTime1 != null && sameDateTime2 != null) {
            String[] dateTime1 = sameDateTime1.split(" ");
            String[] dateTime2 = sameDateTime2.split(" ");

            return dateTime1[0].equals(dateTime2[0]);
        }
        return false;
    }

    /**
     * 获取测试结束原因
     *
     * @param endReason 测试结束原因
     * @return 测试结束原因文本
     */
    public final String getEndReasonText(int endReason) {
        // Looks up a string resource named after the code, e.g. 3 gives test_end_reason_3; an
        // unknown code gives identifier 0, for which getString throws Resources.NotFoundException.
        String fieldName = "test_end_reason_" + endReason;
        int id = BaseApp.getApplication().getResources().getIdentifier(
                fieldName, "string", BaseApp.getApplication().getPackageName());
        return BaseApp.getApplication().getString(id);
    }

    public final String formatValue(float value) {
        AppLogger.error(TAG, "value:" + value);
        // NaN is shown as N/A. Other values get at least one integer digit and exactly two
        // decimals, e.g. 3.14159 gives 3.14 and 0.5 gives 0.50.
        if ("NaN".equalsIgnoreCase(String.valueOf(value))) {
            return "N/A";
        }
        return new DecimalFormat("##0.00").format(value);
    }
}
