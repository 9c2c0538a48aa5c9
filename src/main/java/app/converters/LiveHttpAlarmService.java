/*
 * Implements AlarmService over a MonitorApi HTTP service, turning pipe-and-tilde delimited text
 * and JSON replies into Alarm, AlarmCountInfo and Boolean responses. Active alarms, history
 * alarms, confirm and clear first send a JSON request (type 21, 7, 4 and 5). When the response is
 * unsuccessful, has null data, or the request errors, they retry with an older text request (type
 * 2, 0, 0 and 1). Builder methods assemble the type/paraN query maps. Parser methods split replies
 * into AlarmItemBase records, with parseAlarmLevel and isAcknowledged normalising level and
 * acknowledgement text for every parser. The only instance state is the MonitorApi created in the
 * constructor.
 */
package app.converters;

import android.text.TextUtils;

import com.velrotia.app.base.codecheck.BaseTypeReference;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.DateUtils;
import com.velrotia.app.base.util.JsonUtil;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.platform.alarmmanager.Alarm;
import com.velrotia.app.platform.alarmmanager.AlarmCountInfo;
import com.velrotia.app.platform.alarmmanager.AlarmDetail;
import com.velrotia.app.platform.alarmmanager.AlarmHelper;
import com.velrotia.app.platform.alarmmanager.AlarmItemBase;
import com.velrotia.app.platform.alarmmanager.AlarmParam;
import com.velrotia.app.platform.alarmmanager.AlarmService;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platimpl.serviceconnector.live.bean.LiveAlarmInfo;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

import app.http.retrofit.HttpServiceConnector;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.webapi.MonitorApi;

import app.iot.signal.FeatureUtils;

import app.log.AppLogger;

/**
 * LiveHttp 环境下alarm的api
 *
 */
public class LiveHttpAlarmService implements AlarmService {
    /** 日志 */
    public static final String TAG = "LiveHttpAlarmService";

    /**
     * JSON key for the total record count in history replies; parseHistoryAlarmJson looks for it
     * in the raw reply text before buildAlarmResponse reads it.
     */
    public static final String TOTAL_NUM_KEY = "totalnum";

    /**
     * Pattern used to parse alarm times found inside replies back into timestamps, in both
     * toAlarmItems and parseAlarmRecords.
     */
    public static final String DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

    /**
     * Zero-padded, dash-separated pattern for the start and end times sent in history queries.
     */
    public static final String FILE_TIME_FORMAT = "yyyy-MM-dd-HH-mm-ss";

    /**
     * Unpadded hour, minute and second variant; buildHistoryAlarmParams uses it for the start time
     * only, and only when FeatureUtils.isVersion29Legacy() is true.
     */
    public static final String FILE_TIME_FORMAT_SHORT = "yyyy-MM-dd-H-m-s";

    /**
     * Shared by every request in this class; assigned once in the constructor and never replaced.
     */
    public final MonitorApi httpApi;

    /**
     * 构造函数
     *
     * @param httpServiceConnector http
     */
    public LiveHttpAlarmService(HttpServiceConnector httpServiceConnector) {
        httpApi = httpServiceConnector.createService(MonitorApi.class);
    }

    @Override
    public Observable<BaseResponse<Boolean>> clearAlarm(AlarmItemBase alarmItem) {
        // Sends the JSON clear request (type 5). An unsuccessful response or any error from it
        // triggers the text request (type 1). An error from that second request reaches the
        // subscriber unchanged.
        return requestAlarmOperation(false, alarmItem)
                .flatMap(response -> !response.isSuccess() ? requestLegacyAlarmOperation(false, alarmItem)
                        : Observable.just(response))
                .onErrorResumeNext(
                        throwable -> requestLegacyAlarmOperation(false, alarmItem));
    }

    @Override
    public Observable<BaseResponse<Boolean>> confirmAlarm(AlarmItemBase alarmItem) {
        // Same fallback chain as clearAlarm, with the JSON confirm request (type 4) falling back
        // to the text request (type 0).
        return requestAlarmOperation(true, alarmItem).flatMap(
                response -> !response.isSuccess() ? requestLegacyAlarmOperation(true, alarmItem)
                        : Observable.just(response))
                .onErrorResumeNext(
                        throwable -> requestLegacyAlarmOperation(true, alarmItem));
    }

    @Override
    public Observable<BaseResponse<AlarmDetail>> getAlarmDetail(AlarmItemBase alarm) {
        // Emits one response with code -1 instead of an error, so subscribers see a normal failure
        // response.
        return Observable.just(new BaseResponse<>(-1, "Not supported yet."));
    }

    @Override
    public Observable<BaseResponse<Alarm>> getActiveAlarm(AlarmParam alarmParam) {
        // Prefers the JSON active query (type 21); a null response, null data or an error switches
        // to the text query (type 2).
        return queryActiveAlarm(alarmParam)
                .flatMap(response -> response == null || response.getData() == null
                        ? queryLiveAlarm(alarmParam) : Observable.just(response))
                .onErrorResumeNext(throwable -> queryLiveAlarm(alarmParam));
    }

    @Override
    public Observable<BaseResponse<AlarmCountInfo>> getActiveAlarmCount(AlarmParam queryParam) {
        // Type 1 count query: para1 to para3 are sent as "0", and para4 to para6 as empty strings.
        Map<String, Object> req = new HashMap<>();
        req.put("type", "1");
        req.put("para1", "0");
        req.put("para2", "0");
        req.put("para3", "0");
        req.put("para4", "");
        req.put("para5", "");
        req.put("para6", "");
        // The raw cast is sound here because every value placed in the map is a String.
        return httpApi.getMonitorInfo((Map<String, String>) (Map) req).flatMap(resp -> {
            // Reply fields are read positionally after newlines are removed, e.g. "3|1|0|5" gives
            // urgent 3, important 1, minor 0, prompt 5. A reply with fewer than four fields throws
            // inside flatMap, and RxJava delivers that as an error.
            String[] params = resp.replace("\n", "").split("\\|");
            int urgentCount = StringUtils.strToInt(params[0]);
            int importantCount = StringUtils.strToInt(params[1]);
            int minorCount = StringUtils.strToInt(params[2]);
            int promptCount = StringUtils.strToInt(params[3]);
            AlarmCountInfo countInfo = new AlarmCountInfo(urgentCount,
                    importantCount, minorCount, promptCount);

            return Observable.just(new BaseResponse<>(countInfo));
        });
    }

    @Override
    public Observable<BaseResponse<Alarm>> getHistoryAlarm(AlarmParam alarmParam) {
        // Prefers the JSON history query (type 7) and falls back to the paged text query (type 0)
        // on null data or any error.
        return queryHistoryAlarm(alarmParam)
                .flatMap(response -> response == null || response.getData() == null
                        ? queryHistoryAlarmPaged(alarmParam) : Observable.just(response))
                .onErrorResumeNext(
                        throwable -> queryHistoryAlarmPaged(alarmParam));
    }

    @Override
    public Observable<BaseResponse<Alarm>> getIotHistoryAlarm(AlarmParam alarmParam) {
        // Uses only the JSON query without fallback, so -1 responses and errors reach the caller
        // as they are.
        return queryHistoryAlarm(alarmParam);
    }

    @Override
    public Observable<BaseResponse<String>> getAlarmMetaData() {
        // Emits one response with code -1 instead of an error.
        return Observable.just(new BaseResponse<>(-1, "Not supported yet."));
    }

    /**
     * 请求告警操作：清除，确认
     *
     * @param isConfirm 确认
     * @param alarmItem 告警对象
     * @return 告警操作结果
     */
    public final Observable<BaseResponse<Boolean>> requestAlarmOperation(boolean isConfirm,
            AlarmItemBase alarmItem) {
        // Succeeds only when the reply is a JSON object whose errcode is exactly 0. A reply that
        // is not JSON makes the JSONObject constructor throw, which becomes an error on the
        // stream; clearAlarm and confirmAlarm recover from that error by using the text request.
        return httpApi.setMonitorInfo(buildAlarmOperationParams(isConfirm, alarmItem))
                .map(resp -> {
                    // Default failure result; a missing errcode is read as -1, so it also lands
                    // here.
                    BaseResponse<Boolean> response = new BaseResponse<>(-1, "");
                    if (new JSONObject(resp).optInt("errcode", -1) != 0) {
                        return response;
                    }
                    response.setCode(0);
                    response.setData(Boolean.TRUE);
                    return response;
                });
    }

    /**
     * 请求告警操作：清除，确认
     * type=0确认
     * type=1清除
     *
     * @param isConfirm 确认
     * @param alarmItem 告警对象
     * @return 请求告警Api操作
     */
    public final Observable<BaseResponse<Boolean>> requestLegacyAlarmOperation(boolean isConfirm,
            AlarmItemBase alarmItem) {
        return httpApi.setMonitorInfo(buildLegacyAlarmOperationParams(isConfirm, alarmItem))
                .map(resp -> {
                    // Example: reply "2|101~0|102~1" for serial 102 skips "101~0", then matches
                    // "102~1". It returns a response wrapping false, because the result field is
                    // not "0".
                    String[] resultArray_para1 = resp.split("\\|");
                    BaseResponse<Boolean> callMessage = new BaseResponse<>(-1, "");

                    // The first pipe field is read as the loop bound, and records are scanned from
                    // index 1 up to and including that value. Each record is
                    // "serial~result". The first record whose serial matches this alarm decides
                    // the outcome, and result "0" means success. If nothing matches, the code
                    // stays -1.
                    for (int j = 1; j <= StringUtils.strToInt(resultArray_para1[0]); j++) {
                        String[] record = resultArray_para1[j].split("~");
                        // The serial is turned into text by string concatenation, so a Long 102
                        // compares as "102" and a null serial as "null".
                        if (Objects.equals("" + alarmItem.getSerialNo(), record[0])) {
                            // Any matched result other than "0" still produces a response wrapping
                            // false, not the -1 default.
                            callMessage = new BaseResponse<>("0".equals(record[1]));
                            break;
                        }
                    }
                    return callMessage;
                });
    }

    /**
     * 请求实时告警数据
     *
     * @param param 告警入参
     * @return 实时告警数据
     */
    public Observable<BaseResponse<Alarm>> queryLiveAlarm(AlarmParam param) {
        // Type 2 live query: para1 carries the device id, or "0" when StringUtils.isNullSting
        // reports it missing; the other params stay empty.
        Map<String, Object> queryRequest = new HashMap<>();
        queryRequest.put("type", "2");
        queryRequest.put("para1", StringUtils.isNullSting(param.getDeviceId()) ? "0"
                : param.getDeviceId());
        queryRequest.put("para2", "");
        queryRequest.put("para3", "");
        queryRequest.put("para4", "");
        queryRequest.put("para5", "");
        queryRequest.put("para6", "");
        // Only the alarm list from parseRawAlarmList is passed to AlarmHelper.filterAlarm, so the
        // count parsed from the reply header is dropped here.
        return httpApi.getMonitorInfo((Map<String, String>) (Map) queryRequest)
                .map(result -> new BaseResponse<>(
                        AlarmHelper.filterAlarm(parseRawAlarmList(result).getAlarmList(), param)));
    }

    /**
     * 请求历史告警数据 type = 7
     *
     * @param param 告警入参
     * @return 历史告警数据
     */
    public final Observable<BaseResponse<Alarm>> queryHistoryAlarm(AlarmParam param) {
        // parseHistoryAlarmJson runs inside flatMap, so its JSONException surfaces as a stream
        // error, which getHistoryAlarm answers by using the paged text query.
        return httpApi.getHistoryInfo(buildHistoryAlarmParams(param))
                .flatMap(this::parseHistoryAlarmJson);
    }

    /**
     * 请求历史告警数据 type = 0
     *
     * @param param 告警入参
     * @return 历史告警数据
     */
    public final Observable<BaseResponse<Alarm>> queryHistoryAlarmPaged(AlarmParam param) {
        // Type 0 paged query: para1 carries the device id, or "0" when it is missing.
        Map<String, Object> queryRequest = new HashMap<>();
        queryRequest.put("type", "0");
        queryRequest.put("para1", StringUtils.isNullSting(param.getDeviceId()) ? "0"
                : param.getDeviceId());
        // Both the start and end times use the padded FILE_TIME_FORMAT here, unlike the JSON
        // query.
        queryRequest.put("para2",
                DateUtils.getDatetime(FILE_TIME_FORMAT, param.getStartTime()));
        queryRequest.put("para3", DateUtils.getDatetime(FILE_TIME_FORMAT, param.getEndTime()));
        // Non-acceptance queries send "0~level~1", e.g. "0~1~1" when only important is set and
        // "0~255~1" when no level flag is set. Acceptance queries send the Integer 0 for time sort
        // and 1 for any other sort.
        if (!param.isAcceptanceParam()) {
            queryRequest.put("para4", "0~" + getAlarmLevel(param) + "~1");
        } else {
            queryRequest.put("para4", param.getSortType() == AlarmParam.SortType.BY_TIME ? 0 : 1);
        }
        // Page values go in as whatever getPageNum and getPageCount return, since this map holds
        // Object values.
        queryRequest.put("para5", param.getPageNum());
        queryRequest.put("para6", param.getPageCount());
        return httpApi.getHistoryInfo(queryRequest).map(new StringParseFunction());
    }

    public static BaseResponse parseString(String result) {
        // An empty reply, or "ERR" in any letter case, yields a -1 response; any other text is
        // parsed by parseAlarmRecords.
        return StringUtils.isEmptySting(result) || "ERR".equalsIgnoreCase(result)
            ? new BaseResponse<>(-1, "") : new BaseResponse<>(parseAlarmRecords(result));
    }

    /**
     * The key of a "~" record: its first field.
     */
    public static String keyFromString(String record) {
        // Returns "" for null, and the whole string when it has no "~", e.g. "101~0" gives "101"
        // and "101" gives "101".
        return record == null ? "" : record.split("~")[0];
    }

    /**
     * 获取告警级别，对应关系如下：
     * alarm level 0-紧急 1-重要 2-次要 3-提示
     *
     * @param param 告警入参
     * @return 告警级别
     */
    public final int getAlarmLevel(AlarmParam param) {
        // The first flag set wins, checked as urgent, important, minor, then prompt. For example,
        // important and minor both set gives 1, and no flag gives 255.
        if (param.isUrgent()) {
            return 0;
        }
        if (param.isImportant()) {
            return 1;
        }
        if (param.isMinor()) {
            return 2;
        }
        if (param.isPrompt()) {
            return 3;
        }
        return 255;
    }

    /**
     * 构建请求告警发送确认清除参数
     *
     * @param access    true-确认，false-清除
     * @param alarmItem 告警对象
     * @return Map
     */
    public final Map<String, String> buildAlarmOperationParams(boolean access,
            AlarmItemBase alarmItem) {
        Map<String, String> operationParams = new HashMap<>();
        // "4" confirms and "5" clears.
        operationParams.put("type", access ? "4" : "5");
        Integer equipId;
        Integer alarmId;
        Long serialNo;
        List<Map<String, Object>> needConfirmAlarmListEquipmentObject = new ArrayList<>();
        Map<String, Object> needConfirmAlarmListEquipmentObjectInfo = new HashMap<>();

        // The serial is unboxed by intValue(), so a null serial throws, and a serial above
        // Integer.MAX_VALUE wraps when narrowed to int.
        equipId = alarmItem.getEquipId();
        alarmId = alarmItem.getAlarmId();
        serialNo = alarmItem.getSerialNo();

        // seqno:告警流水号 int类型
        // equipid:设备ID
        // almid:告警id
        needConfirmAlarmListEquipmentObjectInfo.put("seqno", serialNo.intValue());
        needConfirmAlarmListEquipmentObjectInfo.put("almid", alarmId);
        needConfirmAlarmListEquipmentObjectInfo.put("equipid", equipId);
        needConfirmAlarmListEquipmentObject.add(needConfirmAlarmListEquipmentObjectInfo);
        Map<String, Object> infoAlarm = new HashMap<>();
        // 发送列表
        infoAlarm.put("almlist", needConfirmAlarmListEquipmentObject);
        // para1 becomes a JSON object whose almlist array holds one object with seqno, almid and
        // equipid; the key order is not fixed.
        JSONObject needConfirmAlarmList = new JSONObject(infoAlarm);
        // para1，告警信息，json格式发送
        operationParams.put("para1", needConfirmAlarmList.toString());
        // para2~para53 填空
        for (int i = 2; i < 54; i++) {
            operationParams.put("para" + i, "");
        }
        return operationParams;
    }

    /**
     * 构建请求告警发送确认清除参数
     *
     * @param access    true-确认，false-清除
     * @param alarmItem 告警对象
     * @return Map
     */
    public final Map<String, String> buildLegacyAlarmOperationParams(boolean access,
            AlarmItemBase alarmItem) {
        Map<String, String> operationParams = new HashMap<>();
        // "0" confirms and "1" clears, as the server's legacy operation types.
        operationParams.put("type", access ? "0" : "1");
        // 1条告警
        operationParams.put("para1", "1");
        // 序列号=告警id=设备id
        operationParams.put("para2",
                alarmItem.getSerialNo() + "=" + alarmItem.getAlarmId() + "=" + alarmItem.getEquipId());

        // para3~para53 填空
        for (int i = 3; i < 54; i++) {
            operationParams.put("para" + i, "");
        }
        return operationParams;
    }

    public final List<AlarmItemBase> toAlarmItems(List<LiveAlarmInfo> alarmList) {
        // Converts each JSON alarm; for id, name and time, the active-alarm field is used unless
        // it is empty, in which case the history field is used.
        return alarmList.stream()
                .map(
                        liveAlarm -> {
                            AlarmItemBase alarm = new AlarmItemBase();
                            alarm.setSerialNo(StringUtils.strToLong(liveAlarm.getSeqno()));
                            alarm.setAlarmId(
                                    StringUtils.strToInt(
                                            TextUtils.isEmpty(liveAlarm.getActiveAlmId())
                                                    ? liveAlarm.getHistoryAlarmId() : liveAlarm.getActiveAlmId()));
                            alarm.setEquipName(liveAlarm.getEquipName());
                            alarm.setAlarmSource(liveAlarm.getEquipName());
                            alarm.setName(
                                    TextUtils.isEmpty(liveAlarm.getActiveAlarmName())
                                            ? liveAlarm.getHistoryAlarmName()
                                            : liveAlarm.getActiveAlarmName());
                            // The occurrence time comes from the active time when present,
                            // otherwise from the history start time; both are parsed with
                            // DATE_TIME_FORMAT.
                            if (!TextUtils.isEmpty(liveAlarm.getActiveAlarmTime())) {
                                alarm.setOccurTime(
                                        DateUtils.getTimestamp(
                                                DATE_TIME_FORMAT, liveAlarm.getActiveAlarmTime()));
                            } else {
                                alarm.setOccurTime(
                                        DateUtils.getTimestamp(
                                                DATE_TIME_FORMAT,
                                                liveAlarm.getHistoryAlarmStartTime()));
                            }
                            // The end time always comes from the history end time, whether or not
                            // the active fields were used.
                            alarm.setEndTime(DateUtils.getTimestamp(
                                    DATE_TIME_FORMAT, liveAlarm.getHistoryAlarmEndTime()));
                            alarm.setLevel(parseAlarmLevel(liveAlarm.getLevel()));
                            // Ids containing "0x" are read as hex, e.g. "0x1A" becomes 26, while
                            // "12" is read as decimal 12. Every "0x" is removed, and the id must
                            // be non-null.
                            alarm.setEquipId(
                                    liveAlarm.getEquipId().contains("0x")
                                            ? StringUtils.strToInt(
                                                    liveAlarm.getEquipId()
                                                            .replace("0x", ""),
                                                    16
                                            )
                                            : StringUtils.strToInt(liveAlarm.getEquipId()));
                            alarm.setAckState(isAcknowledged(liveAlarm.getConfirmState()));
                            // An alarm counts as cleared only when it has a history end time, so
                            // active alarms stay uncleared.
                            alarm.setClearState(!TextUtils.isEmpty(liveAlarm.getHistoryAlarmEndTime()));
                            return alarm;
                        })
                .collect(Collectors.toList());
    }

    public final Alarm parseRawAlarmList(String result) {
        // Expects "count|record|record"; each record is
        // serial~alarmId~equipId~name~alarmName~seconds~level~ack. For example,
        // "1|101~7~3~Rack~Fault~60~0~1" gives serial 101, alarm 7, equipment 3, occurrence 60000
        // ms, level 0, acknowledged.
        Alarm alarmList = new Alarm();
        String[] resultArray = result.split("\\|");

        // The count comes from the header and is not checked against the number of records parsed.
        AlarmCountInfo alarmCountInfo = new AlarmCountInfo(StringUtils.strToInt(resultArray[0]));
        alarmList.setAlarmCountInfo(alarmCountInfo);

        List<AlarmItemBase> alarms = new ArrayList<>();
        for (int i = 1; i < resultArray.length; i++) {
            // A record with fewer than eight "~" fields throws an index error.
            String[] record = resultArray[i].split("~");
            AlarmItemBase alarm = new AlarmItemBase();
            alarm.setSerialNo(StringUtils.strToLong(record[0]));
            alarm.setAlarmId(StringUtils.strToInt(record[1]));
            alarm.setEquipId(StringUtils.strToInt(record[2]));
            alarm.setEquipName(record[3]);
            alarm.setAlarmSource(record[3]);
            alarm.setName(record[4]);
            // The reply gives seconds, which are stored as milliseconds.
            alarm.setOccurTime(StringUtils.strToLong(record[5]) * 1000L);
            // int类型，告警级别 0-紧急 1-重要 2-次要 3-提示
            alarm.setLevel(parseAlarmLevel(record[6]));
            // 未确认|已确认 1表示已确认
            alarm.setAckState(isAcknowledged(record[7]));
            // Live records are never marked cleared.
            alarm.setClearState(false);
            alarms.add(alarm);
        }
        alarmList.setAlarmList(alarms);
        return alarmList;
    }

    public static Alarm parseAlarmRecords(String result) {
        // History text layout: field 0 is the count, field 1 is skipped, and records start at
        // field 2. Each record is serial~level~source~name~start~end~ack, optionally followed by
        // two more fields.
        Alarm alarmList = new Alarm();
        // Newlines are removed first so that they do not end up inside field values or timestamps.
        result = result.replace("\n", "");
        String[] resultArray = result.split("\\|");
        AlarmCountInfo alarmCountInfo = new AlarmCountInfo(StringUtils.strToInt(resultArray[0]));
        alarmList.setAlarmCountInfo(alarmCountInfo);
        List<AlarmItemBase> alarms = new ArrayList<>();
        for (int i = 2; i < resultArray.length; i++) {
            // Empty segments, such as the one between "||", are skipped instead of being parsed.
            if (resultArray[i] != null && !"".equals(resultArray[i])) {
                String[] record = resultArray[i].split("~");
                AlarmItemBase alarm = new AlarmItemBase();
                alarm.setSerialNo(StringUtils.strToLong(record[0]));
                // 序号|0紧急 1重要 2次要 3提示|告警源|告警名称|告警产生时间|结束时间|
                alarm.setLevel(parseAlarmLevel(record[1]));
                alarm.setEquipName(record[2]);
                alarm.setAlarmSource(record[2]);
                alarm.setName(record[3]);
                alarm.setOccurTime(
                        DateUtils.getTimestamp(DATE_TIME_FORMAT, record[4].trim()));
                alarm.setEndTime(
                        DateUtils.getTimestamp(DATE_TIME_FORMAT, record[5].trim()));

                // 未确认|已确认 1表示已确认
                alarm.setAckState(isAcknowledged(record[6]));
                // The reason id is read from field 8 only when the record has at least nine
                // fields; field 7 is never read.
                if (record.length > 8) {
                    alarm.setReasonId(StringUtils.strToInt(record[8]));
                }
                // Every record from this text history is marked cleared, unlike the live parser.
                alarm.setClearState(true);
                alarms.add(alarm);
            }
        }
        alarmList.setAlarmList(alarms);
        return alarmList;
    }

    public static int parseAlarmLevel(String level) {
        // Accepts the numeric, English and Chinese label for each level, e.g. "Major" or "1" gives
        // 1; null or an unknown label gives -1.
        if ("3".equals(level) || "Warning".equals(level) || "提示".equals(level)) {
            return 3;
        } else if ("2".equals(level) || "Minor".equals(level) || "次要".equals(level)) {
            return 2;
        } else if ("1".equals(level) || "Major".equals(level) || "重要".equals(level)) {
            return 1;
        } else if ("0".equals(level) || "Critical".equals(level) || "紧急".equals(level)) {
            return 0;
        }
        return -1;
    }

    public static boolean isAcknowledged(String ackState) {
        // Only these three values count as acknowledged; null, "0" and any other text give false.
        return "1".equals(ackState)
                || "Acknowledged".equals(ackState)
                || "已确认".equals(ackState);
    }

    /**
     * Target type handed to JsonUtil.jsonToObject when parsing the history list in
     * parseHistoryAlarmJson.
     */
    public static class LiveAlarmInfoListReference
            extends BaseTypeReference<List<LiveAlarmInfo>> {
    }

    /**
     * Same target type, used by parseActiveAlarmList for the active list.
     */
    public static class LiveAlarmInfoListReferenceAlt
            extends BaseTypeReference<List<LiveAlarmInfo>> {
    }

    /**
     * 构建请求历史告警数据参数
     *
     * @param param 查询参数
     * @return Map
     */
    @NonNull
    public final Map<String, Object> buildHistoryAlarmParams(AlarmParam param) {
        Map<String, Object> queryRequest = new HashMap<>();
        // Type 7 JSON query: every filter goes inside para1 as one JSON string, and para2 to para6
        // stay empty.
        queryRequest.put("type", "7");
        JSONObject historyAlarmJsonParam = new JSONObject();
        try {
            // The device id is parsed with a default of 0, and equipid is sent as a number, unlike
            // the active query, which sends it as a string.
            historyAlarmJsonParam.put("equipid", StringUtils.strToInt(param.getDeviceId(), 0));
            // On legacy servers only the start time uses the unpadded pattern, e.g. hour 9 is sent
            // as "9" rather than "09"; the end time is always padded.
            String formatStr = FeatureUtils.isVersion29Legacy()
                    ? FILE_TIME_FORMAT_SHORT : FILE_TIME_FORMAT;
            historyAlarmJsonParam.put("startime", DateUtils.getDatetime(formatStr, param.getStartTime()));
            historyAlarmJsonParam.put("endtime", DateUtils.getDatetime(FILE_TIME_FORMAT, param.getEndTime()));
            historyAlarmJsonParam.put("sortype", 0);
            // sortype and sortfield are fixed at 0, and alarmlevel is 255 when no level flag is
            // set.
            historyAlarmJsonParam.put("alarmlevel", getAlarmLevel(param));
            historyAlarmJsonParam.put("sortfield", 0);
            historyAlarmJsonParam.put("querynum", param.getPageCount());
            historyAlarmJsonParam.put("pageindex", param.getPageNum());
        } catch (JSONException e) {
            // A JSON failure is only logged, and whatever fields were already added are still
            // sent.
            AppLogger.info(TAG, "historyAlarmJsonParam" + e.getMessage());
        }
        queryRequest.put("para1", historyAlarmJsonParam.toString());
        queryRequest.put("para2", "");
        queryRequest.put("para3", "");
        queryRequest.put("para4", "");
        queryRequest.put("para5", "");
        queryRequest.put("para6", "");
        return queryRequest;
    }

    public final ObservableSource<BaseResponse<Alarm>> parseHistoryAlarmJson(String resp) throws Throwable {
        JSONObject respData = new JSONObject(resp);
        boolean isLegacy = FeatureUtils.isVersion29Legacy();
        // A missing errcode is read as Integer.MIN_VALUE, so it is treated as a failure.
        int errCode = respData.optInt("errcode", Integer.MIN_VALUE);
        AppLogger.info(TAG, "getHistoryAlarmFromJson errCode: " + errCode);
        if (errCode != 0) {
            return Observable.just(new BaseResponse<>(-1, ""));
        }
        JSONArray hisAlmListObj = respData.optJSONArray("hisalmlist");
        JSONArray alarmListObj = respData.optJSONArray("almlist");
        // hisalmlist is used when present, otherwise almlist; when both are absent, an empty
        // string is handed to the JSON parser.
        JSONArray listArray = hisAlmListObj == null ? alarmListObj : hisAlmListObj;
        List<LiveAlarmInfo> alarmList = JsonUtil.jsonToObject(new LiveAlarmInfoListReference(), Optional.ofNullable(listArray)
            .map(Object::toString)
            .orElse(""));
        if (CollectionUtil.isEmpty(alarmList)) {
            // An empty list is a success with an empty Alarm on legacy servers, but a -1 response
            // otherwise.
            return FeatureUtils.isVersion29Legacy() ? Observable.just(new BaseResponse<>(new Alarm()))
                    : Observable.just(new BaseResponse<>(-1, ""));
        }
        List<AlarmItemBase> alarms = toAlarmItems(alarmList);
        Alarm alarm = new Alarm();
        alarm.setAlarmList(alarms);
        if (!isLegacy) {
            // Checks the raw reply text for the key, so the key appearing anywhere in the reply
            // sends it to buildAlarmResponse.
            if (resp.contains(TOTAL_NUM_KEY)) {
                return buildAlarmResponse(respData, alarm);
            }
            // 无总数字段时以列表长度作为总数
            alarm.setAlarmCountInfo(new AlarmCountInfo(alarms.size()));
            return Observable.just(new BaseResponse<>(alarm));
        } else {
            // Legacy replies always read the total, even when the key is absent.
            return buildAlarmResponse(respData, alarm);
        }
    }

    public final Observable<BaseResponse<Alarm>> buildAlarmResponse(JSONObject respData, Alarm alarm) {
        // An absent total becomes Integer.MIN_VALUE, which is stored as the count.
        int total = respData.optInt(TOTAL_NUM_KEY, Integer.MIN_VALUE);
        alarm.setAlarmCountInfo(new AlarmCountInfo(total));
        return Observable.just(new BaseResponse<>(alarm));
    }

    public Observable<BaseResponse<Alarm>> queryActiveAlarm(AlarmParam alarmParam) {
        Map<String, Object> queryRequest = new HashMap<>();
        // Type 21 JSON query; equipid is a string, and "0" is sent when the device id is missing.
        queryRequest.put("type", "21");
        JSONObject json = new JSONObject();
        try {
            json.put("equipid", StringUtils.isNullSting(alarmParam.getDeviceId())
                    ? "0" : alarmParam.getDeviceId());
        } catch (JSONException e) {
            AppLogger.info(TAG, "getActiveAlarmFromJson" + e.getMessage());
        }
        queryRequest.put("para1", json.toString());
        queryRequest.put("para2", "");
        queryRequest.put("para3", "");
        queryRequest.put("para4", "");
        queryRequest.put("para5", "");
        queryRequest.put("para6", "");
        // The raw cast holds because every value in this map is a String.
        return httpApi.getMonitorInfo((Map<String, String>) (Map) queryRequest).flatMap(resp -> parseActiveAlarmList(alarmParam, resp));
    }

    public final ObservableSource<BaseResponse<Alarm>> parseActiveAlarmList(AlarmParam alarmParam, String resp)
            throws Throwable {
        JSONObject respData = new JSONObject(resp);
        int errCode = respData.optInt("errcode", Integer.MIN_VALUE);
        // A non-zero or missing errcode gives a -1 response without parsing the list.
        if (errCode != 0) {
            return Observable.just(new BaseResponse<>(-1, ""));
        }
        List<LiveAlarmInfo> alarmList = JsonUtil.jsonToObject(new LiveAlarmInfoListReferenceAlt(), Optional.ofNullable(respData.optJSONArray("almlist"))
            .map(Object::toString)
            .orElse(""));
        // A null or empty almlist also gives a -1 response.
        if (alarmList == null || alarmList.isEmpty()) {
            return Observable.just(new BaseResponse<>(-1, ""));
        }
        List<AlarmItemBase> alarms = toAlarmItems(alarmList);
        // The list is filtered by AlarmParam, and no count info is set on this result.
        return Observable.just(new BaseResponse<>(AlarmHelper.filterAlarm(alarms, alarmParam)));
    }
}
