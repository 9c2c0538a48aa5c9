/*
 * Adapts a platform alarm service to several remote alarm APIs, all created from one shared
 * service connector: a list/count API, a cloud query API and a site API for device nodes. Each
 * public query builds a request from the caller's AlarmParam or alarm item, sends it through one
 * of these APIs, and maps the reply into the platform's Alarm, AlarmCountInfo or AlarmDetail types
 * inside RxJava pipelines. Active-alarm lists are zipped with a separate count request. Cloud
 * queries fall back to an authorised variant on any error. Confirm and clear send one operate
 * request and then poll a job until it finishes. Several calls first write a "format" header onto
 * the connector's Retrofit wrapper, so that header is state shared by every request on the
 * connector.
 */
package alarm;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.auth.api.AlarmApi;
import app.auth.api.AppAlarmApi;

import app.alarm2.AlarmQueryApi;

import app.log.AppLogger;

import app.configuration.opensite.MapUtils;

import app.monitor.ups.ResponseFactory;

import siteapi.SiteApi;

import app.startup.ConnParamSummaryMapper;
import app.startup.OptionalListUtil;

import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.codecheck.BaseTypeReference;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.JsonUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.platform.alarmmanager.Alarm;
import com.velrotia.app.platform.alarmmanager.AlarmCauseInfo;
import com.velrotia.app.platform.alarmmanager.AlarmCountInfo;
import com.velrotia.app.platform.alarmmanager.AlarmDetail;
import com.velrotia.app.platform.alarmmanager.AlarmItemBase;
import com.velrotia.app.platform.alarmmanager.AlarmParam;
import com.velrotia.app.platform.alarmmanager.AlarmService;
import com.velrotia.app.platform.alarmmanager.AlarmSourceType;
import com.velrotia.app.platform.alarmmanager.ServiceErrors;
import com.velrotia.app.platform.renbedor.bean.AlarmNewBaseEntity;
import com.velrotia.app.platform.renbedor.bean.AlarmNewListEntity;
import com.velrotia.app.platform.renbedor.bean.AlarmNewQuestParam;
import com.velrotia.app.platform.renbedor.bean.AlarmOccurParam;
import com.velrotia.app.platform.renbedor.bean.AlarmSummary;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.sitenodemanager.bean.DomainNode;
import com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean.AlarmSourceTypeBean;
import com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean.ElvomexAlarmCount;
import com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean.ElvomexAlarmOperateResult;
import com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean.ElvomexAlarmParam;
import com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean.ElvomexAlarmRequestOperateResult;
import com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean.ElvomexAlarmResponse;
import com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean.ElvomexPageResponse;
import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

/**
 * 告警服务类
 */
public class AlarmServiceImpl2 implements AlarmService {
    /**
     * Log tag used by every log call in this class except the source-type and cookie helpers,
     * which pass their own method name as the tag.
     */
    public static final String TAG = "fa.p2";
    public static final long SENTINEL_ID = -1702967296L;

    /**
     * Matches the "1" that buildLevelString and buildQueryParam send for urgent alarms.
     */
    public static final int LEVEL_URGENT = 1;

    /**
     * Matches the "2" sent for important alarms.
     */
    public static final int LEVEL_IMPORTANT = 2;

    /**
     * Upper bound on progress replies read while polling an operate job; also the attempt count at
     * which ContinueQueryPredicate stops waiting.
     */
    public static final int MAX_CONFIRM_ATTEMPTS = 10;

    /**
     * Each progress reply is delayed by this many milliseconds before the predicate sees it, which
     * spaces out the polls.
     */
    public static final int QUERY_DELAY_MS = 200;

    /**
     * Job-id value the operate request returns when the user may not operate the alarm;
     * handleOperateData turns it into code -2 instead of polling.
     */
    public static final String NO_PERMISSION_DATA = "no.premission";

    /** 默认域类型 */
    public static final String DOMAIN_PUBLIC_CHARGE = "FUSION_CHARGE_PUBLIC";

    /** 历史告警 */
    public static final String TYPE_HISTORY = "HISTORY";

    /** 当前告警 */
    public static final String TYPE_CURRENT = "CURRENT";

    /**
     * Shared connector: it creates the three API proxies, supplies the site API for node lookups,
     * and carries the Retrofit wrapper whose headers addAlarmCookie changes.
     */
    public final ElvomexServiceConnector serviceConnector;

    /**
     * When true, the non-DMaaS node lookup in AlarmDetailFunction keys on the NE DN instead of the
     * MO DN.
     */
    public final boolean isSaas;

    public final AlarmApi alarmNetApi;

    public final AppAlarmApi alarmSaasApi;

    public final AlarmQueryApi alarmCloudApi;

    /**
     * Creates all three API proxies at construction time, so the connector must already be
     * configured when this service is built.
     */
    public AlarmServiceImpl2(ElvomexServiceConnector serviceConnector, boolean isSaas) {
        this.serviceConnector = serviceConnector;
        this.isSaas = isSaas;
        AppLogger.debug(TAG, "serviceConnector = " + serviceConnector);
        this.alarmNetApi = serviceConnector.createService(AlarmApi.class);
        this.alarmSaasApi = serviceConnector.createService(AppAlarmApi.class);
        this.alarmCloudApi = serviceConnector.createService(AlarmQueryApi.class);
    }

    // region Query Alarm List

    /**
     * 获取当前告警信息集合
     *
     * @param alarmParams 当前告警入参
     * @return 当前告警信息集合
     */
    @Override
    public Observable<BaseResponse<Alarm>> getActiveAlarm(AlarmParam alarmParams) {
        // Writes the format header before the request observables are created; a null or empty
        // format leaves the current header as it is.
        addAlarmCookie(alarmParams.getFormat());
        ElvomexAlarmParam<String> activeAlarmParams = buildElvomexParam(alarmParams, false, false);
        // The count uses a copy of the params with every level selected, so the counts cover all
        // severities while the list stays filtered to the levels the caller chose.
        AlarmParam allLevelParams = cloneAllLevels(alarmParams);
        Observable<BaseResponse<Object>> alarmList = alarmNetApi.getAppAlarmList(activeAlarmParams);
        Observable<BaseResponse<AlarmCountInfo>> alarmCount = getActiveAlarmCount(allLevelParams);
        // zip emits only after both the list and the count have replied, and fails if either
        // fails.
        return Observable.zip(alarmList, alarmCount, (activeAlarm, activeAlarmCount) ->
                combineActiveAlarm(activeAlarm, activeAlarmCount));
    }

    /**
     * Round-trips the untyped list data through JSON to turn it into a typed page response. Field
     * visibility ANY lets the mapper read private fields, and unknown properties are ignored so
     * extra server fields don't fail the parse. toAlarm fills the alarm count from the page total,
     * then the separate all-level count response replaces it, so the page total is not kept in the
     * result. A JsonProcessingException here reaches the zip as an error.
     */
    @NonNull
    public final BaseResponse<Alarm> combineActiveAlarm(BaseResponse<Object> activeAlarm,
            BaseResponse<AlarmCountInfo> activeAlarmCount) throws JsonProcessingException {
        ObjectMapper objMapper = new ObjectMapper();
        objMapper.setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY);
        objMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        String json = objMapper.writeValueAsString(activeAlarm.getData());
        ElvomexPageResponse<ElvomexAlarmResponse> elvomexPageResponse =
                objMapper.readValue(json, new AlarmPageTypeReference());
        Alarm alarm = toAlarm(elvomexPageResponse);
        alarm.setAlarmCountInfo(activeAlarmCount.getData());
        return new BaseResponse<>(alarm);
    }

    /**
     * 获取当前告警个数
     *
     * @param alarmParams 当前告警入参
     * @return 当前告警个数返回
     */
    @Override
    public Observable<BaseResponse<AlarmCountInfo>> getActiveAlarmCount(AlarmParam alarmParams) {
        // Same request shape as the list (current alarms, string fdn), sent to the count endpoint
        // instead.
        ElvomexAlarmParam<String> elvomexAlarmParam = buildElvomexParam(alarmParams, false, false);
        return alarmNetApi.getAlarmCount(elvomexAlarmParam)
                .map(alarmCountResp -> toAlarmCountInfo(alarmCountResp));
    }

    /**
     * 获取历史告警列表
     *
     * @param alarmParams 历史告警入参
     * @return 历史告警列表返回
     */
    @Override
    public Observable<BaseResponse<Alarm>> getHistoryAlarm(AlarmParam alarmParams) {
        // History lists have no separate count request; the count comes only from the page's total
        // in mapHistoryAlarm.
        addAlarmCookie(alarmParams.getFormat());
        ElvomexAlarmParam<String> elvomexAlarmParam = buildElvomexParam(alarmParams, true, false);
        return alarmNetApi.getAppAlarmList(elvomexAlarmParam).flatMap(elvomexAlarmListResp ->
                mapHistoryAlarm(elvomexAlarmListResp));
    }

    /**
     * Uses the same JSON round-trip as combineActiveAlarm. It uses toAlarmSafe, so a null page
     * still yields an empty list and a zero count instead of an Alarm with nothing set. The result
     * is wrapped in Observable.just because it runs inside flatMap.
     */
    public final Observable<BaseResponse<Alarm>> mapHistoryAlarm(
            BaseResponse<Object> elvomexAlarmListResp) throws JsonProcessingException {
        ObjectMapper objMapper = new ObjectMapper();
        objMapper.setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY);
        objMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        String json = objMapper.writeValueAsString(elvomexAlarmListResp.getData());
        ElvomexPageResponse<ElvomexAlarmResponse> elvomexPageResponse =
                objMapper.readValue(json, new AlarmPageTypeReferenceAlt());
        return Observable.just(new BaseResponse<>(toAlarmSafe(elvomexPageResponse)));
    }

    /**
     * dmaas当前告警列表
     *
     * @param alarmParams 当前告警入参
     * @return 当前告警列表返回
     */
    @Override
    public Observable<BaseResponse<Alarm>> getDmaasActiveAlarm(AlarmParam alarmParams) {
        addAlarmCookie(alarmParams.getFormat());
        // DMaaS requests carry the device as a one-element list (or an empty list) and go out by
        // POST instead of the string-fdn list call.
        ElvomexAlarmParam<List<String>> elvomexAlarmParam = buildElvomexParam(alarmParams, false,
                true);
        AlarmParam allLevelParams = cloneAllLevels(alarmParams);
        Observable<BaseResponse<Object>> activeAlarm = alarmNetApi.getAlarmListByPost(elvomexAlarmParam);
        // Also built from the all-level copy, so counts are not limited by the caller's level
        // filter.
        Observable<BaseResponse<AlarmCountInfo>> activeAlarmCount =
                getDmaasActiveAlarmCount(allLevelParams);
        return Observable.zip(activeAlarm, activeAlarmCount,
                (activeAlarmResp, activeAlarmCountResp) -> combineActiveAlarm(activeAlarmResp,
                        activeAlarmCountResp));
    }

    /**
     * dmaas历史告警列表
     *
     * @param alarmParams 历史告警入参
     * @return 历史告警列表返回
     */
    @Override
    public Observable<BaseResponse<Alarm>> getDmaasHistoryAlarm(AlarmParam alarmParams) {
        addAlarmCookie(alarmParams.getFormat());
        // History and DMaaS flags are both true: request type "2" and list-form fdn.
        ElvomexAlarmParam<List<String>> elvomexAlarmParam = buildElvomexParam(alarmParams, true, true);
        return alarmNetApi.getAlarmListByPost(elvomexAlarmParam).flatMap(elvomexAlarmListResp ->
                mapHistoryAlarm(elvomexAlarmListResp));
    }

    /**
     * dmaas当前告警个数
     *
     * @param alarmParams 当前告警个数入参
     * @return 当前告警个数返回
     */
    @Override
    public Observable<BaseResponse<AlarmCountInfo>> getDmaasActiveAlarmCount(
            AlarmParam alarmParams) {
        // Uses the edge count endpoint; toAlarmCountInfo maps a null body to a zero count.
        ElvomexAlarmParam<List<String>> elvomexAlarmParam = buildElvomexParam(alarmParams, false,
                true);
        return alarmNetApi.getEdgeAlarmCount(elvomexAlarmParam).map(alarmCountResp ->
                toAlarmCountInfo(alarmCountResp));
    }

    /**
     * Queries the cloud API and passes the reply through AlarmListChecker. onErrorResumeNext
     * catches an error from either the request or that step and repeats the same param on
     * queryAuthAlarms. toAlarmResponse then maps whichever reply arrives, so a reply with no hits
     * becomes a failed BaseResponse rather than an error.
     */
    @Override
    public Observable<BaseResponse<Alarm>> queryAlarmList(AlarmParam alarmParams) {
        AlarmNewQuestParam param = buildQueryParam(alarmParams);
        return alarmCloudApi.queryAlarms(param)
                .flatMap(new AlarmListChecker())
                .onErrorResumeNext(throwable -> fallbackQuery(param, (Throwable) throwable))
                .map(nullableResponse -> toAlarmResponse((BaseResponse) nullableResponse));
    }

    /**
     * Logs only the error message and replaces the failed source with the authorised query; an
     * error from the fallback is passed downstream.
     */
    public final ObservableSource fallbackQuery(AlarmNewQuestParam param, Throwable throwable) throws Throwable {
        AppLogger.error(TAG, throwable.getMessage());
        return alarmCloudApi.queryAuthAlarms(param);
    }

    /**
     * query alarm detail
     *
     * @param alarmItem target alarm item
     * @param isHistory isHistory
     * @return alarm detail response
     */
    @Override
    public Observable<BaseResponse<AlarmDetail>> queryAlarmDetail(AlarmItemBase alarmItem,
            boolean isHistory) {
        // The body asks for exactly one alarm by its serial number as a string, in the
        // public-charge domain, as current or history data depending on the flag.
        Map<String, Object> body = new HashMap<>();
        ArrayList<String> csns = new ArrayList<>();
        csns.add(String.valueOf(alarmItem.getSerialNo()));
        body.put("csns", csns);
        body.put("domainType", DOMAIN_PUBLIC_CHARGE);
        body.put("dataType", isHistory ? TYPE_HISTORY : TYPE_CURRENT);
        // Any error in the first query or the unwrap step retries once through
        // queryAuthAlarmDetail with the same body before the detail mapping runs.
        return alarmCloudApi.queryAlarmCsns(body)
                .flatMap(new BaseResponseUnwrapper())
                .onErrorResumeNext(throwable -> fallbackHistoryQuery(body, (Throwable) throwable))
                .map(new AlarmDetailResponseMapper());
    }

    /**
     * Logs the first failure's message and retries with the authorised detail endpoint; the body
     * map is reused unchanged.
     */
    public final ObservableSource fallbackHistoryQuery(Map<String, Object> body,
            Throwable throwable) throws Throwable {
        AppLogger.error(TAG, throwable.getMessage());
        return alarmCloudApi.queryAuthAlarmDetail(body);
    }

    /**
     * 校验告警详情响应
     *
     * @param detailResponse 告警详情查询响应
     * @return 数据为空时返回错误，否则返回原响应
     * @throws Throwable 运行异常
     */
    public static ObservableSource checkAlarmDetailResponse(BaseResponse detailResponse) {
        // Expects the data to be a Collection; a null or empty one becomes an error observable, so
        // downstream fallbacks or error handlers run.
        if (CollectionUtil.isEmpty((Collection) detailResponse.getData())) {
            return ServiceErrors.errorResult("empty response");
        }
        return Observable.just(detailResponse);
    }

    /**
     * Only the first entry of the data list is used. Empty data becomes a failed response that
     * carries the server message.
     */
    public static BaseResponse toAlarmDetailResponse(BaseResponse detailResponse) {
        AlarmDetail detail = new AlarmDetail();
        if (CollectionUtil.isEmpty((Collection) detailResponse.getData())) {
            AppLogger.error(TAG, "empty alarm detail data");
            return BaseResponse.fail(detailResponse.getMsg());
        }
        // The cast assumes the list holds AlarmNewListEntity items.
        AlarmNewListEntity alarmInfo = (AlarmNewListEntity) ((List) detailResponse.getData()).get(0);
        // Integer.parseInt throws NumberFormatException if the alarm id is not a decimal int,
        // which fails the pipeline.
        detail.setAlarmId(Integer.parseInt(alarmInfo.getAlarmId()));
        detail.setDevAddress(alarmInfo.getDevAddress());
        detail.setReason(alarmInfo.getCauses());
        detail.setSuggestion(alarmInfo.getRepairAction());
        detail.setOccurDateTime(alarmInfo.getOccurTimeStr());
        detail.setClearDateTime(alarmInfo.getClearTimeStr());
        // The node is built from the alarm record alone (MO DN and device name), with no node
        // lookup.
        DomainNode deviceNode = new DomainNode();
        deviceNode.setNodeDn(alarmInfo.getNativeMoDn());
        deviceNode.setNodeName(alarmInfo.getDevNameStr());
        detail.setEquipInfo(deviceNode);
        detail.setType(alarmInfo.getDevTypeStr());
        detail.setReasonId(alarmInfo.getReasonId());
        AlarmCauseInfo causeInfo = new AlarmCauseInfo();
        causeInfo.setCauses(alarmInfo.getCauses());
        causeInfo.setRepairAction(alarmInfo.getRepairAction());
        // The single cause entry repeats the same causes and repair action that were set on the
        // detail itself.
        detail.setAlarmCauseInfoList(Collections.singletonList(causeInfo));
        return new BaseResponse<>(detail);
    }

    /**
     * Translates the platform filter into the cloud query: data type, fixed domain type, paging,
     * device, levels, alarm name, source name and time window.
     */
    @NonNull
    public final AlarmNewQuestParam buildQueryParam(AlarmParam alarmParams) {
        AlarmNewQuestParam param = new AlarmNewQuestParam();
        param.setDataType(alarmParams.isHistory() ? TYPE_HISTORY : TYPE_CURRENT);
        param.setDomainType(DOMAIN_PUBLIC_CHARGE);
        param.setPageNo(alarmParams.getPageNum());
        param.setPageSize(alarmParams.getPageCount());
        // A device id counts as an ME DN when isMeId is set; otherwise it is sent as a one-element
        // MO DN list.
        if (!StringUtils.isEmptySting(alarmParams.getDeviceId())) {
            if (alarmParams.isMeId()) {
                param.setNativeMeDn(alarmParams.getDeviceId());
            } else {
                param.setNativeMoDn(Collections.singletonList(alarmParams.getDeviceId()));
            }
        }
        // Levels go in the order 4,3,2,1. If isAll is false and no level flag is set, an empty
        // severity list is sent; if isAll is true, severity is left unset.
        if (!alarmParams.isAll()) {
            ArrayList<String> levels = new ArrayList<>();
            if (alarmParams.isPrompt()) {
                levels.add("4");
            }
            if (alarmParams.isMinor()) {
                levels.add("3");
            }
            if (alarmParams.isImportant()) {
                levels.add("2");
            }
            if (alarmParams.isUrgent()) {
                levels.add("1");
            }
            param.setSeverity(levels);
        }
        if (!StringUtils.isEmptySting(alarmParams.getAlarmName())) {
            param.setAlarmName(alarmParams.getAlarmName());
        }
        if (!StringUtils.isEmptySting(alarmParams.getSourceName())) {
            param.setMeName(alarmParams.getSourceName());
        }
        // Both bounds must be non-zero; with only one set, for example start=1000 and end=0, no
        // time filter is sent at all.
        if (alarmParams.getStartTime() != 0 && alarmParams.getEndTime() != 0) {
            AlarmOccurParam occurParam = new AlarmOccurParam();
            occurParam.setBegin(String.valueOf(alarmParams.getStartTime()));
            occurParam.setEnd(String.valueOf(alarmParams.getEndTime()));
            param.setOccurUTC(occurParam);
        }
        return param;
    }

    /**
     * A null body or null hits becomes a failed response carrying the server message. Otherwise
     * the count is seeded with the total and then per-severity numbers, and each hit is mapped
     * through toAlarmItem.
     */
    public final BaseResponse toAlarmResponse(BaseResponse nullableResponse) throws Throwable {
        Alarm alarm = new Alarm();
        // The cast assumes the body data is an AlarmNewBaseEntity.
        if (nullableResponse.getData() == null
                || ((AlarmNewBaseEntity) nullableResponse.getData()).getHits() == null) {
            AppLogger.error(TAG, "empty alarm list data");
            return BaseResponse.fail(nullableResponse.getMsg());
        }
        AlarmNewBaseEntity responseData = (AlarmNewBaseEntity) nullableResponse.getData();
        AlarmCountInfo countInfo = new AlarmCountInfo(responseData.getTotalCount());
        // Severity statistics are optional; when they are missing, only the total count is set.
        Optional.ofNullable(responseData.getSeverityStatistics())
                .ifPresent(severityStatistics -> applySeveritySummaries(countInfo,
                        severityStatistics));
        alarm.setAlarmCountInfo(countInfo);
        alarm.setAlarmList(((AlarmNewBaseEntity) nullableResponse.getData()).getHits()
                .stream().map(this::toAlarmItem).collect(Collectors.toList()));
        return new BaseResponse(alarm);
    }

    /**
     * Applies every summary in order, so a later entry for the same severity overwrites an earlier
     * one.
     */
    public static void applySeveritySummaries(AlarmCountInfo countInfo,
            List<AlarmSummary> severityStatistics) {
        severityStatistics.forEach(severityNum -> applySeveritySummary(countInfo, severityNum));
    }

    /**
     * Maps severity "1" to critical, "2" to major, "3" to minor and "4" to warning. Any other
     * severity is logged and skipped. A non-numeric value throws NumberFormatException, and a null
     * severity throws NullPointerException in the string switch.
     */
    public static void applySeveritySummary(AlarmCountInfo countInfo,
            AlarmSummary severityNum) {
        switch (severityNum.getSeverity()) {
            case "1":
                countInfo.setCriticalNum(Integer.parseInt(severityNum.getValue()));
                break;
            case "2":
                countInfo.setMajorNum(Integer.parseInt(severityNum.getValue()));
                break;
            case "3":
                countInfo.setMinorNum(Integer.parseInt(severityNum.getValue()));
                break;
            case "4":
                countInfo.setWarningNum(Integer.parseInt(severityNum.getValue()));
                break;
            default:
                AppLogger.error(TAG, "Invalid alarm summary, valued: ", severityNum.getValue());
                break;
        }
    }

    /**
     * Converts one cloud list entry to an item. Severity is shifted down by one, so severity 1
     * becomes level 0, and cleared is true only for the exact value 1.
     */
    public final AlarmItemBase toAlarmItem(AlarmNewListEntity alarmInfo) {
        AlarmItemBase responseItem = new AlarmItemBase();
        responseItem.setSerialNo(alarmInfo.getCsn());
        // Integer.parseInt throws on a non-numeric alarm id, which fails the whole list mapping.
        responseItem.setAlarmId(Integer.parseInt(alarmInfo.getAlarmId()));
        responseItem.setName(alarmInfo.getAlarmName());
        responseItem.setLevel(alarmInfo.getSeverity() - 1);
        responseItem.setClearState(alarmInfo.getCleared() == 1);
        responseItem.setOccurDateTime(alarmInfo.getOccurTimeStr());
        responseItem.setAlarmSource(alarmInfo.getMeName());
        // The clear time is set only when present; an uncleared alarm keeps whatever default the
        // item has.
        if (!StringUtils.isEmptySting(alarmInfo.getClearTimeStr())) {
            responseItem.setClearDateTime(alarmInfo.getClearTimeStr());
        }
        return responseItem;
    }

    // endregion

    // region Confirm Alarm

    /**
     * 告警确认
     *
     * @param alarmItem 目标告警数据
     */
    @Override
    public Observable<BaseResponse<Boolean>> confirmAlarm(AlarmItemBase alarmItem) {
        // A null or true ack state counts as already confirmed and returns success at once, with
        // no request.
        if (alarmItem.getAckState() == null || alarmItem.getAckState()) {
            return Observable.just(new BaseResponse<>(true));
        }
        return operateAlarm("" + alarmItem.getSerialNo(), false);
    }

    /**
     * 告警清除
     *
     * @param alarmItem 目标告警数据
     */
    @Override
    public Observable<BaseResponse<Boolean>> clearAlarm(AlarmItemBase alarmItem) {
        // A null or true clear state counts as already cleared and returns success at once, with
        // no request.
        if (alarmItem.getClearState() == null || alarmItem.getClearState()) {
            return Observable.just(new BaseResponse<>(true));
        }
        return operateAlarm("" + alarmItem.getSerialNo(), true);
    }

    /**
     * Sends the operate request. Type 1 means clear and type 2 means confirm, with the serial
     * number under "alarmSNs". The reply's data is a job id, or the no-permission marker, which
     * handleOperateData acts on.
     */
    public final Observable<BaseResponse<Boolean>> operateAlarm(String alarmSerialNo, boolean isClear) {
        int operateType = isClear ? 1 : 2;
        Map<String, Object> params = MapUtils.singletonMap("alarmSNs", alarmSerialNo);
        params.put("type", operateType);
        params.put("lightly", true);
        return alarmNetApi.setCurrentAlarmStatus(params)
                .flatMap(this::handleOperateData);
    }

    /**
     * The marker value returns code -2 with the localized no-permission text and false; any other
     * value is treated as a job id and polled. A null outer data would throw NullPointerException
     * here.
     */
    public final ObservableSource<BaseResponse<Boolean>> handleOperateData(
            BaseResponse<ElvomexAlarmRequestOperateResult> baseResponse) throws Throwable {
        String data = baseResponse.getData().getData();
        if (NO_PERMISSION_DATA.equals(data)) {
            return Observable.just(new BaseResponse<>(-2,
                    BaseApp.getContext().getString(com.velrotia.app.platform.R.string.no_permission),
                    Boolean.FALSE));
        }
        return pollOperateJob(data);
    }

    /**
     * Subscribes to the progress source up to MAX_CONFIRM_ATTEMPTS times, each reply delayed by
     * QUERY_DELAY_MS. The filter passes the first reply that says to stop, and elementAt(0) takes
     * just that one. Example: replies continue, continue, done. The third passes, so the result
     * comes from it and no fourth poll is made. Because the predicate passes at attempt 10
     * whatever the reply says, one result is emitted unless the progress request fails.
     */
    public final Observable<BaseResponse<Boolean>> pollOperateJob(String jobId) {
        return alarmNetApi.getAlarmOperationProgress(jobId)
                .delay(QUERY_DELAY_MS, TimeUnit.MILLISECONDS)
                .repeat(MAX_CONFIRM_ATTEMPTS)
                .filter(new ContinueQueryPredicate())
                .elementAt(0L)
                .toObservable()
                .flatMap(baseResponse -> Observable.just(toOperateResult(baseResponse)));
    }

    /**
     * Decides when polling can stop. A fresh instance is made for each pollOperateJob call, so its
     * attempt count starts at zero on every operate request.
     */
    public static class ContinueQueryPredicate
            implements Predicate<BaseResponse<ElvomexAlarmOperateResult>> {
        /**
         * Counts replies tested so far, including null ones.
         */
        public int attemptCount;

        @Override
        public boolean test(BaseResponse<ElvomexAlarmOperateResult> responseResult) {
            attemptCount++;

            // A null reply or null data passes the filter, ending the poll; toOperateResult then
            // reports failure with code -1.
            if (responseResult == null || responseResult.getData() == null) {
                return false;
            }

            ElvomexAlarmOperateResult operateResult = responseResult.getData();
            boolean shouldContinue = operateResult.isIsContinue();

            // Passes when the job no longer asks to continue, or when this is the tenth attempt.
            // Example: with isContinue true on every reply, attempts 1 to 9 are dropped and
            // attempt 10 passes.
            return !(shouldContinue && attemptCount < MAX_CONFIRM_ATTEMPTS);
        }
    }

    /**
     * Turns the final progress reply into a boolean result.
     */
    public final BaseResponse<Boolean> toOperateResult(
            BaseResponse<ElvomexAlarmOperateResult> alarmInfoResponse) {
        BaseResponse<Boolean> baseResponse = new BaseResponse<>();
        // A reply that is null, has no data, or still asks to continue (the attempt limit was
        // reached) gives false with code -1.
        if (alarmInfoResponse == null || alarmInfoResponse.getData() == null
                || alarmInfoResponse.getData().isIsContinue()) {
            baseResponse.setData(false);
            baseResponse.setCode(-1);
            return baseResponse;
        }
        // Success means zero failed items in the finished job; any failures give false but still
        // code 0.
        baseResponse.setData(alarmInfoResponse.getData().getData().getFailNum() == 0);
        baseResponse.setCode(0);
        return baseResponse;
    }
    // endregion

    // region 获取告警详情信息，告警原因

    /**
     * 获取详细的告警信息详情
     *
     * @param alarmItem 目标告警数据
     */
    @Override
    public Observable<BaseResponse<AlarmDetail>> getAlarmDetail(AlarmItemBase alarmItem) {
        // Sets the format header, fetches the alarm by serial number, then AlarmDetailFunction
        // builds the detail and adds the device node. The caller's alarmItem is updated in place
        // along the way.
        HashMap<String, String> params = new HashMap<>();
        params.put("alarmSerialNo", "" + alarmItem.getSerialNo());
        addAlarmCookie(alarmItem.getFormat());
        Observable<BaseResponse<ElvomexAlarmResponse>> observable = alarmNetApi.getAlarmDetailByMap(params);
        return observable.flatMap(new AlarmDetailFunction(alarmItem, serviceConnector, isSaas));
    }

    /**
     * Same as getAlarmDetail but uses the edge detail endpoint. The DMaaS flag makes the node
     * lookup use queryDomainNodesByKey.
     */
    @Override
    public Observable<BaseResponse<AlarmDetail>> getDmaasAlarmDetail(AlarmItemBase alarmItem) {
        HashMap<String, String> params = new HashMap<>();
        params.put("alarmSerialNo", "" + alarmItem.getSerialNo());
        addAlarmCookie(alarmItem.getFormat());
        Observable<BaseResponse<ElvomexAlarmResponse>> observable = alarmNetApi.getEdgeAlarmDetail(params);
        return observable.flatMap(new AlarmDetailFunction(alarmItem, serviceConnector, isSaas, true));
    }

    /**
     * 获取对应告警原因
     *
     * @param detail 详情信息
     */
    @Override
    public Observable<List<AlarmCauseInfo>> getAlarmCauseInfo(AlarmDetail detail) {
        // The cause lookup needs the alarm id, group id and reason id from an earlier detail call.
        String alarmId = String.valueOf(detail.getAlarmId());
        String alarmGroupId = detail.getAlarmGroupId();
        int reasonId = detail.getReasonId();
        // Without a group id no request is sent; the observable fails at once with a Throwable
        // that has no message.
        if (StringUtils.isEmptySting(alarmGroupId)) {
            AppLogger.error(TAG, "getAlarmCauseInfo, the parameter is incomplete");
            return Observable.error(new Throwable());
        }

        return alarmNetApi.getAlarmCauseInfos(alarmId, alarmGroupId, reasonId);
    }

    /**
     * Returns null instead of an observable, so a caller must check the result before subscribing.
     */
    @Override
    public Observable<BaseResponse<String>> getAlarmMetaData() {
        return null;
    }

    // endregion

    // region Alarm Source Type

    /**
     * 获取当前告警来源分类
     *
     * @return 当前告警来源分类信息
     */
    @Override
    public Observable<BaseResponse<List<AlarmSourceType>>> getAlarmSourceTypeList() {
        Map<String, Object> param = new HashMap<>();
        // Asks for enabled source types, at most 1000, limited to these fields. The field list is
        // sent as JSON that is then URL-encoded.
        final String[] fields = new String[]{
                "domain", "category", "className", "typeId", "displayType", "parentTypeId"
        };
        param.put("enable", true);
        param.put("limit", 1000);

        // If URL encoding fails, the error is logged and the request is sent without a fields
        // entry.
        try {
            param.put("fields", URLEncoder.encode(JsonUtil.objectToJson(fields), "utf-8"));
        } catch (UnsupportedEncodingException ex) {
            AppLogger.error("getAlarmSourceTypeList", "  " + ex.getMessage());
        }

        // The whole parameter map is serialized to one JSON string and passed as a single
        // argument.
        String jsonParam = JsonUtil.objectToJson(param);
        return alarmNetApi.getProductNameInfos(jsonParam).map(AlarmServiceImpl2::toSourceTypeResponse);
    }

    /**
     * 添加告警cookie
     *
     * @param format 格式
     */
    public void addAlarmCookie(String format) {
        // A null or empty format returns without touching the header.
        if (StringUtils.isEmptySting(format)) {
            return;
        }

        // URL-encodes the format as UTF-8 and stores it as the "format" header on the connector's
        // Retrofit wrapper. The wrapper is shared, so the header set here belongs to the
        // connector, not to a single request.
        try {
            String charset = StandardCharsets.UTF_8.name();
            serviceConnector.getRetrofit().putHeader("format", URLEncoder.encode(format, charset));
        } catch (UnsupportedEncodingException e) {
            AppLogger.error("addAlarmCookie", "UnsupportedEncodingException");
        }
    }

    /**
     * Missing data or a missing product list gives a response whose data stays null rather than an
     * empty list.
     */
    public static BaseResponse<List<AlarmSourceType>> toSourceTypeResponse(
            BaseResponse<AlarmSourceTypeBean> alarmSourceType) throws Throwable {
        BaseResponse<List<AlarmSourceType>> sourceTypeResponse = new BaseResponse<>();
        AlarmSourceTypeBean sourceTypeBean = alarmSourceType.getData();
        // Each entry must pass both filters, in order (not the "Platform" domain, then a numeric
        // type id), before it is mapped to a display type and type id pair.
        if (sourceTypeBean != null && sourceTypeBean.getProductNames() != null) {
            sourceTypeResponse.setData(sourceTypeBean.getProductNames().stream()
                    .filter(AlarmServiceImpl2::filterNotPlatform)
                    .filter(AlarmServiceImpl2::filterValidTypeId)
                    .map(AlarmServiceImpl2::mapSourceType)
                    .collect(Collectors.toList()));
        }
        return sourceTypeResponse;
    }

    public static boolean filterNotPlatform(AlarmSourceTypeBean.SourceTypeBean item) {
        return isNotPlatformDomain(item);
    }

    public static boolean filterValidTypeId(AlarmSourceTypeBean.SourceTypeBean item) {
        return hasValidTypeId(item);
    }

    public static AlarmSourceType mapSourceType(AlarmSourceTypeBean.SourceTypeBean item) {
        return toAlarmSourceType(item);
    }

    /**
     * Long.MIN_VALUE is the parse-failure default, so a non-numeric type id is dropped; a type id
     * equal to exactly Long.MIN_VALUE would be dropped too.
     */
    public static boolean hasValidTypeId(AlarmSourceTypeBean.SourceTypeBean item) {
        return Kits.strToLong(item.getTypeId(), Long.MIN_VALUE) != Long.MIN_VALUE;
    }

    /**
     * Objects.equals treats a null domain as not "Platform", so entries with no domain are kept.
     */
    public static boolean isNotPlatformDomain(AlarmSourceTypeBean.SourceTypeBean item) {
        return !Objects.equals(item.getDomain(), "Platform");
    }

    public static AlarmSourceType toAlarmSourceType(AlarmSourceTypeBean.SourceTypeBean item) {
        return new AlarmSourceType(item.getDisplayType(), item.getTypeId());
    }

    // endregion

    // region Helpers

    public final ElvomexAlarmParam buildElvomexParam(AlarmParam alarmParams,
            boolean isHistory, boolean isDMaaS) {
        // DMaaS requests need the fdn as a list and the other endpoints as a plain string. The
        // generic type differs, so the shared fields are filled by fillCommonParams and only fdn
        // is set per branch.
        if (isDMaaS) {
            ElvomexAlarmParam<List<String>> elvomexAlarmParam = new ElvomexAlarmParam<>();
            fillCommonParams(alarmParams, isHistory, elvomexAlarmParam);
            ArrayList<String> arrayList = new ArrayList<>();
            if (!Kits.isEmptySting(alarmParams.getDeviceId())) {
                // Commas are stripped from the device id, so "a,b" is sent as the single entry
                // "ab"; an empty id gives an empty list.
                String deviceId = alarmParams.getDeviceId().replace(",", "");
                arrayList.add(deviceId);
            }
            elvomexAlarmParam.setFdn(arrayList);
            return elvomexAlarmParam;
        } else {
            ElvomexAlarmParam<String> elvomexAlarmParam = new ElvomexAlarmParam<>();
            fillCommonParams(alarmParams, isHistory, elvomexAlarmParam);
            elvomexAlarmParam.setFdn(alarmParams.getDeviceId());
            return elvomexAlarmParam;
        }
    }

    /**
     * Fills the fields shared by every list and count request. Request type is "2" for history and
     * "1" for current, sort order is always descending, and the times are sent as decimal strings,
     * so an unset time of 0 becomes "0".
     */
    @NonNull
    public final <T> void fillCommonParams(AlarmParam alarmParams, boolean isHistory,
            ElvomexAlarmParam<T> elvomexAlarmParam) {
        elvomexAlarmParam.setRequestType(isHistory ? "2" : "1");
        elvomexAlarmParam.setPageCount(alarmParams.getPageCount());
        elvomexAlarmParam.setPageNum(alarmParams.getPageNum());
        elvomexAlarmParam.setLevel(buildLevelString(alarmParams));
        elvomexAlarmParam.setSortType("desc");
        elvomexAlarmParam.setSourceName(alarmParams.getSourceName());
        elvomexAlarmParam.setAlarmSourceType(alarmParams.getAlarmSourceType());
        elvomexAlarmParam.setStartTime(Long.toString(alarmParams.getStartTime()));
        elvomexAlarmParam.setEndTime(Long.toString(alarmParams.getEndTime()));
        // The OSS flag is on when no device is chosen or when the device id is exactly "/".
        elvomexAlarmParam.setDisplayOss(TextUtils.isEmpty(alarmParams.getDeviceId())
                || Objects.equals(alarmParams.getDeviceId(), "/"));
    }

    /**
     * Joins the selected levels in the order 1,2,3,4 and drops the trailing comma. Example: urgent
     * plus minor gives "1,," trimmed to "1,3". With nothing selected the result is "". isAll adds
     * all four on top of any single flags, so urgent plus all gives "1,1,2,3,4".
     */
    public final String buildLevelString(AlarmParam alarmParams) {
        StringBuilder stringBuilder = new StringBuilder();
        if (alarmParams.isUrgent()) {
            stringBuilder.append("1,");
        }
        if (alarmParams.isImportant()) {
            stringBuilder.append("2,");
        }
        if (alarmParams.isMinor()) {
            stringBuilder.append("3,");
        }
        if (alarmParams.isPrompt()) {
            stringBuilder.append("4,");
        }
        if (alarmParams.isAll()) {
            stringBuilder.append("1,2,3,4,");
        }
        String level = stringBuilder.toString();
        // Every appended piece ends with a comma, so cutting one character removes the last
        // separator.
        if (level.length() > 0) {
            level = level.substring(0, level.length() - 1);
        }
        return level;
    }

    /**
     * Works on a clone so the caller's params keep their level filter. After resetting every level
     * and setting isAll, buildLevelString gives "1,2,3,4".
     */
    public final AlarmParam cloneAllLevels(AlarmParam alarmParams) {
        AlarmParam allLevelParams = alarmParams.clone();
        allLevelParams.resetAllLevelStatusToFalse();
        allLevelParams.setAll(true);
        return allLevelParams;
    }

    /**
     * Maps a page to an Alarm: the total becomes the count, and each non-null entry goes through
     * fillAlarmItem. A null list of alarms is treated as empty.
     */
    public final Alarm toAlarm(ElvomexPageResponse<ElvomexAlarmResponse> elvomexAlarmListInfo) {
        Alarm alarmInfo = new Alarm();
        // A null page returns an Alarm with neither list nor count set, unlike toAlarmSafe.
        if (elvomexAlarmListInfo == null) {
            return alarmInfo;
        }
        AlarmCountInfo alarmCountInfo = new AlarmCountInfo(elvomexAlarmListInfo.getTotalCount());
        alarmInfo.setAlarmCountInfo(alarmCountInfo);
        List<AlarmItemBase> alarmItems = new ArrayList<>();
        for (ElvomexAlarmResponse elvomexAlarmInfo : OptionalListUtil
                .orElseEmptyList(Optional.ofNullable(elvomexAlarmListInfo.getAlarms()))) {
            if (elvomexAlarmInfo != null) {
                alarmItems.add(fillAlarmItem(elvomexAlarmInfo, new AlarmItemBase()));
            }
        }
        alarmInfo.setAlarmList(alarmItems);
        return alarmInfo;
    }

    /**
     * Maps per-level counts. A null body gives a count built from 0, so a missing reply still
     * yields a response instead of an error.
     */
    @NonNull
    public final BaseResponse<AlarmCountInfo> toAlarmCountInfo(
            BaseResponse<ElvomexAlarmCount> elvomexAlarmCountInfo) {
        ElvomexAlarmCount elvomexAlarmCount = elvomexAlarmCountInfo.getData();
        if (elvomexAlarmCount == null) {
            return new BaseResponse<>(new AlarmCountInfo(0));
        }
        AlarmCountInfo alarmCountInfo = new AlarmCountInfo(elvomexAlarmCount.getCritical(),
                elvomexAlarmCount.getMajor(), elvomexAlarmCount.getMinor(), elvomexAlarmCount.getWarning());
        return new BaseResponse<>(alarmCountInfo);
    }

    /**
     * Copies one list entry into the given item and returns that same item, so a subclass instance
     * can be filled.
     */
    @io.reactivex.rxjava3.annotations.NonNull
    public final <T extends AlarmItemBase> T fillAlarmItem(ElvomexAlarmResponse alarmInfo,
            @io.reactivex.rxjava3.annotations.NonNull T alarmItemBase) {
        alarmItemBase.setClearState(alarmInfo.isClearState());
        // The server level is one higher than the item level: server 1 becomes item level 0.
        alarmItemBase.setLevel(alarmInfo.getLevel() - 1);
        alarmItemBase.setName(alarmInfo.getAlarmName());
        alarmItemBase.setOccurTime(alarmInfo.getOccurrenceTime());
        // Long.parseLong throws NumberFormatException on a non-numeric serial number, which fails
        // the whole page mapping.
        alarmItemBase.setSerialNo(Long.parseLong(alarmInfo.getSerialNo()));
        alarmItemBase.setAckState(alarmInfo.isConfirmState());
        alarmItemBase.setClearState(alarmInfo.isClearState());
        alarmItemBase.setAlarmSource(alarmInfo.getSourceName());
        alarmItemBase.setEndTime(alarmInfo.getClearedTime());
        alarmItemBase.setAlarmDomain(alarmInfo.getDomain());
        alarmItemBase.setClearDateTime(alarmInfo.getClearDateTime());
        alarmItemBase.setFirstOccurDateTime(alarmInfo.getFirstOccurDateTime());
        alarmItemBase.setOccurDateTime(alarmInfo.getOccurDateTime());
        alarmItemBase.setLatestOccurDateTime(alarmInfo.getLatestOccurDateTime());
        alarmItemBase.setNeDN(alarmInfo.getNeDN());
        return alarmItemBase;
    }

    /**
     * Same mapping as toAlarm, except that a null page gives an empty list and a zero count, so
     * callers can read both without null checks.
     */
    public final Alarm toAlarmSafe(ElvomexPageResponse<ElvomexAlarmResponse> elvomexAlarmListInfo) {
        Alarm alarmInfo = new Alarm();
        if (elvomexAlarmListInfo == null) {
            alarmInfo.setAlarmList(new ArrayList<>());
            alarmInfo.setAlarmCountInfo(new AlarmCountInfo(0));
            return alarmInfo;
        }
        AlarmCountInfo alarmCountInfo = new AlarmCountInfo(elvomexAlarmListInfo.getTotalCount());
        alarmInfo.setAlarmCountInfo(alarmCountInfo);
        List<AlarmItemBase> alarmItems = new ArrayList<>();
        for (ElvomexAlarmResponse elvomexAlarmInfo : OptionalListUtil
                .orElseEmptyList(Optional.ofNullable(elvomexAlarmListInfo.getAlarms()))) {
            if (elvomexAlarmInfo != null) {
                alarmItems.add(fillAlarmItem(elvomexAlarmInfo, new AlarmItemBase()));
            }
        }
        alarmInfo.setAlarmList(alarmItems);
        return alarmInfo;
    }

    /**
     * flatMap step for the detail calls. It builds an AlarmDetail from the alarm reply, updates
     * the caller's alarm item in place, then looks up the device node through the site API and
     * attaches it. One instance serves one request, since it holds that request's item.
     */
    public static class AlarmDetailFunction implements
            Function<
                    BaseResponse<ElvomexAlarmResponse>,
                    ObservableSource<BaseResponse<AlarmDetail>>> {
        /**
         * Chooses queryDomainNodesByKey when true, and queryDomainNode when false.
         */
        public boolean isDmaas = false;

        public final AlarmItemBase alarmItem;

        public final ElvomexServiceConnector connector;

        public final boolean isSaas;

        /**
         * Keeps a reference to the caller's item rather than a copy, so the updates in apply and
         * attachNodeDetail are visible to the caller.
         */
        public AlarmDetailFunction(AlarmItemBase alarmItem, ElvomexServiceConnector connector, boolean isSaas) {
            this.alarmItem = alarmItem;
            this.connector = connector;
            this.isSaas = isSaas;
        }

        /**
         * Delegates to the three-argument constructor, then sets the DMaaS flag.
         */
        public AlarmDetailFunction(AlarmItemBase alarmItem, ElvomexServiceConnector connector, boolean isSaas,
                boolean isDmaas) {
            this(alarmItem, connector, isSaas);
            this.isDmaas = isDmaas;
        }

        /**
         * Turns a failed node lookup into an empty response, so the zip with the detail still
         * emits and the detail is returned without equipment info.
         */
        public static BaseResponse emptyOnError(Throwable throwable) throws Throwable {
            return new BaseResponse<>();
        }

        public static BaseResponse emptyDetailOnErrorAlt(Throwable throwable) {
            return new BaseResponse<>();
        }

        public static BaseResponse emptyOnErrorAlt2(Throwable throwable) throws Throwable {
            return new BaseResponse<>();
        }

        public static BaseResponse emptyDetailOnError(Throwable throwable) {
            return new BaseResponse<>();
        }

        /**
         * Uses the first node of a list reply; an empty list returns the detail unchanged.
         */
        public static BaseResponse attachEquipInfo(BaseResponse queryResponse,
                AlarmDetail detail) throws Throwable {
            if (Kits.isEmpty((Collection<?>) queryResponse.getData())) {
                return new BaseResponse<>(detail);
            }

            DomainNode deviceNode = ((List<DomainNode>) queryResponse.getData()).get(0);
            // Normalizes the device-node flag: null or true become true, and only an explicit
            // false stays false.
            deviceNode.setDomainIsDevNode(deviceNode.getDomainIsDevNode() != null
                    && !deviceNode.getDomainIsDevNode() ? false : true);
            // A connected node with a positive alarm status is shown as "alarmed".
            // Integer.parseInt throws on a missing or non-numeric alarm status.
            if ("connected".equalsIgnoreCase(deviceNode.getStatus())
                    && Integer.parseInt(deviceNode.getAlarmStatus()) > 0) {
                deviceNode.setStatus("alarmed");
            }

            detail.setEquipInfo(deviceNode);
            return new BaseResponse<>(detail);
        }

        /**
         * Copies the reply's text, times, ids and location into a new detail, settles the domain,
         * updates the caller's item, then chains the node lookup.
         */
        @Override
        public ObservableSource<BaseResponse<AlarmDetail>> apply(
                BaseResponse<ElvomexAlarmResponse> alarmInfoResponse) throws Throwable {
            // A null reply or body becomes an error response with code -1 and an empty message, so
            // no node lookup happens.
            if (alarmInfoResponse == null || alarmInfoResponse.getData() == null) {
                return ResponseFactory.errorResponse(-1, "");
            }

            ElvomexAlarmResponse response = alarmInfoResponse.getData();
            AlarmDetail detail = new AlarmDetail();
            detail.setReason(response.getCause());
            detail.setSuggestion(response.getSuggestion());
            detail.setClearDateTime(response.getClearDateTime());
            detail.setFirstOccurDateTime(response.getFirstOccurDateTime());
            detail.setOccurDateTime(response.getOccurDateTime());
            detail.setLatestOccurDateTime(response.getLatestOccurDateTime());
            detail.setType(response.getType());
            detail.setAlarmId(response.getAlarmId());
            detail.setClearedTime(response.getClearedTime());
            detail.setDeviceLocationDetail(response.getDeviceLocationDetail());
            detail.setAlarmGroupId(response.getAlarmGroupId());
            detail.setReasonId(response.getReasonId());
            AlarmItemBase alarmItem = this.alarmItem;
            // Keeps the longer of the server domain and the item's domain, and on a tie keeps the
            // item's. Example: server "Site" and item "Site/Dev1" keep "Site/Dev1". Null and empty
            // both count as "".
            String domain1 = response.getDomain();
            String domain2 = alarmItem.getAlarmDomain();
            if (TextUtils.isEmpty(domain1)) {
                domain1 = "";
            }
            if (TextUtils.isEmpty(domain2)) {
                domain2 = "";
            }
            response.setDomain(domain1.length() > domain2.length() ? domain1 : domain2);

            // 补全AlarmItem的信息
            alarmItem.setLevel(response.getLevel() - 1);
            // The item takes the settled domain along with level, ack and clear state, name and
            // occur time from the reply.
            alarmItem.setAlarmDomain(response.getDomain());
            alarmItem.setAckState(response.isConfirmState());
            alarmItem.setClearState(response.isClearState());
            alarmItem.setName(response.getAlarmName());
            alarmItem.setOccurTime(response.getOccurrenceTime());

            // The caller's flatMap gets the node lookup observable, which emits the finished
            // detail.
            return queryNodeDetail(response, detail);
        }

        /**
         * Fetches the device node and zips it with the detail. onErrorReturn runs first, so a
         * failed lookup still produces one detail. The DMaaS path keys on the NE DN. The other
         * path uses the NE DN for SaaS or an "edge_data_center" connection, and the MO DN
         * otherwise.
         */
        public final Observable<BaseResponse<AlarmDetail>> queryNodeDetail(ElvomexAlarmResponse response,
                AlarmDetail detail) {
            if (isDmaas) {
                return (Observable<BaseResponse<AlarmDetail>>) connector.getService(SiteApi.class)
                        .queryDomainNodesByKey(response.getNeDN())
                        .onErrorReturn(AlarmDetailFunction::emptyOnError)
                        .zipWith(Observable.just(detail),
                                new AlarmDetailCombiner());
            } else {
                return (Observable<BaseResponse<AlarmDetail>>) connector.getService(SiteApi.class)
                        .queryDomainNode(isSaas || "edge_data_center".equals(getEdgeDomainType())
                                ? response.getNeDN() : response.getMoDN())
                        .onErrorReturn(AlarmDetailFunction::emptyOnErrorAlt2)
                        .zipWith(Observable.just(detail),
                                (node, nodeDetail) -> attachNodeDetail((BaseResponse) node, (AlarmDetail) nodeDetail));
            }
        }

        /**
         * Sets the node as equipment info even when it is null, then appends "/" and the node name
         * to the item's domain unless the domain already ends with it. Example: "Site1" with node
         * "Dev" becomes "Site1/Dev", and a second call leaves it unchanged.
         */
        public final BaseResponse attachNodeDetail(BaseResponse queryResponse,
                AlarmDetail detail) throws Throwable {
            // The cast assumes the single-node reply; the empty response from emptyOnErrorAlt2
            // gives a null node here.
            DomainNode domainNode = (DomainNode) queryResponse.getData();
            detail.setEquipInfo(domainNode);
            String nodeName = domainNode == null ? "" : domainNode.getNodeName();
            String domain = alarmItem.getAlarmDomain();
            if (!StringUtils.isEmptySting(domain) && !StringUtils.isEmptySting(nodeName)) {
                if (!domain.endsWith(nodeName)) {
                    domain += "/" + nodeName;
                    // 告警域拼接 /设备名称
                    alarmItem.setAlarmDomain(domain);
                }
            }

            return new BaseResponse<>(detail);
        }

        /**
         * Reads the connection type from the connector's parameters. A null connector, missing
         * parameters or an unmapped value give "", which routes the lookup to the MO DN unless
         * SaaS is on.
         */
        public final String getEdgeDomainType() {
            return (String) Optional.ofNullable(connector)
                    .map(ElvomexServiceConnector::getConnParam)
                    .map(new ConnParamSummaryMapper())
                    .orElse("");
        }
    }

    /**
     * 校验告警列表响应
     *
     * @param listResponse 告警列表查询响应
     * @return 数据或告警列表为空时返回错误，否则返回原响应
     * @throws Throwable 运行异常
     */
    public static ObservableSource checkAlarmListResponse(BaseResponse listResponse) {
        // Requires the data to be an AlarmNewBaseEntity with non-null hits; anything else becomes
        // an error observable.
        if (listResponse.getData() != null && ((AlarmNewBaseEntity) listResponse.getData()).getHits() != null) {
            return Observable.just(listResponse);
        }
        return ServiceErrors.errorResult("empty response");
    }

    /**
     * Concrete subclass that fixes the generic page type so Jackson can read the nested
     * ElvomexPageResponse of ElvomexAlarmResponse, which a plain Class cannot express.
     */
    public static class AlarmPageTypeReference extends BaseTypeReference<
            ElvomexPageResponse<ElvomexAlarmResponse>> {}

    /**
     * Same target type as AlarmPageTypeReference; mapHistoryAlarm uses it.
     */
    public static class AlarmPageTypeReferenceAlt extends BaseTypeReference<
            ElvomexPageResponse<ElvomexAlarmResponse>> {}

    // endregion
}
