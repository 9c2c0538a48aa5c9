/*
 * Downloads the device's alarm history, parses it into alarm records and writes them as a CSV
 * file. doExport sends the request from buildRequest, whose file type and data depend on whether
 * the connector is a BIN4 ServiceConnector, with a temporary save path. On data, parseAlarmHistory
 * parses by device kind and completes the records through LiveAlarmHelper with the monitor and
 * signal services. It then picks the file name and writes the CSV via writeAlarmCsv. Its flag and
 * error text become a success or error message, and filePath and fileName carry the result to the
 * callback.
 */
package app.elabel;

import android.text.TextUtils;

import androidx.core.util.Pair;

import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.util.CsvWriteUtil;
import com.velrotia.app.base.util.DateUtils;
import com.velrotia.app.base.util.FileUtils;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.base.util.bytes.ByteBuf;
import com.velrotia.app.base.util.bytes.ByteUtil;
import app.bin.protocol.BinType;
import app.export.AbstractExport;
import app.export.config.FileDownloadConfig;
import app.live.ServiceConnector;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.filemanager.FileDownloadItem;
import com.velrotia.app.platimpl.R;
import com.velrotia.app.platimpl.serviceconnector.live.bean.LiveAlarmHelper;
import com.velrotia.app.platimpl.serviceconnector.live.bean.LiveAlarmInfo;
import com.velrotia.app.platimpl.serviceconnector.live.bin.api.BinAlarmServiceApi;
import com.velrotia.app.platimpl.serviceconnector.live.bin.api.BinChargeServiceApi;
import com.velrotia.app.platimpl.serviceconnector.live.bin.api.BinMonitorServiceApi;
import com.velrotia.app.platimpl.serviceconnector.live.bin.api.BinSignalServiceApi;
import app.resumption.ResumptionCacheUtils;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Optional;
import java.util.stream.Collectors;

/**
 * 历史告警导出功能
 */
public class HistoryAlarmExport extends BaseFileExporter {
    /**
     * 历史告警文件名格式
     */
    public static final String HISTORY_FILE_FORMAT = "HistoryAlarm_%s_%s.csv";
    /**
     * alarm_log文件名格式
     */
    public static final String ALARM_LOG_FILE_FORMAT = "alarm_log_%s.csv";
    /**
     * alarm_log文件名称
     */
    public static final String ALARM_LOG_TMP_NAME = "alarm_log.tmp";
    /**
     * 历史告警文件临时名称
     */
    public static final String HISTORY_TMP_NAME = "HistoryAlarm.tmp";
    /**
     * 其他设备的文件类型code
     */
    public static final int OTHER_FILE_TYPE = 10;
    /**
     * bin4的文件类型code
     */
    public static final int BIN4_FILE_TYPE = 82;

    /**
     * Set by parseAlarmHistory only when records exist; the onData callback reads them right after
     * a successful parse.
     */
    public String filePath;
    public String fileName;

    public HistoryAlarmExport(int type) {
        super(type);
    }

    @Override
    public boolean doExport(String sourcePath, String saveName, boolean showStatus,
            ObservableEmitter<FileDownloadItem> emitter) {
        FileDownloadConfig downloadConfig = buildRequest(showStatus);
        // BIN4 devices download into HistoryAlarm.tmp, all others into alarm_log.tmp.
        String tmpName = isBin4() ? HISTORY_TMP_NAME : ALARM_LOG_TMP_NAME;
        downloadConfig.setSavePath(getSourcePath() + File.separator + tmpName);
        return listener.startExport(applyResumptionConfig(downloadConfig), new AbstractExport.ExportCallback() {
            @Override
            public void onStatus(int status) {
                sendProgressMessage(emitter, status, showStatus, 0);
            }

            @Override
            public void onFailure(int reason, String message) {
                sendErrorMessage(emitter, message);
            }

            @Override
            public void onData(byte[] fileData) {
                Pair<Boolean, String> parsePair = parseAlarmHistory(fileData);
                // Checked for null before unboxing; a false or null result sends the second
                // element as the error text.
                if (parsePair.first != null && parsePair.first) {
                    sendSuccessMessage(emitter, filePath, fileName, null);
                } else {
                    sendErrorMessage(emitter, parsePair.second);
                }
            }
        });
    }

    @Override
    public String getSourcePath() {
        return FileUtils.getDirFilePath("liveC", "bin", "file",
                "OMTool_logs", ResumptionCacheUtils.buildDevUuid());
    }

    @Override
    public String getOutputName() {
        return null;
    }

    /**
     * 构建请求
     *
     * @param showProgress 是否显示进度
     * @return FileDownloadConfig
     */
    public final FileDownloadConfig buildRequest(boolean showProgress) {
        // A connector that is not a ServiceConnector gets file type 10 and the fixed 14-byte
        // request table.
        if (!(connector instanceof ServiceConnector)) {
            FileDownloadConfig downloadConfig = new FileDownloadConfig();
            downloadConfig.showProgress = showProgress;
            downloadConfig.compressed = false;
            byte[] buffer = new byte[]{
                    (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0xFF,
                    (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF
            };
            downloadConfig.setCustomData(buffer);
            downloadConfig.fileType = OTHER_FILE_TYPE;
            return downloadConfig;
        }
        ServiceConnector connector = (ServiceConnector) this.connector;
        FileDownloadConfig downloadConfig = new FileDownloadConfig();
        downloadConfig.showProgress = showProgress;
        // BIN4 uses file type 82; every other bin type uses 10.
        downloadConfig.fileType = connector.getBinType() == BinType.BIN4 ? BIN4_FILE_TYPE : OTHER_FILE_TYPE;
        downloadConfig.compressed = false;

        // For BIN4 this calls the alarm service for the current sync number before the export
        // starts.
        byte[] customData = buildSyncRequest(connector);
        downloadConfig.setCustomData(customData);
        return downloadConfig;
    }

    public final boolean isBin4() {
        // True only for a ServiceConnector whose bin type is BIN4; it decides the temp name, the
        // parser and the file name format.
        return connector instanceof ServiceConnector
                && ((ServiceConnector) connector).getBinType() == BinType.BIN4;
    }

    /**
     * bin4 特殊构建请求
     *
     * @param connector 当前协议
     * @return 构建好的结果
     */
    public final byte[] buildSyncRequest(ServiceConnector connector) {
        // bin4 用的另一条命令协议 构建请求 先获取更新条数
        if (connector.getBinType() == BinType.BIN4) {
            // The BIN4 request is eight bytes: start number 1 as four bytes, then the end number
            // as four bytes.
            ByteBuf buffer = new ByteBuf();
            buffer.appendBytes(ByteUtil.intToBytes(1, 4));
            BaseResponse<Integer> response =
                    connector.getServiceFactory().create(BinAlarmServiceApi.class)
                            .obtainAlarmSyncNo();
            if (response.isSuccess()) {
                // The end number is the device's current alarm sync number; if the query fails, 1
                // is used, so the range is 1..1.
                buffer.appendBytes(ByteUtil.intToBytes(response.getData(), 4));
            } else {
                buffer.appendBytes(ByteUtil.intToBytes(1, 4));
            }
            return buffer.getBuffer();
        }
        // Non-BIN4 service connectors get the same fixed 14-byte table as buildRequest's
        // non-service branch.
        return new byte[]{
                (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0xFF,
                (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF
        };
    }

    /**
     * 获取字节数据进行解析
     *
     * @param data 字节数据
     * @return 解析的结果
     */
    public final Pair<Boolean, String> parseAlarmHistory(byte[] data) {
        List<LiveAlarmInfo> liveAlarmInfos;
        // Only a BIN4 ServiceConnector uses the BIN4 parser with a timezone offset; every other
        // case uses the generic parser.
        if (connector instanceof ServiceConnector) {
            ServiceConnector serviceConnector = (ServiceConnector) connector;
            if (isBin4()) {
                BinChargeServiceApi serviceApi = serviceConnector.getServiceFactory()
                        .create(BinChargeServiceApi.class);
                // The offset falls back to 0 when the time query returns null, or when its device
                // time is null. Optional.map turns a null result into empty.
                int tzMins = Optional.ofNullable(serviceApi.obtainDeviceTimeSyc())
                        .map(response -> response.getData())
                        .map(deviceTime -> deviceTime.getTimezone())
                        .orElse(0);
                liveAlarmInfos = LiveAlarmHelper.parseBin4HistoryAlarmList(data, tzMins);
            } else {
                liveAlarmInfos = LiveAlarmHelper.parseHistoryAlarmListForOther(data);
            }
        } else {
            liveAlarmInfos = LiveAlarmHelper.parseHistoryAlarmListForOther(data);
        }

        // Records are completed with the monitor and signal service APIs from getServiceManager,
        // whatever the connector.
        liveAlarmInfos = LiveAlarmHelper
                .composeLiveAlarmInfo(liveAlarmInfos, getServiceManager().create(BinMonitorServiceApi.class),
                        getServiceManager().create(BinSignalServiceApi.class));
        // With no records after composing, no file is written, filePath and fileName keep earlier
        // values, and the error text is the file-not-exists string.
        if (liveAlarmInfos.isEmpty()) {
            return new Pair<>(false, BaseApp.getContext().getString(R.string.export_error_file_not_exits));
        }
        String date = DateUtils.getDatetime("yyyyMMddHHmmss", System.currentTimeMillis());
        // 根据设备差异获取文件名称
        if (isBin4()) {
            // BIN4 names carry only the timestamp, e.g. alarm_log_<yyyyMMddHHmmss>.csv; others add
            // the signal version, and an empty version gives HistoryAlarm__<yyyyMMddHHmmss>.csv.
            fileName = String.format(Locale.ROOT, ALARM_LOG_FILE_FORMAT, date);
        } else {
            String versionNo = querySignalVersion();
            fileName = String.format(Locale.ROOT, HISTORY_FILE_FORMAT, TextUtils.isEmpty(versionNo) ? "" : versionNo,
                    date);
        }
        filePath = getSourcePath() + File.separator + fileName;
        boolean isSuccess = writeAlarmCsv(liveAlarmInfos, filePath);
        // The error text is empty on success and the default export error string on failure.
        return new Pair<>(isSuccess, isSuccess ? "" : BaseApp.getContext().getString(R.string.export_error_default));
    }

    /**
     * 解析数据输出到excel
     *
     * @param liveAlarmInfos 告警数据
     * @param filePath       文件路径
     * @return 是否解析成功
     */
    public final boolean writeAlarmCsv(List<LiveAlarmInfo> liveAlarmInfos, String filePath) {
        // If the file can't be created, nothing is written and the method returns false.
        if (!FileUtils.createFile(filePath)) {
            return false;
        }
        List<String> headers = Arrays.asList(BaseApp.getContext().getString(R.string.excel_title_alarm_name),
                BaseApp.getContext().getString(R.string.excel_title_alarm_clear_time),
                BaseApp.getContext().getString(R.string.excel_title_alarm_activity_time),
                BaseApp.getContext().getString(R.string.excel_title_alarm_level),
                BaseApp.getContext().getString(R.string.excel_title_alarm_device_name));
        // Header order is name, clear time, activity time, level, device name; rows whose alarm is
        // null or has an empty name are dropped.
        CsvWriteUtil.createCsvFile(filePath, headers, liveAlarmInfos.stream().filter(HistoryAlarmExport::isAlarmNameValid)
                .map(HistoryAlarmExport::toRowValues).collect(Collectors.toList()));
        return true;
    }

    /**
     * Thin wrapper used as a method reference in the CSV row filter.
     */
    public static boolean isAlarmNameValid(LiveAlarmInfo it) {
        return hasAlarmName(it);
    }

    /**
     * Thin wrapper used as a method reference in the CSV row mapping.
     */
    public static List<String> toRowValues(LiveAlarmInfo it) {
        return buildRowValues(it);
    }

    /**
     * Null records are rejected before getAlmName is read, so the filter tolerates null list
     * entries.
     */
    public static boolean hasAlarmName(LiveAlarmInfo it) {
        return it != null && !StringUtils.isEmptySting(it.getAlmName());
    }

    public static List<String> buildRowValues(LiveAlarmInfo it) {
        // End time fills the clear-time column and start time the activity-time column, matching
        // the header order; the level is converted by LiveAlarmHelper.transAlarmLevel.
        return Arrays.asList(it.getAlmName(), it.getHistoryAlarmEndTime(), it.getHistoryAlarmStartTime(),
                LiveAlarmHelper.transAlarmLevel(it.getLevel()), it.getEquipName());
    }

    public HistoryAlarmExport() {
    }

    public HistoryAlarmExport(int type, int extra) {
        super(type);
    }
}
