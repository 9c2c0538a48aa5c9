/*
 * Serves the platform AlarmService over a live BIN connection. Active alarms come from
 * BinAlarmServiceApi, are enriched through the monitor and signal APIs, then formatted and
 * filtered by the caller's AlarmParam. History alarms are downloaded as a file through
 * FileManagerApi. The request comes from buildHistoryRequest and buildHistoryQueryBytes, and the
 * file is parsed by bin type. The result is cached in cacheHistoryList, together with
 * lastHistoryParam, so later pages can be served without a new download, and clearAlarm drops that
 * cache. Alarm detail is read from a bundled JSON config, and only for a connection whose summary
 * is "charge_pile".
 */
package app.charger3;

import android.text.TextUtils;

import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.FileUtils;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.bytes.ByteBuf;
import com.velrotia.app.base.util.bytes.ByteUtil;
import com.velrotia.app.platform.alarmmanager.Alarm;
import com.velrotia.app.platform.alarmmanager.AlarmCountInfo;
import com.velrotia.app.platform.alarmmanager.AlarmDetail;
import com.velrotia.app.platform.alarmmanager.AlarmHelper;
import com.velrotia.app.platform.alarmmanager.AlarmItemBase;
import com.velrotia.app.platform.alarmmanager.AlarmParam;
import com.velrotia.app.platform.alarmmanager.AlarmService;
import com.velrotia.app.platform.alarmmanager.ServiceErrors;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.database.live.entity.AlarmSigDetailRes;
import com.velrotia.app.platform.filemanager.FileDownloadItem;
import com.velrotia.app.platform.filemanager.FileManagerApi;
import com.velrotia.app.platimpl.R;
import com.velrotia.app.platimpl.serviceconnector.live.bean.LiveAlarmHelper;
import com.velrotia.app.platimpl.serviceconnector.live.bin.api.BinAlarmServiceApi;
import com.velrotia.app.platimpl.serviceconnector.live.bin.api.BinChargeServiceApi;
import com.velrotia.app.platimpl.serviceconnector.live.bin.api.BinMonitorServiceApi;
import com.velrotia.app.platimpl.serviceconnector.live.bin.api.BinSignalServiceApi;

import app.bin.protocol.BinType;
import app.bin.protocol.ResponseFactory;
import app.export.config.FileDownloadConfig;
import app.live.ServiceConnector;
import app.log.AppLogger;
import app.startup.ConnParamSummaryMapper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.functions.Predicate;

public class LiveBinAlarmService implements AlarmService {
    public static final String TAG = "LiveBinAlarmService";

    public final BinAlarmServiceApi alarmServiceApi;
    public final ServiceConnector liveBinServiceConnector;
    public final BinMonitorServiceApi monitorServiceApi;
    public final FileManagerApi fileManager;
    public final BinSignalServiceApi signalServiceApi;
    /**
     * Read only by getAlarmDetail, and only when the connection summary equals "charge_pile".
     */
    public static final String ALARM_DETAIL_CONFIG_PATH = "config/change_one_alarm_detail.json";
    /**
     * Parameters of the last request that started a download; its start time decides whether a
     * later request can reuse cacheHistoryList.
     */
    public AlarmParam lastHistoryParam;
    /**
     * The full formatted history list from the last successful download, before filtering; null
     * forces the next getHistoryAlarm to download again.
     */
    public List<AlarmItemBase> cacheHistoryList;

    public LiveBinAlarmService(ServiceConnector connector) {
        this.liveBinServiceConnector = connector;
        this.alarmServiceApi = connector.getServiceFactory().create(BinAlarmServiceApi.class);
        this.monitorServiceApi = connector.getServiceFactory().create(BinMonitorServiceApi.class);
        this.fileManager = liveBinServiceConnector.getService(FileManagerApi.class);
        this.signalServiceApi = connector.getServiceFactory().create(BinSignalServiceApi.class);
    }

    @Override
    public Observable<BaseResponse<String>> getAlarmMetaData() {
        return ServiceErrors.errorResult("Not supported yet.");
    }

    @Override
    public Observable<BaseResponse<Alarm>> getActiveAlarm(AlarmParam params) {
        // Each emitted alarm is enriched with monitor and signal data, formatted by
        // LiveAlarmHelper and narrowed by AlarmHelper.filterAlarm to the criteria in params.
        return this.alarmServiceApi.getActiveAlarm(new byte[4]).map(alarm -> {
            LiveAlarmHelper.composeLiveAlarmInfo(alarm, this.monitorServiceApi, this.signalServiceApi);
            return new BaseResponse<>(AlarmHelper.filterAlarm(LiveAlarmHelper.formatLiveBinAlarm(alarm), params));
        });
    }

    @Override
    public Observable<BaseResponse<Alarm>> getHistoryAlarm(AlarmParam params) {
        // Requesting page 1 always discards the cache, so a new query starts with a fresh
        // download, while later pages may reuse the list.
        if (params.getPageNum() == 1) {
            cacheHistoryList = null;
        }
        // A download happens when no earlier request exists, when the new start time is earlier
        // than the cached one, or when no list is cached. Example: cached start 1000 and new start
        // 500 triggers a download, while new start 2000 reuses and refilters the cache.
        if (lastHistoryParam == null
                || lastHistoryParam.getStartTime() > params.getStartTime()
                || cacheHistoryList == null) {
            AppLogger.info(TAG, "getHistoryAlarm not use cache");
            // This is set before the download finishes, so after a failure the param is updated
            // but cacheHistoryList stays null and the next call downloads again.
            lastHistoryParam = params;
            AppLogger.info(TAG, "getHistoryAlarm start");
            return fileManager.downloadFileByConfig(this.buildHistoryRequest(params))
                // 过滤下载中的状态
                .filter(new DownloadStatusFilter())
                .map(fileDownloadItem -> {
                    // This is logged for every item that passes DownloadStatusFilter, successes
                    // included.
                    AppLogger.info(TAG, "getHistoryAlarm  down fail status: "
                        + fileDownloadItem.getStatus() + " msg: " + fileDownloadItem.getMessage());
                    if (fileDownloadItem.getStatus() == 0) {
                        AppLogger.info(TAG, "getHistoryAlarm download success");
                        List liveBinAlarmList;
                        if (liveBinServiceConnector.getBinType() == BinType.BIN4) {
                            // BIN4 history needs the device timezone offset. Device time is
                            // fetched synchronously and passed through the two extractors, and a
                            // null at any step falls back to 0.
                            int timezoneOffset = (Integer) Optional.ofNullable(liveBinServiceConnector.getServiceFactory()
                                    .create(BinChargeServiceApi.class)
                                    .obtainDeviceTimeSyc())
                                    .map(new DeviceTimeExtractor())
                                    .map(new TimezoneExtractor())
                                    .orElse(0);
                            liveBinAlarmList = LiveAlarmHelper.parseBin4HistoryAlarmList(
                                fileDownloadItem.getFileContent(), timezoneOffset);
                        } else {
                            liveBinAlarmList = LiveAlarmHelper.parseHistoryAlarmListForOther(
                                fileDownloadItem.getFileContent());
                        }
                        AppLogger.info(TAG, "getHistoryAlarm  parse size: " + liveBinAlarmList.size());
                        // The unfiltered formatted list is cached, so later pages with other
                        // params can be filtered from it.
                        cacheHistoryList = LiveAlarmHelper.formatLiveBinAlarm(
                            LiveAlarmHelper.composeLiveAlarmInfo(
                                liveBinAlarmList, this.monitorServiceApi, this.signalServiceApi));
                        return new BaseResponse<>(AlarmHelper.filterAlarm(cacheHistoryList, params));
                    }
                    // A failure whose message equals the localized file-not-found text is treated
                    // as an empty history: count 0 and an empty list. The cache stays null.
                    if (Kits.getString(R.string.export_error_file_not_exits).equals(fileDownloadItem.getMessage())) {
                        AppLogger.error(TAG, "getHistoryAlarm download file not exits");
                        Alarm alarm = new Alarm();
                        alarm.setAlarmCountInfo(new AlarmCountInfo(0));
                        alarm.setAlarmList(new ArrayList<>());
                        return new BaseResponse<>(alarm);
                    }
                    // Any other outcome, such as status -1 with a different message, becomes an
                    // error response with code -1.
                    return ResponseFactory.errorResponse(TAG,
                            new Object[] {"getHistoryAlarm download file status = ",
                                    fileDownloadItem.getStatus()}, -1, "");
                });
        }
        // Cache hit: no download is made, and the same filterAlarm step as on success is applied
        // to the cached list.
        AppLogger.info(TAG, "getHistoryAlarm, use cache mCacheHistoryList.size = ", cacheHistoryList.size());
        return Observable.just(new BaseResponse<>(AlarmHelper.filterAlarm(cacheHistoryList, params)));
    }

    /**
     * Lets through only items with status 0 or -1; items with any other status never reach the map
     * in getHistoryAlarm.
     */
    public static class DownloadStatusFilter implements Predicate<FileDownloadItem> {
        public DownloadStatusFilter() {
        }

        @Override
        public boolean test(FileDownloadItem fileDownloadItem) throws Throwable {
            return fileDownloadItem.getStatus() == 0
                    || fileDownloadItem.getStatus() == -1;
        }
    }

    @Override
    public Observable<BaseResponse<AlarmCountInfo>> getActiveAlarmCount(AlarmParam params) {
        return null;
    }

    @Override
    public Observable<BaseResponse<Boolean>> confirmAlarm(AlarmItemBase alarm) {
        return ServiceErrors.errorResult("Not supported yet.");
    }

    @Override
    public Observable<BaseResponse<Boolean>> clearAlarm(AlarmItemBase alarm) {
        // Clearing an alarm invalidates cached history, so the next getHistoryAlarm downloads
        // current data.
        cacheHistoryList = null;
        return this.alarmServiceApi.clearAlarm(alarm);
    }

    @Override
    public Observable<BaseResponse<AlarmDetail>> getAlarmDetail(AlarmItemBase alarm) {
        String resultStr = "";
        // A null connection param gives an empty Optional, which then compares as the empty string
        // and fails the check.
        Optional<String> optional = Optional.ofNullable(liveBinServiceConnector.getConnParam())
            .map(new ConnParamSummaryMapper());
        // For any summary other than "charge_pile", resultStr stays empty and the method returns
        // an error.
        if ("charge_pile".equals(optional.orElse(""))) {
            resultStr = FileUtils.getJsonFromFile(ALARM_DETAIL_CONFIG_PATH);
        }
        if (TextUtils.isEmpty(resultStr)) {
            AppLogger.error(TAG, "getAlarmDetail result is empty");
            return Observable.error(new Throwable("Not supported yet."));
        }
        // Parses the JSON into AlarmSigDetailRes items keyed by alarm id;
        // AlarmSigKeepFirstOperator is the merge function applied when two items share an id.
        Map<String, AlarmSigDetailRes> mapInfo = (Map<String, AlarmSigDetailRes>) Kits.jsonToList(AlarmSigDetailRes.class, resultStr)
            .stream()
            .collect(Collectors.toMap(
                new AlarmIdFunction(), new AlarmSigCastFunction(), new AlarmSigKeepFirstOperator()));
        if (CollectionUtil.isEmpty(mapInfo)) {
            AppLogger.error(TAG, "getAlarmDetail mapInfo is empty");
            return Observable.error(new Throwable("Not supported yet."));
        }
        AlarmDetail alarmDetail = new AlarmDetail();
        // An unknown alarm id, or a value without "##", still yields a success response carrying
        // an empty AlarmDetail.
        AlarmSigDetailRes res = mapInfo.get(alarm.getAlarmId());
        if (res != null && !TextUtils.isEmpty(res.getAppLanguageValue()) && res.getAppLanguageValue().contains("##")) {
            // The reason is the text before the first "##" and the suggestion the next part; for
            // example "A##B##C" gives reason "A" and suggestion "B".
            alarmDetail.setReason(res.getAppLanguageValue().split("##")[0]);
            alarmDetail.setSuggestion(res.getAppLanguageValue().split("##")[1]);
        }
        BaseResponse<AlarmDetail> response = new BaseResponse<>();
        response.setCode(0);
        response.setData(alarmDetail);
        return Observable.just(response);
    }

    /**
     * Downloads are uncompressed; the file type and the query bytes in custom data both depend on
     * whether the connection is BIN4.
     */
    public final FileDownloadConfig buildHistoryRequest(AlarmParam params) {
        FileDownloadConfig request = new FileDownloadConfig();
        request.fileType = liveBinServiceConnector.getBinType() == BinType.BIN4 ? 82 : 10;
        request.compressed = false;
        request.setCustomData(buildHistoryQueryBytes(params));
        return request;
    }

    /**
     * A BIN4 query is 8 bytes: the int 1 as 4 bytes, then the alarm sync number as 4 bytes, or 1
     * again if that synchronous call fails. params is ignored on this path.
     */
    public final byte[] buildHistoryQueryBytes(AlarmParam alarmParam) {
        if (liveBinServiceConnector.getBinType() == BinType.BIN4) {
            ByteBuf buffer = new ByteBuf();
            buffer.appendBytes(ByteUtil.intToBytes(1, 4));
            BaseResponse<Integer> syncNo = alarmServiceApi.obtainAlarmSyncNo();
            if (syncNo.isSuccess()) {
                buffer.appendBytes(ByteUtil.intToBytes(syncNo.getData(),4));
            } else {
                buffer.appendBytes(ByteUtil.intToBytes(1, 4));
            }
            return buffer.getBuffer();
        }
        // Other bin types send 14 bytes, which is two 7-byte date-time records built with the
        // device's default time zone.
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.setTimeInMillis(alarmParam.getStartTime());
        Calendar endCalendar = Calendar.getInstance();
        ByteBuf buffer = new ByteBuf();
        // The year is stored in one byte as its offset from 2000, and the month gets +1 because
        // Calendar.MONTH is 0-based; time of day is 00:00:00 followed by a 0 byte.
        buffer.appendByte((byte) (startCalendar.get(Calendar.YEAR) - 2000));
        buffer.appendByte((byte) (startCalendar.get(Calendar.MONTH) + 1));
        buffer.appendByte((byte) startCalendar.get(Calendar.DAY_OF_MONTH));
        buffer.appendByte((byte) 0);
        buffer.appendByte((byte) 0);
        buffer.appendByte((byte) 0);
        buffer.appendByte((byte) 0);
        // The end record always uses the current date at 23:59:59 followed by a 0 byte; no end
        // time from params is read.
        buffer.appendByte((byte) (endCalendar.get(Calendar.YEAR) - 2000));
        buffer.appendByte((byte) (endCalendar.get(Calendar.MONTH) + 1));
        buffer.appendByte((byte) endCalendar.get(Calendar.DAY_OF_MONTH));
        buffer.appendByte((byte) 23);
        buffer.appendByte((byte) 59);
        buffer.appendByte((byte) 59);
        buffer.appendByte((byte) 0);
        return buffer.getBuffer();
    }
}
