/*
 * Fetches live monitoring data over HTTP and returns it as RxJava observables of
 * BaseResponse-wrapped devices, KPI groups, user state and electronic labels. The Retrofit
 * services come from the connector passed to the constructor. Most methods send one query type,
 * then turn the raw text reply (pipe, tilde or caret separated, or JSON) into model objects with a
 * parser in this class. When the first observable errors, they switch to another query type or
 * endpoint. KPI group queries page through type 20 requests until a reply is marked finished, and
 * fall back to a type 3 definition request followed by a type 4 value request, whose results are
 * merged. The only mutable state is requestSeq, the counter sent with user-state requests.
 */
package app.converters;

import android.text.Html;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.alarm.active.ArrayListSupplier;
import app.bin.util.ResponseParseUtils;
import app.charge.signal.DeviceListHelper;
import app.charge.signal.LiveSiteConfigHelper;
import app.device.DeviceApi;
import format.ExceptionFormatter;
import app.synerel.util.ElabelDataUtil;
import app.synerel.util.HttpDeviceParseUtil;
import app.http.retrofit.HttpServiceConnector;
import app.iot.signal.FeatureUtils;
import app.log.AppLogger;
import app.mapper.ListResponseFactory;
import app.monitor.ups.ResponseFactory;
import retrofit2.Response;
import app.opensite.util.WirelessNetworkUtil;
import app.opensite2.SizeTextUtil;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observable;
import app.startup.OptionalListUtil;
import app.viewmodel.DeviceTypeIdMapper;
import app.viewmodel.NonNullDeviceFilter;
import app.webapi.FileApi;
import app.webapi.MonitorApi;
import app.webapi.MonitorQueryApi;
import app.webapi.SystemSettingsApi;

import com.velrotia.app.base.appinfo.AppUtils;
import com.velrotia.app.base.bean.ElabelBean;
import com.velrotia.app.base.constant.LiveConstants;
import com.velrotia.app.base.util.CodexUtils;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.HashMapPairUtils;
import com.velrotia.app.base.util.JsonUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.base.util.ThrowableMessageUtils;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.configmanager.bean.OpenSiteParamBean;
import com.velrotia.app.platform.monitormanager.Device;
import com.velrotia.app.platform.monitormanager.KpiGroup;
import com.velrotia.app.platform.monitormanager.KpiInfo;
import com.velrotia.app.platform.usermanager.bean.UserParam;
import com.velrotia.app.platform.usermanager.bean.UserState;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 实时数据获取-监控服务
 */
public class LiveHttpMonitorService implements DeviceApi {
    public static final String TAG = "LiveHttpMonitorService";
    public static final String TYPE_20 = "20";
    public static final String TYPE_4 = "4";
    public static final String TYPE_3 = "3";
    public static final String TYPE_0 = "0";
    /**
     * Reply body that the KPI parsers treat as a failed request, alongside an empty reply.
     */
    public static final String ERR_RESULT = "ERR";
    /**
     * JSON key read by isResponseFinished; a non-zero value ends type 20 paging.
     */
    public static final String IS_FINISHED_KEY = "isfinished";
    public static final String NA_VALUE = "NA";
    /**
     * HTML-encoded form of "N/A"; normalizeSigValue maps it to NA_SLASH, ignoring case.
     */
    public static final String ENCODED_NA_SLASH = "N&#47;A";
    /**
     * Encoded carriage return that parseKpiType4 strips from signal values before normalization.
     */
    public static final String ENCODED_CR = "&#13;";
    public static final String UNIT_MB = "MB";
    public static final String DIAL_MODEM_TYPE = "DIAL_MODEM";
    public static final String TYPE_1 = "1";
    public static final String SIM_TYPE = "SIM";
    public static final String NA_SLASH = "N/A";
    /**
     * toggleWink sends a wink request only when the normalized device type equals this value.
     */
    public static final String DEVICE_TYPE_32770 = "32770";
    public static final String SIGNAL_ID_8197 = "8197";
    /**
     * Built once in the constructor; the device, KPI and user-state queries go through this
     * service.
     */
    public final MonitorQueryApi monitorApi;

    public final HttpServiceConnector connector;

    /**
     * Shared by every getUserState call on this instance; it is advanced before each request and
     * wraps back to 1.
     */
    public int requestSeq = 1;

    /**
     * Service used for the system-info (type 15) and signal-rename requests behind the
     * electronic-label methods.
     */
    public final FileApi commonApi;

    /**
     * Creates both Retrofit services once. The connector is kept because later calls read its
     * feature flags and user parameters, and create MonitorApi and SystemSettingsApi services on
     * demand.
     */
    public LiveHttpMonitorService(HttpServiceConnector connector) {
        this.connector = connector;
        this.monitorApi = connector.getRetrofit().createService(MonitorQueryApi.class);
        this.commonApi = connector.getRetrofit().createService(FileApi.class);
    }

    @Override
    public Observable<BaseResponse<Device>> getDevice(@NonNull String devId) {
        return getMonitorDevices(TYPE_0, 0).map(deviceList -> findDeviceByIdInList(devId, deviceList));
    }

    /**
     * Sends a type 0 query with six empty parameters to the business endpoint and parses the reply
     * into a device tree sorted by slot. If that observable errors for any reason, the same map is
     * sent to getMonitorInfo and parsed without the null check.
     */
    public final Observable<List<Device>> getMonitorDevices(@NonNull String devFatherId, int devType) {
        ArrayMap<String, String> param = new ArrayMap<>();
        param.put("type", "0");
        param.put("para1", "");
        param.put("para2", "");
        param.put("para3", "");
        param.put("para4", "");
        param.put("para5", "");
        param.put("para6", "");
        // fetchBusinessDevicesChecked throws when the tree cannot be built, so a bad reply body
        // reaches the fallback through the same path as a transport error.
        return monitorApi.getBusinessMonitorInfo(param)
                .map(result -> fetchBusinessDevicesChecked(devFatherId, devType, result))
                .onErrorResumeNext(throwable -> fallbackBusinessDevicesRx(param, devFatherId, devType, throwable));
    }

    @Override
    public Observable<BaseResponse<List<KpiGroup>>> getKpiGroupsByDevice(@NonNull String deviceId,
                                                                         @NonNull String deviceTypeId) {
        // zip emits only after both sources emit, and it errors if either one errors. For device
        // types other than 32770, toggleWink returns an immediate -1 response instead of an error,
        // so the KPI result still gets through. How the two results are combined is decided by
        // ResponseSelectOperator.
        Observable<BaseResponse<List<KpiGroup>>> kpiGroupAfterResponse = getKpiGroupsForDevice(deviceId, deviceTypeId);
        Observable<BaseResponse<Integer>> winkGroupAfterResponse = toggleWink(deviceId, deviceTypeId, true);
        return Observable.zip(kpiGroupAfterResponse, winkGroupAfterResponse, new ResponseSelectOperator());
    }

    /**
     * Paging starts at group index 0 with no accumulated list. Any error during paging, including
     * a failed page in the middle, switches to the type 3 / type 4 path. ResponseDataExtractor is
     * applied to the result of whichever path succeeds.
     */
    public final Observable<BaseResponse<List<KpiGroup>>> getKpiGroupsForDevice(@NonNull String devId,
                                                                                 @NonNull String devTypeId) {
        return requestKpiGroupsPage(null, devId, devTypeId, 0)
                .onErrorResumeNext(throwable -> fallbackKpiGroupsByIdsRx(devId, devTypeId, throwable))
                .map(new ResponseDataExtractor());
    }

    /**
     * Requests one type 20 page. The flatMap either wraps the accumulated list or calls this
     * method again with the next start index, so each further page adds one nested request. Null
     * ids make buildType20Params throw here, on the caller's thread, on the first call; on later
     * pages the exception surfaces inside the flatMap as an error.
     */
    public final Observable<BaseResponse<List<KpiGroup>>> requestKpiGroupsPage(
            @Nullable final List<KpiGroup> retraceKpiGroupList, String deviceId, String deviceTypeId,
            int groupIndex) {
        AppLogger.info(TAG, "requestMonitorInfoForType20 getMonitorInfo deviceId = " + deviceId
                + " deviceTypeId = " + deviceTypeId);
        return monitorApi.getMonitorInfo(buildType20Params(deviceId, deviceTypeId, groupIndex))
                .flatMap(requestResult -> getKpiGroupsByType20Rx(retraceKpiGroupList, deviceId, deviceTypeId,
                        requestResult));
    }

    @Override
    public Observable<BaseResponse<List<Device>>> getDevicesByType(String deviceTypeId, String smuVersionCode) {
        if (hasEquipModelFeature()) {
            return monitorApi.getBusinessMonitorInfo(WirelessNetworkUtil.buildQueryParams(hasEquipModelFeature()))
                    .map(result -> queryDeviceIds(deviceTypeId, result))
                    .map(new RelayListFunction());
        } else {
            return monitorApi.getMonitorInfo(WirelessNetworkUtil.buildQueryParams(hasEquipModelFeature()))
                    .map(new PrefixSuffixFunction(deviceTypeId, smuVersionCode))
                    .map(new RelayListFunction());
        }
    }

    @Override
    public Observable<BaseResponse<List<KpiGroup>>> getKpiGroups() {
        if ("24".equals(connector.getSupportFeature().getConnDeviceType())) {
            AppLogger.info(TAG, "getHomePageSiteKpi,request charge host site info");
            return getKpiGroupsByDevice("20520", "45634");
        }
        String smuType = connector.getSupportFeature().getConnDeviceType();
        AppLogger.info(TAG, "getHomePageSiteKpi,request other device site info. smuType = " + smuType);
        String deviceId;
        String deviceTypeId;
        String fallbackDeviceId;
        String fallbackDeviceTypeId;
        if ("6".equalsIgnoreCase(smuType) || FeatureUtils.isVersion30Legacy()) {
            deviceId = "1";
            deviceTypeId = "32769";
            fallbackDeviceId = "3958";
            fallbackDeviceTypeId = "33284";
        } else {
            deviceId = "3958";
            deviceTypeId = "33284";
            fallbackDeviceId = "1";
            fallbackDeviceTypeId = "32769";
        }
        // The fallback ignores the throwable and runs the full query again, wink request included.
        // An error from that second attempt reaches the subscriber.
        return getKpiGroupsByDevice(deviceId, deviceTypeId)
                .onErrorResumeNext(throwable -> fallbackKpiGroupsNew(fallbackDeviceId, fallbackDeviceTypeId, throwable));
    }

    @Override
    public Observable<BaseResponse<List<KpiGroup>>> getAllKpiGroups() {
        boolean isSiteFamily = AppUtils.isSiteFamily();
        if (isSiteFamily) {
            return getSiteKpiFallback();
        }
        ArrayMap<String, String> param = new ArrayMap<>();
        param.put("type", TYPE_0);
        param.put("para1", "");
        param.put("para2", "");
        param.put("para3", "");
        Observable<BaseResponse<List<KpiGroup>>> monitorHomeInfoNew = monitorApi.getMonitorInfoByPara(param)
                .map(result -> parseKpiGroupListNew(TYPE_0, result));
        return monitorHomeInfoNew.onErrorResumeNext(this::fallbackHomeInfoRx);
    }

    /**
     * Same two sources as getAllKpiGroups in the opposite order. The caret-format parser throws on
     * malformed text, and that error sends the request to the type 0 JSON query.
     */
    public final Observable<BaseResponse<List<KpiGroup>>> getSiteKpiFallback() {
        return monitorApi.getHomeStatusInfo().map(result -> parseKpiGroupsWrapperRx(result))
                .onErrorResumeNext(throwable -> fallbackHomeKpiRx(throwable));
    }

    /**
     * The first argument is passed on as the device id and the second as the device type id. The
     * throwable is not used.
     */
    public final ObservableSource fallbackKpiGroupsNew(String type, String para, Throwable throwable) throws Throwable {
        return getKpiGroupsByDevice(type, para);
    }

    /**
     * Logs the failure and then sends the type 0 JSON query. Its result is wrapped so that a null
     * or empty list becomes a -1 response rather than an error.
     */
    public final ObservableSource fallbackHomeKpiRx(Throwable throwable) throws Throwable {
        AppLogger.error(TAG,
                ThrowableMessageUtils.appendMessage(throwable, new StringBuilder("getKpiGroupListWrapper throwable: ")));
        ArrayMap<String, String> param = new ArrayMap<>();
        param.put("type", TYPE_0);
        param.put("para1", "");
        param.put("para2", "");
        param.put("para3", "");
        return monitorApi.getMonitorInfoByPara(param).map(result -> parseKpiGroupsNewWrapper(TYPE_0, result));
    }

    /**
     * A null or empty list gives code -1. This is a normal emission, so no fallback runs after it.
     */
    public final BaseResponse<List<KpiGroup>> parseKpiGroupsWrapperRx(String result) throws Throwable {
        List<KpiGroup> response = parseKpiGroupsType0(result);
        AppLogger.info(TAG, SizeTextUtil.buildSizeText(response, new StringBuilder("getKpiGroupListWrapper size: ")));
        if (CollectionUtil.isEmpty(response)) {
            return new BaseResponse<>(-1, "");
        }
        return new BaseResponse<>(response);
    }

    /**
     * Same null and empty handling as parseKpiGroupsWrapperRx, for the JSON format.
     */
    public final BaseResponse<List<KpiGroup>> parseKpiGroupsNewWrapper(String type, String result) throws Throwable {
        List<KpiGroup> response = parseKpiGroupsNew(result, type);
        AppLogger.info(TAG, SizeTextUtil.buildSizeText(response, new StringBuilder("getKpiGroupListWrapper size: ")));
        if (CollectionUtil.isEmpty(response)) {
            return new BaseResponse<>(-1, "");
        }
        return new BaseResponse<>(response);
    }

    /**
     * The type argument reaches parseSigInfoList as devType; "0" keeps only signals that have a
     * name.
     */
    public final BaseResponse<List<KpiGroup>> parseKpiGroupListNew(String type, String result) throws Throwable {
        List<KpiGroup> response = parseKpiGroupsNew(result, type);
        if (response == null) {
            throw new IllegalStateException("getKpiGroupList(), getMonitorHomeInfoNew[type=20], request failed");
        }
        return new BaseResponse<>(response);
    }

    /**
     * Only null becomes -1; an empty list is returned as a successful response. This differs from
     * parseKpiGroupsWrapperRx, which also rejects empty lists.
     */
    public final BaseResponse<List<KpiGroup>> parseKpiType0Response(String result) throws Throwable {
        List<KpiGroup> response = parseKpiGroupsType0(result);
        if (response == null) {
            return new BaseResponse<>(-1, "");
        }
        return new BaseResponse<>(response);
    }

    @Override
    public Observable<BaseResponse<Integer>> addDevice(@Nullable Map<String, String> params) {
        if (params == null) {
            return Observable.just(errorIntResponse());
        }
        String devId = params.get("device_id");
        String devTypeId = params.get("device_type_id");
        return toggleWink(devId, devTypeId, false);
    }

    @Override
    public Observable<BaseResponse<List<Device>>> getDeviceList() {
        return Observable.defer(this::loadDeviceListRx);
    }

    /**
     * Fetches devices filtered by type "0" and the alarm-config device list in parallel. The two
     * responses are combined by MergeResponsesFunction, which runs only after both have emitted.
     */
    public final ObservableSource loadDeviceListRx() throws Throwable {
        Observable<BaseResponse<List<Device>>> businessMonitor = getDevicesByTypeId(TYPE_0);
        Observable<BaseResponse<List<Device>>> deviceTypes = requestDeviceTypes();
        return Observable.zip(businessMonitor, deviceTypes, new MergeResponsesFunction());
    }

    /**
     * Creates a MonitorApi service on every call and requests the alarm configuration with
     * arguments "1" and "". The reply text is turned into a device list by StringToResultMapper.
     */
    public final Observable<BaseResponse<List<Device>>> requestDeviceTypes() {
        return connector.getRetrofit().createService(MonitorApi.class)
                .getAlarmCfg("1", "")
                .map(new StringToResultMapper());
    }

    @Override
    public Observable<BaseResponse<List<Device>>> getDevicesByTypeId(@NonNull String devTypeId) {
        String typeId = devTypeId;
        if (devTypeId.toLowerCase(Locale.ENGLISH).contains("0x")) {
            typeId = String.valueOf(StringUtils.strToInt(devTypeId));
        }
        final String devTypeIdRef = typeId;
        return getMonitorDevices(TYPE_0, 0).map(requestDeviceList -> filterDevicesByType(devTypeIdRef, requestDeviceList));
    }

    @Override
    public Observable<BaseResponse<List<Device>>> getDevicesByTypeIds(@NonNull List<String> devTypeId) {
        if (CollectionUtil.isEmpty(devTypeId)) {
            return ResponseFactory.errorResponse(-1, "");
        }
        List<String> typeIds = (List<String>) devTypeId.stream()
                .map(new StringResultFunction())
                .collect(Collectors.toList());
        return getMonitorDevices(TYPE_0, 0).map(requestDeviceList -> mergeDeviceLists(typeIds, requestDeviceList));
    }

    @Override
    public Observable<BaseResponse<List<Device>>> getDevicesPage(@NonNull String devFatherId, int scope) {
        return getMonitorDevices(devFatherId, scope).map(new ListToResultMapper());
    }

    @Override
    public Observable<List<ElabelBean>> getElabelList() {
        return getSystemInfo().map(new BaseResponseToResultMapper())
                .flatMap(new ArrayListToResultMapper());
    }

    @Override
    public Observable<BaseResponse<String>> renameSignal(String equipId, String sigId, String equipName,
                                                          String sigName) {
        Map<String, String> map = HashMapPairUtils.createPairMap("equipId", equipId, "equipName", equipName);
        map.put("sigId", sigId);
        map.put("sigName", sigName);
        return commonApi.getElableInfo(map)
                .map(new RecordProcessFunction());
    }

    @Override
    public Observable<BaseResponse<UserState>> getUserState() {
        ArrayMap<String, String> param = new ArrayMap<>();
        param.put("type", TYPE_0);
        UserParam userParam = connector.getUserParam();
        if (userParam != null) {
            param.put("userId", userParam.getUserId());
            param.put("username", userParam.getUserName());
        }
        // Advances the counter before it is sent, so the first call sends 2. Sent values run up to
        // 65536; the call after that sends 1, because 65536 is greater than 65535.
        requestSeq = requestSeq > 65535 ? 1 : requestSeq + 1;
        param.put("number", requestSeq + "");
        return monitorApi.requestUserState(param).map(this::parseUserStateRx);
    }

    /**
     * Reuses the param map built by getMonitorDevices unchanged. The unchecked parser does not
     * throw on a null tree, so a failure here is not retried.
     */
    public final ObservableSource fallbackBusinessDevicesRx(ArrayMap<String, String> param, String devFatherId, int devType,
                                                     Throwable throwable) throws Throwable {
        AppLogger.error(TAG, ThrowableMessageUtils.appendMessage(throwable,
                new StringBuilder("An exception occurred when call 'getBusinessMonitorInfo()', the message is: ")));
        return monitorApi.getMonitorInfo(param)
                .map(response -> fetchBusinessDevicesUnchecked(devFatherId, devType, response));
    }

    /**
     * Type 3 returns group and signal definitions and type 4 returns values. flatMap sends the
     * type 4 request only after the type 3 reply has been parsed without throwing.
     */
    public final ObservableSource fallbackKpiGroupsByIdsRx(String devId, String devTypeId, Throwable throwable)
            throws Throwable {
        AppLogger.error(TAG, ThrowableMessageUtils.appendMessage(throwable,
                new StringBuilder("An exception occurred when call 'getKpiGroupListByIds()', the message is: ")));
        return monitorApi.getMonitorInfo(buildMonitorParams("3", devId, devTypeId))
                .map(this::parseKpiType3Rx)
                .flatMap(type3Result -> fallbackKpiType4Rx(devId, devTypeId, type3Result));
    }

    public final ObservableSource fallbackKpiType4Rx(String devId, String devTypeId, List<KpiGroup> type3Result)
            throws Throwable {
        return monitorApi.getMonitorInfo(buildMonitorParams("4", devId, devTypeId))
                .map(responseStr -> parseKpiType4Rx(type3Result, responseStr));
    }

    /**
     * Empty, "ERR" and "0" replies all throw. The whole fallback chain then errors, because no
     * further fallback exists.
     */
    public final List<KpiGroup> parseKpiType3Rx(String responseStr) throws Throwable {
        AppLogger.debug(TAG, "requestMonitorInfoForType20 getMonitorInfo type = 3, result = " + responseStr);
        if (TextUtils.isEmpty(responseStr) || ERR_RESULT.equals(responseStr) || "0".equals(responseStr)) {
            AppLogger.error(TAG, "requestMonitorInfoForType20 getMonitorInfo type = 3, result = "
                    + responseStr);
            throw new IllegalStateException("getKpiGroupListByIds(), getMonitorInfo[type=3], request failed");
        }
        return getKpiGroupsByIds(responseStr);
    }

    /**
     * Unlike type 3, a "0" reply is not rejected here. The type 3 groups passed in are merged with
     * the parsed values.
     */
    public final BaseResponse parseKpiType4Rx(List<KpiGroup> type3GroupList, String responseStr) throws Throwable {
        AppLogger.debug(TAG, "requestMonitorInfoForType20 getMonitorInfo type = 4, result = " + responseStr);
        if (TextUtils.isEmpty(responseStr) || ERR_RESULT.equals(responseStr)) {
            AppLogger.error(TAG, "requestMonitorInfoForType20 getMonitorInfo type = 4, result = "
                    + responseStr);
            throw new IllegalStateException("getKpiGroupListByIds(), getMonitorInfo[type=4], request failed");
        }
        return new BaseResponse<>(mergeKpiGroups(type3GroupList, parseKpiType4(responseStr)));
    }

    /**
     * A null or empty reply gives -1; any other text goes to parseUserState.
     */
    public final BaseResponse parseUserStateRx(String resp) throws Throwable {
        AppLogger.debug(TAG, "getUserState getUserState resp = " + resp);
        if (resp != null && !resp.isEmpty()) {
            return new BaseResponse<>(parseUserState(resp));
        }
        return new BaseResponse<>(-1, "");
    }

    public final BaseResponse<Integer> errorIntResponse() {
        return new BaseResponse<>(-1, "");
    }

    /**
     * Type 15 query with five empty parameters. ResponseToResultMapper converts the raw response.
     */
    public final Observable<BaseResponse<String>> getSystemInfo() {
        Map<String, String> param = HashMapPairUtils.createPairMap("type", "15", "para1", "");
        param.put("para2", "");
        param.put("para3", "");
        param.put("para4", "");
        param.put("para5", "");
        return commonApi.getElableTip(param)
                .map(new ResponseToResultMapper());
    }

    /**
     * Logs the JSON query failure and reads the home status text instead. Only a null parse result
     * becomes -1.
     */
    public final ObservableSource fallbackHomeInfoRx(Throwable throwable) throws Throwable {
        AppLogger.error(TAG,
                ThrowableMessageUtils.appendMessage(throwable,
                        new StringBuilder("An exception occurred when call 'getMonitorHomeInfoNew()', the message is: ")));
        return monitorApi.getHomeStatusInfo().map(this::parseKpiType0Response);
    }

    /**
     * Accumulates pages. removeAll followed by addAll means a group that compares equal under
     * KpiGroup.equals to a newly parsed one is replaced by the new copy, appended at the end.
     * Example: pages A,B then B',C, with B equal to B', give A,B',C. A reply that is not finished
     * triggers a request starting at the last group index it reported.
     */
    public final ObservableSource getKpiGroupsByType20Rx(List<KpiGroup> retraceKpiGroupList, String deviceId,
                                                  String deviceTypeId, String requestResult) throws Throwable {
        if (TextUtils.isEmpty(requestResult) || ERR_RESULT.equals(requestResult)) {
            throw new IllegalStateException("getKpiGroupListByIds(), getMonitorInfo[type=20], request failed");
        }
        List<KpiGroup> retraceList = retraceKpiGroupList;
        if (retraceList == null) {
            retraceList = new ArrayList<>();
        }
        List<KpiGroup> kpiGroupList = parseKpiGroupsType20(requestResult);
        retraceList.removeAll(kpiGroupList);
        retraceList.addAll(kpiGroupList);
        boolean responseFinished = isResponseFinished(requestResult);
        if (responseFinished) {
            return ListResponseFactory.wrapListAsSingle(retraceList);
        } else {
            int parseResult = parseGroupIndex(requestResult);
            return requestKpiGroupsPage(retraceList, deviceId, deviceTypeId, parseResult);
        }
    }

    /**
     * Sets code 0 and copies the body as data, whatever the HTTP status. The body is expected to
     * be a String.
     */
    public static BaseResponse wrapElabelResponse(Response response) throws Throwable {
        AppLogger.debug(TAG, "getElectronicLabelInfo getElabelInfo result = " + (String) response.body());
        BaseResponse<String> infoBaseResponse = new BaseResponse<>();
        infoBaseResponse.setCode(0);
        infoBaseResponse.setData((String) response.body());
        return infoBaseResponse;
    }

    /**
     * Wraps the response body, cast to String, as successful data.
     */
    public static BaseResponse buildDismissResponse(Response response) throws Throwable {
        return new BaseResponse<>((String) response.body());
    }

    /**
     * Builds a map from the first response's devices, after null filtering and flattening by
     * DeviceMapFunction. Keys come from DeviceTypeIdMapper; on duplicate keys LatestDeviceOperator
     * decides which device stays. The second response's devices are then kept only if their type
     * id is a key. Example: keys "1" and "2" with devices of types "1" and "3" leave only the type
     * "1" device. Null data on either side counts as an empty list.
     */
    public static BaseResponse filterDevicesByMap(BaseResponse<List<Device>> businessMonitorInfoResponse,
                                                  BaseResponse<List<Device>> deviceTypesResponse) throws Throwable {
        Map<String, Device> deviceTypeIdMap = (Map<String, Device>) OptionalListUtil.orElseEmptyList(Optional.ofNullable(businessMonitorInfoResponse.getData()))
                .stream()
                .filter(new NonNullDeviceFilter())
                .flatMap(new DeviceMapFunction())
                .collect(Collectors.toMap(new DeviceTypeIdMapper(),
                        new DeviceIdentityFunction(),
                        new LatestDeviceOperator()));
        List<Device> requestDeviceList = (List<Device>) Optional.ofNullable(deviceTypesResponse.getData())
                .orElseGet(new ArrayListSupplier())
                .stream()
                .filter(device -> isDeviceInMap(deviceTypeIdMap, (Device) device))
                .collect(Collectors.toList());
        return new BaseResponse<>(requestDeviceList);
    }

    /**
     * Expects a non-null list. An empty list gives -1; otherwise the list is logged as JSON and
     * returned.
     */
    public static BaseResponse<List<Device>> checkDeviceList(List<Device> requestDeviceList) throws Throwable {
        if (requestDeviceList.isEmpty()) {
            AppLogger.info(TAG, "getDeviceList requestDeviceList list is empty.");
            return new BaseResponse<>(-1, "");
        }
        AppLogger.debug(TAG, "getDeviceList requestDeviceList list = "
                + JsonUtil.objectToJson(requestDeviceList));
        return new BaseResponse<>(requestDeviceList);
    }

    /**
     * Returns -1 both when the input list is empty and when DeviceListHelper leaves nothing after
     * filtering by type.
     */
    private static BaseResponse<List<Device>> filterDevicesByType(String devTypeId, List<Device> requestDeviceList)
            throws Throwable {
        if (requestDeviceList.isEmpty()) {
            return new BaseResponse<>(-1, "");
        }
        List<Device> requestDeviceList1 = new DeviceListHelper().filterByDeviceType(requestDeviceList, devTypeId);
        if (requestDeviceList1.isEmpty()) {
            return new BaseResponse<>(-1, "");
        }
        AppLogger.debug(TAG, requestDeviceList1.toString());
        return new BaseResponse<>(requestDeviceList1);
    }

    /**
     * Same empty handling as filterDevicesByType, filtering by several type ids at once.
     */
    private static BaseResponse<List<Device>> mergeDeviceLists(List<String> typeIds,
                                                               List<Device> requestDeviceList) throws Throwable {
        if (requestDeviceList.isEmpty()) {
            return new BaseResponse<>(-1, "");
        }
        List<Device> requestDeleteList = new DeviceListHelper().filterDevices(requestDeviceList, typeIds);
        if (requestDeleteList.isEmpty()) {
            return new BaseResponse<>(-1, "");
        }
        AppLogger.debug(TAG, requestDeleteList.toString());
        return new BaseResponse<>(requestDeleteList);
    }

    public final BaseResponse<Integer> successIntResponse() {
        return new BaseResponse<>(0, "");
    }

    /**
     * Parses the set-parameter reply; every entry must have succeeded for code 0, otherwise the
     * result is -1.
     */
    public final BaseResponse<Integer> checkSystemStateRx(String response) throws Throwable {
        if (!WirelessNetworkUtil.allSucceeded(WirelessNetworkUtil.parseParamResponse(response))) {
            return errorIntResponse();
        }
        return successIntResponse();
    }

    /**
     * The first '|' segment is skipped. Each later segment must split into exactly four '~'
     * fields: equipId, equipName, sigId, sigName. Other segments are dropped. Example:
     * "h|1~Rack~5~Temp|bad" gives one bean. Null data becomes "", which yields a single segment
     * and therefore an empty list.
     */
    public static ArrayList<ElabelBean> parseElabelBeans(BaseResponse result) throws Throwable {
        String elabelInfo = Optional.ofNullable((String) result.getData()).orElse("");
        String[] elabelList = elabelInfo.split("\\|");
        ArrayList<ElabelBean> elabelData = new ArrayList<>();
        // split drops trailing empty strings, so a string of only '|' characters yields zero
        // segments.
        if (elabelList.length == 0) {
            return elabelData;
        }
        for (int i = 0; i < elabelList.length; i++) {
            if (i != 0) {
                String[] splitResult = elabelList[i].split("~");
                if (splitResult.length == 4) {
                    ElabelBean bean = new ElabelBean();
                    bean.setEquipId(splitResult[0]);
                    bean.setEquipId(splitResult[0]);
                    bean.setEquipName(splitResult[1]);
                    bean.setSigId(splitResult[2]);
                    bean.setSigName(splitResult[3]);
                    elabelData.add(bean);
                }
            }
        }
        return elabelData;
    }

    /**
     * Hands the beans to ElabelDataUtil for grouping by equipment id, with the flag set to false.
     */
    public static ObservableSource toElabelSource(ArrayList<ElabelBean> elabelData) throws Throwable {
        return ElabelDataUtil.groupByEquipIdAsync(elabelData, false);
    }

    /**
     * An empty reply is a successful empty list. A reply equal to "err" in any case, after
     * newlines are removed, gives a default BaseResponse with no data. Otherwise the non-empty '|'
     * segments are split, checked and converted to devices by the predicate and function classes
     * in the stream.
     */
    public static BaseResponse<List<Device>> parseDeviceListFromString(String responseStr) throws Throwable {
        if (TextUtils.isEmpty(responseStr)) {
            return new BaseResponse<>(new ArrayList<>());
        }
        responseStr = responseStr.replace("\n", "");
        if (responseStr.toLowerCase(Locale.getDefault()).equals("err")) {
            return new BaseResponse<>();
        }
        List<Device> deviceList = (List<Device>) Arrays.stream(responseStr.split("\\|"))
                .filter(new NonEmptyStringPredicate())
                .map(new SplitTildeFunction())
                .filter(new StringArrayCheckPredicate())
                .map(new StringArrayConvertFunction())
                .collect(Collectors.toList());
        return new BaseResponse<>(deviceList);
    }

    /**
     * Null-safe check for the '~' separator.
     */
    public static boolean containsTilde(String item) {
        return item != null && item.contains("~");
    }

    public static String[] splitByTilde(String item) {
        return item.split("~");
    }

    /**
     * Needs at least a type id and a name, and rejects type ids listed in
     * LiveConstants.UNSUPPORTED_ALARM_CFG_DEV_TYPE_LIST.
     */
    public static boolean isSupportedDeviceEntry(String[] fields) {
        return fields.length > 1 && !LiveConstants.UNSUPPORTED_ALARM_CFG_DEV_TYPE_LIST.contains(fields[0]);
    }

    /**
     * Field 0 becomes the device type id and field 1 the name; the array must have at least two
     * entries.
     */
    public static Device buildDevice(String[] fields) {
        Device device = new Device();
        device.setDeviceTypeId(fields[0]);
        device.setDeviceName(fields[1]);
        return device;
    }

    /**
     * Returns the device followed by all of its children, so that nested devices can also be
     * matched.
     */
    public static Stream<Device> expandDevice(Device device) {
        ArrayList<Device> deviceList = new ArrayList<>();
        deviceList.add(device);
        deviceList.addAll(device.getAllChildren());
        return deviceList.stream();
    }

    public static Device identityDevice(Device device) {
        return device;
    }

    /**
     * Merge rule for duplicate keys: the device seen later replaces the earlier one.
     */
    public static Device keepLatestDevice(Device oldDevice, Device newDevice) {
        return newDevice;
    }

    /**
     * Keeps the first response and ignores the second.
     */
    public static BaseResponse selectFirstResponse(BaseResponse response, BaseResponse otherResponse)
            throws Throwable {
        return response;
    }

    /**
     * Null devices never match; otherwise the device's type id must be a key of the map.
     */
    public static boolean isDeviceInMap(Map<String, Device> deviceTypeIdMap, Device device) {
        return device != null && deviceTypeIdMap.containsKey(device.getDeviceTypeId());
    }

    /**
     * Only "online" is read from the first '|' field. Example: "online|120" gives online with a
     * valid time of 120, and "online" alone gives 0. A non-numeric second field throws
     * NumberFormatException. recover, offline and abnomal are compared against the whole reply, so
     * they match only without a suffix. Anything else becomes unknown.
     */
    public final UserState parseUserState(String resp) {
        UserState userState = new UserState();
        String[] params = resp.split("\\|");
        String userStateType = params[0];
        String state;
        if ("online".equals(userStateType)) {
            state = "online";
            userState.setValidTimeLen((params.length > 1) ? Integer.parseInt(params[1]) : 0);
        } else if ("recover".equals(resp)) {
            state = "recover";
        } else if ("offline".equals(resp)) {
            state = "offline";
        } else if ("abnomal".equals(resp)) {
            state = "abnomal";
        } else {
            state = "unknown";
        }
        userState.setState(state);
        return userState;
    }

    /**
     * Searches only the top-level entries, not their children, and the first id match wins. An
     * empty list or no match gives -1.
     */
    public static BaseResponse<Device> findDeviceByIdInList(String devId, List<Device> resultList) throws Throwable {
        if (resultList.isEmpty()) {
            return new BaseResponse<>(-1, "");
        }
        Device findDevice = null;
        for (Device device : resultList) {
            if (TextUtils.equals(devId, device.getDeviceId())) {
                findDevice = device;
                break;
            }
        }
        if (findDevice == null) {
            return new BaseResponse<>(-1, "");
        }
        AppLogger.debug(TAG, findDevice.toString());
        return new BaseResponse<>(findDevice);
    }

    /**
     * getMonitorDevices passes its father id as the first argument. A null tree throws, which is
     * what sends getMonitorDevices to its fallback endpoint.
     */
    public static List<Device> fetchBusinessDevicesChecked(String devTypeId, int devType, String businessDevicesStr)
            throws Throwable {
        List<Device> businessDeviceList = HttpDeviceParseUtil
                .buildDeviceTreeFromResponse(businessDevicesStr, devTypeId, devType);
        if (businessDeviceList == null) {
            throw new IllegalStateException("requestDeviceList(), getBusinessMonitorInfo[type=0], request failed");
        }
        return ResponseParseUtils.sortDevicesBySlot(businessDeviceList);
    }

    /**
     * Parses the plain monitor-info format and sorts by slot without checking for null first.
     */
    public static List<Device> fetchBusinessDevicesUnchecked(String devTypeId, int devType, String businessDevicesStr)
            throws Throwable {
        return ResponseParseUtils.sortDevicesBySlot(HttpDeviceParseUtil
                .parseMonitorInfoAndAssemble(businessDevicesStr, devTypeId, devType));
    }

    /**
     * The raw reply is passed to the equipment JSON parser together with the type id used for
     * filtering.
     */
    public static List<Device> queryDeviceIds(String devTypeId, String equipmentType) throws Throwable {
        return WirelessNetworkUtil.parseEquipmentJson(devTypeId,
                equipmentType);
    }

    /**
     * The argument order differs from the helper's: the father type id is passed before the father
     * id.
     */
    public static List<Device> queryByFilters(String devTypeId, String devFatherId, String devFatherTypeId)
            throws Throwable {
        return WirelessNetworkUtil.parseDeviceList(devTypeId,
                devFatherTypeId, devFatherId);
    }

    /**
     * Only a leading "0x" (any case) triggers conversion through Kits.parseInt; null and decimal
     * ids are returned unchanged.
     */
    public static String normalizeDeviceTypeId(String devTypeId) {
        String normalizedTypeId = devTypeId;
        if (devTypeId != null && devTypeId.toLowerCase(Locale.ENGLISH).startsWith("0x")) {
            normalizedTypeId = String.valueOf(Kits.parseInt(devTypeId));
        }
        return normalizedTypeId;
    }

    /**
     * A null list gives -1; an empty list is still a success.
     */
    public static BaseResponse wrapNullableList(List requestDeviceList1) throws Throwable {
        if (requestDeviceList1 == null) {
            return new BaseResponse<>(-1, "");
        }
        return new BaseResponse<>(requestDeviceList1);
    }

    /**
     * Casts the data to a List without checking it.
     */
    public static BaseResponse wrapDataAsList(BaseResponse response) throws Throwable {
        return new BaseResponse<>((List) response.getData());
    }

    /**
     * null and the encoded "N&#47;A" (ignoring case) always become "N/A". Empty, blank and "NA"
     * values are handled through multiOrLogicalOperators.
     */
    private String normalizeSigValue(@Nullable String sigValue) {
        if (sigValue != null && !CodexUtils.multiOrLogicalOperators(sigValue.isEmpty(), sigValue.trim().isEmpty(),
                NA_VALUE.equalsIgnoreCase(sigValue)) && !ENCODED_NA_SLASH.equalsIgnoreCase(sigValue)) {
            return sigValue;
        }
        return NA_SLASH;
    }

    /**
     * HTML-decodes the reply before parsing it as JSON. Groups without siginfo, or without any
     * displayed signal, are dropped. On a JSONException the groups parsed so far are returned.
     * Example: two groups where only the second has a signal with dispflag "1" give one group.
     */
    public final List<KpiGroup> parseKpiGroupsType20(String reseultStr) {
        List<KpiGroup> bifInfo = new ArrayList<>();
        try {
            String decodeResult = Html.fromHtml(reseultStr, 0).toString();
            JSONObject jsonObject = new JSONObject(decodeResult);
            JSONArray groupinfo = jsonObject.optJSONArray("groupinfo");
            if (groupinfo == null || groupinfo.length() == 0) {
                return bifInfo;
            }
            for (int i = 0; i < groupinfo.length(); i++) {
                JSONObject kpiGrpJson = (JSONObject) groupinfo.get(i);
                KpiGroup kpiGroup = new KpiGroup();
                kpiGroup.setGroupName(kpiGrpJson.optString("groupname"));
                JSONArray siginfo = kpiGrpJson.optJSONArray("siginfo");
                if (siginfo == null || siginfo.length() == 0) {
                    continue;
                }
                List<KpiInfo> kpiInfoList = new ArrayList<>();
                parseSigInfoArr(kpiInfoList, siginfo);
                if (!kpiInfoList.isEmpty()) {
                    kpiGroup.setKpiInfoList(kpiInfoList);
                    bifInfo.add(kpiGroup);
                }
            }
        } catch (JSONException e) {
            AppLogger.error(TAG, "parseResponseForType20 exception = " + e.getMessage());
        }
        return bifInfo;
    }

    /**
     * Only signals whose dispflag is "1" are kept. The id is stored as both the data type and the
     * signal id. Appends to the caller's list, so entries added before a JSONException remain.
     */
    public final void parseSigInfoArr(List<KpiInfo> kpiInfoList, JSONArray siginfo) {
        KpiInfo kpiInfo;
        try {
            for (int i = 0; i < siginfo.length(); i++) {
                JSONObject sigJson = (JSONObject) siginfo.get(i);
                kpiInfo = new KpiInfo();
                String dispflag = sigJson.optString("dispflag");
                if (!TYPE_1.equals(dispflag)) {
                    continue;
                }
                kpiInfo.setDataType(sigJson.optString("id"));
                kpiInfo.setSigId(sigJson.optString("id"));
                kpiInfo.setSigName(sigJson.optString("name"));
                kpiInfo.setSigUnit(sigJson.optString("unit"));
                kpiInfo.setSigValue(normalizeSigValue(sigJson.optString("val")));
                kpiInfoList.add(kpiInfo);
            }
        } catch (JSONException e) {
            AppLogger.error(TAG, "parseSigInfoArr exception = " + e.getMessage());
        }
    }

    /**
     * The raw reply is parsed without HTML decoding. A missing isfinished key reads as 0 and
     * paging continues. Unparseable JSON returns true so that paging stops instead of repeating.
     * Example: {"isfinished":1} gives true and {} gives false.
     */
    public final boolean isResponseFinished(String reseultStr) {
        try {
            JSONObject jsonObject = new JSONObject(reseultStr);
            return jsonObject.optInt(IS_FINISHED_KEY) != 0;
        } catch (JSONException e) {
            AppLogger.error(TAG, "checkResponseFinishedForType20 exception = " + e.getMessage());
            return true;
        }
    }

    /**
     * Returns the groupindex of the last group in the array, which becomes the next page's start
     * index. Example: groups with indexes 3 and 4 give 4. A missing or empty array gives 0; on a
     * JSONException, the value read before the error is returned.
     */
    public final int parseGroupIndex(String reseultStr) {
        int groupIndex = 0;
        String decodeResult = Html.fromHtml(reseultStr, 0).toString();
        try {
            JSONObject obj = new JSONObject(decodeResult);
            JSONArray groupinfo = obj.optJSONArray("groupinfo");
            if (groupinfo == null || groupinfo.length() == 0) {
                return 0;
            }
            for (int i = 0; i < groupinfo.length(); i++) {
                JSONObject kpiGrpJson = (JSONObject) groupinfo.get(i);
                groupIndex = kpiGrpJson.optInt("groupindex");
            }
        } catch (JSONException e) {
            AppLogger.error(TAG, "parseGroupIndexForType20 exception = " + e.getMessage());
        }
        return groupIndex;
    }

    /**
     * The first '|' segment is skipped. Each later entry is "sigId~value". "NA" becomes "N/A" and
     * encoded carriage returns are removed. Example: "h|101~12.5&#13;|102~NA" gives one unnamed
     * group with 101 = "12.5" and 102 = "N/A". If no entry has two fields, the result is an empty
     * list.
     */
    public final List<KpiGroup> parseKpiType4(String resultStr) {
        List<KpiGroup> bifInfo = new ArrayList<>();
        List<KpiInfo> kpiInfoList = new ArrayList<>();
        KpiInfo kpiInfo;
        KpiGroup kpiGroup;
        String[] kpiInfoStrs = resultStr.split("\\|");
        int signalArraySize = kpiInfoStrs.length - 1;
        try {
            for (int i = 1; i <= signalArraySize; i++) {
                if ("".equals(kpiInfoStrs[i])) {
                    continue;
                }
                String[] sigInfo = kpiInfoStrs[i].split("~");
                if (sigInfo.length > 1) {
                    // sigId~sigValue
                    kpiInfo = new KpiInfo();
                    kpiInfo.setSigId(sigInfo[0]);
                    // "NA" becomes "N/A" before normalization, so the encoded carriage return
                    // check runs on the final text.
                    String sigValue = NA_VALUE.equalsIgnoreCase(sigInfo[1]) ? NA_SLASH : sigInfo[1];
                    if (sigValue.contains(ENCODED_CR)) {
                        sigValue = sigValue.replaceAll(ENCODED_CR, "");
                    }
                    kpiInfo.setSigValue(normalizeSigValue(sigValue));
                    kpiInfoList.add(kpiInfo);
                }
            }
            if (!kpiInfoList.isEmpty()) {
                kpiGroup = new KpiGroup();
                kpiGroup.setGroupName("");
                kpiGroup.setKpiInfoList(kpiInfoList);
                bifInfo.add(kpiGroup);
            }
        } catch (NumberFormatException e) {
            AppLogger.error(TAG, "parseResponseForType4 exception = " + e.getMessage());
        }
        return bifInfo;
    }

    /**
     * Only the first type 4 group is used. Each original group keeps just the signals that have a
     * type 4 value, in type 4 order, and groups left with none are removed. Example: group G with
     * 101, 102, 103 and values for 102, 101 becomes G = [102, 101]. If either list is empty, a new
     * empty list is returned instead of originalGroups.
     */
    public final List<KpiGroup> mergeKpiGroups(List<KpiGroup> originalGroups, List<KpiGroup> type4Groups) {
        if (type4Groups.isEmpty() || originalGroups.isEmpty()) {
            return new ArrayList<>();
        }
        KpiGroup type4Group = type4Groups.get(0);
        List<KpiInfo> type4KpiInfoList = type4Group.getKpiInfoList();
        List<KpiGroup> toRemoveGroup = new ArrayList<>();
        for (KpiGroup kpiGroup : originalGroups) {
            List<KpiInfo> type3KpiInfoList = kpiGroup.getKpiInfoList();
            List<KpiInfo> retraceInfoList = new ArrayList<>();
            for (KpiInfo type4KpiInfo : type4KpiInfoList) {
                mergeKpiInfo(type3KpiInfoList, type4KpiInfo, retraceInfoList);
            }
            if (retraceInfoList.isEmpty()) {
                toRemoveGroup.add(kpiGroup);
            } else {
                kpiGroup.setKpiInfoList(retraceInfoList);
            }
        }
        // The removal is deferred until after the loop, so originalGroups is not changed while it
        // is being iterated.
        originalGroups.removeAll(toRemoveGroup);
        return originalGroups;
    }

    /**
     * The first type 3 signal with the same id takes the normalized value, a cleaned unit ("null"
     * or empty becomes ""), the calibration status and the icon flag, and is then added to
     * retraceInfoList. Other matches are ignored.
     */
    public final void mergeKpiInfo(List<KpiInfo> type3KpiInfoList, KpiInfo typeInfo, List<KpiInfo> retraceInfoList) {
        for (KpiInfo type3Info : type3KpiInfoList) {
            String unit = type3Info.getSigUnit();
            if (TextUtils.isEmpty(unit) || "null".equalsIgnoreCase(unit)) {
                unit = "";
            }
            if (typeInfo.getSigId().equals(type3Info.getSigId())) {
                type3Info.setSigValue(normalizeSigValue(typeInfo.getSigValue()));
                type3Info.setSigUnit(unit);
                type3Info.setSohCalibrationStatus(typeInfo.getSohCalibrationStatus());
                type3Info.setShowIcon(typeInfo.isShowIcon());
                retraceInfoList.add(type3Info);
                break;
            }
        }
    }

    /**
     * Newlines are removed before splitting. Fewer than two '|' segments, meaning no group after
     * the header, gives an empty list.
     */
    public final List<KpiGroup> getKpiGroupsByIds(String resultStr) {
        List<KpiGroup> bifInfo = new ArrayList<>();
        resultStr = resultStr.replace("\n", "");
        String[] kpiGrpStrs = resultStr.split("\\|");
        if (kpiGrpStrs.length < 2) {
            return bifInfo;
        }
        fillKpiGroups(kpiGrpStrs, bifInfo);
        return bifInfo;
    }

    /**
     * Segment 0 is a header. Each group segment reads name~field~sig^name^unit~..., field 1 is
     * skipped, and signals start at index 2. Example: "h|Power^x~7~101^Volt^V" gives group Power
     * with 101, Volt, V. A signal with fewer than three '^' fields throws
     * ArrayIndexOutOfBoundsException, and groups with no signals are dropped.
     */
    public final void fillKpiGroups(String[] kpiGrpStrs, List<KpiGroup> bifInfo) {
        for (int i = 1; i < kpiGrpStrs.length; i++) {
            if (kpiGrpStrs[i].equals("")) {
                continue;
            }
            String[] groupStrs = kpiGrpStrs[i].split("~");
            if (groupStrs.length < 2) {
                continue;
            }
            // 组名可能带有 ^ 后缀，只取第一段
            String groupName = groupStrs[0];
            if (groupName.contains("^")) {
                String[] array = groupStrs[0].split("\\^");
                groupName = array[0];
            }
            List<KpiInfo> kpiInfoList = new ArrayList<>();
            KpiGroup kpiGroup = new KpiGroup();
            for (int j = 2; j < groupStrs.length; j++) {
                if (groupStrs[j] == null || "".equals(groupStrs[j])) {
                    continue;
                }
                String[] sigInfoStrs = groupStrs[j].split("\\^");
                KpiInfo kpiInfo = new KpiInfo();
                kpiInfo.setSigId(sigInfoStrs[0]);
                kpiInfo.setSigName(sigInfoStrs[1]);
                kpiInfo.setSigUnit(sigInfoStrs[2]);
                kpiInfoList.add(kpiInfo);
            }
            if (!kpiInfoList.isEmpty()) {
                kpiGroup.setGroupName(groupName);
                kpiGroup.setKpiInfoList(kpiInfoList);
                bifInfo.add(kpiGroup);
            }
        }
    }

    /**
     * A null reply returns null, and the callers turn that into -1. The HTML-decoded text is split
     * on '^'. Field 0 is the group count and each later field is "sigNum|name|sig|sig...". In each
     * signal's '~' fields, 1 is the id, 2 the name, 4 the unit and 5 the value, present only when
     * there are exactly six fields. Example: "1^2|Main|a~101~V~x~V~48|a~102~I~x~A" gives Main with
     * 101 = 48 and 102 = N/A.
     */
    public final List<KpiGroup> parseKpiGroupsType0(String reseultStr) {
        if (reseultStr == null) {
            AppLogger.error(TAG, "parseResponseForType0 result is empty.");
            return null;
        }
        List<KpiGroup> bifInfo = new ArrayList<>();
        String decodeResult = Html.fromHtml(reseultStr, 0).toString();
        List<String> kpiGrpStrs = splitResultFields(decodeResult);
        // A reply without any '^' gives an empty field list, so this get throws. A non-numeric
        // count throws NumberFormatException; the caller's onErrorResumeNext handles both.
        int kpiGrpNum = Integer.parseInt(kpiGrpStrs.get(0));
        for (int i = 0; i < kpiGrpNum; i++) {
            String[] groupStrs = kpiGrpStrs.get(i + 1).split("\\|");
            int sigNum = Integer.parseInt(groupStrs[0]);
            // Groups declaring zero signals are skipped and never added.
            if (sigNum == 0) {
                continue;
            }
            String groupName = groupStrs[1];
            List<KpiInfo> kpiInfoList = new ArrayList<>();
            for (int j = 0; j < sigNum; j++) {
                String[] sigInfoStrs = groupStrs[j + 2].split("~");
                KpiInfo kpiInfo = new KpiInfo();
                kpiInfo.setSigId(sigInfoStrs[1]);
                kpiInfo.setSigName(sigInfoStrs[2]);
                kpiInfo.setSigUnit(sigInfoStrs[4]);
                if (sigInfoStrs.length == 6) {
                    kpiInfo.setSigValue(normalizeSigValue(sigInfoStrs[5]));
                } else {
                    kpiInfo.setSigValue(normalizeSigValue(null));
                }
                kpiInfoList.add(kpiInfo);
            }
            KpiGroup kpiGroup = new KpiGroup();
            kpiGroup.setGroupName(groupName);
            kpiGroup.setKpiInfoList(kpiInfoList);
            bifInfo.add(kpiGroup);
        }
        return bifInfo;
    }

    private List<String> splitResultFields(String source) {
        return splitCaretFields(source);
    }

    @io.reactivex.rxjava3.annotations.NonNull
    public static List<String> splitCaretFields(String source) {
        int index = 0;
        int tmp = 0;
        List<String> kpiGrpStrs = new ArrayList<>();
        while ((index = source.indexOf("^", tmp)) != -1) {
            kpiGrpStrs.add(source.substring(tmp, index));
            tmp = Math.addExact(index, 1);
        }
        if (!kpiGrpStrs.isEmpty()) {
            kpiGrpStrs.add(source.substring(source.lastIndexOf("^") + 1));
        }
        return kpiGrpStrs;
    }

    /**
     * Returns null for a null reply, a missing or non-zero errcode (the default is -1), or a
     * missing groupinfo array. Unlike type 20, groups without signals are still added, with their
     * display style. Invalid JSON also ends as null, because the exception is thrown before the
     * list exists.
     */
    public final List<KpiGroup> parseKpiGroupsNew(String resultStr, String devType) {
        List<KpiGroup> bifInfo = null;
        if (resultStr == null) {
            AppLogger.error(TAG, "parseResponseForType0New result is empty.");
            return null;
        }
        try {
            JSONObject jsonObject = new JSONObject(resultStr);
            int errCode = jsonObject.optInt("errcode", -1);
            if (errCode != 0) {
                return null;
            }
            JSONArray groupInfoJson = jsonObject.optJSONArray("groupinfo");
            if (groupInfoJson == null) {
                return bifInfo;
            }
            bifInfo = new ArrayList<>();
            for (int i = 0; i < groupInfoJson.length(); i++) {
                JSONObject kpiGrpJson = groupInfoJson.getJSONObject(i);
                String groupName = kpiGrpJson.optString("groupname");
                int displayStyle = kpiGrpJson.optInt("displaystyle");
                KpiGroup kpiGroup = new KpiGroup();
                kpiGroup.setGroupName(groupName);
                kpiGroup.setDisplayStyle(displayStyle);
                JSONArray sigInfoJson = kpiGrpJson.optJSONArray("siginfo");
                if (sigInfoJson == null || sigInfoJson.length() <= 0) {
                    bifInfo.add(kpiGroup);
                    continue;
                }
                List<KpiInfo> kpiInfoList = parseSigInfoList(sigInfoJson, devType);
                kpiGroup.setKpiInfoList(kpiInfoList);
                bifInfo.add(kpiGroup);
            }
        } catch (JSONException e) {
            AppLogger.error(TAG, "parseResponseForType0New jsonException = " + e.getMessage());
        }
        return bifInfo;
    }

        /**
         * devType "2" keeps every signal; any other value skips signals with an empty name.
         * getJSONObject throws JSONException for a non-object element, and that ends the caller's
         * loop.
         */
        public final List<KpiInfo> parseSigInfoList(JSONArray sigInfoJson, String devType) throws JSONException {
        List<KpiInfo> kpiInfoList = new ArrayList<>();
        int sigNum = sigInfoJson.length();
        for (int j = 0; j < sigNum; j++) {
            JSONObject sigInfo = sigInfoJson.getJSONObject(j);
            String sigName = sigInfo.optString("name");
            // 仅处理信号名称不为空的信号（类型为 "2" 时全部处理）
            if ("2".equals(devType) || !TextUtils.isEmpty(sigName)) {
                KpiInfo kpiInfo = new KpiInfo();
                kpiInfo.setDataType(sigInfo.optString("equiptypeid"));
                kpiInfo.setDevId(sigInfo.optString("equipid"));
                kpiInfo.setSigId(sigInfo.optString("id"));
                kpiInfo.setSigName(sigName);
                kpiInfo.setSigUnit(sigInfo.optString("unit"));
                kpiInfo.setSigValue(normalizeSigValue(sigInfo.optString("val")));
                kpiInfo.setEnumKey(sigInfo.optString("enumkey"));
                kpiInfo.setDataType(sigInfo.optString("type"));
                kpiInfo.setDataAccuracy(sigInfo.optString("precision"));
                kpiInfoList.add(kpiInfo);
            }
        }
        return kpiInfoList;
    }

    /**
     * Null ids throw before any request is built. para1 carries the JSON text from
     * buildType20Json, for example {"equipid":12,"equiptypeid":34,"type":0,"startindex":0}, and
     * the other five parameters are empty.
     */
    public final Map<String, String> buildType20Params(String deviceId, String deviceTypeId, int startIndex)
            throws IllegalArgumentException {
        if (deviceId == null) {
            throw new IllegalArgumentException("The 'deviceId' must not be null!");
        }
        if (deviceTypeId == null) {
            throw new IllegalArgumentException("The 'deviceTypeId' must not be null!");
        }
        ArrayMap<String, String> type20Param = new ArrayMap<>();
        type20Param.put("type", TYPE_20);
        type20Param.put("para1", buildType20Json(deviceId, deviceTypeId, startIndex).toString());
        type20Param.put("para2", "");
        type20Param.put("para3", "");
        type20Param.put("para4", "");
        type20Param.put("para5", "");
        type20Param.put("para6", "");
        return type20Param;
    }

    /**
     * Both ids are parsed before anything is written. If either is non-numeric the exception is
     * logged and the object stays empty, for example "abc" gives {}.
     */
    public final JSONObject buildType20Json(String deviceId, String deviceType, int startIndex) {
        JSONObject jsonObject = new JSONObject();
        try {
            int equipId = Integer.parseInt(deviceId);
            int equipTypeId = Integer.parseInt(deviceType);
            jsonObject.put("equipid", equipId);
            jsonObject.put("equiptypeid", equipTypeId);
            jsonObject.put("type", 0);
            jsonObject.put("startindex", startIndex);
        } catch (Exception e) {
            AppLogger.error(TAG, ExceptionFormatter.appendMessage(e, new StringBuilder("createJson exception = ")));
        }
        return jsonObject;
    }

    /**
     * The device id goes in para1 and the device type in para2; para3 is always "0".
     */
    public final Map<String, String> buildMonitorParams(String type, String devId, String devType) {
        ArrayMap<String, String> baseParam = new ArrayMap<>();
        baseParam.put("type", type);
        baseParam.put("para1", devId);
        baseParam.put("para2", devType);
        baseParam.put("para3", "0");
        baseParam.put("para4", "");
        baseParam.put("para5", "");
        baseParam.put("para6", "");
        return baseParam;
    }

    /**
     * Reads the "feature_equip_model" flag from the connector on each call.
     */
    public final boolean hasEquipModelFeature() {
        return connector.getSupportFeature().checkFeature("feature_equip_model");
    }

    /**
     * Only device type 32770 (after normalization) with a non-empty id sends a request. The
     * request carries the original, unnormalized type and the single set-info entry "8197". Every
     * other case returns -1 at once without a request. The reply is checked by checkSystemStateRx,
     * so a partly failed set also gives -1.
     */
    public final Observable<BaseResponse<Integer>> toggleWink(String equipId, String equipType, boolean isOpen) {
        String tempEquipType = LiveSiteConfigHelper.normalizeDeviceId(equipType);
        AppLogger.info(TAG, "openOrCloseWink tempDeviceTypeId = " + tempEquipType + " deviceId = " + equipId);
        if (DEVICE_TYPE_32770.equals(tempEquipType) && !StringUtils.isEmptySting(equipId)) {
            OpenSiteParamBean openSiteParamBean = new OpenSiteParamBean();
            openSiteParamBean.setToStartWinking(isOpen);
            openSiteParamBean.setDeviceId(equipId);
            openSiteParamBean.setDeviceType(equipType);
            ArrayList<String> setInfoList = new ArrayList<>();
            setInfoList.add("8197");
            openSiteParamBean.setSetInfoList(setInfoList);
            return connector.getRetrofit().createService(SystemSettingsApi.class).setMonitorInfo(
                            (Map<String, Object>) (Map) WirelessNetworkUtil.buildWinkParams(openSiteParamBean))
                    .map(this::checkSystemStateRx);
        } else {
            return Observable.just(errorIntResponse());
        }
    }

}
